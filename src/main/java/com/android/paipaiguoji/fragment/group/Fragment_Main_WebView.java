/*
 * Shows web content in a WebView: web_url when it is non-empty, otherwise the HTML in web_content.
 * The host activity must implement CallBackValue, since onAttach casts the activity to it and
 * initView passes the WebView to it right after building the view. Links open inside the view, and
 * the loading overlay hides once progress reaches 100. The WebView is destroyed together with the
 * fragment's view.
 */
package com.android.paipaiguoji.fragment.group;

import android.content.Context;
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
 * 网页（客服）：打开 web_url，没有地址时显示 web_content 的 HTML；WebView 交给宿主 Activity 处理返回键
 */
public class Fragment_Main_WebView extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "web_url";
    private static final String ARG_PARAM2 = "web_content";

    private String web_url;
    private String web_content;
    private WebView webView;
    private RelativeLayout progress;
    /**
     * Set in onAttach and used once in initView to hand the WebView to the host.
     */
    private CallBackValue callBackValue;

    /**
     * 宿主 Activity 实现，取得页面的 WebView
     */
    public interface CallBackValue {
        void SendMessageValue(WebView webview);
    }

    public static Fragment_Main_WebView newInstance(String web_url, String web_content) {
        Fragment_Main_WebView fragment = new Fragment_Main_WebView();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, web_url);
        args.putString(ARG_PARAM2, web_content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts getActivity() rather than the context argument; a host without CallBackValue fails
        // here with ClassCastException.
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            web_url = getArguments().getString(ARG_PARAM1);
            web_content = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        // JavaScript is on for both the URL case and the inline HTML case.
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，返回键可以回到上一页
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100, and the overlay is hidden only at 100; a lower
                // value leaves it showing.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        // The host gets the view before any content is loaded and keeps it until onDestroyView
        // destroys it; it must not use it after that.
        callBackValue.SendMessageValue(webView);
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        // A null or empty web_url falls back to web_content, which is loaded as text/html in UTF-8
        // with no base URL.
        if (web_url != null && !web_url.equals("")) {
            webView.loadUrl(web_url);
        } else {
            webView.loadDataWithBaseURL(null, web_content, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView before the base class tears the view down; the view cannot be used
        // after this point.
        webView.destroy();
        super.onDestroyView();
    }
}
