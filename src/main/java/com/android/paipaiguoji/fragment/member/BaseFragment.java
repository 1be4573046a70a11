package com.android.paipaiguoji.fragment.member;

import android.support.v4.app.Fragment;

/**
 * 懒加载 Fragment 基类：对用户可见时调用 setlazyLoad，子类在其中判断界面是否已创建（isVisible 为可见状态）
 */
public class BaseFragment extends Fragment {
    /**
     * Visible to the user: false once a ViewPager has set the page aside, true as for any
     * fragment until then.
     */
    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            setlazyLoad();
        }
    }

    protected void setlazyLoad() {
    }
}
