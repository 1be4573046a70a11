/*
 * Creates a BuyTicketActivity_ViewBinding for each bind of BuyTicketActivity; its unbind()
 * reverses that binding.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyTicketActivity_ViewBinder implements ViewBinder<BuyTicketActivity> {
  @Override public Unbinder bind(Finder finder, BuyTicketActivity target, Object source) {
    return new BuyTicketActivity_ViewBinding<>(target, finder, source);
  }
}
