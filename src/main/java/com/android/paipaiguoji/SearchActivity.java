/*
 * Shows the saved search history until a keyword is submitted, either with the keyboard's search
 * action or by tapping a history row. Submitting hides the history, moves the keyword to the top
 * of the history and pages through matching goods from the server. The fields keyword and page are
 * shared state: search, swipe refresh and the reload button reset page to 1, reaching the end of
 * the list increments it, and GetListData always sends the last keyword. The single listCallback
 * handles every response and reads the page field to decide between replacing and appending.
 */
package com.android.paipaiguoji;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.group.DirectBuyGoodsList;
import com.android.paipaiguoji.model.group.DirectBuyGoodsListCallback;
import com.android.paipaiguoji.utils.CommonUtils;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyListView;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索：按关键字搜索商城商品，保存搜索历史
 */
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.canel)
    TextView canel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.listView)
    MyListView listView;//搜索历史
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    ScrollView llSearch;
    @BindView(R.id.listView_result)
    RecyclerView mRecyclerView;//搜索结果
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_result)
    FrameLayout llResult;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * Page size, sent as "size". A page shorter than this is the last one.
     */
    private static int DATE_NUM = 10;
    /**
     * Set in onCreate before initUI, which uses it as the Context for adapters, toasts and
     * intents.
     */
    private SearchActivity mcontext;
    private SharedPreferences sharedPreferences;
    /**
     * Newest first; kept in the preferences as one string, a keyword a line.
     */
    private ArrayList<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private AdaptList adapter;
    /**
     * Last searched keyword; later pages and refreshes reuse it rather than re-reading the text
     * box.
     */
    private String keyword;
    /**
     * 1-based page to request; the callback compares it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initUI so the bound view fields are not null.
        ButterKnife.bind(this);
        mcontext = this;
        initUI();
    }

    private void initUI() {
        sharedPreferences = getSharedPreferences("search_history", MODE_PRIVATE);
        String saved = sharedPreferences.getString("history", "");
        // Guards the first run: "".split("\n") yields one empty string, which would otherwise show
        // as a blank history row.
        if (!saved.equals("")) {
            history.addAll(Arrays.asList(saved.split("\n")));
        }
        // The adapter is given the history list itself, so edits to history appear once
        // showHistory calls notifyDataSetChanged.
        historyAdapter = new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, history);
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String word = history.get(position);
                etSearch.setText(word);
                search(word);
            }
        });
        showHistory();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        // Starts empty; results arrive through listCallback. Load-more is tied to mRecyclerView,
        // so reaching its end calls onLoadMoreRequested.
        adapter = new AdaptList(null);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
                // Items are DirectBuyGoodsList.ListBean; the detail screen receives the goods id
                // as "detailid".
                intent.putExtra("detailid", ((DirectBuyGoodsList.ListBean) adapter.getItem(position)).getId());
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down restarts from page 1 with the current keyword, so the callback
                // replaces the list.
                page = 1;
                GetListData(page);
            }
        });
    }

    private void showHistory() {
        historyAdapter.notifyDataSetChanged();
        tvTip.setText(history.isEmpty() ? "暂无搜索历史" : "搜索历史");
        tvClear.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void saveHistory() {
        // Persists the whole list as one newline-joined string, written in the background by
        // apply(), then refreshes the list view.
        sharedPreferences.edit().putString("history", TextUtils.join("\n", history)).apply();
        showHistory();
    }

    /**
     * Puts the keyword first in the history and shows its first page of results.
     */
    private void search(String word) {
        // Empty input only shows a toast; history and results stay unchanged.
        if (word.equals("")) {
            ObjectUtils.toast(mcontext, "请输入搜索内容");
            return;
        }
        keyword = word;
        // Removing before inserting moves a repeated keyword to the top instead of duplicating it:
        // [a, b, c] searched for b becomes [b, a, c].
        history.remove(word);
        history.add(0, word);
        saveHistory();
        // Switches from the history panel to the results panel and shows the loading overlay until
        // the callback hides it.
        llSearch.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        page = 1;
        GetListData(page);
    }

    @OnClick({R.id.canel, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canel:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing saves an empty string, which initUI treats as no history on the next
                // launch.
                history.clear();
                saveHistory();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        //重新加载
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        // Retry always restarts from the first page.
        page = 1;
        GetListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before the request; the callback then appends because page is
        // no longer 1.
        page++;
        GetListData(page);
    }

    /**
     * Page 1 replaces the results (none: the no-data view) and later pages append.
     */
    DirectBuyGoodsListCallback listCallback = new DirectBuyGoodsListCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Every outcome stops the pull-to-refresh spinner and hides the first-load overlay.
            mRefreshLayout.setRefreshing(false);
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyGoodsList response, int id) {
            mRefreshLayout.setRefreshing(false);
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // A code other than 0 keeps the current list and shows the server's message.
            if (response.getCode() == 0) {
                // A null list is treated as empty, so page 1 then shows the no-data view.
                List<DirectBuyGoodsList.ListBean> list = response.getList() == null ? new ArrayList<DirectBuyGoodsList.ListBean>() : response.getList();
                if (page == 1) {
                    adapter.setNewData(list);
                    noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                }
                // A short page ends paging: with DATE_NUM at 10, a page of 7 items calls
                // loadMoreEnd, while a full page of 10 lets the next scroll request the following
                // page. An empty first page also ends it.
                if (list.size() < DATE_NUM) {
                    adapter.loadMoreEnd();
                }
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    /**
     * Sends keyword, page and size as a GET whose result goes to listCallback; the page argument,
     * not the field, goes into the request.
     */
    private void GetListData(int page) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://shop.example/api/goods/lists";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("page", "" + page);
        map.put("size", "" + DATE_NUM);
        if (networkConnected) {
            HttpUtils.get(address, map, listCallback);
        } else {
            // Offline, no request is made: spinners stop, page 1 sets the network view as onError
            // does, a toast is shown and the load-more footer is marked failed.
            mRefreshLayout.setRefreshing(false);
            progressLoading.setVisibility(View.GONE);
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Renders one result row: thumbnail, name, score with the 积分 suffix, and the price views,
     * which CommonUtils shows or hides depending on the price.
     */
    private class AdaptList extends BaseQuickAdapter<DirectBuyGoodsList.ListBean, BaseViewHolder> {

        public AdaptList(@Nullable List<DirectBuyGoodsList.ListBean> data) {
            super(R.layout.item_search_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, DirectBuyGoodsList.ListBean data) {
            ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) holder.getView(R.id.goods_list_item_image));
            holder.setText(R.id.goods_list_item_title, data.getName());
            holder.setText(R.id.goods_list_item_score, data.getScore() + "积分");
            CommonUtils.SetPriceViewHideOrVisible((TextView) holder.getView(R.id.goods_list_item_money), (TextView) holder.getView(R.id.goods_list_item_add), data.getPrice());
        }
    }
}
