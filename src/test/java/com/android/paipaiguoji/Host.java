package com.android.paipaiguoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.paipaiguoji.activity.mine.LoginActivity;
import com.android.paipaiguoji.app.MyApp;
import com.android.paipaiguoji.server.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Plays Android's part for the app under Robolectric, which only records what the app asks to
 * start: runs the backend stand-in and points the app at it, creates the services and activities
 * that the app starts (and destroys the services it stops), takes the screens through their
 * lifecycle as they cover each other and finish, and lets the main looper run while answers come in.
 */
public class Host {
    public final Backend server;
    public final Application app;
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** The screens not yet destroyed, in the order of their start: the last one is on top. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** The intent of each screen started for a result (startActivityForResult). */
    private final Map<Activity, Intent> requests = new HashMap<>();
    /** The bitmap that each screen is drawn into. */
    private final Map<Activity, Bitmap> frames = new HashMap<>();
    /** When the main looper's clock last caught up with real time. */
    private long stepped = System.currentTimeMillis();

    public Host() throws IOException {
        server = Backend.launch(0);
        System.setProperty(MyApp.SERVER, server.address());
        app = RuntimeEnvironment.getApplication();
        // Robolectric jumps the clock ahead to the next frame whenever a view changes, which slows the app's
        // countdowns: frames here come each millisecond.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
    }

