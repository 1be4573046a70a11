/*
 * Creates a PayActivity_ViewBinding for the target and returns it as the Unbinder the caller later
 * uses to release it.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override
  public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivity_ViewBinding<>(target, finder, source);
  }
}
