/*
 * Grid adapter for the recommended goods on a direct-buy detail page, showing the image, the name,
 * the team price and the original price struck through. getView inflates its own card layout only
 * for new cells and keeps the child views in a ViewHolder on the view's tag. Reused cells are
 * refilled from the entry at the given position.
 */
package com.android.paipaiguoji.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.detail.DirectBuyGoodsDetail;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.List;

public class GridDirectBuyGoodsDetaillikeAdapt extends BaseAdapter {

	private List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata;
	// 上下文
	private Context content;
	private LayoutInflater Inflater;

	public GridDirectBuyGoodsDetaillikeAdapt(Context content,
			List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata) {
		super();
		this.listdata = listdata;
		this.content = content;
		Inflater = LayoutInflater.from(content);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of failing.
		return listdata == null?0:listdata.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made each call, but it is swapped for the tagged one when convertView is
		// reused.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = Inflater.inflate(R.layout.item_grid_directbuy_goodsdetail_like, null);
			holder.item_grid_detail_like_img = (ImageView) convertView
					.findViewById(R.id.item_grid_detail_like_img);
			holder.item_grid_detail_like_title= (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_title);
			holder.item_grid_detail_like_number_after = (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_number_after);
			holder.item_grid_detail_like_number_before = (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_number_before);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The strike-through and anti-alias flags replace the paint's flags on each bind, so
		// reused cells keep the struck-out look.
		holder.item_grid_detail_like_number_before.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		DirectBuyGoodsDetail.DataBean.TjListBean mainlistdata = listdata.get(position);
		holder.item_grid_detail_like_title.setText(mainlistdata.getName());
		// The image comes from img_cover, and both prices get a ￥ prefix, so 59 shows as ￥59.
		ObjectUtils.photo2(content, mainlistdata.getImg_cover(),holder.item_grid_detail_like_img);
		holder.item_grid_detail_like_number_after.setText("￥"+mainlistdata.getTeam_price());
		holder.item_grid_detail_like_number_before.setText("￥"+mainlistdata.getPrice());
		return convertView;
	}

	/**
	 * Holds the four child views found at inflation so reuse skips lookups.
	 */
	static class ViewHolder {
		ImageView item_grid_detail_like_img;
		TextView item_grid_detail_like_title;
		TextView item_grid_detail_like_number_after;
		TextView item_grid_detail_like_number_before;

	}
}
