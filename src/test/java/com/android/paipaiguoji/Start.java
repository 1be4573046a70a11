package com.android.paipaiguoji;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Starts the app under Robolectric as a phone would (README: "Start the program"): the backend
 * stand-in, the launcher activity, the storage permission allowed, the splash timer, then the
 * screens that follow. It prints each screen it reaches and does the steps given in the system
 * property "start": "click ID", "swipe ID" (a pager to its next page), "wait MS", "back" and
 * "png FILE".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Host host;
    private Activity screen;

    @Test
    public void start() throws IOException {
        host = new Host();
        try {
            Intent launch = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
            screen = host.start(launch).get();
            host.allowPermissions(screen);
            settle(5000);
            Iterator<String> steps = Arrays.asList(System.getProperty("start", "").trim().split("\\s+")).iterator();
            while (steps.hasNext()) {
                String step = steps.next();
                switch (step) {
                    case "":
                        continue;
                    case "click":
                        host.view(screen, steps.next()).performClick();
                        break;
                    case "swipe":
                        ViewPager pager = host.view(screen, steps.next());
                        pager.setCurrentItem(pager.getCurrentItem() + 1);
                        break;
                    case "wait":
                        host.run(Long.parseLong(steps.next()));
                        break;
                    case "back":
                        screen.onBackPressed();
                        break;
                    case "png":
                        png(steps.next());
                        continue;
                    default:
                        throw new IllegalArgumentException("No step " + step);
                }
                settle(1500);
            }
        } finally {
            host.close();
        }
    }

    /** Lets ms pass, follows to each screen the app starts and prints the screen reached. */
    private void settle(long ms) {
        host.run(ms);
        for (ActivityController<Activity> next; (next = host.follow()) != null; host.run(1500)) {
            screen = next.get();
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private void png(String file) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + file);
    }
}
