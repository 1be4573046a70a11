/*
 * Gives ButterKnife a binder for Fragment_Group; bind creates a Fragment_Group_ViewBinding, which
 * does the view lookups.
 */
package com.android.paipaiguoji.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Group_ViewBinder implements ViewBinder<Fragment_Group> {
  @Override public Unbinder bind(Finder finder, Fragment_Group target, Object source) {
    return new Fragment_Group_ViewBinding<>(target, finder, source);
  }
}
