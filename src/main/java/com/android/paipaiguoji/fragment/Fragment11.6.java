package com.android.paipaiguoji.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.AuctionHomeConfig;
import com.android.paipaiguoji.model.auction.AuctionHomeConfigCallback;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment showing an auction list with per-row countdowns, prices and a bid/sign-up button. It
 * also shows or hides a voucher section based on the home config.
 */
public class Fragment11 extends Fragment {
    private FragmentActivity mcontext;
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    private ArrayList<AuctionActivityData.ListBean> listdata = new ArrayList<AuctionActivityData.ListBean>();
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<AuctionActivityData.ListBean>();
    private String index_voucher_size = "";
    private String currentposioton;
    private int adapterposition;
    TextView second_inter;
    TextView first_inter;
    /**
     * Five minutes in milliseconds (300000), compared against the raw getTime() value.
     */
    private int limttime = 5 * 60 * 1000;

    @BindView(R.id.mine_sign_in)
    TextView mine_sign_in;
    @BindView(R.id.main_voucher_grid)
    NestFullListView main_voucher_grid;

    /**
     * Stops the same four WebSocket services that initService starts. Both methods need an
     * attached activity, because getActivity() is dereferenced directly.
     */
    public void destroyService() {
        Intent serviceIntent = new Intent(getActivity(), WebSocketService.class);
        Intent serviceIntent1 = new Intent(getActivity(), WebSocketService1.class);
        Intent serviceIntent2 = new Intent(getActivity(), WebSocketService2.class);
        Intent serviceIntent3 = new Intent(getActivity(), WebSocketService3.class);
        getActivity().stopService(serviceIntent);
        getActivity().stopService(serviceIntent1);
        getActivity().stopService(serviceIntent2);
        getActivity().stopService(serviceIntent3);
    }

    public void initService() {
        Intent serviceIntent = new Intent(getActivity(), WebSocketService.class);
        Intent serviceIntent1 = new Intent(getActivity(), WebSocketService1.class);
        Intent serviceIntent2 = new Intent(getActivity(), WebSocketService2.class);
        Intent serviceIntent3 = new Intent(getActivity(), WebSocketService3.class);
        getActivity().startService(serviceIntent);
        getActivity().startService(serviceIntent1);
        getActivity().startService(serviceIntent2);
        getActivity().startService(serviceIntent3);
    }

