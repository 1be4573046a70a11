/*
 * Hosts the app's bottom tab bar and shows one fragment per tab in R.id.fragment_container. Each
 * fragment is added once under a tag from "TAG1" to "TAG5", and later switches hide every known
 * fragment and show the chosen one in a single transaction. currentTabIndex tracks which icon and
 * label are highlighted, and the tab for R.id.mLinRela (index 4) has no icon or label. A
 * "TabSelect" extra that arrives through onNewIntent is applied in the next onResume. Creation
 * also starts a remote version check, and back pressed twice within two seconds stops the
 * WebSocket services and exits.
 */
package com.android.paipaiguoji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.paipaiguoji.app.BaseActivity;
import com.android.paipaiguoji.fragment.FindFragment;
import com.android.paipaiguoji.fragment.Fragment11;
import com.android.paipaiguoji.fragment.Fragment3;
import com.android.paipaiguoji.fragment.Fragment4;
import com.android.paipaiguoji.fragment.group.Fragment_DirectBuy;
import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.HttpUtils;
import com.android.paipaiguoji.utils.MyLog;
import com.android.paipaiguoji.utils.ObjectUtils;
import com.android.paipaiguoji.utils.update.DownloadCallback;
import com.android.paipaiguoji.utils.update.UpVersion;
import com.android.paipaiguoji.utils.update.UpVersionDialog;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    /**
     * Tab-to-field mapping: tab 0 is Fragment1 ("TAG1"), tab 1 is Fragment3 ("TAG2"), tab 2 is
     * fragment_DirectBuy ("TAG3"), tab 3 is Fragment4 ("TAG4") and tab 4 is FindFragment ("TAG5").
     * Each field stays null until its tag is found or its tab is first added.
     */
    private Fragment Fragment1;
    private Fragment Fragment2;
    private Fragment fragment_DirectBuy;
    private Fragment Fragment4;
    private Fragment FindFragment;
    private Fragment Fragment5;
    private Fragment Fragment3;
    /**
     * currentTabIndex is the highlighted tab, and index is the tab that the latest click or call
     * asked for.
     */
    private int currentTabIndex = 0;
    private int index;

    /**
     * Both arrays have five slots, but changeFragment fills only slots 0 to 3. Slot 4 stays null,
     * which is why the highlight steps check for 4 first.
     */
    private ImageView[] imagebuttons;
    private TextView[] textviews;
    /**
     * A callback registered through setData, which ONscroll passes a page number to.
     */
    public interface DataChange{
        public void setDataChange(int page);
            }
    private DataChange dataChange;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps this activity for the anonymous callbacks, which use it for the update dialog's
        // manager and for the toast.
        mcontext = this;
        // The tabs a recreated screen gets back from the manager, so that hideTab hides them.
        FragmentManager fm = getSupportFragmentManager();
        Fragment1 = fm.findFragmentByTag("TAG1");
        Fragment3 = fm.findFragmentByTag("TAG2");
        fragment_DirectBuy = fm.findFragmentByTag("TAG3");
        Fragment4 = fm.findFragmentByTag("TAG4");
        FindFragment = fm.findFragmentByTag("TAG5");
        initUI();
    }

    private MainActivity mcontext;
    Handler mHandler = new Handler();

    /**
     * changeFragment must fill the tab arrays before anything reads them. The first fragment is
     * not added here; onResume later calls setTabSelect(0).
     */
    public void initUI() {
        changeFragment();
        Update();
        rl = (RelativeLayout) findViewById(R.id.mLinRela);

    }

    //app版本更新
    private void Update() {
        String address = "https://api.example/api/home/version";
        MyLog.e("地址", address);
        // On a network error onError does nothing, so no dialog appears.
        HttpUtils.get(address, null, null, new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(UpVersion response, int id) {
                if (response.getCode() == 0) {
                    // Compares the installed version code with data.name read as an integer. For
                    // example, 5 < 6 for "6" shows the dialog. A name that is not a whole number
                    // makes parseInt throw NumberFormatException.
                    if (ObjectUtils.getVersionCode(MainActivity.this) < Integer.parseInt(response.getData().getName())) {
                        UpVersionDialog upVersionDialog = new UpVersionDialog();
                        upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                    }
                }
            }
        });
    }
