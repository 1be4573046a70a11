package com.android.paipaiguoji.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 团详情的剩余时间（ll_tuan_detail_time_time）
 */
public class CountDownTimerView extends LinearLayout {

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
