/*
 * Lets the user write a share post for a received auction order. initView shows the order's
 * thumbnail, title and price from the four arguments, and the submit button calls toShare. toShare
 * checks for text and a network connection, then posts the order id and the content along with
 * ObjectUtils.getHeader. Code 40001 goes to reLogin; any other code shows the server message, and
 * code 0 also closes the host activity. The lazy-load hooks are empty because nothing is fetched
 * on display.
 */
package com.android.paipaiguoji.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 晒单：为收到的竞拍商品写晒单，发布后显示在该竞拍详情的“晒单”页
 */
public class Fragment_OrderToShare extends BaseLazyFragment {
    /**
     * Generic keys for need_id, order_thumbs, order_title and order_price, in that order;
     * newInstance and onCreate must pair them the same way.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String need_id;//订单 id
    private String order_thumbs;
    private String order_title;
    private String order_price;
    private FragmentActivity mcontext;
    private EditText share_content;

    /**
     * The values go into the arguments Bundle so they survive re-creation; the price string is
     * shown as given after the ¥ prefix.
     */
    public static Fragment_OrderToShare newInstance(String need_id, String order_thumbs, String order_title, String order_price) {
        Fragment_OrderToShare fragment = new Fragment_OrderToShare();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        args.putString(ARG_PARAM2, order_thumbs);
        args.putString(ARG_PARAM3, order_title);
        args.putString(ARG_PARAM4, order_price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            need_id = getArguments().getString(ARG_PARAM1);
            order_thumbs = getArguments().getString(ARG_PARAM2);
            order_title = getArguments().getString(ARG_PARAM3);
            order_price = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_ordertoshare, container, false);
        ObjectUtils.photo2(mcontext, order_thumbs, (ImageView) view.findViewById(R.id.order_thumb));
        ((TextView) view.findViewById(R.id.order_title)).setText(order_title);
        ((TextView) view.findViewById(R.id.order_price)).setText("成交价：¥" + order_price);
        share_content = (EditText) view.findViewById(R.id.share_content);
        // Each tap runs toShare, and the checks there decide whether a request goes out at all.
        view.findViewById(R.id.share_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Trims first, so input made only of whitespace counts as empty and is rejected before the
     * network check.
     */
    private void toShare() {
        String content = share_content.getText().toString().trim();
        if (content.equals("")) {
            ObjectUtils.toast(mcontext, "请输入晒单内容");
            return;
        }
        // Offline: shows a toast and returns; the post is not kept for a later try.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // need_id is sent as order_id; the trimmed text is sent as content.
        map.put("order_id", need_id);
        map.put("content", content);
        HttpUtils.post("https://shop.example/api/member/auction_share", ObjectUtils.getHeader(mcontext), map, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                // 40001 is checked before the toast and returns early, so for that code only
                // ObjectUtils.reLogin runs.
                if (response.getCode() == 40001) {
                    ObjectUtils.reLogin(mcontext);
                    return;
                }
                // Every other code shows the server message; only code 0 finishes the activity, so
                // after a failure the typed text is still there to send again.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    mcontext.finish();
                }
            }
        });
    }
}
