/*
 * Binds the identity-verification screen's views into fields of the activity and sends clicks on
 * the two card images, the back button and the submit button to the activity's single onClick
 * method. The constructor looks up each required view in source, casts it to its widget type and
 * stores it. The four clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind may run only once after construction: it clears the activity's fields,
 * removes the listeners and drops the target.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * 描述：实名认证
 */
public class VerifyIdCardActivity_ViewBinding<T extends VerifyIdCardActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners; each is
   * assigned right after its lookup.
   */
  private View view2131689912;

  private View view2131689913;

  private View view2131689649;

  private View view2131689914;

  public VerifyIdCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, so a missing
    // view shows up at bind time; the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.img_vertify_card1, "field 'imgCard1' and method 'onClick'");
    target.imgCard1 = finder.castView(view, R.id.img_vertify_card1, "field 'imgCard1'", ImageView.class);
    view2131689912 = view;
    // Each listener passes on the clicked view, so onClick must tell the four sources apart by the
    // view it receives; the debouncing base filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vertify_card2, "field 'imgCard2' and method 'onClick'");
    target.imgCard2 = finder.castView(view, R.id.img_vertify_card2, "field 'imgCard2'", ImageView.class);
    view2131689913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a typed reference and no listener use the one-step
    // findRequiredViewAsType.
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onClick'");
    target.mainTopBack = finder.castView(view, R.id.main_top_back, "field 'mainTopBack'", ImageView.class);
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = finder.findRequiredViewAsType(source, R.id.et_verify_name, "field 'etName'", EditText.class);
    target.etID = finder.findRequiredViewAsType(source, R.id.et_verify_id, "field 'etID'", EditText.class);
    view = finder.findRequiredView(source, R.id.vertify_submit, "field 'vertify_submit' and method 'onClick'");
    target.vertify_submit = finder.castView(view, R.id.vertify_submit, "field 'vertify_submit'", TextView.class);
    view2131689914 = view;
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
    // A second call lands here because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCard1 = null;
    target.imgCard2 = null;
    target.progressLoading = null;
    target.mainTopTitle = null;
    target.mainTopBack = null;
    target.etName = null;
    target.etID = null;
    target.vertify_submit = null;

    // The anonymous listeners hold the activity through target, so they are detached before the
    // view references are dropped.
    view2131689912.setOnClickListener(null);
    view2131689912 = null;
    view2131689913.setOnClickListener(null);
    view2131689913 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;

    this.target = null;
  }
}
