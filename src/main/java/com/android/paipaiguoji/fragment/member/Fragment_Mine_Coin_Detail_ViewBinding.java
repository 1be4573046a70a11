/*
 * Fills the tab, pager and coin-total view fields of a Fragment_Mine_Coin_Detail from its layout
 * and routes clicks on both tab containers to its onClick(View). Every lookup happens in the
 * constructor, and findRequiredView throws when an id is missing. unbind clears the fields and
 * both listeners, then nulls target, so it works once only.
 */
package com.android.paipaiguoji.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_Coin_Detail_ViewBinding<T extends Fragment_Mine_Coin_Detail> implements Unbinder {
  protected T target;

  /**
   * Both clickable tab containers are held here only so unbind can take their listeners off again.
   */
  private View view2131690158;

  private View view2131690161;

  public Fragment_Mine_Coin_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_Income = finder.findRequiredViewAsType(source, R.id.tv_tab_coin_income, "field 'tv_Income'", TextView.class);
    // The underline views are looked up as plain Views, with no type check or cast.
    target.line_Income = finder.findRequiredView(source, R.id.line_tab_coin_income, "field 'line_Income'");
    target.tv_Expenditure = finder.findRequiredViewAsType(source, R.id.tv_tab_coin_expenditure, "field 'tv_Expenditure'", TextView.class);
    target.line_Expenditure = finder.findRequiredView(source, R.id.line_tab_coin_expenditure, "field 'line_Expenditure'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.tv_FreeCoin = finder.findRequiredViewAsType(source, R.id.free_coin, "field 'tv_FreeCoin'", TextView.class);
    target.tv_Coin = finder.findRequiredViewAsType(source, R.id.coin, "field 'tv_Coin'", TextView.class);
    target.tv_TotalCoin = finder.findRequiredViewAsType(source, R.id.total_coin, "field 'tv_TotalCoin'", TextView.class);
    // Both tabs call the same onClick and pass the clicked view, which is how target tells
    // expenditure from income.
    view = finder.findRequiredView(source, R.id.rl_tab_coin_expenditure, "method 'onClick'");
    view2131690158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same routing applies to the income tab; debouncing keeps quick repeat taps from firing
    // twice.
    view = finder.findRequiredView(source, R.id.rl_tab_coin_income, "method 'onClick'");
    view2131690161 = view;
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
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Income = null;
    target.line_Income = null;
    target.tv_Expenditure = null;
    target.line_Expenditure = null;
    target.mViewPager = null;
    target.tv_FreeCoin = null;
    target.tv_Coin = null;
    target.tv_TotalCoin = null;

    // Taking the listeners off releases their references to target, and then the stored views are
    // dropped.
    view2131690158.setOnClickListener(null);
    view2131690158 = null;
    view2131690161.setOnClickListener(null);
    view2131690161 = null;

    this.target = null;
  }
}
