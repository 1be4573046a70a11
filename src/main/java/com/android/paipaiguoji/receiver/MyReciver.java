/*
 * Shows a "low coins, recharge?" dialog when one of two custom broadcast actions arrives. Type1
 * first checks an app-wide notify flag in MyApp and clears it after showing, so it prompts once
 * until the flag is set again. Type2 always prompts. Both go through CoinShortcut, which builds
 * the dialog from a layout. The recharge button opens BuyTicketActivity and stores the broadcast's
 * "detailid11" extra in the "have_consumered_money" preferences, so a later screen can find the
 * item the user was on.
 */
package com.android.paipaiguoji.receiver;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.mine.BuyTicketActivity;
import com.android.paipaiguoji.app.MyApp;

public class MyReciver extends BroadcastReceiver {

    private Context mcontext;
    private AlertDialog coinshortcutdialog;
    private AlertDialog.Builder coinshortcutbuilder;
    private SharedPreferences sp;
    private String currentposioton;
    /**
     * An instance field, so it blocks a second dialog only while this same receiver object keeps
     * getting the broadcasts. It is set true on show and reset only on the recharge button.
     */
    private boolean isShowing = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("onReceive", "MyReciver" + isShowing);
        Log.i("onReceive", "MyReciver" + intent.getAction());
        mcontext = context;
        // Both the preferences and the extra are read on every broadcast. The click handler uses
        // these fields later, so the latest broadcast's values are the ones saved.
        sp = mcontext.getSharedPreferences("have_consumered_money", Context.MODE_PRIVATE);
        currentposioton = intent.getStringExtra("detailid11");
        // An action that matches neither string does nothing apart from the logging and field
        // updates above.
        if ("paipaiguoji.coin.type1".equals(intent.getAction())) {
            if (!isShowing) {
                NotifyCoinShortcut();
            }
        }
        if ("paipaiguoji.coin.type2".equals(intent.getAction())) {
            if (!isShowing) {
                CoinShortcut(2);
            }
        }
    }

    private void CoinShortcut(int flag){
        Log.i("onReceive", "NotifyCoinShortcut" + MyApp.getInstance().getIsNeedNotify());
        isShowing = true;
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies its own window.
        View v = inflater.inflate(R.layout.dialog_notify_congraturation, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView dialog_cancel = (TextView) v.findViewById(R.id.dialog_cancel);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        dialog_cancel.setBackgroundResource(R.drawable.oval_red_bg_1);
        dialog_cancel.setTextColor(Color.WHITE);
        sure.setText("立即充值");
        // Flag 1 (the type1 path) keeps the "under 10 coins" text; flag 2 replaces it with a
        // general "not enough coins" message.
        content.setText("亲！您已不足10拍币,是否立即充值兑换？");
        if(flag == 2){
            content.setText("亲！您的拍币不足,是否立即充值兑换？");
        }
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coinshortcutdialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
                // Needed because the context is not an Activity, and starting an activity from
                // such a context requires a new task.
                intent_voucher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mcontext.startActivity(intent_voucher);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("detailid11", currentposioton);
                // commit() writes synchronously, so the id is stored before the click handler
                // returns.
                editor.commit();
                Log.i("onReceive", "currentposioton" + currentposioton);
                coinshortcutdialog.dismiss();
                isShowing = false;
            }
        });
        // Cancelable, so back or an outside touch also closes the dialog.
        coinshortcutbuilder = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true);
        coinshortcutdialog = coinshortcutbuilder.create();

        // A receiver's context is not an Activity, so an overlay window is used (from 8.0 the
        // system alert type is refused). This needs the overlay permission and must be set before
        // show().
        coinshortcutdialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        try {
            coinshortcutdialog.show();
        } catch (WindowManager.BadTokenException e) {
            // Without the overlay permission the window is refused: no prompt then.
        }
    }

    private void NotifyCoinShortcut() {
        Log.i("onReceive", "NotifyCoinShortcut" + MyApp.getInstance().getIsNeedNotify());
        // The flag is cleared only after a dialog was built, so a type1 broadcast that arrives
        // while the flag is false is dropped with no prompt.
        if (MyApp.getInstance().getIsNeedNotify()) {
            CoinShortcut(1);
            MyApp.getInstance().setIsNeedNotify(false);
        }
    }
}
