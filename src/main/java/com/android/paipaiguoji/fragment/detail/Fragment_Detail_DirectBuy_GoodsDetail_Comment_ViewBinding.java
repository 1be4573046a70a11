/*
 * Binds a fragment's views to its fields when the binding is constructed, and routes taps on the
 * network-retry button to target.onClick(). unbind() reverses this: it nulls each field, detaches
 * the listener and forgets the target, so the binding can be cleared only once.
 */
package com.android.paipaiguoji.fragment.detail;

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

public class Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding<T extends Fragment_Detail_DirectBuy_GoodsDetail_Comment> implements Unbinder {
  protected T target;

  private View view2131690717;

  /**
   * Each required lookup throws when source has no view with that id or the view is not of the
   * given type, so the layout must hold all nine views and the button.
   */
  public Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noRecord = finder.findRequiredViewAsType(source, R.id.tv_norecord, "field 'noRecord'", TextView.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", RelativeLayout.class);
    // The retry button gets no field on target; the binding keeps it so that unbind can take its
    // listener off.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    // ButterKnife's debouncing listener ignores further taps until the runnable it posts has run
    // on the main thread.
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.noRecord = null;
    target.detailRateTip = null;

    // The anonymous listener holds target, so it is removed to keep the view from reaching the
    // fragment after unbind.
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
