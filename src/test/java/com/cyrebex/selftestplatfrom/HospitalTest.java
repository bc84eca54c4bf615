/*
 * Tests the hospital tab and the hospital, project, device and news screens under Robolectric
 * against one shared StandInServer, checking what each screen shows and what it sends. Every test
 * marks the log size first. last() finds the newest request past the mark whose line holds the
 * path as a word plus all given parts, and sent() waits for such a request through until(), which
 * pumps the main looper. find() addresses a page given either as an Activity or as a fragment's
 * root view. fit() binds rows on an exact 1080 by 3000 layout, popups are read from their owners'
 * private fields, and click() checks where a tap leads by the next activity the application saw
 * start.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.activity.*;
import com.cyrebex.selftestplatfrom.activity.project_classify.ExperienceCenterActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.fragment.HospitalFragment;
import com.cyrebex.selftestplatfrom.fragment.HospitalNewsFragment;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.zyyoona7.popup.EasyPopup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import server.StandInServer;

/**
 * The hospitals tab and the hospital pages against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {

    /**
     * Shared by every test in the class; for that reason, overrides set with answer() are restored
     * in finally.
     */
    private static StandInServer server;
    /** Requests logged before this test, which last() leaves out. */
    private static int mark;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void markLog() {
        // Requests before this point belong to earlier tests and are skipped by last() and by
        // timeout reports.
        mark = server.log().size();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done (failing after 5 s), then a little longer for what follows. */
    private static void until(Callable<Boolean> done) throws Exception {
        // after counts the passes on which done held, so the loop ends after ten such passes,
        // about 250 ms if done is true at once. The fail check needs i >= 200, about 5 s, with
        // done false on that pass. done is called twice per pass, so it must have no side effects.
        for (int i = 0, after = 10; after > 0; i++, after -= done.call() ? 1 : 0) {
            if (i >= 200 && !done.call()) fail("timed out; requests: " + server.log().stream().skip(mark).collect(Collectors.toList()));
            Thread.sleep(25);
            idle();
        }
    }

    /** Waits for a logged request to the path whose line holds all the parts, and its answer. */
    private static void sent(String path, String... parts) throws Exception {
        // Waits through until(), so a missing request fails there with the request list; the
        // assert message carries the path and the parts.
        until(() -> last(path, parts) != null);
        assertTrue(path + String.join(",", parts), last(path, parts) != null);
    }

    /**
     * The spaces around the path make it match as a whole word of the line, as in "POST
     * hospital/hospitalList.html ...", while parts may sit anywhere. reduce keeps the last match,
     * so a repeated request is judged by its newest line.
     */
    private static String last(String path, String... parts) {
        return server.log().stream().skip(mark).filter(line -> line.contains(" " + path + " ")
                && Arrays.stream(parts).allMatch(line::contains)).reduce((a, b) -> b).orElse(null);
    }

    /** A view of a screen (an Activity) or of a tab (its fragment's root view). */
    private static View find(Object page, int id) {
        // A View is searched directly and anything else is cast to Activity, so passing a Fragment
        // itself throws ClassCastException; tests pass tab.getView() instead.
        return page instanceof View ? ((View) page).findViewById(id) : ((Activity) page).findViewById(id);
    }

    private static String text(Object page, int id) {
        return ((TextView) find(page, id)).getText().toString();
    }

    /**
     * Casts to EditText, so only editable fields can be filled this way.
     */
    private static void type(Object page, int id, String text) {
        ((EditText) find(page, id)).setText(text);
    }

    private static void search(Object page, String text) {
        type(page, R.id.et_search, text);
        // Clicked without running the looper; the caller's sent() or until() drains it afterwards.
        find(page, R.id.btn_search).performClick();
    }

    private static RecyclerView list(Object page, int id) {
        return (RecyclerView) find(page, id);
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than the laid-out children, so it works before any
        // layout. The adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Lays the list out tall enough for all its rows. */
    private static RecyclerView fit(View list) {
        // Exact specs fix the size at 1080 by 3000. Rows past 3000 px are not bound, and row()
        // would then find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return (RecyclerView) list;
    }

    private static View row(Object page, int id, int position) {
        return row(find(page, id), position);
    }

    private static View row(View list, int position) {
        // Looks a row up by adapter position, not child index, after a fresh layout.
        return fit(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent click(View view, Class<?> screen) {
        // Drains the looper first so work left from earlier clicks has run. If no activity was
        // started, intent is null and the test fails.
        idle();
        view.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String extra(View view, Class<?> screen, String key) {
        return click(view, screen).getStringExtra(key);
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static EasyPopup popup(Object owner, String name) throws Exception {
        // getDeclaredField looks only in the owner's own class, so the popup must be a field
        // declared there, named as given and of type EasyPopup. It is read after the click that
        // opened the popup.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (EasyPopup) field.get(owner);
    }

    /** A swipe on the refresh layout: up (from 900 to 100) loads more, down (from 100 to 900) refreshes. */
    private static void swipe(View refresh, int fromY, int toY) {
        // The first child, the list, is laid out first so it has rows when the gesture arrives.
        fit(((ViewGroup) refresh).getChildAt(0));
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the same time, with no MOVE between; only the Y values differ, and
        // they decide between load-more and refresh.
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, fromY, 0));
        refresh.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, toY, 0));
    }

    /** MainActivity's hospital tab; the home tab's views stay beside it, so tests look inside the tab. */
    private static Fragment hospitalTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).check(R.id.rb_hospital);
        // The tab is switched by checking the RadioGroup, and the looper then runs the fragment
        // switch.
        idle();
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HospitalFragment).findFirst().get();
        // Waits for the first page: 2 rows in the tab's own list.
        until(() -> rows(list(tab.getView(), R.id.recycler_hospital)) == 2);
        return tab;
    }

    @Test
    public void hospitalTabListsSearchesFiltersByProvinceSortsAndOpensAHospital() throws Exception {
        Fragment tab = hospitalTab();
        View main = tab.getView();
        assertEquals(2, rows(list(main, R.id.recycler_hospital)));
        search(main, "协和");
        // The search sends its text and starts again at page 0.
        sent("hospital/hospitalList.html", "searchName=协和", "pagesize=0");

        main.findViewById(R.id.ll_select_city).performClick();
        // Read from the fragment's cityPopup field. Its province list fills from a request, hence
        // the wait for 3 rows.
        RecyclerView provinces = popup(tab, "cityPopup").findViewById(R.id.recycler_city);
        until(() -> rows(provinces) == 3);
        // Province row 2 must set both the label and the province parameter.
        row(provinces, 2).performClick();
        assertEquals("广东省", text(main, R.id.tv_city_name));
        sent("hospital/hospitalList.html", "province=广东省");
        idle();
        main.findViewById(R.id.ll_sort).performClick();
        // Sort row 1 here must send sorttype=2, while the same row in the project list sends
        // sorttype=3.
        row(popup(tab, "sortPopup").findViewById(R.id.recycler_sort), 1).performClick();
        assertEquals("离我最近", text(main, R.id.tv_sort_name));
        // The province stays on the request beside the new sort.
        sent("hospital/hospitalList.html", "province=广东省", "sorttype=2");

        Intent hospital = click(row(main, R.id.recycler_hospital, 0), HospitalDetailActivity.class);
        assertEquals("101", hospital.getStringExtra("hospital_id"));
    }

    @Test
    public void hospitalListRefusesAnEmptySearchAndLoadsMoreUntilAnEmptyPageEndsIt() throws Exception {
        View main = hospitalTab().getView();
        // Taken after the first page has loaded, so the log entries at before and before + 1 are
        // the next two requests.
        int before = server.log().size();
        main.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        // An upward swipe asks for page 1.
        swipe(main.findViewById(R.id.refresh_layout), 900, 100);
        sent("hospital/hospitalList.html", "pagesize=1");
        // Page 1 adds no rows, so 2 stay.
        assertEquals(2, rows(list(main, R.id.recycler_hospital)));
        swipe(main.findViewById(R.id.refresh_layout), 900, 100); // the empty page ended paging: this asks nothing
        swipe(main.findViewById(R.id.refresh_layout), 100, 900); // a refresh asks for page 0 again
        until(() -> server.log().size() > before + 1);
        // Worked through: index before holds the page-1 request and index before + 1 the refresh
        // of page 0. A size of before + 2 shows that the middle swipe sent nothing.
        assertTrue(server.log().get(before + 1).matches("POST hospital/hospitalList.html .*pagesize=0.*"));
        assertEquals(before + 2, server.log().size());
    }

    @Test
    public void aRefusedPageOfTheHospitalListIsAskedForAgain() throws Exception {
        View main = hospitalTab().getView();
        // The override answers every hospitalList request, here the page-1 request sent after the
        // tab loaded.
        server.answer("hospital/hospitalList.html", "{\"status\": \"1\", \"errorMsg\": \"服务繁忙\"}");
        try {
            swipe(main.findViewById(R.id.refresh_layout), 900, 100);
            sent("hospital/hospitalList.html", "pagesize=1");
        } finally {
            server.answer("hospital/hospitalList.html", null);
        }
        // With the normal answer back, the same swipe must ask for page 1 again, so a refused page
        // does not move paging on; two pagesize=1 lines prove it.
        swipe(main.findViewById(R.id.refresh_layout), 900, 100);
        until(() -> server.log().stream().skip(mark).filter(line -> line.contains("pagesize=1")).count() == 2);
        // After the retry the list still holds 2 rows, as page 1 adds none.
        assertEquals(2, rows(list(main, R.id.recycler_hospital)));
    }

    @Test
    public void hospitalPageShowsTheDetailAndOpensEachOfItsParts() throws Exception {
        HospitalDetailActivity page = start(HospitalDetailActivity.class, "hospital_id", "101", "hospital_name", "北京协和医院");
        // The name comes from the answer, so the wait ends once the detail is shown.
        until(() -> "北京协和医院".equals(text(page, R.id.tv_hospital_name)));
        assertEquals("010-69156114", text(page, R.id.tv_contact_number));

        // Each extra() taps one row or header and reads one extra from the screen it opened.
        assertEquals("301", extra(row(page, R.id.recycler_hospital_expert, 0), DoctorDetailActivity.class, "doctor_id"));
        assertEquals("401", extra(row(page, R.id.recycler_hospital_project, 0), NewProjectDetailActivity.class, "project_id"));
        assertEquals("31", extra(row(page, R.id.recycler_medical_equipment, 0), NewDeviceDetailActivity.class, "device_id"));
        assertTrue(extra(row(page, R.id.recycler_hospital_honer, 0), SinglePhotoViewActivity.class, "img_url").endsWith("/honor/1.png"));
        assertTrue(extra(row(page, R.id.recycler_academic_column, 0), VideoPlayActivity.class, "mp4_url").endsWith("/academic/1.mp4"));
        assertEquals("101", extra(page.findViewById(R.id.header_hospital_expert), DoctorListActivity.class, "hospital_id"));
        assertEquals("101", extra(page.findViewById(R.id.header_hospital_news), HospitalNewsListActivity.class, "hospital_id"));
        assertEquals("101", extra(page.findViewById(R.id.header_hospital_project), ProjectsListActivity.class, "hospital_id"));
        assertEquals("101", extra(page.findViewById(R.id.header_medical_equipment), HospitalDeviceListActivity.class, "hospital_id"));
        assertEquals("北京市东城区帅府园1号", extra(page.findViewById(R.id.ll_address), CityMapActivity.class, "hospital_address"));
        assertEquals(1, click(page.findViewById(R.id.tv_introduction_detail), RichTextWebActivity.class).getIntExtra("in_type", 0));
        // The phone row is tapped without click(). The dial intent has an action and a tel: URI
        // but no component, so there is no class name to check.
        idle();
        page.findViewById(R.id.ll_phone_num).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-69156114", dial.getDataString());

        idle();
        // Made visible by hand because no scroll happens here; the tap must hide it again.
        page.findViewById(R.id.iv_top_btn).setVisibility(View.VISIBLE);
        page.findViewById(R.id.iv_top_btn).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.iv_top_btn).getVisibility());

        Intent about = click(page.findViewById(R.id.tv_about_hospital), AboutHospitalActivity.class);
        AboutHospitalActivity aboutPage = Robolectric.buildActivity(AboutHospitalActivity.class, about).setup().get();
        // The about page must list two entries. Row 1 must open rich text with ABOUT_HOSPITAL_TYPE
        // and carry its HTML content.
        until(() -> rows(list(aboutPage, R.id.recycler_about_hos)) == 2);
        sent("hospital/aboutHos.html", "hospitalId=101");
        Intent entry = click(row(aboutPage, R.id.recycler_about_hos, 1), RichTextWebActivity.class);
        assertEquals(RichTextWebActivity.ABOUT_HOSPITAL_TYPE, entry.getIntExtra("in_type", 0));
        assertEquals("<p>门诊时间：08:00-17:00。</p>", entry.getStringExtra("abouthos_content"));
    }

    @Test
    public void hospitalProjectsSearchFilterBySortAndCityAndOpenAProject() throws Exception {
        ProjectsListActivity page = start(ProjectsListActivity.class, "hospital_id", "101");
        until(() -> rows(list(page, R.id.recycler_project)) == 2);
        search(page, "体检");
        // The hospital id stays on the search request.
        sent("hospital/hosproList.html", "projectname=体检", "hospitalId=101");

        idle();
        page.findViewById(R.id.ll_select_city).performClick();
        RecyclerView cities = popup(page, "cityPopup").findViewById(R.id.recycler_city);
        // The activity's cityPopup must hold 2 cities, and row 0 must send the province parameter.
        until(() -> rows(cities) == 2);
        row(cities, 0).performClick();
        sent("hospital/hosproList.html", "province=北京市");
        idle();
        page.findViewById(R.id.ll_sort).performClick();
        row(popup(page, "sortPopup").findViewById(R.id.recycler_sort), 1).performClick();
        assertEquals("评分最高", text(page, R.id.tv_sort_name));
        sent("hospital/hosproList.html", "province=北京市", "sorttype=3");

        idle();
        page.findViewById(R.id.ll_filter).performClick();
        // The filter popup fills its options from searchParams, so it is read after that request.
        sent("search/searchParams.html");
        EasyPopup filter = popup(page, "filterPopup");
        ((EditText) filter.findViewById(R.id.et_low_price)).setText("100");
        filter.findViewById(R.id.btn_confirm).performClick();
        // A low price of 100 must be sent as pricebegin=100, and the answer leaves one project.
        sent("hospital/hosproList.html", "pricebegin=100");
        assertEquals(1, rows(list(page, R.id.recycler_project)));
        assertEquals("401", extra(row(page, R.id.recycler_project, 0), NewProjectDetailActivity.class, "project_id"));
    }

    @Test
    public void deviceListSearchesAndOpensADevicePage() throws Exception {
        HospitalDeviceListActivity page = start(HospitalDeviceListActivity.class, "hospital_id", "101");
        until(() -> rows(list(page, R.id.recycler_medical_equipment)) == 2);
        search(page, "超声");
        sent("device/deviceList.html", "hospitalId=101", "searchparam=超声");
        // The search must narrow the list to one row.
        until(() -> rows(list(page, R.id.recycler_medical_equipment)) == 1);
        Intent device = click(row(page, R.id.recycler_medical_equipment, 0), NewDeviceDetailActivity.class);
        // The device name is passed on as a string extra.
        assertEquals("彩色多普勒超声诊断仪", device.getStringExtra("device_name"));

        NewDeviceDetailActivity detail = Robolectric.buildActivity(NewDeviceDetailActivity.class, device).setup().get();
        until(() -> text(detail, R.id.tv_equipment_name).length() > 0);
        // The manufacturer is shown with a label prefix in tv_equipment_loc.
        assertEquals("生产厂家：联影医疗", text(detail, R.id.tv_equipment_loc));
    }

    @Test
    public void hospitalNewsHasTwoTabsSearchesWithCodeNineAndOpensAnArticle() throws Exception {
        HospitalNewsListActivity page = start(HospitalNewsListActivity.class, "hospital_id", "101");
        // Both news tabs load at start, one request per newsType.
        sent("hospital/hosNewsList.html", "hospitalId=101", "newsType=1");
        sent("hospital/hosNewsList.html", "hospitalId=101", "newsType=2");
        search(page, "义诊");
        // The search must go to the newsType=1 tab.
        sent("hospital/hosNewsList.html", "newsType=1", "searchName=义诊");
        // Fragment 0 is taken as the newsType=1 tab.
        View media = page.getSupportFragmentManager().getFragments().get(0).getView();
        Intent article = click(row(media.findViewById(R.id.recycler_hospital_news), 0), RichTextWebActivity.class);
        assertEquals("501", article.getStringExtra("hosNews_id"));
        // News articles must open with in_type 2; the hospital introduction uses 1.
        assertEquals(2, article.getIntExtra("in_type", 0));

        // The news tabs inside the hospital page open their articles the same way.
        HospitalDetailActivity hospital = start(HospitalDetailActivity.class, "hospital_id", "101");
        until(() -> text(hospital, R.id.tv_hospital_name).length() > 0);
        // The first HospitalNewsFragment with a view is used. Returning ends the test there, and
        // reaching the throw means none was found.
        for (Fragment tab : hospital.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HospitalNewsFragment && tab.getView() != null) {
                View news = row(tab.getView().findViewById(R.id.recycler_hospital_news), 1);
                assertEquals("hosNews_id", "502", extra(news, RichTextWebActivity.class, "hosNews_id"));
                return;
            }
        }
        throw new AssertionError("no news tab in the hospital page");
    }

    @Test
    public void newsErrorStatusShowsItsErrorMsg() throws Exception {
        String path = "hospital/hosNewsList.html";
        // Status 1 with an errorMsg: the screen must show the message as a toast.
        server.answer(path, "{\"status\":\"1\",\"errorMsg\":\"医院不存在\"}");
        try {
            start(HospitalNewsListActivity.class, "hospital_id", "999");
            sent(path, "hospitalId=999");
            assertEquals("医院不存在", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally because the server outlives this test.
            server.answer(path, null);
        }
    }

    @Test
    public void settleInRefusesMissingFieldsThenSubmitsTheApplication() throws Exception {
        SpUtils.setToken("tk-settle");
        HospitalSettledActivity page = start(HospitalSettledActivity.class);
        page.findViewById(R.id.tv_apply_for_settled).performClick();
        // Nothing is filled in yet, which gives the toast.
        assertEquals("请填写完所有信息", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_name, "王主任");
        type(page, R.id.et_phone, "13800138000");
        idle();
        page.findViewById(R.id.ll_select_city).performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("北京市北京市", text(page, R.id.tv_select_city));
        // The earlier apply with missing fields sent nothing.
        assertEquals(null, last("hospitalIn/doHospitalIn.html"));
        idle();
        page.findViewById(R.id.tv_apply_for_settled).performClick();
        // The scale parameter carries a value the test never typed, so the form must supply a
        // default; the city goes in as picked.
        sent("hospitalIn/doHospitalIn.html", "token=tk-settle", "shosscale=三级甲等", "slinkman=王主任", "slinkmantel=13800138000", "scity=北京市北京市");
        // The success toast is checked once the screen is finishing.
        until(page::isFinishing);
        assertEquals("提交成功，等待后台审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void medicalDevicePageShowsInfoVideosPhotosAndItsThreeTabs() throws Exception {
        MedicalDeviceDetailActivity page = start(MedicalDeviceDetailActivity.class, "device_id", "31");
        // Waits for two video rows.
        until(() -> rows(list(page, R.id.recycler_device_video)) == 2);
        assertEquals("彩色多普勒超声诊断仪", text(page, R.id.tv_medical_equipment));
        ViewPager tabs = (ViewPager) page.findViewById(R.id.vp_medical_device);
        // The ViewPager must have three pages, and page 0's scope text must already be shown.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("高分辨率彩色多普勒成像", text(page, R.id.tv_device_info_scope));
        // Moving to page 2 and draining the looper must bring up a web_view.
        tabs.setCurrentItem(2);
        idle();
        assertTrue(page.findViewById(R.id.web_view) != null);
        Intent video = click(row(page, R.id.recycler_device_video, 1), VideoPlayActivity.class);
        // The video row passes its relative mp4 path and its id.
        assertEquals("/video/702.mp4", video.getStringExtra("mp4_url"));
        assertEquals("702", video.getStringExtra("video_id"));
    }

    @Test
    public void experienceCentreSearchesPagesAndOpensADevice() throws Exception {
        ExperienceCenterActivity page = start(ExperienceCenterActivity.class);
        until(() -> rows(list(page, R.id.recycler_device)) == 2);
        EditText search = (EditText) page.findViewById(R.id.et_search);
        // IME_ACTION_SEARCH on the empty field must give the same toast as the search button does
        // elsewhere.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        search.setText("生化");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        sent("device/deviceList.html", "searchparam=生化");
        until(() -> rows(list(page, R.id.recycler_device)) == 1);
        swipe(page.findViewById(R.id.refresh_layout), 900, 100);
        // Load-more keeps the search term and asks for page 1; the list still holds one row.
        sent("device/deviceList.html", "pagesize=1");
        assertEquals(1, rows(list(page, R.id.recycler_device)));
        assertEquals("32", extra(row(page, R.id.recycler_device, 0), NewDeviceDetailActivity.class, "device_id"));
    }
}
