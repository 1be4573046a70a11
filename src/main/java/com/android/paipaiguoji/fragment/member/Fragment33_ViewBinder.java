/*
 * Supplies the binding for a Fragment33: bind creates a Fragment33_ViewBinding that wires the
 * target's views from the given source.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment33_ViewBinder implements ViewBinder<Fragment33> {
  @Override public Unbinder bind(Finder finder, Fragment33 target, Object source) {
    return new Fragment33_ViewBinding<>(target, finder, source);
  }
}
