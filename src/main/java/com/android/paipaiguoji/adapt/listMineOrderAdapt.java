/*
 * Binds two kinds of rows in the member's auction list. Rows of item type 3 are live auctions,
 * whose price and leading bidder come from the pushed update map when it has an entry. The other
 * rows are auction orders, where order_code picks the status text and an action. The caller feeds
 * shared state through the setters: mid decides whose orders get the action button. A new bid is
 * shown by putting it in the update map, calling setCurrentId, then calling
 * notifyUsernameDataAndRemove.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.auction.AuctionOrderListData;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 我的竞拍：竞拍中的拍品（websocket 推送，item type 3）与竞拍订单
 * 竞拍中：当前价与最新出价人（updateBean），继续竞拍 go_on_auctioning_ll
 * 订单：按 order_code 显示状态，自己的订单显示操作 waiting_topay_tv（1 去付款，2 查看订单，4 确认收货，5 去晒单）
 */
public class listMineOrderAdapt extends BaseQuickAdapter<AuctionOrderListData.DataBean.ListBean, BaseViewHolder> {
    /**
     * Item type of the rows built from the live auctions.
     */
    private static final int TYPE_AUCTIONING = 3;
    /**
     * The member logged in, as text ("0" when logged out).
     */
    private String mid;
    /**
     * The list's type: "0" all, "100" live auctions, or the order type sent to the server.
     */
    private String statusId;
    /**
     * Latest bidder and price of each live auction, by auction id.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * The live auction that the last bid was on.
     */
    private String currentId;

    public listMineOrderAdapt(int layoutResId, List<AuctionOrderListData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Keeps the caller's map itself, so entries the caller adds later are read on the next bind of
     * that row.
     */
    public void setUpdateBean(HashMap<String, UpdateAuctionBean> updateBean) {
        this.updateBean = updateBean;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    /**
     * 刷新有新出价的那一行（currentId），然后清除 currentId
     */
    public void notifyUsernameDataAndRemove() {
        // Scans the rows in order by auction id and redraws only the first match; with currentId
        // null, no row matches.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId().equals(currentId)) {
                notifyItemChanged(i);
                break;
            }
        }
        // Cleared so that a repeat call without a fresh setCurrentId redraws nothing.
        currentId = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionOrderListData.DataBean.ListBean item) {
        ObjectUtils.photo(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_order_img));
        helper.setText(R.id.item_list_mine_order_title, item.getTitle());
        if (item.getItemType() == TYPE_AUCTIONING) {
            String username = item.getUsername();
            String price = item.getPrice();
            UpdateAuctionBean update = updateBean.get(item.getId());
            // A pushed update replaces the row's own values only when it carries a username. With
            // item price "100" and an update of 120 by abc, the row reads 当前价￥120 and ID: abc.
            if (update != null && update.getUsername() != null) {
                username = update.getUsername();
                price = "" + update.getPrice();
            }
            helper.setText(R.id.item_list_mine_order_price, "当前价￥" + price);
            helper.setText(R.id.item_list_mine_order_status, username == null || username.equals("") ? "竞拍中" : "ID: " + username);
            // Both panels are set in both branches because a recycled holder keeps whatever the
            // previous row left visible.
            helper.setVisible(R.id.go_on_auctioning_ll, true);
            helper.setVisible(R.id.waiting_topay_tv, false);
        } else {
            String status = "";
            String action = null;
            // Codes outside 1, 2, 4 and 5, such as 3, leave the status blank and the action null,
            // which hides the button.
            switch (item.getOrder_code()) {
                case 1:
                    status = "待付款";
                    action = "去付款";
                    break;
                case 2:
                    status = "待发货";
                    action = "查看订单";
                    break;
                case 4:
                    status = "待收货";
                    action = "确认收货";
                    break;
                case 5:
                    status = "已收货";
                    action = "去晒单";
                    break;
                default:
                    break;
            }
            helper.setText(R.id.item_list_mine_order_price, "成交价￥" + item.getPrice());
            helper.setText(R.id.item_list_mine_order_status, status);
            helper.setVisible(R.id.go_on_auctioning_ll, false);
            // The actions are the winner's only.
            helper.setVisible(R.id.waiting_topay_tv, action != null && item.getMid() != null && item.getMid().equals(mid));
            // When the action is null, the hidden button keeps its old text.
            if (action != null) {
                helper.setText(R.id.waiting_topay_tv, action);
            }
        }
        // Listeners go on both views for every row, and their clicks arrive through the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.waiting_topay_tv);
        helper.addOnClickListener(R.id.go_on_auctioning_ll);
    }
}
