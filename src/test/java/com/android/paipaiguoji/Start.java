package com.android.paipaiguoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the app under Robolectric as a phone would (README: "Start the program"): the backend
 * stand-in, the launcher activity, the storage permission allowed, the splash timer, then the
 * screens that follow. It prints each screen it reaches (and the dialog over it) and does the steps
 * given in the system property "start": "click ID" (of the screen or its dialog), "type ID TEXT",
 * "tap TEXT" (a text shown), "swipe ID" (a pager to its next page), "wait MS", "back" and
 * "png FILE". A TEXT with spaces goes in single quotes.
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
            List<String> words = new ArrayList<>();
            Matcher word = Pattern.compile("'([^']*)'|(\\S+)").matcher(System.getProperty("start", ""));
            while (word.find()) {
                words.add(word.group(1) != null ? word.group(1) : word.group(2));
            }
            Iterator<String> steps = words.iterator();
            while (steps.hasNext()) {
                String step = steps.next();
                switch (step) {
                    case "click":
                        view(steps.next()).performClick();
                        break;
                    case "type":
                        EditText field = view(steps.next());
                        field.setText(steps.next());
                        break;
                    case "tap":
                        host.tapText(screen, steps.next());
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

    /**
     * Lets ms pass, follows to each screen the app starts (or back to the one under a screen that closed) and
     * prints the screen reached, and the dialog shown over it.
     */
    private void settle(long ms) {
        host.run(ms);
        while (host.follow() != null) {
            host.run(1500);
        }
        screen = host.top();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        if (dialog() != null) {
            System.out.println("== dialog");
            print(dialog(), "");
        }
    }

    /** The dialog or pop-up shown over the screen, or null. */
    private View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /** The view of the screen whose id is named name, or else the dialog's. */
    private <V extends View> V view(String name) {
        V view = host.view(screen, name);
        return view != null ? view : host.<V>view(dialog(), name);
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
