/*
 * Adapts ButterKnife's ViewBinder for FindItemDetailActivity: bind hands target, finder and source
 * to a new FindItemDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindItemDetailActivity_ViewBinder implements ViewBinder<FindItemDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, FindItemDetailActivity target, Object source) {
        return new FindItemDetailActivity_ViewBinding<>(target, finder, source);
    }
}
