/*
 * Binds a Fragment3's views for ButterKnife. The constructor looks up each required view in the
 * source by id, stores it in the target's fields, and sends clicks on the retry-refresh view to
 * the target's onClick. unbind undoes this: it nulls every field, detaches the click listener and
 * drops the target, so the fragment holds no stale views. A second unbind throws because target is
 * already null.
 */
package com.android.paipaiguoji.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment3_ViewBinding<T extends Fragment3> implements Unbinder {
  protected T target;

  /**
   * Holds the retry-refresh view only so unbind can remove its click listener. The view is not
   * stored on the target.
   */
  private View view2131690717;

  public Fragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // If an id is missing or has the wrong view type, each required lookup throws an exception
    // that names the field. A layout mismatch therefore shows up at bind time rather than as a
    // later null.
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    view2131690717 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches target.onClick once.
    view2131690717.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    // Clearing target last makes a repeated unbind fail on the null check above.
    this.target = null;
  }
}
