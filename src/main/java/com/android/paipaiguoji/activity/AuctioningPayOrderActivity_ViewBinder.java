/*
 * Binds AuctioningPayOrderActivity views through ButterKnife by handing the target, finder and
 * source to a new AuctioningPayOrderActivity_ViewBinding.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctioningPayOrderActivity_ViewBinder implements ViewBinder<AuctioningPayOrderActivity> {
  @Override public Unbinder bind(Finder finder, AuctioningPayOrderActivity target, Object source) {
    return new AuctioningPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
