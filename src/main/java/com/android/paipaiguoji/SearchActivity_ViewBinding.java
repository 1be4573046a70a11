/*
 * Binds SearchActivity's view fields to layout views found through the Finder and wires three
 * click handlers, then undoes all of it in unbind. The constructor must run before unbind. unbind
 * clears every bound field, detaches the three listeners kept in the view2131689893,
 * view2131689896 and view2131690717 fields, and drops the target, so a second unbind throws.
 */
package com.android.paipaiguoji;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.view.MyListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Held until unbind; it doubles as the already-unbound marker, since unbind sets it to null.
   */
  protected T target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners; views
   * bound only to fields need no such reference.
   */
  private View view2131689893;

  private View view2131689896;

  private View view2131690717;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, so the
    // layout must contain every id used here with the matching class.
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // canel is both a field and a click target, so the view is found once, cast for the field and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
    target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
    view2131689893 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the tapped view to
    // onClick, letting the activity tell canel and tvClear apart by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view2131689896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", ScrollView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llResult = finder.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", FrameLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // This view gets no field, only a listener, so it is reachable later only through
    // view2131690717.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the two listeners above, this one calls the no-argument onClick overload.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be collected once the activity is gone.
    target.etSearch = null;
    target.canel = null;
    target.tvTip = null;
    target.listView = null;
    target.tvClear = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llResult = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // anonymous listeners that reference target.
    view2131689893.setOnClickListener(null);
    view2131689893 = null;
    view2131689896.setOnClickListener(null);
    view2131689896 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;

    this.target = null;
  }
}
