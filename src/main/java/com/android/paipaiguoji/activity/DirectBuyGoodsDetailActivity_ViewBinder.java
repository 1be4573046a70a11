/*
 * Creates the view binding for DirectBuyGoodsDetailActivity by building a new
 * DirectBuyGoodsDetailActivity_ViewBinding from the target, finder and source, and returns it as
 * the Unbinder.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyGoodsDetailActivity_ViewBinder implements ViewBinder<DirectBuyGoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyGoodsDetailActivity target, Object source) {
    return new DirectBuyGoodsDetailActivity_ViewBinding(target, finder, source);
  }
}
