package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;

/**
 * The my tab, settings, notices, VIP and coupons (issue 12), from MainActivity's my tab, against
 * the stand-in server. Screens of other areas are named by class name only.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private static final String APP = "com.cyrebex.selftestplatfrom.activity.";
    private static StandInServer server;
    private static final Set<String> answered = new HashSet<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @After
    public void restoreAnswers() throws Exception {
        for (String path : answered) {
            server.answer(path, new String(Files.readAllBytes(new File("stubs/server/data/" + path + ".json").toPath()), "UTF-8"));
        }
        answered.clear();
    }

    private static void answer(String path, String json) {
        answered.add(path);
        server.answer(path, json);
    }

    private static void logIn() {
        SpUtils.setToken("tk1001");
        SpUtils.putString("user_id", "tk1001");
    }

    private static void settle(int ms) {
        for (int i = 0; i < ms / 20; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The last request to the path, after waiting for it and its reply. */
    private static String lastRequest(String path) {
        String line = null;
        for (int i = 0; i < 150 && line == null; i++) {
            settle(20);
            List<String> lines = server.log();
            for (String l : lines) {
                if (l.startsWith("POST " + path + " ")) {
                    line = l;
                }
            }
        }
        assertTrue("no request to " + path, line != null);
        settle(300);
        return line;
    }

    private static int count(String path) {
        int n = 0;
        for (String l : server.log()) {
            if (l.startsWith("POST " + path + " ")) {
                n++;
            }
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a, String className) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(200);
        return a;
    }

    private static MainActivity myTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_my);
        settle(100);
        return main;
    }

    private static Intent fromTab(int id, String className) {
        MainActivity main = myTab();
        if (!SpUtils.getToken().isEmpty()) {
            lastRequest("account/init.html");
        }
        click(main, id);
        return next(main, className);
    }

    private static String items(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append('|');
        }
        return sb.toString();
    }

    private static void clickItem(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(position).performClick();
        settle(100);
    }

    // Job 1: the my tab
    @Test
    public void myTabShowsProfileAndMembershipAndOpensItsEntries() {
        logIn();
        MainActivity main = myTab();
        assertTrue(lastRequest("account/init.html").contains("token=tk1001"));
        assertEquals("138****5678", text(main, R.id.tv_user_name));
        assertEquals("注册会员", text(main, R.id.tv_no_vip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_doctor_bottom).getVisibility());

        click(main, R.id.ll_my_coupon);
        next(main, APP + "view.MyCouponActivity");
        click(main, R.id.ll_my_comment);
        next(main, APP + "view.MyCommentActivity");
        click(main, R.id.ll_improving_data);
        Intent setting = next(main, APP + "SettingActivity");
        assertEquals("张晓明", setting.getStringExtra("user_name"));
        click(main, R.id.iv_open_vip);
        next(main, APP + "my_function.NewOpenVipActivity");
    }

    @Test
    public void loggedOutEntriesThatNeedALoginOpenLoginAndAFailedPageLogsOut() {
        MainActivity main = myTab();
        assertEquals("登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.ll_vip_about).getVisibility());
        for (int id : new int[]{R.id.ll_my_eval, R.id.ll_my_coupon, R.id.ll_my_comment, R.id.ll_improving_data, R.id.tv_user_name}) {
            click(main, id);
            next(main, APP + "LoginActivity");
        }
        click(main, R.id.ll_about_us);
        next(main, APP + "AboutUsActivity");

        logIn();
        answer("account/init.html", "{\"status\":\"1\",\"errorMsg\":\"登录已失效\"}");
        main = myTab();
        lastRequest("account/init.html");
        assertEquals("登录", text(main, R.id.tv_user_name));
        assertEquals("", SpUtils.getToken());
    }
}
