/*
 * Adapts ButterKnife's ViewBinder for FindPwActivity by creating a FindPwActivity_ViewBinding from
 * target, finder and source.
 */
package com.android.paipaiguoji.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindPwActivity_ViewBinder implements ViewBinder<FindPwActivity> {
    @Override
    public Unbinder bind(Finder finder, FindPwActivity target, Object source) {
        return new FindPwActivity_ViewBinding<>(target, finder, source);
    }
}
