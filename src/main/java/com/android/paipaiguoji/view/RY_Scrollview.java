/*
 * A plain ScrollView subclass with only the layout-inflation constructor, adding no behaviour of
 * its own.
 */
package com.android.paipaiguoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的 ScrollView
 */
public class RY_Scrollview extends ScrollView {

    public RY_Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
