/*
 * Connects a settings fragment to its layout. The constructor looks up one text view and six
 * clickable views, sends every click to the fragment's single onClick along with the clicked view,
 * and keeps each clickable view in a field. unbind() may run only once after construction, and it
 * leaves the fragment's two view fields null.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds Fragment_Setting's views by id and routes their clicks to Fragment_Setting.onClick;
 * unbind() reverses every step.
 */
public class Fragment_Setting_ViewBinding<T extends Fragment_Setting> implements Unbinder {
  /**
   * The bound fragment. Once unbind() sets it to null, that null value is how a second unbind() is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach this view's listener; the other five *View fields serve the
   * same purpose.
   */
  private View settingFeedbackView;

  private View mineExitView;

  private View settingUpdateView;

  private View settingClearLlView;

  private View settingServicephoneView;

  private View settingAboutusView;

  public Fragment_Setting_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is missing from source, ButterKnife raises an error that includes this
    // description, so the layout must contain the view.
    target.setting_cache = finder.findRequiredViewAsType(source, R.id.setting_cache, "field 'setting_cache'", TextView.class);
    // One lookup serves both the setting_feedback field and the click listener, so both refer to
    // the same view instance.
    view = finder.findRequiredView(source, R.id.setting_feedback, "field 'setting_feedback' and method 'onClick'");
    target.setting_feedback = finder.castView(view, R.id.setting_feedback, "field 'setting_feedback'", TextView.class);
    settingFeedbackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the four after it get a click listener but no field on the fragment.
    view = finder.findRequiredView(source, R.id.mine_exit, "method 'onClick'");
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_update, "method 'onClick'");
    settingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear_ll, "method 'onClick'");
    settingClearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_servicephone, "method 'onClick'");
    settingServicephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_aboutus, "method 'onClick'");
    settingAboutusView = view;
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
    // A repeated unbind() fails fast here instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_cache = null;
    target.setting_feedback = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold on to target.
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    settingUpdateView.setOnClickListener(null);
    settingUpdateView = null;
    settingClearLlView.setOnClickListener(null);
    settingClearLlView = null;
    settingServicephoneView.setOnClickListener(null);
    settingServicephoneView = null;
    settingAboutusView.setOnClickListener(null);
    settingAboutusView = null;

    this.target = null;
  }
}
