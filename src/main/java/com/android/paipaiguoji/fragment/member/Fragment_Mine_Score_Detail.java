/*
 * Shows the member's points balance and a paged log of points entries, one list per status value,
 * "1" or "2", chosen by two tabs. initView builds the views and the load-more adapter, initPrepare
 * hooks up pull-to-refresh, and initData loads the current page. Every load goes through
 * getScoreData, which reads the shared page and status fields. Each successful response overwrites
 * the balance and explanation text; page 1 replaces the list, and later pages append or close the
 * load-more footer. The explanation dialog opens only after a response has supplied non-empty
 * explanation text.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.ScoreDetailList;
import com.android.paipaiguoji.model.member.ScoreDetailListCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 积分明细: 积分余额、积分说明, 收入/支出两个标签
 */
public class Fragment_Mine_Score_Detail extends BaseLazyFragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set from getActivity in initView and used as the context for every request, toast and
     * dialog.
     */
    private Context mcontext;
    private TextView score_detail_total_score;
    private TextView tv_tab_score_income;
    private TextView tv_tab_score_expenditure;
    private View line_tab_score_income;
    private View line_tab_score_expenditure;
    private SwipeRefreshLayout swipe_refresh_layout;
    private CustomRecycleView listView;
    private RelativeLayout detail_rate_tip;
    private RelativeLayout no_data;
    private TextView no_data_tv;
    private LinearLayout clickResetnetwork;
    private RelativeLayout progress;
    private ScoreDetailAdapt adapter;
    private AlertDialog dialog;
    /**
     * Explanation text from the latest successful response; it stays null until one arrives, and
     * the explain click ignores null or empty text.
     */
    private String explain;
    /**
     * Result of the connectivity check made at the start of each getScoreData call.
     */
    private boolean networkConnected;
    /**
     * Next page to request: refresh, tab switch and retry reset it to 1, and load-more increments
     * it before requesting.
     */
    private int page = 1;
    //1 收入, 2 支出
    private String status = "1";

    /**
     * Takes no arguments, so each new instance starts on status "1" and page 1.
     */
    public static Fragment_Mine_Score_Detail newInstance() {
        Fragment_Mine_Score_Detail fragment = new Fragment_Mine_Score_Detail();
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_mine_score_detail, container, false);
        score_detail_total_score = (TextView) view.findViewById(R.id.score_detail_total_score);
        tv_tab_score_income = (TextView) view.findViewById(R.id.tv_tab_score_income);
        tv_tab_score_expenditure = (TextView) view.findViewById(R.id.tv_tab_score_expenditure);
        line_tab_score_income = view.findViewById(R.id.line_tab_score_income);
        line_tab_score_expenditure = view.findViewById(R.id.line_tab_score_expenditure);
        swipe_refresh_layout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        listView = (CustomRecycleView) view.findViewById(R.id.listView);
        detail_rate_tip = (RelativeLayout) view.findViewById(R.id.detail_rate_tip);
        no_data = (RelativeLayout) view.findViewById(R.id.no_data);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);
        clickResetnetwork = (LinearLayout) view.findViewById(R.id.click_resetnetwork);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        ((TextView) view.findViewById(R.id.tv_norecord)).setText("没有数据");
        view.findViewById(R.id.score_detail_explain).setOnClickListener(this);
        tv_tab_score_income.setOnClickListener(this);
        tv_tab_score_expenditure.setOnClickListener(this);
        view.findViewById(R.id.click_resetnetwork_refresh).setOnClickListener(this);

        // Starts with null data; the first page later replaces it through setNewData. Passing
        // listView to setOnLoadMoreListener lets reaching the list end call onLoadMoreRequested.
        adapter = new ScoreDetailAdapt(R.layout.item_score_detail_list, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, listView);
        listView.setLayoutManager(new LinearLayoutManager(mcontext));
        listView.setAdapter(adapter);
        listView.GetToTop((ImageView) view.findViewById(R.id.top), 0);
        return view;
    }

    @Override
    protected void initPrepare() {
        swipe_refresh_layout.setColorSchemeResources(R.color.app_title);
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Connectivity is checked before page is reset, so an offline refresh keeps paging
                // state and stops the spinner itself, because no request callback will run to stop
                // it.
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    page = 1;
                    getScoreData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    swipe_refresh_layout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // On first load page is still 1, so this fetches the first page for status "1".
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            getScoreData(page);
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
            case R.id.score_detail_explain:
                // Without explanation text from a response, tapping explain does nothing.
                if (null != explain && !explain.equals("")) {
                    showDialog();
                }
                break;
            case R.id.tv_tab_score_income:
                setTab("1");
                break;
            case R.id.tv_tab_score_expenditure:
                setTab("2");
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry always restarts from the first page of the current tab.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                getScoreData(page);
                break;
        }
    }

    /**
     * The status is stored in the field before reloading because getScoreData reads the field, not
     * an argument, for its query. Example: tapping the second tab sets status "2", turns that
     * label red and its underline visible, hides the first underline, and requests page 1 with
     * status=2.
     */
    private void setTab(String status) {
        this.status = status;
        boolean income = status.equals("1");
        tv_tab_score_income.setTextColor(income ? Color.RED : Color.BLACK);
        tv_tab_score_expenditure.setTextColor(income ? Color.BLACK : Color.RED);
        line_tab_score_income.setVisibility(income ? View.VISIBLE : View.INVISIBLE);
        line_tab_score_expenditure.setVisibility(income ? View.INVISIBLE : View.VISIBLE);
        page = 1;
        getScoreData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments first, so with pages 1 and 2 shown, page becomes 3 and page 3 is fetched.
        page++;
        getScoreData(page);
    }

    /**
     * 积分余额与说明随第一页一起返回
     */
    private void getScoreData(final int page) {
        // The final page parameter shadows the field, so the callback compares against the page
        // this request asked for even if the field changes before the response arrives.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://api.shop.example/api/member/score_log";
            MyLog.e("地址", address);
            HashMap<String, String> map = new HashMap<>();
            // Both query values go as strings: the page number and the current tab status.
            map.put("page", "" + page);
            map.put("status", status);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, map, new ScoreDetailListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    swipe_refresh_layout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(ScoreDetailList response, int id) {
                    swipe_refresh_layout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 is the only success path; the list, balance and explanation update
                    // only here.
                    if (response.getCode() == 0) {
                        score_detail_total_score.setText(response.getScore());
                        explain = response.getExplain();
                        // Copying into a fresh list turns a null list from the response into an
                        // empty one before it reaches the adapter.
                        ArrayList<ScoreDetailList.ListBean> list = new ArrayList<>();
                        if (response.getList() != null) {
                            list.addAll(response.getList());
                        }
                        // Page 1 replaces the rows and shows the empty tip only when none came
                        // back. Later pages append and reopen load-more, or end it when empty; for
                        // example, page 3 with zero rows shows the no-more footer.
                        if (page == 1) {
                            adapter.setNewData(list);
                            detail_rate_tip.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (list.size() > 0) {
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    } else {
                        // Any other code shows the server's message in the no-data panel.
                        no_data.setVisibility(View.VISIBLE);
                        no_data_tv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline, only a first-page request switches the network panel; the toast and
            // loadMoreFail run for any page so a pending load-more footer shows failure.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Builds a new dialog on each call with the explanation rendered as HTML. The dialog field
     * holds the latest one, so the confirm button's listener dismisses the dialog just shown.
     */
    private void showDialog() {
        View v = LayoutInflater.from(mcontext).inflate(R.layout.dialog_score_explain, null);
        ((TextView) v.findViewById(R.id.description)).setText("积分说明");
        ((TextView) v.findViewById(R.id.dialog_content)).setText(Html.fromHtml(explain));
        v.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }

    /**
     * Binds one log entry per row: remark, time, and the amount followed by the points label.
     */
    private class ScoreDetailAdapt extends BaseQuickAdapter<ScoreDetailList.ListBean, BaseViewHolder> {

        public ScoreDetailAdapt(int layoutResId, @Nullable List<ScoreDetailList.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ScoreDetailList.ListBean data) {
            holder.setText(R.id.item_score_detail_remark, data.getRemark());
            holder.setText(R.id.item_score_detail_time, data.getC_time());
            holder.setText(R.id.tv_num, data.getAmount() + "积分");
        }
    }
}
