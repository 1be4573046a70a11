/*
 * Binds a Fragment_Mine_Money through its binding class, returning the Unbinder the caller must
 * keep to release the views later.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_ViewBinder implements ViewBinder<Fragment_Mine_Money> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Money target, Object source) {
    return new Fragment_Mine_Money_ViewBinding<>(target, finder, source);
  }
}
