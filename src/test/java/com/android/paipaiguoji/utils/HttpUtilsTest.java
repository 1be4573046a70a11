/*
 * Checks HttpUtils.post end to end against a local JDK HttpServer. The request must reach the
 * server named by MyApp.SERVER, whatever host the URL names, and carry the header and form
 * parameters. The reply must be parsed into a SignInRCData and handed to the callback on the main
 * thread. The handler records the method, path, UID header and body in one string, so a single
 * assertion covers them.
 */
package com.android.paipaiguoji.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.model.member.SignInRCData;
import com.android.paipaiguoji.model.member.SignInRCDataCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(MyApp.SERVER);
        // Clearing the property keeps later tests off this server; stop(0) closes it without
        // waiting.
        server.stop(0);
    }

    @Test
    public void postReachesTheSetServerAndItsReplyTheCallbackOnTheMainThread() throws Exception {
        final AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back below for MyApp.SERVER.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/sign/index", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the body, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("UID") + " " + body.toString("UTF-8"));
            byte[] reply = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"total_left\":\"12\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            // Closing the body stream ends the exchange; the length sent above must match the
            // bytes written.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(MyApp.SERVER, "http://127.0.0.1:" + server.getAddress().getPort());

        Map<String, String> headers = new HashMap<>();
        headers.put("UID", "7");
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");
        final AtomicReference<SignInRCData> result = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        // The https host here is not contacted: the assertion below shows the request reaching the
        // local server with only the path kept.
        HttpUtils.post("https://api.shop.example/api/sign/index", headers, params, new SignInRCDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(SignInRCData response, int id) {
                thread.set(Thread.currentThread());
                result.set(response);
            }
        });
        // The callback runs on the main looper, so each turn idles it; the wait is at most 250 ×
        // 20 ms.
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The parameters arrive form-encoded as "page=2", and the UID header arrives as "7".
        assertEquals("POST /api/sign/index 7 page=2", seen.get());
        assertEquals("12", result.get().getData().getTotal_left());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
    }
}
