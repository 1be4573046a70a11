/*
 * Shows one group-buy team, fetched by the id passed as an argument, together with a grid of other
 * goods. initData starts two independent requests. GetDetail stores the shared detail field and
 * redraws the screen through initUI, and GetDataListData refills listdata for the goods grid. Most
 * click actions read detail, so they do nothing until a detail response succeeds. A successful
 * join request fetches the detail again, so initUI may run several times and resets each section
 * it draws. The countdown is stopped and the image indicator hidden when the view is destroyed,
 * and the indicator is also hidden when the fragment becomes invisible.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.adapt.GridDetaillikeAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.group.MainList;
import com.android.paipaiguoji.model.group.MainListCallback;
import com.android.paipaiguoji.model.member.TeamDetailData;
import com.android.paipaiguoji.model.member.TeamDetailDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.CountDownTimerView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 团详情: 商品、参团成员、剩余时间, 按拼团状态显示邀请/参团/重新开团/查看订单
 */
public class Fragment_Mine_TeamDetail extends BaseLazyFragment {
    /**
     * Argument key under which newInstance stores the team id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.top)
    View top;
    @BindView(R.id.ll_tuan_goods_stuats)
    ImageView llTuanGoodsStuats;
    @BindView(R.id.ll_tuan_goods_title)
    TextView llTuanGoodsTitle;
    @BindView(R.id.ll_tuan_goods_price_before)
    TextView llTuanGoodsPriceBefore;
    @BindView(R.id.ll_tuan_goods_tip)
    TextView llTuanGoodsTip;
    @BindView(R.id.ll_tuan_goods_price_after)
    TextView llTuanGoodsPriceAfter;
    @BindView(R.id.ll_tuan_goods_img)
    ImageView llTuanGoodsImg;
    @BindView(R.id.ll_tuan_goods_ll)
    RelativeLayout llTuanGoodsLl;
    @BindView(R.id.ll_tuan_detail_num)
    TextView llTuanDetailNum;
    @BindView(R.id.ll_tuan_detail_grid_avatar)
    MyGridView llTuanDetailGridAvatar;
    @BindView(R.id.ll_tuan_detail_msg)
    TextView llTuanDetailMsg;
    @BindView(R.id.ll_tuan_detail_time_finish)
    TextView llTuanDetailTimeFinish;
    @BindView(R.id.ll_tuan_detail_time_time)
    CountDownTimerView llTuanDetailTimeTime;
    @BindView(R.id.ll_tuan_detail_time_ll)
    LinearLayout llTuanDetailTimeLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_tv)
    TextView llTuanDetailInfoIsopenTv;
    @BindView(R.id.ll_tuan_detail_info_isopen_ll)
    LinearLayout llTuanDetailInfoIsopenLl;
    @BindView(R.id.ll_tuan_detail_info_isopen_listview)
    NestFullListView llTuanDetailInfoIsopenListview;
    @BindView(R.id.ll_tuan_bottom_common_invite_tv)
    TextView llTuanBottomCommonInviteTv;
    @BindView(R.id.ll_tuan_bottom_common_invite)
    LinearLayout llTuanBottomCommonInvite;
    @BindView(R.id.ll_tuan_bottom_common_can)
    LinearLayout llTuanBottomCommonCan;
    @BindView(R.id.ll_tuan_bottom_fail_kai)
    LinearLayout llTuanBottomFailKai;
    @BindView(R.id.ll_tuan_bottom_succed_order)
    LinearLayout llTuanBottomSuccedOrder;
    @BindView(R.id.ll_liucheng)
    LinearLayout llLiucheng;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_tuan_detail_jieti_num)
    TextView llTuanDetailJietiNum;
    @BindView(R.id.team_max)
    TextView teamMax;
    @BindView(R.id.main_top_right)
    ImageView main_top_right;
    @BindView(R.id.team_seekbar)
    SeekBar teamSeekbar;
    @BindView(R.id.ll_tuan_detail_grid_jieti)
    MyGridView llTuanDetailGridJieti;
    @BindView(R.id.ll_jieti)
    LinearLayout llJieti;

    //团id
    private String mParam1;
    private FragmentActivity mcontext;
    /**
     * Null until GetDetail succeeds; onClick returns early while it is null, and PostJoin relies
     * on that guard.
     */
    private TeamDetailData.DataBean detail;
    /**
     * The list likeAdapter was built with: it is cleared and refilled in place, never replaced, so
     * the adapter and the item click handler see the same rows.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    private GridDetaillikeAdapt likeAdapter;

    /**
     * The id goes into the arguments so onCreate can restore it into mParam1 when the framework
     * recreates the fragment.
     */
    public static Fragment_Mine_TeamDetail newInstance(String need_id) {
        Fragment_Mine_TeamDetail fragment = new Fragment_Mine_TeamDetail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_team_detail, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
        // Draws the market price struck through, with antialiasing, for the whole life of the
        // view.
        llTuanGoodsPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        indicator.autoScroll(getChildFragmentManager(), pager, 1);
        //阶梯团的进度条只显示人数, 不能拖动
        teamSeekbar.setEnabled(false);
        // The adapter gets the shared listdata once; later refreshes only mutate that list and
        // call notifyDataSetChanged.
        likeAdapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(likeAdapter);
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes listdata directly because the grid's adapter shows that
                // same list.
                ToGoods(listdata.get(position).getId());
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top view scrolls the page back to its start.
                scroll.smoothScrollTo(0, 0);
            }
        });
    }

    @Override
    protected void initData() {
        // The detail and the goods grid load in parallel; neither waits for the other.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetDetail();
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {
        // Hides the image indicator when the fragment becomes invisible, and initUI shows it again
        // after the next successful detail load.
        indicator.setVisible(false);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown and hides the indicator before the view is torn down.
        llTuanDetailTimeTime.stop();
        indicator.setVisible(false);
        super.onDestroyView();
    }

    @OnClick({R.id.ll_tuan_goods_ll, R.id.ll_tuan_detail_info_isopen_ll, R.id.ll_tuan_bottom_common_invite,
            R.id.ll_tuan_bottom_common_can, R.id.ll_tuan_bottom_fail_kai, R.id.ll_tuan_bottom_succed_order,
            R.id.main_top_right, R.id.main_top_back})
    public void onClick(View view) {
        // Back and the member-list toggle run before the null check on detail, so they work before
        // any detail has loaded.
        switch (view.getId()) {
            case R.id.main_top_back:
                mcontext.finish();
                break;
            case R.id.ll_tuan_detail_info_isopen_ll:
                //展开/收起参团记录
                boolean open = llTuanDetailInfoIsopenListview.getVisibility() != View.VISIBLE;
                // Toggles the member list: if it was showing it becomes GONE and the label returns
                // to show-all; otherwise it becomes visible and the label switches to collapse.
                llTuanDetailInfoIsopenListview.setVisibility(open ? View.VISIBLE : View.GONE);
                llTuanDetailInfoIsopenTv.setText(open ? "收起" : "查看全部");
                break;
        }
        // Every action below needs detail, so clicks before the first successful response end
        // here.
        if (detail == null) {
            return;
        }
        switch (view.getId()) {
            // The goods panel and the restart button both open the product page for the team's
            // goods_id.
            case R.id.ll_tuan_goods_ll:
            case R.id.ll_tuan_bottom_fail_kai:
                //重新开团: 回到商品页
                ToGoods(detail.getGoods_id());
                break;
            // The top-right icon and the invite button share the same share intent built from
            // detail.
            case R.id.main_top_right:
            case R.id.ll_tuan_bottom_common_invite:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                share.putExtra("show_type", 1);
                share.putExtra("share_title", detail.getName());
                share.putExtra("share_content", "还差" + detail.getNeed_num() + "人成团");
                share.putExtra("share_imgurl", detail.getThumb());
                share.putExtra("share_link", detail.getShare_url());
                startActivity(share);
                break;
            // Joining posts to the server and redraws only if the server accepts.
            case R.id.ll_tuan_bottom_common_can:
                PostJoin();
                break;
            // Opens BaseObject for the order, with type 1 and the order number as need_id.
            case R.id.ll_tuan_bottom_succed_order:
                Intent order = new Intent(mcontext, BaseObject.class);
                order.putExtra("title", "订单详情");
                order.putExtra("need_id", detail.getOrder_sn());
                order.putExtra("type", 1);
                startActivity(order);
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Retry repeats both requests, as initData does.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDetail();
        GetDataListData();
    }

    /**
     * Opens the direct-buy goods page for the given id, used by both the goods grid and the detail
     * buttons.
     */
    private void ToGoods(String goodsId) {
        Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", goodsId);
        startActivity(intent);
    }

    /**
     * mParam1 is concatenated into a string for the id query value. A successful response replaces
     * detail and redraws everything; any other response shows its message in the no-data panel.
     */
    private void GetDetail() {
        String address = "https://shop.example/api/team/detail";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + mParam1);
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new TeamDetailDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(TeamDetailData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 0 with data hides the no-data panel before redrawing, so a later success
                // clears an earlier error.
                if (response.getCode() == 0 && response.getData() != null) {
                    noData.setVisibility(View.GONE);
                    detail = response.getData();
                    initUI();
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                }
            }
        });
    }

    /**
     * Redraws the whole screen from detail, so it must run only after detail is set. Each section
     * sets every view it owns, so a second call after a join leaves no stale state.
     */
    private void initUI() {
        // Without images the indicator keeps whatever it showed before.
        if (detail.getImages() != null) {
            indicator.setViewPager(detail.getImages());
            indicator.setNotifyDataSetChanged();
            indicator.setVisible(true);
        }
        ObjectUtils.photo2(mcontext, detail.getThumb(), llTuanGoodsImg);
        llTuanGoodsTitle.setText(detail.getName());
        llTuanGoodsPriceAfter.setText("￥" + detail.getSell_price());
        llTuanGoodsPriceBefore.setText("￥" + detail.getMarket_price());
        llTuanGoodsTip.setText(detail.getTeam_num() + "人团");
        llTuanDetailNum.setText("已有" + detail.getJoin_num() + "人参团");

        // Status "1" shows the remaining count and a running countdown. Any other status shows a
        // stamp (the success image for "2", the fail image otherwise) and the finished label.
        String status = detail.getStatus_common();
        // Stopped on every redraw; only the status "1" branch sets a new time.
        llTuanDetailTimeTime.stop();
        if ("1".equals(status)) {
            llTuanGoodsStuats.setVisibility(View.GONE);
            llTuanDetailMsg.setText("还差" + detail.getNeed_num() + "人成团");
            llTuanDetailTimeLl.setVisibility(View.VISIBLE);
            llTuanDetailTimeFinish.setVisibility(View.GONE);
            llTuanDetailTimeTime.setTime(detail.getLeft_time());
        } else {
            llTuanGoodsStuats.setVisibility(View.VISIBLE);
            llTuanGoodsStuats.setImageResource("2".equals(status) ? R.mipmap.tuan_status_success : R.mipmap.tuan_status_fail);
            llTuanDetailMsg.setText(detail.getStatus_name());
            llTuanDetailTimeLl.setVisibility(View.GONE);
            llTuanDetailTimeFinish.setVisibility(View.VISIBLE);
        }

        //团员头像, 空位留给还差的人
        llTuanDetailGridAvatar.setAdapter(new AvatarAdapt(detail.getMembers(), toInt(detail.getTeam_num())));
        // The first member is labelled as the leader who opened the team and the rest as joiners.
        llTuanDetailInfoIsopenListview.setAdapter(new NestFullListViewAdapter<TeamDetailData.DataBean.MemberBean>(R.layout.item_list_tuan_member, detail.getMembers()) {
            @Override
            public void onBind(int pos, TeamDetailData.DataBean.MemberBean member, NestFullViewHolder holder) {
                // For position 0 the name gets the leader prefix and the time the opened suffix;
                // for every other position only the joined suffix is added.
                holder.setText(R.id.item_list_tuan_member_name, (pos == 0 ? "团长 " : "") + member.getNickname());
                holder.setText(R.id.item_list_tuan_member_time, member.getC_time() + (pos == 0 ? " 开团" : " 参团"));
            }
        });

        //阶梯团: 人数越多价格越低
        List<TeamDetailData.DataBean.LadderBean> ladder = detail.getLadder();
        // A non-empty ladder switches to the tiered view. The bar maximum is taken from the last
        // ladder entry. Example: ladder counts 3, 5 and 10 with join_num "4" give max 10, progress
        // 4, the label 10 people, and three grid cells for the tiers.
        if (ladder != null && ladder.size() > 0) {
            llJieti.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            // toInt turns a non-numeric count into 0, so a bad last entry gives a zero maximum
            // instead of a crash.
            int max = toInt(ladder.get(ladder.size() - 1).getNum());
            teamSeekbar.setMax(max);
            teamSeekbar.setProgress(toInt(detail.getJoin_num()));
            teamMax.setText(max + "人");
            llTuanDetailJietiNum.setText("已有" + detail.getJoin_num() + "人参团");
            // One cell per tier: the count followed by that tier's price.
            ArrayList<String> steps = new ArrayList<>();
            for (TeamDetailData.DataBean.LadderBean step : ladder) {
                steps.add(step.getNum() + "人团 ￥" + step.getPrice());
            }
            llTuanDetailGridJieti.setAdapter(new ArrayAdapter<>(mcontext, R.layout.item_grid_tuan_jieti, steps));
        } else {
            llJieti.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        }

        // All four bottom bars are hidden first, so exactly one is visible after the branch below.
        llTuanBottomCommonInvite.setVisibility(View.GONE);
        llTuanBottomCommonCan.setVisibility(View.GONE);
        llTuanBottomFailKai.setVisibility(View.GONE);
        llTuanBottomSuccedOrder.setVisibility(View.GONE);
        // Running and joined shows invite, and running and not joined shows join. Status "2" and
        // joined shows the order; every other combination, including "2" without joining, shows
        // restart.
        if ("1".equals(status)) {
            if (detail.isIs_join()) {
                llTuanBottomCommonInviteTv.setText("还差" + detail.getNeed_num() + "人，邀请好友参团");
                llTuanBottomCommonInvite.setVisibility(View.VISIBLE);
            } else {
                llTuanBottomCommonCan.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(status) && detail.isIs_join()) {
            llTuanBottomSuccedOrder.setVisibility(View.VISIBLE);
        } else {
            llTuanBottomFailKai.setVisibility(View.VISIBLE);
        }
        // Each redraw returns the page to the top.
        scroll.smoothScrollTo(0, 0);
    }

    /**
     * 参团
     */
    private void PostJoin() {
        // The early return skips the request when offline. detail is non-null here because only
        // onClick calls this after its null check.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://shop.example/api/team/join";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", detail.getId());
        HttpUtils.post(address, ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                ObjectUtils.toast(mcontext, response.getMsg());
                // Every response toasts its message; only code 0 fetches the detail again to
                // redraw, and 40001 hands off to ObjectUtils.reLogin.
                if (response.getCode() == 0) {
                    GetDetail();
                } else if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
            }
        });
    }

    /**
     * 猜你喜欢, 与订单详情同一个接口
     */
    private void GetDataListData() {
        // Asks for up to eight goods, sends no header, and ignores errors, which leaves the grid
        // as it was.
        String address = "http://api.shop.example/api/goods/lists?size=8";
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainList response, int id) {
                // Clears before adding, so a response without a list empties the grid.
                listdata.clear();
                if (response.getData() != null && response.getData().getList() != null) {
                    listdata.addAll(response.getData().getList());
                }
                likeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Parses a count; null or non-numeric text gives 0, for example "5" gives 5 and "abc" gives 0.
     */
    private int toInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Avatar grid with one cell per team slot: the count is the larger of the team size and the
     * number of members. For example, a team size of 5 with 2 members gives 5 cells, 2 photos and
     * 3 default images.
     */
    private class AvatarAdapt extends BaseAdapter {
        private List<TeamDetailData.DataBean.MemberBean> members;
        private int count;

        AvatarAdapt(List<TeamDetailData.DataBean.MemberBean> members, int team_num) {
            // A null member list is treated as empty, so the grid still shows team_num placeholder
            // cells.
            this.members = members == null ? new ArrayList<TeamDetailData.DataBean.MemberBean>() : members;
            this.count = Math.max(team_num, this.members.size());
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Empty slots have no member and return null.
            return position < members.size() ? members.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when one is offered; only the image is reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_grid_tuan_avatar, parent, false);
            }
            ImageView avatar = (ImageView) convertView.findViewById(R.id.item_grid_tuan_avatar);
            // Member slots load the member's photo as a circle, and the remaining slots show the
            // default avatar.
            if (position < members.size()) {
                ObjectUtils.photoCircle(mcontext, members.get(position).getPhoto(), avatar);
            } else {
                avatar.setImageResource(R.mipmap.avater);
            }
            return convertView;
        }
    }
}
