/*
 * Handles push broadcasts from JPush by branching on the intent action. Registration and plain
 * notification arrivals are only logged, custom messages are parsed as JSON and may show a toast,
 * and opened notifications are parsed to launch either a web page or a goods detail screen. No
 * state is kept between broadcasts, so each call of onReceive works only from the intent it is
 * given.
 */
package com.android.paipaiguoji.Notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.android.paipaiguoji.activity.GoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */

public class MyJPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The same extras bundle feeds every branch below and is also copied whole into the detail
        // screen intent when a notification is opened.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.i("test", "onReceive: 进来了cn.jpush.android.intent.REGISTRATION");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //收到了自定义消息。

            String s = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Log.i("test", "收到的消息内容s: " + s);
            Log.i("test", "收到的消息内容sextra: " + extras);
            try {
                // The custom message body must be a JSON object with a cmd key; a missing key or
                // non-JSON text raises JSONException, which the catch below only prints, so no
                // toast appears.
                JSONObject js = new JSONObject(s);
                // Only the two cmd values deviceStartSuccess and deviceStopSuccess show the msg
                // text; any other cmd is ignored without a message.
                if (js.getString("cmd").equals("deviceStartSuccess")) {
                    Toast.makeText(context, js.getString("msg") + "", Toast.LENGTH_SHORT).show();
                } else if (js.getString("cmd").equals("deviceStopSuccess")) {

                    Toast.makeText(context, js.getString("msg") + "", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            System.out.println("收到了通知");

            String s = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);


            Log.i("test", "收到的消息内容ss: " + s);
            Log.i("test", "收到的消息内容ssextra: " + extras);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {


            System.out.println("用户点击打开了通知");

            String s = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Log.i("JPushInterface", "收到的消息内容sss: " + s);
            try {


                Log.i("JPushInterface", "收到的消息内容sssextra: " + extra);
                //判断类型
                JSONObject js = new JSONObject(extra);
                // The notification extra decides the target: a non-empty url opens the web view
                // and an empty url falls through to the auction detail. If the url key is absent,
                // getString throws and no screen opens.
                String url = js.getString("url");
                if (url != null && url.length() > 0) {
                    Log.i("JPushInterface", "url: " + url);
                    Intent webintent = new Intent();
                    // A receiver has no activity task of its own, so starting an activity from its
                    // context needs FLAG_ACTIVITY_NEW_TASK.
                    webintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    webintent.setClass(context, WebViewActivity.class);//设置要打开的类
                    webintent.putExtra("htmluri", url);
                    context.startActivity(webintent);//打开另一个界面
                } else {
                    // Reached only for an empty url; auction_id must then be present, or the
                    // JSONException ends the handling with no screen opened.
                    String auction_id = js.getString("auction_id");
                    Log.i("JPushInterface", "auction_id: " + auction_id);
                    Intent mIntent = new Intent(context, GoodsDetailActivity.class);
                    // The original push extras ride along with the explicit keys set below.
                    mIntent.putExtras(bundle);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // type 2, ischecking_det 1 and an empty common_id are fixed values the detail
                    // screen receives for every opened notification; only detailid varies,
                    // carrying the auction id.
                    mIntent.putExtra("type", "2");//列表  详情
                    mIntent.putExtra("ischecking_det", 1);
                    mIntent.putExtra("detailid", auction_id);
                    mIntent.putExtra("common_id", "");
                    context.startActivity(mIntent);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d("test", "Unhandled intent - " + intent.getAction());
        }
    }

}
