/*
 * Fills voucher rows and switches their look on the is_expire flag. When it is 1, the title is
 * black and only the go-to-use control shows. Any other value greys the title, shows the detail
 * and status views, and picks a status image based on used_time. Title, summary and the start and
 * end times are set for every row in either state.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.member.MerVoucherListData;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 描述：会员中心-商户优惠券
 */
public class ListMineMerVoucherAdapt extends BaseQuickAdapter<MerVoucherListData.ListBean, BaseViewHolder> {
    public ListMineMerVoucherAdapt(int layoutResId, ArrayList<MerVoucherListData.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MerVoucherListData.ListBean mainlistdata) {
        ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.voucher_img));
        // Each branch sets all three visibilities, so a recycled row never keeps views from the
        // other state.
        if (mainlistdata.getIs_expire() == 1) {
            holder.setTextColor(R.id.voucher_title, mContext.getResources().getColor(R.color.black));
            holder.setVisible(R.id.voucher_gotouser, true);
            holder.setVisible(R.id.voucher_detail, false);
            holder.setVisible(R.id.voucher_status, false);
        } else {
            holder.setTextColor(R.id.voucher_title, mContext.getResources().getColor(R.color.gray_text_color));
            holder.setVisible(R.id.voucher_gotouser, false);
            holder.setVisible(R.id.voucher_detail, true);
            holder.setVisible(R.id.voucher_status, true);
            // A used_time of exactly "0" selects voucher_overdate and any other string selects
            // voucher_overused; calling equals on it means used_time must not be null here.
            if (mainlistdata.getUsed_time().equals("0")){
                holder.setBackgroundRes(R.id.voucher_status_iv, R.mipmap.voucher_overdate);
            }else {
                holder.setBackgroundRes(R.id.voucher_status_iv, R.mipmap.voucher_overused);
            }
        }

        // The title colour was chosen above; its text is set here for both states.
        holder.setText(R.id.voucher_title, mainlistdata.getTitle());
        holder.setText(R.id.voucher_summary, mainlistdata.getSummary());
        holder.setText(R.id.start_time, mainlistdata.getStart_time());
        holder.setText(R.id.end_time, mainlistdata.getEnd_time());

    }
}
