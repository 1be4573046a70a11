package com.android.paipaiguoji.fragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.model.MainTabData;
import com.android.paipaiguoji.model.auction.AuctionActivityData;
import com.android.paipaiguoji.model.auction.UpdateAuctionBean;
import com.android.paipaiguoji.utils.LoginState;
import com.mcxtzhang.nestlistview.NestFullListView;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Auction list state. Every per-item map and the holder map are keyed by the list item's id. The
 * countdown refresh reads and writes them all under that same key.
 */
public class Fragment11 extends Fragment {

    /**
     * Compared with UpdateAuctionBean.getMid() to tell whether the stored top bid belongs to this
     * user. In the mine branch a value of 0 never matches, because that check also requires
     * getMid() > 0.
     */
    private int mid;
    /**
     * The countdown refresh redraws an item only through the holder stored here under its id. In
     * the second branch, items without a holder are skipped entirely.
     */
    private HashMap<String, ViewHolder> myViewHolderList = new HashMap<>();

    private FragmentActivity mcontext;

    // 标记开始要封装的数据
    private HashMap<String, Boolean> isStartMap = new HashMap<>();
    //     标记是不是最高价的数据
    private HashMap<String, Boolean> isMostMap = new HashMap<>();
    // 需要存储更新的最高价
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();

    /**
     * "mine_auctioning" selects the first branch of notifyTimeData. Any other value, including
     * this default, selects the second branch. That branch uses a different room code for sign-up
     * and also checks login state.
     */
    private String auction_style = "auctioning";
    // 存储的数组的数据
    private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata = new ArrayList<>();

//是否显示立即购买
    private HashMap<String, Boolean> isBuyMap = new HashMap<>();


    //是否显示报名
    private HashMap<String, Boolean> isSingUpMap = new HashMap<>();

    //倒计时切换显示格式的时间节点(毫秒)
    private int limttime = 300000;

