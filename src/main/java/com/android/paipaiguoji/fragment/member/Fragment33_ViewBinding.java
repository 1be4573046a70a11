/*
 * Connects a Fragment33 to its layout. The constructor looks up nine required views by id in the
 * source, casts each one and stores it in a field of the target. It then sends clicks on the
 * network-refresh view to the target's onClick. unbind undoes this by nulling those fields,
 * detaching the click listener and dropping the target. It can run only once, because a second
 * call finds target null and throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.MyGridView;

public class Fragment33_ViewBinding<T extends Fragment33> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener, since the target has no field for this
   * view.
   */
  private View view2131690717;

  public Fragment33_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted description names the field in the error the finder raises when the id is absent
    // or the view has another type.
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.listView, "field 'gridview'", MyGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    view2131690717 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // then forwards the click to the target's onClick.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.gridview = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
