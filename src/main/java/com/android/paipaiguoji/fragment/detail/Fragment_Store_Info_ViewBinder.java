/*
 * Gives ButterKnife a factory that builds a Fragment_Store_Info_ViewBinding for the given
 * fragment, finder and view source.
 */
package com.android.paipaiguoji.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Store_Info_ViewBinder implements ViewBinder<Fragment_Store_Info> {
  @Override public Unbinder bind(Finder finder, Fragment_Store_Info target, Object source) {
    return new Fragment_Store_Info_ViewBinding<>(target, finder, source);
  }
}
