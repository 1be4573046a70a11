/*
 * Wires a Fragment_FeedBack to its inflated views. The constructor looks up one required text
 * field and two buttons by id, and gives each button a debounced listener that forwards the click
 * to the target's onClick. unbind() is meant to run once after binding: it nulls the field,
 * detaches both listeners and drops the target, and a second call throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds Fragment_FeedBack's views by id and routes their clicks to Fragment_FeedBack.onClick;
 * unbind() reverses every step.
 */
public class Fragment_FeedBack_ViewBinding<T extends Fragment_FeedBack> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the cancel button's listener.
   */
  private View feedbackCancelView;

  private View feedbackConfirmView;

  public Fragment_FeedBack_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.feedback_cancel, "method 'onClick'");
    feedbackCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_confirm, "method 'onClick'");
    feedbackConfirmView = view;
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
    // A null target means unbind() has already run, so a second call stops here instead of
    // reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_detailaddress = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes that capture target.
    feedbackCancelView.setOnClickListener(null);
    feedbackCancelView = null;
    feedbackConfirmView.setOnClickListener(null);
    feedbackConfirmView = null;

    this.target = null;
  }
}
