/*
 * Gives ButterKnife a factory for DataEditActivity: each bind call returns a new
 * DataEditActivity_ViewBinding, which serves as the Unbinder for that binding.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataEditActivity_ViewBinder implements ViewBinder<DataEditActivity> {
  @Override
  public Unbinder bind(Finder finder, DataEditActivity target, Object source) {
    return new DataEditActivity_ViewBinding<>(target, finder, source);
  }
}
