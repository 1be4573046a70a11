/*
 * Builds a tabbed pager of member lists chosen by the tabsort_type extra, and takes the toolbar
 * title from the same type. initPages creates the pages only when the network is up; the reload
 * button calls it again, and a guard keeps a second call from adding the pages twice. addPage
 * keeps titles and fragments as parallel lists that both the pager adapter and the all-tabs grid
 * read, so grid position n opens pager page n. Types without pages show the no-data view instead
 * of the pager.
 */
package com.android.paipaiguoji.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_DirectBuy_Order;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Message;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Order;
import com.android.paipaiguoji.fragment.member.Fragment_Mine_Team;
import com.android.paipaiguoji.fragment.member.Fragment_Use_MerVoucher;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 会员中心的列表页：tabsort_type 选择哪一类列表（4 竞拍订单，5 拼团，6 收藏，7 优惠券，8 商城订单，
 * 9 商家券，10 消息，11 晒单），tabsort_id 为先显示的标签页；sort_list 打开全部标签的面板
 */
public class MainTab extends BaseActivity {
    @BindView(R.id.sort_tab)
    TabLayout sortTab;
    @BindView(R.id.sort_list)
    ImageView sortList;
    @BindView(R.id.sort_viewpager)
    ViewPager sortViewpager;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    @BindView(R.id.pop_sort)
    LinearLayout popSort;

    /**
     * Read from the extra; 0 when absent, which has no title and no pages.
     */
    private int tabsort_type;
    /**
     * Index of the tab shown first; 0 when absent.
     */
    private int tabsort_id;
    /**
     * Parallel to fragments and filled only by addPage; entry i is the label of page i.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        tabsort_type = getIntent().getIntExtra("tabsort_type", 0);
        tabsort_id = getIntent().getIntExtra("tabsort_id", 0);
        // The toolbar title depends on tabsort_type, so the extra must be read first.
        initTitle(0, getTitleOf(tabsort_type));
        // After initTitle, so main_top_back keeps the binding's listener.
        ButterKnife.bind(this);
        initUI();
    }

    private String getTitleOf(int type) {
        switch (type) {
            case 4:
                return "我的竞拍";
            case 5:
                return "我的拼团";
            case 6:
                return "我的收藏";
            case 7:
                return "优惠券";
            case 8:
                return "商城订单";
            case 9:
                return "我的商家券";
            case 10:
                return "我的消息";
            case 11:
                return "晒单";
            default:
                return "";
        }
    }

    private void initUI() {
        initPages();
        gridView_sort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions follow titles, which match page indices, so a tap jumps to that
                // page and closes the panel.
                sortViewpager.setCurrentItem(position);
                popSort.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 有网络时建立标签页，否则显示重新加载
     */
    private void initPages() {
        // Offline, the network view is set through GetDataNet and no pages are built; the reload
        // click retries.
        if (!ObjectUtils.isNetworkConnected(this)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            return;
        }
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        // The pages were already built by an earlier call, such as a retry after a successful
        // load; adding them again would duplicate every tab.
        if (fragments.size() > 0) {
            return;
        }
        switch (tabsort_type) {
            case 4:
                // "0" 全部（竞拍中的与订单合并），"100" 竞拍中的商品（websocket）；其余按 type 取订单：
                // "2" 我拍中，"3" 待开拍，"4" 待付款
                addPage("全部", Fragment_Mine_Order.newInstance("0"));
                addPage("正在拍", Fragment_Mine_Order.newInstance("100"));
                addPage("我拍中", Fragment_Mine_Order.newInstance("2"));
                addPage("待开拍", Fragment_Mine_Order.newInstance("3"));
                addPage("待付款", Fragment_Mine_Order.newInstance("4"));
                break;
            case 5:
                addPage("我的拼团", Fragment_Mine_Team.newInstance("0"));
                break;
            case 8:
                // 订单状态：100 待付款，101 待发货，102 待收货，110 待评价
                addPage("全部", Fragment_Mine_DirectBuy_Order.newInstance("0"));
                addPage("待付款", Fragment_Mine_DirectBuy_Order.newInstance("100"));
                addPage("待发货", Fragment_Mine_DirectBuy_Order.newInstance("101"));
                addPage("待收货", Fragment_Mine_DirectBuy_Order.newInstance("102"));
                addPage("待评价", Fragment_Mine_DirectBuy_Order.newInstance("110"));
                break;
            case 9:
                addPage("我的商家券", Fragment_Use_MerVoucher.newInstance(""));
                break;
            case 10:
                addPage("我的消息", Fragment_Mine_Message.newInstance(""));
                break;
            default:
                break;
        }
        if (fragments.size() == 0) {
            // 收藏、优惠券、晒单没有列表
            noData.setVisibility(View.VISIBLE);
            // Strips 我的 from the title: type 9 gives 暂无商家券, type 7 gives 暂无优惠券, and an unknown
            // type gives just 暂无.
            noDataTv.setText("暂无" + getTitleOf(tabsort_type).replace("我的", ""));
            return;
        }
        // The adapter is set before setupWithViewPager so the tabs take their labels from
        // getPageTitle.
        sortViewpager.setAdapter(new SortPagerAdapter(getSupportFragmentManager()));
        sortTab.setupWithViewPager(sortViewpager);
        gridView_sort.setAdapter(new ArrayAdapter<>(this, R.layout.item_grid_sort, titles));
        // ViewPager clamps an out-of-range index, so a tabsort_id past the last page shows the
        // last one.
        sortViewpager.setCurrentItem(tabsort_id);
    }

    private void addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @OnClick({R.id.sort_list, R.id.click_resetnetwork_refresh, R.id.close_img, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sort_list:
                // Toggles the all-tabs panel.
                popSort.setVisibility(popSort.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.click_resetnetwork_refresh:
                // Sets the network view before retrying; initPages then sets it again for the
                // current connection state.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initPages();
                break;
            case R.id.close_img:
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.main_top_back)
    public void onClick() {
        finish();
    }

    /**
     * Serves the shared fragments and titles lists; it is created only after they are filled, and
     * the guard in initPages keeps them from growing later.
     */
    private class SortPagerAdapter extends FragmentPagerAdapter {
        public SortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
