/*
 * Connects the fields of a Fragment_DirectBuy_TabList to views found in a source through a Finder,
 * and sends clicks on the network refresh view to the target's onClick. The constructor does every
 * lookup at once, so each required view must be present or Finder raises its error. unbind
 * reverses each assignment, drops the click listener and may run only once.
 */
package com.android.paipaiguoji.fragment.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment_DirectBuy_TabList_ViewBinding<T extends Fragment_DirectBuy_TabList> implements Unbinder {
  protected T target;

  /**
   * Holds the refresh view only so unbind can remove its listener; it is null after unbind.
   */
  private View view2131690717;

  public Fragment_DirectBuy_TabList_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one tap
    // does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call clears this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
