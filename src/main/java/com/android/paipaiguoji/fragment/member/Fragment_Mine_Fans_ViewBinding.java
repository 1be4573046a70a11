/*
 * Connects a Fragment_Mine_Fans to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches a
 * debounced click handler that calls the fragment's onClick. unbind reverses this by clearing the
 * fields and the listener, and it may be called only once.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Fans_ViewBinding<T extends Fragment_Mine_Fans> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clickResetnetworkRefresh;

  public Fragment_Mine_Fans_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup gets a description naming the field, which is used in the error raised when the
    // view is missing.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefresh = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    clickResetnetworkRefresh.setOnClickListener(null);
    clickResetnetworkRefresh = null;

    // Setting target to null last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
