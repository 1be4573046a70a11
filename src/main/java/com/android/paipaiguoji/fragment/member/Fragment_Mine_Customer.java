/*
 * Builds the customer-service page: a header with the hotline and an online-service entry,
 * followed by a pull-to-refresh list of common questions. One GetData request fills both the
 * question list and service_url. The online entry stays inert until a successful response has set
 * that URL. Tapping a question opens BaseObject with its title and HTML content. initView builds
 * the views and adapter, initPrepare wires the refresh gesture, and initData starts the first
 * load.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.CustomerData;
import com.android.paipaiguoji.model.member.CustomerDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import okhttp3.Call;

/**
 * 客服中心: 客服热线、在线客服与常见问题
 */
public class Fragment_Mine_Customer extends BaseLazyFragment implements View.OnClickListener {

    private FragmentActivity mcontext;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private RelativeLayout no_data;
    private TextView no_data_tv;
    private ProblemAdapt adapter;
    //在线客服的页面地址
    private String service_url;

    public static Fragment_Mine_Customer newInstance() {
        Fragment_Mine_Customer fragment = new Fragment_Mine_Customer();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        // Reuses the fragment_directbuy_goodsdtail_comment layout, so the ids looked up below must
        // exist in it.
        View view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (CustomRecycleView) view.findViewById(R.id.listView);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        no_data = (RelativeLayout) view.findViewById(R.id.no_data);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(this);

        // Inflated without a parent, then added to the adapter as a header, so it scrolls together
        // with the questions.
        View head = inflater.inflate(R.layout.head_mine_customer, null, false);
        ((TextView) head.findViewById(R.id.customer_phone)).setText(getString(R.string.app_phone));
        head.findViewById(R.id.customer_phone_ll).setOnClickListener(this);
        head.findViewById(R.id.customer_online_ll).setOnClickListener(this);
        // The adapter starts with no data. setNewData in GetData supplies the list later.
        adapter = new ProblemAdapt(R.layout.item_list_mine_problem, null);
        adapter.addHeaderView(head);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked question's title and HTML answer are passed to BaseObject, together
                // with the page title "常见问题".
                CustomerData.DataBean.ListBean item = (CustomerData.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "常见问题");
                intent.putExtra("problem_title", item.getTitle());
                intent.putExtra("problem_content", item.getContent());
                startActivity(intent);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    protected void initPrepare() {
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped at once, because no request would arrive to
                // stop it.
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
        // With no connection, only the offline state (4) is shown. The user can retry with
        // click_resetnetwork_refresh.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_phone_ll:
                // ACTION_DIAL opens the dialer with the hotline number filled in. The user still
                // has to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
                startActivity(callIntent);
                break;
            case R.id.customer_online_ll:
                // Null or empty until a successful GetData response, so before that the tap does
                // nothing.
                if (service_url != null && !service_url.equals("")) {
                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title", "客服");
                    intent.putExtra("web_url", service_url);
                    startActivity(intent);
                }
                break;
            case R.id.click_resetnetwork_refresh:
                // GetDataNet gets 3 before a retry, 1 after a response, 2 after a request error
                // and 4 when offline.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
        }
    }

    private void GetData() {
        String address = "http://api.shop.example/api/content/service";
        MyLog.e("地址", address);
        HttpUtils.get(address, null, new CustomerDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The refresh spinner is stopped in both callbacks, whether the request was a
                // pull-to-refresh or not.
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(CustomerData response, int id) {
                swipe_refresh_layout.setRefreshing(false);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Both the code and the data must be present. Otherwise the list keeps its earlier
                // rows, and the no-data view shows the server's message.
                if (response.getCode() == 0 && response.getData() != null) {
                    service_url = response.getData().getUrl();
                    // Replaces the adapter's whole list, leaving the header in place.
                    adapter.setNewData(response.getData().getList());
                } else {
                    no_data.setVisibility(View.VISIBLE);
                    no_data_tv.setText(response.getMsg());
                }
            }
        });
    }

    private class ProblemAdapt extends BaseQuickAdapter<CustomerData.DataBean.ListBean, BaseViewHolder> {

        public ProblemAdapt(int layoutResId, List<CustomerData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerData.DataBean.ListBean item) {
            // Each row shows only the title. The answer is shown on the BaseObject page opened by
            // the item click.
            helper.setText(R.id.item_list_mine_problem_title, item.getTitle());
        }
    }
}
