/*
 * Supplies ButterKnife's binder for Fragment_Mine_Express. bind returns a new ViewBinding that
 * fills the fragment's view fields and can later clear them.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  Fragment_Mine_Express_ViewBinder implements ViewBinder<Fragment_Mine_Express> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Express target, Object source) {
    return new Fragment_Mine_Express_ViewBinding<>(target, finder, source);
  }
}
