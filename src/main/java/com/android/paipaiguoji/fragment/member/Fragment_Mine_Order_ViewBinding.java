/*
 * Connects the order list fragment's layout to its fields: a recycler list with swipe refresh, a
 * gotowander_fm frame, and the loading, no-data and reset-network panels. A tap on the retry view
 * reaches the target through a debounced listener that calls the no-argument onClick(). unbind()
 * reverses both steps once, and calling it again throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class Fragment_Mine_Order_ViewBinding<T extends Fragment_Mine_Order> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment_Mine_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required, so a layout lacking any of these ids, or holding a different
    // view type, fails during binding rather than leaving a null field.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.gotowander_fm = finder.findRequiredViewAsType(source, R.id.gotowander_fm, "field 'gotowander_fm'", FrameLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the money fragments, the clicked view is not passed, as this target's handler
        // takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.gotowander_fm = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    // Detaching the listener drops its captured reference to the fragment.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
