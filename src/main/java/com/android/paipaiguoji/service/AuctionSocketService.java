package com.android.paipaiguoji.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.paipaiguoji.model.auction.Auction_DetailRecentlyData;
import com.android.paipaiguoji.model.auction.Auction_detail;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * What the four socket services share: a WebSocket to the auction server, open while the service
 * lives and opened again after a drop; the frames the screens hand over, kept while it is not open
 * and sent once it is; each frame of the server handed on, on the main thread, as a broadcast.
 */
abstract class AuctionSocketService extends Service {

    /** The auction server. MyApp's client sends it to the server of the paipaiguoji.server setting. */
    private static final String SERVER = "ws://auction-server.example/";
    /** Milliseconds before a dropped socket is opened again. */
    private static final long RECONNECT_DELAY = 3000;

    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Frames waiting for the socket: the subclass keeps them while the service is restarted. */
    private final List<String> waiting;
    private WebSocket socket;
    private boolean open;
    private boolean destroyed;

    AuctionSocketService(List<String> waiting) {
        this.waiting = waiting;
    }

    /** Sends json through the socket of service, or keeps it until a socket opens. */
    static void send(AuctionSocketService service, List<String> waiting, String json) {
        if (service != null && service.open) {
            service.socket.send(json);
        } else {
            waiting.add(json);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connect();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        open = false;
        handler.removeCallbacksAndMessages(null);
        socket.close(1000, null);
        super.onDestroy();
    }

    private void connect() {
        Request request = new Request.Builder().url(SERVER).build();
        socket = OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket webSocket, Response response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webSocket != socket || destroyed) {
                            return;
                        }
                        open = true;
                        while (!waiting.isEmpty()) {
                            socket.send(waiting.remove(0));
                        }
                        opened();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) {
                            return;
                        }
                        JsonObject frame = gson.fromJson(text, JsonObject.class);
                        received(frame.get("type").getAsString(), frame);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                dropped(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                dropped(webSocket);
            }
        });
    }

    private void dropped(final WebSocket webSocket) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (webSocket != socket || destroyed) {
                    return;
                }
                open = false;
                closed();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connect();
                    }
                }, RECONNECT_DELAY);
            }
        });
    }

    /** The socket has opened. */
    void opened() {
    }

    /** The socket has dropped; it opens again by itself. */
    void closed() {
    }

    /**
     * Hands a frame of the server on to the screens. The answers to join_log and get_auction go out
     * as WebSocketService3's, whichever service asked.
     */
    void received(String type, JsonObject frame) {
        if ("join_log".equals(type)) {
            broadcast(WebSocketService3.ACTION_JOINLOG, "bundle5", "AuctionJoinLog", frame, Auction_DetailRecentlyData.class);
        }
        if ("get_auction".equals(type)) {
            broadcast(WebSocketService3.ACTION_DETAIL, "bundle4", "AuctionGetAuction", frame, Auction_detail.class);
        }
    }

    /** Broadcasts action with the frame read as model, under key in the bundle extra name. */
    void broadcast(String action, String name, String key, JsonObject frame, Class<? extends Serializable> model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, gson.fromJson(frame, model));
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra(name, bundle);
        sendBroadcast(intent);
    }
}
