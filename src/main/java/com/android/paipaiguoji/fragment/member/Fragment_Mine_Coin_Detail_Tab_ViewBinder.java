/*
 * ButterKnife calls bind with a Fragment_Mine_Coin_Detail_Tab and its source, and gets back a
 * Fragment_Mine_Coin_Detail_Tab_ViewBinding, which does all the lookups and click wiring.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Coin_Detail_Tab_ViewBinder implements ViewBinder<Fragment_Mine_Coin_Detail_Tab> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Coin_Detail_Tab target, Object source) {
    return new Fragment_Mine_Coin_Detail_Tab_ViewBinding<>(target, finder, source);
  }
}
