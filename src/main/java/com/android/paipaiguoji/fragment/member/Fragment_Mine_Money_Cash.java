/*
 * A withdrawal form. It shows the withdrawable commission, lets the user pick a method from a
 * dialog, takes a name, an account and an amount, and posts them to the cash endpoint. initPrepare
 * shows the amount passed in through newInstance, then initData replaces it with the figure from
 * the commission endpoint, queried as page 1 of type 0. PostCash checks all four fields locally
 * before any request is made. After a successful post, the amount field is cleared and
 * GetCommission runs again, so the shown balance follows the server.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.member.MoneyListData;
import com.android.paipaiguoji.model.member.MoneyListDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 提现: 提现方式、姓名、账号、金额
 */
public class Fragment_Mine_Money_Cash extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Serves both as the dialog's items and as isStyle's list of allowed values. On the client
     * side, adding a method here is enough for it to be both offered and accepted.
     */
    private static final String[] CASH_STYLES = {"支付宝", "银行卡"};

    @BindView(R.id.price_type)
    TextView priceType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cash_style)
    TextView cashStyle;
    @BindView(R.id.cash_name)
    EditText cashName;
    @BindView(R.id.cash_num)
    EditText cashNum;
    @BindView(R.id.cash_price)
    EditText cashPrice;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    //可提现佣金, 由调用方带来, 打开后再向服务器取一次
    private String mParam1;
    private FragmentActivity mcontext;

    /**
     * The argument is stored under ARG_PARAM1 and read back in onCreate into mParam1, the starting
     * balance text.
     */
    public static Fragment_Mine_Money_Cash newInstance(String need_id) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @Override
    protected void initPrepare() {
        priceType.setText("可提现佣金(元)");
        // A null argument leaves price with the layout's own text until GetCommission answers.
        if (mParam1 != null) {
            price.setText(mParam1);
        }
    }

    @Override
    protected void initData() {
        // When offline at start, no request is made and the balance stays at the value passed in.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            GetCommission();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @OnClick({R.id.cash_style, R.id.cash_post, R.id.cash_record, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_style:
                // The dialog only sets cashStyle's text, and PostCash later reads that text back,
                // so the label itself holds the chosen method.
                new AlertDialog.Builder(mcontext)
                        .setItems(CASH_STYLES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cashStyle.setText(CASH_STYLES[which]);
                            }
                        })
                        .show();
                break;
            case R.id.cash_post:
                PostCash();
                break;
            case R.id.cash_record:
                // Opens BaseObject, passing only a title extra.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "提现记录");
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // The retry button refetches only the balance; the form fields are left untouched.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetCommission();
                break;
        }
    }

    /**
     * 可提现佣金, 与我的佣金同一个接口
     */
    private void GetCommission() {
        // Same request as page 1 of type 0 in Fragment_Mine_Money. Only getCommission is read from
        // it, and the list is ignored.
        String address = "https://shop.example/api/member/commission";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("type", "0");
        HttpUtils.get(address, ObjectUtils.getHeader(mcontext), map, new MoneyListDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error, only the retry panel is updated; price keeps its previous text.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(MoneyListData response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                if (response.getCode() == 0 && response.getData() != null) {
                    price.setText(response.getData().getCommission());
                } else if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                } else {
                    // Unlike the list screens, other codes show the message as a toast instead of
                    // a no_data panel.
                    ObjectUtils.toast(mcontext, response.getMsg());
                }
            }
        });
    }

    private void PostCash() {
        // The checks run in the order method, name, account, amount, and stop at the first failure
        // with one toast. For example, an empty name with a valid method shows 请输入姓名 and sends
        // nothing.
        String style = cashStyle.getText().toString().trim();
        String name = cashName.getText().toString().trim();
        String num = cashNum.getText().toString().trim();
        String money = cashPrice.getText().toString().trim();
        if (!isStyle(style)) {
            ObjectUtils.toast(mcontext, "请选择提现方式");
            return;
        } else if ("".equals(name)) {
            ObjectUtils.toast(mcontext, "请输入姓名");
            return;
        } else if ("".equals(num)) {
            ObjectUtils.toast(mcontext, "请输入账号");
            return;
        } else if (!isMoney(money)) {
            ObjectUtils.toast(mcontext, "请输入提现金额");
            return;
        }
        // The network is checked after validation, so field errors are reported even when offline.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        String address = "https://shop.example/api/member/cash";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("cash_style", style);
        map.put("cash_name", name);
        map.put("cash_num", num);
        // The amount is sent as typed, after trimming, for example "10.50". isMoney only checked
        // that it parses to a positive number.
        map.put("price", money);
        // Shown until one of the two callbacks hides it.
        progressLoading.setVisibility(View.VISIBLE);
        HttpUtils.post(address, ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server message is shown as a toast for every code, success included.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // On success only the amount is cleared; the method, name and account stay
                    // filled in for another withdrawal.
                    cashPrice.setText("");
                    GetCommission();
                } else if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                }
            }
        });
    }

    /**
     * An exact, case-sensitive match against CASH_STYLES; any other text in the label fails.
     */
    private boolean isStyle(String style) {
        for (String s : CASH_STYLES) {
            if (s.equals(style)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any positive value that BigDecimal parses: "0.01" and "1e2" give true, while "0",
     * "-5", "" and "abc" give false.
     */
    private boolean isMoney(String money) {
        try {
            return new BigDecimal(money).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
