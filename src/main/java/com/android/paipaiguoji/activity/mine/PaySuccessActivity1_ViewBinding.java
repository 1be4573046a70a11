/*
 * Wires PaySuccessActivity1's views. The constructor finds each required view in the source,
 * stores it on the target's fields and attaches debounced listeners that send both button clicks
 * to target.onClick. The button views are also kept here so unbind can detach their listeners
 * after clearing the target's fields. unbind may run once; the null target marks the binding as
 * cleared.
 */
package com.android.paipaiguoji.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class PaySuccessActivity1_ViewBinding<T extends PaySuccessActivity1> implements Unbinder {
  protected T target;

  private View toMainView;

  private View toOrderView;

  public PaySuccessActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.backto_mainpage, "field 'toMain' and method 'onClick'");
    target.toMain = finder.castView(view, R.id.backto_mainpage, "field 'toMain'", TextView.class);
    toMainView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_payorder, "field 'toOrder' and method 'onClick'");
    target.toOrder = finder.castView(view, R.id.check_payorder, "field 'toOrder'", TextView.class);
    toOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.toMain = null;
    target.toOrder = null;

    // Detaching the listeners drops the views' hold on the target through the anonymous classes.
    toMainView.setOnClickListener(null);
    toMainView = null;
    toOrderView.setOnClickListener(null);
    toOrderView = null;

    this.target = null;
  }
}
