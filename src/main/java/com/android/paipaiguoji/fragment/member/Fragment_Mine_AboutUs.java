/*
 * Shows the app's about page: text, a contact phone, the version and a logo, all filled from one
 * GET request. initView binds the views through ButterKnife and records the activity, and initData
 * starts the request. onClick dials the shown phone number, opens the update dialog, or retries
 * the request. ObjectUtils.GetDataNet is given the retry and progress views with a mode number: 3
 * before a retry, 1 on any response, 2 on a request error and 4 when offline.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.member.AboutUs;
import com.android.paipaiguoji.model.member.AboutUsCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.ReleaseManager;
import com.android.paipaiguoji.utils.update.UpVersionDialog;

import okhttp3.Call;

/**
 * 关于我们
 */
public class Fragment_Mine_AboutUs extends BaseLazyFragment {

    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;

    @BindView(R.id.aboutus_content)
    TextView aboutusContent;
    @BindView(R.id.aboutus_phone)
    TextView aboutusPhone;
    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;
    @BindView(R.id.aboutus_iv)
    ImageView aboutus_iv;

    /**
     * Number read back from the phone view at click time, so it is whatever the last successful
     * response set.
     */
    private String store_mobile;
    private boolean networkConnected;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;


    public Fragment_Mine_AboutUs() {
        // Required empty public constructor
    }

    public  static  Fragment_Mine_AboutUs newInstance() {
        Fragment_Mine_AboutUs fragment = new Fragment_Mine_AboutUs();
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
        GetData();
    }
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view= inflater.inflate(R.layout.fragment_mine_aboutus, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }



    private void initUI() {
        ObjectUtils.getVersionName(mcontext);

    }

    @OnClick({R.id.aboutus_phone, R.id.click_resetnetwork_refresh,R.id.aboutus_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus_phone://拨打电话
                // The dial intent opens the dialer with the number filled in, without placing the
                // call.
                store_mobile = aboutusPhone.getText().toString().trim();
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + store_mobile));
                startActivity(intent1);

                break;
            case R.id.aboutus_update:
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                // Uses the activity's platform fragment manager, which is the kind
                // UpVersionDialog's show accepts here.
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");

                break;
            case R.id.click_resetnetwork_refresh:
                // Mode 3 is set before the request is sent again; the callback then replaces it
                // with 1 or 2.
                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
                GetData();
                break;
        }
    }

    /**
     * Fetches the about data when connected; when offline it sets mode 4 and toasts a network
     * error instead.
     */
    private void GetData() {
        String address = "http://api.shop.example/api//login/about";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        if (networkConnected) {
            HttpUtils.get(address, null, new AboutUsCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                        }

                        @Override
                        public void onResponse(AboutUs response, int id) {
                            // Mode 1 is set for every response, including one with a non-zero
                            // code, before the code is checked.
                            ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                            // Code 0 fills the page; any other code leaves the earlier content in
                            // place and shows the server message in the no-data view.
                            if (response.getCode()==0){
                                String aboutus = response.getData().getAboutus();
                                // The about text is HTML and is rendered with its markup
                                // formatted.
                                aboutusContent.setText(Html.fromHtml(aboutus));
                                aboutusPhone.setText(response.getData().getTel());
                                ReleaseManager.printLog("URL",""+ response.getData().getApp_logo());
                                // The version label is a fixed prefix followed by the server's
                                // version string.
                                aboutusVersion.setText("当前版本"+ response.getData().getVersion());
                                ObjectUtils.photo2(mcontext,response.getData().getApp_logo(),aboutus_iv);
                            }else {
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setVisibility(View.VISIBLE);
                                noDataTv.setText(response.getMsg());
                            }
                        }
                    }
            );
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
