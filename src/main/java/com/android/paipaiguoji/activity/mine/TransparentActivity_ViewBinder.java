/*
 * Creates a TransparentActivity_ViewBinding for the given target and source; the returned
 * Unbinder's unbind() is what later releases that binding.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder implements ViewBinder<TransparentActivity> {
  @Override public Unbinder bind(Finder finder, TransparentActivity target, Object source) {
    return new TransparentActivity_ViewBinding<>(target, finder, source);
  }
}
