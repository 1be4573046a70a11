/*
 * Gives ButterKnife the binding for PaySuccessActivity1: bind just builds a
 * PaySuccessActivity1_ViewBinding, whose constructor does every lookup.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity1_ViewBinder implements ViewBinder<PaySuccessActivity1> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity1 target, Object source) {
    return new PaySuccessActivity1_ViewBinding<>(target, finder, source);
  }
}
