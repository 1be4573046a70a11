/*
 * Fills DirectBuyPayOrderActivity1's goods, price, score, total, address, status-panel, scroll and
 * order-number fields, looking each one up by id in source. Three views, the buy bar and two
 * address rows, are stored on the activity and also send their clicks to its onClick through one
 * shared lookup. The constructor does all the work. unbind() must follow it exactly once, clearing
 * the fields, then the listeners, then the target.
 */
package com.android.paipaiguoji.activity.mine;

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

/**
 * Binds DirectBuyPayOrderActivity1's views by id and routes their clicks to
 * DirectBuyPayOrderActivity1.onClick; unbind() reverses every step.
 */
public class DirectBuyPayOrderActivity1_ViewBinding<T extends DirectBuyPayOrderActivity1> implements Unbinder {
  protected T target;

  /**
   * These are the same objects as toBuy, payAddressAddLl and payAddressLl, kept as plain Views
   * only so unbind() can detach their listeners.
   */
  private View firmorderBottomBuyView;

  private View firmorderAddressAddLlView;

  private View firmorderAddressLlView;

  public DirectBuyPayOrderActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.firmorder_goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.firmorder_goods_title, "field 'goodsTitle'", TextView.class);
    target.addfuhao = finder.findRequiredViewAsType(source, R.id.addfuhao, "field 'addfuhao'", TextView.class);
    target.goodsPrice = finder.findRequiredViewAsType(source, R.id.firmorder_goods_money, "field 'goodsPrice'", TextView.class);
    target.goodsScore = finder.findRequiredViewAsType(source, R.id.firmorder_goods_score, "field 'goodsScore'", TextView.class);
    target.addfuhao1 = finder.findRequiredViewAsType(source, R.id.addfuhao1, "field 'addfuhao1'", TextView.class);
    target.totalPrice = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_money, "field 'totalPrice'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.firmorder_bottom_score, "field 'totalScore'", TextView.class);
    target.subTotal = finder.findRequiredViewAsType(source, R.id.firmorder_goods_total_price, "field 'subTotal'", TextView.class);
    target.subTotalScore = finder.findRequiredViewAsType(source, R.id.firmorder_goodss_total_score, "field 'subTotalScore'", TextView.class);
    // A single findRequiredView serves both the field and the listener, and the description names
    // both uses so a missing id reports either one.
    view = finder.findRequiredView(source, R.id.firmorder_bottom_buy, "field 'toBuy' and method 'onClick'");
    // castView only checks the view that was already found and casts it to LinearLayout, failing
    // with the field name if the layout uses another type.
    target.toBuy = finder.castView(view, R.id.firmorder_bottom_buy, "field 'toBuy'", LinearLayout.class);
    firmorderBottomBuyView = view;
    // Taps that arrive before the main thread re-enables clicking are dropped. The activity's
    // onClick receives the tapped view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the add-address row and the filled-address row are bound and wired here; the binding
    // sets up both, whichever one is visible.
    view = finder.findRequiredView(source, R.id.firmorder_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.firmorder_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    firmorderAddressAddLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.firmorder_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.firmorder_address_ll, "field 'payAddressLl'", LinearLayout.class);
    firmorderAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listener, so unbind() only has to null their fields.
    target.addressName = finder.findRequiredViewAsType(source, R.id.firmorder_address_name, "field 'addressName'", TextView.class);
    target.addressPhone = finder.findRequiredViewAsType(source, R.id.firmorder_address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.firmorder_address_address, "field 'addressAddress'", TextView.class);
    target.goodsNum = finder.findRequiredViewAsType(source, R.id.firmorder_goods_num, "field 'goodsNum'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Every lookup is required, so a layout without no_data, progress or click_resetnetwork makes
    // the whole bind fail, not just one field.
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.gotopay = finder.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a double unbind; without it, the saved views below would already be null
    // and would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, any activity code that reads these fields sees null.
    target.goodsImg = null;
    target.goodsTitle = null;
    target.addfuhao = null;
    target.goodsPrice = null;
    target.goodsScore = null;
    target.addfuhao1 = null;
    target.totalPrice = null;
    target.totalScore = null;
    target.subTotal = null;
    target.subTotalScore = null;
    target.toBuy = null;
    target.payAddressAddLl = null;
    target.payAddressLl = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.goodsNum = null;
    target.tv_right = null;
    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.gotopay = null;
    target.scroll = null;
    target.orderNumber = null;

    // The listeners reach the activity through the captured target, so detaching them breaks that
    // link from the view tree.
    firmorderBottomBuyView.setOnClickListener(null);
    firmorderBottomBuyView = null;
    firmorderAddressAddLlView.setOnClickListener(null);
    firmorderAddressAddLlView = null;
    firmorderAddressLlView.setOnClickListener(null);
    firmorderAddressLlView = null;

    // A null target marks this binding as spent, and any later unbind() throws.
    this.target = null;
  }
}
