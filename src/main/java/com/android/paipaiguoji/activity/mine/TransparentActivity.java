/*
 * Runs a transparent, dialog-like screen whose visible panel is chosen by the "show_type" intent
 * extra: 0 adds or edits a shipping address, 1 shares a link, 2 publishes a group-buy note, 3
 * changes the nickname, 4 rebinds the mobile number with an SMS code, 5 changes the password and 6
 * changes the sex. Every button of every panel goes through the single ButterKnife onClick, which
 * validates input and calls a request method; each request method shows progressLoading, posts
 * form fields through HttpUtils, hides the overlay in its callbacks and, on response code 0, sets
 * RESULT_OK with any extras and finishes. Sharing goes from Share to either Umeng ShareAction or
 * SocialSDK, and results come back through umShareListener, the Otto bus (onShareResult),
 * onNewIntent plus onResponse for Weibo, and onActivityResult. A successful share of an "auction"
 * or "goods" order then calls goToSendCoin. The bus registration made in onCreate is undone in
 * onDestroy.
 */
package com.android.paipaiguoji.activity.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.member.DataEditPassword;
import com.android.paipaiguoji.model.member.DataEditPasswordCallback;
import com.android.paipaiguoji.model.member.SendCodeData;
import com.android.paipaiguoji.model.member.SendCodeDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.LoginState;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.detail.ProvinceBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Weibo SDK response interface so that SocialSDK.shareToWeiboCallback in
 * onNewIntent can hand the share outcome to onResponse in this same activity.
 */
