/*
 * A form for rating a purchased item. It shows the thumbnail and quantity it was given and takes a
 * star rating and some text. It posts these with the goods id and the order id. All four inputs
 * arrive through newInstance and are read from getArguments when needed, so nothing is fetched on
 * load and initData is empty. A successful post ends by finishing the host activity.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 评价：已收货的直购订单商品，星级 + 评价内容
 * 评价成功后广播 DIRECTBUY_ORDER_COMMENT，订单列表与订单详情刷新
 */
public class Fragment_Mine_Rate extends BaseLazyFragment {
    @BindView(R.id.rate_thumb)
    ImageView rateThumb;
    @BindView(R.id.rate_buy_num)
    TextView rateBuyNum;
    @BindView(R.id.rate_star)
    RatingBar rateStar;
    @BindView(R.id.rate_content)
    EditText rateContent;
    /**
     * initPrepare and PostRate read these keys through getArguments() with no null check, so the
     * fragment must be created through newInstance.
     */
    private static final String ARG_THUMB = "thumb";
    private static final String ARG_BUY_NUM = "buy_num";
    private static final String ARG_GOOD_ID = "good_id";
    private static final String ARG_ID = "id";
    private FragmentActivity mcontext;
    private View view;

    public static Fragment_Mine_Rate newInstance(String thumb, String buy_num, String good_id, String id) {
        Fragment_Mine_Rate fragment = new Fragment_Mine_Rate();
        Bundle args = new Bundle();
        args.putString(ARG_THUMB, thumb);
        args.putString(ARG_BUY_NUM, buy_num);
        args.putString(ARG_GOOD_ID, good_id);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {
        // Runs after initView, because it writes to views that ButterKnife binds there.
        ObjectUtils.photo2(mcontext, getArguments().getString(ARG_THUMB), rateThumb);
        rateBuyNum.setText("购买数量：" + getArguments().getString(ARG_BUY_NUM));
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_rate, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rate_submit)
    public void onClick(View view) {
        // getRating returns a float and the cast truncates it: 3.5 becomes 3, and 0.5 becomes 0,
        // which is then rejected as no rating.
        int star = (int) rateStar.getRating();
        String content = rateContent.getText().toString().trim();
        // The star rating is checked before the content; a failure shows one toast and sends no
        // request.
        if (star == 0) {
            ObjectUtils.toast(mcontext, "请选择星级");
            return;
        } else if ("".equals(content)) {
            ObjectUtils.toast(mcontext, "请输入评价内容");
            return;
        }
        PostRate(star, content);
    }

    private void PostRate(int star, String content) {
        String address = "https://api.shop.example/api/member/comment";
        MyLog.e("地址", address);
        // When offline, it only shows a toast and nothing is posted.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("good_id", getArguments().getString(ARG_GOOD_ID));
            // The id argument is sent as order_id, next to good_id.
            map.put("order_id", getArguments().getString(ARG_ID));
            // For example, a rating of 4 is sent as "4".
            map.put("star", star + "");
            map.put("content", content);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(data response, int id) {
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // On success the broadcast is sent first, then the host activity is
                        // finished, which closes the whole screen rather than only this fragment.
                        mcontext.sendBroadcast(new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_COMMENT));
                        mcontext.finish();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
