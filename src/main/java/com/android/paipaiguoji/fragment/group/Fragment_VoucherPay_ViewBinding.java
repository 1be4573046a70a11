/*
 * The constructor looks up each id in source through Finder, stores the view in the target's
 * field, and keeps the two clickable views so unbind can detach their listeners. voucher_topay and
 * choose_again both send clicks to the same target.onClick, which must tell them apart by view.
 * The target's fields are set only between construction and unbind, and unbind can run once.
 */
package com.android.paipaiguoji.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Binds Fragment_VoucherPay's views by id and routes their clicks to Fragment_VoucherPay.onClick;
 * unbind() reverses every step.
 */
public class Fragment_VoucherPay_ViewBinding<T extends Fragment_VoucherPay> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its listener; the target holds the cast TextView.
   */
  private View voucherTopayView;

  /**
   * choose_again has no field on the target; this reference exists only for unbind.
   */
  private View chooseAgainView;

  /**
   * A missing id makes findRequiredView throw with the quoted description, so the layout must
   * contain every id requested here.
   */
  public Fragment_VoucherPay_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.voucher_img = finder.findRequiredViewAsType(source, R.id.voucher_img, "field 'voucher_img'", ImageView.class);
    target.voucher_title = finder.findRequiredViewAsType(source, R.id.voucher_title, "field 'voucher_title'", TextView.class);
    target.voucher_summary = finder.findRequiredViewAsType(source, R.id.voucher_summary, "field 'voucher_summary'", TextView.class);
    target.voucher_number = finder.findRequiredViewAsType(source, R.id.voucher_number, "field 'voucher_number'", TextView.class);
    target.voucher_price2 = finder.findRequiredViewAsType(source, R.id.voucher_price2, "field 'voucher_price2'", TextView.class);
    // voucher_topay is both a field and a click source: it is found untyped, cast for the field,
    // and kept raw for unbind.
    view = finder.findRequiredView(source, R.id.voucher_topay, "field 'voucher_topay' and method 'onClick'");
    target.voucher_topay = finder.castView(view, R.id.voucher_topay, "field 'voucher_topay'", TextView.class);
    voucherTopayView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
    target.usetime_ll = finder.findRequiredViewAsType(source, R.id.usetime_ll, "field 'usetime_ll'", LinearLayout.class);
    target.start_time = finder.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = finder.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.foreveruse_ll = finder.findRequiredViewAsType(source, R.id.foreveruse_ll, "field 'foreveruse_ll'", LinearLayout.class);
    target.voucher_bean = finder.findRequiredViewAsType(source, R.id.voucher_bean, "field 'voucher_bean'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // Only the click is bound here; the description names just the method because there is no
    // field.
    view = finder.findRequiredView(source, R.id.choose_again, "method 'onClick'");
    chooseAgainView = view;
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
    // target is cleared at the end, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voucher_img = null;
    target.voucher_title = null;
    target.voucher_summary = null;
    target.voucher_number = null;
    target.voucher_price2 = null;
    target.voucher_topay = null;
    target.pay_style_list = null;
    target.usetime_ll = null;
    target.start_time = null;
    target.end_time = null;
    target.foreveruse_ll = null;
    target.voucher_bean = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listeners stops the views from holding the target after unbind.
    voucherTopayView.setOnClickListener(null);
    voucherTopayView = null;
    chooseAgainView.setOnClickListener(null);
    chooseAgainView = null;

    this.target = null;
  }
}
