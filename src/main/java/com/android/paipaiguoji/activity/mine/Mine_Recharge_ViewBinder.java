/*
 * Entry point ButterKnife uses for Mine_Recharge: bind passes the finder, target and source to
 * Mine_Recharge_ViewBinding and returns it as the Unbinder.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Mine_Recharge_ViewBinder implements ViewBinder<Mine_Recharge> {
  @Override public Unbinder bind(Finder finder, Mine_Recharge target, Object source) {
    return new Mine_Recharge_ViewBinding<>(target, finder, source);
  }
}
