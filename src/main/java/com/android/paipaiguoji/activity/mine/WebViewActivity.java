package com.android.paipaiguoji.activity.mine;

/**
 * 推送消息打开的网页（htmluri）：与发现详情同一个页面，WebViewActivity_ViewBinding 绑定其 progress 与 mLinearLayout
 */
public class WebViewActivity extends FindItemDetailActivity {
}
