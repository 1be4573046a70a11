/*
 * Fills the five view fields of the detail web fragment by resource id and clears them again on
 * unbind. Each lookup is required, so a missing view or one of the wrong type fails at bind time.
 * unbind also drops the target, so a second call throws.
 */
package com.android.paipaiguoji.fragment.detail;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.MyGridView;

public class Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding<T extends Fragment_DirectBuy_GoodsDetail_DetailWeb> implements Unbinder {
  protected T target;

  public Fragment_DirectBuy_GoodsDetail_DetailWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
    target.llLike = finder.findRequiredViewAsType(source, R.id.ll_bottom_like_desc, "field 'llLike'", LinearLayout.class);
    target.detailTJGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailTJGrid'", MyGridView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;
    target.llLike = null;
    target.detailTJGrid = null;

    this.target = null;
  }
}
