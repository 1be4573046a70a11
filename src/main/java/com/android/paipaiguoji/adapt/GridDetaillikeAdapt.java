/*
 * Grid adapter for group-buy product cards showing the image, the name, the team price, the
 * original price struck through, and the number of people already joined. getView inflates a card
 * only for a new cell and caches its child views in a ViewHolder stored as the view's tag. On
 * reuse it takes the holder back from the tag and refills it from the list entry at the given
 * position. The adapter keeps a reference to the caller's list rather than a copy.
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
import com.android.paipaiguoji.model.group.MainList;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.ArrayList;

public class GridDetaillikeAdapt extends BaseAdapter {

	private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
	// 上下文
	private Context content;
	private LayoutInflater Inflater;

	public GridDetaillikeAdapt(Context content,
			ArrayList<MainList.MainListdata.Mainlistdata> listdata) {
		super();
		this.listdata = listdata;
		this.content = content;
		Inflater = LayoutInflater.from(content);
	}

	@Override
	public int getCount() {
		// The list must not be null here; an empty list gives an empty grid.
		return listdata.size();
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
		// A fresh holder is built on every call, but for a reused view it is replaced by the one
		// from the tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = Inflater.inflate(R.layout.item_grid_detail_like, null);
			holder.item_grid_detail_like_img = (ImageView) convertView
					.findViewById(R.id.item_grid_detail_like_img);
			holder.item_grid_detail_like_title= (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_title);
			holder.item_grid_detail_like_number_after = (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_number_after);
			holder.item_grid_detail_like_number_before = (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_number_before);
			holder.item_grid_detail_like_tuanshu = (TextView) convertView
					.findViewById(R.id.item_grid_detail_like_tuanshu);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// setFlags replaces the paint's flags with strike-through plus anti-aliasing, and it runs
		// on every bind, not only at inflation.
		holder.item_grid_detail_like_number_before.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		MainList.MainListdata.Mainlistdata mainlistdata = listdata.get(position);
		holder.item_grid_detail_like_title.setText(mainlistdata.getName());
		ObjectUtils.photo2(content, mainlistdata.getThumb(),holder.item_grid_detail_like_img);
		// Prices get a yuan-sign prefix; a team price of 39.9, for example, shows as ￥39.9.
		holder.item_grid_detail_like_number_after.setText("￥"+mainlistdata.getTeam_price());
		holder.item_grid_detail_like_number_before.setText("￥"+mainlistdata.getPrice());
		// Puts the joined count inside a fixed phrase, so 12 becomes 已有12人参团.
		holder.item_grid_detail_like_tuanshu.setText("已有"+mainlistdata.getTeam_people_num()+"人参团");
		return convertView;
	}

	/**
	 * Caches the card's child views so reused cells skip repeated findViewById calls.
	 */
	static class ViewHolder {
		ImageView item_grid_detail_like_img;
		TextView item_grid_detail_like_title;
		TextView item_grid_detail_like_number_after;
		TextView item_grid_detail_like_number_before;
		TextView item_grid_detail_like_tuanshu;

	}
}
