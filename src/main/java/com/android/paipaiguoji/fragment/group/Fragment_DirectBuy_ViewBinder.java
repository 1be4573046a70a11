package com.android.paipaiguoji.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife a binder for Fragment_DirectBuy; bind hands the target, finder and source to a
 * new Fragment_DirectBuy_ViewBinding, which does the view lookups.
 */
public final class Fragment_DirectBuy_ViewBinder implements ViewBinder<Fragment_DirectBuy> {
  @Override public Unbinder bind(Finder finder, Fragment_DirectBuy target, Object source) {
    return new Fragment_DirectBuy_ViewBinding<>(target, finder, source);
  }
}
