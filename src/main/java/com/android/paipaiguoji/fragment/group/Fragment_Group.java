/*
 * Sets up a list screen by inflating the shared recycle-and-refresh layout, hiding its toolbar and
 * looking up the CustomRecycleView. initView binds the views, stores the activity and then runs
 * initUI, which calls initRecycle and ReFreshData; both are empty, so no adapter or data gets
 * attached. initData only records the network state in networkConnected.
 */
package com.android.paipaiguoji.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;

public class Fragment_Group extends BaseLazyFragment {
    private LayoutInflater inflater;
    private View view;
    private CustomRecycleView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private FragmentActivity mcontext;
    /**
     * Filled by Fragment_Group_ViewBinding; it stays null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private int page = 1;
    private boolean networkConnected;

    public static Fragment_Group newInstance() {
        Fragment_Group fragment = new Fragment_Group();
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
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding has to come before mainTopBg is hidden, because that field is only set during
        // bind.
        ButterKnife.bind(this, view);
        // mcontext is set here, so initData's connectivity check depends on initView having run
        // before it.
        mcontext = this.getActivity();
        mainTopBg.setVisibility(View.GONE);
        initUI();
        return view;
    }


    private void initUI() {
        // The list is looked up directly rather than bound, so it is not cleared when the binding
        // is unbound.
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        initRecycle();
        ReFreshData();
    }

    private void initRecycle() {
    }

    private void ReFreshData() {
    }

}
