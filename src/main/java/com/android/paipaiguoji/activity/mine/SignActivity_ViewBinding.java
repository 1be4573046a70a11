/*
 * Connects SignActivity's layout to its fields. The constructor looks up each required view id,
 * casts it, and assigns it to the matching field of the target. The four clickable views also get
 * a ButterKnife debouncing listener that forwards to SignActivity.onClick, and each is kept in its
 * own field. unbind later uses those fields to remove the listeners, clear every target field and
 * drop the target.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The target's own field is nulled
   * separately.
   */
  private View mainTopBackView;

  private View llSignCodeSendView;

  private View mainTopLoginView;

  private View registerView;

  public SignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The quoted text names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, with no local reference kept.
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    llSignCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.Inviter = finder.findRequiredViewAsType(source, R.id.ll_sign_inviter, "field 'Inviter'", EditText.class);
    view = finder.findRequiredView(source, R.id.main_top_login, "field 'main_top_login' and method 'onClick'");
    target.main_top_login = finder.castView(view, R.id.main_top_login, "field 'main_top_login'", TextView.class);
    mainTopLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinPwd = finder.findRequiredViewAsType(source, R.id.mLinPwd, "field 'mLinPwd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws here, because the target is nulled at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.Inviter = null;
    target.main_top_login = null;
    target.register = null;
    target.mLinPwd = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the old activity.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    llSignCodeSendView.setOnClickListener(null);
    llSignCodeSendView = null;
    mainTopLoginView.setOnClickListener(null);
    mainTopLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    this.target = null;
  }
}
