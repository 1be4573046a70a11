/*
 * Shows the user's daily points sign-in state and lets the user sign in. onCreate binds the views
 * and calls getData. Its callback fills score, score_left, continue_day, signed, rule and explain,
 * then calls initUI. The callbacks and dialogs share these fields. Tapping sign_in_rightnow calls
 * toSign. If its callback gets the success message, it shows a dialog whose confirm button reruns
 * getData so the screen refreshes. Both requests check connectivity first and show a toast instead
 * of sending when the device is offline.
 */
package com.android.paipaiguoji.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.member.SignInData;
import com.android.paipaiguoji.model.member.SignInDataCallback;
import com.android.paipaiguoji.model.member.SignInRCData;
import com.android.paipaiguoji.model.member.SignInRCDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The BindView fields are filled by ButterKnife.bind in onCreate and must not be touched before
 * that call.
 */
public class ScoreSignInActivity extends BaseActivity {

    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.main_top_scoredetail)
    TextView main_top_scoredetail;
    @BindView(R.id.sign_in_score)
    TextView sign_in_score;
    @BindView(R.id.signin_date)
    TextView signin_date;
    @BindView(R.id.sign_in_score_add)
    TextView sign_in_score_add;
    @BindView(R.id.sign_in_progress)
    ImageView sign_in_progress;
    @BindView(R.id.sign_in_rightnow)
    ImageView sign_in_rightnow;
    @BindView(R.id.sign_in)
    ImageView sign_in;
    @BindView(R.id.scorein_explain_tv)
    TextView scoreExplain;

    /**
     * The activity itself, used as the Context for network checks, request headers, toasts and
     * dialogs.
     */
    private Activity mcontext;
    private boolean networkConnected;
    /**
     * Created in showRuleDialog; the rule dialog's confirm button dismisses it through this field.
     */
    AlertDialog dialog;
    AlertDialog successDialog;
    /**
     * Set from today's sign score by getData's callback, then overwritten with the score returned
     * by the sign action.
     */
    private String score;
    private String score_left;
    private String continue_day;
    private String rule;
    private String explain;
    /**
     * The value 1 means already signed today, as initUI reads it; any other value shows the
     * sign-in button.
     */
    private int signed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoresignin);
        mcontext = this;
        // Binding must come before getData, because its callback ends in initUI, which writes to
        // the bound views.
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Depends on the fields filled by dataCallback; it is called only after a response with code
     * "0".
     */
    private void initUI() {
        sign_in_score.setText(score_left);
        sign_in_score_add.setText("+" + score + "积分");
        // Example: when signed is 1, the date label shows the next-day text, sign_in_rightnow is
        // hidden and sign_in is shown, so the sign button cannot be tapped again on the same day.
        if (signed == 1) {
            signin_date.setText("明日签到");
            sign_in_rightnow.setVisibility(View.GONE);
            sign_in.setVisibility(View.VISIBLE);
        } else {
            signin_date.setText("今日签到");
            sign_in_rightnow.setVisibility(View.VISIBLE);
            sign_in.setVisibility(View.GONE);
        }

        // continue_day is a string from "1" to "7" that picks one of seven progress images; for
        // example "3" selects sign_progress3. Any other value leaves the current image in place.
        switch (continue_day) {
            case "1":
                sign_in_progress.setImageResource(R.mipmap.sign_progress1);
                break;
            case "2":
                sign_in_progress.setImageResource(R.mipmap.sign_progress2);
                break;
            case "3":
                sign_in_progress.setImageResource(R.mipmap.sign_progress3);
                break;
            case "4":
                sign_in_progress.setImageResource(R.mipmap.sign_progress4);
                break;
            case "5":
                sign_in_progress.setImageResource(R.mipmap.sign_progress5);
                break;
            case "6":
                sign_in_progress.setImageResource(R.mipmap.sign_progress6);
                break;
            case "7":
                sign_in_progress.setImageResource(R.mipmap.sign_progress7);
                break;
            default:
                break;
        }
        scoreExplain.setText(Html.fromHtml(explain));
    }

    /**
     * Only these four ids reach this method; the switch has a branch for each one.
     */
    @OnClick({R.id.main_top_back, R.id.main_top_scoredetail, R.id.signin_rule_ll, R.id.sign_in_rightnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_scoredetail:
                // Opens BaseObject with just a title extra.
                Intent intent_score = new Intent(mcontext, BaseObject.class);
                intent_score.putExtra("title", "积分明细");
                startActivity(intent_score);
                break;
            case R.id.signin_rule_ll:
                showRuleDialog();
                break;
            case R.id.sign_in_rightnow:
                toSign();
                break;
        }
    }

    /**
     * 去签到
     */
    private void toSign() {
        // Sends a GET with the headers from ObjectUtils.getHeader and no parameters.
        String address;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        address = "https://api.shop.example/api/sign/action";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, signInCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    SignInDataCallback signInCallback = new SignInDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SignInData response, int id) {
            // Only a msg exactly equal to the success text updates state. Any other reply leaves
            // the screen unchanged. initUI is not called here; the screen refreshes only after the
            // dialog is confirmed.
            if (response.getMsg().equals("签到成功")) {
                score = response.getData().getScore();
                continue_day = response.getData().getContinue();
                showSuccessDialog();
            }
        }
    };

    private void getData() {
        String address;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        address = "https://api.shop.example/api/sign/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    SignInRCDataCallback dataCallback = new SignInRCDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SignInRCData response, int id) {
            // Code "0" is the only case that updates the fields and the UI.
            if (response.getCode().equals("0")) {
                score = response.getData().getToday_sign_score();
                score_left = response.getData().getTotal_left();
                continue_day = response.getData().getContinue_sign();
                signed = response.getData().getSigned();
                rule = response.getData().getRule();
                explain = response.getData().getExplain();
                // Runs after all six fields are assigned, since initUI reads each of them.
                initUI();
            }
        }
    };

    private void showSuccessDialog() {

        successDialog = new AlertDialog.Builder(mcontext).create();
        successDialog.getWindow().setDimAmount(0.5f);
        // A touch outside cannot close the dialog, so the confirm button, which also triggers the
        // refresh, is the way out.
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show();
        // The inflated layout is installed with setContentView on the window after show. The
        // dialog builds its own layout the first time it is shown, so the replacement has to come
        // after that.
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sign_success, null);

        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView tvTodatScore = (TextView) v.findViewById(R.id.dialog_tv_score_num);
        TextView tvContinueDay = (TextView) v.findViewById(R.id.dialog_tv_sign_day);
        SpannableString spannableString = new SpannableString("获得 " + score + " 积分");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The prefix before the score is 3 characters, so the red span runs from index 3 to 3 plus
        // the score's length. For example, score "5" colours only index 3.
        spannableString.setSpan(colorSpan, 3, score.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTodatScore.setText(spannableString);
        tvContinueDay.setText("已连续签到" + continue_day + "天");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
                //重新拉取接口
                getData();
            }
        });
        successDialog.getWindow().setContentView(v);
    }

    private void showRuleDialog() {
        View v = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_signin_rule, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        // rule is still null if getData has not returned yet, so an empty string is used instead.
        content.setText(Html.fromHtml(rule == null ? "" : rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned at the end of this method, before any click on this button
                // can arrive.
                dialog.dismiss();
            }
        });
        // setCancelable(true) also lets the back key or an outside tap close the rule dialog.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }
}
