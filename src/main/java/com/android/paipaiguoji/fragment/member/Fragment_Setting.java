/*
 * Settings screen that shows the current cache size and reacts to six clickable items. Clicks open
 * the version-update dialog, open BaseObject pages chosen by the title extra, dial the service
 * phone, clear the cache or call ObjectUtils.reLogin. Views are inflated and bound with
 * ButterKnife in initView, and initUI, run from initPrepare, reads the cache size. Cache clearing
 * passes its follow-up UI work to mHandler, which shows a toast and resets the size text to 0.
 */
package com.android.paipaiguoji.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.fragment.BaseLazyFragment;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.update.UpVersionDialog;

public class Fragment_Setting extends BaseLazyFragment {
    @BindView(R.id.setting_cache)
    TextView setting_cache;
    @BindView(R.id.setting_feedback)
    TextView setting_feedback;

    private boolean networkConnected;
    private LayoutInflater inflater;
    /**
     * Activity captured in initView and used as the context for the cache, toast, dialog and
     * reLogin calls, so all of them rely on initView having run.
     */
    private FragmentActivity mcontext;
    private View view;

    /**
     * The arguments bundle is empty, so the fragment starts in the same state as with the plain
     * constructor except that getArguments() is non-null.
     */
    public static Fragment_Setting newInstance() {
        Fragment_Setting fragment = new Fragment_Setting();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    //清除缓存后更新提示和缓存大小
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, sent after clearAllCache returns, is handled. It sets the display to
            // 0 rather than reading the size again.
            switch (msg.what) {
                case 1:
                    ObjectUtils.toast(mcontext, "清除完成");
                    setting_cache.setText("0");
                    break;
                default:
                    break;
            }
        }
    };

    private void initUI() {
        // If getTotalCacheSize or the text update throws, the stack trace is printed and the cache
        // text keeps whatever the layout gave it.
        try {
            String cache = ObjectUtils.CacheDataManager.getTotalCacheSize(mcontext).toString();
            setting_cache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ObjectUtils.getVersionName(mcontext);
    }

    /**
     * Dispatches by the clicked view's id over the six ids in the annotation. An id outside the
     * switch reaches default and does nothing.
     */
    @OnClick({R.id.mine_exit, R.id.setting_feedback, R.id.setting_update, R.id.setting_clear_ll, R.id.setting_servicephone, R.id.setting_aboutus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_update:
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                break;
            case R.id.setting_feedback:
                Intent intent2 = new Intent(getActivity(), BaseObject.class);
                intent2.putExtra("title", "意见反馈");
                startActivity(intent2);
                break;
            case R.id.setting_clear_ll:
                try {
                    // clearAllCache runs on the click thread before anything is posted, so the 0
                    // is shown only after it returns. If it throws, neither the toast nor the
                    // message is sent and the old size stays on screen.
                    ObjectUtils.CacheDataManager.clearAllCache(mcontext);
                    ObjectUtils.toast(mcontext, "清除中");
                    // Sending through mHandler defers the completion toast and the text reset to a
                    // later turn of the looper, after the in-progress toast has been shown.
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_servicephone:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number from the app_phone string resource
                // filled in, and the user still places the call.
                Uri uri = Uri.parse("tel:" + getString(R.string.app_phone));
                callIntent.setData(uri);
                startActivity(callIntent);
                break;
            case R.id.setting_aboutus:
                // Same BaseObject page as the feedback case; only the title extra differs, and it
                // selects what the page shows.
                Intent intent4 = new Intent(getActivity(), BaseObject.class);
                intent4.putExtra("title", "关于我们");
                startActivity(intent4);
                break;
            case R.id.mine_exit:
                ObjectUtils.reLogin(mcontext);
                break;
            default:
                break;
        }
    }
}
