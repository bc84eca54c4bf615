package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.cyrebex.selftestplatfrom.activity.GuideActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.SplashActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideWhoseButtonOpensMainThenSplashGoesStraightToMain() {
        Intent next = splashNext();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SpUtils.getBoolean("isGuideShowed", false));

        assertEquals(MainActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void codedPayloadsBringBackTheirTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main_tabs);
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());

        EventBusHelper.postSticky(new CodedPayload(0x555555));
        assertEquals(R.id.rb_hospital, tabs.getCheckedRadioButtonId());
        EventBusHelper.postSticky(new CodedPayload(0x222222));
        assertEquals(R.id.rb_doctor, tabs.getCheckedRadioButtonId());
        EventBusHelper.postSticky(new CodedPayload(0x888888));
        assertEquals(R.id.rb_project, tabs.getCheckedRadioButtonId());
        EventBusHelper.postSticky(new CodedPayload(4));
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
    }
}
