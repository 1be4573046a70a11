/*
 * Loads a category list over HTTP and turns it into a tabbed ViewPager with one page per category,
 * led by a local "全部" entry whose id is "0". The lazy base fragment's initData call starts
 * GetBDMain, which checks connectivity and then either sends a GET handled by dataCallback or
 * shows the offline state. On a successful response, dataCallback rebuilds cat_list and installs a
 * new pager adapter; the adapter reads cat_list for its page count, its tab titles and the id
 * passed to each Fragment_DirectBuy_TabList. When the static isExchange flag is true, the next
 * load that installs an adapter selects page 1 and clears the flag.
 */
package com.android.paipaiguoji.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.fragment.detail.Fragment_DirectBuy_TabList;
import com.android.paipaiguoji.model.group.DirectBuyData;
import com.android.paipaiguoji.model.group.DirectBuyDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 直接购买
 */
public class Fragment_DirectBuy extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private View view;
    private StaggeredGridLayoutManager mLayoutManager;
    private GroupFragmentPagerAdapters pagerAdapter;
    /**
     * Backing list shared with GroupFragmentPagerAdapters; each successful non-null response
     * clears and refills it, so adapter positions map one to one onto its entries.
     */
    private ArrayList<DirectBuyData.DataBean> cat_list=new ArrayList<DirectBuyData.DataBean>();
    /**
     * Static, so the value is shared by every instance of this fragment; onResponse reads it and
     * resets it to false after using it.
     */
    public static boolean isExchange=false;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Starts at 1 and only grows through onLoadMoreRequested; a value of 1 marks the first load,
     * the only case that gets the offline view and the null-data empty view.
     */
    private int page = 1;
    private boolean networkConnected;


    /**
     * Arguments are an empty Bundle, so getArguments in onCreate is non-null but carries no
     * values.
     */
    public static Fragment_DirectBuy newInstance() {
        Fragment_DirectBuy fragment = new Fragment_DirectBuy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("兑换专区","+onResume");
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Views must be bound here before any callback runs, because onResponse and onError write
        // straight to the bound fields; mcontext, set here, is what GetBDMain uses for the
        // connectivity check and toasts.
        view = inflater.inflate(R.layout.fragment_directbuy, container, false);
        mcontext = this.getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        GetBDMain();

    }


    /**
     *  上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Bumps the page and repeats the same request; the response replaces cat_list rather than
        // appending to it.
        page ++;
        GetBDMain();
    }

    private void initUI() {


    }
    /**
     * A connected device sends the GET with no parameters; an offline one always gets a toast, and
     * on the first page it also switches the reset-network and progress views using mode 2, the
     * same mode onError uses.
     */
    private void GetBDMain() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.shop.example/api/goods/category";
        if (networkConnected) {
            HttpUtils.get(address, null, dataCallback);
        } else {
            if (page ==1) {
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Held in a field so every GetBDMain call reuses one callback, which works on this fragment's
     * views and on cat_list.
     */
    DirectBuyDataCallback dataCallback = new DirectBuyDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,2);

        }

        @Override
        public void onResponse(DirectBuyData response, int id) {
           // Mode 1 is applied before the code is checked, so both success and server-error
           // responses leave the loading state the same way.
           ObjectUtils.GetDataNet(clickResetnetwork,progress,1);

            if(response.getCode()==0){
                // Null data shows the empty view only on the first page; on later pages a null
                // list leaves the current tabs untouched.
                if(response.getData()==null&&page==1){
                    noData.setVisibility(View.VISIBLE);
                }else if(response.getData()!=null){
                    cat_list.clear();
                    // The "全部" entry always sits at index 0, so server categories start at index
                    // 1; for example, three categories give four tabs.
                    cat_list.add(new DirectBuyData.DataBean("0","全部","","","","",""));
                    cat_list.addAll(response.getData());
                    // An empty server list adds no adapter and sets up no tabs, although cat_list
                    // has already been rebuilt to hold only "全部".
                    if(response.getData()!=null&&response.getData().size()>0){
                        // Each successful load builds a fresh adapter on the child fragment
                        // manager, and setupWithViewPager then rebuilds the tabs from its page
                        // titles.
                        pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        Log.i("兑换专区",isExchange+"isExchange");
                        if(isExchange){
                            isExchange=false;
                            Log.i("兑换专区", viewPager.getCurrentItem()+"");
                            // Index 1 is the first server category, just after "全部".
                            viewPager.setCurrentItem(1);
                        }
                    }
                }
            } else {
                // Any non-zero code shows the empty view together with the server's message.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
            }
        }
    };

    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position and the id of the matching cat_list entry, so position 0
            // always receives id "0".
            return Fragment_DirectBuy_TabList.newInstance(position,cat_list.get(position).getId());

        }

        @Override
        public int getCount() {
            return cat_list.size();

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cat_list.get(position).getCatname();
        }
    }

}