    // 九宫格的

    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            // Tiles are matched by display name, not by position. A name not listed here does
            // nothing, and a null name throws NullPointerException from the string switch.
            switch (griddata.get(position).getName()) {
                case "竞拍":
                    // 跳转到竞拍列表
                    MainActivity mainActivity = (MainActivity) getActivity();
                    // "竞拍" and "趣买" both switch the host to main fragment 2. The cast requires
                    // this fragment to be hosted by MainActivity.
                    mainActivity.ChangeMainFragment(2);
                    break;
                case "趣买":
                    MainActivity mainActivity1 = (MainActivity) getActivity();
                    mainActivity1.ChangeMainFragment(2);
                    break;
                case "积分商城":
                    // The three BaseObject launches differ only in the "title" extra.
                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title", "积分商城");
                    startActivity(intent);
                    break;
                case "大市场":
                    Intent intent_address = new Intent(mcontext, BaseObject.class);
                    intent_address.putExtra("title", "大市场");
                    startActivity(intent_address);
                    break;
                case "帮助":
                    // This tile's label is "帮助", but it sends "客服中心" as the title.
                    Intent intent_address1 = new Intent(mcontext, BaseObject.class);
                    intent_address1.putExtra("title", "客服中心");
                    startActivity(intent_address1);
                    break;
                case "购券":
                    Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                    startActivity(intent_voucher);
                    break;
            }
        }
    }


    /**
     * listView的适配器
     */
    public class AdaptList extends BaseAdapter {

        /**
         * 判断刷新
         */

        public void notifyTimeData() {
            // Redraws the countdown and button of every held item from getTime() and getStart(),
            // both in milliseconds. It never decrements them, so the caller must update them
            // before each call. When bidding ends it also resets the item's flags and clears its
            // username and price.
            if (temporaryf1_listdata != null) {
                Log.i("notifyTimeData", "notifyTimeData");
                // Only the exact string "mine_auctioning" takes this branch.
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int timer = temporaryf1_listdata.get(i).getTime();
                        int startTime = temporaryf1_listdata.get(i).getStart();
                        // Once the id has a holder, its isStartMap and isMostMap entries are
                        // unboxed into boolean. A missing entry for a held id throws
                        // NullPointerException.
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {

                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            //是否尚未开始
                            if (isstart) {
                                // isStartMap true means the auction has not started yet, so the
                                // countdown runs on getStart().
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
//                                判断报名
                                if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 0) {
                                    // In this branch, room 0 means sign-up: buying is switched off
                                    // and sign-up on. The second branch uses room 2 for the same
                                    // label and never touches isBuyMap or isSingUpMap.
                                    isBuyMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    isSingUpMap.put(temporaryf1_listdata.get(i).getId(), true);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("立即报名");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    Log.i("isstart", "isstart22");
                                } else {
                                    // Any other room, or a null room, shows "即将开始", and the button
                                    // stays enabled.
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                }
                                // Yellow covers both pre-start labels. It is replaced by red once
                                // the start countdown drops under a second.
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                // Takes the hundreds digit of the milliseconds and multiplies it
                                // by 10. For example, 125400 ms gives 400/100 = 4, so "40". After
                                // the division below, kill_minute_string holds whole hours,
                                // kill_hours_string whole minutes and kill_sec_string seconds
                                // within the minute.
                                String kill_millsecond_string = String.format("%02d", ((startTime % 1000 / 100) * 10));
                                startTime = startTime / 1000;
                                String kill_minute_string = String.format("%02d", ((startTime) / 3600));
                                String kill_hours_string = String.format("%02d", ((startTime) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((startTime) % 60));
                                // Whole days, with integer division truncating toward zero. So day
                                // is negative only when start is at or below -86400000 ms, and
                                // every non-negative start takes the else branch.
                                String day_string = String.format("%02d", ((startTime / 3600) / 24));
                                int day = Integer.parseInt(day_string);
                                if (day < 0) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time_one.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_day_one.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_hours_one.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute_one.setText(kill_sec_string);

                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time_one.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_aishang_time.setVisibility(View.VISIBLE);
                                    // Compared with the item's raw millisecond start, because the
                                    // local now holds seconds. Under 300000 ms (5 minutes),
                                    // kill_minute, kill_second and kill_millsecond get minutes,
                                    // seconds and the tenths value. For example, 125400 ms gives
                                    // "02", "05", "40". From 5 minutes up they get hours, minutes
                                    // and seconds. For example, 3725000 ms gives "01", "02", "05".
                                    if (temporaryf1_listdata.get(i).getStart() < limttime) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                    } else {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                    }
                                }
                                // startTime is now whole seconds, so 0 means a raw start from -999
                                // to 999 ms. A raw start at or below -1000 never reaches this and
                                // stays in the pre-start state.
                                if (startTime == 0) {
                                    isBuyMap.put(temporaryf1_listdata.get(i).getId(), true);
                                    isSingUpMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    Log.i("zuigao", "zuigao66");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    // 开始显示最新出价
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    // 可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    // Clearing the flag moves the item to the bid countdown on the
                                    // next call. Until then, the button already shows the bid
                                    // label in red.
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                // Same split as the start countdown. For example, 59870 ms gives
                                // "80", then 59 seconds, so "00" hours, "00" minutes and "59"
                                // seconds.
                                String kill_millsecond_string = String.format("%02d", ((timer % 1000 / 100) * 10));
                                timer = timer / 1000;
                                String kill_minute_string = String.format("%02d", ((timer) / 3600));
                                String kill_hours_string = String.format("%02d", ((timer) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((timer) % 60));

                                // Raw milliseconds again, since timer was reduced to seconds
                                // above.
                                if ((temporaryf1_listdata.get(i).getTime()) < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);

                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                // timer is now whole seconds. > 0 means at least 1000 ms left, and
                                // == 0 below covers -999 to 999 ms. At -1000 ms or less neither
                                // branch runs, and the button keeps whatever state it had.
                                if (timer > 0) {
                                    if (!isMost) {

                                        isBuyMap.put(temporaryf1_listdata.get(i).getId(), true);
                                        isSingUpMap.put(temporaryf1_listdata.get(i).getId(), false);
                                        // Even when isMostMap says not highest, a stored bean
                                        // whose positive getMid() equals mid shows "你已最高" and
                                        // disables the button.
                                        if (updateBean.containsKey(temporaryf1_listdata.get(i).getId()) && updateBean.get(temporaryf1_listdata.get(i).getId()) != null && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() > 0 && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() == mid) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                            Log.i("zuigao", "zuigao11");
                                        } else {
                                            Log.i("chujia", "zuigao77");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                            // 可以竞拍
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                        }
                                    } else {

                                        Log.i("zuigao", "zuigao22");
                                        // 置灰
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        // 不可以竞拍
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                // Bidding ends here. The three counters are forced to "00" over
                                // the values written above, and the button is disabled. The
                                // highest flag, the stored bean, and the item's username and price
                                // are all cleared.
                                if (timer == 0) {
                                    // 计数清零
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setText("");
                                    // 显示第二期的状态
                                    if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                        // INVISIBLE rather than GONE, so both views keep their
                                        // layout space.
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.INVISIBLE);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_price.setVisibility(View.INVISIBLE);
                                    }
                                    //状态变成出价结束
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    // 不可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    removeUpdatebean(i, temporaryf1_listdata.get(i).getId());
                                    // 清空最高价
                                    temporaryf1_listdata.get(i).setUsername("");
                                    temporaryf1_listdata.get(i).setPrice("0.00");

                                }
                            }
                        }

                        Log.i("你已最高", "" + myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()));
                        // The icon depends on the exact label text. Only "出价" or "你已最高" shows
                        // item_grid_aishang_img_zzrm; every other label shows
                        // item_grid_aishang_img_time_qp. Changing any label text changes which
                        // icon appears.
                        if (!"出价".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString()) && !"你已最高".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString())) {
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.GONE);
                        } else {
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Same countdown steps as the mine branch, but sign-up is room 2 and isBuyMap
                    // and isSingUpMap are left unchanged. The highest-bid display also depends on
                    // login.
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        int timer = temporaryf1_listdata.get(i).getTime();
                        int startTime = temporaryf1_listdata.get(i).getStart();
                        Log.i("更新时间1", "" + myViewHolderList.get(temporaryf1_listdata.get(i).getId()));
                        if (myViewHolderList.containsKey(temporaryf1_listdata.get(i).getId())) {

                            // Same rule as the mine branch: a held id must have both map entries,
                            // or the unboxing throws.
                            boolean isstart = isStartMap.get(temporaryf1_listdata.get(i).getId());
                            boolean isMost = isMostMap.get(temporaryf1_listdata.get(i).getId());
                            //是否尚未开始
                            if (isstart) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
//                                判断报名
                                if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                    // Room 2 means sign-up in this branch. The mine branch uses
                                    // room 0.
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("立即报名");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("即将开始");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                }
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                String kill_millsecond_string = String.format("%02d", ((startTime % 1000 / 100) * 10));
                                startTime = startTime / 1000;
                                String kill_minute_string = String.format("%02d", ((startTime) / 3600));
                                String kill_hours_string = String.format("%02d", ((startTime) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((startTime) % 60));
                                // Raw milliseconds against 300000, with the same two display
                                // layouts as the mine branch.
                                if (temporaryf1_listdata.get(i).getStart() < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                // Seconds again, so any raw start from -999 to 999 ms switches the
                                // item to bidding.
                                if (startTime == 0) {
                                    Log.i("chujia", "zuigao88");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    // 开始显示最新出价
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_ll.setVisibility(View.GONE);
                                    // 可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(temporaryf1_listdata.get(i).getId(), false);
                                }
                            } else {
                                String kill_millsecond_string = String.format("%02d", ((timer % 1000 / 100) * 10));
                                timer = timer / 1000;
                                String kill_minute_string = String.format("%02d", ((timer) / 3600));
                                String kill_hours_string = String.format("%02d", ((timer) % 3600 / 60));
                                String kill_sec_string = String.format("%02d", ((timer) % 60));
                                if ((temporaryf1_listdata.get(i).getTime()) < limttime) {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_millsecond_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_hours_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_sec_string);
                                } else {
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText(kill_sec_string);

                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText(kill_minute_string);
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText(kill_hours_string);

                                }
                                if (timer > 0) {
                                    // When logged out this branch is always taken. Because the
                                    // inner check also requires login, the button then always
                                    // shows the bid label, enabled. When logged in, this branch is
                                    // taken only if isMostMap is false.
                                    if (!isMost || !LoginState.getInstance().isLogin(mcontext)) {
                                        // Here the bean needs only getMid() equal to mid plus
                                        // login, with no positivity check.
                                        if (updateBean.containsKey(temporaryf1_listdata.get(i).getId()) && updateBean.get(temporaryf1_listdata.get(i).getId()) != null && updateBean.get(temporaryf1_listdata.get(i).getId()).getMid() == mid && LoginState.getInstance().isLogin(mcontext)) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                            Log.i("zuigao", "zuigao33");
                                        } else {
                                            Log.i("chujia", "zuigao33");
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                            // 可以竞拍
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                        }
                                    } else {
                                        // Reached only when logged in and isMostMap is true. The
                                        // button turns gray but stays enabled.
                                        Log.i("zuigao", "zuigao44");
                                        if (LoginState.getInstance().isLogin(mcontext)) {
                                            myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("你已最高");

                                        }
                                        // 置灰
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(true);
                                    }
                                }
                                // Same end-of-bidding reset as the mine branch, except
                                // item_rightnow_default keeps its text.
                                if (timer == 0) {
                                    // 计数清零
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_millsecond.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_minute.setText("00");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).kill_second.setText("00");
                                    // 显示第二期的状态
                                    if (temporaryf1_listdata.get(i).getRoom() != null && Integer.valueOf(temporaryf1_listdata.get(i).getRoom()) == 2) {
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_lastperiod_person.setVisibility(View.INVISIBLE);
                                        myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_rightnow_price.setVisibility(View.INVISIBLE);
                                    }
                                    //状态变成出价结束
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    // 不可以竞拍
                                    myViewHolderList.get(temporaryf1_listdata.get(i).getId()).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(temporaryf1_listdata.get(i).getId(), false);
                                    // 清空最高价
                                    temporaryf1_listdata.get(i).setUsername("");
                                    temporaryf1_listdata.get(i).setPrice("0.00");
                                    removeUpdatebean(i, temporaryf1_listdata.get(i).getId());

                                }


                            }
                            // Same label-based icon choice as the mine branch. It runs only for
                            // items that have a holder.
                            if (!"出价".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString()) && !"你已最高".equals(myViewHolderList.get(temporaryf1_listdata.get(i).getId().toString()).rightnow_openteam.getText().toString())) {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.GONE);

                            } else {
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_zzrm.setVisibility(View.VISIBLE);
                                myViewHolderList.get(temporaryf1_listdata.get(i).getId()).item_grid_aishang_img_time_qp.setVisibility(View.GONE);

                            }
                        }
                    }

                }
            }
        }

    }

    /**
     * One holder per item id, stored in myViewHolderList. kill_minute, kill_second and
     * kill_millsecond take different units depending on whether the remaining time is under
     * limttime.
     */
    static class ViewHolder {
        //最终最新出价
        TextView item_rightnow_price;
        //最新出价
        TextView item_rightnow_default;
        LinearLayout item_rightnow_ll;
        //第二期出价
        TextView item_lastperiod_person;
        //第二期结束结果
        LinearLayout item_lastperiod_ll;
        ImageView item_grid_aishang_img;
        TextView item_grid_detail_like_title;
        TextView item_grid_aishang_img_time_qp;
        RelativeLayout item_aishang_time_one;
        RelativeLayout item_aishang_time;
        ImageView item_grid_aishang_img_zzrm;
        //倒计时
        TextView kill_millsecond;
        TextView kill_second;
        TextView kill_minute;
        //方案1倒计时
        TextView kill_day_one;
        TextView kill_minute_one;
        TextView kill_hours_one;
        TextView kill_second_one;
        //第一期结束结果
        LinearLayout item_lastperiod_failed;
        //立即竞拍
        TextView rightnow_openteam;
        int time_position;

    }
}
