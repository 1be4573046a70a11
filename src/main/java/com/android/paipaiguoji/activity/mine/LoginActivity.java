/*
 * Signs a user in with an account and password, a phone number with an SMS code, or a WeChat, QQ
 * or Weibo authorization. WeChat goes through Umeng's UMShareAPI, while QQ and Weibo go through
 * SocialSDK, whose results arrive in onOauthResult as SSOBusEvent objects for the Otto bus. A
 * successful login reply is written to the "userthreedata" SharedPreferences, the user's id is
 * queued on mHandler to become the JPush alias, and the screen finishes. The isLogin flag selects
 * which input pair the login button reads, and the openId, type, nickname, avatar and unionid
 * fields keep the last third-party profile so onActivityResult can resend it after SignActivity
 * returns or revoke the grant. TimeCount locks the send-code button for a minute after the server
 * accepts a code request.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.member.LoginResultData;
import com.android.paipaiguoji.model.member.LoginResultDataCallback;
import com.android.paipaiguoji.model.member.SendCodeData;
import com.android.paipaiguoji.model.member.SendCodeDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialToken;
import com.elbbbird.android.socialsdk.model.SocialUser;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * Its own handleMessage only shows toasts for codes MSG_USERID_FOUND to MSG_AUTH_COMPLETE; alias
 * registration goes through the separate mHandler below.
 */
