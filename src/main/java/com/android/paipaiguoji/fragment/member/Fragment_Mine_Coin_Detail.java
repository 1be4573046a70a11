/*
 * Shows the paid-coin and free-coin balances handed in by the caller, together with their sum,
 * above a two-page ViewPager of income and expenditure records. The balance strings travel through
 * the fragment's arguments and are read back in onCreate, before initPrepare writes them to the
 * views. Tab headers and swipes share one path: clicks move the pager, and the page listener
 * restyles the headers.
 */
package com.android.paipaiguoji.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.BaseFragmentAdapter;
import com.android.paipaiguoji.fragment.BaseLazyFragment;

import java.util.ArrayList;

/**
 * 余额明细: 拍币、赠币与合计, 收入/支出两个标签页
 */
public class Fragment_Mine_Coin_Detail extends BaseLazyFragment {
    /**
     * Bundle keys: ARG_PARAM1 holds the paid-coin balance and ARG_PARAM2 the free-coin balance.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_tab_coin_income)
    TextView tv_Income;
    @BindView(R.id.line_tab_coin_income)
    View line_Income;
    @BindView(R.id.tv_tab_coin_expenditure)
    TextView tv_Expenditure;
    @BindView(R.id.line_tab_coin_expenditure)
    View line_Expenditure;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.free_coin)
    TextView tv_FreeCoin;
    @BindView(R.id.coin)
    TextView tv_Coin;
    @BindView(R.id.total_coin)
    TextView tv_TotalCoin;
    /**
     * Kept exactly as passed. They are null when the fragment has no arguments.
     */
    private String coin;
    private String free_coin;

    public static Fragment_Mine_Coin_Detail newInstance(String coin, String free_coin) {
        Fragment_Mine_Coin_Detail fragment = new Fragment_Mine_Coin_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, coin);
        args.putString(ARG_PARAM2, free_coin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coin = getArguments().getString(ARG_PARAM1);
            free_coin = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_coin_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        tv_Coin.setText(coin);
        tv_FreeCoin.setText(free_coin);
        // Each string is parsed separately. For example, "120" and "30" give "150", while "120"
        // and null give "120", because toInt turns null into 0.
        tv_TotalCoin.setText("" + (toInt(coin) + toInt(free_coin)));
        //收入/支出两个标签页, status 1 收入, 2 支出
        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();
        // Each tab fragment gets a status string, "1" for income and "2" for expenditure. Page 0
        // is income and page 1 is expenditure, matching setTab.
        mFragments.add(Fragment_Mine_Coin_Detail_Tab.newInstance("1"));
        mFragments.add(Fragment_Mine_Coin_Detail_Tab.newInstance("2"));
        mViewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), mFragments));
        // setTab runs only when the page changes. The tabs' look on first display therefore comes
        // from the layout, not from this code.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTab(position);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    @OnClick({R.id.rl_tab_coin_income, R.id.rl_tab_coin_expenditure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_coin_income:
                // setCurrentItem fires onPageSelected when the page actually changes, which then
                // calls setTab. Tapping the tab that is already showing changes nothing.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_coin_expenditure:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    private void setTab(int position) {
        // Only positions 0 and 1 exist. The selected tab gets red text and a visible underline;
        // the other gets black text and a hidden underline, which still keeps its space.
        tv_Income.setTextColor(position == 0 ? Color.RED : Color.BLACK);
        tv_Expenditure.setTextColor(position == 1 ? Color.RED : Color.BLACK);
        line_Income.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        line_Expenditure.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 余额由 Fragment4 / 首页的文字传来, 不是数字时按 0 计
     */
    private int toInt(String num) {
        try {
            // Null, empty, decimal text such as "12.5" and values beyond the int range all throw
            // NumberFormatException. Each of them is counted as 0.
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
