package com.android.paipaiguoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.android.paipaiguoji.service.WebSocketService;
import com.android.paipaiguoji.service.WebSocketService1;
import com.android.paipaiguoji.service.WebSocketService2;
import com.android.paipaiguoji.service.WebSocketService3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J1: the splash. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void cachesTheCategoriesStartsTheServicesThenOpensTheGuide() throws Exception {
        WelcomeActivity welcome = host.<WelcomeActivity>start(new Intent(host.app, WelcomeActivity.class)).get();
        host.allowPermissions(welcome);
        host.run(4500);

        assertEquals(GuideActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNotNull(WebSocketService.getInstance());
        assertNotNull(WebSocketService1.getInstance());
        assertNotNull(WebSocketService2.getInstance());
        assertNotNull(WebSocketService3.getInstance());
        File cached = new File(host.app.getCacheDir(), "diskCache/cache_home_sortdata_search.0");
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8).contains("手机数码"));
    }

    @Test
    public void opensTheMainScreenOnceTheGuideWasSeen() {
        host.app.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
        host.allowPermissions(host.<WelcomeActivity>start(new Intent(host.app, WelcomeActivity.class)).get());
        host.run(4500);

        assertEquals(MainActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCacheThatCannotOpenStillOpensTheGuide() throws Exception {
        // A file where the cache's folder goes: the cache cannot open.
        assertTrue(new File(host.app.getCacheDir(), "diskCache").createNewFile());
        host.allowPermissions(host.<WelcomeActivity>start(new Intent(host.app, WelcomeActivity.class)).get());
        host.run(4500);

        assertEquals(GuideActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
    }
}