    /**
     * Only a response code of 0 changes visibility; other codes and network errors leave the
     * voucher views as they were.
     */
    public void notifyHomeConfig() {
        new HashMap<String, String>();
        HttpUtils.get("http://api.shop.example/api/home/get_config", null, new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                if (response.getCode() == 0) {
                    index_voucher_size = response.getData().getIndex_voucher_size();
                    // Prepending "" turns a null size into "null", which is not "0", so a missing
                    // value shows the section and calls GetVoucher().
                    if (!"0".equals("" + index_voucher_size)) {
                        GetVoucher();
                        mine_sign_in.setVisibility(View.VISIBLE);
                        main_voucher_grid.setVisibility(View.VISIBLE);
                        // Assumes the grid's parent is a LinearLayout; any other parent type
                        // throws ClassCastException here and at the hide branch.
                        LinearLayout ll = (LinearLayout) main_voucher_grid.getParent();
                        ll.setVisibility(View.VISIBLE);
                    } else {
                        mine_sign_in.setVisibility(View.GONE);
                        // Hiding the parent hides the grid too, even though the grid's own
                        // visibility is not changed.
                        LinearLayout ll = (LinearLayout) main_voucher_grid.getParent();
                        ll.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Row views cached on each inflated row through setTag and reused when Android passes back a
     * convertView.
     */
    static class ViewHolder {
        TextView kill_minute, kill_second, kill_millsecond;
        TextView kill_second_one, kill_day_one, kill_hours_one, kill_minute_one;
        TextView item_rightnow_price;
        TextView item_lastperiod_person;
        TextView item_grid_detail_like_title;
        TextView rightnow_openteam;
        ImageView item_grid_aishang_img;
        ImageView item_grid_aishang_img_zzrm;
        TextView item_grid_aishang_img_time_qp;
        TextView item_rightnow_default;
        LinearLayout item_lastperiod_failed;
        LinearLayout item_lastperiod_ll;
        LinearLayout item_rightnow_ll;
        RelativeLayout item_aishang_time_one;
        RelativeLayout item_aishang_time;
        int time_position;
    }

    /**
     * getItem returns null and getItemId returns 0 for every row, so callers must read data from
     * the lists by position.
     */
    public class AdaptList extends BaseAdapter {

        private List<AuctionActivityData.ListBean> listdata;
        private Context content;
        private ViewHolder holder = null;
        private LayoutInflater Inflater;

        public AdaptList(Context content, List<AuctionActivityData.ListBean> listdata) {
            this.listdata = listdata;
            this.content = content;
            this.Inflater = LayoutInflater.from(content);
        }

        @Override
        public int getCount() {
            return listdata == null ? 0 : listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh holder is built every call, but it is replaced by the tagged one when
            // convertView is reused.
            holder = new ViewHolder();

            if (convertView == null) {
                final View view = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
                // Set only at inflation, so it keeps the first position this row view was bound
                // to.
                holder.time_position = position;
                holder.kill_minute = (TextView) view.findViewById(R.id.kill_minute);
                holder.kill_second = (TextView) view.findViewById(R.id.kill_second);
                holder.kill_millsecond = (TextView) view.findViewById(R.id.kill_millsecond);
                holder.item_rightnow_price = (TextView) view.findViewById(R.id.item_rightnow_price);
                holder.rightnow_openteam = (TextView) view.findViewById(R.id.rightnow_openteam);
                holder.item_lastperiod_person = (TextView) view.findViewById(R.id.item_lastperiod_person);
                holder.item_lastperiod_person = (TextView) view.findViewById(R.id.item_lastperiod_person);
                holder.item_grid_detail_like_title = (TextView) view.findViewById(R.id.item_grid_detail_like_title);
                holder.item_lastperiod_failed = (LinearLayout) view.findViewById(R.id.item_lastperiod_failed);
                holder.item_lastperiod_ll = (LinearLayout) view.findViewById(R.id.item_lastperiod_ll);
                holder.item_rightnow_ll = (LinearLayout) view.findViewById(R.id.item_rightnow_ll);
                holder.item_rightnow_default = (TextView) view.findViewById(R.id.item_rightnow_default);
                holder.item_grid_aishang_img = (ImageView) view.findViewById(R.id.item_grid_aishang_img);
                holder.item_grid_aishang_img_zzrm = (ImageView) view.findViewById(R.id.item_grid_aishang_img_fitRigtTop);
                holder.item_grid_aishang_img_time_qp = (TextView) view.findViewById(R.id.item_rightnow_price_fitRigtTop);
                holder.kill_day_one = (TextView) view.findViewById(R.id.kill_day_one);
                holder.kill_hours_one = (TextView) view.findViewById(R.id.kill_hours_one);
                holder.kill_minute_one = (TextView) view.findViewById(R.id.kill_minute_one);
                holder.kill_second_one = (TextView) view.findViewById(R.id.kill_second_one);
                holder.item_aishang_time_one = (RelativeLayout) view.findViewById(R.id.item_aishang_time_one);
                holder.item_aishang_time = (RelativeLayout) view.findViewById(R.id.item_aishang_time);
                // These are fragment fields, not holder fields; each inflation overwrites them, so
                // the colour changes below reach only the most recently inflated row's separators.
                second_inter = (TextView) view.findViewById(R.id.second_inter);
                first_inter = (TextView) view.findViewById(R.id.first_inter);
                view.setTag(holder);
                convertView = view;
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both temporaryf1_listdata and the adapter's listdata are read at the same position.
            // Both must be at least getCount() long.
            final String id = temporaryf1_listdata.get(position).getId();

            final boolean isRightSingUp;
            final boolean isBuying;

            // True only when getRoom() parses to 2; a non-numeric room throws
            // NumberFormatException.
            if (temporaryf1_listdata.get(position).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(position).getRoom()) == 2) {
                isRightSingUp = true;
            } else {
                isRightSingUp = false;
            }

            // && binds tighter than ||, so this is true if getMid() > 0, or if a pushed update
            // exists for this id with a price above 0.
            if (temporaryf1_listdata.get(position).getMid() != null && Integer.valueOf(temporaryf1_listdata.get(position).getMid()) > 0
                    || updateBean.containsKey(id) && updateBean.get(id).getPrice() > 0) {
                isBuying = true;
            } else {
                isBuying = false;
            }

            if (temporaryf1_listdata != null) {
                int timeStamp = temporaryf1_listdata.get(position).getActive_time();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                // The multiplication is done in long because epoch seconds times 1000 overflows
                // int. The time is formatted in the device's default time zone.
                long lcc_time = Long.valueOf(timeStamp);
                String re_StrTime = sdf.format(new Date(lcc_time * 1000L));
                String timetopright = String.format("%s起拍", re_StrTime);
                holder.item_grid_aishang_img_time_qp.setText(timetopright);
                // Order of precedence: a sign-up row with no bid shows the start price. Next comes
                // a pushed bidder name, then the list's own username, and finally the last deal
                // price.
                if (isRightSingUp && !isBuying) {
                    Log.i("界面更新", "报名");
                    holder.item_rightnow_default.setText(("起拍价:￥" + temporaryf1_listdata.get(position).getStart_price()));
                } else if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                    Log.i("界面更新", "更新人名");
                    holder.item_rightnow_default.setText(("ID: " + updateBean.get(temporaryf1_listdata.get(position).getId()).getUsername()));
                } else if (temporaryf1_listdata.get(position).getUsername() != null && temporaryf1_listdata.get(position).getUsername().length() > 0) {
                    Log.i("界面更新", "原来人名");
                    holder.item_rightnow_default.setText(("ID: " + temporaryf1_listdata.get(position).getUsername()));
                } else {
                    Log.i("界面更新", "近期成交价");
                    holder.item_rightnow_default.setText(("近期成交价:￥" + temporaryf1_listdata.get(position).getLast_deal_price()));
                }
            } else {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
            }

            // This listdata is the adapter's own list, which shadows the fragment field of the
            // same name.
            final AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // remaining time in milliseconds, split into display fields
            int time1 = mainlistdata.getTime();

            // getTime() is in milliseconds. For 125430 ms the tenths digit is 4, shown as "40", so
            // the last digit is always 0.
            String killMillSecond = String.format("%02d", (Integer.valueOf(time1 % 1000 / 100) * 10));
            // From here time1 is whole seconds; 125430 becomes 125.
            time1 = time1 / 1000;
            // Holds whole hours: 125 / 3600 = 0, giving "00".
            final String minute1 = String.format("%02d", time1 / 3600);
            // Holds minutes within the hour: (125 % 3600) / 60 = 2, giving "02".
            final String second1 = String.format("%02d", (time1 % 3600) / 60);
            // Holds seconds within the minute: 125 % 60 = 5, giving "05".
            final String millsecond1 = String.format("%02d", time1 % 60);
            String.format("%02d", (time1 / 3600 / 60) % 24);
            // Integer division truncates toward zero, so day1 is negative only when getTime() is
            // negative. For example, -90000000 ms gives -90000 s, then -25 h, then -1 day.
            final int day1 = Integer.parseInt(String.format("%02d", time1 / 3600 / 24));
            final int ss = time1 / 3600;
            final int ss1 = (time1 % 3600) / 60;

            // The start-time label is shown only with at least one hour and more than 5 minutes
            // past it left. The check at the button text below can override this.
            if (ss != 0 && ss1 > 5) {
                holder.item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
            } else {
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
                holder.item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
            }

            if (day1 < 0) {
                holder.item_aishang_time.setVisibility(View.GONE);
                holder.item_aishang_time_one.setVisibility(View.VISIBLE);
                holder.kill_day_one.setText(minute1);
                holder.kill_hours_one.setText(second1);
                holder.kill_minute_one.setText(millsecond1);

                // Red when under one hour and under 5 minutes remain, which means under 5 minutes
                // total for non-negative times.
                if (ss == 0 && ss1 < 5) {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.red));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.red));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.red));

                } else {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.black));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.black));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.black));

                }

            } else {
                holder.item_aishang_time.setVisibility(View.VISIBLE);
                holder.item_aishang_time_one.setVisibility(View.GONE);

                // Below limttime the three fields show minutes, seconds and hundredths; for 125430
                // ms that is "02", "05", "40". Otherwise they show hours, minutes and seconds.
                if (mainlistdata.getTime() < limttime) {
                    holder.kill_millsecond.setText(String.valueOf(killMillSecond));
                    holder.kill_minute.setText(String.valueOf(second1));
                    holder.kill_second.setText(String.valueOf(millsecond1));
                } else {

                    holder.kill_millsecond.setText(String.valueOf(millsecond1));
                    holder.kill_minute.setText(String.valueOf(minute1));
                    holder.kill_second.setText(String.valueOf(second1));
                }

                if (ss == 0 && ss1 < 5) {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.red));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.red));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.red));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.red));

                } else {
                    holder.kill_second.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_minute.setTextColor(getActivity().getResources().getColor(R.color.black));
                    holder.kill_millsecond.setTextColor(getActivity().getResources().getColor(R.color.black));
                    second_inter.setTextColor(getActivity().getResources().getColor(R.color.black));
                    first_inter.setTextColor(getActivity().getResources().getColor(R.color.black));

                }
            }
            ObjectUtils.photo2(content, mainlistdata.getThumb(), holder.item_grid_aishang_img);

            Log.i("isstart", holder.rightnow_openteam.getText().toString() + "lijibaoming");
            if (isRightSingUp && !isBuying) {
                holder.item_rightnow_price.setTextColor(Color.BLACK);
                Log.i("界面更新", "已报名人数");
                // member_num is compared as a string; a value of "0" blanks the sign-up count
                // rather than showing "x/0".
                if ("0".equals(mainlistdata.getMember_num())) {
                    holder.item_rightnow_price.setText("");
                } else {
                    holder.item_rightnow_price.setText("报名人数: " + mainlistdata.getSignup_num() + "/" + mainlistdata.getMember_num());

                }
            } else {
                Log.i("界面更新", "更新当前价" + updateBean.get(id));
                if (updateBean.get(id) != null && updateBean.get(id).getPrice() > 0) {
                    Log.i("界面更新", "更新当前价");
                    holder.item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());
                } else {
                    Log.i("界面更新", "当前价");
                    Log.i("界面更新", "当前价" + temporaryf1_listdata.get(position).getPrice());
                    holder.item_rightnow_price.setText("当前价: ￥" + temporaryf1_listdata.get(position).getPrice());
                }
            }

            holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());
            holder.rightnow_openteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNetworkConnected(mcontext)) {
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            // Reads the button text at click time from the holder stored for this
                            // item id, not from the holder bound in this call.
                            String currenttext = myViewHolderList.get((temporaryf1_listdata.get(position).getId().toString())).rightnow_openteam.getText().toString();
                            if ("出价".equals(currenttext)) {
                                Log.i("onItemClick", "onItemClick1");
                                goToBuy(position);
                                // The position and id are recorded after goToBuy(position) has
                                // already run.
                                adapterposition = position;
                                currentposioton = (temporaryf1_listdata.get(position).getId());
                                MyApp.getInstance().setCurrentactivity("1");
                            } else if ("立即报名".equals(currenttext)) {
                                Log.i("onItemClick", "onItemClick2");
                                startGoodsDetailActivity(position);
                            } else if ("即将开始".equals(currenttext)) {
                                startGoodsDetailActivity(position);
                            }
                        } else {
                            LoginState.getInstance().startActivity(mcontext, LoginActivity.class);
                        }

                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });

            // The button text is set outside this method and is read here last, so it decides the
            // final visibility of both top-right views over the countdown check above.
            if ("出价".equals(holder.rightnow_openteam.getText().toString()) || "你已最高".equals(holder.rightnow_openteam.getText().toString())) {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.GONE);
            } else {
                holder.item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                holder.item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
            }

            // Only the first holder bound for an id is stored. Later rebinds of the same id to
            // other row views do not replace it.
            if (!myViewHolderList.containsKey(temporaryf1_listdata.get(position).getId())) {
                myViewHolderList.put(temporaryf1_listdata.get(position).getId(), holder);
            }
            return convertView;
        }
    }
}
