/*
 * Fills each comment row of a BaseQuickAdapter list with the reviewer's nickname, the time, the
 * comment text, a star rating and a circular avatar.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.detail.Pingjia;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListDetailCommentAdapt extends BaseQuickAdapter <Pingjia.PingjiaData.Pingjiadata, BaseViewHolder> {
    public ListDetailCommentAdapt(int layoutResId, List<Pingjia.PingjiaData.Pingjiadata> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, Pingjia.PingjiaData.Pingjiadata pingjiadata) {
        holder.setText(R.id.item_item_detail_comment_name,pingjiadata.getNickname());
        holder.setText(R.id.item_item_detail_comment_time,pingjiadata.getC_time());
        holder.setText(R.id.item_item_detail_comment_comment,pingjiadata.getContent());
        // The star value arrives as text and is parsed to an int, so "4" gives a rating of 4; text
        // that is not an integer makes parseInt throw NumberFormatException.
        holder.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(pingjiadata.getStar()));
        // mContext is the context held by the base adapter and is used here for image loading.
        ObjectUtils.photoCircle(mContext, pingjiadata.getAvatar(), (ImageView) holder.getView(R.id.item_item_detail_comment_img));
    }
}
