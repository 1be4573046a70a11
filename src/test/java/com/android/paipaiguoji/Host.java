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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Plays Android's part for the app under Robolectric, which only records what the app asks to
 * start: runs the backend stand-in and points the app at it, creates the services and activities
 * that the app starts (and destroys the services it stops), and lets the main looper run while
 * answers come in.
 */
public class Host {
    public final Backend server;
    public final Application app;
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    public Host() throws IOException {
        server = Backend.launch(0);
        System.setProperty(MyApp.SERVER, server.address());
        app = RuntimeEnvironment.getApplication();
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
        // The app's clock goes with real time, as the sleep did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        serve();
        draw();
    }

    /** Draws each screen as the display does a frame, which moves scrolls and animations on. */
    private void draw() {
        for (ActivityController<? extends Activity> controller : activities) {
            View screen = controller.get().getWindow().getDecorView();
            if (!controller.get().isDestroyed() && screen.getWidth() > 0) {
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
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

    /** Starts the activity that intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            activities.add(controller);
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
        final LoginActivity login = this.<LoginActivity>start(new Intent(app, LoginActivity.class)).get();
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

    /** Hands the result that the finished activity called set on to caller, which started it for one. */
    public void result(Activity caller, Activity called) {
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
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

    /**
     * Pulls view down from its top as a finger would, as to refresh a list. Then ends the animations that
     * this started as Android's drawing does, which tells each view (onAnimationEnd); Robolectric's doesn't.
     */
    public void pull(View view) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 1, 0));
        for (int y = 1; y <= 1200; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        endAnimations(view);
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
        // What a click left to run: ButterKnife takes clicks again only once its posted runnable ran.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> activity : activities) {
            activity.close();
        }
        activities.clear();
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
        server.stop();
        System.clearProperty(MyApp.SERVER);
    }
}
