/*
 * "发现" (discovery) screen: a looping image banner above a tab strip whose ViewPager holds one
 * Fragement_Find_tablist page per content category. onCreateView sets up the header, starts two
 * independent GET requests (categories and banner), then binds the pager, tabs and refresh layout
 * in initView. The category callback uses find_viewpager and find_tab, which initView assigns, so
 * it relies on the response arriving after onCreateView has returned. Pull-to-refresh and
 * load-more are forwarded to currentFragment, the page the pager reports as primary. A refresh
 * also re-fetches categories and rebuilds the adapter.
 */
package com.android.paipaiguoji.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.group.Fragement_Find_tablist;
import com.android.paipaiguoji.model.detail.FindBannerListData;
import com.android.paipaiguoji.model.group.FindTabsData;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import z.dotloopviewpagerlibrary.DotLoopViewpager;

public class FindFragment extends Fragment {
    private Context mcontext;
    private ViewPager find_viewpager;

    private FindTabsData findTabsData;
    private FindBannerListData findBannerListData;
    private Toolbar main_top_bg;
    private TextView mainTopTitle;
    private TabLayout find_tab;
    private int nextitem = 1;
    /**
     * Filled from the latest category response and used only for tab titles; cleared before each
     * refill, so a refresh replaces the titles rather than appending to them.
     */
    private ArrayList<FindTabsData.ListBean> cat_list = new ArrayList<>();
    private SmartRefreshLayout find_smartrefshlayout;
    private ArrayList<FindBannerListData.ListBean> bannerlist;
    private DotLoopViewpager find_viewpager_banner;
    private WebView wv;
    private WebSettings webSetting;
    private FindPagerAdapters pagerAdapter;
    private FragmentManager fragmentManager;
    /**
     * The page currently shown, tracked by FindPagerAdapters.setPrimaryItem; null until the pager
     * has an adapter.
     */
    private Fragement_Find_tablist currentFragment;
    RelativeLayout progress;
    RelativeLayout noData;
    TextView noDataTv;
    private FrameLayout banner_title;
    private TextView tv_banner_title;
    LinearLayout clickResetnetwork;
    /**
     * Recomputed at the start of each request method, so each fetch checks connectivity for
     * itself.
     */
    private boolean networkConnected;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.activity_find, container, false);
        mainTopTitle = view.findViewById(R.id.main_top_title);
        main_top_bg = view.findViewById(R.id.main_top_bg);
        noData = view.findViewById(R.id.no_data);
        noDataTv = view.findViewById(R.id.no_data_tv);
        progress = view.findViewById(R.id.progress);
        clickResetnetwork = view.findViewById(R.id.click_resetnetwork);
        find_viewpager_banner = view.findViewById(R.id.find_viewpager_banner);
        banner_title = view.findViewById(R.id.banner_title);
        tv_banner_title = view.findViewById(R.id.tv_banner_title);
        mainTopTitle.setText("发现");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        main_top_bg.setBackgroundColor(Color.parseColor("#FF2741"));
        // Both requests are only started here; views used by their callbacks are assigned in
        // initView, which follows.
        initData();
        initBannerData();
        initView(view);
        return view;
    }


    /**
     * Requests banners with typeid "3", only when online. Errors and the offline case are ignored
     * silently, unlike the category request, which shows the retry view.
     */
    private void initBannerData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://shop.example/api/home/get_banner";
        if (networkConnected) {
            HashMap<String, String> params = new HashMap<>();
            params.put("typeid", "3");
            HttpUtils.get(address, params, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    Log.i("banner", ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    findBannerListData = new Gson().fromJson(response, FindBannerListData.class);
                    ininBanner();
                }
            });
        }
    }

    /**
     * Configures the banner view for auto-loop, with the indicator dots at the bottom right and a
     * 19 px right margin, then copies the response list into bannerlist and hands it to the view.
     */
    private void ininBanner() {

        find_viewpager_banner.setAutoLoop(true);
        FrameLayout.LayoutParams params = find_viewpager_banner.getIndicatorCotainerLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.rightMargin = 19;
        find_viewpager_banner.setIndicatorCotainerLayoutParams(params);

        bannerlist = new ArrayList<FindBannerListData.ListBean>();
        bannerlist.addAll(findBannerListData.getData());

        find_viewpager_banner.setScaleType(ImageView.ScaleType.FIT_XY);

        // Taps open FindItemDetailActivity by a class name built from the package name, passing
        // title, image src and href. Banners with a null or empty href do nothing. The request is
        // started through the host activity with code 1, so the result is delivered to the
        // activity, not this fragment.
        find_viewpager_banner.setonBindImageAndClickListener(new DotLoopViewpager.onBindImageAndClickListener<FindBannerListData.ListBean>() {

            // Counts onBind calls for the log line only.
            private int i = 0;

            @Override
            public void onClick(FindBannerListData.ListBean fbData) {
                if (fbData.getHref() != null && fbData.getHref().length() > 0) {
                    Intent intent = new Intent();
                    intent.setClassName(mcontext, getActivity().getPackageName() + ".activity.mine.FindItemDetailActivity");
                    intent.putExtra("title", fbData.getTitle());
                    intent.putExtra("srcuri", fbData.getSrc());
                    intent.putExtra("htmluri", fbData.getHref());
                    getActivity().startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onBind(FindBannerListData.ListBean fbData, ImageView imageView) {
                ObjectUtils.photo2(mcontext, fbData.getSrc(), imageView);
                Log.i("banner", "2" + i);
                imageView.setTag(fbData.getTitle());
                i++;
            }
        });
        find_viewpager_banner.setData(bannerlist);
    }

    /**
     * Fetches the category list. Offline, it calls GetDataNet with mode 2 and shows "网络未连接". A
     * failed request also uses mode 2. A response first calls GetDataNet with mode 1 and then
     * checks the code. Code 0 with a null list shows the empty view. A non-zero code shows the
     * empty view with the server message. A non-empty list builds a new pager adapter.
     */
    private void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://shop.example/api/content/cat";
        if (networkConnected) {
            HttpUtils.get(address, null, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    Log.i("find11", ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(String response, int id) {
                    findTabsData = new Gson().fromJson(response, FindTabsData.class);

                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // An empty list with code 0 falls through every branch: no adapter is built
                    // and the empty view is not shown.
                    if (findTabsData.getCode() == 0) {
                        if (findTabsData.getCatlist() == null) {
                            noData.setVisibility(View.VISIBLE);

                        } else if (findTabsData.getCatlist() != null) {
                            cat_list.clear();
                            cat_list.addAll(findTabsData.getCatlist());
                            if (findTabsData.getCatlist() != null) {
                                if (findTabsData.getCatlist().size() > 0) {
                                    fragmentManager = getChildFragmentManager();
                                    pagerAdapter = new FindPagerAdapters(fragmentManager);
                                    // Keeps every category page alive, e.g. 5 categories gives a
                                    // limit of 5, so swiping never destroys and reloads a page.
                                    find_viewpager.setOffscreenPageLimit(cat_list.size());
                                    find_viewpager.setCurrentItem(0);
                                    // The tab strip is linked first; it takes its tabs from the
                                    // adapter's page titles once setAdapter runs on the next line.
                                    find_tab.setupWithViewPager(find_viewpager);
                                    find_viewpager.setAdapter(pagerAdapter);
                                }

                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(findTabsData.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    private void initView(View view) {
        find_smartrefshlayout = view.findViewById(R.id.find_smartrefshlayout);
        find_tab = view.findViewById(R.id.find_tab);
        find_viewpager = view.findViewById(R.id.find_viewpager);
        find_smartrefshlayout.setEnableLoadmore(true);
        find_smartrefshlayout.setEnableRefresh(true);

        // initData runs asynchronously, so the notify and page reload below act on the current
        // adapter, and the spinner is closed at once without waiting for any response.
        find_smartrefshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // tabs may not be loaded yet
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged(); //Fragment刷新
                }
                if (currentFragment != null) {
                    currentFragment.initData();
                    currentFragment.updateData();
                }
                find_smartrefshlayout.finishRefresh();  //结束刷新
            }
        });

        // isMoreLoad is set and the page number advanced before reloading, so the current page
        // fetches its next page. With no page selected yet, only the spinner is closed.
        find_smartrefshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (currentFragment != null) {
                    currentFragment.isMoreLoad = true;
                    currentFragment.addPage();
                    currentFragment.initData();
                    currentFragment.updateData();
                }
                find_smartrefshlayout.finishLoadmore(); //结束加载更多
            }
        });
    }


    /**
     * getItem and getCount read findTabsData's list while titles come from cat_list; after a
     * successful response both hold the same entries. FragmentPagerAdapter calls getItem only for
     * positions it has not already created in the child fragment manager.
     */
    private class FindPagerAdapters extends FragmentPagerAdapter {

        public FindPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its position and its category id.
            return Fragement_Find_tablist.newInstance(position, findTabsData.getCatlist().get(position).getId());
        }

        @Override
        public int getCount() {
            return findTabsData.getCatlist().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cat_list.get(position).getCatname();
        }

        /**
         * Called by the ViewPager with the visible page whenever the selection settles, which
         * keeps currentFragment pointing at the tab the user sees.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (Fragement_Find_tablist) object;
            super.setPrimaryItem(container, position, object);
        }
    }


}
