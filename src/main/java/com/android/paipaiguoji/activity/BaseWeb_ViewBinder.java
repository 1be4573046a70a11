/*
 * Binds BaseWeb views through ButterKnife by creating a BaseWeb_ViewBinding for the given target,
 * finder and source.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseWeb_ViewBinder implements ViewBinder<BaseWeb> {
  @Override public Unbinder bind(Finder finder, BaseWeb target, Object source) {
    return new BaseWeb_ViewBinding<>(target, finder, source);
  }
}
