/*
 * Shows one direct-buy order's detail screen and its actions. The order number given to
 * newInstance is fetched from the orderDetail endpoint once lazy loading calls initData.
 * detailCallback then fills the address, goods, amount, payment and express views, and
 * switchStatus sets the bottom button from status_id. toNext starts payment, confirms receipt
 * through finishOrder (on success it reloads and broadcasts), or opens the rating screens. A
 * separate orderShip request fills wuliu, which a dialog lists through MyAdapter. A receiver
 * registered in initData and unregistered in onDestroy reloads the detail after pay or comment
 * broadcasts, and the static dataBean lets goToShare work without an instance.
 */
package com.android.paipaiguoji.fragment.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.DirectBuyPayOrderActivity1;
import com.android.paipaiguoji.activity.mine.TransparentActivity;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.detail.SearchLogisticsData;
import com.android.paipaiguoji.model.detail.SearchLogisticsDataCallback;
import com.android.paipaiguoji.model.member.DirectBuyOrderDetail;
import com.android.paipaiguoji.model.member.DirectBuyOrderDetailCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.dialog.MainMsg;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * <p/>
 * 订单详情页面fragment
 */
public class Fragment_Mine_DirectBuy_Order_Detail extends BaseLazyFragment {

    /**
     * Bundle key under which newInstance stores the order number and onCreate reads it back into
     * order_sn.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Created anew by each showLogisticDialog call and dismissed by that dialog's "know" button.
     */
    private AlertDialog dialoglogistic;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.orderdetail_status)
    TextView tv_status;

    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Starts as the argument and is replaced by the server's order_sn after every successful
     * detail response. It is used for reloads, the orderShip query and the pay intent.
     */
    private String order_sn;
    /**
     * Null until a detail response arrives. It is used only in the finishOrder URL.
     */
    private String order_id;

    private View view;
    private FragmentActivity mcontext;
    /**
     * Overwritten by the connectivity check right before each request that reads it.
     */
    private boolean networkConnected;
    /**
     * Stays 0 until switchStatus runs, so toNext matches no case and the button does nothing
     * before the detail loads.
     */
    private int status_id;
    private String is_rate;//"1" 为已评价
    /**
     * Static so the static goToShare can read it. All instances share it, and it holds the order
     * of the last detail response that succeeded.
     */
    private static DirectBuyOrderDetail.DataBean dataBean;//订单的数据
    /**
     * Cover image URL of the first goods item, handed to ObjectUtils.photo for orderGoodsImg.
     */
    private String goods_img_src;
    /**
     * Confirmation dialog for status 102. It is kept in a field so the onSure listener can close
     * it.
     */
    private MainMsg mainMsg;
    /**
     * First goods item of the last loaded detail. toNext reads its ids and image for the rating
     * screens.
     */
    DirectBuyOrderDetail.DataBean.GoodsBean goodsBean;
    // 物流信息
    private List<SearchLogisticsData.DataBean.LogisticBean> wuliu;

    @BindView(R.id.firmorder_address_name)
    TextView addressName;
    @BindView(R.id.firmorder_address_phone)
    TextView addressPhone;
    @BindView(R.id.firmorder_address_address)
    TextView addressAddress;
    @BindView(R.id.button_next)
    TextView next;
    @BindView(R.id.ll_orderdetail_goods_img)
    ImageView orderGoodsImg;
    @BindView(R.id.firmorder_goods_title)
    TextView orderGoodsTitle;
    @BindView(R.id.firmorder_goods_money)
    TextView orderGoodsPrice;
    @BindView(R.id.firmorder_goods_score)
    TextView orderGoodsScore;
    @BindView(R.id.firmorder_goods_total_score)
    TextView orderTotalScore;
    @BindView(R.id.ll_orderdetail_goods_price2)
    TextView orderTotalPrice;
    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.ll_express_number)
    LinearLayout llExpressNum;
    @BindView(R.id.orderdetail_express_number)
    TextView tv_expressNum;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.orderdetail_express)
    TextView tv_express;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.ll_orderdetail_goods_paystyle)
    TextView orderGoodsPaystyle;
    @BindView(R.id.ll_order_state)
    LinearLayout llOrderState;


    /**
     * Returned by the bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set on a logistics click and cleared when the dialog is dismissed or no logistics arrive.
     * The orderShip response opens the dialog only while it is true.
     */
    private boolean isNeedShow = false;


    public Fragment_Mine_DirectBuy_Order_Detail() {
    }

    // 参数初始化
    public static Fragment_Mine_DirectBuy_Order_Detail newInstance(String need_id) {
        // Passes the order number through arguments so onCreate can read it back.
        Fragment_Mine_DirectBuy_Order_Detail fragment = new Fragment_Mine_DirectBuy_Order_Detail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-arg constructor and no arguments, order_sn stays null and the first request
        // is built with "null" in its query.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        // Only scrolls the page back to the top before data loads.
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // The request is sent before the receiver is registered. Registration uses mcontext, the
        // activity set in initView.
        GetDataOrder(order_sn);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_PAY);
        myIntentFilter.addAction(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_COMMENT);
        mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mine_directbuy_order_detail, container, false);
        // mcontext must be set here because every request and toast later reads it.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The right-hand header text is hidden on this screen.
        tv_right.setVisibility(View.INVISIBLE);
        return view;

    }

    private void initUI() {

        scroll.smoothScrollTo(0, 0);

    }

    @OnClick({R.id.button_next, R.id.chakanwuliu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chakanwuliu:
                isNeedShow = true;
                // Unlike GetDataOrder, this request sends order_sn as a parameter map rather than
                // a header map.
                String address = "https://nc.shop.example/api/member/orderShip";
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                HashMap<String, String> map = new HashMap<>();
                map.put("order_sn", order_sn);
                // When offline it uses the same GetDataNet mode that GetDataOrder uses, but it
                // sends no request.
                if (networkConnected) HttpUtils.get(address, map, dataCallback);
                else ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
                break;
                case R.id.button_next:
                    toNext();
                    break;
                    default:
                        break;
        }
    }

    SearchLogisticsDataCallback dataCallback = new SearchLogisticsDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            // If the view is gone, the bound views are not touched.
            if (getView() == null) return;
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(SearchLogisticsData response, int id) {
            if (getView() == null) return;
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Stored in a field because MyAdapter reads wuliu when the list draws. Null means
            // there is no tracking, so the flag is reset and a toast is shown.
            wuliu = response.getData().getWuliu();
            if (wuliu == null) {
                isNeedShow = false;
                ObjectUtils.toast(mContext, "暂无物流信息");
            } else {
                Log.i("isNeedShow", "isNeedShow" + isNeedShow);
                // Only the click path sets the flag, so a response that arrives after the dialog
                // was dismissed shows nothing.
                if (isNeedShow) {
                    showLogisticDialog(response);
                }
            }
        }
    };

    /**
     * Builds the tracking dialog. A header row shows the order number, the carrier and the
     * tracking number from the response, and one list row is made per wuliu entry.
     */
    private void showLogisticDialog(SearchLogisticsData response) {

        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.dialog_logistic, null);
        ListView listView = (ListView) view.findViewById(R.id.logistic_list);
        View headview = inflater.inflate(R.layout.logistc_head, null);
        TextView order_number = (TextView) headview.findViewById(R.id.order_number);
        TextView wuliu_gongsi = (TextView) headview.findViewById(R.id.wuliu_gongsi);
        TextView logistics_num = (TextView) headview.findViewById(R.id.logistics_num);
        TextView know = (TextView) view.findViewById(R.id.know);

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag here means a later orderShip response opens the dialog only
                // after a new click.
                dialoglogistic.dismiss();
                isNeedShow = false;
            }
        });
        order_number.setText(response.getData().getOrder_sn());
        wuliu_gongsi.setText(response.getData().getExpress());
        logistics_num.setText(response.getData().getExpress_num());
        // The header is added before setAdapter, so it becomes the list's first row.
        listView.addHeaderView(headview);
        MyAdapter adapter = new MyAdapter();
        listView.setAdapter(adapter);

        dialoglogistic = new AlertDialog.Builder(mContext)
                .setCancelable(true).show();
        dialoglogistic.getWindow().setBackgroundDrawableResource(R.drawable.logistic_background);
        // A dim amount of 0 leaves the screen behind undarkened.
        dialoglogistic.getWindow().setDimAmount(0f);
        dialoglogistic.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams lp = dialoglogistic.getWindow().getAttributes();
        // Sized from the display: on a 1080x1920 screen this gives 864 wide and 1728 high.
        lp.width = (int) (width * 0.8);
        lp.height = (int) (height * 0.9);
        dialoglogistic.getWindow().setAttributes(lp);
        // Puts the inflated layout into the already-shown dialog, so it also replaces the
        // builder's default content.
        dialoglogistic.setContentView(view);
    }

    // 获取详情数据的数据回调
    DirectBuyOrderDetailCallback detailCallback = new DirectBuyOrderDetailCallback() {
        // Handles the orderDetail response. It is shared by the first load, the broadcast reloads,
        // the retry click and the reload after confirming receipt.
        @Override
        public void onError(Call call, Exception e, int id) {
            if (getView() == null) return;
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(DirectBuyOrderDetail response, int id) {
            if (getView() == null) return;
            // The loading state is cleared before the code is checked, so error replies also stop
            // the spinner.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Only code 0 with non-null data counts as success. Anything else shows the no-data
            // panel with the server's message.
            if (response.getCode() == 0 && response.getData() != null) {
                // This writes the static field, so goToShare uses the last success from any
                // instance of this screen.
                dataBean = response.getData();
                // Order matters: the rows are shown first so that switchStatus can hide them again
                // for status 100. Swapping the two calls would leave the pay and express rows
                // visible on unpaid orders.
                setViewShow(true);
                switchStatus(dataBean);
                tv_status.setText(dataBean.getStatus_name());
                // The express views are written only for a non-empty number. Otherwise they keep
                // whatever text they already had.
                if (dataBean.getExpress_num() != null && !dataBean.getExpress_num().equals("")) {
                    tv_expressNum.setText(dataBean.getExpress_num());
                    tv_express.setText(dataBean.getExpress_name());
                }

                order_id = dataBean.getId();
                // Later reloads, logistics queries and the pay intent use the server's order
                // number from here on.
                order_sn = dataBean.getOrder_sn();
                orderNumberTv.setText(order_sn);
                addressName.setText(dataBean.getName());
                addressPhone.setText(dataBean.getMobile());
                addressAddress.setText(dataBean.getArea() + dataBean.getAddress());
                // Assumes at least one goods item. Only the first is displayed and kept in
                // goodsBean for toNext.
                goodsBean = dataBean.getGoods().get(0);
                orderGoodsTitle.setText(goodsBean.getGoods_name());
                // Prices are shown as the yuan sign plus the value, and scores as the value plus
                // 积分. For example, a sell_price of 20 shows "¥20".
                orderGoodsPrice.setText("¥" + goodsBean.getSell_price());
                orderTotalPrice.setText("¥" + dataBean.getOrder_amount());   //应付款
                orderGoodsScore.setText(goodsBean.getScore_price() + "积分");
                orderTotalScore.setText(dataBean.getScore_amount() + "积分");
                goods_img_src = goodsBean.getImg_cover();
                ObjectUtils.photo(mcontext, goods_img_src, orderGoodsImg);
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                orderGoodsPaystyle.setText(dataBean.getPay_name());
            } else {
                // The no-data panel is made visible, but the detail views are left as they are.
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Rows come from the wuliu field at the moment the list draws, so wuliu must be set before the
     * dialog opens. getItem and getItemId return placeholders.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wuliu.size();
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
            // Each recycled row keeps its TextView in a ViewHolder tag, so findViewById runs only
            // for newly inflated rows.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.logistic_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // A row reads as 【context】time. For example, context "已签收" and time T give "【已签收】T".
            viewHolder.tvTime.setText("【" + wuliu.get(i).getContext() + "】" + wuliu.get(i).getTime());

            return view;
        }

        class ViewHolder {
            TextView tvTime;
        }
    }



    // 根据不同的状态显示不同的信息
    private void switchStatus(DirectBuyOrderDetail.DataBean data) {
        // Stores status_id and is_rate for toNext. Status 100 hides the pay and express rows, 101
        // hides the button, 102 and 110 relabel it, and 111 greys it out. Unknown statuses leave
        // the button as it was.
        status_id = data.getStatus_id();
        is_rate = data.getIs_rate();
        switch (status_id) {
            case 100:
                setViewShow(false);
                next.setText("去支付");
                break;
            case 101:
                next.setVisibility(View.GONE);
                break;
            case 102:
                next.setText("确认收货");
                break;
            case 110:
                // is_rate "1" means a rating already exists, so the yellow button opens it. Any
                // other value offers to write one.
                if (data.getIs_rate().equals("1")) {
                    next.setText("查看评价");
                } else {
                    next.setText("去评价");
                }
                next.setBackgroundResource(R.drawable.corner_yellow_bg);
                break;
            case 111:
                next.setText("已取消");
                next.setBackgroundResource(R.drawable.corner_gray_bg);
                break;
            default:
                break;
        }
    }

    /**
     * @param show 根据不同状态进行View的显示和隐藏
     */
    private void setViewShow(boolean show) {
        // Shows or hides the pay row, the divider and both express rows together.
        if (show) {
            rlPay.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            llExpress.setVisibility(View.VISIBLE);
            llExpressNum.setVisibility(View.VISIBLE);
        } else {
            rlPay.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            llExpress.setVisibility(View.GONE);
            llExpressNum.setVisibility(View.GONE);
        }
    }

    //通过订单的状态进行跳转
    private void toNext() {
        // Reads the status_id and is_rate fields of this screen's order, set by switchStatus (none
        // before the detail arrives). Statuses 101 and 111 and unknown ones do nothing.
        switch (status_id) {
            case 100:
                Intent intent_pay = new Intent(mcontext, DirectBuyPayOrderActivity1.class);
                // The order number is sent under the extra key "order_id".
                intent_pay.putExtra("order_id", order_sn);
                startActivity(intent_pay);
                break;
            case 102:
                mainMsg = new MainMsg(mcontext);
                // Asks for confirmation anchored on the activity's decor view. Only onSure sends
                // the request.
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // Uses order_id from the latest detail response.
                        String address = "https://nc.shop.example/api/member/finishOrder?id=" + order_id;
                        getData(address);
                        // The dialog closes right after the request starts, without waiting for
                        // the reply.
                        mainMsg.close();
                    }
                });
                break;
            case 110:
                // A rating that exists is opened by need_id. Otherwise the rating screen gets the
                // goods id, the order id, the quantity and the cover image, all from goodsBean.
                if (is_rate.equals("1")) {
                    Intent intent1 = new Intent(mcontext, BaseObject.class);
                    intent1.putExtra("title", "商品评价");
                    intent1.putExtra("need_id", goodsBean.getGood_id());
                    mcontext.startActivity(intent1);
                } else {
                    Intent intent_rate = new Intent(mcontext, BaseObject.class);
                    intent_rate.putExtra("title", "评价");
                    intent_rate.putExtra("good_id", goodsBean.getGood_id());
                    intent_rate.putExtra("id", goodsBean.getOrder_id());
                    intent_rate.putExtra("buy_num", goodsBean.getBuy_num());
                    intent_rate.putExtra("thumb", goodsBean.getImg_cover());
                    startActivity(intent_rate);
                }
                break;
        }
    }


    //根据地址获取数据
    private void getData(String url) {
        // Sends a GET with the auth header to the given URL and toasts the server's message. A
        // success reloads the detail so the button follows the new status, then broadcasts the
        // receipt action.
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress view is hidden only while the view exists, but the toast is always
                // shown.
                if (getView() != null) progress.setVisibility(View.GONE);

                ObjectUtils.toast(mcontext, "网络连接出现异常");
            }

            @Override
            public void onResponse(data response, int id) {
                if (getView() != null) progress.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    GetDataOrder(order_sn);
                    // Broadcasts that receipt was confirmed, using the action constant of
                    // Fragment_Mine_DirectBuy_Order.
                    Intent mIntent = new Intent(Fragment_Mine_DirectBuy_Order.DIRECTBUY_ORDER_SHOUHUO);
                    mcontext.sendBroadcast(mIntent);
                }
            }
        });
    }

    // 打开当前订单的分享页面
    public static void goToShare(Activity activity, Context context) {
        // Does nothing until some detail response has succeeded. After that it shares the last
        // loaded order.
        if (dataBean == null) return;
        Intent share = new Intent(context, TransparentActivity.class);
        share.putExtra("show_type", 1);
        share.putExtra("share_title", dataBean.getOrder_share().getTitle());
        share.putExtra("share_content", dataBean.getOrder_share().getDesc());
        share.putExtra("share_imgurl", dataBean.getOrder_share().getImg());
        share.putExtra("share_link", dataBean.getOrder_share().getUrl());
        share.putExtra("order_type", "goods");
        share.putExtra("order_SN", dataBean.getOrder_sn());
        activity.startActivity(share);
    }

    // 支付或评价后重新加载订单
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the current order_sn, which by then may be the server's value.
            GetDataOrder(order_sn);
        }
    };

    // 网络请求获取订单详情
    private void GetDataOrder(String id) {
        // Sends the detail request to detailCallback, or shows the offline state with a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The id is appended to the query without encoding.
        String address = "https://nc.shop.example/api/member/orderDetail?order_sn=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, detailCallback);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData. The field is then nulled.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
    }

    // 没网重新加载
    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Switches GetDataNet to mode 3, then requests the detail again.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataOrder(order_sn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the base class's root view and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }
}