    /** Lets ms of real time pass, running the main looper and starting what the app asks for. */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs until done holds, for 10 s at most; false when it never did. */
    public boolean until(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    return false;
                }
                step();
            }
            return true;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The app's clock goes with real time: by the sleep and by the work of the last step.
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - stepped));
        stepped = now;
        serve();
        finish();
        draw();
    }

    /** Draws each screen as the display does a frame, which moves scrolls and animations on. */
    private void draw() {
        for (ActivityController<? extends Activity> controller : activities) {
            View screen = controller.get().getWindow().getDecorView();
            if (!controller.get().isFinishing() && screen.getWidth() > 0) {
                Bitmap frame = frames.get(controller.get());
                if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight()) {
                    frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                    frames.put(controller.get(), frame);
                }
                screen.draw(new Canvas(frame));
            }
        }
    }

    /** The screen on top, or null when none is open. */
    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    /**
     * Closes the screens that finished, as Android does: the one on top pauses, the one under it comes back
     * (restarted, handed the result if it asked for one, resumed), and the finished one stops and goes.
     */
    private void finish() {
        for (int i = activities.size() - 2; i >= 0; i--) {
            if (activities.get(i).get().isFinishing()) {
                close(activities.remove(i));
            }
        }
        while (!activities.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> finished = activities.remove(activities.size() - 1);
            finished.pause();
            Intent request = requests.get(finished.get());
            if (!activities.isEmpty()) {
                ActivityController<? extends Activity> under = activities.get(activities.size() - 1);
                under.restart();
                if (request != null) {
                    shadowOf(under.get()).receiveResult(request, shadowOf(finished.get()).getResultCode(),
                            shadowOf(finished.get()).getResultIntent());
                }
                under.resume();
            }
            close(finished);
        }
    }

    private void close(ActivityController<? extends Activity> screen) {
        requests.remove(screen.get());
        frames.remove(screen.get());
        screen.close();
    }

    /** Creates each service the app started and destroys each it stopped, as Android does. */
    @SuppressWarnings("unchecked")
    public void serve() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, services.size());
        }
    }

    /**
     * Starts the activity that intent names, as Android would: the screen on top pauses, the new one comes on
     * top, and the one under it stops.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> under = activities.isEmpty() ? null : activities.get(activities.size() - 1);
            boolean forResult = false;
            if (under != null) {
                for (ShadowActivity.IntentForResult asked; (asked = shadowOf(under.get()).getNextStartedActivityForResult()) != null; ) {
                    forResult |= asked.intent == intent && asked.requestCode >= 0;
                }
                under.pause();
            }
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
            if (forResult) {
                requests.put(controller.get(), intent);
            }
            if (under != null) {
                under.stop();
            }
            serve();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the activity of the app that was asked for last, or returns null when none was. Others,
     * such as the system's permission dialog, are passed over.
     */
    public <T extends Activity> ActivityController<T> follow() {
        Intent intent = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent == null && next.getComponent() != null) {
                intent = next;
            }
        }
        return intent == null ? null : this.<T>start(intent);
    }

    /** Logs in through the app's log-in screen, as a user who types account and password. */
    public void logIn(String account, String password) {
        logIn(this.<LoginActivity>start(new Intent(app, LoginActivity.class)).get(), account, password);
    }

    /** Logs in through login, the log-in screen that the app opened, as logIn(account, password) does. */
    public void logIn(final LoginActivity login, String account, String password) {
        ((EditText) view(login, "ll_login_phone")).setText(account);
        ((EditText) view(login, "ll_login_pd")).setText(password);
        view(login, "login").performClick();
        if (!until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        })) {
            throw new AssertionError("not logged in as " + account);
        }
    }

    /**
     * Pushes the clocks of the app and of the auction server ahead by seconds, and lets what falls due
     * happen: the app's countdowns first, then the server's, whose pushes reach the app after, as over a
     * network. The app's countdowns start when a push reaches it, after the server's: its clock goes a
     * second further, so that they end before the server's periods do.
     */
    public void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
        stepped = System.currentTimeMillis();
        server.advance(seconds);
        serve();
    }

    /**
     * Drags a finger over view from its middle by dy pixels (down when positive), as a pull to refresh or to
     * load more. Then ends the animations that this started as Android's drawing does, which tells each view
     * (onAnimationEnd); Robolectric's doesn't.
     */
    public void pull(View view, int dy) {
        // Drawn first, as a phone draws each frame: scroll animations run their course when drawn.
        View screen = view.getRootView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        endAnimations(view);
    }

    /**
     * Bids on the auction id as the member of account would from a phone of its own: logs in and sends the
     * bid over a socket of its own. Returns the server's answer.
     */
    public JsonObject bidAs(String account, String password, int id) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String login = client.newCall(new Request.Builder().url(server.address() + "/api/login/act_login")
                .post(new FormBody.Builder().add("username", account).add("password", password).build())
                .build()).execute().body().string();
        JsonObject member = new Gson().fromJson(login, JsonObject.class).getAsJsonObject("data");
        JsonObject bid = new JsonObject();
        bid.addProperty("type", "join_auction");
        bid.addProperty("id", id);
        bid.addProperty("mid", member.get("UID").getAsInt());
        bid.addProperty("token", member.get("TOKEN").getAsString());
        final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        WebSocket socket = client.newWebSocket(new Request.Builder().url(server.address().replace("http", "ws")).build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        answers.add(text);
                    }
                });
        socket.send(bid.toString());
        try {
            for (String text; (text = answers.poll(10, TimeUnit.SECONDS)) != null; ) {
                JsonObject answer = new Gson().fromJson(text, JsonObject.class);
                if ("join_auction".equals(answer.get("type").getAsString()) && answer.get("mid").getAsInt() == bid.get("mid").getAsInt()) {
                    return answer;
                }
            }
            throw new AssertionError("no answer to the bid");
        } finally {
            socket.close(1000, null);
        }
    }

    /** Answers activity's last permission request as a user who allows it. */
    public void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
    }

    /** The view of activity whose id is named name. */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(Activity activity, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return (V) activity.findViewById(id);
    }

    /** The view under root whose id is named name (a fragment's, where several have that id). */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(View root, String name) {
        return (V) root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    /** The texts of the shown TextViews under root, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    private void endAnimations(View view) {
        if (view.getAnimation() != null) {
            run(view.getAnimation().getDuration());
            try {
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(view);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Taps the view of activity whose id is named name, and lets what the tap posted run (ButterKnife
     * takes no second tap before that).
     */
    public void tap(Activity activity, String name) {
        tap(view(activity, name));
    }

    /** Taps view (a row, a view of a dialog), as tap(activity, name) does. */
    public void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of activity on the screen whose text holds text, or null. */
    @SuppressWarnings("unchecked")
    public <V extends View> V text(Activity activity, String text) {
        return (V) withText(activity.getWindow().getDecorView(), text);
    }

    private static View withText(View view, String text) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text of activity on the screen as a user does: its view, or the row or list item around it that takes the tap. */
    public void tapText(Activity activity, String text) {
        View view = text(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Destroys the activities and the services, stops the server and takes the setting away: no
     * timer of an activity left in front (such as BaseActivity's notices) runs on into later tests.
     */
    public void close() {
        // What a click left to run (ButterKnife takes clicks again only once its posted runnable ran), and the
        // answers still on their way: none reaches a screen after it closed. Open sockets don't count.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Call call : OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
                    if (call.request().header("Upgrade") == null) {
                        return false;
                    }
                }
                return shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
        for (ActivityController<? extends Activity> activity : activities) {
            activity.close();
        }
        activities.clear();
        requests.clear();
        frames.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        server.stop();
        System.clearProperty(MyApp.SERVER);
    }
}
