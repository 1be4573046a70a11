/*
 * Returns a new Fragment_Mine_TeamDetail_ViewBinding for the target fragment, the Finder and the
 * view source, and hands it back as the Unbinder that will later undo the binding.
 */
package com.android.paipaiguoji.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_TeamDetail_ViewBinder implements ViewBinder<Fragment_Mine_TeamDetail> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Mine_TeamDetail target, Object source) {
        return new Fragment_Mine_TeamDetail_ViewBinding<>(target, finder, source);
    }
}
