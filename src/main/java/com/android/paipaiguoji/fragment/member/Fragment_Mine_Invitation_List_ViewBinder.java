/*
 * Creates the view binding for Fragment_Mine_Invitation_List by handing target, finder and source
 * to Fragment_Mine_Invitation_List_ViewBinding, which does all the work.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_List_ViewBinder implements ViewBinder<Fragment_Mine_Invitation_List> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Invitation_List target, Object source) {
    return new Fragment_Mine_Invitation_List_ViewBinding<>(target, finder, source);
  }
}
