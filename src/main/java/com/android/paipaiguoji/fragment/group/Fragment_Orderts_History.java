/*
 * Lists share posts for one auction inside a page of GoodsDetailActivity's CustomViewpager, 10 per
 * request. SecurityInfoFragment must be called before initView, which registers the root view with
 * the pager for its position. initPrepare binds listdata to a NestFullListView and gives the host
 * a Handler; a what=1 message asks for page+1. Every request path, including offline and errors,
 * calls the host's notifyFinish. The page field moves forward only when a non-empty page arrives.
 */
package com.android.paipaiguoji.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.auction.Orderts_HistoryData;
import com.android.paipaiguoji.model.auction.Orderts_HistoryDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.CustomViewpager;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 竞拍详情下的“晒单”页：这场竞拍往期获得者的晒单，上拉加载更多
 */
public class Fragment_Orderts_History extends BaseLazyFragment {
    /**
     * Set only by SecurityInfoFragment; initView uses it without a null check.
     */
    private CustomViewpager viewpager;
    private int position;
    private String auction_id;
    private Context mcontext;//所在的 GoodsDetailActivity
    private NestFullListView page_list;
    private TextView page_nodata;
    /**
     * The NestFullListView adapter's own list, so changes appear only after page_list.updateUI.
     */
    private ArrayList<Orderts_HistoryData.ListBean> listdata = new ArrayList<>();
    /**
     * Highest page shown so far. It moves only when a reply has rows, so a failed or empty
     * load-more asks for the same next page again.
     */
    private int page = 1;

    /**
     * The fragment framework needs a public no-arg constructor; the pager, position and auction id
     * come through SecurityInfoFragment instead.
     */
    public Fragment_Orderts_History() {
    }

    /**
     * 详情页的翻页适配器创建本页时调用
     *
     * @param viewpager  本页所在的 ViewPager(按本页内容定高)
     * @param position   本页的位置
     * @param auction_id 竞拍 id
     */
    public void SecurityInfoFragment(CustomViewpager viewpager, int position, String auction_id) {
        this.viewpager = viewpager;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_detail_page_list, container, false);
        page_list = (NestFullListView) view.findViewById(R.id.page_list);
        page_nodata = (TextView) view.findViewById(R.id.page_nodata);
        page_nodata.setText("暂无晒单");
        // viewpager has to be set by SecurityInfoFragment first, or this call fails.
        viewpager.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initPrepare() {
        // Each post shows the avatar, the thumbnail, the user, c_time formatted as yyyy-MM-dd
        // HH:mm, the content and a period/price line. Example: period 12 and price 35.00 read 第12期
        // 成交价：¥35.00.
        page_list.setAdapter(new NestFullListViewAdapter<Orderts_HistoryData.ListBean>(R.layout.item_detail_share, listdata) {
            @Override
            public void onBind(int pos, Orderts_HistoryData.ListBean item, NestFullViewHolder holder) {
                ObjectUtils.photoCircle(mcontext, item.getPhoto(), (ImageView) holder.getView(R.id.share_photo));
                ObjectUtils.photo2(mcontext, item.getThumb(), (ImageView) holder.getView(R.id.share_thumb));
                holder.setText(R.id.share_username, item.getUsername());
                holder.setText(R.id.share_time, ObjectUtils.getStrTime(item.getC_time(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.share_content, item.getContent());
                holder.setText(R.id.share_period_price, "第" + item.getPeriod() + "期  成交价：¥" + item.getPrice());
            }
        });
        //详情页上拉时(what=1)加载下一页
        ((GoodsDetailActivity) mcontext).setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Asks for the next page without changing the field; the field only moves when
                    // that reply brings rows.
                    GetDataListData(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Always starts at page 1, which also clears whatever listdata held.
        GetDataListData(1);
    }

    @Override
    protected void onInvisible() {

    }

    private void GetDataListData(final int page) {
        // Offline still calls notifyFinish, as the error and reply paths do, so the host always
        // learns that this load is over.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            ((GoodsDetailActivity) mcontext).notifyFinish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", auction_id);
        map.put("page", "" + page);
        map.put("size", "10");
        HttpUtils.get("http://www.auction.example/api/auction/share_list", map, new Orderts_HistoryDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((GoodsDetailActivity) mcontext).notifyFinish();
            }

            @Override
            public void onResponse(Orderts_HistoryData response, int id) {
                ((GoodsDetailActivity) mcontext).notifyFinish();
                // Only code 0 with a list is merged; otherwise the server message is toasted and
                // listdata stays unchanged.
                if (response.getCode() == 0 && response.getList() != null) {
                    // Page 1 clears the list first so a reload does not duplicate posts.
                    if (page == 1) {
                        listdata.clear();
                    }
                    // Example: the field is 2 and a pull-up sends 3; with 4 rows, the field
                    // becomes 3 and the rows are appended; with 0 rows, it stays 2 and 没有更多了 is
                    // shown.
                    if (response.getList().size() > 0) {
                        Fragment_Orderts_History.this.page = page;
                        listdata.addAll(response.getList());
                    } else if (page > 1) {
                        ObjectUtils.toast(mcontext, "没有更多了");
                    }
                    page_list.updateUI();
                    // The empty text follows the whole list, not just this reply, so an empty
                    // later page keeps the earlier rows visible.
                    page_nodata.setVisibility(listdata.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }
}
