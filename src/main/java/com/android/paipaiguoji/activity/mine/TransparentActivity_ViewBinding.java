/*
 * The constructor looks up every view by id through the Finder, casts it, and stores it into a
 * field of the target activity. Views that take clicks get a DebouncingOnClickListener that
 * forwards to target.onClick, and they are also kept in private fields here. unbind() later uses
 * those fields to detach the listeners, nulls every target field, then clears target. The
 * constructor must run first, and unbind() may run only once; a second call throws.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds TransparentActivity's views by id and routes their clicks to TransparentActivity.onClick;
 * unbind() reverses every step.
 */
public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as the "already cleared"
   * marker.
   */
  protected T target;

  /**
   * Each ...View field keeps a clickable view only so unbind() can detach its listener. The
   * add_close, add_address, add_save and ll_sign_code_send views are also stored, typed, on
   * target.
   */
  private View addCloseView;

  private View addAddressView;

  private View addSaveView;

  private View llSignCodeSendView;

  /**
   * From closeView on, the views are bound for clicks only and have no target field, so these
   * references are the binding's only hold on them.
   */
  private View closeView;

  private View shareWechatView;

  private View shareQqView;

  private View shareWechatfriendsView;

  private View shareSinaView;

  private View shareQqzoneView;

  private View shareCopyView;

  private View tvYesView;

  private View shareCanelView;

  private View tvCancelView;

  private View llChangeYesView;

  private View llChangeCanelView;

  /**
   * findRequiredView and the cast helpers throw when an id is missing from source or has the wrong
   * type. Binding runs step by step, so a throw partway leaves the earlier target fields set and
   * the earlier listeners attached.
   */
  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing; it names
    // both the field and the method the view serves.
    view = finder.findRequiredView(source, R.id.add_close, "field 'addClose' and method 'onClick'");
    // castView checks the view against ImageView.class and throws with the field description if
    // the layout holds another type.
    target.addClose = finder.castView(view, R.id.add_close, "field 'addClose'", ImageView.class);
    addCloseView = view;
    // ButterKnife's debouncing keeps one enabled flag shared by every DebouncingOnClickListener
    // and re-enables it with a post to the main thread. A double tap, or taps on two bound views
    // in the same frame, therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the single shared onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference here.
    target.addName = finder.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addPhone = finder.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addDetailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'addDetailaddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_save, "field 'addSave' and method 'onClick'");
    target.addSave = finder.castView(view, R.id.add_save, "field 'addSave'", TextView.class);
    addSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.llAddressAddressedit = finder.findRequiredViewAsType(source, R.id.ll_address_addressedit, "field 'llAddressAddressedit'", FrameLayout.class);
    target.llUpdate = finder.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llUpdateTitle = finder.findRequiredViewAsType(source, R.id.ll_update_title, "field 'llUpdateTitle'", TextView.class);
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.llUpdateImg = finder.findRequiredViewAsType(source, R.id.ll_update_img, "field 'llUpdateImg'", ImageView.class);
    target.llUpdateContent = finder.findRequiredViewAsType(source, R.id.ll_update_content, "field 'llUpdateContent'", EditText.class);
    target.llChangeNick = finder.findRequiredViewAsType(source, R.id.ll_change_nick, "field 'llChangeNick'", LinearLayout.class);
    target.ll_change_sex = finder.findRequiredViewAsType(source, R.id.ll_change_sex, "field 'll_change_sex'", LinearLayout.class);
    target.llChangePd = finder.findRequiredViewAsType(source, R.id.ll_change_pd, "field 'llChangePd'", LinearLayout.class);
    target.llChangeEdit = finder.findRequiredViewAsType(source, R.id.ll_change_edit, "field 'llChangeEdit'", EditText.class);
    target.llSign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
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
    target.llChangePdOld = finder.findRequiredViewAsType(source, R.id.ll_change_pd_old, "field 'llChangePdOld'", EditText.class);
    target.llChangePdNew = finder.findRequiredViewAsType(source, R.id.ll_change_pd_new, "field 'llChangePdNew'", EditText.class);
    target.llChangePdNewagain = finder.findRequiredViewAsType(source, R.id.ll_change_pd_newagain, "field 'llChangePdNewagain'", EditText.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioMale = finder.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = finder.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    // The description names only the method, because this view is not stored on target; only
    // closeView holds it, for unbind().
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechatfriends, "method 'onClick'");
    shareWechatfriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qqzone, "method 'onClick'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_copy, "method 'onClick'");
    shareCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_canel, "method 'onClick'");
    shareCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_yes, "method 'onClick'");
    llChangeYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_canel, "method 'onClick'");
    llChangeCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: target fields first, then listeners, then the target reference
   * itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than with a NullPointerException on the already-nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned on target is nulled, so the activity keeps no
    // references to these views after unbinding.
    target.addClose = null;
    target.addName = null;
    target.addPhone = null;
    target.addAddress = null;
    target.addDetailaddress = null;
    target.addSave = null;
    target.progressLoading = null;
    target.llAddressAddressedit = null;
    target.llUpdate = null;
    target.llUpdateTitle = null;
    target.shuliang = null;
    target.llUpdateImg = null;
    target.llUpdateContent = null;
    target.llChangeNick = null;
    target.ll_change_sex = null;
    target.llChangePd = null;
    target.llChangeEdit = null;
    target.llSign = null;
    target.llShare = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llChangePdOld = null;
    target.llChangePdNew = null;
    target.llChangePdNewagain = null;
    target.radioGroup = null;
    target.radioMale = null;
    target.radioFemale = null;

    // Each anonymous listener captures target, so it is removed before its view reference is
    // dropped. Leaving it on a view that outlives the activity would keep the activity reachable.
    addCloseView.setOnClickListener(null);
    addCloseView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addSaveView.setOnClickListener(null);
    addSaveView = null;
    llSignCodeSendView.setOnClickListener(null);
    llSignCodeSendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWechatfriendsView.setOnClickListener(null);
    shareWechatfriendsView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareCopyView.setOnClickListener(null);
    shareCopyView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    shareCanelView.setOnClickListener(null);
    shareCanelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llChangeYesView.setOnClickListener(null);
    llChangeYesView = null;
    llChangeCanelView.setOnClickListener(null);
    llChangeCanelView = null;

    // Set last, since this null is what the check at the top uses to detect an already-cleared
    // binding.
    this.target = null;
  }
}
