package com.android.paipaiguoji.fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData1;
import com.android.paipaiguoji.model.auction.AuctionActivitySendData11;
import com.android.paipaiguoji.model.detail.UserBean;
import com.android.paipaiguoji.model.group.BusinessVoucherListData;
import com.android.paipaiguoji.model.group.BusinessVoucherListDataCallback;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.Callback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Fragment11 extends Fragment {


    private FragmentActivity mcontext;
    private boolean networkConnected;
    private int page = 1;
    private int mid;
    private String token;
    private String index_voucher_size = "";//首页优惠券展示数量
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.detail_like_grid1)
    MyGridView gridview;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.viewPagerIndicator1)
    ViewPagerIndicator viewPagerIndicator1;
    @BindView(R.id.auctioning_lt)
    RelativeLayout auctioning_lt;
    @BindView(R.id.newerprefecture_lt)
    RelativeLayout newerprefecture_lt;
    @BindView(R.id.mine_auction_lt)
    RelativeLayout mine_auction_lt;
    @BindView(R.id.auctioning_v)
    View auctioning_v;
    @BindView(R.id.newerprefecture_v)
    View newerprefecture_v;
    @BindView(R.id.mine_auction_v)
    View mine_auction_v;


    private TextView textViewAuctioning;
    private TextView textViewNewerprefecture;
    private TextView textViewMine;

    private AdaptList adapter;
    private WebSocketService service;
    private Thread thread;
    private boolean isRunning = false;
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> voucherlist = new ArrayList<>();
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    private AuctionActivitySendData11 auctionActivitySendData = new AuctionActivitySendData11();
    private AuctionActivitySendData1 auctionActivitySendData1 = new AuctionActivitySendData1();
    private String[] auction_toplines = new String[3];
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();
    private String get_banner = "{\"type\":\"get_banner\"}";

    private String auction_style = "auctioning";
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private Gson gson = new Gson();
    private String gsonstring = "";
    @BindView(R.id.main_voucher_grid)//优惠券展示
            NestFullListView main_voucher_grid;

    private int currentSelectedID = R.id.auctioning_lt;
    private int currentRoom = 1;


    @Override
    public void onResume() {
        super.onResume();
        if (!LoginState.getInstance().getid(mcontext).equals("") && LoginState.getInstance().getid(mcontext) != null) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        destroyService();// super.onResume()之后放入
        initService();// super.onResume()之后放入
        GetDataNumber();

        reshIndicator(currentSelectedID);
    }

    protected void initData() {

        notifyHomeConfig();
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
            mRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
            mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    if (ObjectUtils.isNetworkConnected(mcontext) && WebSocketService.isConnecting) {


                        service = WebSocketService.getInstance();//单例模式
                        WebSocketService.sendMsg(get_banner);
                        page++;
                        if (auction_style != "mine_auctioning") {
                            if (currentRoom == 1) {
                                auction_style = "auctioning";
                                getBiPaiData();
                            }
                            if (currentRoom == 2) {
                                auction_style = "for_new";
                                getDataHuiPai();
                            }
                        } else {
                            getMineData();
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                    }
                }

            });

            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (ObjectUtils.isNetworkConnected(mcontext) && WebSocketService.isConnecting) {
                        myViewHolderList.clear();
                        temporaryf1_listdata.clear();
                        if (listdata != null) {
                            listdata.clear();
                        }
                        service = WebSocketService.getInstance();//单例模式
                        WebSocketService.sendMsg(get_banner);
                        GetBanner();
                        GetDataNumber();
                        GetRecentlyQuery();
                        page = 1;
                        if (auction_style != "mine_auctioning") {
                            if (currentRoom == 1) {
                                auction_style = "auctioning";
                                getBiPaiData();
                            }
                            if (currentRoom == 2) {
                                auction_style = "for_new";
                                getDataHuiPai();
                            }
                        } else {
                            getMineData();
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadmore();
                    }

                }
            });

            //将所有的顶部滚动公告都设置为暂无竞买消息
            for (int i = 0; i < 3; i++) {
                auction_toplines[i] = "暂无竞买消息";
            }
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            if (networkConnected) {
                if (currentRoom == 1) {
                    auction_style = "auctioning";
                }
                if (currentRoom == 2) {
                    auction_style = "for_new";
                }
                auctionActivitySendData.setType("get_auctions");
                auctionActivitySendData.setPage(1);
                auctionActivitySendData.setPer_page(8);
                currentRoom = 1;
                auctionActivitySendData.setRoom(currentRoom);
                switch (auction_style) {
                    case "mine_auctioning":
                        String mid = LoginState.getInstance().getid(mcontext);
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                        break;
                    case "for_new":

                        break;
                    case "auctioning":
                        break;
                    default:
                        break;
                }
                gsonstring = gson.toJson(auctionActivitySendData);
                Log.i("gsonstring", gsonstring + "");
                WebSocketService.sendMsg(gsonstring);

            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            isRunning = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (isRunning) {
                        SystemClock.sleep(3000);
                        handler2.sendEmptyMessage(1);
                    }
                }
            });
            thread.start();// 启动拍卖推送
        }
    }

    private void GetVoucher() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        final String address = "http://shop.example/api/voucher/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("page", "1");
            map.put("size", index_voucher_size);
            HttpUtils.get(address, map, new BusinessVoucherListDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(BusinessVoucherListData response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null) {
                            voucherlist.clear();
                            voucherlist.addAll(response.getData().getList());
                            main_voucher_grid.setAdapter(new NestFullListViewAdapter<BusinessVoucherListData.DataBean.ListBean>(R.layout.item_mainvoucher, voucherlist) {
                                @Override
                                public void onBind(int position, BusinessVoucherListData.DataBean.ListBean testBean, NestFullViewHolder mainVoucherholder) {

                                    if (testBean.getEnd_time().equals("0")) {//是否无限制
                                        mainVoucherholder.setVisible(R.id.foreveruse_ll, true);
                                        mainVoucherholder.setVisible(R.id.usetime_ll, false);
                                    } else {
                                        mainVoucherholder.setVisible(R.id.foreveruse_ll, false);
                                        mainVoucherholder.setVisible(R.id.usetime_ll, true);

                                        int s_time = Integer.parseInt(testBean.getStart_time());
                                        long msl = (long) s_time * 1000;
                                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                                        String sd2 = sdf2.format(msl);
                                        mainVoucherholder.setText(R.id.start_time, sd2);
                                        int e_time = Integer.parseInt(testBean.getEnd_time());
                                        long msl1 = (long) e_time * 1000;
                                        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd");
                                        String sd3 = sdf3.format(msl1);
                                        mainVoucherholder.setText(R.id.end_time, sd3);
                                        mainVoucherholder.setText(R.id.auction_bean, testBean.getCoin());
                                    }

                                    mainVoucherholder.setText(R.id.auction_bean, testBean.getCoin());
                                    mainVoucherholder.setText(R.id.voucher_price, testBean.getPrice());
                                    mainVoucherholder.setText(R.id.voucher_title, testBean.getTitle());
                                    mainVoucherholder.setText(R.id.voucher_summary, testBean.getSummary());
                                    ObjectUtils.photo2(mcontext, testBean.getThumb(), (ImageView) mainVoucherholder.getView(R.id.main_voucher_iv));
                                }

                            });

                            //物品列表点击事件
                            main_voucher_grid.setOnItemClickListener(new NestFullListView.OnItemClickListener() {

                                @Override
                                public void onItemClick(NestFullListView parent, View view, int position) {
                                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                                    startActivity(intent_voucher);
                                }
                            });
                        }

                    } else {
                        //将所有的顶部滚动公告都设置为暂无竞买消息
                        for (int i = 0; i < 3; i++) {
                            auction_toplines[i] = "暂无竞买消息";
                        }
                    }


                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void Refreshdata() {
        GetRecentlyQuery();
    }


    private void reshIndicator(int ID) {
        if (ID != 0) {//判断是否选中
            //判断选中的ID
            if (ID == auctioning_lt.getId()) {
                textViewAuctioning.setTextColor(Color.RED);
                textViewNewerprefecture.setTextColor(Color.BLACK);
                textViewMine.setTextColor(Color.BLACK);
                auctioning_v.setVisibility(View.VISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                currentSelectedID = ID;//保存上次选中id
            } else if (ID == newerprefecture_lt.getId()) {
                textViewAuctioning.setTextColor(Color.BLACK);
                textViewNewerprefecture.setTextColor(Color.RED);
                textViewMine.setTextColor(Color.BLACK);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.VISIBLE);
                mine_auction_v.setVisibility(View.INVISIBLE);
                currentSelectedID = ID;//保存上次选中id

            } else {
                textViewAuctioning.setTextColor(Color.BLACK);
                textViewNewerprefecture.setTextColor(Color.BLACK);
                textViewMine.setTextColor(Color.RED);
                auctioning_v.setVisibility(View.INVISIBLE);
                newerprefecture_v.setVisibility(View.INVISIBLE);
                mine_auction_v.setVisibility(View.VISIBLE);
                currentSelectedID = ID;//保存上次选中id

            }

        }
    }

    private void initUI() {
        adapter = new AdaptList(mcontext, listdata);
        gridview.setAdapter(adapter);
        scroll.smoothScrollTo(0, 0);
        textViewAuctioning = (TextView) auctioning_lt.findViewById(R.id.auctioning);
        textViewNewerprefecture = (TextView) newerprefecture_lt.findViewById(R.id.newerprefecture);
        textViewMine = (TextView) mine_auction_lt.findViewById(R.id.mine_auction);
        reshIndicator(auctioning_lt.getId());
        auctioning_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                //竞拍
                getBiPaiData();
            }
        });

        newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                myViewHolderList.clear();
                temporaryf1_listdata.clear();
                listdata.clear();
                //会拍
                getDataHuiPai();
            }
        });

        mine_auction_lt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //我的竞拍
                getMineData();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    startGoodsDetailActivity(position);
                } else {
                    startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
                }

            }
        });
    }

    private void getMineData() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            myViewHolderList.clear();
            temporaryf1_listdata.clear();
            listdata.clear();
            reshIndicator(mine_auction_lt.getId());
            auctioning_v.setVisibility(View.INVISIBLE);
            newerprefecture_v.setVisibility(View.INVISIBLE);
            mine_auction_v.setVisibility(View.VISIBLE);
            page = 1;
            auction_style = "mine_auctioning";
            auctionActivitySendData.setMid(0);
            auctionActivitySendData.setType("get_auctions");
            auctionActivitySendData.setPage(page);
            auctionActivitySendData.setPer_page(100);
            switch (auction_style) {
                case "mine_auctioning":
                    String mid = LoginState.getInstance().getid(mcontext);
                    if (mid != null && !mid.equals("")) {
                        auctionActivitySendData.setMid(Integer.parseInt(mid));
                    }
                    break;
                case "for_new":
                    break;
                case "auctioning":
                    break;
                default:
                    break;
            }
            gsonstring = gson.toJson(auctionActivitySendData);

            WebSocketService.sendMsg(gsonstring);
        } else {
            startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
        }
    }

    private void getBiPaiData() {
        reshIndicator(auctioning_lt.getId());
        auctioning_v.setVisibility(View.VISIBLE);
        newerprefecture_v.setVisibility(View.INVISIBLE);
        mine_auction_v.setVisibility(View.INVISIBLE);
        auction_style = "auctioning";
        auctionActivitySendData.setMid(0);
        auctionActivitySendData.setType("get_auctions");
        auctionActivitySendData.setPage(page);
        auctionActivitySendData.setPer_page(8);
        currentRoom = 1;
        auctionActivitySendData.setRoom(currentRoom);
        switch (auction_style) {
            case "mine_auctioning":
                String mid = LoginState.getInstance().getid(mcontext);
                auctionActivitySendData.setMid(Integer.parseInt(mid));
                break;
            case "for_new":
                break;
            case "auctioning":
                break;
            default:
                break;
        }
        gsonstring = gson.toJson(auctionActivitySendData);
        Log.i("getBiPaiData", gsonstring + 1);
        WebSocketService.sendMsg(gsonstring);
    }

    private void getDataHuiPai() {
        reshIndicator(newerprefecture_lt.getId());
        auctioning_v.setVisibility(View.INVISIBLE);
        newerprefecture_v.setVisibility(View.VISIBLE);
        mine_auction_v.setVisibility(View.INVISIBLE);
        auction_style = "for_new";
        auctionActivitySendData1.setType("get_auctions");
        auctionActivitySendData1.setPage(page);
        auctionActivitySendData1.setPer_page(8);
        currentRoom = 2;
        auctionActivitySendData1.setRoom(currentRoom);
        gsonstring=null;
        gsonstring = gson.toJson(auctionActivitySendData1);
        WebSocketService.sendMsg(gsonstring);
    }

    private void jionSingUp(final int position) {
        Log.i("jionsingup", "ssssss");
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", temporaryf1_listdata.get(position).getId());
            params.put("period", temporaryf1_listdata.get(position).getPeriod());
            HttpUtils.get("http://shop.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    Log.i("jionsingup", ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接有误");
                }

                @Override
                public void onResponse(String response, int id) {
                    UserBean userBean = new Gson().fromJson(response, UserBean.class);
                    ObjectUtils.toast(mcontext, userBean.getMsg());
                }
            });
        }
    }

    //点击某个物品后 跳转到详情界面
    private void startGoodsDetailActivity(int position) {
        Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", 1);
        intent.putExtra("detailid", temporaryf1_listdata.get(position).getId());
        //实物不显示id竞币id
        intent.putExtra("common_id", "");
        startActivityForResult(intent, 1);
        Log.i("startGoods", temporaryf1_listdata.get(position).getId());
    }

    @Override
    public void onStart() {
        super.onStart();
        viewPagerIndicator1.setVisible(true);
    }

}
