/*
 * Fills the express fragment's view fields from source and connects the retry button to its
 * no-argument onClick, which restarts the tracking request. All lookups happen in the constructor,
 * so a missing id or a wrong widget type fails at bind time. unbind nulls the fields, detaches the
 * listener, and may run only once.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Mine_Express_ViewBinding<T extends Fragment_Mine_Express> implements Unbinder {
  protected T target;

  private View clickResetnetworkRefreshView;

  public Fragment_Mine_Express_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // top is declared as a plain View, so it is fetched without a type check.
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.wuliuList = finder.findRequiredViewAsType(source, R.id.wuliu_list, "field 'wuliuList'", NestFullListView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.wuliu_kuaidiname = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidiname, "field 'wuliu_kuaidiname'", TextView.class);
    target.wuliu_kuaidinumber = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidinumber, "field 'wuliu_kuaidinumber'", TextView.class);
    target.wuliu_kuaidiphone = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidiphone, "field 'wuliu_kuaidiphone'", TextView.class);
    // The retry button has no field. It is kept only so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.wuliuList = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.wuliu_kuaidiname = null;
    target.wuliu_kuaidinumber = null;
    target.wuliu_kuaidiphone = null;

    // The listener captures target, so it is cleared to stop the button holding the fragment.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
