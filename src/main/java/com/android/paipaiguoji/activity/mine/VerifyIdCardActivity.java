/*
 * Collects a name, an ID number and front and back ID photos, then submits them. Picking a photo
 * copies it into the cache directory and uploads it at once. The server's returned data string is
 * kept in card1 or card2, and the local preview is shown. Submit requires a non-empty name and ID
 * number and both stored strings, then posts all four values. Code 0 closes the screen, and code
 * 40001 triggers reLogin in both requests.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.model.data;
import com.android.paipaiguoji.model.dataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证：姓名、身份证号、身份证正反面照片（选好即上传），提交
 */
public class VerifyIdCardActivity extends BaseActivity {
    @BindView(R.id.img_vertify_card1)
    ImageView imgCard1;
    @BindView(R.id.img_vertify_card2)
    ImageView imgCard2;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.et_verify_name)
    EditText etName;
    @BindView(R.id.et_verify_id)
    EditText etID;
    @BindView(R.id.vertify_submit)
    TextView vertify_submit;
    /**
     * Always equal to this; used as the Context for toasts, headers and previews, including inside
     * the async callbacks.
     */
    private VerifyIdCardActivity mcontext;
    //上传后服务器返回的照片地址：正面、反面
    private String card1, card2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_idcard);
        // Must follow setContentView so the ids resolve; the @BindView fields are null until this
        // call.
        ButterKnife.bind(this);
        mcontext = this;
        mainTopTitle.setText("实名认证");
    }

    @OnClick({R.id.img_vertify_card1, R.id.img_vertify_card2, R.id.main_top_back, R.id.vertify_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_vertify_card1:
                PickPhoto(1);
                break;
            case R.id.img_vertify_card2:
                PickPhoto(2);
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.vertify_submit:
                // Input is trimmed, so a name or ID made only of spaces counts as empty and is
                // rejected below.
                String name = etName.getText().toString().trim();
                String idcard = etID.getText().toString().trim();
                if ("".equals(name)) {
                    ObjectUtils.toast(mcontext, "请输入真实姓名");
                    return;
                } else if ("".equals(idcard)) {
                    ObjectUtils.toast(mcontext, "请输入身份证号");
                    return;
                } else if (card1 == null || card2 == null) {
                    ObjectUtils.toast(mcontext, "请上传身份证正反面照片");
                    return;
                }
                PostData(name, idcard);
                break;
        }
    }

    //从相册选取照片，requestCode 1 正面，2 反面
    private void PickPhoto(int requestCode) {
        // The requestCode comes back unchanged in onActivityResult and then in UploadPhoto; there,
        // 1 means front and any other value means back.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, returns quietly and leaves card1 and card2
        // as they were.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // Each side has a fixed file name, for example idcard2.png for the back. Picking that
            // side again overwrites the earlier copy, whatever the source format.
            File file = new File(getCacheDir(), "idcard" + requestCode + ".png");
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            // The upload starts only after the whole copy has finished. An exception anywhere in
            // the copy shows the read-failure toast instead, and no upload is made.
            UploadPhoto(requestCode, file);
        } catch (Exception e) {
            ObjectUtils.toast(mcontext, "读取照片失败");
        }
    }

    private void UploadPhoto(final int side, final File file) {
        String address = "https://api.bidding.example/api/member/upload";
        MyLog.e("地址", address);
        // With no network, no request is sent and the side's stored value is left unchanged.
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.postfile(address, header, "file", file, new Callback<String>() {
                @Override
                public String parseNetworkResponse(Response response, int id) throws Exception {
                    // The raw body text is what onResponse receives and parses as JSON.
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
                        // Code 0 is success; "data" is the value later posted as card1 or card2.
                        if (jsonObject.getInt("code") == 0) {
                            if (side == 1) {
                                card1 = jsonObject.getString("data");
                                // The preview is drawn from the local cache copy, not from the
                                // uploaded data.
                                ObjectUtils.photo2(mcontext, file.getPath(), imgCard1);
                            } else {
                                card2 = jsonObject.getString("data");
                                ObjectUtils.photo2(mcontext, file.getPath(), imgCard2);
                            }
                        } else {
                            // For 40001, reLogin runs and the server's msg is still toasted
                            // afterward.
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
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Relies on onClick having checked that card1 and card2 are non-null before calling.
     */
    private void PostData(String name, String idcard) {
        String address = "https://api.bidding.example/api/member/idCard";
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("idcard", idcard);
            map.put("card1", card1);
            map.put("card2", card2);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // A failed request is only logged; the user sees the progress view disappear
                    // with no message.
                    MyLog.e("连接错误", e + "");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is toasted for every response code, success included.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // Only code 0 closes the screen; any other code keeps the form so it can
                        // be resubmitted.
                        finish();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }
}
