/*
 * Runs one order's after-sale request as a cycle of load, act and reload. GetData fetches the
 * request for order_sn, and ShowData derives status from it to show either the application form or
 * the progress panels. Apply, cancel and tracking-number actions all go through PostData, which
 * calls GetData again on success. Photos go from the picker to a cache copy in onActivityResult,
 * then through UploadPhoto into photos and photoFiles; the two lists grow in step, so the grid
 * shows exactly what will be sent.
 */
package com.android.paipaiguoji.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.model.member.RefundDetailData;
import com.android.paipaiguoji.model.member.RefundDetailDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.view.MyGridView;
import com.android.paipaiguoji.view.dialog.MainMsg;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 售后服务（直购订单，extra order_sn）
 * 未申请：选服务类型、退款原因，填说明，上传照片，提交申请
 * 已申请：显示处理状态，可撤销申请、联系客服；商家同意退货后填写退货快递单号
 */
public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_detail_stauts_img)
    ImageView llDetailStautsImg;
    @BindView(R.id.ll_detail_stauts_tv)
    TextView llDetailStautsTv;
    @BindView(R.id.ll_detail_stauts_reason)
    TextView llDetailStautsReason;
    @BindView(R.id.ll_detail_back)
    TextView llDetailBack;
    @BindView(R.id.ll_detail_contact)
    TextView llDetailContact;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_express_store_name)
    TextView llExpressStoreName;
    @BindView(R.id.ll_express_store_phone)
    TextView llExpressStorePhone;
    @BindView(R.id.ll_express_store_address)
    TextView llExpressStoreAddress;
    @BindView(R.id.ll_express_edit_name)
    EditText llExpressEditName;
    @BindView(R.id.ll_express_edit_number)
    EditText llExpressEditNumber;
    @BindView(R.id.ll_express_edit_ll)
    LinearLayout llExpressEditLl;
    @BindView(R.id.ll_express_tv_name)
    TextView llExpressTvName;
    @BindView(R.id.ll_express_tv_number)
    TextView llExpressTvNumber;
    @BindView(R.id.ll_express_tv_ll)
    LinearLayout llExpressTvLl;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.ll_express)
    ScrollView llExpress;
    @BindView(R.id.service_apply)
    TextView serviceApply;
    @BindView(R.id.result_apply)
    TextView resultApply;
    @BindView(R.id.content_apply)
    EditText contentApply;
    @BindView(R.id.gridphoto)
    MyGridView gridphoto;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_apply)
    ScrollView llApply;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * The chosen label is stored and posted as it stands, so changing these strings changes the
     * service and reason values the server receives.
     */
    private static final String[] SERVICES = {"退货退款", "仅退款"};
    private static final String[] REASONS = {"商品与描述不符", "质量问题", "商品破损", "发错货", "其他"};
    private RefundDetailActivity mcontext;
    /**
     * Taken from the launching intent and added to every detail, apply, cancel and tracking-number
     * request.
     */
    private String order_sn;
    //0 未申请，其余同 RefundDetailData.DataBean.status
    private int status;
    /**
     * Both stay null until picked from their dialogs, and the submit path checks service first,
     * then reason.
     */
    private String service, reason;
    //已上传的照片：本地文件（显示）与服务器返回的地址（提交）
    private ArrayList<File> photoFiles = new ArrayList<>();
    /**
     * Both lists grow only when an upload succeeds, so the i-th grid cell always matches the i-th
     * address submitted.
     */
    private ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        mcontext = this;
        mainTopTitle.setText("售后服务");
        order_sn = getIntent().getStringExtra("order_sn");
        // The adapter reads photoFiles live, so the grid starts empty and redraws after each
        // successful upload.
        gridphoto.setAdapter(photoAdapter);
        // status stays 0 until the first response arrives, so a tap on post before then takes the
        // apply-form path.
        GetData();
    }

    @OnClick({R.id.ll_detail_back, R.id.ll_detail_contact, R.id.post, R.id.service_apply, R.id.result_apply,
            R.id.photo, R.id.main_top_back, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                // Resets the retry and progress panels through GetDataNet, then loads again
                // through the same path as the first load.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetData();
                break;
            case R.id.service_apply:
                new AlertDialog.Builder(mcontext).setItems(SERVICES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same array the dialog was built from, so it always
                        // stays in range.
                        service = SERVICES[which];
                        serviceApply.setText(service);
                    }
                }).show();
                break;
            case R.id.result_apply:
                new AlertDialog.Builder(mcontext).setItems(REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reason = REASONS[which];
                        resultApply.setText(reason);
                    }
                }).show();
                break;
            case R.id.photo:
                // Any content provider may return one image. onActivityResult does not look at the
                // request code, so any OK result that carries a URI is handled as a photo.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_detail_back:
                // Confirming the cancel posts an empty map, which PostData fills with just
                // order_sn.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(getWindow().getDecorView(), 0, "是否撤销售后申请？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        mainMsg.close();
                        PostData("https://api.shop.example/api/member/refundCancel", new HashMap<String, String>());
                    }
                });
                break;
            case R.id.ll_detail_contact:
                // ACTION_DIAL opens the dialer with the app_phone resource number filled in,
                // without placing the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
                startActivity(callIntent);
                break;
            case R.id.post:
                HashMap<String, String> map = new HashMap<>();
                // Status 0 means no request exists yet, so post submits the form. Post is visible
                // otherwise only at status 2, so the else branch is the tracking-number step.
                if (status == 0) {
                    if (service == null) {
                        ObjectUtils.toast(mcontext, "请选择服务类型");
                        return;
                    } else if (reason == null) {
                        ObjectUtils.toast(mcontext, "请选择退款原因");
                        return;
                    }
                    // Joins the addresses with commas and no leading comma: a and b give "a,b",
                    // and no photos give an empty string.
                    StringBuilder photo_list = new StringBuilder();
                    for (String path : photos) {
                        photo_list.append(photo_list.length() == 0 ? "" : ",").append(path);
                    }
                    map.put("service", service);
                    map.put("reason", reason);
                    // The description is optional and is sent trimmed, possibly as an empty
                    // string.
                    map.put("content", contentApply.getText().toString().trim());
                    map.put("photos", photo_list.toString());
                    PostData("https://api.shop.example/api/member/refundApply", map);
                } else {
                    String express_name = llExpressEditName.getText().toString().trim();
                    String express_num = llExpressEditNumber.getText().toString().trim();
                    // Both inputs are trimmed first, so an entry of only spaces counts as empty.
                    if ("".equals(express_name) || "".equals(express_num)) {
                        ObjectUtils.toast(mcontext, "请填写快递公司和运单号");
                        return;
                    }
                    map.put("express_name", express_name);
                    map.put("express_num", express_num);
                    PostData("https://api.shop.example/api/member/refundExpress", map);
                }
                break;
        }
    }

    private void GetData() {
        String address = "https://api.shop.example/api/member/refundDetail";
        MyLog.e("地址", address);
        // When offline, no request is sent and GetDataNet switches the panels with the value 4.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_sn", order_sn);
            HttpUtils.get(address, header, map, new RefundDetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A transport failure only switches the panels; everything shown before stays
                    // as it was.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(RefundDetailData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 means success. Any other code puts the server message on the no-data
                    // panel, and 40001 calls reLogin first.
                    if (response.getCode() == 0) {
                        noData.setVisibility(View.GONE);
                        // getData may be null, which ShowData treats as "no request yet".
                        ShowData(response.getData());
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        noDataTv.setText(response.getMsg());
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    private void ShowData(RefundDetailData.DataBean dataBean) {
        // A null bean gives status 0: the form is shown, the detail panel is hidden, and post
        // reads as the apply button.
        status = dataBean == null ? 0 : dataBean.getStatus();
        llApply.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        // Worked cases: status 1 shows the detail only, with post hidden. Status 2 adds the
        // express panel with editable inputs and the tracking-number post. Status 3 shows the
        // express panel with read-only text and no post.
        llExpress.setVisibility(status >= 2 ? View.VISIBLE : View.GONE);
        post.setVisibility(status == 0 || status == 2 ? View.VISIBLE : View.GONE);
        post.setText(status == 0 ? "提交申请" : "提交运单号");
        // With no bean, only the visibility switch above applies, and the detail texts keep
        // whatever they held before.
        if (dataBean == null) {
            return;
        }
        // Status 4 gets the red marker, and every other status gets the yellow one.
        llDetailStautsImg.setImageResource(status == 4 ? R.drawable.corner_red_bg : R.drawable.corner_yellow_bg);
        // Any status other than 1, 2 or 3, including 4, shows the refund-succeeded text.
        switch (status) {
            case 1:
                llDetailStautsTv.setText("等待商家处理");
                break;
            case 2:
                llDetailStautsTv.setText("商家已同意，请寄回商品");
                break;
            case 3:
                llDetailStautsTv.setText("商品已寄回，等待商家收货");
                break;
            default:
                llDetailStautsTv.setText("退款成功");
                break;
        }
        // String concatenation prints "null" for a missing value, here and in the store and
        // express texts below.
        llDetailStautsReason.setText(dataBean.getService() + "：" + dataBean.getReason());
        //商家处理之前可撤销
        llDetailBack.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        llExpressStoreName.setText("收件人：" + dataBean.getStore_name());
        llExpressStorePhone.setText("电话：" + dataBean.getStore_phone());
        llExpressStoreAddress.setText("退货地址：" + dataBean.getStore_address());
        llExpressEditLl.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        llExpressTvLl.setVisibility(status > 2 ? View.VISIBLE : View.GONE);
        llExpressTvName.setText("快递公司：" + dataBean.getExpress_name());
        llExpressTvNumber.setText("运单号：" + dataBean.getExpress_num());
    }

    //申请、撤销、提交运单号：成功后重新加载
    private void PostData(String address, HashMap<String, String> map) {
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            // The loading overlay blocks the screen until the call ends, whether it succeeds or
            // fails.
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // order_sn is added to the caller's map, so no action has to put it in itself.
            map.put("order_sn", order_sn);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown as a toast on both success and failure.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // Reloading refreshes status, which in turn decides the visible panels and
                        // what post submits next.
                        GetData();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, leaves both lists unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The name uses the current upload count: with two photos uploaded, the copy is
            // refund2.png. A failed upload does not grow the list, so the next pick writes over
            // the same name.
            File file = new File(getCacheDir(), "refund" + photoFiles.size() + ".png");
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns a count of 0 or less.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            UploadPhoto(file);
        } catch (Exception e) {
            ObjectUtils.toast(mcontext, "读取照片失败");
        }
    }

    private void UploadPhoto(final File file) {
        String address = "https://api.shop.example/api/member/upload";
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            progressLoading.setVisibility(View.VISIBLE);
            // Sends the cached copy as the multipart part named "file". parseNetworkResponse
            // returns only the raw body text, which onResponse parses itself.
            HttpUtils.postfile(address, ObjectUtils.getHeader(mcontext), "file", file, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    return response.body().string();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "上传失败");
                }

                @Override
                public void onResponse(String s, int id) {
                    progressLoading.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // On code 0, the returned address in data and the local file are appended
                        // together before the grid redraws, which keeps the two lists aligned.
                        if (jsonObject.getInt("code") == 0) {
                            photos.add(jsonObject.getString("data"));
                            photoFiles.add(file);
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            // Code 40001 calls reLogin and still shows msg as a toast.
                            if (jsonObject.getInt("code") == 40001) {
                                ObjectUtils.reLogin(mcontext);
                            }
                            ObjectUtils.toast(mcontext, jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * The grid adapter counts and shows photoFiles, reuses convertView when one is given, and
     * loads each cell from its local path through ObjectUtils.photo2.
     */
    BaseAdapter photoAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return photoFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return photoFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which stays stable because this code only ever
            // appends photos.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_grid_refund_photo, parent, false);
            }
            ObjectUtils.photo2(mcontext, photoFiles.get(position).getPath(), (ImageView) convertView.findViewById(R.id.item_grid_refund_photo_img));
            return convertView;
        }
    };
}
