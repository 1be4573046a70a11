/*
 * Builds a custom Toast from the toast_custom layout once, in the constructor, placing it near the
 * top-left with a 10 dp / 60 dp offset and a long duration. show loads the avatar into the image
 * just before showing, and dismiss cancels the toast early.
 */
package com.android.paipaiguoji.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.utils.DisplayUtil;
import com.android.paipaiguoji.utils.ObjectUtils;

/**
 * 新订单消息提示：头像与文字，显示在页面上方，dismiss 或时间到即消失
 */
public class CustomToast {
    private final Context context;
    private final String avatar;
    private final ImageView avatarView;
    private final Toast toast;

    /**
     * @param message the notice's text
     * @param avatar  the buyer's avatar
     * @param id      the notice's id (nothing here needs it)
     */
    public CustomToast(Context context, String message, String avatar, int id) {
        this.context = context;
        this.avatar = avatar;
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        ((TextView) view.findViewById(R.id.custom_toast_msg)).setText(message);
        avatarView = (ImageView) view.findViewById(R.id.custom_toast_avatar);
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // dip2px turns the dp offsets into pixels for the current screen density.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 60));
    }

    public void show() {
        // The avatar is loaded at show time, not in the constructor, so each show loads it again.
        ObjectUtils.photoCircle(context, avatar, avatarView);
        toast.show();
    }

    public void dismiss() {
        toast.cancel();
    }
}
