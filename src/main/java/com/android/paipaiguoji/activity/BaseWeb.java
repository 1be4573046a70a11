package com.android.paipaiguoji.activity;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.fragment.detail.Fragment_DirectBuy_GoodsDetail_DetailWeb;

/**
 * The web page of a goods detail under its earlier name: it is
 * Fragment_DirectBuy_GoodsDetail_DetailWeb (the same three views: the page, the spinner hidden at
 * 100 % and the text shown when there is no HTML). Nothing creates it. Its binding, an earlier one,
 * fills the fields below.
 */
public class BaseWeb extends Fragment_DirectBuy_GoodsDetail_DetailWeb {
    WebView webView;
    RelativeLayout progress;
    TextView nodata;
}
