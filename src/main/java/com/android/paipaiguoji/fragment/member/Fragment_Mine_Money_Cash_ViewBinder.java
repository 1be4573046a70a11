/*
 * A ButterKnife ViewBinder: bind returns a new Fragment_Mine_Money_Cash_ViewBinding that binds the
 * target's views from source through finder.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_Cash_ViewBinder implements ViewBinder<Fragment_Mine_Money_Cash> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Mine_Money_Cash target, Object source) {
        return new Fragment_Mine_Money_Cash_ViewBinding<>(target, finder, source);
    }
}
