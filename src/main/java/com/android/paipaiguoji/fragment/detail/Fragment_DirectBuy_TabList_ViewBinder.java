/*
 * Factory that ButterKnife uses for the category list fragment: each bind call creates a new
 * ViewBinding for the given source.
 */
package com.android.paipaiguoji.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DirectBuy_TabList_ViewBinder implements ViewBinder<Fragment_DirectBuy_TabList> {
  @Override public Unbinder bind(Finder finder, Fragment_DirectBuy_TabList target, Object source) {
    return new Fragment_DirectBuy_TabList_ViewBinding<>(target, finder, source);
  }
}
