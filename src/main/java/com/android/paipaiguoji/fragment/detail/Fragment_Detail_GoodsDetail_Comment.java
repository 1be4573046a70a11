/*
 * Opens the same comment list as its parent under another class name; its own factory stores the
 * id under the parent's argument key.
 */
package com.android.paipaiguoji.fragment.detail;

import android.os.Bundle;

/**
 * 用户评价：与商品评价是同一个评价列表，BaseObject 以这个名字打开它
 */
public class Fragment_Detail_GoodsDetail_Comment extends Fragment_Detail_DirectBuy_GoodsDetail_Comment {

    public static Fragment_Detail_GoodsDetail_Comment newInstance(String need_id) {
        Fragment_Detail_GoodsDetail_Comment fragment = new Fragment_Detail_GoodsDetail_Comment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }
}
