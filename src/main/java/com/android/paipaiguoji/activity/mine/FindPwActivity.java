/*
 * Password-reset screen: the user enters a phone number, asks for an SMS code, then enters the
 * code and the new password twice. onClick checks the fields and calls SendCode or PostSign. Each
 * of these checks connectivity first, posts a form map through HttpUtils and treats response code
 * 0 as success. After a successful code request, TimeCount runs a 60-second countdown that locks
 * the send button. PostLogin posts a username and password and, on success, passes the returned
 * user fields to PostLoginThree. PostLoginThree and PostLoginTwo store those fields in the
 * "userthreedata" preferences and close the screen.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.member.ForGetData;
import com.android.paipaiguoji.model.member.ForGetDataCallback;
import com.android.paipaiguoji.model.member.LoginResultData;
import com.android.paipaiguoji.model.member.LoginResultDataCallback;
import com.android.paipaiguoji.model.member.SendCodeData;
import com.android.paipaiguoji.model.member.SendCodeDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改密码
 */
public class FindPwActivity extends BaseActivity {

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
    @BindView(R.id.ll_sign_pd_confirm)
    EditText ll_sign_pd_confirm;
    @BindView(R.id.register)
    TextView register;
    /**
     * Countdown for the send-code button, created in onCreate and started only after a successful
     * code request.
     */
    private TimeCount time;
    /**
     * Holds the result of the latest connectivity check; each request method refreshes it before
     * deciding whether to post.
     */
    private boolean networkConnected;
    private boolean isCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findps);
        ButterKnife.bind(this);

        initUI();

        // 60000 ms in total with a tick every 1000 ms, so the button shows about 59 down to 0
        // seconds before onFinish unlocks it.
        time = new TimeCount(60000, 1000);

    }

    private void initUI() {
    }


    /**
     * Posts username and password. Code 0 passes the returned name, avatar, id and password to
     * PostLoginThree, and any other code toasts the server message. onError is empty, so a failed
     * request shows nothing.
     */
    private void PostLogin(String phone, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://api.shop.example/api/login/act_login";
        HashMap<String, String> map = new HashMap<>();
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
                        PostLoginThree(response.getData().getUNAME(), response.getData().getAvatar(),
                                response.getData().getUID(), response.getData().getUPSW());
                    } else {
                        ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * Posts mobile, sms_code and password. Code 0 toasts success and closes the screen, and any
     * other code toasts the server's message. Transport failures reach the empty onError and give
     * no feedback.
     */
    private void PostSign(String phone, final String code, String pd) {
        networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://api.shop.example/api/login/forget";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", phone);
            map.put("sms_code", code);
            map.put("password", pd);

            HttpUtils.post(address, map, new ForGetDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(ForGetData response, int id) {
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(FindPwActivity.this, "保存成功");
                        finish();
                    } else {
                        ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    /**
     * The server message is toasted for every response, but the countdown starts only on code 0,
     * so a rejected request leaves the button clickable for another try.
     */
    private void SendCode(String phone) {
        String address = "https://api.shop.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_chpass");

        networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            HttpUtils.post(address, map, new SendCodeDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    ObjectUtils.toast(FindPwActivity.this, response.getMsg());
                    if (response.getCode() == 0) {
                        time.start(); // 开始计时器
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    @OnClick({R.id.main_top_back, R.id.ll_sign_code_send, R.id.register})
    public void onClick(View view) {
        // Reached through the binding's debounced listeners for the back, send-code and submit
        // views.
        switch (view.getId()) {
            case R.id.main_top_back:  // 返回页面！
                finish();
                break;
            case R.id.ll_sign_code_send:
                String sign_phone = llSignPhone.getText().toString().trim();  // 电话号码！
                // The text is trimmed first, so a number made only of spaces counts as empty.
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.register:  // 提交新密码！
                String sgphone = llSignPhone.getText().toString().trim();  // 电话号码！
                String sgcode = llSignCode.getText().toString().trim();   // 验证码！
                String lgpd = llSignPd.getText().toString().trim();         // 新密码！
                String lgpdcf = ll_sign_pd_confirm.getText().toString().trim(); // 确认密码！
                // Checks run in order: phone, code, password, confirmation, then equality, and the
                // first failure toasts and stops. For example, passwords "abc" and "abd" reach the
                // mismatch toast, while "abc" twice calls PostSign with "abc".
                if ("".equals(sgphone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(sgcode)) {
                    ObjectUtils.toast(this, "请输入验证码");
                } else if ("".equals(lgpd)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else if ("".equals(lgpdcf)) {
                    ObjectUtils.toast(this, "请输入密码");
                } else if (!lgpd.equals(lgpdcf)){
                    ObjectUtils.toast(this, "两次密码输入请保持一致");
                }else {
                    PostSign(sgphone, sgcode, lgpd);
                }
                break;
        }
    }

    //不传递phone 直接存储用户名/头像图片/id/pd
    private void PostLoginThree(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();

        ObjectUtils.toast(this, "登录成功");

        LoginActivity.intance.finish();

        finish();
    }

    //不传递phone 直接存储用户名/头像图片/id/pd
    private void PostLoginTwo(String uname, String avatar, String uid, String upsw) {
        SharedPreferences sp = getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threename", uname);
        edit.putString("threephoto", avatar);
        edit.putString("threeid", uid);
        edit.putString("threepd", upsw);
        edit.putInt("threeplogintype", 0);
        edit.commit();

        ObjectUtils.toast(this, "登录成功");

        finish();
    }

    /**
     * Inner class, so it can reach llSignCodeSend; it alternates the button between a locked gray
     * state while counting and an unlocked red state at the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the red background and white text and makes the button clickable, so a new
            // code can be requested.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick keeps the button locked and shows whole seconds left; integer division
            // truncates, so 59400 ms shows 59.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }
}
