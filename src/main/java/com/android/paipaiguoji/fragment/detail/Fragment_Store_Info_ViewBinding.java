/*
 * Fills the @BindView fields of Fragment_Store_Info from the inflated view and attaches click
 * listeners that forward to its onClick; unbind undoes all of it. The constructor looks up every
 * id with findRequiredView, so a layout that lacks one of these ids fails at bind time rather than
 * later. unbind nulls the fields and the listeners and then clears target, so a second call
 * throws.
 */
package com.android.paipaiguoji.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Store_Info_ViewBinding<T extends Fragment_Store_Info> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the ll_qrcode view.
   */
  private View view2131689970;

  /**
   * Held so that unbind can remove the listener from the click_resetnetwork_refresh view.
   */
  private View view2131690717;

  public Fragment_Store_Info_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgQrcode = finder.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.info_img = finder.findRequiredViewAsType(source, R.id.info_img, "field 'info_img'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);

    view2131689970 = finder.findRequiredView(source, R.id.ll_qrcode, "method 'onClick'");
    // Debouncing stops a fast double tap from calling onClick twice.
    view2131689970.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131690717 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgQrcode = null;
    target.tvNote = null;
    target.tvCity = null;
    target.tvTime = null;
    target.info_img = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131689970.setOnClickListener(null);
    view2131689970 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