public class TransparentActivity extends Activity implements IWeiboHandler.Response {
    @BindView(R.id.add_close)
    ImageView addClose;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_detailaddress)
    EditText addDetailaddress;
    @BindView(R.id.add_save)
    TextView addSave;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.ll_address_addressedit)
    FrameLayout llAddressAddressedit;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_update_title)
    TextView llUpdateTitle;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.ll_update_img)
    ImageView llUpdateImg;
    @BindView(R.id.ll_update_content)
    EditText llUpdateContent;
    @BindView(R.id.ll_change_nick)
    LinearLayout llChangeNick;
    @BindView(R.id.ll_change_sex)
    LinearLayout ll_change_sex;
    @BindView(R.id.ll_change_pd)
    LinearLayout llChangePd;
    @BindView(R.id.ll_change_edit)
    EditText llChangeEdit;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_change_pd_old)
    EditText llChangePdOld;
    @BindView(R.id.ll_change_pd_new)
    EditText llChangePdNew;
    @BindView(R.id.ll_change_pd_newagain)
    EditText llChangePdNewagain;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    /**
     * Holds the same object as this, so the anonymous HTTP and share callbacks can use it as a
     * Context without writing TransparentActivity.this.
     */
    private TransparentActivity mcontext;
    /**
     * Set once in onCreate and read again when ll_change_yes is clicked, so one confirm button can
     * send the nickname, mobile, sex or password request.
     */
    private int show_type;
    /**
     * Created only for show_type 0. setAddressPop uses it and is only reachable from the address
     * panel's add_address view.
     */
    private OptionsPickerView pvOptions;
    /**
     * 1 means an existing address is being edited and is sent with its id. Any other value, 2 by
     * default from initUI, means a new address is added.
     */
    private int number;
    /**
     * Server id of the address being edited. initUI sets it only when number is 1.
     */
    private String id;
    /**
     * Zone id sent as "zone". It comes from the intent in edit mode or from the picker's third
     * level. While it is null, add_save refuses to submit.
     */
    private String city_id;
    /**
     * Province, city and district texts joined by single spaces. It is set only by the picker, so
     * it stays null if the user never opens the picker.
     */
    private String area;
    /**
     * User id and token, read once in onCreate and sent as the UID and TOKEN headers by the two
     * address requests.
     */
    private String getid;
    private String token;
    /**
     * Built afresh by each Share call. Its type is changed to 1, 4 or 5 for the SocialSDK routes,
     * and onNewIntent and onRestart both branch on it.
     */
    private SocialShareScene scene;
    private String team_id;
    /**
     * A 60-second countdown created on each send-code click. It is started only after the server
     * accepts the SMS request.
     */
    private TimeCount time;
    private String address1, address2, address3;
    /**
     * Read from the intent in Share. Only "auction" or "goods" attaches the order to the scene and
     * triggers the reward request after a successful share.
     */
    private String ordertype;
    private String order_sn;
    /**
     * Defaults to male. The radio listener keeps both fields in step: the number is posted as
     * "sex", and the text is returned to the caller as data_result.
     */
    private String sexystring = "男";
    private int sexy = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated layout takes the
        // transparent style.
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_city);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        mcontext = this;
        // Registering makes this activity an Otto subscriber, so onShareResult receives
        // ShareBusEvent posts, including the ones onResponse posts itself.
        BusProvider.getInstance().register(mcontext);
        getid = LoginState.getInstance().getid(mcontext);
        token = LoginState.getInstance().getUserInfo(mcontext, 2);

        // A missing extra yields 0, which opens the address panel.
        show_type = getIntent().getIntExtra("show_type", 0);
        switch (show_type) {
            case 0:
                llAddressAddressedit.setVisibility(View.VISIBLE);
                // Called before the picker is built. setAddressPop later reads
                // ObjectUtils.getAddress1 to getAddress3 and shows nothing if any of them is null.
                ObjectUtils.redAddress(mcontext);
                pvOptions = new OptionsPickerView<ProvinceBean>(mcontext);
                initUI();
                break;
            case 1:
                llShare.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Kept in a field because the tv_yes click sends it as order_id to PostDataUpdate.
                team_id = getIntent().getStringExtra("team_id");
                String team_thumb = getIntent().getStringExtra("team_thumb");
                String team_title = getIntent().getStringExtra("team_title");
                String team_num = getIntent().getStringExtra("team_num");
                ObjectUtils.photo(mcontext, team_thumb, llUpdateImg);
                llUpdateTitle.setText(team_title);
                // Shows how many more people the group needs, for example team_num "3" gives
                // "还差3人成团".
                shuliang.setText("还差" + team_num + "人成团");

                llUpdate.setVisibility(View.VISIBLE);

                break;
            case 3:
                String member_data = getIntent().getStringExtra("member_data");
                // The current nickname is prefilled only when the extra is non-empty, so an empty
                // value leaves the EditText hint visible.
                if (!member_data.equals("")) {
                    llChangeEdit.setText(member_data);
                }
                llChangeNick.setVisibility(View.VISIBLE);
                llChangeEdit.setVisibility(View.VISIBLE);
                break;
            case 4:
                llChangeNick.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.VISIBLE);
                break;
            case 5:
                llChangeNick.setVisibility(View.VISIBLE);
                llChangePd.setVisibility(View.VISIBLE);
                String threethpassword = LoginState.getInstance().getUserInfo(mcontext, 3);
                // A stored flag of "0" asks for the old password. Any other value tells the user
                // that third-party accounts need not enter it. The confirm branch does not check
                // the old password either way.
                if (threethpassword.equals("0")) {
                    llChangePdOld.setHint("请输入旧密码");
                } else {
                    llChangePdOld.setHint("(旧密码)第三方登录无需输入");
                }

                break;
            case 6:
                //修改性别
                llChangeNick.setVisibility(View.VISIBLE);
                ll_change_sex.setVisibility(View.VISIBLE);
                //设置radioGroup选中监听
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == radioMale.getId()) {//如果选中的是男
                            sexy = 1;
                            sexystring = "男";
                        } else {
                            sexy = 0;
                            sexystring = "女";
                        }
                    }
                });

                break;

            default:
                break;
        }
    }

    @OnClick({R.id.close, R.id.add_close, R.id.add_address, R.id.add_save,
            R.id.share_wechat, R.id.share_qq, R.id.share_wechatfriends, R.id.share_sina, R.id.share_qqzone,
            R.id.share_copy,
            R.id.tv_yes, R.id.share_canel,
            R.id.ll_sign_code_send, R.id.tv_cancel,
            R.id.ll_change_yes, R.id.ll_change_canel})
    public void onClick(View view) {

        // The close and cancel ids all just finish, which plays the exit animation from the
        // overridden finish.
        switch (view.getId()) {
            case R.id.add_close:
                finish();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.share_canel:
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_yes:
                // Uses team_id, which only the group-buy panel (show_type 2) fills in. The
                // description may be empty.
                String content = llUpdateContent.getText().toString().trim();
                PostDataUpdate(team_id, content);
                break;

            case R.id.ll_change_canel:
                finish();
                break;

            // Picks the request by show_type: 3 nickname, 4 mobile, 6 sex, and any other value is
            // treated as the password panel.
            case R.id.ll_change_yes:
                HashMap<String, String> map = new HashMap<>();
                if (show_type == 3) {
                    String nick_update = llChangeEdit.getText().toString().trim();
                    // Validation returns early, so no request is sent and the panel stays open for
                    // correction.
                    if ("".equals(nick_update)) {
                        ObjectUtils.toast(this, "请输入昵称");
                        return;
                    }
                    map.put("nickname", nick_update);
                    // The nickname is passed again as the value returned in data_result on
                    // success.
                    PostDataUpdateMember(map, "https://api.auction-shop.example/api/member/chnickname", nick_update);


                } else if (show_type == 4) {
                    String mobile = llSignPhone.getText().toString().trim();
                    String sms_code = llSignCode.getText().toString().trim();
                    if ("".equals(mobile)) {
                        ObjectUtils.toast(this, "请输入手机号码");
                        return;
                    } else if ("".equals(sms_code)) {
                        ObjectUtils.toast(this, "请输入验证码");
                        return;
                    }
                    map.put("mobile", mobile);
                    map.put("sms_code", sms_code);
                    // The mobile number itself is returned as data_result, so the caller can
                    // display the new binding.
                    PostDataUpdateMember(map, "https://api.auction-shop.example/api/member/chmobile", mobile);
                } else if (show_type == 6) {
                    // The int is turned into "1" or "0" by string concatenation.
                    map.put("sex", sexy + "");
                    PostDataUpdateSexy(map, "https://api.auction-shop.example/api/member/chsex");
                } else {
                    String oldpass = llChangePdOld.getText().toString().trim();
                    String pass1 = llChangePdNew.getText().toString().trim();
                    String pass2 = llChangePdNewagain.getText().toString().trim();
                    // Only the two new passwords are checked, for being non-empty and equal. For
                    // example "abc" and "abd" stop at the mismatch toast before any request is
                    // made.
                    if ("".equals(pass1)) {
                        ObjectUtils.toast(this, "请输入新密码");
                        return;
                    } else if ("".equals(pass2)) {
                        ObjectUtils.toast(this, "请确认密码");
                        return;
                    } else if (!pass1.equals(pass2)) {
                        ObjectUtils.toast(this, "两次密码输入不一致");
                        return;
                    }
                    map.put("oldpass", oldpass);
                    map.put("pass1", pass1);
                    map.put("pass2", pass2);


                    PostDataUpdatePassWord(map, "https://api.auction-shop.example/api/member/chpwd");
                }
                break;
            case R.id.add_address:
                // The keyboard is hidden first so it does not cover the bottom picker.
                // imm.isActive() with no argument reports whether any view is currently accepting
                // input.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpen = imm.isActive(); //isOpen若返回true，则表示输入法打开
                if (isOpen) {
                    imm.hideSoftInputFromWindow(addAddress.getWindowToken(), 0);
                }
                setAddressPop(addAddress);
                break;
            case R.id.add_save:
                String tv_name = addName.getText().toString().trim();
                String tv_phone = addPhone.getText().toString().trim();
                String tv_detail = addDetailaddress.getText().toString().trim();
                // All three text fields must be non-empty after trimming and a zone id must exist
                // before the phone format is checked. A missing zone shows the generic
                // incomplete-information toast.
                if (!"".equals(tv_name) && !"".equals(tv_phone) && !"".equals(tv_detail) && city_id != null) {
                    if (!checkPhoneNumber(tv_phone)) {
                        ObjectUtils.toast(this, "请输入正确的手机号");
                        return;
                    }
                    // Both branches post to the same address endpoint. Editing differs only by
                    // also sending the address id.
                    if (number == 1) {
                        //修改地址
                        setupdateAddress(tv_name, tv_phone, city_id, tv_detail, id);
                    } else {
                        //添加地址
                        setAddAddress(tv_name, tv_phone, city_id, tv_detail);
                    }
                } else {
                    ObjectUtils.toast(this, "请填入完整信息");
                }
                break;
            case R.id.share_wechat:
                Share(1);
                break;
            case R.id.share_qq:
                Share(2);
                break;
            case R.id.share_wechatfriends:
                Share(3);
                break;
            case R.id.share_sina:
                Share(4);
                break;
            case R.id.share_qqzone:
                Share(5);
                break;
            case R.id.share_copy:
                //将文本内容放到系统剪贴板里。
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw share_link extra through the text-only ClipboardManager API. No
                // request is made.
                cmb.setText(getIntent().getStringExtra("share_link"));
                ObjectUtils.toast(mcontext, "地址已复制");
                break;


            case R.id.ll_sign_code_send:
                // The timer object is replaced on every tap, even when the empty-phone check then
                // returns. SendCode starts it only on a successful response.
                time = new TimeCount(60000, 1000);
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                    return;
                }
                SendCode(sign_phone);
                break;

        }
    }

    private void initUI() {
        // The default of 2 puts the screen in add mode when the caller passes no number.
        number = getIntent().getIntExtra("number", 2);
        if (number == 1) {
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String city = getIntent().getStringExtra("city");
            String cityid = getIntent().getStringExtra("cityid");
            String address = getIntent().getStringExtra("address");
            id = getIntent().getStringExtra("id");
            addName.setText(name);
            addPhone.setText(phone);
            addAddress.setText(city);
            addDetailaddress.setText(address);
            // Taking the zone id from the intent lets an edited address be saved without reopening
            // the picker.
            city_id = cityid;
        } else {
            addName.setHint("姓名");
            addPhone.setHint("手机号码");
            addAddress.setHint("地区选择");
            addDetailaddress.setHint("请输入具体地址");
        }


    }

    //选择城市
    private void setAddressPop(final TextView view) {
        // The three lists are parallel levels (province, then cities per province, then districts
        // per city), indexed by the picker's selected positions.
        final ArrayList<ProvinceBean> mAddress1 = ObjectUtils.getAddress1();
        final ArrayList<ArrayList<String>> mAddress2 = ObjectUtils.getAddress2();
        final ArrayList<ArrayList<ArrayList<ProvinceBean>>> mAddress3 = ObjectUtils.getAddress3();
        if (mAddress1 == null || mAddress2 == null || mAddress3 == null) {
            return;
        }
        pvOptions.setPicker(mAddress1, mAddress2, mAddress3, true);
        pvOptions.setTitle("选择城市");
        // Turns off wrap-around scrolling on all three wheels.
        pvOptions.setCyclic(false, false, false);
//设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
//监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                address1 = mAddress1.get(options1).getPickerViewText();
                address2 = mAddress2.get(options1).get(option2);
                address3 = mAddress3.get(options1).get(option2).get(options3).getPickerViewText();
                city_id = mAddress3.get(options1).get(option2).get(options3).getId();
                MyLog.e("城市id", "城市id" + id);
                // The TextView shows the joined names, and area keeps the same string for the
                // add-address result.
                view.setText(address1 + " " + address2 + " " + address3);
                area = address1 + " " + address2 + " " + address3;
            }
        });
        pvOptions.show();

    }

    private void setAddAddress(final String tv_name, final String phone, String city, final String useraddress) {
        // Offline, the method only shows a toast and sends nothing.
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://api.auction-shop.example/api/member/addressUpdate";

        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("TOKEN", token);
            map.put("name", tv_name);
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            MyLog.e("name", tv_name);
            MyLog.e("zone", city);
            MyLog.e("mobile", phone);
            MyLog.e("address", useraddress);
            // A non-zero response code only hides the overlay, with no message, so the panel stays
            // open. onError does the same.
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);


                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {

                        ObjectUtils.toast(TransparentActivity.this, "添加成功");
                        // Returns the submitted values plus area to the caller. area is null if
                        // the picker was never used in this session.
                        Intent data = new Intent();
                        data.putExtra("name", tv_name);
                        data.putExtra("area", area);
                        data.putExtra("mobile", phone);
                        data.putExtra("address", useraddress);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }
            });
        } else {
            ObjectUtils.toast(this, "网络未连接");
        }

    }


    /**
     * Same request as setAddAddress, with the extra "id" field that marks the address to update.
     */
    private void setupdateAddress(final String tv_name, final String phone, String city, final String useraddress, String id) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        String address = "https://api.auction-shop.example/api/member/addressUpdate";

        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("TOKEN", token);
            map.put("id", id);
            map.put("name", tv_name);
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);


                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {

                        ObjectUtils.toast(TransparentActivity.this, "修改成功");
                        // Only RESULT_OK with an empty Intent is returned, so the caller has to
                        // reload the address itself.
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }
            });
        } else {
            ObjectUtils.toast(this, "网络未连接");
        }

    }

    /**
     * The type codes come from onClick: 1 WeChat, 2 QQ, 3 WeChat moments, 4 Weibo, 5 QQ zone.
     */
    public void Share(int type) {
        System.out.println("------------------>type==" + type);
        String title = getIntent().getStringExtra("share_title");
        String content = getIntent().getStringExtra("share_content");
        String imgurl = getIntent().getStringExtra("share_imgurl");
        String link = getIntent().getStringExtra("share_link");
        // Stored in fields rather than locals because the asynchronous share callbacks read them
        // later to decide on goToSendCoin.
        ordertype = getIntent().getStringExtra("order_type");
        order_sn = getIntent().getStringExtra("order_SN");
        String appName = getString(R.string.app_name);
        // A fresh scene is built on each call, so the type left by an earlier attempt is
        // overwritten before onNewIntent or onRestart read it.
        scene = new SocialShareScene(0, appName, 2, title, content, imgurl, link);
        if (ordertype != null && ("auction".equals(ordertype) || "goods".equals(ordertype))) {
            scene.setOrdertype(ordertype);
            scene.setOrder_sn(order_sn);
        }
        // The UMWeb only feeds the Umeng paths (types 1 and 3). The SocialSDK paths use the scene.
        UMImage image = new UMImage(this, imgurl);
        UMWeb web = new UMWeb(link);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // Nothing in Share hides the overlay again. The screen closes through the share callbacks
        // or onRestart.
        progressLoading.setVisibility(View.VISIBLE);
        switch (type) {
            case 1://微信
                System.out.println("------------------>type==" + type);
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();

                break;
            case 2://qq分享
                scene.setType(4);
                // The scene type is set before the SDK call so that onRestart and onNewIntent can
                // tell the share routes apart when control comes back.
                SocialSDK.shareToQQ(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
            case 3://微信朋友圈
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umShareListener).share();
                break;
            case 4://新浪微博
                scene.setType(1);
                SocialSDK.shareToWeibo(mcontext, "YOUR_WEIBO_APP_KEY", scene);
                break;
            case 5://qq空间
                scene.setType(5);
                SocialSDK.shareToQZone(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
        }
    }


    /**
     * Receives Umeng results for the WeChat and WeChat moments routes. Unlike onShareResult it
     * shows no toast, and only onResult has an effect.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("umeng", "onStart");

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("umeng", "onResult");
            // The same order-type check as in Share: only order shares earn the follow-up request.
            if (ordertype != null && ("auction".equals(ordertype) || "goods".equals(ordertype))) {

                goToSendCoin();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("umeng", "onError");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("umeng", "onCancel");
        }
    };

    /**
     * Reports a shared order so the server can respond with a message, which is shown as a toast.
     * It uses the common header map instead of the UID/TOKEN pair built by the address methods.
     */
    private void goToSendCoin() {

        if (ObjectUtils.isNetworkConnected(mcontext)) {
            Log.i("umeng", "goToSendCoin");

            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            HashMap<String, String> maps = new HashMap<>();
            maps.put("type", ordertype);
            maps.put("order_sn", order_sn);
            HttpUtils.post("https://api.auction-shop.example/api/member/ordershare", header, maps, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    String ss = response.body().string();
                    Log.i("umeng", "ss" + ss);
                    return ss;
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String s, int id) {
                    // Shows the server's "msg" field. If the text is not JSON or lacks "msg", the
                    // exception is only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        ObjectUtils.toast(mcontext, jsonObject.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        } else {
            ObjectUtils.toast(mcontext, "网络异常");
        }


    }

    @Subscribe
    public void onShareResult(ShareBusEvent event) {
        switch (event.getType()) {
            case 0://成功
                Log.i("umeng", "TYPE_SUCCESS");
                if (ordertype != null && ("auction".equals(ordertype) || "goods".equals(ordertype))) {

                    goToSendCoin();
                }
                ObjectUtils.toast(mcontext, "分享成功");
                break;
            case 1://失败
                Log.i("umeng", "TYPE_FAILURE");
                event.getException();
                ObjectUtils.toast(mcontext, "分享失败");
                break;

            case 2://取消
                Log.i("umeng", "TYPE_CANCEL");
                ObjectUtils.toast(mcontext, "取消分享");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The Weibo SDK returns its result in a new Intent. It is forwarded only when the last
        // share went to Weibo (type 1), and the screen then closes.
        super.onNewIntent(intent);
        //新浪微博分享回调
        if (scene.getType() == 1) {
            SocialSDK.shareToWeiboCallback(intent, this);
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Maps Weibo error codes to bus event types. 0 becomes success (0), 1 becomes cancel (2)
        // and 2 becomes failure (1). For example, errCode 1 posts type 2, and onShareResult shows
        // "取消分享".
        switch (baseResponse.errCode) {
            case 0:
                Log.i("umeng", "umeng0");
                BusProvider.getInstance().post(new ShareBusEvent(0, scene.getType(), scene.getId()));
                break;
            case 1:
                BusProvider.getInstance().post(new ShareBusEvent(2, scene.getType()));
                break;
            case 2:
                BusProvider.getInstance().post(new ShareBusEvent(1,
                        scene.getType(), new Exception("WBConstants.ErrorCode.ERR_FAIL")));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are passed to the SocialSDK QQ callback. Any other result
        // is ignored and the screen stays open.
        super.onActivityResult(requestCode, resultCode, data);
        //QQ、QQ空间分享回调
        if (requestCode == 10104 || requestCode == 10103) {

            SocialSDK.shareToQCallback(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the user comes back from another app. With no share started, or with a scene
        // type of 2 or 3, the screen closes here. Types 1, 4 and 5 are closed by onNewIntent or
        // onActivityResult instead.
        super.onRestart();
        if (scene == null) {
            finish();
        } else if (scene.getType() == 2 ||
                scene.getType() == 3) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every exit path, including the ones after successful requests, goes through here, so the
        // screen always leaves with the pop_down_out animation and no enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.pop_down_out);
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that bus posts no longer reach a destroyed
        // activity.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }


    //发布拼团
    private void PostDataUpdate(String order_id, final String square_desc) {
        // Publishes the group-buy note. It authenticates with UID plus the stored UPSW value
        // rather than the TOKEN header, and on failure shows the server's message while staying
        // open.
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.auction-shop.example/api/member/issue";
        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            map.put("square_desc", square_desc);

            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", e + "");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "发布成功");

                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();


                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }

    }


    /**
     * On code 0 it returns sexystring ("男" or "女") as data_result, not the numeric value that was
     * posted.
     */
    private void PostDataUpdateSexy(HashMap<String, String> map, String address) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", e + "");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "更新成功");

                        Intent data = new Intent();
                        data.putExtra("data_result", sexystring);
                        setResult(RESULT_OK, data);
                        finish();


                    } else {
                        // Code 40001 triggers ObjectUtils.reLogin, and the server message is still
                        // shown afterwards.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }

    }

    /**
     * Shared by the nickname and mobile panels. The third argument is only echoed back as
     * data_result on success and is not sent.
     */
    private void PostDataUpdateMember(HashMap<String, String> map, String address, final String nick_update) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", e + "");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "更新成功");

                        Intent data = new Intent();
                        data.putExtra("data_result", nick_update);
                        setResult(RESULT_OK, data);
                        finish();


                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }

    }

    /**
     * On success it stores the returned UPSW value through UpdataInfo before finishing. No result
     * is set, so the caller sees RESULT_CANCELED.
     */
    private void PostDataUpdatePassWord(HashMap<String, String> map, String address) {
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        MyLog.e("地址", address + "");
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);

            HttpUtils.post(address, header, map, new DataEditPasswordCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", e + "");
                }

                @Override
                public void onResponse(DataEditPassword response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        UpdataInfo(response.getUPSW());
                        ObjectUtils.toast(mcontext, "更新成功");
                         finish();
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }

    }

    /**
     * commit() writes synchronously, so the new value is saved before finish runs right after the
     * toast.
     */
    private void UpdataInfo(String upsw) {
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threepd", upsw);
        edit.commit();
    }

    //获取短信验证码
    private void SendCode(final String phone) {
        // Requests an SMS code using only "mobile" and the "sms_register" action. This
        // HttpUtils.post overload takes no header map, so no user headers are sent.
        String address = "http://api.auction-shop.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("act", "sms_register");
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HttpUtils.post(address, map, new SendCodeDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);

                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown whatever the code. Only code 0 starts the
                    // countdown that locks the send button.
                    ObjectUtils.toast(mcontext, response.getMsg());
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
     * Accepts exactly 11 digits with a leading 1. For example "13800138000" passes, while
     * "1380013800" (10 digits) and "+8613800138000" fail. The pattern is compiled on every call.
     */
    public boolean checkPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * Counts down the SMS resend wait on llSignCodeSend, using the 60000 ms total and 1000 ms step
     * chosen in onClick.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end the button is restored: clickable again, white text, red background.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and grey. The seconds shown use integer
            // division, so 42500 ms left displays "重新发送(42)秒".
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }


}
