/*
 * ButterKnife's binder for Fragment3: bind hands the target, finder and view source to a new
 * Fragment3_ViewBinding and returns it as the Unbinder.
 */
package com.android.paipaiguoji.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override public Unbinder bind(Finder finder, Fragment3 target, Object source) {
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
