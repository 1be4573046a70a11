/*
 * Fills one row of the direct-buy order list. The first goods item supplies the image, name and
 * quantity, and the order supplies the amount and status text. status_id decides which action
 * buttons show, and taps on those buttons reach the adapter's item-child click listener.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.member.DirectBuyOrderList;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 直购订单：第一件商品、应付款与状态；按状态显示操作
 * 100 待付款：去付款 daifukuang_pay；102 已发货：查看物流 daishouhuo_wuliu、确认收货 daishouhuo_queren；110 去评价 daipinjia_pinjia
 */
public class listMineDirectBuyOrderAdapt extends BaseQuickAdapter<DirectBuyOrderList.DataBean.ListBean, BaseViewHolder> {

    public listMineDirectBuyOrderAdapt(int layoutResId, List<DirectBuyOrderList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectBuyOrderList.DataBean.ListBean item) {
        // Only the first goods item is shown, so each order needs at least one entry in
        // goods_item, or get(0) throws.
        DirectBuyOrderList.DataBean.ListBean.GoodsItemBean goods = item.getGoods_item().get(0);
        ObjectUtils.photo(mContext, goods.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_directbuy_order_img));
        // For example, a name of Tea with buy_num 2 reads as "Tea x2".
        helper.setText(R.id.item_list_mine_directbuy_order_title, goods.getGoods_name() + " x" + goods.getBuy_num());
        helper.setText(R.id.item_list_mine_directbuy_order_price, "¥" + item.getOrder_amount());
        helper.setText(R.id.item_list_mine_directbuy_order_status, item.getStatus_name());
        int status = item.getStatus_id();
        // Each button is set both ways on every bind because recycled rows keep the visibility of
        // the order they showed before. For a status such as 101, all four buttons end up hidden.
        helper.setVisible(R.id.daifukuang_pay, status == 100);
        helper.setVisible(R.id.daishouhuo_wuliu, status == 102);
        helper.setVisible(R.id.daishouhuo_queren, status == 102);
        helper.setVisible(R.id.daipinjia_pinjia, status == 110);
        // Listeners go on all four buttons whatever the status; only the buttons left visible can
        // be tapped.
        helper.addOnClickListener(R.id.daifukuang_pay);
        helper.addOnClickListener(R.id.daishouhuo_wuliu);
        helper.addOnClickListener(R.id.daishouhuo_queren);
        helper.addOnClickListener(R.id.daipinjia_pinjia);
    }
}
