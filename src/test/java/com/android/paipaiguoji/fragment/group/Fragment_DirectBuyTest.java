/*
 * Drives the shop page that BaseObject opens under a market title, against the Host's local
 * server. It checks the category tabs, the goods list of each category page by page,
 * pull-to-refresh, a load-more that fails and is retried, the no-data view, and what tapping a
 * goods row or its buy button opens. Tests change host.server.state before or while the page
 * loads, and the page must show those changes. shownList finds the RecyclerView of whichever
 * category tab is current, and goods builds the extra rows that are added to the server.
 */
package com.android.paipaiguoji.fragment.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.R;
import com.android.paipaiguoji.activity.BaseObject;
import com.android.paipaiguoji.activity.DirectBuyGoodsDetailActivity;
import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.fragment.detail.Fragment_DirectBuy_TabList;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** J28: the shop, here as 大市场: its categories, the goods of each, refresh and load more. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_DirectBuyTest {
    private Host host;
    private BaseObject market;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void showsTheGoodsOfEachCategoryPageByPage() {
        // 家用电器 gets twelve more goods, two pages' worth with the kettle.
        for (int i = 0; i < 12; i++) {
            host.server.state.goods.add(goods(100 + i, 2, "水杯" + i));
        }
        open("大市场");
        TabLayout tabs = host.view(market, "tab");
        // The first tab is 全部, and the others follow the server's categories in order, so 家用电器 is
        // at index 2.
        assertEquals(Arrays.asList("全部", "手机数码", "家用电器", "美食生活"), Arrays.asList(
                tabs.getTabAt(0).getText(), tabs.getTabAt(1).getText(), tabs.getTabAt(2).getText(), tabs.getTabAt(3).getText()));

        // Selecting a tab makes the pager show that category, and shownList then finds its list
        // among the child fragments.
        tabs.getTabAt(1).select();
        final RecyclerView phones = shownList();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return phones.getAdapter().getItemCount() > 0;
            }
        }));
        // The texts come in row order: a goods row with a coupon price shows both parts with "+",
        // one without shows only its points, and the footer says there is nothing more.
        assertEquals(Arrays.asList("蓝牙音箱", "100积分", "+", "20券", "购买", "无线鼠标", "80积分", "购买", "没有更多了"), Host.texts(phones));

        tabs.getTabAt(2).select();
        final RecyclerView appliances = shownList();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Eleven rows means the first page is ten goods plus the footer row. Category 2
                // holds thirteen goods: the kettle and the twelve added cups.
                return appliances.getAdapter().getItemCount() == 11;
            }
        }));
        assertEquals("电热水壶", Host.texts(appliances).get(0));
        // Scrolling to the footer at position 10 asks for the next page. Fourteen rows is all
        // thirteen goods plus the footer.
        appliances.scrollToPosition(10);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return appliances.getAdapter().getItemCount() == 14;
            }
        }));
        // Scrolling to the new footer shows the last cup and the end-of-list text, so no further
        // page is asked for.
        appliances.scrollToPosition(13);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(appliances).containsAll(Arrays.asList("水杯11", "没有更多了"));
            }
        }));

        // The server's goods 3 is renamed, and only a fresh first page can show the new name.
        host.server.state.goods("3").name = "电热水壶 1.7L";
        // The list goes back to its top before the pull, and run(100) lets that scroll settle
        // first.
        appliances.scrollToPosition(0);
        host.run(100);
        // Dragging the list's parent down by 1200 pixels starts a refresh.
        host.pull((View) appliances.getParent(), 1200);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refresh must replace the rows rather than add to them: the first row carries
                // the new name and the count drops back from 14 to 11.
                return Host.texts(appliances).get(0).equals("电热水壶 1.7L") && appliances.getAdapter().getItemCount() == 11;
            }
        }));

        // A goods opens its page; buying asks for a log-in first.
        host.tap(appliances.findViewHolderForAdapterPosition(0).itemView);
        // A tap on a row starts the goods detail screen, with the goods id passed as the detailid
        // extra.
        Intent detail = shadowOf(host.app).getNextStartedActivity();
        assertEquals(DirectBuyGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("detailid"));
        // The buy button inside the row is found by name. With no one logged in, it starts the
        // login screen instead of buying.
        host.tap(appliances.findViewHolderForAdapterPosition(0).itemView.findViewById(host.app.getResources()
                .getIdentifier("goods_list_item_buy", "id", host.app.getPackageName())));
        assertEquals(LoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineItShowsTheRetryView() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the page shows its full-page retry view and a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        market = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", "积分商城")).get();

        assertEquals(View.VISIBLE, host.view(market, "click_resetnetwork").getVisibility());
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Waits until the tab bar has tabs, that is, until the category list has come back from the
     * server.
     */
    private void open(String title) {
        market = host.<BaseObject>start(new Intent(host.app, BaseObject.class).putExtra("title", title)).get();
        host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TabLayout) host.view(market, "tab")).getTabCount() > 0;
            }
        });
    }

    @Test
    public void aLoadMoreThatFailsKeepsTheListAndGetsThatPageAgain() {
        for (int i = 0; i < 12; i++) {
            host.server.state.goods.add(goods(100 + i, 2, "水杯" + i));
        }
        open("大市场");
        ((TabLayout) host.view(market, "tab")).getTabAt(2).select();
        final RecyclerView appliances = shownList();
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return appliances.getAdapter().getItemCount() == 11;
            }
        }));
        // Offline, then with the server out of reach: the next page fails twice, the list stays.
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back once the offline step is done.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        appliances.scrollToPosition(10);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer switches to its retry text when a page fails. The rows already loaded
                // stay in place.
                return host.text(market, "加载失败，点击重试") != null;
            }
        }));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The network is back, but the server setting now points where nothing answers, so the
        // retry fails in a new way.
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:1");
        host.tapText(market, "加载失败，点击重试");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two toasts, one for being offline and one for the failed request, and the footer
                // still offers a retry.
                return ShadowToast.shownToastCount() == 2 && host.text(market, "加载失败，点击重试") != null;
            }
        }));
        // The full-page retry view stays hidden, because a failed load-more keeps the list instead
        // of replacing it.
        assertEquals(View.GONE, ((View) appliances.getParent().getParent()).findViewById(host.app.getResources()
                .getIdentifier("click_resetnetwork", "id", host.app.getPackageName())).getVisibility());

        // With the real server address back, the next retry fetches the same second page, taking
        // the count from 11 to 14.
        System.setProperty(MyApp.SERVER, host.server.address());
        host.tapText(market, "加载失败，点击重试");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return appliances.getAdapter().getItemCount() == 14;
            }
        }));
    }

    @Test
    public void goodsThatComeOnARefreshHideTheNoDataView() {
        // Removing goods 4 leaves the 美食生活 category empty on the first load, so the no-data view
        // appears.
        State.Goods nuts = host.server.state.goods("4");
        host.server.state.goods.remove(nuts);
        open("大市场");
        ((TabLayout) host.view(market, "tab")).getTabAt(3).select();
        final RecyclerView food = shownList();
        // no_data lives two levels above the list, beside the list's refresh container.
        final View noData = ((View) food.getParent().getParent()).findViewById(host.app.getResources()
                .getIdentifier("no_data", "id", host.app.getPackageName()));
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noData.getVisibility() == View.VISIBLE;
            }
        }));

        host.server.state.goods.add(nuts);
        // Goods 4 is back on the server, so the refresh has rows to bring.
        host.pull((View) food.getParent(), 1200);
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return food.getAdapter().getItemCount() > 0;
            }
        }));
        // Once rows arrive from the refresh, the no-data view must be hidden again.
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void madeAgainItShowsTheGoodsOfItsTabs() {
        open("大市场");
        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(host.view(market, "pager")).contains("电热水壶");
            }
        }));
        // Detaching and attaching the shop fragment destroys and rebuilds its view, and the
        // rebuilt pager must still load the goods of its tabs.
        Fragment shop = market.getSupportFragmentManager().findFragmentById(R.id.frament);
        market.getSupportFragmentManager().beginTransaction().detach(shop).commitNow();
        market.getSupportFragmentManager().beginTransaction().attach(shop).commitNow();

        assertTrue(host.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Host.texts(host.view(market, "pager")).contains("电热水壶");
            }
        }));
    }

    /** The list of the category tab shown. */
    private RecyclerView shownList() {
        // run(100) lets the tab switch settle before the child fragments are searched.
        host.run(100);
        for (Fragment fragment : market.getSupportFragmentManager().findFragmentById(R.id.frament).getChildFragmentManager().getFragments()) {
            // The pager marks only its current page as visible to the user, so this finds the list
            // of the tab that was selected.
            if (fragment instanceof Fragment_DirectBuy_TabList && fragment.getUserVisibleHint()) {
                return (RecyclerView) fragment.getView().findViewById(host.app.getResources()
                        .getIdentifier("listView", "id", host.app.getPackageName()));
            }
        }
        throw new AssertionError("no category shown");
    }

    /**
     * Every goods made here belongs to store 2, with a price of 5 and a score of 20, and its image
     * URL is built from its id.
     */
    private static State.Goods goods(int id, int category, String name) {
        State.Goods goods = new State.Goods();
        goods.id = id;
        goods.cat_id = category;
        goods.store_id = 2;
        goods.name = name;
        goods.thumb = "http://api.example/images/goods" + id + ".png";
        goods.price = "5";
        goods.score = "20";
        return goods;
    }
}
