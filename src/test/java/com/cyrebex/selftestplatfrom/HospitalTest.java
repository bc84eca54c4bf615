package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.activity.*;
import com.cyrebex.selftestplatfrom.activity.project_classify.ExperienceCenterActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.fragment.HospitalFragment;
import com.cyrebex.selftestplatfrom.fragment.HospitalNewsFragment;
import com.cyrebex.selftestplatfrom.fragment.MoreHosNewsFragment;
import com.zyyoona7.popup.EasyPopup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import server.StandInServer;

/**
 * The hospitals tab and the hospital pages (issue 8) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        idle();
    }

    /** Waits until a request to the path whose line contains all parts is logged and answered. */
    private static void sent(final String path, final String... parts) throws Exception {
        until(() -> last(path, parts) != null);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(path + " " + String.join(",", parts) + " in " + server.log(), last(path, parts) != null);
    }

    private static String last(String path, String... parts) {
        String found = null;
        for (String line : server.log()) {
            boolean all = line.contains(" " + path + " ");
            for (String part : parts) {
                all &= line.contains(part);
            }
            found = all ? line : found;
        }
        return found;
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Lays the list out tall enough to hold all its rows. */
    private static RecyclerView fit(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return (RecyclerView) list;
    }

    private static void clickRow(RecyclerView list, int position) {
        fit(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent opened(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent click(View view, Class<?> screen) {
        idle();
        view.performClick();
        return opened(screen);
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Object popup, int id) throws Exception {
        Field field = popup.getClass().getDeclaredField(id == R.id.recycler_city ? "cityPopup" : "sortPopup");
        field.setAccessible(true);
        return (RecyclerView) ((EasyPopup) field.get(popup)).findViewById(id);
    }

    /** A swipe up on the refresh layout: the load-more gesture. */
    private static void pullUp(View refresh) {
        fit(((ViewGroup) refresh).getChildAt(0));
        long t = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 900, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 100, 0));
    }

    private static void answering(String path, String json, Callable<Void> run) throws Exception {
        server.answer(path, json);
        try {
            run.call();
        } finally {
            server.answer(path, new String(Files.readAllBytes(
                    Paths.get("stubs/server/data/" + path + ".json")), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void hospitalTabListsSearchesFiltersByProvinceSortsAndOpensAHospital() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(R.id.rb_hospital);
        idle();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_hospital);
        until(() -> rows(list) == 2);
        assertEquals(2, rows(list));
        HospitalFragment tab = (HospitalFragment) main.getSupportFragmentManager().getFragments().get(0);

        ((EditText) main.findViewById(R.id.et_search)).setText("协和");
        main.findViewById(R.id.btn_search).performClick();
        sent("hospital/hospitalList.html", "searchName=协和", "pagesize=0");

        main.findViewById(R.id.ll_select_city).performClick();
        final RecyclerView provinces = list(tab, R.id.recycler_city);
        until(() -> rows(provinces) == 3);
        clickRow(provinces, 2);
        assertEquals("广东省", ((TextView) main.findViewById(R.id.tv_city_name)).getText().toString());
        sent("hospital/hospitalList.html", "province=广东省");

        idle();
        main.findViewById(R.id.ll_sort).performClick();
        clickRow(list(tab, R.id.recycler_sort), 1);
        assertEquals("离我最近", ((TextView) main.findViewById(R.id.tv_sort_name)).getText().toString());
        sent("hospital/hospitalList.html", "province=广东省", "sorttype=2");

        clickRow(list, 0);
        Intent hospital = opened(HospitalDetailActivity.class);
        assertEquals("101", hospital.getStringExtra("hospital_id"));
        assertEquals("北京协和医院", hospital.getStringExtra("hospital_name"));
    }

    @Test
    public void hospitalListLoadsMoreUntilAnEmptyPageEndsItAndRefusesAnEmptySearch() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(R.id.rb_hospital);
        idle();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler_hospital);
        until(() -> rows(list) == 2);
        int before = server.log().size();
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());

        pullUp(main.findViewById(R.id.refresh_layout));
        sent("hospital/hospitalList.html", "pagesize=1");
        assertEquals(2, rows(list));
        int afterEnd = server.log().size();
        pullUp(main.findViewById(R.id.refresh_layout));
        Thread.sleep(200);
        idle();
        assertEquals(before + 1, afterEnd);
        assertEquals(afterEnd, server.log().size());
    }

    @Test
    public void hospitalPageShowsTheDetailAndOpensEachOfItsParts() throws Exception {
        HospitalDetailActivity page = start(HospitalDetailActivity.class, "hospital_id", "101", "hospital_name", "北京协和医院");
        until(() -> "北京协和医院".equals(((TextView) page.findViewById(R.id.tv_hospital_name)).getText().toString()));
        assertEquals("010-69156114", ((TextView) page.findViewById(R.id.tv_contact_number)).getText().toString());
        assertEquals("08:00 - 17:00（无假日）", ((TextView) page.findViewById(R.id.tv_outpatient_time)).getText().toString());
        assertEquals("4.8", ((TextView) page.findViewById(R.id.tv_satisfied_rate)).getText().toString());

        assertEquals("301", click(row(page, R.id.recycler_hospital_expert), DoctorDetailActivity.class).getStringExtra("doctor_id"));
        assertEquals("401", click(row(page, R.id.recycler_hospital_project), NewProjectDetailActivity.class).getStringExtra("project_id"));
        assertEquals("31", click(row(page, R.id.recycler_medical_equipment), NewDeviceDetailActivity.class).getStringExtra("device_id"));
        assertTrue(click(row(page, R.id.recycler_hospital_honer), SinglePhotoViewActivity.class).getStringExtra("img_url").endsWith("/honor/1.png"));
        assertTrue(click(row(page, R.id.recycler_academic_column), VideoPlayActivity.class).getStringExtra("mp4_url").endsWith("/academic/1.mp4"));
        clickRow((RecyclerView) page.findViewById(R.id.recycler_academic_column), 1);
        assertTrue(opened(SinglePhotoViewActivity.class).getStringExtra("img_url").endsWith("/academic/2.png"));

        for (int[] header : new int[][]{{R.id.header_hospital_expert, 0}, {R.id.header_hospital_news, 1},
                {R.id.header_hospital_project, 2}, {R.id.header_medical_equipment, 3}}) {
            Class<?> screen = new Class<?>[]{DoctorListActivity.class, HospitalNewsListActivity.class,
                    ProjectsListActivity.class, HospitalDeviceListActivity.class}[header[1]];
            assertEquals("101", click(page.findViewById(header[0]), screen).getStringExtra("hospital_id"));
        }
        Intent map = click(page.findViewById(R.id.ll_address), CityMapActivity.class);
        assertEquals("北京市东城区帅府园1号", map.getStringExtra("hospital_address"));
        assertEquals(1, click(page.findViewById(R.id.tv_introduction_detail), RichTextWebActivity.class).getIntExtra("in_type", 0));
        idle();
        page.findViewById(R.id.ll_phone_num).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-69156114", dial.getDataString());

        page.findViewById(R.id.iv_top_btn).setVisibility(View.VISIBLE);
        idle();
        page.findViewById(R.id.iv_top_btn).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.iv_top_btn).getVisibility());

        Intent about = click(page.findViewById(R.id.tv_about_hospital), AboutHospitalActivity.class);
        AboutHospitalActivity aboutPage = Robolectric.buildActivity(AboutHospitalActivity.class, about).setup().get();
        final RecyclerView entries = (RecyclerView) aboutPage.findViewById(R.id.recycler_about_hos);
        until(() -> rows(entries) == 2);
        sent("hospital/aboutHos.html", "hospitalId=101");
        clickRow(entries, 1);
        Intent entry = opened(RichTextWebActivity.class);
        assertEquals(RichTextWebActivity.ABOUT_HOSPITAL_TYPE, entry.getIntExtra("in_type", 0));
        assertEquals("就诊指南", entry.getStringExtra("abouthos_property"));
        assertEquals("<p>门诊时间：08:00-17:00。</p>", entry.getStringExtra("abouthos_content"));
    }

    private static View row(Activity page, int listId) {
        return fit(page.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void hospitalProjectsSearchFilterBySortAndCityAndOpenAProject() throws Exception {
        ProjectsListActivity page = start(ProjectsListActivity.class, "hospital_id", "101");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_project);
        until(() -> rows(list) == 2);
        ((EditText) page.findViewById(R.id.et_search)).setText("体检");
        page.findViewById(R.id.btn_search).performClick();
        sent("hospital/hosproList.html", "projectname=体检", "hospitalId=101");

        idle();
        page.findViewById(R.id.ll_select_city).performClick();
        final RecyclerView cities = list(page, R.id.recycler_city);
        until(() -> rows(cities) == 2);
        clickRow(cities, 0);
        sent("hospital/hosproList.html", "province=北京市");
        idle();
        page.findViewById(R.id.ll_sort).performClick();
        clickRow(list(page, R.id.recycler_sort), 1);
        sent("hospital/hosproList.html", "province=北京市", "sort");
        assertEquals("评分最高", ((TextView) page.findViewById(R.id.tv_sort_name)).getText().toString());

        idle();
        page.findViewById(R.id.ll_filter).performClick();
        sent("search/searchParams.html");
        Field field = ProjectsListActivity.class.getDeclaredField("filterPopup");
        field.setAccessible(true);
        EasyPopup filter = (EasyPopup) field.get(page);
        ((EditText) filter.findViewById(R.id.et_low_price)).setText("100");
        filter.findViewById(R.id.btn_confirm).performClick();
        sent("hospital/hosproList.html", "pricebegin=100");

        clickRow(list, 1);
        assertEquals("402", opened(NewProjectDetailActivity.class).getStringExtra("project_id"));
    }

    @Test
    public void deviceListSearchesAndOpensADevicePage() throws Exception {
        HospitalDeviceListActivity page = start(HospitalDeviceListActivity.class, "hospital_id", "101");
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_medical_equipment);
        until(() -> rows(list) == 2);
        ((EditText) page.findViewById(R.id.et_search)).setText("超声");
        page.findViewById(R.id.btn_search).performClick();
        sent("device/deviceList.html", "hospitalId=101", "searchparam=超声");
        clickRow(list, 0);
        Intent device = opened(NewDeviceDetailActivity.class);
        assertEquals("彩色多普勒超声诊断仪", device.getStringExtra("device_name"));

        NewDeviceDetailActivity detail = Robolectric.buildActivity(NewDeviceDetailActivity.class, device).setup().get();
        until(() -> ((TextView) detail.findViewById(R.id.tv_equipment_name)).length() > 0);
        assertEquals("彩色多普勒超声诊断仪", ((TextView) detail.findViewById(R.id.tv_equipment_name)).getText().toString());
        assertEquals("生产厂家：联影医疗", ((TextView) detail.findViewById(R.id.tv_equipment_loc)).getText().toString());
    }

    @Test
    public void hospitalNewsHasTwoTabsSearchesWithCodeNineAndOpensAnArticle() throws Exception {
        HospitalNewsListActivity page = start(HospitalNewsListActivity.class, "hospital_id", "101");
        sent("hospital/hosNewsList.html", "hospitalId=101", "newsType=1");
        sent("hospital/hosNewsList.html", "hospitalId=101", "newsType=2");
        ((EditText) page.findViewById(R.id.et_search)).setText("义诊");
        page.findViewById(R.id.btn_search).performClick();
        sent("hospital/hosNewsList.html", "newsType=1", "searchName=义诊");

        Fragment media = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(media instanceof MoreHosNewsFragment);
        RecyclerView list = (RecyclerView) media.getView().findViewById(R.id.recycler_hospital_news);
        assertEquals(2, rows(list));
        clickRow(list, 0);
        Intent article = opened(RichTextWebActivity.class);
        assertEquals("501", article.getStringExtra("hosNews_id"));
        assertEquals(2, article.getIntExtra("in_type", 0));

        // The news tabs inside the hospital page open their article the same way.
        HospitalDetailActivity hospital = start(HospitalDetailActivity.class, "hospital_id", "101");
        until(() -> news(hospital) != null);
        clickRow((RecyclerView) news(hospital).getView().findViewById(R.id.recycler_hospital_news), 1);
        assertEquals("502", opened(RichTextWebActivity.class).getStringExtra("hosNews_id"));
    }

    private static HospitalNewsFragment news(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HospitalNewsFragment && fragment.getView() != null) {
                return (HospitalNewsFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void newsErrorStatusShowsItsErrorMsg() throws Exception {
        answering("hospital/hosNewsList.html", "{\"status\":\"1\",\"errorMsg\":\"医院不存在\"}", () -> {
            start(HospitalNewsListActivity.class, "hospital_id", "999");
            sent("hospital/hosNewsList.html", "hospitalId=999");
            assertEquals("医院不存在", ShadowToast.getTextOfLatestToast());
            return null;
        });
    }

    @Test
    public void settleInRefusesMissingFieldsThenSubmitsTheApplication() throws Exception {
        HospitalSettledActivity page = start(HospitalSettledActivity.class);
        page.findViewById(R.id.tv_apply_for_settled).performClick();
        assertEquals("请填写完所有信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("hospitalIn/doHospitalIn.html"));

        ((EditText) page.findViewById(R.id.et_name)).setText("王主任");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13800138000");
        idle();
        page.findViewById(R.id.ll_select_city).performClick();
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("北京市北京市", ((TextView) page.findViewById(R.id.tv_select_city)).getText().toString());
        idle();
        page.findViewById(R.id.tv_apply_for_settled).performClick();
        sent("hospitalIn/doHospitalIn.html", "shosscale=三级甲等", "slinkman=王主任", "slinkmantel=13800138000", "scity=北京市北京市");
        until(page::isFinishing);
        assertEquals("提交成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void medicalDevicePageShowsInfoVideosPhotosAndItsThreeTabs() throws Exception {
        MedicalDeviceDetailActivity page = start(MedicalDeviceDetailActivity.class, "device_id", "31");
        final RecyclerView videos = (RecyclerView) page.findViewById(R.id.recycler_device_video);
        until(() -> rows(videos) == 2);
        assertEquals("彩色多普勒超声诊断仪", ((TextView) page.findViewById(R.id.tv_medical_equipment)).getText().toString());
        assertEquals("uSONIQUE 8", ((TextView) page.findViewById(R.id.tv_equipment_model)).getText().toString());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.points)).getChildCount());
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.vp_photo_switch)).getAdapter().getCount());
        android.support.v4.view.ViewPager tabs = (android.support.v4.view.ViewPager) page.findViewById(R.id.vp_medical_device);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("高分辨率彩色多普勒成像", ((TextView) page.findViewById(R.id.tv_device_info_scope)).getText().toString());
        tabs.setCurrentItem(2);
        idle();
        assertTrue(page.findViewById(R.id.web_view) != null);
        clickRow(videos, 0);
        opened(VideoPlayActivity.class);
    }

    @Test
    public void experienceCentreSearchesPagesAndOpensADevice() throws Exception {
        ExperienceCenterActivity page = start(ExperienceCenterActivity.class);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_device);
        until(() -> rows(list) == 2);
        EditText search = (EditText) page.findViewById(R.id.et_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        search.setText("生化");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        sent("device/deviceList.html", "searchparam=生化");
        pullUp(page.findViewById(R.id.refresh_layout));
        sent("device/deviceList.html", "pagesize=1");
        assertEquals(2, rows(list));
        clickRow(list, 1);
        assertEquals("32", opened(NewDeviceDetailActivity.class).getStringExtra("device_id"));
        assertFalse(page.isFinishing());
    }
}
