/*
 * Tests the discover tab of the main screen, which setUp selects by clicking its tab view. The
 * first test checks the default category's list, opens a banner page and then an article from
 * another category. It then checks that article screen's web page, its spinner and its share
 * intent. The second test adds eleven articles to category 1 and expects ten rows after a refresh
 * and thirteen after load-more.
 */
package com.android.paipaiguoji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.paipaiguoji.Host;
import com.android.paipaiguoji.MainActivity;
import com.android.paipaiguoji.activity.mine.FindItemDetailActivity;
import com.android.paipaiguoji.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J57: the discover tab: its banner, its categories, their articles, and an article's page. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        main = host.<MainActivity>start(new Intent(host.app, MainActivity.class)).get();
        main.onTabClicked(host.view(main, "mLinRela"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The page that the article screen's web view was given. */
    private String page(FindItemDetailActivity article) {
        // The web view is the only child of mLinearLayout's last child; the URL returned is the
        // one its shadow recorded as last loaded.
        ViewGroup parent = host.view(article, "mLinearLayout");
        ViewGroup web = (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void theBannerTheCategoriesAndTheirArticlesOpenTheirPages() {
        assertTrue(host.until(() -> host.text(main, "委托出价怎么用") != null));
        assertNotNull(host.text(main, "倒计时最后几秒再出价"));
        // An article of another category must not be listed until that category is chosen.
        assertNull(host.text(main, "1元拍到了手机"));

        // Banner pages are found by their view tag, which holds the banner's title.
        host.<ViewGroup>view(main, "find_viewpager_banner").findViewWithTag("新手必读").performClick();
        FindItemDetailActivity banner = host.<FindItemDetailActivity>follow().get();
        assertEquals("http://pages.bidding.example/content/index/31", page(banner));

        host.tapText(main, "晒单故事");
        assertTrue(host.until(() -> host.text(main, "1元拍到了手机") != null));
        host.tapText(main, "1元拍到了手机");
        FindItemDetailActivity article = host.<FindItemDetailActivity>follow().get();
        assertEquals("http://pages.bidding.example/content/index/43", page(article));
        // The spinner over the page goes once the page has loaded (as the web view tells its client).
        ViewGroup parent = host.view(article, "mLinearLayout");
        WebView web = (WebView) ((ViewGroup) parent.getChildAt(parent.getChildCount() - 1)).getChildAt(0);
        // Robolectric loads no page, so the screen's own client is told the page finished by
        // calling it directly.
        shadowOf(web).getWebViewClient().onPageFinished(web, page(article));
        assertFalse(host.view(article, "progress").isShown());

        host.view(article, "main_top_share").performClick();
        // Share starts the share sheet with show_type 1 and the article's share link.
        Intent share = shadowOf(host.app).getNextStartedActivity();
        assertEquals(1, share.getIntExtra("show_type", 0));
        assertEquals("http://pages.bidding.example/share/43", share.getStringExtra("share_link"));
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        // Eleven more articles in category 1; the counts below expect a first page of 10 and 13 in
        // all after load-more.
        for (int i = 0; i < 11; i++) {
            State.Article article = new State.Article();
            article.catid = 1;
            article.title = "攻略" + i;
            host.server.state.articles.add(article);
        }
        assertTrue(host.until(() -> host.text(main, "委托出价怎么用") != null));
        RecyclerView articles = host.view(main, "find_pager_recycleview");
        // A downward pull of 600 refreshes, and the first page holds ten rows.
        host.pull(host.view(main, "find_smartrefshlayout"), 600);
        assertTrue(host.until(() -> articles.getAdapter().getItemCount() == 10));

        // Scrolling to the last row and pulling upward by 600 triggers load-more, which appends
        // the remaining three.
        articles.scrollToPosition(9);
        host.run(100);
        host.pull(host.view(main, "find_smartrefshlayout"), -600);
        assertTrue(host.until(() -> articles.getAdapter().getItemCount() == 13));
    }
}
