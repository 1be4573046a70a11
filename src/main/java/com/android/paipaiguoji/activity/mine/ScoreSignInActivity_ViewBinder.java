/*
 * Gives ButterKnife a factory that builds a ScoreSignInActivity_ViewBinding for a target and
 * source and returns it as the Unbinder.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreSignInActivity_ViewBinder implements ViewBinder<ScoreSignInActivity> {
  @Override
  public Unbinder bind(Finder finder, ScoreSignInActivity target, Object source) {
    return new ScoreSignInActivity_ViewBinding<>(target, finder, source);
  }
}
