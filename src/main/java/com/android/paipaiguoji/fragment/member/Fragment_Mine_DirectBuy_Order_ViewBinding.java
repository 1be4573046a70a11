/*
 * Binds the direct-buy order list fragment's views, including its custom recycler view and
 * swipe-refresh layout, from source onto the target in the constructor, and undoes this in unbind.
 * Two views forward clicks to the fragment's onClick(View): the empty-record panel, which is also
 * a field, and the network-retry button, which is not. Their View references are held so unbind
 * can clear the listeners before dropping the target.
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

public class Fragment_Mine_DirectBuy_Order_ViewBinding<T extends Fragment_Mine_DirectBuy_Order> implements Unbinder {
  protected T target;

  private View noRecordView;

  private View clickResetnetworkRefreshView;

  public Fragment_Mine_DirectBuy_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // no_auction_record is read once as a View, cast to LinearLayout for the noRecord field, and
    // reused for the listener. A missing id or a view that is not a LinearLayout throws here.
    view = finder.findRequiredView(source, R.id.no_auction_record, "field 'noRecord' and method 'onClick'");
    target.noRecord = finder.castView(view, R.id.no_auction_record, "field 'noRecord'", LinearLayout.class);
    noRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Both listeners route to the same onClick(View), so the fragment must tell them apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noRecord = null;
    target.noData = null;
    target.noDataTv = null;

    // The listeners hold the final target, so clearing them lets the fragment be released along
    // with its fields.
    noRecordView.setOnClickListener(null);
    noRecordView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
