/*
 * Shows the shipping tracking for one order. The order number comes in through the fragment
 * arguments, initView inflates the layout and binds the views, initExpress attaches an adapter to
 * the tracking list, and GetLogisticList requests the data. The result lands in dataCallback,
 * which fills list_express, refreshes the list, and sets the courier name, phone and number texts.
 * Each outcome passes clickResetnetwork and progress to ObjectUtils.GetDataNet with its own code.
 * The retry button reruns the request.
 */
package com.android.paipaiguoji.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.detail.SearchLogisticsData;
import com.android.paipaiguoji.model.detail.SearchLogisticsDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Express extends BaseLazyFragment {

    private View view;
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    View top;
    @BindView(R.id.wuliu_list)
    NestFullListView wuliuList;
    /**
     * Backing list for the tracking adapter. Each entry is one tracking line.
     */
    private ArrayList<String> list_express = new ArrayList<>();

    private String order_sn;
    private LayoutInflater inflater;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    @BindView(R.id.wuliu_kuaidiname)
    TextView wuliu_kuaidiname;
    @BindView(R.id.wuliu_kuaidinumber)
    TextView wuliu_kuaidinumber;
    @BindView(R.id.wuliu_kuaidiphone)
    TextView wuliu_kuaidiphone;

    /**
     * The given string is stored under ARG_PARAM1 and read back in onCreate as order_sn.
     */
    public static Fragment_Mine_Express newInstance(String need_id) {
        Fragment_Mine_Express fragment = new Fragment_Mine_Express();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order_sn stays null and the request is sent with a null order_sn
        // value.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Uses scroll, top and wuliuList through initExpress, so it depends on initView having bound
     * them first.
     */
    @Override
    protected void initPrepare() {
        initExpress();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        GetLogisticList();
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_express, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 初始化物流详情
     */
    private void initExpress() {
        // Resets the scroll position and gives focus to the top view.
        scroll.smoothScrollTo(0, 0);
        top.setFocusable(true);
        top.setFocusableInTouchMode(true);
        top.requestFocus();
        // The adapter is given list_express itself. dataCallback adds to that list and then calls
        // updateUI to redraw the rows.
        wuliuList.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_express, list_express) {
            @Override
            public void onBind(int position, String testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_express_tv, testBean);
            }
        });
    }

    SearchLogisticsDataCallback dataCallback = new SearchLogisticsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(SearchLogisticsData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // When the response has no wuliu list, nothing on screen is updated, including the
            // courier fields below, although code 1 was already passed.
            if (response.getData().getWuliu() != null){
                for (int i = 0; i < response.getData().getWuliu().size(); i++) {
                    // Each row joins the time and the context with no separator, so time "10:00"
                    // and context "Shipped" become "10:00Shipped".
                    list_express.add( response.getData().getWuliu().get(i).getTime() + response.getData().getWuliu().get(i).getContext());
                }
                wuliuList.updateUI();
                // Each courier text is set only when its value is non-null, so a missing value
                // leaves the layout's text in place.
                if (response.getData().getExpress() != null){
                    wuliu_kuaidiname.setText(response.getData().getExpress());
                }
                if (response.getData().getContact_mobile() != null){
                    wuliu_kuaidiphone.setText(response.getData().getContact_mobile());
                }
                if (response.getData().getExpress_num() != null){
                    wuliu_kuaidinumber.setText(response.getData().getExpress_num());
                }
            }
        }
    };

    /**
     * Checks connectivity first and sends the GET only when connected. Otherwise it passes code 4
     * and dataCallback is not called.
     */
    public void GetLogisticList() {
        String address = "http://shop.example/api/member/orderShip";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get(address, map, dataCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Passes code 3 and then reruns GetLogisticList. The response arrives later in dataCallback.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetLogisticList();
    }
}
