/*
 * Gives ButterKnife the binder for Fragment_Mine_DirectBuy_Order. Each bind call builds a
 * ViewBinding that performs the lookups and later unbinds them.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  Fragment_Mine_DirectBuy_Order_ViewBinder implements ViewBinder<Fragment_Mine_DirectBuy_Order> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_DirectBuy_Order target,
      Object source) {
    return new Fragment_Mine_DirectBuy_Order_ViewBinding<>(target, finder, source);
  }
}
