package com.android.paipaiguoji.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Factory that ButterKnife uses for the detail web fragment: each bind call builds a new
 * ViewBinding, which fills the fragment's view fields from the source and is returned as its
 * Unbinder.
 */
public final class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinder implements ViewBinder<Fragment_DirectBuy_GoodsDetail_DetailWeb> {
  @Override public Unbinder bind(Finder finder, Fragment_DirectBuy_GoodsDetail_DetailWeb target, Object source) {
    return new Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<>(target, finder, source);
  }
}
