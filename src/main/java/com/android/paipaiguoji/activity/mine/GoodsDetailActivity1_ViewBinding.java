/*
 * Binds a GoodsDetailActivity1's views to its fields and routes their clicks, then releases them
 * again. The constructor looks up each view by resource id through the Finder from the given
 * source and casts it to the field's type. For six clickable views it attaches a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps each of those views in
 * its own field. unbind may run only once after construction: it nulls every bound field on the
 * target, detaches the six listeners and clears target, so a second call throws.
 */
package com.android.paipaiguoji.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.CustomViewpager;
import com.android.paipaiguoji.view.RY_Scrollview;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

public class GoodsDetailActivity1_ViewBinding<T extends GoodsDetailActivity1> implements Unbinder {
  /**
   * The object whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the next five View fields each hold a view that received a click listener, kept only
   * so unbind can detach that listener.
   */
  private View view2131690007;

  private View view2131690025;

  private View view2131690663;

  private View view2131690645;

  private View view2131690662;

  private View view2131689649;

  public GoodsDetailActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that failure message.
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    // For clickable views the lookup is split: findRequiredView fetches the raw view, castView
    // narrows it for the field, and the uncast view is kept for the listener.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    view2131690007 = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still waiting
    // to be re-enabled on the main thread, so a fast double tap on the bid view reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the target has to tell the sources apart by
        // the view it receives, for instance by its id.
        target.onClick(p0);
      }
    });
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    view2131690025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    view2131690663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // These three fields are plain View, so the lookup needs no cast.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    // This view and the next two get only a click handler and no target field; after binding they
    // are reachable only through their view fields here.
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    view2131690645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    view2131690662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops every view reference the binding created so the activity's views can be collected and no
   * stale view is used after teardown. Calling it a second time throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reads target into a local once, so the null check and every field write below use the same
    // value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, 28 in all; a field added above must also
    // be cleared here or its view stays referenced.
    target.bannerpager_fragment = null;
    target.viewPagerIndicator1 = null;
    target.viewpager = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.bidauction = null;
    target.rightnow_price = null;
    target.market_price = null;
    target.product_name = null;
    target.begin_price = null;
    target.addprice_range = null;
    target.brokerage = null;
    target.auctioning_counttime = null;
    target.reutrns_rate = null;
    target.kill_minute = null;
    target.kill_second = null;
    target.kill_millsecond = null;
    target.no_bidhistory = null;
    target.bid_history = null;
    target.detail_grid_sort = null;
    target.have_consumered_money = null;
    target.detail_goods_ll = null;
    target.shareing_order_lt = null;
    target.past_turnover_lt = null;
    target.auction_rule_lt = null;
    target.shareing_order_v = null;
    target.past_turnover_v = null;
    target.auction_rule_v = null;

    // Listeners are removed before the fields are dropped, because a view that outlives the
    // binding would otherwise keep the anonymous listener and, through it, the target.
    view2131690007.setOnClickListener(null);
    view2131690007 = null;
    view2131690025.setOnClickListener(null);
    view2131690025 = null;
    view2131690663.setOnClickListener(null);
    view2131690663 = null;
    view2131690645.setOnClickListener(null);
    view2131690645 = null;
    view2131690662.setOnClickListener(null);
    view2131690662 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    // Cleared last, since this null is what the check at the top of unbind tests on a repeat call.
    this.target = null;
  }
}
