/*
 * Drives SplashActivity on Robolectric's paused main looper: start builds it through setup,
 * content picks the layout it set, and idle advances the clock so delayed steps run. The tests
 * check the layout (a white frame with two centred splash images), the order of the splashes and
 * the hand-on to PythonSDLActivity, and how the image is scaled to the screen.
 */
package com.android.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renpy.android.PythonSDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void showsSplash1ThenSplash2() {
        SplashActivity activity = start();
        FrameLayout root = content(activity);
        assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(2, root.getChildCount());
        ImageView first = splash(activity, 0, "splash_1");
        ImageView second = splash(activity, 1, "splash_2");
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.INVISIBLE, second.getVisibility());

        // By six seconds the first splash must be gone and the second shown, so the switch is due
        // within that time.
        idle(6);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
    }

    @Test
    public void handsOnToTheGameAfterBothSplashes() {
        SplashActivity activity = start();
        // Twelve seconds covers both splashes, after which the game activity must have been
        // started.
        idle(12);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, PythonSDLActivity.class), started.getComponent());
        // The splash must also finish, so it does not stay behind the game.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void letterboxesBoundByTheNarrowerSide() {
        // Both expected sizes keep the same aspect of about 1.58:1. On the default screen the
        // width bounds it: 320 wide gives 202 tall. On w800dp-h400dp the height bounds it: 400
        // tall gives 632 wide.
        assertSplashSize(320, 202);
        // New qualifiers apply only to activities created afterwards, which is why
        // assertSplashSize starts a fresh activity each time.
        RuntimeEnvironment.setQualifiers("w800dp-h400dp");
        assertSplashSize(632, 400);
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static FrameLayout content(Activity activity) {
        return (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ImageView splash(Activity activity, int index, String name) {
        ImageView view = (ImageView) content(activity).getChildAt(index);
        int resId = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
        // getCreatedFromResId shows which drawable resource the view's image was loaded from.
        assertEquals(resId, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        return view;
    }

    private static void assertSplashSize(int width, int height) {
        View splash = content(start()).getChildAt(0);
        // Comparing as one string makes a failure report both sides at once.
        assertEquals(width + "x" + height, splash.getWidth() + "x" + splash.getHeight());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
