/*
 * A full-screen, focusable PopupWindow inflated once in the constructor, with two panels in one
 * layout. show picks the QR-code card for type 4 or the question panel for any other type, fills
 * it, and centres the window over the parent's window. The background and cancel views close it;
 * the sure button calls the listener if one is set and otherwise just closes, so a listener that
 * wants the window gone must call close itself.
 */
package com.android.paipaiguoji.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.utils.ObjectUtils;

/**
 * 居中弹窗
 * type 0: 提问（取消 / 确定），确定时回调 OnSetSureClickListener.onSure
 * type 4: 店铺名称与二维码
 * 点击弹窗外或取消即关闭
 */
public class MainMsg {
    private final Activity activity;
    private final PopupWindow popupWindow;
    private final View ask;
    private final View card;
    private final TextView content;
    private final TextView name;
    private final ImageView qrcode;
    private OnSetSureClickListener onSetSureClickListener;

    public MainMsg(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_main_msg, null);
        ask = view.findViewById(R.id.main_msg_ask);
        card = view.findViewById(R.id.main_msg_card);
        content = (TextView) view.findViewById(R.id.main_msg_content);
        name = (TextView) view.findViewById(R.id.main_msg_name);
        qrcode = (ImageView) view.findViewById(R.id.main_msg_qrcode);
        // Full-screen size, with focusable true so the window takes touches and the back key.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        };
        view.findViewById(R.id.main_msg_bg).setOnClickListener(close);
        view.findViewById(R.id.main_msg_cancel).setOnClickListener(close);
        view.findViewById(R.id.main_msg_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, sure does not close the popup; onSure decides.
                if (onSetSureClickListener != null) {
                    onSetSureClickListener.onSure();
                } else {
                    close();
                }
            }
        });
    }

    public void show(View parent, int type, String message) {
        // Passes no image address; for type 4 this hands null to the image loader.
        show(parent, type, message, null);
    }

    /**
     * @param text   type 4: the store's name; otherwise the question
     * @param imgurl type 4: the QR code's address
     */
    public void show(View parent, int type, String text, String imgurl) {
        // Any type other than 4 shows the question panel, so values besides 0 behave like 0.
        if (type == 4) {
            ask.setVisibility(View.GONE);
            card.setVisibility(View.VISIBLE);
            name.setText(text);
            ObjectUtils.photo(activity, imgurl, qrcode);
        } else {
            card.setVisibility(View.GONE);
            ask.setVisibility(View.VISIBLE);
            content.setText(text);
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void setOnSetSureClickListener(OnSetSureClickListener onSetSureClickListener) {
        this.onSetSureClickListener = onSetSureClickListener;
    }

    public void close() {
        popupWindow.dismiss();
    }

    public interface OnSetSureClickListener {
        void onSure();
    }
}
