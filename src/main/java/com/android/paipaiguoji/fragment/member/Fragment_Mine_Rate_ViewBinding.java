/*
 * Connects the rate fragment to its layout. The constructor looks up four required views into the
 * target's fields and gives the submit view a debounced click listener that forwards to
 * target.onClick. unbind reverses this: it nulls those fields, detaches the listener and drops the
 * target, so it can succeed only once per binding.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_Rate_ViewBinding<T extends Fragment_Mine_Rate> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set on the submit view.
   */
  private View rateSubmitView;

  public Fragment_Mine_Rate_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rateThumb = finder.findRequiredViewAsType(source, R.id.rate_thumb, "field 'rateThumb'", ImageView.class);
    target.rateBuyNum = finder.findRequiredViewAsType(source, R.id.rate_buy_num, "field 'rateBuyNum'", TextView.class);
    target.rateStar = finder.findRequiredViewAsType(source, R.id.rate_star, "field 'rateStar'", RatingBar.class);
    target.rateContent = finder.findRequiredViewAsType(source, R.id.rate_content, "field 'rateContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.rate_submit, "method 'onClick'");
    rateSubmitView = view;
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
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rateThumb = null;
    target.rateBuyNum = null;
    target.rateStar = null;
    target.rateContent = null;

    rateSubmitView.setOnClickListener(null);
    rateSubmitView = null;

    this.target = null;
  }
}
