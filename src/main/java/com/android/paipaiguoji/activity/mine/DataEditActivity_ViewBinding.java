/*
 * Looks up four display views of DataEditActivity by id and stores them in its fields. It then
 * sends clicks from four row views to the activity's single onClick handler. The constructor does
 * all the binding at once. unbind() then nulls those fields, removes each listener and drops the
 * target, and it may run only once.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class DataEditActivity_ViewBinding<T extends DataEditActivity> implements Unbinder {
  protected T target;

  /**
   * These rows are kept here only so unbind() can remove their listeners, because the activity
   * holds no field for them.
   */
  private View dataEditNickLlView;

  private View dataEditPhoneLlView;

  private View dataEditSexyLlView;

  private View dataEditPdLlView;

  public DataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error that names the quoted field when the id is missing or
    // the view has another type, so a layout change shows up at bind time.
    target.dataAvatar = finder.findRequiredViewAsType(source, R.id.data_edit_avatar, "field 'dataAvatar'", ImageView.class);
    target.dataNick = finder.findRequiredViewAsType(source, R.id.data_edit_nick, "field 'dataNick'", TextView.class);
    target.dataPhone = finder.findRequiredViewAsType(source, R.id.data_edit_phone, "field 'dataPhone'", TextView.class);
    target.dataSexy = finder.findRequiredViewAsType(source, R.id.data_edit_sexy, "field 'dataSexy'", TextView.class);
    view = finder.findRequiredView(source, R.id.data_edit_nick_ll, "method 'onClick'");
    dataEditNickLlView = view;
    // A DebouncingOnClickListener ignores taps that arrive before the main thread re-enables
    // clicking. All four rows reach the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_edit_phone_ll, "method 'onClick'");
    dataEditPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_edit_sexy_ll, "method 'onClick'");
    dataEditSexyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_edit_pd_ll, "method 'onClick'");
    dataEditPdLlView = view;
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
    // Calling unbind() a second time throws here instead of failing on the saved views, which are
    // already null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataAvatar = null;
    target.dataNick = null;
    target.dataPhone = null;
    target.dataSexy = null;

    // Each listener captures target, so removing it stops the row view from keeping the activity
    // reachable.
    dataEditNickLlView.setOnClickListener(null);
    dataEditNickLlView = null;
    dataEditPhoneLlView.setOnClickListener(null);
    dataEditPhoneLlView = null;
    dataEditSexyLlView.setOnClickListener(null);
    dataEditSexyLlView = null;
    dataEditPdLlView.setOnClickListener(null);
    dataEditPdLlView = null;

    this.target = null;
  }
}
