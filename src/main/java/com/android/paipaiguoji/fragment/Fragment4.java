/*
 * Drives the member profile page. onCreateView binds views and wires the merchant-coupon row.
 * Every onStart reruns initData and, once per process, starts the ID-card check. Every onResume
 * refetches member info, and the host's setDataChange also reruns initData. When the user is
 * logged in, initData fills the name and avatar from stored login info, then fires member-info and
 * message-index requests whose callbacks overwrite balances, points and the unread badge. When
 * logged out, it resets the views to placeholders. onClick routes rows to screens, most of them
 * gated on login, through ToObject or ToOrder. Logout revokes the third-party login, clears the
 * "userthreedata" preferences and reruns initData.
 */
package com.android.paipaiguoji.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.MainTab;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.activity.mine.DataEditActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.activity.mine.NewGuideActivity;
import com.android.paipaiguoji.activity.mine.ScoreSignInActivity;
import com.android.paipaiguoji.activity.mine.VerifyIdCardActivity;
import com.android.paipaiguoji.model.member.CheckIDCardData;
import com.android.paipaiguoji.model.member.CheckIDCardDataCallback;
import com.android.paipaiguoji.model.member.MemberInfoData;
import com.android.paipaiguoji.model.member.MemberInfoDataCallback;
import com.android.paipaiguoji.model.member.MessageIndexData;
import com.android.paipaiguoji.model.member.MessageIndexDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements DataChange so the host activity can ask for a refresh through setDataChange.
 */
