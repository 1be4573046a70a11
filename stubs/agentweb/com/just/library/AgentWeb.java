/*
 * Stand-in for AgentWeb 1.x/2.0 (com.just.library), which no registry serves: builds an
 * android.webkit.WebView in the given parent, with a thin progress bar over its top while a page
 * loads and the WebViewClient given (if any), and loads the given address in it.
 */
package com.just.library;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final WebView mWebView;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.mActivity;
        FrameLayout frame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(builder.mWebViewClient != null ? builder.mWebViewClient : new WebViewClient());
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.mIndicator) {
            final ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.getProgressDrawable().setColorFilter(builder.mIndicatorColor, PorterDuff.Mode.SRC_IN);
            frame.addView(progressBar, new FrameLayout.LayoutParams(-1, (int) (3 * activity.getResources().getDisplayMetrics().density)));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        builder.mParent.addView(frame, builder.mLayoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Every step of the library's builder chain, in one class. */
    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean mIndicator;
        private int mIndicatorColor;
        private WebViewClient mWebViewClient;
        private AgentWeb mAgentWeb;

        private AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.mParent = parent;
            this.mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.mIndicator = true;
            return this;
        }

        public AgentBuilder defaultProgressBarColor() {
            this.mIndicatorColor = Color.parseColor("#1aad19");
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.mWebViewClient = webViewClient;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            mAgentWeb = new AgentWeb(this);
            return this;
        }

        public AgentBuilder ready() {
            return this;
        }

        public AgentWeb go(String url) {
            mAgentWeb.mWebView.loadUrl(url);
            return mAgentWeb;
        }
    }
}
