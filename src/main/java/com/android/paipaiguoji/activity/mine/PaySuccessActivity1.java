/*
 * Shows the payment-success screen and sends the user on from it. onCreate inflates the layout,
 * binds its views through ButterKnife, sets the title and relabels the order button. Both buttons
 * share one click handler: one brings MainActivity forward with a tab extra of 0, the other opens
 * MainTab with fixed sort extras and closes this screen.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.app.BaseActivity;

/**
 * 支付成功
 */
public class PaySuccessActivity1 extends BaseActivity {

    @BindView(R.id.backto_mainpage)
    TextView toMain;
    @BindView(R.id.check_payorder)
    TextView toOrder;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        // Must come after setContentView, because the ids are looked up in the inflated layout;
        // initUI then depends on toOrder already being bound.
        ButterKnife.bind(this);
        initTitle(0, "支付成功");
        initUI();

    }

    private void initUI() {
        // Overrides whatever label the layout gives the order button.
        toOrder.setText("查看我的商家券");

    }

    @OnClick({R.id.backto_mainpage, R.id.check_payorder})
    public void onClick(View view) {
        switch (view.getId()) {
            //跳转主页
            case R.id.backto_mainpage:
                Intent intent = new Intent(PaySuccessActivity1.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, closing the activities
                // above it and passing this intent to its onNewIntent instead of creating a new
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("TabSelect", 0);
                startActivity(intent);
                break;
            case R.id.check_payorder:
                Intent intent1 = new Intent(this, MainTab.class);
                intent1.putExtra("tabsort_id", 0);
                intent1.putExtra("tabsort_type", 9);
                startActivity(intent1);
                // Only this branch calls finish; the home branch leaves this screen to CLEAR_TOP,
                // which removes it only when MainActivity already sits below it in the task.
                finish();
                break;
        }

    }


}
