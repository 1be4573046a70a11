/*
 * Shows the avatar, nickname, phone and sex passed in as extras, and opens TransparentActivity to
 * edit one of them. The request code equals the show_type sent, so onActivityResult can tell from
 * the returned data_result which row to update.
 */
package com.android.paipaiguoji.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.utils.ObjectUtils;

/**
 * 个人资料：头像、昵称、手机号、性别、修改密码
 * 每项由 TransparentActivity 修改（show_type 3 昵称，4 手机号，5 密码，6 性别），改好后返回 data_result
 */
public class DataEditActivity extends BaseActivity {
    @BindView(R.id.data_edit_avatar)
    ImageView dataAvatar;
    @BindView(R.id.data_edit_nick)
    TextView dataNick;
    @BindView(R.id.data_edit_phone)
    TextView dataPhone;
    @BindView(R.id.data_edit_sexy)
    TextView dataSexy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit);
        // Binding must come before the setText calls below so the view fields are set.
        ButterKnife.bind(this);
        initTitle(0, "个人资料");

        ObjectUtils.photoCircle(this, getIntent().getStringExtra("member_avatar"), dataAvatar);
        dataNick.setText(getIntent().getStringExtra("member_nick"));
        dataPhone.setText(getIntent().getStringExtra("member_phone"));
        //性别：1 男，0 女（与 TransparentActivity 提交的 sex 相同）
        String sexy = getIntent().getStringExtra("member_sexy");
        // Any other value, including a missing extra, leaves the sex text as the layout sets it.
        if ("1".equals(sexy)) {
            dataSexy.setText("男");
        } else if ("0".equals(sexy)) {
            dataSexy.setText("女");
        }
    }

    @OnClick({R.id.data_edit_nick_ll, R.id.data_edit_phone_ll, R.id.data_edit_sexy_ll, R.id.data_edit_pd_ll})
    public void onClick(View view) {
        int show_type;
        Intent intent = new Intent(this, TransparentActivity.class);
        switch (view.getId()) {
            case R.id.data_edit_nick_ll:
                show_type = 3;
                // Only the nickname editor receives the current value.
                intent.putExtra("member_data", dataNick.getText().toString());
                break;
            case R.id.data_edit_phone_ll:
                show_type = 4;
                break;
            case R.id.data_edit_pd_ll:
                show_type = 5;
                break;
            default:
                // Of the four bound ids, only data_edit_sexy_ll reaches default.
                show_type = 6;
                break;
        }
        intent.putExtra("show_type", show_type);
        // show_type doubles as the request code, and the slide-in animation replaces the default
        // transition.
        startActivityForResult(intent, show_type);
        overridePendingTransition(R.anim.es_snack_in, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改密码不返回数据
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String result = data.getStringExtra("data_result");
        // Request code 5 has no case, so any result from the password editor is ignored.
        switch (requestCode) {
            case 3:
                dataNick.setText(result);
                break;
            case 4:
                dataPhone.setText(result);
                break;
            case 6:
                // The result is shown as returned, without the 1/0 mapping that onCreate applies.
                dataSexy.setText(result);
                break;
        }
    }
}
