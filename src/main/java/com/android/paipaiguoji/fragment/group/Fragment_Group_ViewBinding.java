/*
 * Sets Fragment_Group's two annotated view fields through required, type-checked lookups when
 * built, so a missing id fails right away. unbind nulls both fields and then target, so a second
 * call throws IllegalStateException.
 */
package com.android.paipaiguoji.fragment.group;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Group_ViewBinding<T extends Fragment_Group> implements Unbinder {
  protected T target;

  public Fragment_Group_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetworkMsg = null;
    target.mainTopBg = null;

    this.target = null;
  }
}
