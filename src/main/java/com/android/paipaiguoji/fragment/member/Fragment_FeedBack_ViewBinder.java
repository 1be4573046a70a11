/*
 * Supplies the binding for a Fragment_FeedBack: bind creates a Fragment_FeedBack_ViewBinding that
 * wires the target's views from the given source.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_FeedBack_ViewBinder implements ViewBinder<Fragment_FeedBack> {
  @Override public Unbinder bind(Finder finder, Fragment_FeedBack target, Object source) {
    return new Fragment_FeedBack_ViewBinding<>(target, finder, source);
  }
}
