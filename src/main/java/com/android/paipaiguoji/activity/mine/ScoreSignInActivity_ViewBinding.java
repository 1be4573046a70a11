/*
 * Binds the nine fields of the sign-in screen and connects four clickable views to the activity's
 * onClick. It keeps those four views in private fields so that unbind can detach their listeners.
 * unbind nulls the fields and the listeners and then the target, so a second call throws
 * IllegalStateException.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class ScoreSignInActivity_ViewBinding<T extends ScoreSignInActivity> implements Unbinder {
  protected T target;

  private View mainTopBackView;

  private View mainTopScoredetailView;

  private View signInRightnowView;

  private View signinRuleLlView;

  /**
   * Each required lookup fails if its id is missing from source or has a different view type.
   */
  public ScoreSignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // back, main_top_scoredetail and sign_in_rightnow each get a field and a click listener from a
    // single lookup: the view is cast for the field, and the same reference receives the listener.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_scoredetail, "field 'main_top_scoredetail' and method 'onClick'");
    target.main_top_scoredetail = finder.castView(view, R.id.main_top_scoredetail, "field 'main_top_scoredetail'", TextView.class);
    mainTopScoredetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in_score = finder.findRequiredViewAsType(source, R.id.sign_in_score, "field 'sign_in_score'", TextView.class);
    target.signin_date = finder.findRequiredViewAsType(source, R.id.signin_date, "field 'signin_date'", TextView.class);
    target.sign_in_score_add = finder.findRequiredViewAsType(source, R.id.sign_in_score_add, "field 'sign_in_score_add'", TextView.class);
    target.sign_in_progress = finder.findRequiredViewAsType(source, R.id.sign_in_progress, "field 'sign_in_progress'", ImageView.class);
    view = finder.findRequiredView(source, R.id.sign_in_rightnow, "field 'sign_in_rightnow' and method 'onClick'");
    target.sign_in_rightnow = finder.castView(view, R.id.sign_in_rightnow, "field 'sign_in_rightnow'", ImageView.class);
    signInRightnowView = view;
    // The activity's onClick switch lists exactly the four ids wired in this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in = finder.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", ImageView.class);
    target.scoreExplain = finder.findRequiredViewAsType(source, R.id.scorein_explain_tv, "field 'scoreExplain'", TextView.class);
    // The activity has no field for signin_rule_ll, so it is bound only for clicks and is
    // reachable only through signinRuleLlView.
    view = finder.findRequiredView(source, R.id.signin_rule_ll, "method 'onClick'");
    signinRuleLlView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.main_top_scoredetail = null;
    target.sign_in_score = null;
    target.signin_date = null;
    target.sign_in_score_add = null;
    target.sign_in_progress = null;
    target.sign_in_rightnow = null;
    target.sign_in = null;
    target.scoreExplain = null;

    // Removing the listeners breaks the references from the views back to the activity, which each
    // anonymous listener holds through target.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopScoredetailView.setOnClickListener(null);
    mainTopScoredetailView = null;
    signInRightnowView.setOnClickListener(null);
    signInRightnowView = null;
    signinRuleLlView.setOnClickListener(null);
    signinRuleLlView = null;

    this.target = null;
  }
}
