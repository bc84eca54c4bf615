package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.DoctorDetailActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The doctors tab, Q&A and consultations (issue 9), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void logIn() {
        SpUtils.setToken("tk-9");
        SpUtils.putString("user_id", "u-9");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String part) {
        for (String line : server.log()) if (line.contains(part)) return true;
        return false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void doctorTabListsDoctorsSearchesAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_doctor).performClick();
        await(() -> logged("doctor/doctorList.html"));
        RecyclerView rv = list(main, R.id.recycler_doctor);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("王建国", text(rv.getChildAt(0), R.id.tv_doctor_name));

        ((TextView) main.findViewById(R.id.et_search)).setText("");
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((TextView) main.findViewById(R.id.et_search)).setText("前列腺");
        main.findViewById(R.id.btn_search).performClick();
        await(() -> logged("doctorName=前列腺"));

        rv = list(main, R.id.recycler_doctor);
        rv.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("502", intent.getStringExtra("doctor_id"));
    }
}
