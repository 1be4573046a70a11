/*
 * Connects Fragment_Mine_Invitation_List's annotated fields and its retry click to views found
 * through a Finder, and disconnects them again. The constructor fills each field and installs a
 * debounced listener that calls the fragment's onClick. unbind clears those fields and the
 * listener, and last the stored target, so each binding can be unbound only once.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Invitation_List_ViewBinding<T extends Fragment_Mine_Invitation_List> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener installed on the retry view.
   */
  private View clickResetnetworkRefresh;

  public Fragment_Mine_Invitation_List_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must supply all nine of these views.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", RelativeLayout.class);
    target.norecord = finder.findRequiredViewAsType(source, R.id.tv_norecord, "field 'norecord'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefresh = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call clears target
    // as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.detailRateTip = null;
    target.norecord = null;

    // Removing the listener keeps the retry view from calling into a fragment whose fields are now
    // null.
    clickResetnetworkRefresh.setOnClickListener(null);
    clickResetnetworkRefresh = null;

    this.target = null;
  }
}
