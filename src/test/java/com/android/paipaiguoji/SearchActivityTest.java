/*
 * Exercises SearchActivity against Host's backend. A blank query only shows a toast, and a query
 * lists the matching goods. Queries are kept as history, listed newest first when the screen opens
 * again. Tapping a history entry searches again. Clearing empties the search_history preference,
 * and a query with no match shows the empty view. Each opening is a new activity, with the
 * previous one finished, so the history shown must come from storage.
 */
package com.android.paipaiguoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J60: search: the history, a search and its results, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private SearchActivity open() {
        return host.<SearchActivity>start(new Intent(host.app, SearchActivity.class)).get();
    }

    /** Types word and presses the keyboard's search key. */
    private void search(SearchActivity search, String word) {
        EditText box = host.view(search, "et_search");
        box.setText(word);
        // Calls the box's editor-action listener as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesAreListedKeptAsHistoryAndTheHistoryCleared() {
        final SearchActivity first = open();
        assertNotNull(host.text(first, "暂无搜索历史"));
        // A query of a single space must count as empty and show the prompt toast.
        search(first, " ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(first, "蓝牙");
        // until steps the looper for up to 10 s while the backend answers; host.text finds only
        // views that are shown and on screen.
        assertTrue(host.until(() -> host.text(first, "蓝牙音箱") != null));
        // The first query's results must leave out the item that the second query finds.
        assertNull(host.text(first, "无线鼠标"));
        // Finishing is enough: on its next step Host closes the finished screen and resumes the
        // one under it.
        first.finish();

        final SearchActivity second = open();
        search(second, "鼠标");
        assertTrue(host.until(() -> host.text(second, "无线鼠标") != null));
        second.finish();

        final SearchActivity third = open();
        assertNotNull(host.text(third, "搜索历史"));
        // A smaller top is higher on the screen, so the later query must be listed above the
        // earlier one.
        assertTrue(host.text(third, "鼠标").getTop() < host.text(third, "蓝牙").getTop());
        // tapText climbs from the text to the clickable row or list item around it, so this taps
        // the history entry itself.
        host.tapText(third, "蓝牙");
        assertTrue(host.until(() -> host.text(third, "蓝牙音箱") != null));
        third.finish();

        final SearchActivity fourth = open();
        // performClick alone doesn't run what the click posted; the 100 ms run that follows does.
        host.view(fourth, "tv_clear").performClick();
        host.run(100);
        assertNotNull(host.text(fourth, "暂无搜索历史"));
        assertNull(host.text(fourth, "鼠标"));
        assertEquals("", host.app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("history", ""));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyView() {
        final SearchActivity search = open();
        search(search, "手表");
        assertTrue(host.until(() -> host.text(search, "没有找到相关商品") != null));
    }
}
