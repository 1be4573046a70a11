/*
 * Ties Fragment_Mine_DirectBuy_Order_Detail to ButterKnife: bind passes the finder, target and
 * source to a new ViewBinding, which does the lookups and is returned as the Unbinder.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  Fragment_Mine_DirectBuy_Order_Detail_ViewBinder implements ViewBinder<Fragment_Mine_DirectBuy_Order_Detail> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_DirectBuy_Order_Detail target,
      Object source) {
    return new Fragment_Mine_DirectBuy_Order_Detail_ViewBinding<>(target, finder, source);
  }
}
