/*
 * Shows an HTML string, given as a fragment argument, in a WebView, with a grid of recommended
 * goods below it. newInstance stores the HTML in the arguments and onCreate reads it back.
 * initView inflates the layout and binds the views through ButterKnife. initData then calls
 * initUI, which loads the HTML or shows the no-data text, wires grid clicks, and re-applies any
 * list stored earlier by setTJ_List. onDestroyView destroys the WebView and releases the bindings.
 */
package com.android.paipaiguoji.fragment.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.adapt.GridDirectBuyGoodsDetaillikeAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.detail.DirectBuyGoodsDetail;
import com.android.paipaiguoji.utils.ReleaseManager;
import com.android.paipaiguoji.view.MyGridView;

import java.util.List;

/**
 * Shows the goods detail HTML in a WebView, plus a grid of recommended goods.
 * Use the {@link Fragment_DirectBuy_GoodsDetail_DetailWeb#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_DirectBuy_GoodsDetail_DetailWeb extends BaseLazyFragment {
    /**
     * Argument key under which newInstance stores the HTML body.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * HTML body to render; initUI shows the no-data text for both null and the empty string.
     */
    private String mParam1;
    @BindView(R.id.web_nodata)
    TextView nodata;
    private FragmentActivity mcontext;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_bottom_like_desc)
    LinearLayout llLike;

    @BindView(R.id.detail_like_grid)
    MyGridView detailTJGrid;

    @BindView(R.id.progress)
    RelativeLayout progress;
    /**
     * Recommended goods last passed to setTJ_List; grid clicks look up the tapped item by position
     * in this list.
     */
    private List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata;

    private GridDirectBuyGoodsDetaillikeAdapt adapter_TJ;
    private Unbinder unbinder;
    private View view;

    public Fragment_DirectBuy_GoodsDetail_DetailWeb() {
        // Required empty public constructor
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Fragment_DirectBuy_GoodsDetail_DetailWeb.
     */
    public static Fragment_DirectBuy_GoodsDetail_DetailWeb newInstance(String param1) {
        Fragment_DirectBuy_GoodsDetail_DetailWeb fragment = new Fragment_DirectBuy_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, so initUI takes the no-data branch.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        initUI();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_directbuy_goods_detail_web, container, false);
        mcontext = getActivity();
        // Fills the @BindView fields from the inflated layout; the returned unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // llLike is null until the bind call above, so this log must follow it.
        ReleaseManager.printLog("llLike", llLike.toString());
        return view;
    }

    private void initUI() {
        if (mParam1 != null && !mParam1.equals("")) {
            // Setting a WebViewClient, even one with no overrides, keeps link navigation inside
            // this WebView.
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        // The null check covers progress callbacks that arrive after unbind has
                        // set the bound fields to null.
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                    }
                }
            });
            nodata.setVisibility(View.GONE);
            // The prepended style scales each image down to the WebView width and keeps its aspect
            // ratio, e.g. a 1200px-wide image in a 360px-wide view is drawn 360px wide.
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + mParam1;
            ReleaseManager.printLog("js ", js);
            // With a null base URL, relative paths in the HTML have no page to resolve against;
            // the text is read as UTF-8.
            webView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
        } else {
            // Nothing to render: hide the spinner and show the no-data text instead.
            progress.setVisibility(View.GONE);
            nodata.setVisibility(View.VISIBLE);
        }
        detailTJGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listdata != null) {
                    // The grid's adapter is built from this same list in setTJ_List, so the
                    // position indexes it directly.
                    ToDetailActivity(listdata.get(position).getId());

                }
            }
        });
        // Re-applies a list that setTJ_List stored before the grid was bound.
        setTJ_List(listdata);
    }

    public void ToDetailActivity(String id) {
        Intent intent = new Intent(mcontext, DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        startActivity(intent);
    }


    /**
     * Before initView has bound the grid the list is only kept, and initUI shows it. A null list stores
     * null, so grid clicks are ignored, but any earlier adapter stays on screen.
     */
    public void setTJ_List(List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata) {
        this.listdata = listdata;
        // If the grid is not bound yet, the list is only stored; llLike becomes visible only once
        // a non-null list is shown.
        if (listdata != null && detailTJGrid != null) {
            adapter_TJ = new GridDirectBuyGoodsDetaillikeAdapt(mcontext, listdata);
            detailTJGrid.setAdapter(adapter_TJ);
            llLike.setVisibility(View.VISIBLE);
        }
    }

    class MyWebViewClient extends WebViewClient {

    }

    @Override
    public void onDestroyView() {
        // destroy releases the WebView's resources before the binding fields are cleared.
        if (webView != null) {
            webView.destroy();
        }

        webView = null;
        // unbind throws IllegalStateException if the bindings were already cleared.
        unbinder.unbind();
        super.onDestroyView();
    }
}
