/*
 * Gives ButterKnife a factory for DirectBuyPayOrderActivity1: each bind call returns a new
 * DirectBuyPayOrderActivity1_ViewBinding that undoes the binding when unbound.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity1_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity1> {
  @Override public Unbinder bind(Finder finder, DirectBuyPayOrderActivity1 target, Object source) {
    return new DirectBuyPayOrderActivity1_ViewBinding<>(target, finder, source);
  }
}
