/*
 * ButterKnife calls bind with a Fragment_Mine_Coin_Detail and its source, and gets back the
 * Fragment_Mine_Coin_Detail_ViewBinding that does the lookups.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Coin_Detail_ViewBinder implements ViewBinder<Fragment_Mine_Coin_Detail> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Coin_Detail target, Object source) {
    return new Fragment_Mine_Coin_Detail_ViewBinding<>(target, finder, source);
  }
}
