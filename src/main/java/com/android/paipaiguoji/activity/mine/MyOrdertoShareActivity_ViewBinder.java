/*
 * Entry point ButterKnife uses for MyOrdertoShareActivity: bind passes the finder, target and
 * source to MyOrdertoShareActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrdertoShareActivity_ViewBinder implements ViewBinder<MyOrdertoShareActivity> {
  @Override public Unbinder bind(Finder finder, MyOrdertoShareActivity target, Object source) {
    return new MyOrdertoShareActivity_ViewBinding<>(target, finder, source);
  }
}
