/*
 * Base activity that polls for a new-order notice while the screen is in front and pops it up as a
 * custom toast. onStart schedules a TimerTask on the activity's Timer to fire at once and then
 * every 10 s, but only if the network is up. Each tick posts message 1 to a handler, which calls
 * GetData unless isshow is set. A non-empty response replaces the toast, shows it and dismisses it
 * 3 s later. onPause, onStop and onDestroy set isshow, dismiss the toast, and onPause also cancels
 * the current task. The activity is registered with the event bus in onCreate and unregistered in
 * onDestroy.
 */
package com.android.paipaiguoji.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.model.group.MainNewOrderMsgData;
import com.android.paipaiguoji.model.group.MainNewOrderMsgDataCallback;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.ReleaseManager;
import com.android.paipaiguoji.view.dialog.CustomToast;
import com.elbbbird.android.socialsdk.otto.BusProvider;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BaseActivity extends AppCompatActivity {
    private BaseActivity mcontext;
    private CustomToast customToast;
    /**
     * True whenever the activity is paused, stopped or destroyed; it blocks both the polling fetch
     * and the delayed dismiss.
     */
    private boolean isshow = false;
    Handler showmsghander = new Handler();
    /**
     * One Timer per activity; onStart calls schedule again on it each time the activity starts.
     */
    Timer timer = new Timer();
    private task task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeLogTag();
        mcontext = this;
        // A placeholder toast is created here so the dismiss calls in onPause, onStop and
        // onDestroy always have an object, even before any notice arrives.
        customToast = new CustomToast(mcontext, "", "", 356);
        isshow = false;
        BusProvider.getInstance().register(mcontext);
    }

    /**
     * Looks up main_top_back and main_top_title in the current content view, so call it after
     * setContentView with a layout that contains both ids. The back arrow forwards to
     * onBackPressed.
     */
    public void initTitle(int type, String title) {
        ImageView main_top_back;
        TextView main_top_title;
        ObjectUtils.StatusBarWhiteBg(mcontext, false);

        main_top_back = (ImageView) findViewById(R.id.main_top_back);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_back.setVisibility(View.VISIBLE);
        main_top_title.setText(title);
        main_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Runs on every onStart and replaces task, so onPause cancels only the most recent one. While
     * online the task asks for a notice at once and then every 10 s.
     */
    private void MonitorNetwork() {
        // A fresh TimerTask is needed on each start, because Timer.schedule rejects a task that
        // was already scheduled or cancelled.
        task = new task();
        boolean networkConnected = ObjectUtils.isNetworkConnected(this);
        if (networkConnected) {
            MyLog.e("开启订单刷新","开启订单刷新");
            timer.schedule(task, 0, 10000);
        }
    }

    /**
     * TimerTask.run executes on the Timer's background thread; this handler, created with the
     * activity, runs handleMessage on the main thread, where GetData and the toast can touch the
     * UI.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    update();
                    break;
            }
            super.handleMessage(msg);
        }

        // Re-checks isshow at delivery time, since a tick queued just before onPause may still
        // arrive afterwards.
        void update() {
            if (!isshow)
                GetData();
        }
    };


    class task extends TimerTask {    // 任务

        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Network errors are ignored; the next tick simply tries again.
     */
    private void GetData() {// 获取新订单消息
        String address = "http://shop.example/api/goods/order_notice";
        HttpUtils.get(address, null, new MainNewOrderMsgDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainNewOrderMsgData response, int id) {
                // A null data field means there is no new order, and nothing is shown.
                if (response.getData() != null) {
                    MyLog.e("e", "" + response.toString());
                    // Replacing the field means the lifecycle dismiss calls and the delayed
                    // dismiss act on the latest toast.
                    customToast = new CustomToast(BaseActivity.this, response.getData().getMessage(), response.getData().getAvatar(), response.getData().getId());
                    customToast.show();
                    showmsghander.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the activity left the foreground within the 3 s, onPause or
                            // onStop has already dismissed the toast.
                            if (!isshow) {
                                customToast.dismiss();
                            }
                        }
                    }, 3000);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the flag before scheduling, so the immediate first tick is not suppressed.
        isshow = false;
        MonitorNetwork();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isshow = true;
        customToast.dismiss();
        if (task != null)
            task.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isshow = true;
        customToast.dismiss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isshow = true;
        customToast.dismiss();
        BusProvider.getInstance().unregister(mcontext);
    }

    public void makeLogTag() {
        // Logs the concrete subclass name, so each activity built on this base identifies itself
        // when it starts.
        ReleaseManager.printLog(getClass().getSimpleName(), getClass().toString() + "---Acvitiy start");
    }

    public void makeLogTag(String targetName) {
        ReleaseManager.printLog(getClass().toString(), targetName);
    }
}
