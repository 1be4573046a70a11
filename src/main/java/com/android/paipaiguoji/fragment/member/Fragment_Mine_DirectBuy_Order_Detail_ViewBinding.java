/*
 * Looks up every required view of the direct-buy order detail screen in source, assigns each one
 * to its field on the target fragment, and wires three clickable views to the fragment's onClick
 * handlers. The constructor does all binding in one pass, so a missing id or a wrong widget type
 * fails at once rather than on first use. The three clickable views are also kept here so unbind
 * can detach their listeners before it drops the target. Unbind may be called at most once per
 * binding.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_DirectBuy_Order_Detail_ViewBinding<T extends Fragment_Mine_DirectBuy_Order_Detail> implements Unbinder {
  /**
   * Fragment being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View nextView;

  private View chakanwuliuView;

  private View clickResetnetworkRefreshView;

  /**
   * Each findRequiredView call throws when source has no view with that id, and the quoted
   * description names the field or method in that error. findRequiredViewAsType and castView also
   * fail when the view is not of the given class.
   */
  public Fragment_Mine_DirectBuy_Order_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.orderGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'orderGoodsImg'", ImageView.class);
    target.orderGoodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'orderGoodsTitle'", TextView.class);
    target.orderGoodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'orderGoodsPrice'", TextView.class);
    target.orderGoodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'orderGoodsScore'", TextView.class);
    target.orderTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_score, "field 'orderTotalScore'", TextView.class);
    target.orderTotalPrice = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price2, "field 'orderTotalPrice'", TextView.class);
    target.orderGoodsPaystyle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_paystyle, "field 'orderGoodsPaystyle'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // button_next is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field, and kept in nextView for the listener.
    view = finder.findRequiredView(source, R.id.button_next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.button_next, "field 'next'", TextView.class);
    nextView = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, and forwards
    // the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rlPay = finder.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llExpressNum = finder.findRequiredViewAsType(source, R.id.ll_express_number, "field 'llExpressNum'", LinearLayout.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.orderdetail_status, "field 'tv_status'", TextView.class);
    target.tv_express = finder.findRequiredViewAsType(source, R.id.orderdetail_express, "field 'tv_express'", TextView.class);
    target.tv_expressNum = finder.findRequiredViewAsType(source, R.id.orderdetail_express_number, "field 'tv_expressNum'", TextView.class);
    target.tv_line = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.llOrderState = finder.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    target.orderNumberTv = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    // chakanwuliu gets only a listener and no field, because the fragment has no field bound to
    // it.
    view = finder.findRequiredView(source, R.id.chakanwuliu, "method 'onClick'");
    chakanwuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Unlike the other two handlers, this one calls the no-argument onClick overload, so the
        // clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.orderGoodsImg = null;
    target.orderGoodsTitle = null;
    target.orderGoodsPrice = null;
    target.orderGoodsScore = null;
    target.orderTotalScore = null;
    target.orderTotalPrice = null;
    target.orderGoodsPaystyle = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.next = null;
    target.tv_right = null;
    target.rlPay = null;
    target.llExpress = null;
    target.llExpressNum = null;
    target.tv_status = null;
    target.tv_express = null;
    target.tv_expressNum = null;
    target.tv_line = null;
    target.llOrderState = null;
    target.orderNumberTv = null;

    // The anonymous listeners capture target, so they are removed here to stop the views keeping
    // the fragment reachable after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
    chakanwuliuView.setOnClickListener(null);
    chakanwuliuView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
