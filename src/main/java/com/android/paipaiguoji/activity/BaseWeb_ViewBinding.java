/*
 * Copies three views from a BaseWeb screen into the screen's own fields and later clears them. The
 * constructor looks up each view by its resource id through the Finder, as a required view of a
 * given type. unbind nulls those fields and drops the target.
 */
package com.android.paipaiguoji.activity;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class BaseWeb_ViewBinding<T extends BaseWeb> implements Unbinder {
  protected T target;

  public BaseWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
