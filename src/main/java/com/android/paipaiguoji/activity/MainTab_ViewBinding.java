/*
 * Connects the views of a MainTab layout to the target's fields and sends taps on five of them to
 * the target's onClick handlers. The constructor finds each view in the source through the Finder,
 * casts it to the field's type and stores it on the target. Views that also get a listener are
 * kept in private fields here as well. unbind() detaches every listener and nulls every field, so
 * it must follow the constructor and may run only once.
 */
package com.android.paipaiguoji.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * The target stays set from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class MainTab_ViewBinding<T extends MainTab> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds one view that carries a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View view2131689800;

  private View view2131690717;

  private View view2131689803;

  private View view2131689659;

  private View view2131689649;

  public MainTab_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.sortTab = finder.findRequiredViewAsType(source, R.id.sort_tab, "field 'sortTab'", TabLayout.class);
    // This view is looked up once and then cast because it is both the sortList field and a click
    // source. The quoted text names both in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.sort_list, "field 'sortList' and method 'onClick'");
    target.sortList = finder.castView(view, R.id.sort_list, "field 'sortList'", ImageView.class);
    view2131689800 = view;
    // The debouncing listener ignores a tap that follows an accepted one too quickly. Other taps
    // go to target.onClick with the tapped view, so that method tells sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortViewpager = finder.findRequiredViewAsType(source, R.id.sort_viewpager, "field 'sortViewpager'", ViewPager.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.gridView_sort = finder.findRequiredViewAsType(source, R.id.gridView_sort, "field 'gridView_sort'", GridView.class);
    target.popSort = finder.findRequiredViewAsType(source, R.id.pop_sort, "field 'popSort'", LinearLayout.class);
    // This view gets a listener but no target field, so this private field is its only reference
    // for unbind.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131689659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131689649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one calls the no-argument onClick overload, so the
        // tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, before setOnClickListener is reached on fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sortTab = null;
    target.sortList = null;
    target.sortViewpager = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.gridView_sort = null;
    target.popSort = null;

    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689659.setOnClickListener(null);
    view2131689659 = null;
    view2131689649.setOnClickListener(null);
    view2131689649 = null;

    // Clearing target last is what makes the null check reject any later call.
    this.target = null;
  }
}
