/*
 * Butter Knife ViewBinder for Fragment11: bind returns a Fragment11_ViewBinding that binds the
 * target's views from the source through the finder.
 */
package com.android.paipaiguoji.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment11_ViewBinder implements ViewBinder<Fragment11> {
  @Override
  public Unbinder bind(Finder finder, Fragment11 target, Object source) {
    return new Fragment11_ViewBinding<>(target, finder, source);
  }
}
