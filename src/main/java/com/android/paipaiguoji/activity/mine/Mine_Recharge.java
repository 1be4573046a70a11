/*
 * Screen that inflates activity_minerecharge, binds its toolbar with ButterKnife, then calls
 * BaseActivity's initTitle with 0 and the title field, which this class never assigns.
 */
package com.android.paipaiguoji.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;

public class Mine_Recharge extends BaseActivity {
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minerecharge);
        // Must follow setContentView, because ButterKnife looks the toolbar up in the inflated
        // layout.
        ButterKnife.bind(this);
        initTitle(0,title);
        initUI();
    }

    private void initUI() {
        
    }
}
