/*
 * Fills Fragment_Mine_Address's five @BindView fields and sends clicks on the retry and add
 * buttons, through debounced listeners, to its onClick, using the same ids as its @OnClick.
 * unbind() nulls the fields, detaches both listeners and drops the target; a second call throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Mine_Address_ViewBinding<T extends Fragment_Mine_Address> implements Unbinder {
  protected T target;

  /**
   * Holds the click_resetnetwork_refresh button so that unbind() can remove its listener.
   */
  private View view2131690717;

  /**
   * Holds the address_add button for the same reason.
   */
  private View view2131689904;

  public Fragment_Mine_Address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or has another
    // view type. The layout must therefore contain all five ids with these types.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data_address, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_add, "method 'onClick'");
    view2131689904 = view;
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
    // Bindings can be cleared only once. After the first unbind(), target is null and this check
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listView = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.clickResetnetwork = null;

    view2131690717.setOnClickListener(null);
    view2131690717 = null;
    view2131689904.setOnClickListener(null);
    view2131689904 = null;

    // Dropping target releases the fragment, and it also makes any later unbind() call fail at the
    // check above.
    this.target = null;
  }
}