public class Fragment4 extends Fragment implements MainActivity.DataChange {
    @BindView(R.id.set_setting)
    ImageView set_setting;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.money_auction)
    TextView money_auction;
    @BindView(R.id.money_sending)
    TextView money_sending;
    @BindView(R.id.free_sorce)
    TextView free_sorce;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.num_auctioning_now)
    TextView num_Auctioning_now;
    @BindView(R.id.num_auctioning_mine)
    TextView num_Auctioning_mine;
    @BindView(R.id.num_waiting_aucton)
    TextView numWaiting_aucton;
    @BindView(R.id.num_mine_obligation)
    TextView numMine_obligation;
    @BindView(R.id.num_msg)
    TextView num_msg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private View view;
    /**
     * Host activity, captured in onCreateView. Every later LoginState, network and Intent call
     * uses it, so none of them may run before the view is created.
     */
    private FragmentActivity mcontext;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * coin and free_coin are set from the member-info response, then reassigned from the displayed
     * text when ToObject builds the balance-detail intent.
     */
    private String coin;
    private String free_coin;
    /**
     * Re-read just before each request, so a fragment created offline can still fetch once the
     * connection returns.
     */
    private boolean networkConnected;
    private String photo;
    private String nickname;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog dialog;
    private String sexy;
    private String mobile;
    private String commission;
    private LinearLayout ff_usermoney;//商家券
    private TextView user_money;
    /**
     * Read from LoginState in initData. On logout it chooses which third-party session to revoke.
     */
    private String login_type;
    @BindView(R.id.mine_exit)
    Button mineExit;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        // Binding must come first: the field lookups and every view update below rely on the
        // annotated fields being filled.
        ButterKnife.bind(this, view);


        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // These two views are not annotated and are looked up by hand, so they stay assigned even
        // though ButterKnife never manages them.
        ff_usermoney = (LinearLayout) view.findViewById(R.id.ll_personal_free_money);
        user_money = (TextView) view.findViewById(R.id.user_money);

        ff_usermoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 跳转商家券明细
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Web mode 0 adds no extras; BaseObject receives only the title.
                    ToObject("商家券明细", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

            }
        });


        return view;
    }

    /**
     * Result of the one-time ID-card check. Errors are ignored. The dialog appears only when code
     * is 0 and data.status is 1; for example, status 0 or a nonzero code shows nothing.
     */
    CheckIDCardDataCallback callback = new CheckIDCardDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(CheckIDCardData response, int id) {
            if (response.getCode() == 0) {
                if (response.getData() != null && response.getData().getStatus() == 1) {
                    showVerifyDialog();
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // initData runs on every start so a login or logout made in another screen shows up when
        // the user returns.
        initData();
        if (!isChecked) {
            // The flag is set before the request goes out. If the device is offline at that
            // moment, checkIDCard does nothing and the check is not retried in this process.
            isChecked = true;
            checkIDCard();
        }
    }

    @Override
    public void setDataChange(int curr) {
        // The position argument is ignored; any tab change just reloads the profile.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The member-info request fires even when logged out. Its response only updates the views
        // when LoginState still reports a login, so the placeholders survive.
        GetDataNumber();
    }

    /**
     * Picks one of two states from LoginState. The logged-in branch shows the stored nickname and
     * avatar at once and later replaces them with server values.
     */
    private void initData() {
        //获取数据，判断登陆状态
        if (LoginState.getInstance().isLogin(mcontext)) {
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);
            // Index 3 of the stored user info becomes login_type, which the logout handler
            // compares against "1", "2" and "3".
            login_type = LoginState.getInstance().getUserInfo(mcontext, 3);
            userName.setText(nickname);
            ObjectUtils.photoCircle(mcontext, photo, userAvatar);
            mineExit.setVisibility(View.VISIBLE);

            //判断网络接收数据
            GetDataNumber();
            GetMessageNumber();
        } else {
            Log.i("click_reset", "initData1");
            // Passes 1 to GetDataNet, the same value the request callbacks pass on a response.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mineExit.setVisibility(View.GONE);

            userName.setText("未登录");
            userAvatar.setImageResource(R.mipmap.avater);
            money_auction.setText("0");
            money_sending.setText("0");
            user_money.setText("0");
            free_sorce.setText("0");
            // INVISIBLE rather than GONE keeps each badge's space in the layout, so the rows don't
            // shift when counts appear after login.
            numAll.setVisibility(View.INVISIBLE);
            num_Auctioning_now.setVisibility(View.INVISIBLE);
            num_Auctioning_mine.setVisibility(View.INVISIBLE);
            numWaiting_aucton.setVisibility(View.INVISIBLE);
            numMine_obligation.setVisibility(View.INVISIBLE);
            num_msg.setVisibility(View.INVISIBLE);

        }


    }

    // The ID card check runs only once per process
    private static boolean isChecked = false;

    private void checkIDCard() {
        String address = "https://api.bidding.example/api/member/checkIdCard";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Shares the field callback, so the result goes to the status check defined above.
            HttpUtils.get(address, header, null, callback);
        }
    }

    private void showVerifyDialog() {
        //dialog 样式
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent because the AlertDialog supplies its own
        // container.
        View v = inflater.inflate(R.layout.dialog_verify_idcard, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        ImageView close = (ImageView) v.findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned by show() below before the user can tap, so it is set
                // whenever this runs.
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                dialog.dismiss();
            }
        });
        // setCancelable(true) also lets the back button or an outside touch dismiss the dialog
        // without opening verification.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }

    /**
     * Sets the unread badge to the number of entries the message index returns. For example, a
     * list of 3 shows "3", and an empty list hides the badge.
     */
    private void GetMessageNumber() {

        String address = "https://api.bidding.example/api/message/index";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MessageIndexDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a failed request GetDataNet receives 2, and the badge keeps its previous
                    // value.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    Log.i("click_reset", "GetMessageNumber2");
                }

                @Override
                public void onResponse(MessageIndexData response, int id) {
                    // GetDataNet is called before the code is checked, so even an error code in
                    // the body takes the response path's value 1.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    Log.i("click_reset", "GetMessageNumber1");
                    if (response.getCode() == 0) {
                        String messagenumber = "" + response.getList().size();
                        if (response.getList().size() == 0) {
                            num_msg.setVisibility(View.INVISIBLE);
                        } else {
                            num_msg.setVisibility(View.VISIBLE);
                            num_msg.setText(messagenumber);
                        }
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            // When offline no request is made and GetDataNet receives 4. The same value is used by
            // GetDataNumber.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            Log.i("click_reset", "GetMessageNumber4");
        }
    }

    /**
     * Fetches member info and fills name, avatar, balances and points. Each numeric field falls
     * back to "0" when it is null or the literal string "false"; for example, coin "false" shows
     * "0" and coin "12.50" shows "12.50".
     */
    private void GetDataNumber() {

        String address = "https://api.bidding.example/api/member/info";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    Log.i("click_reset", "GetDataNumber2");
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    Log.i("click_reset", "GetDataNumber1");
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // The login re-check protects against a logout that finished while the request
                    // was in flight, which would otherwise refill the cleared page.
                    if (response.getCode() == 0 && LoginState.getInstance().isLogin(mcontext)) {
                        nickname = response.getData().getNickname();
                        photo = response.getData().getPhoto();
                        mobile = response.getData().getMobile();
                        sexy = response.getData().getSex();
                        // Saves the server's nickname, photo and mid to preferences before the
                        // views are updated.
                        UpdataInfo(nickname, photo, response.getData().getMid());
                        userName.setText(nickname);
                        coin = response.getData().getCoin();
                        free_coin = response.getData().getFree_coin();
                        if (coin != null && !coin.equals("false")) {
                            money_auction.setText(coin);
                        } else {
                            money_auction.setText("0");
                        }
                        if (free_coin != null && !free_coin.equals("false")) {
                            money_sending.setText(free_coin);
                        } else {
                            money_sending.setText("0");
                        }

                        String userMoney = response.getData().getUser_money();
                        if (userMoney != null && !userMoney.equals("false")) {
                            user_money.setText(userMoney);
                        } else {
                            user_money.setText("0");
                        }

                        String score = response.getData().getScore();
                        if (score != null && !score.equals("false")) {
                            free_sorce.setText(score);
                        } else {
                            free_sorce.setText("0");
                        }

                        // The avatar is reloaded last, from the server photo rather than the
                        // stored one shown in initData.
                        ObjectUtils.photoCircle(mcontext, photo, userAvatar);

                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            Log.i("click_reset", "GetDataNumber4");
        }
    }

    /**
     * Writes the three profile values under fixed keys in the "userthreedata" file. commit()
     * writes synchronously, and the logout handler clears the same file.
     */
    private void UpdataInfo(String uname, String avatar, String uid) {
        SharedPreferences sp;
        sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.commit();
    }

    /**
     * Only the ids listed here get this click handler. Each case either opens a screen directly or
     * goes through ToObject or ToOrder, and ToOrder does its own login check.
     */
    @OnClick({R.id.user_avatar, R.id.mine_sign_in, R.id.message, R.id.set_setting, R.id.ll_coin, R.id.mine_group,
            R.id.mine_collect, R.id.mine_coupon, R.id.mine_rank, R.id.click_resetnetwork_refresh, R.id.mine_fans,
            R.id.mine_auction_all, R.id.mine_auctioning_mine, R.id.mine_waiting_aucton, R.id.mine_obligation,
            R.id.mine_invitation, R.id.mine_share_bill, R.id.mine_shopping_address, R.id.mine_directbuy_order,
            R.id.mine_verify, R.id.mine_newer_guide, R.id.mine_service_centre, R.id.mine_exit})
    public void onClick(View view) {
        // Built on every click, but only the avatar case starts it.
        Intent intent_data = new Intent(mcontext, DataEditActivity.class);
        switch (view.getId()) {
            case R.id.user_avatar:
                /**
                 * 跳转个人信息
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Passes the profile values cached from the last member-info response. Before
                    // that response arrives, mobile and sexy are still null.
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    intent_data.putExtra("member_sexy", sexy);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }

                break;
            case R.id.mine_sign_in:
                /**
                 * 跳转签到
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent_q = new Intent(getActivity(), ScoreSignInActivity.class);
                    startActivity(intent_q);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;

            case R.id.ll_free_coin:
                /**
                 * 跳转免费币/余额明细
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("余额明细", 4);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;

            case R.id.recharge:
                /**
                 * 跳转buy_ticket
                 * */
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);

                // Request code 0 is passed, but the fragment does not override onActivityResult.
                startActivityForResult(intent_voucher, 0);

                break;
            case R.id.message:
                /**
                 * 跳转message_list
                 * */
                ToOrder(0, 10);
                break;
            case R.id.set_setting:
                /**
                 * 跳转设置
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("设置", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;

            case R.id.ll_coin:
                /**
                 * 跳转余额明细
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("余额明细", 4);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.ll_free_sorce:
                /**
                 * 跳转积分明细
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("积分明细", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_group:
                // mine_group, mine_collect and mine_coupon differ only in the type passed, 5, 6
                // and 7, always with tab 0.
                ToOrder(0, 5);
                break;
            case R.id.mine_collect:
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon:
                ToOrder(0, 7);
                break;
            case R.id.mine_rank:
                /**
                 * 跳转排行榜
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("拼团王", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;

            case R.id.mine_fans:
                /**
                 * 跳转粉丝
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的粉丝", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_question:
                /**
                 * 跳转帮助中心
                 * */
                ToObject("", 1);
                break;
            case R.id.mine_about:
                /**
                 * 跳转关于我们
                 * */
                ToObject("关于我们", 0);
                break;

            // The order rows all use type 4 and select tabs 0 to 4, in this order: all, auctioning
            // now, auctioning mine, waiting, obligation.
            case R.id.mine_auction_all:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(0, 4);
                break;
            case R.id.mine_all:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(0, 4);
                break;
            case R.id.mine_auctioning_now:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(1, 4);
                break;
            case R.id.mine_auctioning_mine:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(2, 4);
                break;
            case R.id.mine_waiting_aucton:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(3, 4);
                break;
            case R.id.mine_obligation:
                /**
                 * 跳转订单列表
                 * */
                ToOrder(4, 4);
                break;
            case R.id.mine_invitation:
                /**
                 * 跳转邀请好友
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("邀请好友", 0);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_share_bill:
                /**
                 * 跳转分享单
                 * */
                ToOrder(0, 11);

                break;
            case R.id.mine_shopping_address:
                /**
                 * 跳转收货地址
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Calls BaseObject directly with only a title, the same result ToObject(title,
                    // 0) would give.
                    Intent intent_q = new Intent(getActivity(), BaseObject.class);
                    intent_q.putExtra("title", "收货地址");
                    startActivity(intent_q);

                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }

                break;
            case R.id.mine_directbuy_order:
                /**
                 * 跳转直接购买订单记录
                 * */
                ToOrder(0, 8);
                break;
            case R.id.mine_verify:
                /**
                 * 跳转实名认证
                 * */
                if (LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }


                break;
            // Not gated on login; it opens the guide page whose URL and title are passed as
            // extras.
            case R.id.mine_newer_guide:
                /**
                 * 跳转新手指南
                 * */

                Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
                intent_q.putExtra("web_url", "http://api.bidding.example/home/www/#/guide");
                intent_q.putExtra("title", "新手指南");
                startActivity(intent_q);

                break;
            case R.id.mine_service_centre:
                /**
                 * 跳转客服中心
                 * */
                ToObject("客服中心", 0);
                break;
            case R.id.mine_exit:

                final MainMsg mainMsg = new MainMsg(mcontext);
                // The confirmation is anchored to the activity's decor view. Nothing happens until
                // the user confirms in onSure.
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否退出登录？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        //清除第三方登录
                        if (login_type.equals("1")) {
                            SocialSDK.revokeWeibo(getActivity());
                        } else if (login_type.equals("2")) {
                            SocialSDK.revokeWeChat(getActivity());
                        } else if (login_type.equals("3")) {
                            SocialSDK.revokeQQ(getActivity());
                        }

                        //清除已保存的数据
                        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();

                        mineExit.setVisibility(View.GONE);
                        // initData chooses its branch from LoginState, so the page redraws as
                        // logged out only if clearing these preferences also ends the LoginState
                        // login.
                        initData();
                        mainMsg.close();

                    }
                });
                break;
            case R.id.user_ll:
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            // GetDataNet receives 3 first, then initData re-requests the data, whose callbacks
            // report 1, 2 or 4.
            case R.id.click_resetnetwork_refresh:
                Log.i("click_reset", "click_resetnetwork_refresh3");
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
        }
    }

    /**
     * Opens BaseObject with the given title. The web mode picks the extras: 0 adds none, 1 and 2
     * add one of two fixed page URLs, 3 adds commission as need_id, and 4 adds the balances.
     */
    private void ToObject(String title, int web) {
        Intent intent_q = new Intent(getActivity(), BaseObject.class);
        intent_q.putExtra("title", title);
        switch (web) {
            case 0:
                break;
            case 1:
                intent_q.putExtra("web_url", "http://pages.bidding.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "http://pages.bidding.example/content/index/23");
                break;
            case 3:
                intent_q.putExtra("need_id", commission);
                break;
            case 4:
                // The balances are read back from the displayed text so the detail screen gets
                // exactly what is shown. For example, after a failed fetch it gets the
                // placeholders "0" and "0".
                coin = money_auction.getText().toString();
                free_coin = money_sending.getText().toString();
                intent_q.putExtra("coin_num", coin);
                intent_q.putExtra("free_coin_num", free_coin);
                break;
        }

        startActivity(intent_q);
    }

    /**
     * Opens MainTab for a tab and list type only when logged in; otherwise it goes to the login
     * screen. The two values travel as tabsort_id and tabsort_type.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext, MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }


}
