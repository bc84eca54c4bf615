package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The projects tab and project pages (issue 10) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    /** Lets the stand-in answer and the main looper deliver, until the path has been asked n times. */
    private static void await(String path, int times) throws InterruptedException {
        for (int i = 0; i < 200 && count(path) < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(String path) {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("POST " + path + " ") ? 1 : 0;
        }
        return n;
    }

    private static String last(String path) {
        String found = null;
        for (String line : server.log()) {
            found = line.startsWith("POST " + path + " ") ? line : found;
        }
        return found;
    }

    /** Screens named by class name, so this test compiles while a screen still waits in pending.txt. */
    @SuppressWarnings("unchecked")
    private static Activity start(String screen, Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.cyrebex.selftestplatfrom.activity." + screen);
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void assertOpened(String screen, Intent intent) {
        assertEquals("com.cyrebex.selftestplatfrom.activity." + screen, intent.getComponent().getClassName());
    }

    /** Lays the list out and taps the row at the position. */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void projectTabListsProjectsInTwoColumnsAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = count("project/projectList.html");
        main.findViewById(R.id.rb_project).performClick();
        await("project/projectList.html", before + 1);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_project);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 0);
        Intent open = next(main);
        assertOpened("NewProjectDetailActivity", open);
        assertEquals("101", open.getStringExtra("project_id"));
    }

    @Test
    public void projectPageShowsDetailBooksADateAndGoesHome() throws Exception {
        SpUtils.setToken("tk-5001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_project).performClick();
        Activity page = start("NewProjectDetailActivity", new Intent().putExtra("project_id", "101"));
        await("project/projectDetail.html", 1);
        assertEquals("膝关节镜微创治疗", text(page, R.id.tv_project_name));
        assertEquals("成都市第三人民医院", text(page, R.id.tv_hospital_name));
        assertEquals("白天", text(page, R.id.tv_price1_name));

        page.findViewById(R.id.tv_pay_now).performClick();
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        calendar.findViewById(R.id.ll_morning).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("project/projectBuy.html.html", 1);
        assertTrue(last("project/projectBuy.html.html").contains("08:30"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertOpened("MyReservationActivity", next(page));

        page.findViewById(R.id.btn_open_vip).performClick();
        assertOpened("my_function.NewOpenVipActivity", next(page));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }
}
