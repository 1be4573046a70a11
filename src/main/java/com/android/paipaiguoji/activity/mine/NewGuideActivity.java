/*
 * Shows a single web page for whichever screen launched it, taking both the title and the address
 * from intent extras. A progress panel covers the page until loading reports 100. Back steps
 * through the page's history before leaving, and the WebView is destroyed together with the
 * activity.
 */
package com.android.paipaiguoji.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;

/**
 * 网页(新手指南、历史成交走势图)：标题为 title，打开 web_url
 */
public class NewGuideActivity extends BaseActivity {
    private WebView webView;
    private RelativeLayout progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initTitle(0, getIntent().getStringExtra("title"));
        progress = (RelativeLayout) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.webView);
        //页面是单页应用(#/guide)，需要 js 和 DOM storage
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //页面内的链接在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the value 100 hides the panel, and nothing here shows it again for later
                // loads in the same view.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the pages visited inside the WebView, and it closes the
        // activity only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down here, so no code may touch webView after this point.
        webView.destroy();
        super.onDestroy();
    }
}
