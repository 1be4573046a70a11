/*
 * Stores MyOrdertoShareActivity's toolbar in mainTopBg by id. unbind() clears the field and the
 * target, so a repeated call throws IllegalStateException.
 */
package com.android.paipaiguoji.activity.mine;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds MyOrdertoShareActivity's views by id; unbind() clears them again.
 */
public class MyOrdertoShareActivity_ViewBinding<T extends MyOrdertoShareActivity> implements Unbinder {
  protected T target;

  public MyOrdertoShareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup fails with a mainTopBg error unless main_top_bg exists and is the
    // support-library Toolbar class.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;

    this.target = null;
  }
}
