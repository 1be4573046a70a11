/*
 * Shows one store's details. onCreateView inflates the layout, binds the views through ButterKnife
 * and calls GetDataListData with the id passed to newInstance. A reply with code 0 fills the note,
 * zone, creation date and QR image, and keeps the QR address and store name in fields that the QR
 * click later hands to a MainMsg dialog. Each brand image address is copied into listdata, and
 * initTab adds one logo view a third of the screen wide for each entry. A nonzero code shows the
 * reply's message in the no-data view; a request error, a missing connection and a refresh click
 * each pass their own code to ObjectUtils.GetDataNet along with the retry and progress views.
 */
package com.android.paipaiguoji.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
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
import com.android.paipaiguoji.model.detail.StoreInfo;
import com.android.paipaiguoji.model.detail.StoreInfoCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.dialog.MainMsg;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Store_Info extends Fragment {
    /**
     * Bundle key under which newInstance stores the id and onCreate reads it back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.info_img)
    LinearLayout info_img;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private LayoutInflater inflater;
    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;

    /**
     * name and qrcode stay null until a successful reply sets them, and the QR click passes them
     * to the dialog as they are.
     */
    private String name;
    private String qrcode;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Brand image addresses from the latest reply; each response clears the list before it refills
     * it.
     */
    ArrayList<String> listdata = new ArrayList<>();


    public Fragment_Store_Info() {
    }


    /**
     * The id goes through the arguments Bundle so that it survives when the system recreates the
     * fragment with the empty constructor.
     */
    public static Fragment_Store_Info newInstance(String param1) {
        Fragment_Store_Info fragment = new Fragment_Store_Info();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mParam1 stays null, and the string concatenation in GetDataListData
        // then writes the text null after bid=.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_store_layout_info, container, false);

        mcontext = getActivity();
        // Binding must come before the request, because the callbacks write to the bound views.
        ButterKnife.bind(this, view);

        GetDataListData(mParam1);
        return view;
    }

    private void GetDataListData(String info_id) {

        // Connectivity is checked again on every call, and the request is sent only when the
        // device is connected.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String path = "http://api.shop.example/api/store/info?";
        // For an id of 7 the address becomes the path followed by bid=7.
        String param = "bid=" + info_id;
        String address = path + param;
        MyLog.e("地址",address);

        if (networkConnected) {
            // StoreInfoCallback turns the reply into a StoreInfo before onResponse runs.
            HttpUtils.get(address,null,new StoreInfoCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress,2);

                }

                @Override
                public void onResponse(StoreInfo response, int id) {
                    // Clearing first stops a repeated load from adding the new brand addresses
                    // after the old ones.
                    listdata.clear();
                    // Code 0 marks success; any other code shows the server's message instead.
                    if (response.getCode()==0){

                        if (response.getData() != null) {
                            tvNote.setText(response.getData().getBusiness().getNote());
                            tvCity.setText(response.getData().getBusiness().getZone());
                            qrcode = response.getData().getBusiness().getQrcode();
                            name = response.getData().getBusiness().getName();
                            ObjectUtils.photo(mcontext, qrcode, imgQrcode);

                            // getC_time is formatted as a year-month-day date through
                            // ObjectUtils.getStrTime.
                            String strTime = ObjectUtils.getStrTime(response.getData().getBusiness().getC_time(), "yyyy-MM-dd");
                            tvTime.setText(strTime);
                            // initTab runs only when the reply carries a brand list, so a store
                            // without brands gets no logo views.
                            if (response.getData().getBusiness().getBrand() != null) {
                                List<String> brand = response.getData().getBusiness().getBrand();
                                listdata.addAll(brand);
                                initTab();
                            }

                            progress.setVisibility(View.GONE);
                        }

                        ObjectUtils.GetDataNet(clickResetnetwork,progress,1);

                    }else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });


        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * 初始化界面中的店铺 gridview展示
     */
    private void initTab() {
        // Each logo gets one third of the screen width, so three logos fill the screen width.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
//窗口的宽度
        int screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(screenWidth/3,
                LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < listdata.size(); i++) {
            // A fresh view is inflated for each brand, and all of them share the one params
            // object.
            LinearLayout item_home_grid = (LinearLayout) LayoutInflater.from(mcontext).inflate(R.layout.store_logo_grid, null);
            item_home_grid.setLayoutParams(params);
            ImageView imglogo = (ImageView) item_home_grid.findViewById(R.id.imglogo);

            ObjectUtils.photo(getActivity(),listdata.get(i),imglogo);

            info_img.addView(item_home_grid);
        }
    }


    /**
     * Both clickable views are routed here, and ButterKnife's debouncing listener calls this
     * method for each tap.
     */
    @OnClick({R.id.ll_qrcode, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_qrcode:
                MainMsg mainMsg=new MainMsg(mcontext);
                // Code 4, the stored name and the QR address go to the dialog, which is shown over
                // the activity window's decor view.
                mainMsg.show(mcontext.getWindow().getDecorView(), 4, name, qrcode);
                break;
            case R.id.click_resetnetwork_refresh:

                // The retry view gets code 3, and then the request is sent again with the same id.
                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);

                GetDataListData(mParam1);
                break;
        }
    }
}
