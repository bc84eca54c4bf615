/*
 * Checks the launch flow under Robolectric: a fresh splash opens the guide, the guide's start
 * button opens the main screen and sets the isGuideShowed flag, and a later splash then skips the
 * guide. The steps must run in this order, since the second splash depends on the flag the click
 * set.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyrebex.selftestplatfrom.activity.GuideActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.SplashActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 1.5 s so tasks the splash posted within that delay
        // run; a start scheduled later would not yet be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideWhoseButtonOpensMainThenSplashGoesStraightToMain() {
        Intent next = splashNext();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // The guide is built from the splash's own intent, so it sees any extras the splash put in
        // it.
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtils.getBoolean("isGuideShowed", false));

        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }
}
