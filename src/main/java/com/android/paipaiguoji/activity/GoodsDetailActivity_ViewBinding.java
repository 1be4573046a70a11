/*
 * Wires a GoodsDetailActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each required view through the Finder and stores it in the activity's
 * fields. It attaches one debouncing click listener to each of eight views, and every listener
 * forwards to the activity's single onClick. Eight private fields keep those clickable views so
 * that unbind can detach the listeners later. unbind then clears the activity's fields and the
 * listeners, and may run only once per binding.
 */
package com.android.paipaiguoji.activity;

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

/**
 * T is bounded by GoodsDetailActivity so the constructor can assign that class's view fields
 * directly and call its onClick without casts.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind sets it to null last, and that null is
   * what makes a second unbind call fail.
   */
  protected T target;

  /**
   * Each of these eight fields holds a view that got a click listener. Four of them are also bound
   * to activity fields and four are not, so these fields are the only way unbind can reach all
   * eight.
   */
  private View view2131690007;

  private View view2131690025;

  private View view2131690663;

  private View view2131690008;

  private View view2131690645;

  private View view2131690672;

  private View view2131690662;

  private View view2131689649;

  /**
   * Source is whatever object the Finder searches for views. Every lookup here is required, so a
   * missing view or one of the wrong type stops the constructor with an exception and leaves the
   * binding incomplete.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused by each find-then-listen block below; its value is copied into the
    // matching view field before it is overwritten.
    View view;
    // findRequiredViewAsType both finds and casts. The quoted description only appears in the
    // exception message when the lookup fails.
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The layout id is scollview while the activity field is scrollview, so renaming either side
    // must keep this pairing.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    // Views that take a click handler are fetched as plain Views first and cast afterwards. This
    // keeps the uncast reference for the listener and for the field that unbind uses.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    view2131690007 = view;
    // The debounced click ignores a tap that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on bid_auction reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick with the clicked view, so that method must
        // tell the sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.safe_price = finder.findRequiredViewAsType(source, R.id.safe_price, "field 'safe_price'", TextView.class);
    target.top_price = finder.findRequiredViewAsType(source, R.id.top_price, "field 'top_price'", TextView.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.market_time = finder.findRequiredViewAsType(source, R.id.market_time, "field 'market_time'", LinearLayout.class);
    target.market_time_one = finder.findRequiredViewAsType(source, R.id.market_time_one, "field 'market_time_one'", LinearLayout.class);
    target.kill_Day = finder.findRequiredViewAsType(source, R.id.kill_Day, "field 'kill_Day'", TextView.class);
    target.kill_Hours = finder.findRequiredViewAsType(source, R.id.kill_Hours, "field 'kill_Hours'", TextView.class);
    target.kill_minute_one = finder.findRequiredViewAsType(source, R.id.kill_minute_one, "field 'kill_minute_one'", TextView.class);
    target.kill_second_one = finder.findRequiredViewAsType(source, R.id.kill_second_one, "field 'kill_second_one'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    target.bid_range_ll = finder.findRequiredViewAsType(source, R.id.bid_range_ll, "field 'bid_range_ll'", LinearLayout.class);
    target.bid_range = finder.findRequiredViewAsType(source, R.id.bid_range, "field 'bid_range'", LinearLayout.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    // bid_history is bound both as a LinearLayout field and as a click source, the same pattern as
    // bid_auction above.
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    view2131690025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.no_bidrange = finder.findRequiredViewAsType(source, R.id.no_bidrange, "field 'no_bidrange'", TextView.class);
    target.detail_grid_sort_range = finder.findRequiredViewAsType(source, R.id.detail_grid_sort_range, "field 'detail_grid_sort_range'", NestFullListView.class);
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
    // These three are bound as plain Views with no cast, so any view type in the layout is
    // accepted for them.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    view = finder.findRequiredView(source, R.id.auto_bid_auction, "field 'autoBidAuction' and method 'onClick'");
    target.autoBidAuction = finder.castView(view, R.id.auto_bid_auction, "field 'autoBidAuction'", TextView.class);
    view2131690008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views take only a click handler. None is stored on the activity, so the
    // view field is the only reference this binding keeps.
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    view2131690645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.safe_price_rule, "method 'onClick'");
    view2131690672 = view;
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
    // The back control goes through the same shared onClick as the auction and detail controls,
    // not through a separate handler.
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
   * Must be called at most once, after the constructor has completed.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the clearing below works on a stable reference, even though
    // this.target is set to null only at the end.
    T target = this.target;
    // A second call finds target already null and throws instead of clearing fields on a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field set in the constructor is reset to null here, 41 in all, so the
    // activity no longer holds views after unbinding. A new field added to the constructor needs a
    // matching line here.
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
    target.safe_price = null;
    target.top_price = null;
    target.auctioning_counttime = null;
    target.reutrns_rate = null;
    target.market_time = null;
    target.market_time_one = null;
    target.kill_Day = null;
    target.kill_Hours = null;
    target.kill_minute_one = null;
    target.kill_second_one = null;
    target.kill_minute = null;
    target.kill_second = null;
    target.kill_millsecond = null;
    target.bid_range_ll = null;
    target.bid_range = null;
    target.no_bidhistory = null;
    target.bid_history = null;
    target.no_bidrange = null;
    target.detail_grid_sort_range = null;
    target.detail_grid_sort = null;
    target.have_consumered_money = null;
    target.detail_goods_ll = null;
    target.shareing_order_lt = null;
    target.past_turnover_lt = null;
    target.auction_rule_lt = null;
    target.shareing_order_v = null;
    target.past_turnover_v = null;
    target.auction_rule_v = null;
    target.autoBidAuction = null;

    // These calls cannot meet a null field on the first unbind: the constructor either assigns all
    // eight or throws before a binding exists. Detaching the listeners drops each anonymous
    // listener's reference to the activity.
    view2131690007.setOnClickListener(null);
    view2131690007 = null;
    view2131690025.setOnClickListener(null);
    view2131690025 = null;
    view2131690663.setOnClickListener(null);
    view2131690663 = null;
    view2131690008.setOnClickListener(null);
    view2131690008 = null;
    view2131690645.setOnClickListener(null);
    view2131690645 = null;
    view2131690672.setOnClickListener(null);
    view2131690672 = null;
    view2131690662.setOnClickListener(null);
    view2131690662 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    // Cleared last so the guard above rejects any later unbind call.
    this.target = null;
  }
}
