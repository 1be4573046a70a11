/*
 * Binds each of the user's team-purchase records into one list row. It fills the name, the team
 * size with a "人团" suffix, the status text and the price with a "￥" prefix, and loads the
 * thumbnail. It then picks which of four action buttons to show from the status code and the issue
 * flag. All four buttons are registered as child-click targets, so the host handles their taps
 * through the adapter's child-click listener.
 */
package com.android.paipaiguoji.adapt;

import android.widget.ImageView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.member.TeamListData;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows hold TeamListData.MineTuanData.MineTuandata records; the layout and the initial list are
 * supplied by the caller.
 */
public class listMineTeamAdapt extends BaseQuickAdapter<TeamListData.MineTuanData.MineTuandata, BaseViewHolder> {

    public listMineTeamAdapt(int layoutResId, List<TeamListData.MineTuanData.MineTuandata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListData.MineTuanData.MineTuandata item) {
        helper.setText(R.id.item_list_mine_tuan_title, item.getName())
                .setText(R.id.item_list_mine_tuan_tuanshu, item.getTeam_num() + "人团")
                .setText(R.id.item_list_mine_tuan_tuanzhuangtai, item.getStatus_name())
                .setText(R.id.item_list_mine_tuan_totalmoney, "￥" + item.getSell_price());
        ObjectUtils.photo(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_list_mine_tuan_img));
        // Every branch sets all four buttons explicitly because rows are recycled, so a button
        // left untouched would keep its visibility from the record shown there before. Java's
        // switch on a String throws NullPointerException if getStatus_common() returns null.
        switch (item.getStatus_common()) {
            // Status "1" is the only case that shows the invite button; the update button can
            // appear only here.
            case "1":
                // When issued, the row shows order detail plus invite; otherwise it shows invite
                // plus update, and both detail buttons stay hidden.
                if (item.isIssue()) {
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_invaite, true);
                    helper.setVisible(R.id.item_list_mine_tuan_update, false);
                } else {
                    helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, false);
                    helper.setVisible(R.id.item_list_mine_tuan_invaite, true);
                    helper.setVisible(R.id.item_list_mine_tuan_update, true);
                }
                break;
            // Statuses "2", "10" and any other value all give the same layout: both detail buttons
            // shown, invite and update hidden.
            case "2":
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite, false);
                helper.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
            case "10":
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite, false);
                helper.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
            default:
                helper.setVisible(R.id.item_list_mine_tuan_dingdangdetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_pintuandetail, true);
                helper.setVisible(R.id.item_list_mine_tuan_invaite, false);
                helper.setVisible(R.id.item_list_mine_tuan_update, false);
                break;
        }
        // Listeners are added whatever the visibility chosen above, so the host's click handler
        // must cope with any of these four ids.
        helper.addOnClickListener(R.id.item_list_mine_tuan_invaite);
        helper.addOnClickListener(R.id.item_list_mine_tuan_update);
        helper.addOnClickListener(R.id.item_list_mine_tuan_dingdangdetail);
        helper.addOnClickListener(R.id.item_list_mine_tuan_pintuandetail);

    }

}
