/*
 * Connects LoginActivity's buttons, radio pair, text inputs and loading overlay to its fields. It
 * attaches a debounced listener to ten views, all forwarding to the one onClick; nine of these are
 * also stored as fields, while main_top_back is only wired. unbind() reverses the work once, in
 * order: fields, then listeners, then the target.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds LoginActivity's views by id and routes their clicks to LoginActivity.onClick; unbind()
 * reverses every step.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each wired control has a saved View here so unbind() can detach its listener, including
   * main_top_back, which has no activity field.
   */
  private View loginWeiboView;

  private View loginWeixinView;

  private View loginQqView;

  private View loginRadioLoginView;

  private View loginRadioSignView;

  private View mainTopRegisterView;

  private View llSignCodeSendView;

  private View loginView;

  private View forgetPsTvView;

  private View mainTopBackView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.login_weibo, "field 'login_weibo' and method 'onClick'");
    target.login_weibo = finder.castView(view, R.id.login_weibo, "field 'login_weibo'", TextView.class);
    loginWeiboView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread re-enables
    // clicks, so a quick double tap on any wired control reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_weixin, "field 'login_weixin' and method 'onClick'");
    target.login_weixin = finder.castView(view, R.id.login_weixin, "field 'login_weixin'", TextView.class);
    loginWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is login_qq but the field is login_weiqq, and error texts use the field name.
    view = finder.findRequiredView(source, R.id.login_qq, "field 'login_weiqq' and method 'onClick'");
    target.login_weiqq = finder.castView(view, R.id.login_qq, "field 'login_weiqq'", TextView.class);
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup itself gets no listener. Its two buttons are wired one by one, so only their
    // click events reach onClick.
    target.loginRadioLl = finder.findRequiredViewAsType(source, R.id.login_radio_ll, "field 'loginRadioLl'", RadioGroup.class);
    // Radio buttons forward clicks, not checked-state changes, so calling setChecked from code
    // does not reach onClick.
    view = finder.findRequiredView(source, R.id.login_radio_login, "field 'loginRadioLogin' and method 'onClick'");
    target.loginRadioLogin = finder.castView(view, R.id.login_radio_login, "field 'loginRadioLogin'", RadioButton.class);
    loginRadioLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_radio_sign, "field 'loginRadioSign' and method 'onClick'");
    target.loginRadioSign = finder.castView(view, R.id.login_radio_sign, "field 'loginRadioSign'", RadioButton.class);
    loginRadioSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs are stored only; this binding attaches no text watchers to them.
    target.llLoginPhone = finder.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", EditText.class);
    target.llLoginPd = finder.findRequiredViewAsType(source, R.id.ll_login_pd, "field 'llLoginPd'", EditText.class);
    target.llLogin = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.main_top_register, "field 'main_top_register' and method 'onClick'");
    target.main_top_register = finder.castView(view, R.id.main_top_register, "field 'main_top_register'", TextView.class);
    mainTopRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    // The send-code TextView is both a field and a click target, so the activity can change its
    // text through llSignCodeSend while taps still arrive through onClick.
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    llSignCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named progress is bound to R.id.progress_loading, which must be a FrameLayout.
    target.progress = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.forget_ps_tv, "field 'forget_ps_tv' and method 'onClick'");
    target.forget_ps_tv = finder.castView(view, R.id.forget_ps_tv, "field 'forget_ps_tv'", TextView.class);
    forgetPsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    // This control is wired only: the activity keeps no field for it, and onClick recognises it by
    // its id.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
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

    // Seventeen activity fields are cleared here, and any later use of them sees null.
    target.login_weibo = null;
    target.login_weixin = null;
    target.login_weiqq = null;
    target.loginRadioLl = null;
    target.loginRadioLogin = null;
    target.loginRadioSign = null;
    target.llLoginPhone = null;
    target.llLoginPd = null;
    target.llLogin = null;
    target.main_top_register = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.login = null;
    target.progress = null;
    target.forget_ps_tv = null;
    target.ll_sign = null;

    // Each listener captures target, so it is removed before its saved view is dropped; otherwise
    // the views would keep the activity reachable.
    loginWeiboView.setOnClickListener(null);
    loginWeiboView = null;
    loginWeixinView.setOnClickListener(null);
    loginWeixinView = null;
    loginQqView.setOnClickListener(null);
    loginQqView = null;
    loginRadioLoginView.setOnClickListener(null);
    loginRadioLoginView = null;
    loginRadioSignView.setOnClickListener(null);
    loginRadioSignView = null;
    mainTopRegisterView.setOnClickListener(null);
    mainTopRegisterView = null;
    llSignCodeSendView.setOnClickListener(null);
    llSignCodeSendView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPsTvView.setOnClickListener(null);
    forgetPsTvView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;

    this.target = null;
  }
}
