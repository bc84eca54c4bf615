/*
 * Runs the app from its launcher intent under Robolectric and walks up to five screens. Each
 * activity is set up and the main looper runs for two simulated seconds; its visible texts are
 * printed, and the next activity it started becomes the next step. If a screen starts nothing on
 * its own, its btn_start view is clicked once. The walk stops after five screens, at an intent
 * with no component, or when nothing is started; the in-process server's request log is printed
 * after all tests.
 */
package com.cyrebex.selftestplatfrom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the launcher activity that the
 * manifest names, follows the screens the app opens by itself (tapping the first-run guide's start
 * button), and prints each screen it reaches with the texts it shows. The stand-in server
 * (stubs/server) runs in-process meanwhile; its request log is printed at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @BeforeClass
    public static void startStandIn() throws Exception {
        System.out.println("== stand-in server " + StandInServer.startInProcess().url());
    }

    @AfterClass
    public static void printRequestLog() throws Exception {
        List<String> log = StandInServer.startInProcess().log();
        System.out.println("== stand-in request log: " + log.size() + " requests");
        for (String line : log) {
            System.out.println("   " + line);
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Capped at five screens, so two screens that start each other cannot loop forever.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            if (intent.getComponent() == null) {
                System.out.println("== then asks the system for " + intent);
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the paused main looper's clock, running work posted with delays of up to
            // two seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + type.getName() + " " + texts(activity.getWindow().getDecorView()));
            // getNextStartedActivity also removes the intent it returns, so a second call sees
            // only later starts.
            intent = shadowOf(activity).getNextStartedActivity();
            View start = activity.findViewById(R.id.btn_start);
            if (intent == null && start != null) {
                start.performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Buttons and EditTexts are TextViews too; hidden and empty ones are skipped, and children
        // follow their parent in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
