package com.android.paipaiguoji.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrder;
import com.android.paipaiguoji.model.auction.AuctionRecentlyOrderCallback;
import com.android.paipaiguoji.model.auction.AuctionResultData;
import com.android.paipaiguoji.model.auction.Auction_JoinSendData;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.model.detail.Banner;
import com.android.paipaiguoji.model.detail.MainBannerData;
import com.android.paipaiguoji.model.detail.MainBannerDataCallback;
import com.android.paipaiguoji.model.detail.UserBean;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.AutoVerticalScrollTextView;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.callback.Callback;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Fragment11 extends Fragment{

	private FragmentActivity mcontext;
	@BindView(R.id.bannerpager_fragment)
	ViewPager bannerpager;
	@BindView(R.id.viewPagerIndicator1)
	ViewPagerIndicator viewPagerIndicator1;

	private ArrayList<MainTabData> griddata1 = new ArrayList<MainTabData>();
	private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<Banner.Bannerdata>();

	@BindView(R.id.detail_like_grid1)
	MyGridView gridview;
	
	
	@BindView(R.id.swipe_refresh_layout)
	SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.no_data)
	RelativeLayout noData;
	@BindView(R.id.progress)
	RelativeLayout progress;
	@BindView(R.id.click_resetnetwork)
	LinearLayout clickResetnetwork;

	private int page = 1;
	private boolean networkConnected;
	private AdaptList adapter;



	private HashMap<String, ViewHolder> myViewHolderList = new HashMap<String, ViewHolder>();
	/**
	 * Keyed by item id; set true when a countdown start is received.
	 */
	private  HashMap<String,Boolean>isStartMap = new HashMap<>();
	/**
	 * Keyed by item id; reset to false whenever a result for that item arrives.
	 */
	private  HashMap<String,Boolean>isMostMap = new HashMap<>();
	private WebSocketService service ;
	/**
	 * Keyed by the item id as a string, as written in DealWithResult.
	 */
	private HashMap<String, UpdateAuctionBean> lastperiodBean = new HashMap<>();// 按拍品id存储出价人信息
	private AuctionResultData auctionResultData = new AuctionResultData();

	private String auction_style = "auctioning";
	private int mid;// 用户网站id
	private String token;
	private boolean isRunning = false;

	
	/**
	 * Always three entries; index 0 is shown first and new results enter at index 2.
	 */
	private String[] auction_toplines = new String[3];// 标题滚动
	private Gson gson = new Gson();
	private Auction_detail auction_detail;// 拍品详情
	private int count;//该期商品已出票数
	private String gsonstring = "";

	@BindView(R.id.auction_topline_tv)
	AutoVerticalScrollTextView auction_topline_tv;// 标题滚动

	// 竞拍
	private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<>();
	private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();
	private Auction_JoinSendData auction_joinSendData = new Auction_JoinSendData();
	private BroadcastReceiver mBroadcastReceiver;

	private int adapterposition;
	AlertDialog dialog;
	private AlertDialog coinshortcutdialog;
	private AlertDialog signDialog;
	private String notify_title;
	private String currentposioton;



	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	private void jionSingUp() {
		// Offline, sign-up does nothing and shows no message.
		if (ObjectUtils.isNetworkConnected(mcontext)) {
			HashMap<String, String> params = new HashMap<>();
			// adapterposition must index temporaryf1_listdata, the list backing the adapter; it is
			// read again in the callback, so the value at response time is used.
			params.put("id", temporaryf1_listdata.get(adapterposition).getId());// 拍品ID
			params.put("period", temporaryf1_listdata.get(adapterposition).getPeriod());// 拍品期号
			HttpUtils.get("http://api.example/api/auction/signup/", ObjectUtils.getHeader(mcontext), params, new
					Callback<String>() {
				@Override
				public String parseNetworkResponse(Response response, int id) throws Exception {
					String ss = response.body().string();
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
					signDialog.dismiss();
					// The bid is sent whatever msg the sign-up response carries.
					goToBuy(adapterposition);
				}
			});
		}
	}

	private void GetRecentlyQuery() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/auction/order";
		MyLog.e("地址", address);
		if (networkConnected) {
			HashMap<String, String> map = new HashMap<>();
			map.put("page", "1");
			map.put("size", "3");
			HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(AuctionRecentlyOrder response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						if (response.getData().getList() != null) {
							// Clamped to three because auction_toplines holds exactly three lines;
							// a list of 2 fills indexes 0 and 1 and leaves index 2 as it was.
							int size = 3;
							if (response.getData().getList().size() < 3) {
								size = response.getData().getList().size();
							}
							for (int i = 0; i < size; i++) {
								// A null username stops the loop and skips setText, leaving the
								// remaining slots and the shown text unchanged.
								if (response.getData().getList().get(i).getUsername() == null)
									return;

								String content = "恭喜" + response.getData().getList().get(i).getUsername() + "以<font "
										+ "color='#FF0000'>\u00A5" + response.getData().getList().get(i).getPrice() +
										"</font>" + "竞拍到" + "<font color='#99ccff'>"
										+ response.getData().getList().get(i)
										.getTitle() + "</font>";

								auction_toplines[i] = content;
							}
							// Only this path updates the visible text; the fallback branches fill
							// the array without calling setText.
							auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
						} else {
							for (int i = 0; i < 3; i++) {
								auction_toplines[i] = "暂无竞买消息";
							}
						}
					} else {// 请求数据失败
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

	private void GetBanner() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/home/banner";
		MyLog.e("地址", address);
		if (networkConnected) {
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						List<MainBannerData.DataBean> dataBeanList = response.getData();
						if (dataBeanList != null) {
							int size = dataBeanList.size();
							// An empty list keeps the previous banners, because clearing happens
							// only once at least one entry arrives.
							if (size > 0) {
								Bannerlist.clear();
								ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
								for (int i = 0; i < size; i++) {
									Banner.Bannerdata data = new Banner.Bannerdata();
									MainBannerData.DataBean dataBean = dataBeanList.get(i);
									data.setThumb(dataBean.getPath());
									data.setLink(dataBean.getLink());
									data.setPath("");
									Bannerlist.add(data);
								}
								if (Bannerlist != null) {
									// Scrolling is started before setViewPager receives the
									// rebuilt list.
									viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);
									viewPagerIndicator1.setViewPager(Bannerlist);
									viewPagerIndicator1.setNotifyDataSetChanged();
								}
							}
						}
					}
				}
			});
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	private void GetMenus() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://api.example/api/home/get_menus";
		MyLog.e("地址", address);
		if (networkConnected) {
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext, e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if (response.getCode() == 0) {// 请求数据成功
						if (response.getData() != null) {
							griddata1.clear();
							for (int i = 0; i < response.getData().size(); i++) {
								// Menu ids are 1-based strings, so the first menu gets "1".
								griddata1.add(new MainTabData(response.getData().get(i).getTitle(), (i + 1) + "",
										response.getData().get(i).getSrc()));
							}
						}
					}
				}
			});
		} else {
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	private void DealWithResult() {
		

		// Both time and start must be positive to update the listed item in place; otherwise the
		// branch below reloads the list for the current auction_style.
		if (auctionResultData.getTime()>0 && auctionResultData.getStart()>0) {
			if (temporaryf1_listdata != null) {
				for (int i = 0; i < temporaryf1_listdata.size(); i++) {
					String id = temporaryf1_listdata.get(i).getId();
					if (auctionResultData.getId().equals(id)) {
						temporaryf1_listdata.get(i).setSignup_num(0);// 报名人数清空
						temporaryf1_listdata.get(i).setLast_deal_price(auctionResultData.getLast_price() + "");
						temporaryf1_listdata.get(i).setPrice(auctionResultData.getPrice() + "");
						// The server sends seconds and the item stores milliseconds, so a time of
						// 10 becomes 10000.
						temporaryf1_listdata.get(i).setTime(auctionResultData.getTime() * 1000);
						temporaryf1_listdata.get(i).setStart(auctionResultData.getStart() * 1000);// 进入倒计时阶段
						if (auctionResultData.getStart()>0) {
							isStartMap.put(temporaryf1_listdata.get(i).getId(),true);
						}
						isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
						break;
					}
				}
			}
			
			// A positive mid means a winner exists; the else branch records the item with
			// setIspass_in(true) and no username.
			if (auctionResultData.getMid() > 0) {
				String content = "恭喜" + auctionResultData.getUsername() + "以<font " + "color='#FF0000'>\u00A5"
						+ auctionResultData.getLast_price() + "</font>" + "拼购到" + "<font color='#99ccff'>"
						+ auctionResultData.getTitle() + "</font>";

				// Drops the oldest headline at index 0 and appends the new one at index 2, keeping
				// the array at exactly three entries.
				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i + 1];
				}
				auction_toplines[2] = content;
				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setUsername(auctionResultData.getUsername());
				update.setIspass_in(false);
				lastperiodBean.put(auctionResultData.getId() + "", update);

				handler1.post(mRunnable4);
				int dataMid = auctionResultData.getMid();
				// The win or fail dialog only appears when the winning mid matches the logged-in
				// user's mid; is_success 0 selects the fail dialog.
				if (dataMid > 0 && dataMid == mid&& LoginState.getInstance().isLogin(mcontext)) {
					notify_title = auctionResultData.getTitle();
					if (auctionResultData.getIs_success() == 0) {
						NotifyDialfail();
					} else {
						NotifyDialog();
					}
				}
			} else {
				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setIspass_in(true);
				lastperiodBean.put(auctionResultData.getId() + "", update);
				handler1.post(mRunnable4);
			}
		} else {
			switch (auction_style) {
				// "auctioning" and "for_new" reset paging and all cached holders before
				// refetching; "mine_auctioning" refetches without clearing.
				case "auctioning":
					page = 1;
					myViewHolderList.clear();
					temporaryf1_listdata.clear();
					listdata.clear();
					getBiPaiData();
					break;
				case "mine_auctioning":
					getMineData();
					break;
				case "for_new":
					page = 1;
					myViewHolderList.clear();
					temporaryf1_listdata.clear();
					listdata.clear();
					getDataHuiPai();
					break;
			}
			Log.i("mRunnable2", "345");		
			if (auctionResultData.getMid() > 0) {
				String content = "恭喜" + auctionResultData.getUsername() + "以<font " + "color='#FF0000'>\u00A5"
						+ auctionResultData.getLast_price() + "</font>" + "拼购到" + "<font color='#99ccff'>"
						+ auctionResultData.getTitle() + "</font>";

				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i + 1];
				}
				auction_toplines[2] = content;

				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setUsername(auctionResultData.getUsername());
				update.setIspass_in(false);
				lastperiodBean.put(auctionResultData.getId() + "", update);

				handler1.post(mRunnable4);
			} else {
				UpdateAuctionBean update = new UpdateAuctionBean();
				update.setIspass_in(true);
				lastperiodBean.put(auctionResultData.getId() + "", update);
				handler1.post(mRunnable4);
			}
		}

	}

	private void NotifyDialog() {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
		TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
		TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
		TextView content = (TextView) v.findViewById(R.id.dialog_content);
		content.setText("恭喜您，获得" + Html.fromHtml(notify_title) + "\n马上领取吗？");
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();

				if (LoginState.getInstance().isLogin(mcontext)) {
					Intent intent = new Intent(mcontext, MainTab.class);
					intent.putExtra("tabsort_id", 2);
					intent.putExtra("tabsort_type", 4);
					startActivity(intent);
				} else {
					startActivity(new Intent(mcontext, LoginActivity.class));
				}
			}
		});
		// NotifyDialog and NotifyDialfail share the dialog field, so each call replaces it and
		// dismiss closes the most recent one.
		dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
	}

	private 											void CoinShortcut(final int
			type) {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
		TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
		TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
		TextView content = (TextView) v.findViewById(R.id.dialog_content);
		dialog_cancel.setBackgroundResource(R.drawable.oval_red_bg_1);
		dialog_cancel.setTextColor(0xffffffff);
		sure.setText("立即充值");
		content.setText("您的拍币少于10个！");
		// Type 2 replaces the low-coin message with the insufficient-coin message; any other type
		// keeps the first text.
		if (type == 2) {
			content.setText("您的拍币不足!");
		}
		dialog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				coinshortcutdialog.dismiss();
			}
		});

		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
				startActivity(intent_voucher);

				SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", 0);
				SharedPreferences.Editor editor = sp.edit();
				// Stores currentposioton under "detailid11" in the same preferences file used for
				// bid counts.
				editor.putString("detailid11", currentposioton);
				editor.commit();
				Log.i("onReceive", "currentposioton" + currentposioton);
				coinshortcutdialog.dismiss();
			}
		});
		coinshortcutdialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
	}
	private void NotifyDialfail() {
		LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.fdialog, null);
		TextView sure = (TextView) v.findViewById(R.id.fdialog_sure);
		TextView content = (TextView) v.findViewById(R.id.fdialog_content);
		content.setText("很遗憾!，" + Html.fromHtml(notify_title) + "\n商品的当前价未到保底价，竞拍不成功，已返还参与费用");
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
	}

	private void AdapterListData() {
		gridview.setVisibility(View.VISIBLE);
		noData.setVisibility(View.INVISIBLE);

		ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
		// A new adapter is built on every load, so holders cached for the previous adapter are
		// cleared next.
		adapter = new AdaptList(mcontext, temporaryf1_listdata);
		gridview.setAdapter(adapter);
		if (myViewHolderList != null) {
			myViewHolderList.clear();
		}

		Message message11 = new Message();
		// handler1 receives what = 2 after the adapter is attached.
		message11.what = 2;
		handler1.sendMessage(message11);
		Log.i("刷新", "AdapterListData");
		// Both load-more and refresh are finished, since either gesture can lead here.
		mRefreshLayout.finishLoadmore();
		mRefreshLayout.finishRefresh();

	}
	private void goToBuy(int position) {
		// count rises before the send and is saved per period under the period number as key, in
		// the "have_consumered_money" preferences.
		count++;
		/** 发送竞价请求 */
		auction_joinSendData.setType("join_auction");
		// The id must be numeric; Integer.parseInt throws NumberFormatException otherwise.
		auction_joinSendData.setId(Integer.parseInt(temporaryf1_listdata.get(position).getId()));
		auction_joinSendData.setMid(mid);
		auction_joinSendData.setToken(token);

		gsonstring = gson.toJson(auction_joinSendData);
		Log.i("test", "gsonstring: " + gsonstring);
		WebSocketService.sendMsg(gsonstring);
		SharedPreferences sp = mcontext.getSharedPreferences("have_consumered_money", 0);
		SharedPreferences.Editor edit = sp.edit();
		if(auction_detail!=null && auction_detail.getAuction()!=null){
			edit.putInt(auction_detail.getAuction().getPeriod() + "", count);// 按期号记录已出票数
		}
		// commit writes synchronously, so the count is stored before this method returns.
		edit.commit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;
		service = null;
		handler1.removeCallbacks(mRunnable);
		handler2.removeCallbacks(mRunnable4);
		
		// The receiver must have been registered with this activity, or unregisterReceiver throws
		// IllegalArgumentException.
		getActivity().unregisterReceiver(mBroadcastReceiver);
		listdata.clear();
		myViewHolderList.clear();
		temporaryf1_listdata.clear();
		mBroadcastReceiver = null;
	}

}