public class LoginActivity extends BaseActivity implements Handler.Callback {
    @BindView(R.id.login_weibo)
    TextView login_weibo;
    @BindView(R.id.login_weixin)
    TextView login_weixin;
    @BindView(R.id.login_qq)
    TextView login_weiqq;
    @BindView(R.id.login_radio_ll)
    RadioGroup loginRadioLl;
    @BindView(R.id.login_radio_login)
    RadioButton loginRadioLogin;
    @BindView(R.id.login_radio_sign)
    RadioButton loginRadioSign;
    @BindView(R.id.ll_login_phone)
    EditText llLoginPhone;
    @BindView(R.id.ll_login_pd)
    EditText llLoginPd;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.main_top_register)
    TextView main_top_register;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.progress_loading)
    FrameLayout progress;
    @BindView(R.id.forget_ps_tv)
    TextView forget_ps_tv;
    /**
     * Created in onCreate and started only by a SendCode reply with code 0.
     */
    private TimeCount time;
    /**
     * Rechecked right before each request, so it reflects connectivity at send time.
     */
    private boolean networkConnected;
    private LoginActivity mcontext;
    /**
     * True shows the account/password panel and makes the login button read those fields; false
     * shows the phone/code panel.
     */
    private boolean isLogin = true;
    /**
     * Set in onCreate so the login success paths can finish the screen through it.
     */
    public static LoginActivity intance = null;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    private MainMsg mainMsg;
    /**
     * With the next four fields, holds the last third-party profile so onActivityResult can resend
     * it or revoke the grant; type is 1, 2 or 3 for Weibo, WeChat or QQ, matching setLoginThree.
     */
    private String openId;
    private int type;
    private String nickname;
    private String avatar;
    private String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        intance = this;
        mcontext = this;
        ButterKnife.bind(this);
        initUI();
        // One-minute countdown that ticks every second; it runs only once start is called.
        time = new TimeCount(60000, 1000);
    }

    private void initUI() {

    }

    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.main_top_register, R.id.login_radio_login, R.id.login_radio_sign
            , R.id.login, R.id.forget_ps_tv, R.id.login_weixin, R.id.login_qq, R.id.login_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                // Trimmed first, so a phone made only of spaces is rejected like an empty one.
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.main_top_register:
                Intent intentsign = new Intent(this, SignActivity.class);
                // Type_Id 1 opens SignActivity for a plain registration; setLoginThree passes 0
                // with an openid when a third-party account has no UID yet.
                intentsign.putExtra("Type_Id", 1);
                startActivity(intentsign);
                break;
            case R.id.login_radio_login:
                // Both radio states are set explicitly and the panels swapped; isLogin then tells
                // the login button which fields to read.
                loginRadioSign.setChecked(false);
                loginRadioLogin.setChecked(true);
                ll_sign.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                isLogin = true;

                break;
            case R.id.login_radio_sign:
                loginRadioSign.setChecked(true);
                loginRadioLogin.setChecked(false);
                MyLog.e("dsf", "dfsf");
                ll_sign.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
                isLogin = false;
                break;
            case R.id.login:
                // Both modes post to the same login endpoint; in phone mode the SMS code is sent
                // in the password field.
                if (isLogin) {
                    String lgph = llLoginPhone.getText().toString().trim();
                    String lgpd = llLoginPd.getText().toString().trim();

                    if ("".equals(lgph)) {
                        ObjectUtils.toast(this, "请输入账号");
                    } else if ("".equals(lgpd)) {
                        ObjectUtils.toast(this, "请输入密码");
                    } else {
                        PostLogin(lgph, lgpd);
                    }
                } else {
                    String sgphone = llSignPhone.getText().toString().trim();
                    String sgcode = llSignCode.getText().toString().trim();
                    if ("".equals(sgphone)) {
                        ObjectUtils.toast(this, "请输入手机号");
                    } else if ("".equals(sgcode)) {
                        ObjectUtils.toast(this, "请输入验证码");
                    } else {
                        PostLogin(sgphone, sgcode);
                    }
                }
                break;
            case R.id.forget_ps_tv:
                Intent forget_ps_tvintent = new Intent(this, FindPwActivity.class);
                startActivity(forget_ps_tvintent);
                break;
            case R.id.login_weixin:
                // The overlay is hidden later by setLoginThree's callbacks, by onOauthResult, or
                // by onStart when the screen becomes visible again.
                progress.setVisibility(View.VISIBLE);
                final UMShareAPI umShareAPI = UMShareAPI.get(this);
                umShareAPI.doOauthVerify(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Log.i("WXEntryActivity", "onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                        Log.i("WXEntryActivity", "onComplete");
                        // Once authorized, a second call fetches the profile; the keys read from
                        // it are openid, name, profile_image_url and unionid.
                        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                                // only the keys are logged, the values include access tokens
                                for (String key : map.keySet()) {
                                    Log.i("WXEntryActivity", key);
                                }
                                // Kept in fields so a later SignActivity result can resend the
                                // same profile; type 2 becomes "wx" in setLoginThree.
                                openId = map.get("openid");
                                type = 2;
                                nickname = map.get("name");
                                avatar = map.get("profile_image_url");
                                unionid = map.get("unionid");
                                setLoginThree(map.get("openid"), 2, map.get("name"), map.get("profile_image_url"), map.get("unionid"));
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {

                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Log.i("WXEntryActivity", "onError");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        Log.i("WXEntryActivity", "onCancel");

                    }
                });

                break;
            case R.id.login_qq:
                progress.setVisibility(View.VISIBLE);
                // The QQ outcome is not returned here; onActivityResult passes matching results to
                // SocialSDK's QQ callback.
                SocialSDK.setDebugMode(true);
                SocialSDK.initQQ("YOUR_QQ_APP_ID");
                SocialSDK.oauthQQ(mcontext);
                break;
            case R.id.login_weibo:
                // Same flow as QQ; onActivityResult passes every result to the Weibo callback.
                SocialSDK.setDebugMode(true);
                SocialSDK.initWeibo("YOUR_WEIBO_APP_KEY");
                SocialSDK.oauthWeibo(mcontext);
                break;
        }

    }

    /**
     * Only type 1, which carries the full user profile, leads to a server login; type 3 logs a
     * cancel, type 2 logs the exception and type 0 only logs the token's openid, and each case
     * hides the overlay.
     */
    @Subscribe
    public void onOauthResult(SSOBusEvent event) {
        System.out.println("------------------>授权ddddd");
        switch (event.getType()) {
            case 3:
                progress.setVisibility(View.GONE);
                MyLog.e("取消登录", "取消登录");
                break;

            case 2:
                progress.setVisibility(View.GONE);
                Exception e = event.getException();
                MyLog.e("登录失败", "登录失败" + e.toString());
                break;

            case 0:
                progress.setVisibility(View.GONE);
                SocialToken token = event.getToken();
                MyLog.e("登录成功", "获取openid " + token.getOpenId());
                break;

            case 1:
                progress.setVisibility(View.GONE);
                SocialUser user = event.getUser();
                MyLog.e("登录成功", "获取getUnionid " + user.getUnionid());
                MyLog.e("登录成功", "获取头像 " + user.getAvatar());
                // type comes from SocialUser and must be 1, 2 or 3 for setLoginThree to send a
                // non-empty platform name.
                openId = user.getToken().getOpenId();
                type = user.getType();
                nickname = user.getName();
                avatar = user.getAvatar();
                unionid = user.getUnionid();
                Log.i("SSOBusEvent", "openId1=" + openId + "type=" + type + "nickname=" + nickname + "avatar=" + avatar + "unionid=" + unionid);
                setLoginThree(openId, type, nickname, avatar, unionid);
                break;
        }

    }

    /**
     * Sends the third-party profile to the oauth_login endpoint. A reply with code 0 and data
     * queues the openid as the JPush alias, then opens SignActivity when the account has no UID
     * yet or stores the account through PostLoginThree; any other reply toasts its message.
     * Offline it only hides the overlay and shows an error toast.
     */
    private void setLoginThree(final String openid, final int type, String nickname, String avatar, String unionid) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.example/api/login/oauth_login";
        HashMap<String, String> map = new HashMap<>();
        final String typename;
        // Maps the numeric platform to the server's name, e.g. 3 gives "qq"; any other value sends
        // an empty type.
        switch (type) {
            case 1:
                typename = "wb";
                break;
            case 2:
                typename = "wx";
                break;
            case 3:
                typename = "qq";
                break;
            default:
                typename = "";
                break;
        }
        Log.i("SSOBusEvent", "openId=" + openid + "type=" + type + "nickname=" + nickname + "unionid=" + unionid);
        map.put("openid", openid);
        map.put("type", typename);
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        map.put("unionid", unionid);
        if (networkConnected) {
            final String finalTypename = typename;
            HttpUtils.post(address, null, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    progress.setVisibility(View.GONE);

                    if (response.getCode() == 0 && response.getData() != null) {
                        LoginResultData.DataBean data = response.getData();
                        // With an existing account, PostLoginThree queues a second alias, the UID,
                        // right after this one.
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, openid));
                        if (TextUtils.isEmpty(data.getUID())) {
                            Intent intentsign = new Intent(mcontext, SignActivity.class);
                            intentsign.putExtra("openid", openid);
                            intentsign.putExtra("type", finalTypename);
                            intentsign.putExtra("Type_Id", 0);
                            // Request code 1 is matched in onActivityResult, where result code 1
                            // resends the stored profile through this method.
                            startActivityForResult(intentsign, 1);
                        } else {
                            PostLoginThree(data.getUNAME(), data.getAvatar(), data.getUID(), data.getUPSW(), type, data.getTOKEN());
                        }
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            progress.setVisibility(View.GONE);
            ObjectUtils.toast(mcontext, "网络连接出错了");
        }

    }

    /**
     * Stores a password or SMS-code login under the same keys as PostLoginThree, with login type 0
     * marking a login without a third-party platform.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw, String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", 0);
        // commit writes synchronously, so the stored account is on disk before the screen closes.
        edit.commit();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid));

        ObjectUtils.toast(this, "登录成功");
        intance.finish();
        finish();
    }

    /**
     * Same storage as PostLoginTwo but records the platform type (1 to 3) and shows no toast.
     */
    private void PostLoginThree(String uname, String avatar, String uid, String upsw, int type, String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putString("threeplogintoken", token);
        edit.putInt("threeplogintype", type);
        edit.commit();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, uid));
        intance.finish();
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs whenever the screen becomes visible again, such as after an authorization screen,
        // so a pending overlay is cleared.
        progress.setVisibility(View.GONE);

    }

    /**
     * Drives the send-code button: onTick greys and disables it while showing the seconds left,
     * and onFinish restores the red, clickable state.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            // Integer division truncates, e.g. 42500 ms left shows 42.
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    /**
     * Posts the phone with act "sms_code"; the server's message is toasted whatever the code, and
     * only code 0 starts the countdown.
     */
    private void SendCode(String phone) {
        String address = "http://api.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_code");
        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(LoginActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }

    }

    /**
     * Codes 1 to 5 are read only by this class's handleMessage; MSG_SET_ALIAS is read only by
     * mHandler.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private static final int MSG_SET_ALIAS = 1001;


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case MSG_USERID_FOUND:
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
                break;

            case MSG_LOGIN:
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                break;

            case MSG_AUTH_CANCEL:
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
                break;

            case MSG_AUTH_ERROR:
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");

                break;

            case MSG_AUTH_COMPLETE:
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");

                break;
        }
        // Returning false reports the message as not handled, so the Handler's own handleMessage
        // still runs.
        return false;
    }

    /**
     * Posts username and password; code 0 hands the reply's name, avatar, UID, UPSW and token to
     * PostLoginTwo, and other codes toast the server message. Offline it only shows an error
     * toast.
     */
    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://api.example/api/login/act_login";
        HashMap<String, String> map = new HashMap<>();
        MyLog.e("地址", address);
        map.put("username", phone);
        map.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW(), response.getData().getTOKEN());
                    } else {
                        ObjectUtils.toast(LoginActivity.this, response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Weibo callback; only request codes 11101 and 10102 also go
        // to the QQ callback.
        SocialSDK.oauthWeiboCallback(mcontext, requestCode, resultCode, data);
        if (requestCode == 11101 || requestCode == 10102) {
            SocialSDK.oauthQQCallback(requestCode, resultCode, data);
        }
        // Request code 1 is the SignActivity started from setLoginThree: result code 1 resends the
        // stored profile, and any other result revokes the grant for the stored platform type.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    Log.i("WXEntryActivity", "setLoginThree");
                    setLoginThree(openId, type, nickname, avatar, unionid);
                } else {
                    if (type == 1) {
                        Log.i("WXEntryActivity", "revokeWeibo");
                        SocialSDK.revokeWeibo(mcontext);
                    } else if (type == 2) {
                        Log.i("WXEntryActivity", "revokeWeChat");
                        SocialSDK.revokeWeChat(mcontext);
                    } else if (type == 3) {
                        Log.i("WXEntryActivity", "revokeQQ");
                        SocialSDK.revokeQQ(mcontext);
                    }
                }
                break;
        }
    }


    /**
     * JPush 设置别名的异步回调
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 needs nothing more; 6002 queues the same alias again on mHandler, so retries
            // loop until another code arrives; other codes end without a retry.
            switch (code) {
                case 0:
                    break;

                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);

                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
                    break;
            }

        }

    };


    /**
     * Built on the UI thread with the activity, so the no-argument Handler uses the main looper;
     * it handles only MSG_SET_ALIAS, passing the alias string with null tags to JPush and
     * mAliasCallback.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {



                case MSG_SET_ALIAS:
                    // 调用 JPush 更新别名接口
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

            }
        }
    };
}
