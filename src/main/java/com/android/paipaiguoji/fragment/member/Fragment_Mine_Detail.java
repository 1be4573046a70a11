/*
 * Shows one order's detail screen. The order number given to newInstance is read in onCreate and
 * used for two requests: one fetches the order and fills the recipient, goods and price views, and
 * the other fills a grid of goods (requested with size=8) through the shared listdata list and its
 * adapter. Tapping the logistics row fetches shipping data for the same order into wuliu and opens
 * a dialog whose list adapter reads that field. Failed or offline requests report through
 * ObjectUtils.GetDataNet with a numeric state, and the refresh button repeats both initial loads.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.adapt.GridDetaillikeAdapt;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.detail.SearchLogisticsData;
import com.android.paipaiguoji.model.detail.SearchLogisticsDataCallback;
import com.android.paipaiguoji.model.group.MainList;
import com.android.paipaiguoji.model.group.MainListCallback;
import com.android.paipaiguoji.model.member.OrderDetailData;
import com.android.paipaiguoji.model.member.OrderDetailDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.dialog.MainMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_Detail extends BaseLazyFragment {
    /**
     * Key under which newInstance stores the order number and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.ll_orderdetail_address_name)
    TextView llOrderdetailAddressName;
    @BindView(R.id.ll_orderdetail_address_phone)
    TextView llOrderdetailAddressPhone;
    @BindView(R.id.ll_orderdetail_address_address)
    TextView llOrderdetailAddressAddress;
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView llOrderdetailGoodsImg;
    @BindView(R.id.ll_orderdetail_goods_title)
    TextView llOrderdetailGoodsTitle;
    @BindView(R.id.ll_orderdetail_goods_price)
    TextView llOrderdetailGoodsPrice;
    @BindView(R.id.ll_orderdetail_goods_paystyle)
    TextView llOrderdetailGoodsPaystyle;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.ll_orderdetail_bottom_receive_sure)
    TextView llOrderdetailBottomReceiveSure;
    private FragmentActivity mcontext;
    /**
     * Order number used by both the order-detail request and the shipping request; stays null if
     * the fragment was created without arguments.
     */
    private String order_sn;
    private View view;
    private LayoutInflater inflater;

    /**
     * Shared with the grid adapter built in initUI; GetDataListData refills it in place rather
     * than replacing it, so the list handed to the adapter stays the one being updated.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
    private GridDetaillikeAdapt adapter;


    private MainMsg mainMsg;

    private int pospay = 0;

    private String pay_id = "42";
    private boolean networkConnected;

    private int goods_id;
    private int order_id;

    private String goods_spec;
    private String goods_img_src;
    private int common_id;
    private String goods_buy_num;
    private int status_id;

    /**
     * Set when the logistics row is tapped and cleared by the dialog's know button;
     * showLogisticDialog does nothing while it is false.
     */
    private boolean isNeedShow = false;
    private AlertDialog dialoglogistic;
    /**
     * Shipping entries from the latest logistics response, read by MyAdapter at display time; may
     * be null when the server sends none.
     */
    public List<SearchLogisticsData.DataBean.LogisticBean> wuliu;

    public Fragment_Mine_Detail() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param need_id Need_id.
     * @return A new instance of fragment Fragment_Mine_Detail.
     */
    public static Fragment_Mine_Detail newInstance(String need_id) {
        Fragment_Mine_Detail fragment = new Fragment_Mine_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments order_sn stays null, and string concatenation in GetDataOrder then
        // puts the text "null" into the request URL.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();

    }

    @Override
    protected void initData() {
        // Both requests run independently, so their callbacks can arrive in either order.
        GetDataOrder(order_sn);
        GetDataListData("&typeid=1");
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the returned view is added to the container by the caller.
        view = inflater.inflate(R.layout.fragment_mine_order_detail, container, false);
        mcontext = getActivity();
        // Binding must follow inflation, since the binder looks the views up inside this view.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        scroll.smoothScrollTo(0, 0);

        // The adapter must exist before GetDataListData's response arrives, because that callback
        // calls adapter.notifyDataSetChanged.
        adapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter);

        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid has no header, so the click position indexes listdata directly.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
            }
        });

    }

    @OnClick(R.id.ll_wuliu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wuliu:
                // Arms showLogisticDialog for this tap; the response callback alone does not open
                // the dialog without it.
                isNeedShow = true;
                String address = "http://api.shop.example/api/member/orderShip";
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("order_sn", order_sn);
                // Offline, no request is sent and the network panel is switched to state 4
                // instead.
                if (networkConnected) {
                    HttpUtils.get(address, map, dataCallback);

                } else {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                }
                break;
        }
    }

    /**
     * One callback instance is reused for every logistics tap.
     */
    SearchLogisticsDataCallback dataCallback = new SearchLogisticsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(SearchLogisticsData response, int id) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Assumes getData() is non-null; only the logistics list inside it is checked.
            wuliu = response.getData().getWuliu();
            if (wuliu == null) {
                ObjectUtils.toast(mContext, "暂无物流信息");
            }

            // The dialog still opens when wuliu is null; MyAdapter then reports zero rows, so only
            // the header with the order and carrier fields appears.
            showLogisticDialog(response);
        }
    };


    private void showLogisticDialog(SearchLogisticsData response) {
        // The response can arrive after the fragment has left its activity, in which case
        // getActivity() is null and nothing is shown.
        if (isNeedShow && getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.dialog_logistic, null);
            ListView listView = (ListView) view.findViewById(R.id.logistic_list);
            View headview = inflater.inflate(R.layout.logistc_head, null);
            TextView order_number = (TextView) headview.findViewById(R.id.order_number);
            TextView wuliu_gongsi = (TextView) headview.findViewById(R.id.wuliu_gongsi);
            TextView logistics_num = (TextView) headview.findViewById(R.id.logistics_num);
            TextView know = (TextView) view.findViewById(R.id.know);
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialoglogistic.dismiss();
                    isNeedShow = false;
                }
            });

            order_number.setText(response.getData().getOrder_sn());
            wuliu_gongsi.setText(response.getData().getExpress());
            logistics_num.setText(response.getData().getExpress_num());

            // The header is added before setAdapter, which ListView requires on older API levels;
            // the adapter's positions then start at the first shipping entry, not the header.
            listView.addHeaderView(headview);//设置头布局

            MyAdapter adapter = new MyAdapter();
            listView.setAdapter(adapter);

            // The dialog is shown first so its window exists for the background, dim and size
            // changes that follow.
            dialoglogistic = new AlertDialog.Builder(mContext).setCancelable(true).show();
            dialoglogistic.getWindow().setBackgroundDrawableResource(R.drawable.logistic_background); //设置窗口背景
            dialoglogistic.getWindow().setDimAmount(0.0f);   //设置灰度为0
            dialoglogistic.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

            //设置宽和高
            WindowManager wm = getActivity().getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            WindowManager.LayoutParams lp = dialoglogistic.getWindow().getAttributes();
            // The dialog takes 80% of the display width and 90% of its height, e.g. a 1080×1920
            // display gives 864×1728.
            lp.width = (int) (0.8 * width);
            lp.height = (int) (0.9 * height);
            dialoglogistic.getWindow().setAttributes(lp);

            // Setting the content after show() replaces the builder's default alert layout with
            // the inflated logistics view.
            dialoglogistic.setContentView(view);
        }
    }


    /**
     * Reads the fragment's wuliu field on each call rather than holding its own copy, so it shows
     * whatever the latest response stored.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // no logistics entries may come back from the server
            return wuliu == null ? 0 : wuliu.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A null view means no recycled row is available, so one is inflated and its holder
            // stored as the tag; otherwise the cached holder is reused.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.logistic_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Each row reads as the entry's context in 【】 brackets followed by its time, e.g.
            // context "Shipped" and time "10:00" give "【Shipped】10:00".
            viewHolder.tvTime.setText("【" + wuliu.get(i).getContext() + "】" + wuliu.get(i).getTime());
            return view;
        }

        class ViewHolder {
            TextView tvTime;
        }
    }



    private void GetDataOrder(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The order number is appended to the query string as-is.
        String address = "https://api.shop.example/api/member/orderDetail?order_sn=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {

            // The stored login id and password go out as the UID and UPSW request headers.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new OrderDetailDataCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                        }

                        @Override
                        public void onResponse(OrderDetailData response, int id) {
                            // Success needs both code 0 and a data object; anything else shows the
                            // no-data panel with the server's message.
                            if (response.getCode() == 0 && response.getData() != null) {
                                response.getData().getStatus_common();

                                goods_id = response.getData().getGoods_id();
                                order_id = response.getData().getOrder_id();
                                //收货人地址信息
                                llOrderdetailAddressName.setText(response.getData().getName());
                                llOrderdetailAddressPhone.setText(response.getData().getMobile());
                                // Area and street address are joined with no separator between
                                // them.
                                llOrderdetailAddressAddress.setText(response.getData().getArea() + response.getData().getAddress());

                                //商品信息
                                llOrderdetailGoodsTitle.setText(response.getData().getGoods_name());
                                llOrderdetailGoodsPrice.setText("￥" + response.getData().getGoods_sell_price());

                                goods_buy_num = response.getData().getGoods_buy_num();
                                goods_img_src = response.getData().getGoods_img_src();
                                goods_spec = response.getData().getGoods_spec();
                                ObjectUtils.photo(mcontext, goods_img_src, llOrderdetailGoodsImg);

                                // Integer.parseInt requires common_id to be a decimal integer
                                // string.
                                common_id = Integer.parseInt(response.getData().getCommon_id());
                                // State 1 is applied only after every view has been filled.
                                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText(response.getMsg());
                                noDataTv.setVisibility(View.VISIBLE);
                            }

                        }
                    }

            );


        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void GetDataListData(String type) {
        // The type argument is appended to the query, so "&typeid=1" yields lists?size=8&typeid=1.
        String address = "http://api.shop.example/api/goods/lists?size=8" + type;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Offline, this request is skipped silently and the grid keeps its current items.
        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                // Failures leave the grid showing whatever it held before.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(MainList response, int id) {
                    // The list is emptied on every response, but the adapter is notified only when
                    // new data was added.
                    listdata.clear();
                    if (response.getData() != null) {
                        listdata.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }


            });
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // State 3 is set on the network panel before both initial requests are sent again.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataOrder(order_sn);
        GetDataListData("&typeid=1");
    }
}
