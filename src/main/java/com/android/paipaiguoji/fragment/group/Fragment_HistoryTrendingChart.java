/*
 * Shows the price trend chart of one auction as a web page. newInstance stores the auction id in
 * the arguments and onCreate reads it back. initData sets up the WebView and loads the chart page
 * with the id appended to its path. The progress overlay is hidden once the page reports full
 * progress, and onDestroyView destroys the WebView and drops both view references.
 */
package com.android.paipaiguoji.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;

/**
 * 历史成交走势图：一场竞拍历次成交价的走势(网页)
 */
public class Fragment_HistoryTrendingChart extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";

    private String detail_htc;//竞拍 id
    private WebView webView;
    private RelativeLayout progress;

    /**
     * @param detail_htc 竞拍 id
     */
    public static Fragment_HistoryTrendingChart newInstance(String detail_htc) {
        Fragment_HistoryTrendingChart fragment = new Fragment_HistoryTrendingChart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, detail_htc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            detail_htc = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        // Scripts and DOM storage are off by default in a WebView, so both are turned on before
        // loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null check covers progress events that arrive after onDestroyView has
                // cleared progress.
                if (newProgress == 100 && progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        //与竞拍详情页“历史成交走势”打开的是同一个页面
        webView.loadUrl("http://www.auction.example/home/www/?/#/auction-charts/" + detail_htc);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        // The view is destroyed before being nulled, so its resources are released while the
        // reference still exists.
        webView.destroy();
        webView = null;
        progress = null;
        super.onDestroyView();
    }
}
