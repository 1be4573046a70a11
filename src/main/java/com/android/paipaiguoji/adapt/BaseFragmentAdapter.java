/*
 * Supplies a ViewPager with one page per list entry: getItem returns the fragment at that index,
 * and getCount is the list size.
 */
package com.android.paipaiguoji.adapt;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.android.paipaiguoji.fragment.BaseLazyFragment;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：每页一个 BaseLazyFragment
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is stored, not copied, so later changes to it change the pages this
     * adapter reports.
     */
    private final List<BaseLazyFragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
