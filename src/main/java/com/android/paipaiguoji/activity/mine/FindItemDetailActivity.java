/*
 * Displays a web page whose address, title, description, image address and share link arrive as
 * extras on the launching Intent, under a red toolbar with back and share buttons. onCreate binds
 * the progress overlay and then calls initView, which reads the extras, wires the buttons, shows
 * the overlay and has AgentWeb build a web view inside mLinearLayout and load the page. The
 * AgentWeb client hides the overlay when the page finishes. Sharing hands the same extras to
 * TransparentActivity. loadWebView sets up the layout's own detail_wv with its own client and
 * loads the same address into it.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.just.library.AgentWeb;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FindItemDetailActivity extends AppCompatActivity {
    /**
     * Overlay that covers the page while it loads: made visible in initView before the load starts
     * and hidden by a page-finished callback.
     */
    @BindView(R.id.progress)  //ButterKnife 的使用
    RelativeLayout progress;

    private String title;
    private String htmladdress;//HTML页面地址！
    private Context mcontext;
    private WebView detail_wv;
    private WebSettings webSetting;
    FrameLayout mLinearLayout ;
    private String   content ;
    private String  src ;

    private  String   shareaddress ;

    private AgentWeb agentweb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_detail_find_activity);
        //ButterKnife的初始化！
        ButterKnife.bind(this);
        // Kept so toShare can show its toast and start the share screen.
        mcontext = this;

        initView();
    }

    //initView() 方法
    private void initView() {
        // Any extra the caller did not put is null; htmladdress and shareaddress are both checked
        // for null further down.
        htmladdress = getIntent().getStringExtra("htmluri");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("desc");
        src = getIntent().getStringExtra("srcuri");
        shareaddress = getIntent().getStringExtra("shareuri");
        //设置ToolBar的颜色！
        Toolbar detail_toolbar = (Toolbar) findViewById(R.id.detail_toolbar);
        detail_toolbar.setBackgroundColor(Color.parseColor("#FF2741"));

        ImageView main_top_back = (ImageView) findViewById(R.id.main_top_back);
        ImageView main_top_share = (ImageView) findViewById(R.id.main_top_share);
        mLinearLayout= (FrameLayout) findViewById(R.id.mLinearLayout) ;

        // With no "shareuri" extra the share button is hidden, so toShare, which is reached only
        // through that button, runs only when a share link was passed.
        if (shareaddress==null){
            main_top_share.setVisibility(View.GONE);
        }
        TextView main_top_title = (TextView) findViewById(R.id.main_top_title);
        TextView tv_back = (TextView) findViewById(R.id.tv_back);
        // Shown here and hidden in onPageFinished, so the overlay stays up for the whole first
        // load.
        progress.setVisibility(View.VISIBLE);
        //点击事件！
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        main_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        main_top_title.setText("详情");
        tv_back.setText("返回");

        // detail_wv and webSetting are only configured and used by loadWebView; the page loaded
        // below is shown in AgentWeb's own view inside mLinearLayout.
        detail_wv = (WebView) findViewById(R.id.detail_wv);
        webSetting = detail_wv.getSettings();

        //AgentWeb
        agentweb=AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout,new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .setWebViewClient(new android.webkit.WebViewClient() {
                    @Override
                    public void onPageFinished(android.webkit.WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Setting GONE again is harmless, so repeated finish callbacks, as
                        // redirects can cause, leave the overlay hidden.
                        progress.setVisibility(View.GONE);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(htmladdress);
        main_top_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
    }

    /**
     * Turns on JavaScript, zoom, wide viewport, DOM storage and app cache for detail_wv, removes
     * its scroll bars, installs a client that keeps every link in the same view, and loads
     * htmladdress.
     */
    private void loadWebView() {
        // 可否缩放
        webSetting.supportZoom();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        // 开启 DOM storage API 功能 支持缓存
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load fetch from the network, even though app cache and DOM
        // storage are enabled above.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        Log.i("htmladdress", "" + htmladdress);

        /**
         *用WebView显示HTML文件
         */
        //去掉滚动条
        detail_wv.setHorizontalScrollBarEnabled(false);
        detail_wv.setVerticalScrollBarEnabled(false);
        //监听...
        detail_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // Returning true after loading the link here keeps navigation inside this view
                // rather than handing it to another app.
                view.loadUrl(request);
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                /******************隐藏progress*******************/
                progress.setVisibility(View.GONE);
                Log.i("webview", "onPageFinished");
            }
        });
        //用webView加载url
        detail_wv.loadUrl(htmladdress);
    }

    private void toShare() {
        // A null htmladdress means no "htmluri" extra was passed; the user is told to try again
        // instead of opening the share screen.
        if (htmladdress == null) {
            ObjectUtils.toast(mcontext, "正在加载，请稍后再试！");
        } else {
            // show_type 1 plus the four share extras are passed straight from the Intent extras,
            // so any of them may be null.
            Intent intent = new Intent(mcontext, TransparentActivity.class);
            intent.putExtra("show_type", 1);
            intent.putExtra("share_title", title);
            intent.putExtra("share_content", content);
            intent.putExtra("share_imgurl",  src);
            intent.putExtra("share_link", shareaddress);
            mcontext.startActivity(intent);
            // The entering screen uses the es_snack_in animation, and 0 gives the closing one no
            // animation.
            overridePendingTransition(R.anim.es_snack_in, 0);
        }
    }
}
