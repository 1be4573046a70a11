/*
 * The constructor looks up each view by id in the activity's layout and stores it in the
 * activity's fields. It also attaches click listeners on six ids, each forwarding to
 * target.onClick(View). Views that take only a click are kept in this object's own fields, solely
 * so that unbind can detach their listeners. unbind then nulls every activity field and listener
 * and finally the target, after which a second call throws.
 */
package com.android.paipaiguoji.activity.mine;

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

/**
 * Binds BuyTicketActivity's views by id and routes their clicks to BuyTicketActivity.onClick;
 * unbind() reverses every step.
 */
public class BuyTicketActivity_ViewBinding<T extends BuyTicketActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these holds a view whose click listener was set here, so unbind can remove it; the
   * click_resetnetwork_refresh view is also stored in the activity.
   */
  private View clickResetnetworkRefreshView;

  private View mainTopBackView;

  private View addView;

  private View reduceView;

  private View mineVoucherView;

  private View gotopayView;

  public BuyTicketActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view looked up below.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout change fails here at bind time.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.really_price = finder.findRequiredViewAsType(source, R.id.really_price, "field 'really_price'", TextView.class);
    target.really_bean = finder.findRequiredViewAsType(source, R.id.really_bean, "field 'really_bean'", TextView.class);
    target.buy_number = finder.findRequiredViewAsType(source, R.id.buy_number, "field 'buy_number'", TextView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    // Looked up once as a plain View for the listener, then cast for the activity's TextView
    // field.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // The listener is ButterKnife's DebouncingOnClickListener, which filters rapid repeat clicks
    // before calling doClick. Every clickable view here forwards to the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // main_top_back is bound only for its click; no activity field is set for it here.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce, "method 'onClick'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_voucher, "method 'onClick'");
    mineVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotopay, "method 'onClick'");
    gotopayView = view;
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
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mainTopTitle = null;
    target.really_price = null;
    target.really_bean = null;
    target.buy_number = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.noData = null;
    target.progress = null;
    target.noDataTv = null;
    target.clickResetnetwork = null;
    target.clickResetnetworkRefresh = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    mineVoucherView.setOnClickListener(null);
    mineVoucherView = null;
    gotopayView.setOnClickListener(null);
    gotopayView = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
