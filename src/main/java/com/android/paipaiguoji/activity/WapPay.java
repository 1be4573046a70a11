/*
 * Opens a payment page by POSTing a ready-made form body to the URL in the form_action extra. It
 * then watches navigation and finishes with RESULT_OK as soon as the page starts loading an
 * address that begins with the url_return extra.
 */
package com.android.paipaiguoji.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;

/**
 * 连连支付(WAP)：在网页中提交支付表单(req_param 提交到 form_action)，
 * 支付页面转到返回地址 url_return 时关闭本页
 */
public class WapPay extends BaseActivity {
    private WebView webView;
    private RelativeLayout progress;
    private String url_return;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initTitle(0, "连连支付");
        url_return = getIntent().getStringExtra("url_return");
        progress = (RelativeLayout) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.webView);
        // The payment pages are given JavaScript and DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //支付完成后页面转到返回地址
                if (url_return != null && url.startsWith(url_return)) {
                    view.stopLoading();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the loading overlay once the page reports full progress.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        //req_param 是现成的表单内容 req_data={...}
        webView.postUrl(getIntent().getStringExtra("form_action"), getIntent().getStringExtra("req_param").getBytes());
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
