/*
 * Lets ButterKnife bind a Fragment4: it builds a Fragment4_ViewBinding from the finder, target and
 * source view and returns it as the Unbinder.
 */
package com.android.paipaiguoji.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment4_ViewBinder implements ViewBinder<Fragment4> {
  @Override public Unbinder bind(Finder finder, Fragment4 target, Object source) {
    return new Fragment4_ViewBinding<>(target, finder, source);
  }
}
