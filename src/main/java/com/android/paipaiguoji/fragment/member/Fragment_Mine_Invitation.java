/*
 * Shows the member's invitation page, with an HTML explanation fetched from the server and a share
 * button. initView inflates and binds the layout and stores the activity, and initData calls
 * getData. dataCallback renders the text and stores the share title, text, link and picture in
 * fields. ToShare reads those fields, so sharing only works after a successful response; before
 * that shareUrl is null and a toast is shown instead. The retry button calls getData again, and
 * another button opens BaseObject with a title extra.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.InvitationData;
import com.android.paipaiguoji.model.member.InvitationDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 我的邀请
 */
public class Fragment_Mine_Invitation extends BaseLazyFragment {

    @BindView(R.id.invitation_content)
    TextView content;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;

    /**
     * Activity captured in initView. getData, dataCallback and the click handlers all use it, so
     * they require initView to have run.
     */
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private View view;


    public static Fragment_Mine_Invitation newInstance() {
        Fragment_Mine_Invitation fragment = new Fragment_Mine_Invitation();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        String path = "https://shop.example/api/member/myivt";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // Request headers come from ObjectUtils.getHeader rather than being built here.
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(path, header, null, dataCallback);
        } else {
            // With no connection no request is sent, and GetDataNet receives the status views with
            // code 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_invitation, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Created along with the fragment instance. It reaches views through the fields, which are
     * only set once binding has run.
     */
    InvitationDataCallback dataCallback = new InvitationDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(InvitationData response, int id) {
            // The status views are updated before the code is checked, so this also runs for
            // failure codes.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            if (response.getCode() == 0 && response != null) {
                InvitationData.DataBean data = response.getData();
                String explain = data.getExplain();
                InvitationData.DataBean.CommentBean comment = data.getComment();
                // The share fields are filled only here; ToShare reads them later.
                shareTitle = comment.getSite_name();
                shareContent = comment.getText();
                shareUrl = comment.getUrl();
                sharePic = comment.getPic();

                // The explanation text is server HTML, turned into styled text with Html.fromHtml.
                content.setText(Html.fromHtml(explain));
            } else {
                // Any non-zero code shows the server message in the no-data view.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.click_resetnetwork_refresh, R.id.tv_my_invitation, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry repeats the same request, since there is no paging state here.
                getData();
                break;
            case R.id.tv_my_invitation:
                Intent invitation = new Intent(mcontext, BaseObject.class);
                invitation.putExtra("title", "我的邀请");
                mcontext.startActivity(invitation);
                break;
            case R.id.tv_share:
                ToShare();
                break;
        }
    }

    /**
     * Null until a successful response; ToShare treats a null shareUrl as the sign that nothing
     * has loaded yet.
     */
    private String shareTitle, shareContent, shareUrl, sharePic;

    private void ToShare() {
        // Only shareUrl is checked; the other share fields are passed on as they are.
        if (shareUrl == null) {
            ObjectUtils.toast(mcontext, "正在加载，请稍后再试！");
        } else {
            Intent share = new Intent(mcontext, TransparentActivity.class);
            System.out.println("----------------->分享===" + shareTitle + "====" + shareContent + "==" + sharePic + "====" + shareUrl);

            // The share data goes to TransparentActivity as extras under these keys, with
            // show_type set to 1.
            share.putExtra("show_type", 1);
            share.putExtra("share_title", shareTitle);
            share.putExtra("share_content", shareContent);
            share.putExtra("share_imgurl", sharePic);
            share.putExtra("share_link", shareUrl);
            mcontext.startActivity(share);
            // Plays es_snack_in as the new activity's entry animation; 0 means no exit animation
            // for the current one.
            mcontext.overridePendingTransition(R.anim.es_snack_in, 0);
        }
    }
}
