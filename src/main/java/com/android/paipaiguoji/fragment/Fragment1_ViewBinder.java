/*
 * Creates a Fragment1_ViewBinding for a given Fragment1 and returns it as the Unbinder that
 * releases those bindings.
 */
package com.android.paipaiguoji.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment1_ViewBinder implements ViewBinder<Fragment1> {
  @Override
  public Unbinder bind(Finder finder, Fragment1 target, Object source) {
    return new Fragment1_ViewBinding<>(target, finder, source);
  }
}
