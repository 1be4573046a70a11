/*
 * Fills each brand-sale row with the category name, days left, discount level and image, and
 * forces the ll_dapai container visible on every bind.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.group.SortBrandData;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListSortBrandAdapt extends BaseQuickAdapter<SortBrandData.DataBean.ListBean, BaseViewHolder> {
	public MainListSortBrandAdapt(int layoutResId, List<SortBrandData.DataBean.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, SortBrandData.DataBean.ListBean listBean) {
		holder.setVisible(R.id.ll_dapai, true);
		holder.setText(R.id.item_list_sort_dapai_img_name, listBean.getCatname());
		// end_day goes inside a fixed phrase, so 3 shows 还剩3天; sale gets a 折起 suffix, so 5 shows
		// 5折起.
		holder.setText(R.id.item_list_sort_dapai_img_time, "还剩" + listBean.getEnd_day() + "天");
		holder.setText(R.id.item_list_sort_dapai_img_count, listBean.getSale() + "折起");
		// The image is loaded into the row's view through ObjectUtils.photo2 with the base
		// adapter's context.
		ObjectUtils.photo2(mContext, listBean.getThumb(), (ImageView) holder.getView(R.id.item_list_sort_dapai_img));
	}
}
