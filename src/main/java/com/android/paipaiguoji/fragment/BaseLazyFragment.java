package com.android.paipaiguoji.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment 基类
 * initView: 创建界面（子类在此 ButterKnife.bind）
 * initPrepare: 界面创建后执行一次
 * initData: 第一次对用户可见时加载数据（ViewPager 中的页面在切换到时，直接添加的页面在创建后）
 * onInvisible: 对用户不可见时
 */
public abstract class BaseLazyFragment extends Fragment {
    protected Context mContext;
    /**
     * The view exists and initPrepare has run.
     */
    private boolean isPrepared;
    /**
     * initData has run for this view.
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initPrepare();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view made again (a pager page that comes back) is prepared and loaded again.
        isPrepared = false;
        isLoaded = false;
    }

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initPrepare();

    protected abstract void initData();

    protected abstract void onInvisible();
}
