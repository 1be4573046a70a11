/*
 * Lets the user submit a feedback message. initView inflates the layout and binds the text field
 * and two buttons through ButterKnife, so clicks on cancel and confirm reach onClick. Cancel
 * finishes the host activity. Confirm trims the text, rejects empty input with a toast and
 * otherwise posts it. The reply's message is toasted in both response branches, and only code
 * 100002 also closes the activity.
 */
package com.android.paipaiguoji.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class Fragment_FeedBack extends BaseLazyFragment{

    private View view;
    private LayoutInflater inflater;
    /**
     * The host activity, kept as a FragmentActivity so the response handler can finish it.
     */
    private FragmentActivity mcontext;
    /**
     * Holds the text that confirm trims and sends as the content parameter.
     */
    @BindView(R.id.add_detailaddress)
    TextView add_detailaddress;

    private boolean networkConnected;


    public Fragment_FeedBack() {
        // Required empty public constructor
    }

    public  static  Fragment_FeedBack newInstance() {
        Fragment_FeedBack fragment = new Fragment_FeedBack();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }


    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }
    /**
     * Sets mcontext before binding, and both must happen before any click, since Publish and its
     * callbacks use mcontext.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view= inflater.inflate(R.layout.fragment_feedback, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }



    private void initUI() {
        ObjectUtils.getVersionName(mcontext);

    }

    @OnClick({R.id.feedback_cancel,R.id.feedback_confirm})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.feedback_cancel:
                getActivity().finish();
                break;
            case R.id.feedback_confirm:
                // Trimming first means input of only spaces counts as empty: for example "  "
                // becomes "" and is rejected without a request.
                String content = add_detailaddress.getText().toString().trim();
                if ("".equals(content)) {
                    ObjectUtils.toast(getActivity(), "内容不能为空");
                    return;
                }
                Publish(content);
                break;
        }
    }

    /**
     * Sends content only when connected; when offline it shows a network error toast and makes no
     * request.
     */
    private void Publish(String content) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.shop.example/api/content/index/gbook";

        MyLog.e("地址", address);

        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            ObjectUtils.getHeader(mcontext);

            // The form carries a single field, content.
            map.put("content", content);
            HttpUtils.post(address,map,new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Shows the exception message; the screen stays open.
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(data response, int id) {
                    // 100002 is the only code that closes the screen. Any other code leaves the
                    // screen open with the typed text unchanged.
                    if (response.getCode() == 100002) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        mcontext.finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
