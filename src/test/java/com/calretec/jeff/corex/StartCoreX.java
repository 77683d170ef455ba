/*
 * Finds the activity that the manifest marks as the launcher and drives it to the resumed state.
 * It lets queued main-thread work finish, then walks the window's view tree for visible, non-empty
 * TextViews. It sorts them by screen position and prints them under a line naming the app, its
 * Application class and the activity class.
 */
package com.calretec.jeff.corex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts CoreX as the launcher does, in Robolectric, and prints what the main screen shows: each
 * visible text, top to bottom. Its name keeps it out of the default test run; start it with
 * mvn -q test -Dtest=StartCoreX
 */
@RunWith(RobolectricTestRunner.class)
public class StartCoreX {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, so the main screen's class is
        // found at run time rather than written into the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // buildActivity needs an Activity subclass, so the class loaded by name is narrowed here.
        // A launcher component that is not an Activity fails at this line with ClassCastException.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // setup runs create, start and resume. Idling the main looper then runs tasks still queued
        // on the main thread, such as list layout, before any view is read.
        shadowOf(activity.getMainLooper()).idle();

        List<TextView> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // Sorts by top edge, and by left edge when two texts share a top edge. For example, (0,40)
        // comes before (10,50), and (5,50) before (10,50), so output reads top to bottom, left to
        // right.
        texts.sort((a, b) -> {
            int[] pa = new int[2], pb = new int[2];
            a.getLocationOnScreen(pa);
            b.getLocationOnScreen(pb);
            return (pa[1] != pb[1]) ? Integer.compare(pa[1], pb[1]) : Integer.compare(pa[0], pb[0]);
        });
        System.out.println(app.getString(R.string.app_name) + " (" + app.getClass().getSimpleName() + ", " + main.getSimpleName() + ")");
        for (TextView text : texts) {
            System.out.println("  " + text.getText());
        }
    }

    /**
     * Depth-first walk that returns at any view that is not shown, so hidden subtrees are skipped
     * whole. Only TextViews with non-empty text are kept, in tree order until the caller sorts
     * them.
     */
    private static void collectTexts(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
