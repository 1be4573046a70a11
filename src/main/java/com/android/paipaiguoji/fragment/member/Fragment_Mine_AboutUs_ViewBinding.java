/*
 * Connects a Fragment_Mine_AboutUs to its layout. The constructor finds eight required views by id
 * and stores them in the target's fields. It also sends clicks on the phone, update and refresh
 * views to the target's onClick. unbind nulls those fields, detaches the three click listeners and
 * drops the target. It works only once; a second call throws because target is already null.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_AboutUs_ViewBinding<T extends Fragment_Mine_AboutUs> implements Unbinder {
  protected T target;

  /**
   * These view fields keep the clickable views so unbind can detach their listeners; the update
   * and refresh views have no field in the target.
   */
  private View view2131690155;

  private View view2131690717;

  private View view2131690153;

  public Fragment_Mine_AboutUs_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.aboutusContent = finder.findRequiredViewAsType(source, R.id.aboutus_content, "field 'aboutusContent'", TextView.class);
    // The phone view is both a field and a click source, so it is found once and then cast for the
    // field, and that same view gets the listener.
    view2131690153 = finder.findRequiredView(source, R.id.aboutus_phone, "field 'aboutusPhone' and method 'onClick'");
    target.aboutusPhone = finder.castView(view2131690153, R.id.aboutus_phone, "field 'aboutusPhone'", TextView.class);
    // The debouncing listener drops a click that arrives before an earlier one has been handled.
    view2131690153.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutusVersion = finder.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
    target.aboutus_iv = finder.findRequiredViewAsType(source, R.id.aboutus_iv, "field 'aboutus_iv'", ImageView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view2131690155 = finder.findRequiredView(source, R.id.aboutus_update, "method 'onClick'");
    view2131690155.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131690717 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the fields and listeners are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutusContent = null;
    target.aboutusPhone = null;
    target.aboutusVersion = null;
    target.aboutus_iv = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    view2131690153.setOnClickListener(null);
    view2131690153 = null;
    view2131690155.setOnClickListener(null);
    view2131690155 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
