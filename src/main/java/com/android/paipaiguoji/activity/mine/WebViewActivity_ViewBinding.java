/*
 * Looks up the web screen's loading layout and its frame container in source, stores them in the
 * activity's fields, and clears them again on unbind.
 */
package com.android.paipaiguoji.activity.mine;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mLinearLayout = finder.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;
    target.mLinearLayout = null;

    this.target = null;
  }
}
