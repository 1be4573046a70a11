/*
 * Creates a MainTab_ViewBinding for each bind of MainTab, passing on ButterKnife's finder and view
 * source.
 */
package com.android.paipaiguoji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTab_ViewBinder implements ViewBinder<MainTab> {
    @Override
    public Unbinder bind(Finder finder, MainTab target, Object source) {
        return new MainTab_ViewBinding<>(target, finder, source);
    }
}
