/*
 * Shows a paged list of merchant vouchers, lets the user pick one and a quantity, and passes the
 * resulting order to a payment screen. GetDataListData fetches pages of ten from the voucher
 * endpoint. onLoadMoreRequested and the pull-to-refresh listener move the shared page counter, and
 * the response callback either replaces or appends the adapter's rows. Tapping a row copies that
 * voucher's unit price and coin amounts into the activity's fields and resets the quantity to one.
 * The add and reduce buttons then scale those totals, and gotopay copies them into an Intent.
 * AdaptList reads the same isInit and currentid fields to draw the selected row with a red border.
 */
package com.android.paipaiguoji.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.group.BusinessVoucherListData;
import com.android.paipaiguoji.model.group.BusinessVoucherListDataCallback;
import com.android.paipaiguoji.utils.HtmlImageGetter;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.recycleview.CustomLoadMoreView;
import com.android.paipaiguoji.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the load-more listener for its own adapter, so reaching the end of the list calls
 * onLoadMoreRequested. The current* fields hold running totals for the selected voucher and the
 * single* fields hold its per-unit values; the totals only mean something while currentid is
 * non-null.
 */
public class BuyTicketActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Assigned in onCreate to the most recently created instance.
     */
    public static BuyTicketActivity instance;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.really_price)
    TextView really_price;

    @BindView(R.id.really_bean)
    TextView really_bean;
    @BindView(R.id.buy_number)
    TextView buy_number;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout; //刷新
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    //商家列表的数据
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> listdata;
    /**
     * Rechecked before every request, so the value read in onCreate does not decide later
     * requests.
     */
    private boolean networkConnected;
    private BuyTicketActivity mcontext;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    private AdaptList adapter;
    /**
     * Page number of the most recent request, starting at 1. Load-more raises it before asking,
     * and both failure paths lower it again so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Running total price for the chosen quantity; add and reduce change it through BigDecimal
     * rather than plain double arithmetic.
     */
    private Double currentprice = 0.0;
    private Double singleprice = 0.0;
    /**
     * currentcoin and currentsendcoin equal quantity times singlecoin and singlesendcoin, and the
     * add and reduce buttons keep them in step.
     */
    private int currentcoin;
    private int singlecoin;
    /**
     * Chosen quantity: set to 1 on selection and never taken below 0, because reduce only runs
     * while it is above 0.
     */
    private int currentnumber;
    /**
     * Id of the selected voucher. It is null until a row is tapped, and while it is null, add,
     * reduce and gotopay only show a toast.
     */
    private String currentid;
    /**
     * Holder for the message that asks handler to repaint the totals.
     */
    private Message message;
    /**
     * Most recent detail dialog; its confirm button dismisses whatever this field holds at the
     * moment of the click.
     */
    AlertDialog dialog;
    private String currenttitle = "";
    private String currentsummary = "";
    private String currentthumb = "";
    private String currentstime = "";
    private String currentetime = "";
    /**
     * True until the user taps a row or its detail button; while true, convert draws every row
     * with the white border, so no row looks selected.
     */
    private boolean isInit = true;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    private int currentsendcoin = 0;
    private int singlesendcoin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyticket);
        instance = this;
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The adapter and its listeners must exist before the first request, because the response
        // callback writes straight into adapter.
        RefreshData();
        GetDataListData(page);
    }

    //刷新页面
    private void RefreshData() {
        // The adapter starts with no rows; the first successful response fills it through
        // setNewData.
        adapter = new AdaptList(mcontext, null, "0");
        //加载进度动画添加
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registering with the recycler view lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row leaves the initial state, so convert starts comparing each row's
                // id with currentid.
                isInit = false;
                currentid = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getId();
                // Coin, free coin and price arrive as strings and are parsed here, so they must be
                // numeric or parseInt and parseDouble throw.
                singlecoin = Integer.parseInt(((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getCoin());
                singlesendcoin = Integer.parseInt(((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getFree_coin());
                singleprice = Double.parseDouble(((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getPrice());
                // The totals are reset to one unit of the new voucher, so switching vouchers
                // discards any quantity chosen for the previous one.
                currentcoin = singlecoin;
                currentsendcoin = singlesendcoin;
                currentprice = singleprice;

                currentnumber = 1;
                currenttitle = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getTitle();
                currentsummary = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getSummary();
                currentthumb = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getThumb();
                currentstime = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getStart_time();
                currentetime = ((BusinessVoucherListData.DataBean.ListBean) adapter.getItem(position)).getEnd_time();

                // The first selection creates the message; later ones take a fresh one from the
                // pool, because a message that has already been sent cannot be sent again. handler
                // then repaints the price, bean and quantity views.
                if (message == null) {
                    message = new Message();
                } else {
                    message = Message.obtain();
                }
                message.what = 1;
                handler.sendMessage(message);
                // Redrawing every row moves the red border from the previously selected row to
                // this one.
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // convert registers only the detail button as a child click target, so this is
                    // the only case that does anything.
                    case R.id.voucher_detail:
                        // Opening a detail also leaves the initial state, so the next redraw
                        // highlights currentid if one is set.
                        isInit = false;
                        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.dialog_voucher_detail, null);
                        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
                        TextView content = (TextView) v.findViewById(R.id.dialog_content);

                        ImageView voucher_iv = (ImageView) v.findViewById(R.id.voucher_iv);
                        TextView voucher_title = (TextView) v.findViewById(R.id.voucher_title);
                        TextView voucher_summary = (TextView) v.findViewById(R.id.voucher_summary);
                        LinearLayout usetime_ll = (LinearLayout) v.findViewById(R.id.usetime_ll);
                        TextView start_time = (TextView) v.findViewById(R.id.start_time);
                        TextView end_time = (TextView) v.findViewById(R.id.end_time);
                        LinearLayout foreveruse_ll = (LinearLayout) v.findViewById(R.id.foreveruse_ll);
                        TextView auction_bean = (TextView) v.findViewById(R.id.auction_bean);
                        TextView voucher_money = (TextView) v.findViewById(R.id.voucher_money);
                        TextView send_coin = (TextView) v.findViewById(R.id.send_coin);
                        TextView tv_auction_bean = (TextView) v.findViewById(R.id.tv_auction_bean);
                        TextView tv_send_coin = (TextView) v.findViewById(R.id.tv_send_coin);
                        TextView tv_add = (TextView) v.findViewById(R.id.tv_add);
                        TextView send_text = (TextView) v.findViewById(R.id.send_text);

                        // The dialog is filled from the tapped row's data, and the coin and
                        // free-coin strings must parse as integers for the visibility checks
                        // below. For example, coin "5" and free coin "0" show the gift label and
                        // the bean amount 5 but hide the plus sign and the free-coin pair.
                        ObjectUtils.photo2(mcontext, ((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getThumb(), voucher_iv);
                        voucher_title.setText(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getTitle());
                        voucher_money.setText("售价: ¥" + ((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getPrice());
                        //两个都为0 隐藏文本"赠送"
                        if (Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getCoin()) == 0 &&
                                Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getFree_coin()) == 0) {
                            send_text.setVisibility(View.GONE);
                        } else {
                            send_text.setVisibility(View.VISIBLE);
                        }
                        //不为0  显示加号
                        if (Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getCoin()) != 0 &&
                                Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getFree_coin()) != 0) {
                            tv_add.setVisibility(View.VISIBLE);
                        } else {
                            tv_add.setVisibility(View.GONE);
                        }
                        //拍拼豆为0 隐藏
                        if (Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getCoin()) == 0) {
                            tv_auction_bean.setVisibility(View.GONE);
                            auction_bean.setVisibility(View.GONE);
                        } else {
                            tv_auction_bean.setVisibility(View.VISIBLE);
                            auction_bean.setVisibility(View.VISIBLE);
                            auction_bean.setText(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getCoin());
                        }
                        voucher_summary.setText(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getSummary());
                        //赠送拍拼豆为0 隐藏
                        if (Integer.valueOf(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getFree_coin()) == 0) {
                            tv_send_coin.setVisibility(View.GONE);
                            send_coin.setVisibility(View.GONE);
                        } else {
                            tv_send_coin.setVisibility(View.VISIBLE);
                            send_coin.setVisibility(View.VISIBLE);
                            send_coin.setText(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getFree_coin());
                        }
                        //拿到图片的url
                        String imageUrl = getInsideString(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getContent(), "img src=\"", "\" alt=");
                        MyLog.e("inest", "adapter.getData().get(position).getContent()=" + ((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getContent());
                        MyLog.e("inest", "adapter.getData().get(position).getContent()=" + imageUrl);
                        // Only the first img src in the content is extracted and handed to
                        // HtmlImageGetter together with the target view, so Html.fromHtml can
                        // supply a drawable for that image tag.
                        HtmlImageGetter imgGetter = new HtmlImageGetter(content, imageUrl);
                        content.setText(Html.fromHtml(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getContent(), imgGetter, null));
                        // An end time of "0" hides the validity row. Both branches hide the
                        // forever-use row, so only the date row ever changes visibility.
                        if (((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getEnd_time().equals("0")) {
                            foreveruse_ll.setVisibility(View.GONE);
                            usetime_ll.setVisibility(View.GONE);
                        } else {
                            foreveruse_ll.setVisibility(View.GONE);
                            usetime_ll.setVisibility(View.VISIBLE);
                            final long msl;
                            // Start and end are Unix seconds stored as strings. Multiplying by
                            // 1000L widens to long before the product can overflow and gives
                            // milliseconds for SimpleDateFormat, for example "1700000000" becomes
                            // 1700000000000, formatted in the device's default time zone.
                            msl = Integer.parseInt(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getStart_time()) * 1000L;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            final String text = format.format(msl);
                            start_time.setText(text);
                            final long msl1;
                            msl1 = Integer.parseInt(((BusinessVoucherListData.DataBean.ListBean) adapter.getData().get(position)).getEnd_time()) * 1000L;
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                            final String text1 = format1.format(msl1);
                            end_time.setText(text1);
                        }
                        // The listener reads the dialog field when the click happens, after the
                        // assignment below has run, so it dismisses this dialog.
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // Cancelable, so the back key also closes it without the confirm button.
                        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
                        Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        // Anchors the dialog window to the bottom of the screen.
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.setAttributes(lp);
                        break;
                }
                return false;
            }
        });

        //设置刷新控件颜色
        mRefreshLayout.setColorSchemeResources(R.color.app_title);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Connectivity is checked again on every pull, since it may have changed since
                // onCreate.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                //有网络状态再请求
                if (networkConnected) {
                    // Refreshing restarts at page 1, which makes the response replace the rows
                    // instead of appending them.
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);// 关闭刷新动画
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * views can be updated here. what 1 is the only message handled; it copies the current price,
     * beans and quantity into the three total views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    really_price.setText("" + currentprice);
                    really_bean.setText("" + currentcoin);
                    buy_number.setText("" + currentnumber);
                    break;
            }
        }
    };

    @OnClick({R.id.main_top_back, R.id.add, R.id.reduce, R.id.mine_voucher, R.id.gotopay, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                if (currentid != null) {
                    if (currentnumber >= 0) {
                        // Price is added through decimal strings so repeated adds stay exact: with
                        // a unit price of 0.1, three units give 0.3, where double addition would
                        // give 0.30000000000000004.
                        BigDecimal b1 = new BigDecimal(Double.toString(currentprice));
                        BigDecimal b2 = new BigDecimal(Double.toString(singleprice));
                        currentprice = b1.add(b2).doubleValue();
                        // Bean counts are ints and scale linearly, for example 5 beans per unit
                        // gives 15 at quantity 3.
                        currentcoin = currentcoin + singlecoin;
                        currentsendcoin = currentsendcoin + singlesendcoin;
                        currentnumber = currentnumber + 1;
                        really_price.setText("" + currentprice);
                        really_bean.setText("" + currentcoin);
                        buy_number.setText("" + currentnumber);
                    }
                } else {
                    ObjectUtils.toast(mcontext, "请选择商家券");
                }
                break;
            case R.id.reduce:
                if (currentid != null) {
                    // Reduce stops at 0. At 0 all totals are back to 0, and gotopay refuses to
                    // continue.
                    if (currentnumber > 0) {
                        BigDecimal b1 = new BigDecimal(Double.toString(currentprice));
                        BigDecimal b2 = new BigDecimal(Double.toString(singleprice));
                        currentprice = b1.subtract(b2).doubleValue();
                        currentcoin = currentcoin - singlecoin;
                        currentsendcoin = currentsendcoin - singlesendcoin;
                        currentnumber = currentnumber - 1;
                        really_price.setText("" + currentprice);
                        really_bean.setText("" + currentcoin);
                        buy_number.setText("" + currentnumber);
                    }
                } else {
                    ObjectUtils.toast(mcontext, "请选择商家券");
                }
                break;
            case R.id.mine_voucher:
                // Viewing owned vouchers needs a session: logged-in users go to MainTab with the
                // tab extras below, and everyone else goes to the login screen.
                boolean islog = LoginState.getInstance().isLogin(mcontext);
                if (islog) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 0);
                    intent.putExtra("tabsort_type", 9);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.gotopay:
                if (currentid != null) {
                    // A quantity of 0 is handled the same way as no selection at all.
                    if (currentnumber > 0) {
                        // Every value is passed as a String extra, so the receiving screen must
                        // parse the numbers itself.
                        Intent swt = new Intent(mcontext, BaseObject.class);
                        swt.putExtra("title", "购劵支付");
                        swt.putExtra("need_id", currentid);
                        swt.putExtra("singleprice", singleprice + "");
                        swt.putExtra("currentprice", currentprice + "");
                        swt.putExtra("currentnumber", currentnumber + "");
                        swt.putExtra("currentcoin", currentcoin + "");
                        swt.putExtra("currenttitle", currenttitle + "");
                        swt.putExtra("currentsummary", currentsummary + "");
                        swt.putExtra("currentthumb", currentthumb + "");
                        swt.putExtra("currentstime", currentstime + "");
                        swt.putExtra("currentetime", currentetime + "");
                        swt.putExtra("currentsendcoin", currentsendcoin + "");
                        startActivity(swt);
                    }else {
                        ObjectUtils.toast(mcontext, "请选择商家券");
                    }
                }else {
                    ObjectUtils.toast(mcontext, "请选择商家券");
                }

                break;
            case R.id.main_top_back:

                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                // Resets the error layouts and asks for page 1 again, which replaces any rows
                // already shown.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
                break;

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request; if the request fails, the callback or the
        // offline branch lowers it again.
        page = page + 1;
        GetDataListData(page);
    }

    /**
     * The parameter shadows the page field, so the callbacks work with the page this request asked
     * for, not whatever the field holds when the response arrives.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://api.vouchers.example/api/voucher/index";
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("page", page + "");
        // Ten rows per page; a page with fewer than ten marks the end of the list in the response
        // handling below.
        maps.put("size", "10");
        // Offline, no request is made and the else branch rolls the counter back.
        if (networkConnected) {
            HttpUtils.get(address, maps, new BusinessVoucherListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    // Rolls the field back so a retry fetches the same page: after a failed page 3
                    // the field is 2, and the next load-more asks for 3 again.
                    BuyTicketActivity.this.page = page - 1;
                    /**
                     * 显示异常布局 Type =2
                     */
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(BusinessVoucherListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    /**
                     * 隐藏一切布局 Type =1
                     */
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 is the success case; any other code shows the server's message in the
                    // no-data layout.
                    if (response.getCode() == 0) {
                        // A new list for each response, so rows from one page are never appended
                        // into another page's list.
                        listdata = new ArrayList<>();
                        BusinessVoucherListData.DataBean data = response.getData();
                        if (null != data && null != data.getList() && data.getList().size() > 0) {
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            listdata.addAll(data.getList());
                            for (int i = 0; i < listdata.size(); i++) {
                                // Type 3 is the only type AdaptList registers a layout for, so
                                // every row must carry it.
                                listdata.get(i).setItemType(3);
                            }
                            // Page 1 (first load, refresh or retry) replaces the rows; later pages
                            // append and close the load-more footer.
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                            // Fewer than ten rows means there is no further page, so a final page
                            // of 4 rows stops any more load-more calls.
                            if (data.getList().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty or missing list on any page ends paging and leaves the rows
                            // already shown as they are.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
            // Offline, the load-more footer is put into its failed state so the user can try
            // again, and the retry asks for the same page.
            this.page = page - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * 商家券列表适配器，条目类型 3
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder> {
        /**
         * Holds only the constructor's argument, which is null for the activity's adapter; rows
         * added later through setNewData and addData do not update this field.
         */
        public List<BusinessVoucherListData.DataBean.ListBean> data;

        private FragmentActivity mcontext;
        private String type;
        private int position;
        private String title;


        /**
         * Registers item_buyticket as the layout for item type 3, the type the response callback
         * stamps on every row.
         */
        public AdaptList(FragmentActivity context, List<BusinessVoucherListData.DataBean.ListBean> data, String type) {
            super(data);
            this.data = data;
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_buyticket);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BusinessVoucherListData.DataBean.ListBean item) {
            final BusinessVoucherListData.DataBean.ListBean mainlistdata = item;
            switch (helper.getItemViewType()) {
                case 3:
                    if (isInit) {
                        helper.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_whiteborder_bg);
                    } else {
                        // Only the row whose id equals currentid gets the red border. Every other
                        // row is set back to white, which matters because row views are recycled.
                        if (currentid != null && currentid.equals(mainlistdata.getId())) {
                            helper.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_redborder_bg);
                        } else {
                            helper.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_whiteborder_bg);
                        }
                    }
                    helper.setText(R.id.voucher_price, mainlistdata.getPrice());
                    helper.setText(R.id.voucher_title, mainlistdata.getTitle());
                    helper.setText(R.id.voucher_summary, mainlistdata.getSummary());
                    // Same validity rules as the detail dialog: an end time of "0" hides the date
                    // row; otherwise both Unix-second values are formatted as yyyy-MM-dd.
                    if (mainlistdata.getEnd_time().equals("0")) {
                        helper.setVisible(R.id.foreveruse_ll, false);
                        helper.setVisible(R.id.usetime_ll, false);
                    } else {
                        helper.setVisible(R.id.foreveruse_ll, false);
                        helper.setVisible(R.id.usetime_ll, true);
                        int s_time = Integer.parseInt(mainlistdata.getStart_time());
                        final long msl;
                        msl = s_time * 1000L;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        final String text = format.format(msl);
                        helper.setText(R.id.start_time, text);
                        int e_time = Integer.parseInt(mainlistdata.getEnd_time());
                        final long msl1;
                        msl1 = e_time * 1000L;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        final String text1 = format1.format(msl1);
                        helper.setText(R.id.end_time, text1);
                    }
                    // The gift label, plus sign and the two amount pairs follow the same coin and
                    // free-coin rules as the detail dialog, using the row's own view ids.
                    if (Integer.valueOf(mainlistdata.getCoin()) == 0 &&
                            Integer.valueOf(mainlistdata.getFree_coin()) == 0) {
                        helper.setVisible(R.id.ll_send_text, false);
                    } else {
                        helper.setVisible(R.id.ll_send_text, true);
                    }
                    if (Integer.valueOf(mainlistdata.getCoin()) != 0 &&
                            Integer.valueOf(mainlistdata.getFree_coin()) != 0) {
                        helper.setVisible(R.id.tv_add, true);
                    } else {
                        helper.setVisible(R.id.tv_add, false);
                    }
                    if (Integer.valueOf(mainlistdata.getCoin()) == 0) {
                        helper.setVisible(R.id.auction_bean, false);
                        helper.setVisible(R.id.tv_auction_bean, false);
                    } else {
                        helper.setVisible(R.id.auction_bean, true);
                        helper.setVisible(R.id.tv_auction_bean, true);
                        helper.setText(R.id.auction_bean, mainlistdata.getCoin());
                    }
                    if (Integer.valueOf(mainlistdata.getFree_coin()) == 0) {
                        helper.setVisible(R.id.send_coin1, false);
                        helper.setVisible(R.id.tv_send_coin1, false);
                    } else {
                        helper.setVisible(R.id.send_coin1, true);
                        helper.setVisible(R.id.tv_send_coin1, true);
                        helper.setText(R.id.send_coin1, mainlistdata.getFree_coin());
                    }
                    // Marks the detail button as a child view, so its clicks reach
                    // onItemChildClick instead of the row click listener.
                    helper.addOnClickListener(R.id.voucher_detail);
                    break;
            }
        }
    }

    /**
     * Returns the text between the first occurrence of strStart and the first occurrence of
     * strEnd, or an empty string if either marker is absent. For example, <img src="a.png"
     * alt="x"> with the markers used above gives a.png. The end marker is searched from the start
     * of the string, so its first occurrence must come after the start marker, and str must not be
     * null.
     */
    public String getInsideString(String str, String strStart, String strEnd) {
        if (str.indexOf(strStart) < 0) {
            return "";
        }
        if (str.indexOf(strEnd) < 0) {
            return "";
        }
        String result = "";
        result = str.substring(str.indexOf(strStart) + strStart.length(), str.indexOf(strEnd));
        return result;
    }

}
