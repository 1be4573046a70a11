/*
 * Creates a Fragment_Order_Address_ViewBinding for the target, so binding through a Finder returns
 * an Unbinder that later clears those fields.
 */
package com.android.paipaiguoji.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Order_Address_ViewBinder
    implements ViewBinder<Fragment_Order_Address> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Order_Address target, Object source) {
    return new Fragment_Order_Address_ViewBinding<>(target, finder, source);
  }
}
