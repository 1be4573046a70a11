/*
 * List adapter for direct-buy goods. Each row shows one entry's image, points, price and name.
 * Tapping either the row's frame or its buy area opens DirectBuyGoodsDetailActivity for that
 * entry's id. Views are inflated once per new row and cached in a ViewHolder on the view's tag.
 * Reused rows get their texts and both click listeners replaced for the new position.
 */
package com.android.paipaiguoji.adapt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.model.group.DirectBuyGoodsList;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.List;

public class GridMainMarketAdapt extends BaseAdapter {
    private List<DirectBuyGoodsList.ListBean> listdata;
    // 上下文
    private Context content;
    private LayoutInflater Inflater;

    public GridMainMarketAdapt(Context content,
                               List<DirectBuyGoodsList.ListBean> listdata) {
        super();
        this.listdata = listdata;
        this.content = content;
        Inflater = LayoutInflater.from(content);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows instead of an exception.
        return listdata == null ? 0 : listdata.size();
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
        // For a reused row this new holder is dropped in favour of the one from the tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = Inflater.inflate(R.layout.item_list_directbuy, null);
            holder.goods_list_item_image = (ImageView) convertView
                    .findViewById(R.id.goods_list_item_image);
            holder.goods_list_item_score = (TextView) convertView
                    .findViewById(R.id.goods_list_item_score);
            holder.goods_list_item_money = (TextView) convertView
                    .findViewById(R.id.goods_list_item_money);
            holder.goods_list_item_title = (TextView) convertView
                    .findViewById(R.id.goods_list_item_title);
            holder.goods_list_item_buy = (LinearLayout) convertView
                    .findViewById(R.id.goods_list_item_buy);
            holder.directbuy_ll = (FrameLayout) convertView
                    .findViewById(R.id.directbuy_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // data is final so the listeners below can capture it; because both listeners are set
        // again on every bind, a recycled row opens the entry it currently shows.
        final DirectBuyGoodsList.ListBean data = listdata.get(position);
        ObjectUtils.photo2(content, data.getThumb(), holder.goods_list_item_image);
        // Points get a fixed suffix, so 200 shows 200积分; the price gets a ¥ prefix, so 99 shows
        // ¥99.
        holder.goods_list_item_score.setText(data.getScore() + "积分");
        holder.goods_list_item_money.setText("¥" + data.getPrice());
        holder.goods_list_item_title.setText(data.getName());
        // Both click targets send the entry's id under the same detailid extra key, so either one
        // leads to the same screen.
        holder.directbuy_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(content, DirectBuyGoodsDetailActivity.class);
                intent.putExtra("detailid", data.getId());
                content.startActivity(intent);
            }
        });
        holder.goods_list_item_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(content, DirectBuyGoodsDetailActivity.class);
                intent.putExtra("detailid", data.getId());
                content.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's image, three texts, buy area and outer frame between binds.
     */
    static class ViewHolder {
        ImageView goods_list_item_image;
        TextView goods_list_item_score;
        TextView goods_list_item_money;
        TextView goods_list_item_title;
        LinearLayout goods_list_item_buy;
        FrameLayout directbuy_ll;
    }
}
