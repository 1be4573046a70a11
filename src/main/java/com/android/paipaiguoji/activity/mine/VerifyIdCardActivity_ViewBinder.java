/*
 * Creates a VerifyIdCardActivity_ViewBinding for the given target and source; the returned
 * Unbinder's unbind() releases that binding.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyIdCardActivity_ViewBinder implements ViewBinder<VerifyIdCardActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyIdCardActivity target, Object source) {
    return new VerifyIdCardActivity_ViewBinding<>(target, finder, source);
  }
}
