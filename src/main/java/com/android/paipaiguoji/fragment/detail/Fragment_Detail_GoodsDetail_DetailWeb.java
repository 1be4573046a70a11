/*
 * Shows an auction item's HTML description in a WebView. newInstance stores the auction id in the
 * arguments and onCreate reads it back. initView finds the web view, the empty-state text and the
 * progress overlay, and initData fetches the HTML and loads it. Every outcome of initData hides
 * the progress overlay, and the web view is destroyed when the fragment's view goes away.
 */
package com.android.paipaiguoji.fragment.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.auction.Auction_detail_rule;
import com.android.paipaiguoji.model.auction.Auction_detail_ruleCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 竞拍商品的商品详情(html)，按竞拍 id 取
 */
public class Fragment_Detail_GoodsDetail_DetailWeb extends BaseLazyFragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    private String auction_id;
    private Context mcontext;
    private WebView webView;
    private TextView nodata;
    private RelativeLayout progress;

    /**
     * @param auction_id 竞拍 id
     */
    public static Fragment_Detail_GoodsDetail_DetailWeb newInstance(String auction_id) {
        Fragment_Detail_GoodsDetail_DetailWeb fragment = new Fragment_Detail_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, auction_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            auction_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_directbuy_goods_detail_web, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        nodata = (TextView) view.findViewById(R.id.web_nodata);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        // Without a network no request is made, so the overlay is hidden here; no callback will
        // hide it.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            progress.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", auction_id);
        HttpUtils.get("http://www.auction.example/api/auction/content", map, new Auction_detail_ruleCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(Auction_detail_rule response, int id) {
                progress.setVisibility(View.GONE);
                // Loads only on code 0 with non-empty data. A null or empty body, or any other
                // code, shows the no-data text instead.
                if (response.getCode() == 0 && response.getData() != null && !response.getData().equals("")) {
                    //图片按 WebView 的宽度缩小
                    String html = "<style>img{max-width:100%;height:auto}</style>" + response.getData();
                    // Loads the string directly, with no base URL and no history URL, so the
                    // server's HTML is shown with the style rule prepended.
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before the base class tears down the view, releasing its resources.
        webView.destroy();
        super.onDestroyView();
    }
}
