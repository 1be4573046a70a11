/*
 * Creates the binding for a Fragment_Mine_Team by returning a new Fragment_Mine_Team_ViewBinding,
 * whose Unbinder later releases those views.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Team_ViewBinder implements ViewBinder<Fragment_Mine_Team> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Team target, Object source) {
    return new Fragment_Mine_Team_ViewBinding<>(target, finder, source);
  }
}
