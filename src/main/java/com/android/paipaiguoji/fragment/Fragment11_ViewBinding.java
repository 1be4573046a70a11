/*
 * Fills a Fragment11's view fields from its layout and wires click handling, then undoes both in
 * unbind. The constructor looks up each view by resource id through the Finder, and the string
 * passed with each lookup names the field or method the view is for. Three views get debounced
 * click listeners that all forward to target.onClick. Their View references are kept in this
 * object because unbind clears the fragment's fields first and then still needs them to detach the
 * listeners. The constructor runs once and unbind once; unbind nulls target, so a second call
 * throws.
 */
package com.android.paipaiguoji.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.view.AutoVerticalScrollTextView;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Fragment11_ViewBinding<T extends Fragment11> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind checks it for null to tell
   * whether bindings were already cleared.
   */
  protected T target;

  /**
   * Kept alongside the fragment's field so unbind can remove this view's listener even after that
   * field has been set to null.
   */
  private View clickResetnetworkRefreshView;

  private View mineSignInView;

  private View toplineLlView;

  public Fragment11_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The view is fetched uncast first because the raw View is needed for the listener and stored
    // reference, then cast separately for the typed field.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // All three listeners call the same target.onClick, so the fragment must tell the sources
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.custom_ll = finder.findRequiredViewAsType(source, R.id.custom_ll, "field 'custom_ll'", LinearLayout.class);
    target.type_ll = finder.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
    target.bannerpager = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    view = finder.findRequiredView(source, R.id.mine_sign_in, "field 'mine_sign_in' and method 'onClick'");
    target.mine_sign_in = finder.castView(view, R.id.mine_sign_in, "field 'mine_sign_in'", TextView.class);
    mineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_voucher_grid = finder.findRequiredViewAsType(source, R.id.main_voucher_grid, "field 'main_voucher_grid'", NestFullListView.class);
    target.auction_topline_tv = finder.findRequiredViewAsType(source, R.id.auction_topline_tv, "field 'auction_topline_tv'", AutoVerticalScrollTextView.class);
    // These three are stored as plain View, so no cast or type check is done.
    target.auctioning_v = finder.findRequiredView(source, R.id.auctioning_v, "field 'auctioning_v'");
    target.newerprefecture_v = finder.findRequiredView(source, R.id.newerprefecture_v, "field 'newerprefecture_v'");
    target.mine_auction_v = finder.findRequiredView(source, R.id.mine_auction_v, "field 'mine_auction_v'");
    target.auctioning_lt = finder.findRequiredViewAsType(source, R.id.auctioning_lt, "field 'auctioning_lt'", RelativeLayout.class);
    target.newerprefecture_lt = finder.findRequiredViewAsType(source, R.id.newerprefecture_lt, "field 'newerprefecture_lt'", RelativeLayout.class);
    target.mine_auction_lt = finder.findRequiredViewAsType(source, R.id.mine_auction_lt, "field 'mine_auction_lt'", RelativeLayout.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.detail_like_grid1, "field 'gridview'", MyGridView.class);
    // This view has no field on the fragment and is bound only for clicks, so toplineLlView is the
    // only reference that lets unbind detach it.
    view = finder.findRequiredView(source, R.id.topline_ll, "method 'onClick'");
    toplineLlView = view;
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
    // A repeat unbind finds target already null and fails here instead of dereferencing null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noData = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.scroll = null;
    target.custom_ll = null;
    target.type_ll = null;
    target.bannerpager = null;
    target.viewPagerIndicator1 = null;
    target.mine_sign_in = null;
    target.main_voucher_grid = null;
    target.auction_topline_tv = null;
    target.auctioning_v = null;
    target.newerprefecture_v = null;
    target.mine_auction_v = null;
    target.auctioning_lt = null;
    target.newerprefecture_lt = null;
    target.mine_auction_lt = null;
    target.gridview = null;

    // The stored views are used because the fragment fields were nulled above and topline_ll never
    // had one.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mineSignInView.setOnClickListener(null);
    mineSignInView = null;
    toplineLlView.setOnClickListener(null);
    toplineLlView = null;

    // Nulling target last marks this binding as cleared for the check at the top.
    this.target = null;
  }
}
