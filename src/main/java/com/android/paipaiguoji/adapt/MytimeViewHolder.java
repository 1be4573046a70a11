/*
 * Gives typed access to the views of one auction list row. Each getter resolves its id through
 * BaseViewHolder.getView, and item_fl_ry_fragment3 is looked up once in the constructor.
 * setTime_position records the adapter position when the holder is stored, so later updates can
 * address the row.
 */
package com.android.paipaiguoji.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 竞拍列表（item_ry_fragment3）的 ViewHolder：列表按竞拍 id 保存它，推送到来时直接更新这一行
 */
public class MytimeViewHolder extends BaseViewHolder {
    public View item_fl_ry_fragment3;
    /**
     * The adapter position of the row when it was stored.
     */
    private int time_position;

    public MytimeViewHolder(View view) {
        super(view);
        // Looked up once here and held directly, unlike the getters below, which go through
        // getView each call.
        item_fl_ry_fragment3 = view.findViewById(R.id.item_fl_ry_fragment3);
    }

    /**
     * The caller has to refresh this whenever the holder is stored again for a different row.
     * Otherwise it keeps the earlier position.
     */
    public void setTime_position(int time_position) {
        this.time_position = time_position;
    }

    /**
     * getView is generic, so the cast to the declared return type happens here. A layout whose
     * view under this id is not a TextView throws ClassCastException when the getter is called.
     */
    public TextView getRightnow_openteam() {
        return getView(R.id.rightnow_openteam);
    }

    public TextView getItem_rightnow_price() {
        return getView(R.id.item_rightnow_price);
    }

    public TextView getItem_rightnow_price88() {
        return getView(R.id.item_rightnow_price88);
    }

    public TextView getItem_rightnow_default() {
        return getView(R.id.item_rightnow_default);
    }

    public TextView getItem_lastperiod_person() {
        return getView(R.id.item_lastperiod_person);
    }

    public View getItem_lastperiod_failed() {
        return getView(R.id.item_lastperiod_failed);
    }

    public View getItem_lastperiod_ll() {
        return getView(R.id.item_lastperiod_ll);
    }

    public View getItem_aishang_time() {
        return getView(R.id.item_aishang_time);
    }

    public View getItem_aishang_time_one() {
        return getView(R.id.item_aishang_time_one);
    }

    public ImageView getItem_grid_aishang_img() {
        return getView(R.id.item_grid_aishang_img);
    }

    public TextView getItem_grid_detail_like_title() {
        return getView(R.id.item_grid_detail_like_title);
    }

    public TextView getKill_day_one() {
        return getView(R.id.kill_day_one);
    }

    public TextView getKill_hours_one() {
        return getView(R.id.kill_hours_one);
    }

    public TextView getKill_minute_one() {
        return getView(R.id.kill_minute_one);
    }

    public TextView getKill_minute() {
        return getView(R.id.kill_minute);
    }

    public TextView getKill_second() {
        return getView(R.id.kill_second);
    }

    public TextView getKill_millsecond() {
        return getView(R.id.kill_millsecond);
    }
}
