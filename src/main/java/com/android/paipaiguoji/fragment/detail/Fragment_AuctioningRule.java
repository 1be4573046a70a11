/*
 * Shows the rule text of one auction inside the detail page's pager. The creator calls
 * SecurityInfoFragment to hand over the pager, the page position and the auction id. initView then
 * registers the inflated view with that pager, initPrepare installs a handler on the host
 * activity, and initData fetches the rule and fills the text view. The host must be a
 * GoodsDetailActivity, since both the handler setup and its callback cast the context to it.
 */
package com.android.paipaiguoji.fragment.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.auction.AuctioningRuleData;
import com.android.paipaiguoji.model.auction.AuctioningRuleDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.CustomViewpager;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 竞拍详情下的“规则”页：这场竞拍的规则
 */
public class Fragment_AuctioningRule extends BaseLazyFragment {
    private CustomViewpager viewpager;
    private int position;
    private String auction_id;
    private Context mcontext;//所在的 GoodsDetailActivity
    private TextView rule_content;

    /**
     * Takes no arguments; the page's inputs come only from SecurityInfoFragment.
     */
    public Fragment_AuctioningRule() {
    }

    /**
     * 详情页的翻页适配器创建本页时调用
     *
     * @param viewpager  本页所在的 ViewPager(按本页内容定高)
     * @param position   本页的位置
     * @param auction_id 竞拍 id
     */
    public void SecurityInfoFragment(CustomViewpager viewpager, int position, String auction_id) {
        this.viewpager = viewpager;
        this.position = position;
        this.auction_id = auction_id;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mcontext = getActivity();
        View view = inflater.inflate(R.layout.fragment_auctioning_rule, container, false);
        rule_content = (TextView) view.findViewById(R.id.rule_content);
        // viewpager is dereferenced here, so SecurityInfoFragment must have been called before the
        // view is built.
        viewpager.setObjectForPosition(view, position);
        return view;
    }

    @Override
    protected void initPrepare() {
        //规则只有一页，详情页上拉时(what=3)只结束加载动画
        ((GoodsDetailActivity) mcontext).setHandler2(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) {
                    ((GoodsDetailActivity) mcontext).notifyFinish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", auction_id);
        // The request carries the auction id as its only query parameter, plus the headers built
        // by ObjectUtils.getHeader.
        HttpUtils.get("https://www.auction.example/api/auction/rule/", ObjectUtils.getHeader(mcontext), map, new AuctioningRuleDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(AuctioningRuleData response, int id) {
                // Code 0 with a rule renders the rule as HTML. Any other answer, including code 0
                // with no rule, shows the server's message as plain text.
                if (response.getCode() == 0 && response.getRule() != null) {
                    rule_content.setText(Html.fromHtml(response.getRule()));
                } else {
                    rule_content.setText(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onInvisible() {

    }
}
