/*
 * Creates a GoodsDetailActivity_ViewBinding for each bind of GoodsDetailActivity, passing on
 * ButterKnife's finder and view source.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailActivity_ViewBinder implements ViewBinder<GoodsDetailActivity> {
  @Override public Unbinder bind(Finder finder, GoodsDetailActivity target, Object source) {
    return new GoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
