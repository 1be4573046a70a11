package com.android.paipaiguoji.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionBannerData;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_JoinBackData;
import com.android.paipaiguoji.model.auction.Auction_NavData;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.android.paipaiguoji.model.auction.SignUpData;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.model.detail.SingUpData;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyGridView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.callback.Callback;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Fragment11 extends Fragment{

	private View view;
	private FragmentActivity mcontext;

    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.detail_like_grid1)
    MyGridView gridview;
    @BindView(R.id.no_data)
    RelativeLayout noData;

	AlertDialog dialog;
	private AlertDialog signDialog;
	private  AuctionBannerData auctionBannerData;
	private  AuctionActivityData auctionactivitydata;
	private ArrayList<MainTabData> griddata1 = new ArrayList<>(); // 数据
	private Auction_DetailRecentlyData recentlyData = new Auction_DetailRecentlyData();
	private int page = 1;

	private BroadcastReceiver mBroadcastReceiver;
	private WebSocketService service;
	private Message message;
	private int mid;
	private String currentposioton;
	private TextView textViewCoin;
	private TextView textViewSendCoin;

	private  Auction_detail auction_detail; //详情
	private int count;


	private HashMap<String, Boolean> isStartMap = new HashMap<>();

	private HashMap<String, Boolean> isMostMap = new HashMap<>();

	private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
	private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();

	private Auction_NavData navData = new Auction_NavData();
	private Auction_JoinBackData auction_joinBackData = new Auction_JoinBackData();
	private AuctionResultData auctionResultData = new AuctionResultData();

	private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
	private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();

	private boolean isInToBuying = false;

	private SignUpData signUpData;

	private HashMap<String, SignUpData> signUpDataHashMap = new HashMap<>();


	private void broadcastReceive() {
		service = WebSocketService.getInstance();

		GetBanner();

		GetMenus();

		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(WebSocketService.ACTION_SIGNUP)) {
					 signUpData = (SignUpData) intent.getBundleExtra("bundle7").getSerializable("SIGNUP");
					if(signUpData.getSignup_num() != 0){
					Log.i("signup_auctions", "signup_auctions");
						signUpDataHashMap.put(signUpData.getId(), signUpData);
						Message message = new Message();
						message.what = 7;
						handler1.sendMessage(message);
					}
				}
				if (action.equals(WebSocketService3.ACTION_DETAIL)) {
					auction_detail =  (Auction_detail) intent.getBundleExtra("bundle4").getSerializable("AuctionGetAuction");
					SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money",Context.MODE_PRIVATE);

					count = sp.getInt(""+auction_detail.getAuction().getPeriod(),0);

					Log.i("zuigao","zuigao1");
				}
				if (action.equals(WebSocketService.ACTION_NOT)) {
					mcontext.getIntent();
					auctionResultData = (AuctionResultData) intent.getBundleExtra("bundle").getSerializable("AuctionResult");
					if (auctionResultData != null) {
						DealWithResult();
					}
				}
				if (action.equals(WebSocketService.ACTION_Nav)) {
					navData = (Auction_NavData) intent.getBundleExtra("bundle6").getSerializable("AuctionNav");
					griddata1.clear();
					for (int i = 0; i < navData.getList().size(); i++) {
						griddata1.add(new MainTabData(
								navData.getList().get(i).getTitle(),
								(i + 1) + "",
								navData.getList().get(i).getSrc()));
					}
				}
				if (action.equals(WebSocketService.ACTION_BANNER)) {
					auctionBannerData =  (AuctionBannerData) intent.getBundleExtra("bundle1").getSerializable("AuctionBanner");

				}
				if (action.equals(WebSocketService.ACTION_AUCTION)) {

					auctionactivitydata = (AuctionActivityData) intent.getBundleExtra(
							"bundle2").getSerializable("AuctionGetAuctions");
					if (auctionactivitydata.getList()!= null && auctionactivitydata.getList().size() > 0) {
						for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
							Log.i("auctionactivitydata", "" +auctionactivitydata.getList().get(i));
							temporaryf1_listdata.add(new AuctionActivityData.ListBean(3, auctionactivitydata.getList().get(i).getId(),
									auctionactivitydata.getList().get(i).getPeriod(),
									auctionactivitydata.getList().get(i).getTitle(),
									auctionactivitydata.getList().get(i).getThumb(),
									auctionactivitydata.getList().get(i).getPrice(),
									auctionactivitydata.getList().get(i).getActive_time(),
									auctionactivitydata.getList().get(i).getTime() *1000,
									auctionactivitydata.getList().get(i).getStart() *1000,
									auctionactivitydata.getList().get(i).getMid(),
									auctionactivitydata.getList().get(i).getUsername(),
									auctionactivitydata.getList().get(i).getLast_deal_price(),
									auctionactivitydata.getList().get(i).getMember_num(),
									auctionactivitydata.getList().get(i).getSignup_num(),
									auctionactivitydata.getList().get(i).getStart_price(),
									auctionactivitydata.getList().get(i).getFirst_cost(),
									auctionactivitydata.getList().get(i).getRoom()));
							listdata.add(new AuctionActivityData.ListBean(3,
									auctionactivitydata.getList().get(i).getId(),
									auctionactivitydata.getList().get(i).getPeriod(),
									auctionactivitydata.getList().get(i).getTitle(),
									auctionactivitydata.getList().get(i).getThumb(),
									auctionactivitydata.getList().get(i).getPrice(),
									auctionactivitydata.getList().get(i).getActive_time(),
									auctionactivitydata.getList().get(i).getTime() *1000,
									auctionactivitydata.getList().get(i).getStart() *1000,
									auctionactivitydata.getList().get(i).getMid(),
									auctionactivitydata.getList().get(i).getUsername(),
									auctionactivitydata.getList().get(i).getLast_deal_price(),
									auctionactivitydata.getList().get(i).getMember_num(),
									auctionactivitydata.getList().get(i).getSignup_num(),
									auctionactivitydata.getList().get(i).getStart_price(),
									auctionactivitydata.getList().get(i).getFirst_cost(),
									auctionactivitydata.getList().get(i).getRoom()));

							if(auctionactivitydata.getList().get(i).getStart()!=0){
								isStartMap.put(auctionactivitydata.getList().get(i).getId(), true);
							}else{
								isStartMap.put(auctionactivitydata.getList().get(i).getId(), false);
							}

							// whether the current user holds the latest bid
							if(auctionactivitydata.getList().get(i).getMid()!=null && !auctionactivitydata.getList().get(i).getMid().equals("")){
								if(auctionactivitydata.getList().get(i).getMid().equals(""+mid)){
									isMostMap.put(auctionactivitydata.getList().get(i).getId(),true);
								}else{
									isMostMap.put(auctionactivitydata.getList().get(i).getId(),false);
								}
							}else{
								isMostMap.put(auctionactivitydata.getList().get(i).getId(),false);
							}

                            updateBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());
							lastperiodBean.put(auctionactivitydata.getList().get(i).getId(), new UpdateAuctionBean());

						}
						AdapterListData();
					}else{
						if(page==1){
							gridview.setVisibility(View.GONE);
							noData.setVisibility(View.VISIBLE);
						}
						mRefreshLayout.finishRefresh();
						mRefreshLayout.finishLoadmore();
					}

				}
				if (action.equals(WebSocketService3.ACTION_JOINLOG)) {

					Log.i("ACTION_JOINLOG","1234");
					recentlyData = (Auction_DetailRecentlyData) intent.getBundleExtra("bundle5")
							.getSerializable("AuctionJoinLog");

					if(recentlyData.getList() != null && recentlyData.getList().size()>0) {
						if(recentlyData.getList().get(0).getMid().equals(""+mid)) {

							Message message = new Message();
							message.what = 5;
						}
					}

				}
				if (action.equals(WebSocketService.ACTION_JOINBACK)) {

					auction_joinBackData = (Auction_JoinBackData) intent.getBundleExtra("bundle3").getSerializable("AuctionJoinBack");
					final String code = auction_joinBackData.getCode();
					Log.i("ACTION_JOINLOG1","code11"+auction_joinBackData.getCode());


					if(code!=null && "200009".equals(code)){
							singUpDialog();
					}else {

						if (code == null || code.equals("")) {
							if(mid == auction_joinBackData.getMid()) {
							}
						} else {
							if (Integer.parseInt(code) > 0) {
								ObjectUtils.toast(mcontext, auction_joinBackData.getMsg());
								if ("100009".equals(auction_joinBackData.getCode())) {

									CoinShortcut(2);
								}
							}

								if(mid == auction_joinBackData.getMid()) {
									Log.i("textViewCoin",auction_joinBackData.getCoin());
									textViewCoin.setText("" + auction_joinBackData.getCoin());
									textViewSendCoin.setText("" + auction_joinBackData.getFree_coin());

									if ( MyApp.getInstance().currentactivity.equals("1") && "0".equals(code)) {
										isInToBuying = true;
										if ("1".equals(auction_joinBackData.getCoin_type())) {
											NotifyCoinShortcut(auction_joinBackData.getCoin());
										}

										if ("2".equals(auction_joinBackData.getCoin_type())) {

											NotifyCoinShortcut(auction_joinBackData.getFree_coin());
										}

									}
								}

						}

						if (temporaryf1_listdata != null) {
							boolean isupdateusername = false;

							for (int i = 0; i <temporaryf1_listdata.size(); i++) {
								int id = Integer.parseInt(temporaryf1_listdata.get(i).getId());
								if (auction_joinBackData.getId() == id &&
										!auction_joinBackData.getUsername().equals("")&& auction_joinBackData.getPrice()> 0) {
									isupdateusername = true;
									isMostMap.put(temporaryf1_listdata.get(i).getId(),false);

									UpdateAuctionBean update = new UpdateAuctionBean();
									update.setUsername(auction_joinBackData.getUsername());
									update.setPrice(auction_joinBackData.getPrice());
									update.setMid(auction_joinBackData.getMid());
									updateBean.put(temporaryf1_listdata.get(i).getId(),update);
									if (auction_joinBackData.getTime() >0){
										temporaryf1_listdata.get(i).setTime(auction_joinBackData.getTime()*1000);
									}
									if (auction_joinBackData.getMid() >0){
										temporaryf1_listdata.get(i).setMid(""+auction_joinBackData.getMid());
									}

									break;
								}
							}

							if(isupdateusername){
								handler1.post(mRunnable3);
							}
						}
					}
				}
			}
		};
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
		myIntentFilter.addAction(WebSocketService3.ACTION_DETAIL);

		myIntentFilter.addAction(WebSocketService.ACTION_NOT);
		myIntentFilter.addAction(WebSocketService.ACTION_BANNER);
		myIntentFilter.addAction(WebSocketService.ACTION_AUCTION);
		myIntentFilter.addAction(WebSocketService.ACTION_JOINBACK);
		myIntentFilter.addAction(WebSocketService.ACTION_Nav);
		myIntentFilter.addAction(WebSocketService.ACTION_SIGNUP);
		mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);

	}

	private void singUpDialog() {
		if (LoginState.getInstance().isLogin(mcontext)) {
			if (ObjectUtils.isNetworkConnected(mcontext)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", currentposioton);
                HttpUtils.get("http://auction-server.example/api/auction/rule/", ObjectUtils.
                                getHeader(mcontext), params,
                        new Callback<String>() {
							/**
							 * 在callback执行前，将网络数据转换为Object类型。 比如将服务器返回的object数据，转换为String
							 */
							@Override
                            public String parseNetworkResponse(Response response, int id) throws Exception {

								String ss = response.body().string();
								Log.i("BUTTON", "" + ss);
								return ss;
							}

							@Override
                            public void onError(Call call, Exception e, int id) {
								ObjectUtils.toast(mcontext, "返回数据有误");
							}

							@Override
                            public void onResponse(String response, int id) {
								SingUpData singUpData = new Gson().fromJson(response, SingUpData.class);
								if (singUpData.getCode() == 0) {
									LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View view = layoutInflater.inflate(R.layout.dialog, null);
									TextView tv = (TextView) view.findViewById(R.id.dialog_content);
									tv.setText(Html.fromHtml(singUpData.getRule()));
									view.findViewById(R.id.dialog_no).setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {
											signDialog.dismiss();
										}
									});
									view.findViewById(R.id.dialog_yes).setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View view) {

											jionSingUp();

										}
									});

									signDialog = new AlertDialog.Builder(mcontext)
											.setView(view)
											.setCancelable(true).show();
								}
							}
						});
			}
			else {
				ObjectUtils.toast(mcontext, "网络连接异常");
			}
		}
		else {
			startActivity(new Intent(mcontext, LoginActivity.class));
		}
	}



}
