/*
 * Runs the phone sign-up screen. The user enters a phone number, requests an SMS code, and submits
 * it either to the plain register call or to the third-party binding call. The Intent extras
 * openid, type and Type_Id, read once in onCreate, steer every branch: the number check while
 * typing, the SMS action sent, whether a password is required, and which endpoint is used. A
 * successful reply writes the returned user fields into the "userthreedata" SharedPreferences and
 * closes the screen. One shared TimeCount locks the send-code button for 60 seconds after the
 * server confirms it sent a code.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.member.LoginResultData;
import com.android.paipaiguoji.model.member.LoginResultDataCallback;
import com.android.paipaiguoji.model.member.SendCodeData;
import com.android.paipaiguoji.model.member.SendCodeDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled by SignActivity_ViewBinding when ButterKnife.bind runs, so none of the bound
 * views may be touched before onCreate binds them.
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_sign_pd)
    EditText llSignPd;
    @BindView(R.id.ll_sign_inviter)
    EditText Inviter;
    @BindView(R.id.main_top_login)
    TextView main_top_login;
    @BindView(R.id.mLinPwd)
    LinearLayout mLinPwd;

    private boolean isCheck=true;

    /**
     * Overwritten with a fresh connectivity check at the start of each request method, so it only
     * reflects the moment of the latest call.
     */
    private boolean networkConnected;

    /**
     * Single countdown shared by SendCode and SendCode1, so whichever one succeeds restarts the
     * same 60-second lock on the send-code button.
     */
    private TimeCount time;
    @BindView(R.id.register)
    TextView register;
    /**
     * Set from the launching Intent. PostSign sends it, with type, only when it is neither null
     * nor empty.
     */
    private String openid;
    private String type;
    /**
     * Turned on only by Nomobile when the server's check result is anything other than 100001. No
     * code clears it, so once set it stays true for this activity, and PostSign then includes the
     * password.
     */
    private boolean isNeedPassw = false;

    /**
     * Read with a default of -1. A missing extra therefore follows the same branches as any value
     * other than 1 or 0: the number check runs, SendCode1 is used, no password is demanded, and
     * register() is called.
     */
    int Type_Id;//登录方式   1：常规登录   0：三方登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must run before initUI, because initUI attaches a listener to llSignPhone, which is null
        // until binding.
        ButterKnife.bind(this);
        openid = getIntent().getStringExtra("openid");
        type = getIntent().getStringExtra("type");
        Type_Id=getIntent().getIntExtra("Type_Id",-1);
        // Total 60000 ms with 1000 ms ticks. Each onTick shows the whole seconds left, so 37800 ms
        // remaining displays 37.
        time=new TimeCount(60000,1000);
        initUI();
    }

    private void initUI() {
        // afterTextChanged runs after every edit. The server check fires each time the field
        // reaches exactly 11 characters, for example on typing the 11th digit or on deleting back
        // from 12. Shortening the number again does not undo what the check already changed.
        llSignPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("电话","Type_Id"+Type_Id);
                // Type_Id 1 skips the registered-number check entirely, so the password row keeps
                // its layout default.
                if (Type_Id==1){
                    return;
                }
                if (editable.length()==11){
                    Nomobile();
                }
            }
        });
    }

    public void logjia(String mobile, String pd) {
        String address = "https://nc.auction.example/api/login/act_login";

        Log.i("test", "手机号: " + mobile);

        OkHttpUtils.post(address)
                .params("username", mobile)
                .params("password", pd)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        Log.i("test", "登陆啊啊: " + s);

                        try {
                            JSONObject js = new JSONObject(s);
                            int code = js.getInt("code");
                            String msg = js.getString("msg");

                            if (code != 0) {
                                ObjectUtils.toast(SignActivity.this, msg);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /*
    注册调登陆接口
     */

    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        String address = "https://nc.auction.example/api/login/act_login";
        final HashMap<String, String> map = new HashMap<>();
        MyLog.e("地址", address);
        map.put("username", phone);
        map.put("password", pd);
        if (networkConnected) {
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW(),response.getData().getTOKEN());
                    }else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });

        } else {
            ObjectUtils.toast(SignActivity.this, "网络连接出错了");
        }
    }

    /**
     * Stores the five returned values plus a login type of 0 and commits synchronously before
     * showing the toast. It then finishes the activity held in LoginActivity.intance and this one,
     * so that static field must hold an instance here, or the call throws a NullPointerException.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw,String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putString("threeplogintoken",token);
        edit.putInt("threeplogintype",0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this,"登录成功");
        LoginActivity.intance.finish();
        finish();
    }

    /*常规注册用接口
     */
    public void register (String phone, final String code, final String pd) {

        String address = "https://nc.auction.example/api/login/register";
        OkHttpUtils.post(address)
                .params("mobile", phone)
                .params("verifycode", code)
                .params("password", pd)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        try {
                            JSONObject js = new JSONObject(s);
                            // This local code is the server's result code. It shadows the
                            // verification-code parameter only inside this callback.
                            int code = js.getInt("code");
                            String msg = js.getString("msg");
                            // On code 0 the user fields come from the data object and go to the
                            // five-argument PostLoginTwo. If any of them is missing, a
                            // JSONException is thrown, which is only printed, so the screen stays
                            // open with no message.
                            if (code==0){
                                JSONObject data = js.getJSONObject("data");
                                String UID = data.getString("UID");
                                String UNAME = data.getString("UNAME");
                                String TOKEN = data.getString("TOKEN");
                                String avatar = data.getString("avatar");
                                PostLoginTwo(UNAME,avatar,UID,data.getString("UPSW"),TOKEN);
                            }else {
                                ObjectUtils.toast(SignActivity.this, msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /*
    第三方注册接口
     */
    private void PostSign(String phone, String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        String address = "https://nc.auction.example/api/login/register";
        Log.i("WXEntryActivity",address);
        if (networkConnected) {
            HashMap<String,String>map=new HashMap<>();
            map.put("mobile", phone);
            map.put("verifycode", code);
            if (isNeedPassw){
                map.put("password", pd);
            }
            Log.i("print","openid"+openid);
            if (openid != null && !"".equals(openid)) {
                map.put("openid", openid);
                map.put("type",type);
            }
            HttpUtils.post(address, map, new LoginResultDataCallback() {
                // Failures reach this empty onError, so a failed request leaves no message on
                // screen.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(LoginResultData response, int id) {
                    if (response.getCode() == 0) {
                        /*
                         正常登陆
                         */
                        if (Type_Id==1) {
                            PostLoginTwo(response.getData().getUNAME(), response.getData().getAvatar(), response.getData().getUID(), response.getData().getUPSW());
                            finish();
                        }else{
                            /*
                            三方登录
                             */
                            setResult(1);
                            finish();
                        }
                    }else {
                        ObjectUtils.toast(SignActivity.this, response.getMsg());
                    }
                }
            });

        } else {
            ObjectUtils.toast(SignActivity.this, "网络连接出错了");
        }
    }

    /*
    注册验证码
     */
    private void SendCode(String phone) {
        String address = "http://nc.auction.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_register");
        Log.i("电话",""+ map.get("mobile"));
        Log.i("电话",""+address);
        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    Log.i("电话","" +
                            ""+response.getMsg());
                    // The server message is shown whether or not sending worked. Only code 0
                    // starts the countdown, so until the reply arrives the button stays clickable.
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    if (response.getCode() == 0) {

                        time.start();//开启倒计时
                    }

                }
            });

        } else {
            ObjectUtils.toast(SignActivity.this, "网络连接出错了");
        }

    }


    /*
    登录验证码
     */
    private void SendCode1(String phone) {
        String address = "http://nc.auction.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_code");

        networkConnected = ObjectUtils.isNetworkConnected(SignActivity.this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(SignActivity.this, response.getMsg());
                    //验证码发送成功后 倒计时60秒
                    if (response.getCode() == 0) {
                        time.start();//开启倒计时
                    }

                }
            });

        } else {
            ObjectUtils.toast(SignActivity.this, "网络连接出错了");
        }
    }

    /**
     * Posts the current phone text to check_mobile and reads the integer in the reply's data
     * field. 100001 hides the password row. Any other integer shows the row, sets isNeedPassw and
     * relabels the register button "立即登录". A non-integer or missing data field ends in the printed
     * JSONException with the views unchanged.
     */
    private void Nomobile() {//判断是否有密码
        String mobile=llSignPhone.getText().toString().toString();
        Log.i("电话","mobile"+mobile);
        OkHttpUtils.post("http://nc.auction.example/api/login/check_mobile")
                .params("mobile",mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        Log.i("test", "判断是否注册过手机号: " + s);

                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("data");
                            if (code == 100001){
                                mLinPwd.setVisibility(View.GONE);
                            }else{
                                isNeedPassw = true;
                                mLinPwd.setVisibility(View.VISIBLE);
                                register.setText("立即登录");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    /**
     * One handler for all four bound clickable views, dispatched on the view id. ButterKnife wires
     * it through SignActivity_ViewBinding.
     */
    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.register, R.id.main_top_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_sign_code_send:
                String sign_phone = llSignPhone.getText().toString().trim();//填写的手机号码
                Log.i("电话","mobile123"+sign_phone);
                // Only an empty trimmed number is rejected here. Its length and format are left to
                // the server.
                if ("".equals(sign_phone)){
                    ObjectUtils.toast(SignActivity.this,"请输入手机号码");
                }else{
                    if (Type_Id==1){
                        SendCode(sign_phone);
                        Log.i("电话","SendCode");
                    }else{
                        Log.i("电话","SendCode1");
                        SendCode1(sign_phone);
                    }
                }
                break;
            case R.id.register:
                String sgphone = llSignPhone.getText().toString().trim();//填写的手机号码
                String sgcode = llSignCode.getText().toString().trim();//填写的验证码
                String lgpd=llSignPd.getText().toString().trim();//密码

                // Validation order is phone, then code, then password. The first empty one
                // produces its toast and returns, so no request is sent. The password is required
                // only when Type_Id is 1.
                if ("".equals(sgphone)) {
                    ObjectUtils.toast(SignActivity.this, "请输入手机号");
                    return;
                }

                if ("".equals(sgcode)) {
                    ObjectUtils.toast(SignActivity.this, "请输入验证码");
                    return;
                }
                if (Type_Id==1){
                    if ("".equals(lgpd)){
                        ObjectUtils.toast(SignActivity.this, "请输入密码");
                        return;
                    }
                }

                // Only Type_Id 0 goes to PostSign. Every other value, including 1 and the default
                // -1, goes to register().
                if (Type_Id==0){
                    /*
                    第三方登录
                     */
                    Log.i("WXEntryActivity","PostSign");
                    PostSign(sgphone, sgcode,lgpd);
                }else {
                    /*
                    常规登录
                     */
                    register(sgphone,sgcode,lgpd);
                }


                break;
            case R.id.main_top_login:
                /*
                立刻登录
                 */
                Intent loginintent=new Intent(SignActivity.this,LoginActivity.class);
                // This screen is finished right after starting LoginActivity, so it is replaced
                // rather than left on the back stack.
                loginintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(loginintent);
                finish();
                break;
        }
    }

    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putInt("threeplogintype",0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this,"登录成功111");
        LoginActivity.intance.finish();
        finish();
    }

    private void PostLoginTwo_type(String uname, String avatar, String uid, String upsw,String token) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putString("threeplogintoken",token);
        edit.putInt("threeplogintype",0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this,"登录成功!");
        LoginActivity.intance.finish();
        finish();
    }

    /**
     * Four-argument variant used by PostSign for Type_Id 1. It stores the user fields with login
     * type 0 but no token, toasts a register-then-log-in message, and finishes only this activity.
     */
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename",uname);
        edit.putString("threephoto",avatar);
        edit.putString("threeid",uid);
        edit.putString("threepd",upsw);
        edit.putInt("threeplogintype",0);
        edit.commit();
        ObjectUtils.toast(SignActivity.this,"注册成功,请登陆");
        finish();
    }
    /**
     * Inner class, so it reaches llSignCodeSend directly. It therefore has to be started only
     * while the activity's views are bound.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    倒计时的时间
         * @param countDownInterval 倒计时的间隔，毫秒为单位。
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and greys it out. Clicks are blocked only from the
            // first tick until onFinish.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }

        @Override
        public void onFinish() {
            // Restores the red, white-text, clickable state so a new code can be requested.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }
    }
}
