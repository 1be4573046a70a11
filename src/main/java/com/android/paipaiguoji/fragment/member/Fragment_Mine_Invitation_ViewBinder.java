/*
 * Creates the view binding for Fragment_Mine_Invitation by passing target, finder and source to
 * Fragment_Mine_Invitation_ViewBinding's constructor.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_ViewBinder implements ViewBinder<Fragment_Mine_Invitation> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Invitation target, Object source) {
    return new Fragment_Mine_Invitation_ViewBinding<>(target, finder, source);
  }
}
