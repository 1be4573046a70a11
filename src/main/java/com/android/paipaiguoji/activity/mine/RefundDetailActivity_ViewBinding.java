/*
 * Looks up the refund-detail screen's views through the Finder, stores each one in the matching
 * field of the target activity, and sends clicks on eight views to the target's single onClick.
 * The constructor does all of the binding in one pass. The views that get listeners are also kept
 * in private fields so that unbind can detach them later. unbind clears every target field and
 * every listener and then drops the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.MyGridView;

/**
 * T is the activity or a subclass of it. The binding writes the activity's fields directly, so
 * those fields must be visible from this package.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Held until unbind runs; null afterwards means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each of the eight private View fields holds one view that was given a click listener, so
   * unbind can remove that listener even for views with no target field.
   */
  private View llDetailBackView;

  private View llDetailContactView;

  private View postView;

  private View serviceApplyView;

  private View resultApplyView;

  private View photoView;

  private View mainTopBackView;

  private View clickResetnetworkRefreshView;

  /**
   * source is whatever the Finder searches for views. The quoted descriptions name the field and
   * method that would appear in the finder's error message if a required id is absent or has the
   * wrong type.
   */
  public RefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llDetailStautsImg = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'", ImageView.class);
    target.llDetailStautsTv = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'", TextView.class);
    target.llDetailStautsReason = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'", TextView.class);
    // A clickable view is fetched once as a plain View and then cast, so the same reference fills
    // the typed field and receives the listener. The cast fails if the view at this id is not a
    // TextView.
    View view = finder.findRequiredView(source, R.id.ll_detail_back, "field 'llDetailBack' and method 'onClick'");
    target.llDetailBack = finder.castView(view, R.id.ll_detail_back, "field 'llDetailBack'", TextView.class);
    llDetailBackView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which has to tell the views apart by
        // their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_contact, "field 'llDetailContact' and method 'onClick'");
    target.llDetailContact = finder.castView(view, R.id.ll_detail_contact, "field 'llDetailContact'", TextView.class);
    llDetailContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llExpressStoreName = finder.findRequiredViewAsType(source, R.id.ll_express_store_name, "field 'llExpressStoreName'", TextView.class);
    target.llExpressStorePhone = finder.findRequiredViewAsType(source, R.id.ll_express_store_phone, "field 'llExpressStorePhone'", TextView.class);
    target.llExpressStoreAddress = finder.findRequiredViewAsType(source, R.id.ll_express_store_address, "field 'llExpressStoreAddress'", TextView.class);
    target.llExpressEditName = finder.findRequiredViewAsType(source, R.id.ll_express_edit_name, "field 'llExpressEditName'", EditText.class);
    target.llExpressEditNumber = finder.findRequiredViewAsType(source, R.id.ll_express_edit_number, "field 'llExpressEditNumber'", EditText.class);
    target.llExpressEditLl = finder.findRequiredViewAsType(source, R.id.ll_express_edit_ll, "field 'llExpressEditLl'", LinearLayout.class);
    target.llExpressTvName = finder.findRequiredViewAsType(source, R.id.ll_express_tv_name, "field 'llExpressTvName'", TextView.class);
    target.llExpressTvNumber = finder.findRequiredViewAsType(source, R.id.ll_express_tv_number, "field 'llExpressTvNumber'", TextView.class);
    target.llExpressTvLl = finder.findRequiredViewAsType(source, R.id.ll_express_tv_ll, "field 'llExpressTvLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onClick'");
    target.post = finder.castView(view, R.id.post, "field 'post'", Button.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llExpress and llApply must be ScrollViews in the layout; findRequiredViewAsType checks the
    // type when it casts.
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.service_apply, "field 'serviceApply' and method 'onClick'");
    target.serviceApply = finder.castView(view, R.id.service_apply, "field 'serviceApply'", TextView.class);
    serviceApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_apply, "field 'resultApply' and method 'onClick'");
    target.resultApply = finder.castView(view, R.id.result_apply, "field 'resultApply'", TextView.class);
    resultApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentApply = finder.findRequiredViewAsType(source, R.id.content_apply, "field 'contentApply'", EditText.class);
    // gridphoto is typed as the app's MyGridView, so the layout must use that class at this id or
    // the cast fails.
    target.gridphoto = finder.findRequiredViewAsType(source, R.id.gridphoto, "field 'gridphoto'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'", Button.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApply = finder.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // main_top_back and click_resetnetwork_refresh are bound only for clicks. The activity has no
    // field for them, so the private View field holds the only reference.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so that the later null assignment to this.target does
    // not affect the clearing below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to views from the bound layout.
    target.mainTopTitle = null;
    target.llDetailStautsImg = null;
    target.llDetailStautsTv = null;
    target.llDetailStautsReason = null;
    target.llDetailBack = null;
    target.llDetailContact = null;
    target.llDetail = null;
    target.llExpressStoreName = null;
    target.llExpressStorePhone = null;
    target.llExpressStoreAddress = null;
    target.llExpressEditName = null;
    target.llExpressEditNumber = null;
    target.llExpressEditLl = null;
    target.llExpressTvName = null;
    target.llExpressTvNumber = null;
    target.llExpressTvLl = null;
    target.post = null;
    target.llExpress = null;
    target.serviceApply = null;
    target.resultApply = null;
    target.contentApply = null;
    target.gridphoto = null;
    target.photo = null;
    target.llApply = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.progressLoading = null;

    // Each listener is removed before its reference is nulled; reversing the two steps would call
    // setOnClickListener on null. Removing the listener also breaks the link from the view back to
    // the activity, because the listener captures target.
    llDetailBackView.setOnClickListener(null);
    llDetailBackView = null;
    llDetailContactView.setOnClickListener(null);
    llDetailContactView = null;
    postView.setOnClickListener(null);
    postView = null;
    serviceApplyView.setOnClickListener(null);
    serviceApplyView = null;
    resultApplyView.setOnClickListener(null);
    resultApplyView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    // The target is cleared last, so any later unbind call fails the check at the top of the
    // method.
    this.target = null;
  }
}
