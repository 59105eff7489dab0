/*
 * Each pass first checks whether the activity has started another one and stops there; only
 * otherwise does it print the visible splash views and then advance the main looper. Printing
 * after the check means the second at which the hand-on appears is the first pass that sees it.
 */
package com.android.boot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the phone's part. It launches the app as the launcher would, then lets the clock
 * run a second at a time, printing the splash on screen and, once the splash is done, the activity
 * it started. Run by {@code mvn -q test -Dtest=Launch}; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Every child of this first content view is later cast to ImageView, so a child of any
        // other type throws ClassCastException.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // At most 60 passes; if nothing is started by then, the method returns without printing
        // any hand-on line.
        for (int second = 0; second < 60; second++) {
            // getNextStartedActivity takes the intent off the shadow's queue, so each started
            // activity is seen once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println(second + "s: " + started.getComponent().getClassName());
                return;
            }
            for (int i = 0; i < root.getChildCount(); i++) {
                ImageView splash = (ImageView) root.getChildAt(i);
                if (splash.getVisibility() == View.VISIBLE) {
                    int resId = shadowOf(splash.getDrawable()).getCreatedFromResId();
                    System.out.println(second + "s: " + app.getResources().getResourceEntryName(resId)
                            + " " + splash.getWidth() + "x" + splash.getHeight());
                }
            }
            // idleFor moves the fake clock forward and runs every posted task that falls due
            // within that second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
