/*
 * Connects a Fragment_Mine_Team to its layout: the constructor finds seven views by id into the
 * fragment's fields. It also gives the refresh button a debouncing listener that calls the
 * fragment's no-argument onClick. unbind nulls those fields, removes the listener and clears the
 * target, and it throws if called a second time.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Team_ViewBinding<T extends Fragment_Mine_Team> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment_Mine_Team_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // The layout id is listView while the field is mRecyclerView. The view found there must be a
    // CustomRecycleView, or the typed lookup throws.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // The refresh button has no fragment field, so clickResetnetworkRefreshView is its only
    // reference and is what unbind uses to remove the listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Detaching the listener drops the fragment reference captured by the anonymous listener
    // above.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
