/*
 * Creates the ViewBinding that binds the comment fragment's views and click handler to a source;
 * this is ButterKnife's ViewBinder for that fragment.
 */
package com.android.paipaiguoji.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinder implements ViewBinder<Fragment_Detail_DirectBuy_GoodsDetail_Comment> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Detail_DirectBuy_GoodsDetail_Comment target, Object source) {
        return new Fragment_Detail_DirectBuy_GoodsDetail_Comment_ViewBinding<>(target, finder, source);
    }
}
