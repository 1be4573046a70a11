/*
 * Shows the merchant voucher account: a balance, an explanation dialog and two tab pages in a
 * ViewPager. initView inflates the layout, finds the views, makes this fragment their click
 * listener, records the activity as mcontext and builds the two pages. initData requests the
 * account log, which relies on mcontext from initView; the parsed response fills voncherDetialData
 * and the balance text. onClick either opens the explanation dialog from that parsed data or
 * switches tabs, keeping the header colours, underlines and pager position in step.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.BaseFragmentAdapter;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.fragment.detail.Fragment_Mine_Voncher_Detail_Tab;
import com.android.paipaiguoji.model.detail.VoncherDetialData;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类的功能： 商家券
 */
public class FragmentMineVoncherDetail extends BaseLazyFragment implements View.OnClickListener{

    private View view;
    /**
     * Shows the user_money value from the latest parsed response.
     */
    private TextView voncher_detail_total_score;
    private TextView voncher_detail_explain;
    /**
     * Explanation text copied from voncherDetialData on each explain click and read by showDialog
     * as HTML.
     */
    private String explain;
    private TextView tv_tab_voncher_income;
    private TextView tv_tab_voncher_expenditure;
    private View line_tab_voncher_income;
    private View line_tab_voncher_expenditure;
    /**
     * The dialog most recently shown by showDialog; the dialog's confirm button dismisses it
     * through this field.
     */
    private AlertDialog dialog;
    private Context mcontext;
    /**
     * Null until the first response is parsed; an explain click does nothing while it is null.
     */
    private VoncherDetialData voncherDetialData;
    private boolean networkConnected;
    private ViewPager voncher_viewpager;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.voncher_detail_explain:
                if (voncherDetialData == null) {
                    break;
                }
                explain = voncherDetialData.getExplain();
                // An empty or missing explanation opens no dialog.
                if (null != explain && !explain.equals("")){
                    showDialog();
                }

                break;

            case R.id.tv_tab_voncher_income:
                // Selecting the first tab turns its label red and shows its underline. The other
                // label goes black and its underline is hidden but still takes space. The pager
                // then moves to page 0, the page built with "1" in InitView.
                tv_tab_voncher_income.setTextColor(Color.RED);
                tv_tab_voncher_expenditure.setTextColor(Color.BLACK);
                line_tab_voncher_income.setVisibility(View.VISIBLE);
                line_tab_voncher_expenditure.setVisibility(View.INVISIBLE);
                voncher_viewpager.setCurrentItem(0);
                break;

            case R.id.tv_tab_voncher_expenditure:
                // Mirror of the first-tab case for page 1, the page built with "2".
                tv_tab_voncher_expenditure.setTextColor(Color.RED);
                tv_tab_voncher_income.setTextColor(Color.BLACK);
                line_tab_voncher_expenditure.setVisibility(View.VISIBLE);
                line_tab_voncher_income.setVisibility(View.INVISIBLE);
                voncher_viewpager.setCurrentItem(1);
                break;


        }
    }

    public static FragmentMineVoncherDetail newInstance() {
        FragmentMineVoncherDetail fragment = new FragmentMineVoncherDetail();
        return fragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        getVoncherData();
    }

    /**
     * Builds the two tab pages in a fixed order, since onClick selects them by index: page 0 comes
     * from newInstance("1") and page 1 from newInstance("2"). The adapter is given the activity's
     * fragment manager.
     */
    private void InitView(View view) {
        //收入/支出两个标签页
        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();

        Fragment_Mine_Voncher_Detail_Tab income_fragment = Fragment_Mine_Voncher_Detail_Tab.newInstance("1");
        Fragment_Mine_Voncher_Detail_Tab expenditure_fragment = Fragment_Mine_Voncher_Detail_Tab.newInstance("2");

        mFragments.add(income_fragment);
        mFragments.add(expenditure_fragment);
        BaseFragmentAdapter adapter;
        adapter = new BaseFragmentAdapter(getActivity().getSupportFragmentManager(), mFragments);
        voncher_viewpager.setAdapter(adapter);

    }

    /**
     * Assigns mcontext and every view the response handler writes to, so it must run before the
     * data request. InitView is called last so the pager already exists when its adapter is set.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mine_voncher_detial, container, false);
        voncher_detail_total_score = (TextView) view.findViewById(R.id.voncher_detail_total_score);
        voncher_detail_explain = (TextView) view.findViewById(R.id.voncher_detail_explain);
        tv_tab_voncher_income = (TextView) view.findViewById(R.id.tv_tab_voncher_income);
        tv_tab_voncher_expenditure = (TextView) view.findViewById(R.id.tv_tab_voncher_expenditure);
        line_tab_voncher_income = view.findViewById(R.id.line_tab_voncher_income);
        line_tab_voncher_expenditure = view.findViewById(R.id.line_tab_voncher_expenditure);
        voncher_viewpager= (ViewPager) view.findViewById(R.id.voncher_viewpager);

        voncher_detail_explain.setOnClickListener(this);
        tv_tab_voncher_income.setOnClickListener(this);
        tv_tab_voncher_expenditure.setOnClickListener(this);
        mcontext = getActivity();
        InitView(view);
        return view;
    }


    /**
     * Checks connectivity using mcontext, then sends a GET with the account headers and an empty
     * parameter map. When offline nothing is requested and the balance keeps its previous text.
     */
    public void getVoncherData() {
        String adaress = "https://api.shop.example/api/member/account_log";

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(adaress, header,
                    map,
                    new Callback<String>() {
                        @Override
                        public String parseNetworkResponse(Response response, int id) throws Exception {
                            // The whole body is returned as a string and handed to onResponse,
                            // which parses it with Gson.
                            String ss = response.body().string();
                            return ss;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Replacing voncherDetialData here is what lets a later explain click
                            // open the dialog.
                            voncherDetialData = new Gson().fromJson(response, VoncherDetialData.class);
                            voncher_detail_total_score.setText(voncherDetialData.getUser_money());
                        }
                    });
        }
    }

    /**
     * Inflates the dialog layout with a fixed title and renders the explanation from HTML, so
     * markup in the text is shown formatted.
     */
    private void showDialog() {
        LayoutInflater factory = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = factory.inflate(R.layout.dialog_score_explain, null);
        TextView description = (TextView) v.findViewById(R.id.description);
        description.setText("商家券说明");
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText(Html.fromHtml(explain));

        // The listener is attached before dialog is assigned, but it can fire only after show()
        // has returned and set the field.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Cancelable, so the back key also closes it.
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }


}
