/*
 * Draws one dot per banner in a horizontal row and, as the ViewPager's page listener, recolours
 * them when a page is selected. autoScroll must come first, since it stores the FragmentManager
 * and pager that setViewPager uses to build the adapter; setNotifyDataSetChanged then refreshes
 * the pages and rebuilds the dots. A handler reposts next every 3 seconds while visible and auto
 * are both true.
 */
package com.android.paipaiguoji.view.group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.detail.Banner;
import com.android.paipaiguoji.utils.DisplayUtil;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 轮播图与其指示点
 * autoScroll: 轮播用的 ViewPager 与 FragmentManager（每张图一个 Fragment）
 * setViewPager / setNotifyDataSetChanged: 图片数据与刷新
 * setVisible: 页面可见时自动翻页，不可见时停止
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final long INTERVAL = 3000;
    private static final int DOT_SELECTED = Color.WHITE;
    private static final int DOT_NORMAL = Color.parseColor("#66FFFFFF");

    private final Handler handler = new Handler();
    private FragmentManager fm;
    private ViewPager pager;
    private BannerAdapter adapter;
    /**
     * Starts empty so getCount and the dot loop work before any data arrives; setViewPager
     * replaces the reference rather than copying the list.
     */
    private ArrayList<Banner.Bannerdata> banners = new ArrayList<>();
    /**
     * The timer runs only while both flags are true; restart checks them again whenever either
     * changes.
     */
    private boolean auto;
    private boolean visible;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                // Example: with 4 banners on page 3, (3 + 1) % 4 wraps back to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts even with one banner or none, so advancing starts once more pages exist.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * @param mode 1: the pages advance by themselves while the indicator is visible
     */
    public void autoScroll(FragmentManager fm, ViewPager pager, int mode) {
        // Detaches from a previously set pager so that pager stops updating these dots.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(this);
        }
        this.fm = fm;
        this.pager = pager;
        auto = mode == 1;
        pager.addOnPageChangeListener(this);
        restart();
    }

    public void setViewPager(ArrayList<Banner.Bannerdata> banners) {
        this.banners = banners;
        // A new adapter is made on first use or when the pager holds another adapter; otherwise
        // only the list changes, and setNotifyDataSetChanged must follow.
        if (adapter == null || pager.getAdapter() != adapter) {
            adapter = new BannerAdapter(fm);
            pager.setAdapter(adapter);
        }
    }

    public void setNotifyDataSetChanged() {
        // The adapter must already exist, so setViewPager has to run first.
        adapter.notifyDataSetChanged();
        removeAllViews();
        int size = DisplayUtil.dip2px(getContext(), 6);
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half the dot size on each side leaves one dot width (6 dp) between neighbours.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        // Colours the new dots for the page currently shown, since they are created without a
        // background.
        onPageSelected(pager.getCurrentItem());
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        restart();
    }

    private void restart() {
        // Cancels any pending advance first, so repeated calls never queue two timers.
        handler.removeCallbacks(next);
        if (visible && auto) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class BannerAdapter extends FragmentStatePagerAdapter {

        BannerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh fragment that holds only the thumb address in its arguments.
            return BannerFragment.newInstance(banners.get(position).getThumb());
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        /**
         * New data makes every page again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 一张轮播图（item_fragment_banner）
     */
    public static class BannerFragment extends Fragment {
        private static final String ARG_THUMB = "thumb";

        static BannerFragment newInstance(String thumb) {
            BannerFragment fragment = new BannerFragment();
            Bundle args = new Bundle();
            args.putString(ARG_THUMB, thumb);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_fragment_banner, container, false);
            ObjectUtils.photo2(getActivity(), getArguments().getString(ARG_THUMB), (ImageView) view.findViewById(R.id.imageView1));
            return view;
        }
    }
}
