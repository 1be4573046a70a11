/*
 * Wires the cash-out fragment's layout into its fields and its click handling. The constructor
 * looks up ten views by id and stores them on the target. It then attaches debounced listeners to
 * four views, and each of those listeners forwards to the target's single onClick(View). The four
 * clickable views are also kept here so unbind() can detach their listeners later. unbind() clears
 * every target field and listener, then marks the binding spent, so a second call throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove its listener; cash_style is the one view that is both stored
   * on the target and clickable.
   */
  private View cashStyleView;

  private View cashPostView;

  private View cashRecordView;

  private View clickResetnetworkRefreshView;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the named
    // type; the quoted text names the member in that error.
    target.priceType = finder.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    View view;
    // cash_style is fetched once as a plain View for the listener, then cast for the target's
    // TextView field, so both uses share one lookup.
    view = finder.findRequiredView(source, R.id.cash_style, "field 'cashStyle' and method 'onClick'");
    target.cashStyle = finder.castView(view, R.id.cash_style, "field 'cashStyle'", TextView.class);
    cashStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell which of the four views was pressed.
        target.onClick(p0);
      }
    });
    target.cashName = finder.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", EditText.class);
    target.cashNum = finder.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", EditText.class);
    target.cashPrice = finder.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", EditText.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.cash_post, "method 'onClick'");
    cashPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_record, "method 'onClick'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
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
    // target is nulled at the end of this method, so any later call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceType = null;
    target.price = null;
    target.cashStyle = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashPrice = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Removing listeners stops the views holding the anonymous listeners, which capture target,
    // after the fragment lets go of them.
    cashStyleView.setOnClickListener(null);
    cashStyleView = null;
    cashPostView.setOnClickListener(null);
    cashPostView = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
