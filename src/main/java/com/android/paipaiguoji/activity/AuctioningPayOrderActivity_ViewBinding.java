/*
 * Looks up each view of an AuctioningPayOrderActivity by resource id, stores it in the matching
 * field of the target, and sends clicks on four of those views to the activity's single onClick.
 * The constructor does all the binding in one pass. unbind reverses it by clearing the target's
 * fields and detaching the four listeners. A binding works only once: after unbind, target is null
 * and a second unbind throws.
 */
package com.android.paipaiguoji.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * 竞拍下单
 */
public class AuctioningPayOrderActivity_ViewBinding<T extends AuctioningPayOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; its null value is what marks the
   * binding as already released.
   */
  protected T target;

  /**
   * Holds the same view as target.address_add_ll so unbind can still detach the listener after the
   * target's field has been nulled; the other three View fields below work the same way.
   */
  private View addressAddLlView;

  private View addressLlView;

  private View bottomBuyView;

  private View orderStatusLlView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from the
   * source or the view has the wrong class. The quoted description strings only appear in that
   * error message, so a layout change fails at bind time rather than later.
   */
  public AuctioningPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views with a click handler are fetched as plain View first, then cast, so the uncast
    // reference can be kept for unbind.
    view = finder.findRequiredView(source, R.id.address_add_ll, "field 'address_add_ll' and method 'onClick'");
    target.address_add_ll = finder.castView(view, R.id.address_add_ll, "field 'address_add_ll'", LinearLayout.class);
    addressAddLlView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // target.onClick only once; the activity must tell the four clickable views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_ll, "field 'address_ll' and method 'onClick'");
    target.address_ll = finder.castView(view, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are fetched and cast in one step and are not remembered here,
    // because unbind only nulls their target fields.
    target.addressName = finder.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.bargain_money = finder.findRequiredViewAsType(source, R.id.bargain_money, "field 'bargain_money'", TextView.class);
    target.goods_price = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.treal_money = finder.findRequiredViewAsType(source, R.id.real_money, "field 'treal_money'", TextView.class);
    target.pay_style = finder.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
    target.pay_style_tv = finder.findRequiredViewAsType(source, R.id.pay_style_tv, "field 'pay_style_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.bottom_buy, "field 'bottom_buy' and method 'onClick'");
    target.bottom_buy = finder.castView(view, R.id.bottom_buy, "field 'bottom_buy'", Button.class);
    bottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
    target.order_status_tv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.order_status_ll, "field 'order_status_ll' and method 'onClick'");
    target.order_status_ll = finder.castView(view, R.id.order_status_ll, "field 'order_status_ll'", LinearLayout.class);
    orderStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_status = finder.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.orderdetailExpress = finder.findRequiredViewAsType(source, R.id.orderdetail_express, "field 'orderdetailExpress'", TextView.class);
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.orderdetailExpressNumber = finder.findRequiredViewAsType(source, R.id.orderdetail_express_number, "field 'orderdetailExpressNumber'", TextView.class);
    target.llExpressNumber = finder.findRequiredViewAsType(source, R.id.ll_express_number, "field 'llExpressNumber'", LinearLayout.class);
    target.wuliuXinxi = finder.findRequiredViewAsType(source, R.id.wuliu_xinxi, "field 'wuliuXinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call sets this.target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the old view hierarchy be garbage collected while the
    // activity object lives on; a new field bound in the constructor needs a matching line here.
    target.address_add_ll = null;
    target.address_ll = null;
    target.addressName = null;
    target.addressAddress = null;
    target.orderNumber = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.bargain_money = null;
    target.goods_price = null;
    target.treal_money = null;
    target.pay_style = null;
    target.pay_style_tv = null;
    target.bottom_buy = null;
    target.pay_style_list = null;
    target.order_status_tv = null;
    target.order_status_ll = null;
    target.order_status = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.orderdetailExpress = null;
    target.llExpress = null;
    target.orderdetailExpressNumber = null;
    target.llExpressNumber = null;
    target.wuliuXinxi = null;

    // Listeners are removed after the target fields are cleared, which works because these private
    // copies still hold the views.
    addressAddLlView.setOnClickListener(null);
    addressAddLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    bottomBuyView.setOnClickListener(null);
    bottomBuyView = null;
    orderStatusLlView.setOnClickListener(null);
    orderStatusLlView = null;

    // Cleared last so a second call hits the IllegalStateException above.
    this.target = null;
  }
}
