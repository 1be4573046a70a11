/*
 * Shows a swipeable intro of three full-screen images and, when the image on the last page is
 * tapped, records in the "my_pref" preferences that the guide was seen, opens MainActivity and
 * closes itself. initData inflates one page view per image into viewList, and the adapter from
 * initView serves those same views rather than building new ones. Pressing back twice within two
 * seconds clears the "time" preferences, stops the four WebSocket services and ends the process.
 */
package com.android.paipaiguoji;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;
import com.android.paipaiguoji.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Filled in by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    //滚动图片需要的控件以及数据
    private List<View> viewList;
    /**
     * The pages in display order: the array length sets how many pages there are, and length - 1
     * (2 here) is the last page that onClick waits for.
     */
    private int[] imgResArr = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the pager after super.onCreate; views are bound first so viewpager is set, and pages
     * are made before the adapter that counts them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar. The two layout flags let the guide image draw behind the bar, which is then made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            //让view不根据系统窗口来调整自己的布局
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /*初始化数据，添加图片初始化*/
    public void initData() {
        // Each view is inflated with a null parent so the pager's container can add it later, and
        // every image shares this activity as its click listener.
        viewList = new ArrayList<>(imgResArr.length);
        for (int i = 0; i < imgResArr.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_guide_item, null);
            view.setBackgroundResource(R.color.white);
            ImageView imgView = (ImageView) view.findViewById(R.id.guide_image);
            imgView.setBackgroundResource(imgResArr[i]);
            viewList.add(view);
            imgView.setOnClickListener(this);
        }
    }

    /**
     * 初始化控件，使用viewpager并且加载适配器/轮播图
     */
    public void initView() {
        // Each page object is the cached view itself, so isViewFromObject can compare by identity.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            //删除当前item
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the cached view so that instantiateItem can add the same instance again
                // when the page scrolls back into range.
                container.removeView(viewList.get(position));
            }

            //初始化当前item
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }
        });
    }

    //点击最后一张引导图后进入主页
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_image:
                // With three images only taps on page 2 act; taps on pages 0 and 1 are ignored.
                if (viewpager.getCurrentItem() == imgResArr.length - 1) {
                    SharedPreferences myPref = getSharedPreferences("my_pref",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putBoolean("isGuide", true);
                    // commit() writes synchronously, so the flag is stored before the activity
                    // switches.
                    editor.commit();
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes the guide from the back stack, so back from MainActivity
                    // does not return here.
                    finish();
                }
                break;
        }
    }

    /*两秒内双击返回键退出应用*/
    private boolean isExit;
    /**
     * Created on the main thread when the activity is built and used only to reset isExit after
     * the delay.
     */
    Handler mHandler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press shows a toast and arms isExit, and a second press while it is armed
        // exits. Every press also posts a reset 2000 ms later. For example, presses at 0 ms and
        // 1500 ms exit, while a press at 2500 ms only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                //时间的存储
                SharedPreferences sp = getSharedPreferences("time",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                destroyService();
                // Ends the whole process rather than finishing this activity through the normal
                // lifecycle.
                System.exit(0);
            } else {
                ObjectUtils.toast(this, "再按一次就可以退出了");
                isExit = true;
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
            // Returning true consumes the back key, so the default handling never closes the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //关闭服务
    public void destroyService() {
        // stopService returns false for a service that isn't running, so each of the four is
        // stopped whether or not the others are active.
        Intent it = new Intent(this, WebSocketService.class);
        Intent it1 = new Intent(this, WebSocketService1.class);
        Intent it2 = new Intent(this, WebSocketService2.class);
        Intent it3 = new Intent(this, WebSocketService3.class);
        //关闭服务
        stopService(it);
        stopService(it1);
        stopService(it2);
        stopService(it3);
    }
}
