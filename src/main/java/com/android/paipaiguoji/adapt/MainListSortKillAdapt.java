/*
 * Binds each timed flash-sale row and picks the ended, running or upcoming layout by comparing the
 * entry's run_time with its start and end times. Start and end arrive as strings and are parsed to
 * int before the comparison, so non-numeric text or values outside int range throw. Only a running
 * row that is not sold out registers a child click on its buy area. BaseQuickAdapter delivers that
 * click to the adapter's child-click listener.
 */
package com.android.paipaiguoji.adapt;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.group.SortKillData;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：分类列表的限时秒杀的适配器
 */
public class MainListSortKillAdapt extends BaseQuickAdapter<SortKillData.SortXianshiData.ListBean, BaseViewHolder> {
	public MainListSortKillAdapt(int layoutResId, List<SortKillData.SortXianshiData.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SortKillData.SortXianshiData.ListBean listBean) {
		// 设置划线
		((TextView) helper.getView(R.id.item_list_sort_kill_before)).getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		ObjectUtils.photo2(mContext, listBean.getThumb(), (ImageView) helper.getView(R.id.item_list_sort_kill_img));
		// The span covers only index 0, the currency sign, and draws it at 13 dip (true selects
		// dip units) while the rest keeps the view's size, so ￥19.9 shows a smaller ￥.
		SpannableString msp = new SpannableString("￥" + listBean.getTeam_price());
		msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		helper.setText(R.id.item_list_sort_kill_title, listBean.getName());
		helper.setText(R.id.item_list_sort_kill_after, msp);
		helper.setText(R.id.item_list_sort_kill_before, "￥" + listBean.getPrice());
		int endtime = Integer.parseInt(listBean.getEnd_time());
		int starttime = Integer.parseInt(listBean.getStart_time());
		int run_time = listBean.getRun_time();
		// Ended: run_time is past the end, so start 100, end 200 and run 250 land here, and both
		// the time and the button text read 活动已结束.
		if (run_time > endtime && run_time > starttime) {// 当前时间在结束时间以后
			helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
			helper.setVisible(R.id.item_list_sort_kill_time, true);
			helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);
			helper.setText(R.id.item_list_sort_kill_time, "活动已结束");
			helper.setText(R.id.item_list_sort_kill_start_tv, "活动已结束");
			helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_gray_bg);
		} else if (run_time > starttime && run_time < endtime) {// 进行中
			helper.setVisible(R.id.item_list_sort_kill_start_ll, false);
			helper.setVisible(R.id.item_list_sort_kill_time, false);
			helper.setVisible(R.id.item_list_sort_kill_kai_ll, true);
			helper.setText(R.id.item_list_sort_kill_progress_tv, "已售：" + listBean.getScale() + "%");
			helper.setProgress(R.id.item_list_sort_kill_progress, listBean.getScale());
			// Exactly 100 counts as sold out, greys the button and registers no click on the buy
			// area.
			if (listBean.getScale() == 100) {
				helper.setText(R.id.item_list_sort_kill_kai, "已被抢完");
				helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_gray_bg);
			} else {
				helper.setText(R.id.item_list_sort_kill_kai, "立即抢购");
				helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_red_bg);
				helper.addOnClickListener(R.id.item_list_sort_kill_kai_ll);
			}
		} else if (run_time < starttime) {// 当前时间在开始时间以前
			helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
			helper.setVisible(R.id.item_list_sort_kill_time, true);
			helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);
			// Upcoming: the raw start_time string and a pattern are passed to
			// ObjectUtils.getStrTime, and the result gets the 开抢 suffix.
			String strStartTime = ObjectUtils.getStrTime(listBean.getStart_time(), "MM月dd日 HH:mm");
			helper.setText(R.id.item_list_sort_kill_time, strStartTime + "开抢");
			helper.setText(R.id.item_list_sort_kill_start_tv, "即将开始");
			helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_kill_bg);
		}
	}
}
