/*
 * Counts down from setTime's seconds by reposting the tick runnable on the view's handler once a
 * second. Each tick shows HH:MM:SS, then decrements, and it stops posting once it reaches zero.
 */
package com.android.paipaiguoji.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 团详情的剩余时间（ll_tuan_detail_time_time）
 * setTime: 剩余秒数, 每秒减一, 显示为 时:分:秒
 * stop: 停止计时
 */
public class CountDownTimerView extends LinearLayout {
    private final TextView time;
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (seconds > 0) {
                seconds--;
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        time = new TextView(context);
        addView(time);
    }

    public void setTime(long seconds) {
        // Removing the pending tick first stops two countdowns running at once when setTime is
        // called again.
        removeCallbacks(tick);
        this.seconds = Math.max(seconds, 0);
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void show() {
        // Example: 3725 seconds shows 01:02:05; hours are not capped at 24.
        time.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
