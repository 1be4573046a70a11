/*
 * Creates the ButterKnife binding for SignActivity by passing the finder, the target and the
 * source to a new SignActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignActivity_ViewBinder implements ViewBinder<SignActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SignActivity target, Object source) {
    return new SignActivity_ViewBinding<>(target, finder, source);
  }
}
