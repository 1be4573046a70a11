/*
 * Wires Fragment4's views in one pass of the constructor: each id is looked up as a required view.
 * Views with fields are cast and stored on the fragment, and views with click handling also keep a
 * reference in a private field. unbind works the other way: it clears the fragment's fields,
 * removes each listener it kept, and finally drops the target, so it can run only once per
 * binding.
 */
package com.android.paipaiguoji.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds Fragment4's views by id and routes their clicks to Fragment4.onClick; unbind() reverses
 * every step. The click ids are the ones its @OnClick lists; values/public.xml pins them
 * to these names, so the view fields carry the same numbers.
 */
public class Fragment4_ViewBinding<T extends Fragment4> implements Unbinder {
  /**
   * The fragment being bound; it is set to null at the end of unbind, which is how a repeat unbind
   * is detected.
   */
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, because unbind needs it
   * to detach that listener.
   */
  private View view2131690093;

  private View view2131689985;

  private View view2131690076;

  private View view2131690082;

  private View view2131690092;

  private View view2131690095;

  private View view2131690097;

  private View view2131690099;

  private View view2131690101;

  private View view2131690110;

  private View view2131690717;

  private View view2131690105;

  private View view2131690084;

  private View view2131690055;

  private View view2131690106;

  private View view2131690109;

  private View view2131690103;

  private View view2131690107;

  private View view2131690108;

  private View view2131690104;

  private View view2131690086;

  private View view2131690064;

  private View view2131690090;

  /**
   * Lookups run in a fixed order. If the layout lacks one of these ids, findRequiredView throws,
   * the quoted description names the missing field or method, and the later bindings are never
   * made.
   */
  public Fragment4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local variable is reused for every view that needs both a cast and a listener.
    View view;
    // A view that is both a field and a click target is found once, cast to its field type, kept
    // in a private field, then given the listener.
    view = finder.findRequiredView(source, R.id.set_setting, "field 'set_setting' and method 'onClick'");
    target.set_setting = finder.castView(view, R.id.set_setting, "field 'set_setting'", ImageView.class);
    view2131690093 = view;
    // The debouncing listener lets one click through and ignores clicks that arrive before it has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same onClick, which has to tell the views apart by id.
        target.onClick(p0);
      }
    });
    // Field-only views are found and cast in one call and get no listener, so no reference to them
    // is kept here.
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    view2131689985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.money_auction = finder.findRequiredViewAsType(source, R.id.money_auction, "field 'money_auction'", TextView.class);
    target.money_sending = finder.findRequiredViewAsType(source, R.id.money_sending, "field 'money_sending'", TextView.class);
    target.free_sorce = finder.findRequiredViewAsType(source, R.id.free_sorce, "field 'free_sorce'", TextView.class);
    target.numAll = finder.findRequiredViewAsType(source, R.id.num_all, "field 'numAll'", TextView.class);
    target.num_Auctioning_now = finder.findRequiredViewAsType(source, R.id.num_auctioning_now, "field 'num_Auctioning_now'", TextView.class);
    target.num_Auctioning_mine = finder.findRequiredViewAsType(source, R.id.num_auctioning_mine, "field 'num_Auctioning_mine'", TextView.class);
    target.numWaiting_aucton = finder.findRequiredViewAsType(source, R.id.num_waiting_aucton, "field 'numWaiting_aucton'", TextView.class);
    target.numMine_obligation = finder.findRequiredViewAsType(source, R.id.num_mine_obligation, "field 'numMine_obligation'", TextView.class);
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    // If the layout holds a view of another type under one of these ids, the cast fails with this
    // field named in the message.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The exit button is bound both ways, like the settings icon and the avatar above.
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    view2131690076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Method-only views are not stored on the fragment, so this private field is their only
    // reference.
    view = finder.findRequiredView(source, R.id.mine_sign_in, "method 'onClick'");
    view2131690082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    view2131690092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "method 'onClick'");
    view2131690095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_group, "method 'onClick'");
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_collect, "method 'onClick'");
    view2131690099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
    view2131690101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rank, "method 'onClick'");
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry button of the network-error panel also routes to onClick, so Fragment4.onClick
    // must handle its id alongside the others.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131690717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_fans, "method 'onClick'");
    view2131690105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auction_all, "method 'onClick'");
    view2131690084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_auctioning_mine, "method 'onClick'");
    view2131690055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_waiting_aucton, "method 'onClick'");
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_obligation, "method 'onClick'");
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_invitation, "method 'onClick'");
    view2131690103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_share_bill, "method 'onClick'");
    view2131690107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_shopping_address, "method 'onClick'");
    view2131690108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_directbuy_order, "method 'onClick'");
    view2131690104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_verify, "method 'onClick'");
    view2131690086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_newer_guide, "method 'onClick'");
    view2131690064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; if an earlier one threw, none of the listeners after it were set.
    view = finder.findRequiredView(source, R.id.mine_service_centre, "method 'onClick'");
    view2131690090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local variable so the null check and the clearing below use one reference.
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null, the fragment must not touch its bound views until it is bound
    // again.
    target.set_setting = null;
    target.userName = null;
    target.userAvatar = null;
    // Only fields that live on the fragment are cleared here; method-only views were never stored
    // there.
    target.money_auction = null;
    target.money_sending = null;
    target.free_sorce = null;
    target.numAll = null;
    target.num_Auctioning_now = null;
    target.num_Auctioning_mine = null;
    target.numWaiting_aucton = null;
    target.numMine_obligation = null;
    target.num_msg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mineExit = null;

    // Removing each listener drops that view's path back to the fragment, and the private field is
    // nulled right after.
    view2131690093.setOnClickListener(null);
    view2131690093 = null;
    view2131689985.setOnClickListener(null);
    view2131689985 = null;
    view2131690076.setOnClickListener(null);
    view2131690076 = null;
    view2131690082.setOnClickListener(null);
    view2131690082 = null;
    view2131690092.setOnClickListener(null);
    view2131690092 = null;
    view2131690095.setOnClickListener(null);
    view2131690095 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690099.setOnClickListener(null);
    view2131690099 = null;
    view2131690101.setOnClickListener(null);
    view2131690101 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
    view2131690717.setOnClickListener(null);
    view2131690717 = null;
    view2131690105.setOnClickListener(null);
    view2131690105 = null;
    view2131690084.setOnClickListener(null);
    view2131690084 = null;
    view2131690055.setOnClickListener(null);
    view2131690055 = null;
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131690107.setOnClickListener(null);
    view2131690107 = null;
    view2131690108.setOnClickListener(null);
    view2131690108 = null;
    view2131690104.setOnClickListener(null);
    view2131690104 = null;
    view2131690086.setOnClickListener(null);
    view2131690086 = null;
    view2131690064.setOnClickListener(null);
    view2131690064 = null;
    // Every private view field set in the constructor has a matching pair of lines here, so a view
    // added on one side needs the other.
    view2131690090.setOnClickListener(null);
    view2131690090 = null;

    // After this, the binding holds no reference to the fragment or its views.
    this.target = null;
  }
}