//接口
    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    /**
     * Does nothing until a listener has been registered through setData.
     */
    private void ONscroll(int curr) {
        if (dataChange!=null){
            dataChange.setDataChange(curr);
        }
    }

    private int tabSelect;
    private RelativeLayout rl;
    /**
     * Set by onNewIntent only when TabSelect is 2, and cleared again in onResume once that tab is
     * shown.
     */
    private boolean isToExchange = false;

    /**
     * Each case looks its fragment up by tag again, so an instance the manager already holds is
     * reused instead of added twice. It then hides every known tab and adds or shows the chosen
     * one. An index outside 0 to 4 still commits an empty transaction.
     */
    public void setTabSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (i) {
            case 0:
                Fragment1 = fm.findFragmentByTag("TAG1");
                // hideTab also queues a hide for the fragment being shown, but the show queued
                // after it runs later in the same transaction and leaves it visible.
                hideTab(ft);
                if (Fragment1 == null) {
                    Fragment1 = new Fragment11();
                    ft.add(R.id.fragment_container, Fragment1, "TAG1");
                    Log.i("lgk", Fragment1 + "ss");
                } else {
                    ft.show(Fragment1);
                    Log.i("lgk", Fragment1 + "");
                }
                break;

            case 1:
                Fragment3 = fm.findFragmentByTag("TAG2");
                hideTab(ft);
                if (Fragment3 == null) {
                    Fragment3 = new Fragment3();
                    ft.add(R.id.fragment_container, Fragment3, "TAG2");
                    Log.i("lgk", Fragment3 + "ss");
                } else {
                    ft.show(Fragment3);
                    Log.i("lgk", Fragment3 + "");
                }
                break;
            case 2:
                fragment_DirectBuy = fm.findFragmentByTag("TAG3");
                hideTab(ft);
                if (fragment_DirectBuy == null) {
                    fragment_DirectBuy = Fragment_DirectBuy.newInstance();
                    ft.add(R.id.fragment_container, fragment_DirectBuy, "TAG3");
                } else {
                    ft.show(fragment_DirectBuy);
                }
                if (isToExchange) {
                    // Sets a static field on the class, so it is not tied to the instance just
                    // found or created; this code only ever sets it to true.
                    Fragment_DirectBuy.isExchange = true;
                    Log.i("兑换专区", "isToExchange");
                }
                break;
            case 3:
                Fragment4 = fm.findFragmentByTag("TAG4");
                hideTab(ft);
                if (Fragment4 == null) {
                    Fragment4 = new Fragment4();
                    ft.add(R.id.fragment_container, Fragment4, "TAG4");
                    Log.i("lgk", Fragment4 + "ss");
                } else {
                    ft.show(Fragment4);
                    Log.i("lgk", Fragment4 + "");
                }
                break;
            case 4:
                FindFragment = fm.findFragmentByTag("TAG5");
                hideTab(ft);
                if (FindFragment == null) {
                    FindFragment = new FindFragment();
                    ft.add(R.id.fragment_container, FindFragment, "TAG5");
                    Log.i("lgk", FindFragment + "ss");
                } else {
                    ft.show(FindFragment);
                    Log.i("lgk", FindFragment + "");
                }
                break;
        }
        // Allowing state loss lets a tab switch made after onSaveInstanceState go through instead
        // of throwing IllegalStateException.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides every non-null tab fragment, including the one the caller is about to show.
     */
    private void hideTab(FragmentTransaction ft) {
        if (Fragment1 != null) {
            ft.hide(Fragment1);
        }
        if (Fragment3 != null) {
            ft.hide(Fragment3);
        }
        if (fragment_DirectBuy != null) {
            ft.hide(fragment_DirectBuy);
        }
        if (Fragment4 != null) {
            ft.hide(Fragment4);
        }
        if (FindFragment != null) {
            ft.hide(FindFragment);
        }
    }

    /**
     * 0xFFFF2741 is the selected label colour and 0xFF333333 the unselected one, as used
     * throughout this class. Tab 0 starts highlighted here to match currentTabIndex = 0.
     */
    private void changeFragment() {
        //底层
        imagebuttons = new ImageView[5];
        imagebuttons[0] = (ImageView) findViewById(R.id.mian_tab_img_1);
        imagebuttons[1] = (ImageView) findViewById(R.id.mian_tab_img_2);
        imagebuttons[2] = (ImageView) findViewById(R.id.mian_tab_img_3);
        imagebuttons[3] = (ImageView) findViewById(R.id.mian_tab_img_4);
        imagebuttons[0].setSelected(true);
        //底部字体
        textviews = new TextView[5];
        textviews[0] = (TextView) findViewById(R.id.mian_tab_tv_1);
        textviews[1] = (TextView) findViewById(R.id.mian_tab_tv_2);
        textviews[2] = (TextView) findViewById(R.id.mian_tab_tv_3);
        textviews[3] = (TextView) findViewById(R.id.mian_tab_tv_4);
        //设置字体颜色
        textviews[0].setTextColor(0xFFFF2741);

    }

    /**
     * fragment切换
     *
     */
    public void ChangeMainFragment(int i) {

        // i must be 0 to 3: slot 4 is null and would throw NullPointerException, and anything
        // above 4 is out of the array's bounds.
        index = i;
        imagebuttons[currentTabIndex].setSelected(false);
        imagebuttons[index].setSelected(true);

        textviews[currentTabIndex].setTextColor(0xFF333333);
        textviews[index].setTextColor(0xFFFF2741);
        currentTabIndex = index;

        setTabSelect(i);
    }

    public void onTabClicked(View view) {
        // View ids map to tabs as follows: rl_1 to 0, rl_2 to 1, rl_3 to 2, rl_4 to 3 and mLinRela
        // to 4. An unmatched id leaves index unchanged, and the highlight steps below still run.
        switch (view.getId()) {
            case R.id.mian_tab_rl_1:
                index = 0;
                setTabSelect(0);
                break;

            case R.id.mian_tab_rl_2:
                index = 1;
                setTabSelect(1);
                break;


            case R.id.mLinRela:
                index = 4;
                setTabSelect(4);
                break;
            case R.id.mian_tab_rl_3:
                index = 2;
                setTabSelect(2);
                break;
            case R.id.mian_tab_rl_4:
                index = 3;
                setTabSelect(3);
                break;


        }
        // Tab 4 has no icon or label to change. For example, going from tab 1 to 4 clears tab 1's
        // highlight and highlights nothing, and going from 4 back to 0 only highlights tab 0.
        if (currentTabIndex != 4) {
            imagebuttons[currentTabIndex].setSelected(false);
            textviews[currentTabIndex].setTextColor(0xFF333333);
        }
        if (index != 4) {
            imagebuttons[index].setSelected(true);
            textviews[index].setTextColor(0xFFFF2741);
        }
        currentTabIndex = index;
        Log.i("lgk", currentTabIndex + "");
        Log.i("lgk", index + "");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it. The value read becomes -1 when the extra
        // is missing.
        setIntent(intent);
        tabSelect = getIntent().getIntExtra("TabSelect", -1);
        if (tabSelect == 2) {
            isToExchange = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-applies the current tab's highlight and shows its fragment, which is also
        // how tab 0 is first added after onCreate.
        if (currentTabIndex != 4) {
            imagebuttons[currentTabIndex].setSelected(true);
            textviews[currentTabIndex].setTextColor(0xFFFF2741);
            setTabSelect(currentTabIndex);
        }
        // The rest runs only when isToExchange is set, which happens only for TabSelect 2. For
        // example, with currentTabIndex 0, tab 0 is cleared, tab 2 is highlighted and shown with
        // Fragment_DirectBuy.isExchange set, and currentTabIndex becomes 2. tabSelect itself is
        // not reset, but isToExchange is, so later resumes return here early.
        if (tabSelect == -1 || !isToExchange) {
            return;
        }
        if (currentTabIndex != 4) {
            imagebuttons[currentTabIndex].setSelected(false);
            textviews[currentTabIndex].setTextColor(0xFF333333);
        }
        if (tabSelect != 4) {
            imagebuttons[tabSelect].setSelected(true);
            textviews[tabSelect].setTextColor(0xFFFF2741);
            setTabSelect(tabSelect);
            isToExchange = false;
            currentTabIndex = tabSelect;
        }
    }

    /*两秒内双击返回键退出应用*/
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same two-press exit as in GuideActivity. Each press posts a reset of isExit 2000 ms
        // later, so a second press within that window clears the "time" preferences, stops the
        // services and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                //时间的存储
                SharedPreferences sp = getSharedPreferences("time",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                destroyService();
                System.exit(0);
            } else {
                ObjectUtils.toast(mcontext, "再按一次就可以退出了");
                isExit = true;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
            // Consuming back means this activity is never closed by the default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //关闭服务
    public void destroyService() {
        // Each of the four WebSocket services is stopped separately; stopping one that isn't
        // running just returns false.
        Intent it = new Intent(MainActivity.this, WebSocketService.class);
        Intent it1 = new Intent(MainActivity.this, WebSocketService1.class);
        Intent it2 = new Intent(MainActivity.this, WebSocketService2.class);
        Intent it3 = new Intent(MainActivity.this, WebSocketService3.class);
        //关闭服务
        stopService(it);
        stopService(it1);
        stopService(it2);
        stopService(it3);
    }
}
