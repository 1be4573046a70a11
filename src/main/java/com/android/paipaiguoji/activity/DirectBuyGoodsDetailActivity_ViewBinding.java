/*
 * Wires the views of a goods-detail screen into the fields of a DirectBuyGoodsDetailActivity, and
 * later clears them. The constructor looks up each view by resource id in source through the
 * Finder and stores it on the target. For clickable views it also attaches a debouncing listener
 * that passes the tapped view to target.onClick, so that one method must tell the views apart. The
 * clickable views are also kept in private fields so that unbind can detach their listeners.
 * Construct once after the layout exists, then call unbind once; a second unbind throws.
 */
package com.android.paipaiguoji.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * T lets this binder accept the activity or any subclass of it, and the target fields are assigned
 * directly on that instance.
 */
public class DirectBuyGoodsDetailActivity_ViewBinding<T extends DirectBuyGoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran.
   */
  protected T target;

  /**
   * These private fields hold the clickable views only so unbind can remove their listeners. Some
   * of them, such as main_top_back and store_in, have no matching field on the target.
   */
  private View view2131689730;

  private View view2131689725;

  private View view2131690717;

  private View view2131690327;

  private View view2131689741;

  private View view2131689744;

  private View view2131689649;

  private View view2131689708;

  private View view2131690328;

  /**
   * Each findRequiredView fails with an exception naming the quoted field or method when the id is
   * absent from source. castView fails when the view is not of the given class. Either failure
   * stops the constructor at that view, leaving later fields unset.
   */
  public DirectBuyGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views with a field use findRequiredView and then castView, because the raw View is
    // also needed for the listener and for the private field.
    view = finder.findRequiredView(source, R.id.detail_bottom_buy, "field 'detailBottomBuy' and method 'onClick'");
    target.detailBottomBuy = finder.castView(view, R.id.detail_bottom_buy, "field 'detailBottomBuy'", LinearLayout.class);
    view2131689730 = view;
    // Debouncing ignores a tap that arrives before the previous click's re-enable has run, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the listeners here pass the clicked view, so target.onClick must branch on that
        // view's id.
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    // Same pattern as the buy button: the refresh view is stored on the target, kept privately and
    // given a click listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    view2131690717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // pager and mViewPager below are two separate ViewPager ids, bound to two different target
    // fields.
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    view2131690327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_money, "field 'singleMoney'", TextView.class);
    target.goods_list_item_add = finder.findRequiredViewAsType(source, R.id.goods_list_item_add, "field 'goods_list_item_add'", TextView.class);
    target.singleScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_score, "field 'singleScore'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_score, "field 'totalScore'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_money, "field 'totalMoney'", TextView.class);
    target.tvTabDetail = finder.findRequiredViewAsType(source, R.id.tv_tab_goods_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_goods_detail, "field 'tabDetail' and method 'onClick'");
    target.tabDetail = finder.castView(view, R.id.rl_tab_goods_detail, "field 'tabDetail'", RelativeLayout.class);
    view2131689741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_comment, "field 'tabComment' and method 'onClick'");
    target.tabComment = finder.castView(view, R.id.rl_tab_comment, "field 'tabComment'", RelativeLayout.class);
    view2131689744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are fetched as plain View without a cast, so any view type in the layout under
    // these ids is accepted.
    target.lineTabDetail = finder.findRequiredView(source, R.id.line_tab_goods_detail, "field 'lineTabDetail'");
    target.lineTabComment = finder.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Bound only for its click handler. The target gets no field, so the private field is the sole
    // reference the binding keeps for later unbinding.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    view2131690328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the check so the null test and all the clearing below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the target stop holding views after unbind. Any later access
    // to these fields in the activity will see null.
    target.detailBottomBuy = null;
    target.detailBottomShouwanTv = null;
    target.detailBottomShouwan = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.pager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.indicator = null;
    target.banner = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeMsg = null;
    target.singleMoney = null;
    target.goods_list_item_add = null;
    target.singleScore = null;
    target.totalScore = null;
    target.totalMoney = null;
    target.tvTabDetail = null;
    target.tvTabComment = null;
    target.tabDetail = null;
    target.tabComment = null;
    target.lineTabDetail = null;
    target.lineTabComment = null;
    target.mViewPager = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // target, so leaving them set would keep the activity reachable from its views.
    view2131689730.setOnClickListener(null);
    view2131689730 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;
    view2131690327.setOnClickListener(null);
    view2131690327 = null;
    view2131689741.setOnClickListener(null);
    view2131689741 = null;
    view2131689744.setOnClickListener(null);
    view2131689744 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131690328.setOnClickListener(null);
    view2131690328 = null;

    // Cleared last, so that a repeated unbind fails the check above with a clear message instead
    // of dereferencing the now-null private view fields.
    this.target = null;
  }
}
