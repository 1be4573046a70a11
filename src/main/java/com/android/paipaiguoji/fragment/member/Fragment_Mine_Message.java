/*
 * Shows the signed-in user's messages in a pull-to-refresh list, optionally limited to one message
 * type passed in through newInstance. initView inflates the shared list layout, finds its views,
 * and wires the adapter and the retry button. initPrepare hooks up the swipe gesture, and initData
 * makes the first request. Every load path ends in GetData, which calls the message index endpoint
 * once and replaces the whole list, so there is no paging. The response code decides whether the
 * list, the empty tip or the no-data panel is shown, and code 40001 hands off to
 * ObjectUtils.reLogin.
 */
package com.android.paipaiguoji.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.MessageIndexData;
import com.android.paipaiguoji.model.member.MessageIndexDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的消息
 */
public class Fragment_Mine_Message extends BaseLazyFragment {
    /**
     * Bundle key shared by newInstance and onCreate; if only one side is changed, mParam1 stays
     * null.
     */
    private static final String ARG_PARAM1 = "param1";
    //消息类型, 空为全部
    private String mParam1;
    private FragmentActivity mcontext;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private RelativeLayout detail_rate_tip;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout no_data;
    private TextView no_data_tv;
    /**
     * Created empty in initView; each successful GetData response replaces its whole contents
     * through setNewData.
     */
    private MessageAdapt adapter;

    /**
     * The type goes into the arguments Bundle rather than a field, so Android restores it if it
     * recreates the fragment.
     */
    public static Fragment_Mine_Message newInstance(String param1) {
        Fragment_Mine_Message fragment = new Fragment_Mine_Message();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 stays null and GetData sends no type parameter.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        // Fragment_Mine_Rank uses the same layout, so the tv_norecord text is set below to this
        // screen's own empty message.
        View view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (CustomRecycleView) view.findViewById(R.id.listView);
        detail_rate_tip = (RelativeLayout) view.findViewById(R.id.detail_rate_tip);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        no_data = (RelativeLayout) view.findViewById(R.id.no_data);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);
        ((TextView) view.findViewById(R.id.tv_norecord)).setText("暂无消息");
        // The retry button calls GetDataNet with state 3 on the retry and progress views, then
        // refetches. There is no network check here, so an offline retry comes back through
        // onError.
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
            }
        });
        // Passing null makes the adapter start with an empty list until the first response
        // arrives.
        adapter = new MessageAdapt(R.layout.item_list_mine_message, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        listView.setAdapter(adapter);
        listView.GetToTop((ImageView) view.findViewById(R.id.top), 0);
        return view;
    }

    @Override
    protected void initPrepare() {
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        // Pull-to-refresh reloads the full list. When offline it only shows a toast, so it must
        // stop the spinner itself, because no callback will run to do it.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    GetData();
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    swipe_refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // On the first load while offline, it goes straight to GetDataNet state 4 with no request.
        // Later loads come from the retry button or a swipe.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * 与 Fragment4 的消息数同一个接口
     */
    private void GetData() {
        // Sends no page parameter, so the whole list in the response is shown at once.
        String address = "https://api.bidding.example/api/message/index";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        // A null or empty mParam1 means no filter, and the request then leaves out the type key
        // entirely.
        if (mParam1 != null && !mParam1.equals("")) {
            map.put("type", mParam1);
        }
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(address, header, map, new MessageIndexDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both callbacks stop the swipe spinner first, because either one may end a
                // refresh that the gesture started.
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(MessageIndexData response, int id) {
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 0 replaces the rows. An empty result shows detail_rate_tip, which carries
                // the text 暂无消息, and a non-empty result hides it.
                if (response.getCode() == 0) {
                    adapter.setNewData(response.getList());
                    detail_rate_tip.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                } else if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    no_data_tv.setText(response.getMsg());
                }
            }
        });
    }

    /**
     * Binds each ListBean's title, content and time to the item layout, and holds no state of its
     * own.
     */
    private class MessageAdapt extends BaseQuickAdapter<MessageIndexData.ListBean, BaseViewHolder> {

        public MessageAdapt(int layoutResId, List<MessageIndexData.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageIndexData.ListBean item) {
            helper.setText(R.id.item_list_mine_message_title, item.getTitle());
            helper.setText(R.id.item_list_mine_message_content, item.getContent());
            helper.setText(R.id.item_list_mine_message_time, item.getC_time());
        }
    }
}
