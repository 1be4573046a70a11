/*
 * Fills Fragment_DirectBuy's six annotated view fields by id when it is built, and nulls them
 * again in unbind. Each lookup is required and checked against its type, so a missing id or a
 * wrong view class fails when the binding is built, not later when the field is used. unbind can
 * run only once: it clears target, so a second call throws IllegalStateException.
 */
package com.android.paipaiguoji.fragment.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_DirectBuy_ViewBinding<T extends Fragment_DirectBuy> implements Unbinder {
  protected T target;

  public Fragment_DirectBuy_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
