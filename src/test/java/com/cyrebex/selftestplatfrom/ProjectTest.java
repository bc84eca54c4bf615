/*
 * Robolectric tests cover the project tab, project detail, related content, disease
 * classification, feature area, group and special-project screens against an in-process server
 * whose POST log is checked. Before each test, markLog() records logStart, sets ButterKnife's
 * static debounce flag back on and clears the two replies this class overrides; count() and last()
 * read only log lines after logStart. await() alternates main-looper idling and short sleeps until
 * a path has been requested a given number of times, then drains a little more so the reply is
 * applied. Screens are started by class name, and started intents are checked through next() and
 * assertOpened().
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.view.FeatureAreaActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.stream.Collectors;

import server.StandInServer;

/**
 * The projects tab and project pages against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest {

    private static StandInServer server;
    /**
     * Static so the static helpers can use it; reset before every test.
     */
    private static int logStart;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void markLog() throws Exception {
        logStart = server.log().size();
        // ButterKnife re-enables clicks through the main looper, which each test starts afresh
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null serves as the target object.
        enabled.setBoolean(null, true);
        // These are the paths tests here override with server.answer directly; clearing them keeps
        // one test's refusal from reaching the next.
        for (String path : new String[]{"project/projectBuy.html.html", "project/specialList.html"}) {
            server.answer(path, null);
        }
    }

    /** Lets the stand-in answer and the main looper deliver, until the path has been asked n times (failing after 4 s). */
    private static void await(String path, int times) throws InterruptedException {
        // 200 rounds of about 20 ms each give the 4 s limit; on failure, the message lists every
        // request logged since logStart.
        for (int i = 0; count(path) < times; i++) {
            if (i == 200) fail("timed out waiting for " + times + " x " + path + "; requests: " + server.log().stream().skip(logStart).collect(Collectors.toList()));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Once the count is reached, five more sleep-and-idle rounds let the reply reach the
        // screen before the caller asserts.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(String path) {
        // The trailing space in the prefix keeps the path from matching longer paths.
        return (int) server.log().stream().skip(logStart).filter(line -> line.startsWith("POST " + path + " ")).count();
    }

    private static String last(String path) {
        // reduce keeps the newest matching line, or null when the path was never asked.
        return server.log().stream().skip(logStart).filter(line -> line.startsWith("POST " + path + " ")).reduce((a, b) -> b).orElse(null);
    }

    /** Screens named by class name, so this test compiles while a screen still waits in pending.txt. */
    @SuppressWarnings("unchecked")
    private static Activity start(String screen, Intent intent) throws Exception {
        // The screen name may include a subpackage, as in
        // project_classify.ProjectBigClassActivity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.cyrebex.selftestplatfrom.activity." + screen);
        // setClass changes the caller's intent, so an intent captured from next() can be passed
        // back in to start the screen it names.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void assertOpened(String screen, Intent intent) {
        // The screen name is relative to the activity package.
        assertEquals("com.cyrebex.selftestplatfrom.activity." + screen, intent.getComponent().getClassName());
    }

    private static void tap(RecyclerView list, int position) {
        // Layout at 1080×1920 binds the rows first; an unbound position yields a null holder and a
        // failure.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Reads intents started by this activity's shadow.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void projectTabListsProjectsInTwoColumnsAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity may already ask for projectList on creation, so the tab click is measured
        // from this count.
        int before = count("project/projectList.html");
        main.findViewById(R.id.rb_project).performClick();
        await("project/projectList.html", before + 1);
        // the home tab has a recycler_project too: look inside the project tab
        RecyclerView list = (RecyclerView) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cyrebex.selftestplatfrom.fragment.NewProjectFragment)
                .findFirst().get().getView().findViewById(R.id.recycler_project);
        // The default reply holds two projects.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 0);
        Intent open = next(main);
        assertOpened("NewProjectDetailActivity", open);
        assertEquals("101", open.getStringExtra("project_id"));
    }

    @Test
    public void projectPageShowsDetailBooksADateAndGoesHome() throws Exception {
        SpUtils.setToken("tk-5001");
        // MainActivity is created so the detail page's home button has a tab to switch back to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_project).performClick();
        Activity page = start("NewProjectDetailActivity", new Intent().putExtra("project_id", "101"));
        await("project/projectDetail.html", 1);
        assertEquals("膝关节镜微创治疗", text(page, R.id.tv_project_name));
        assertEquals("成都市第三人民医院", text(page, R.id.tv_hospital_name));
        assertEquals("白天", text(page, R.id.tv_price1_name));

        // Pay now opens the calendar popup; the morning slot leads to a confirm dialog whose
        // confirmation sends the booking.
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
        // Home finishes the detail page and checks the main screen's home tab.
        page.findViewById(R.id.ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void relatedArticlesAndVideosSearchAndOpen() throws Exception {
        Activity related = start("ProjectRelatedActivity", new Intent().putExtra("project_id", "101"));
        // The screen asks proNewsMore twice on start, for articles and for videos.
        await("project/proNewsMore.html", 2);
        RecyclerView articles = (RecyclerView) related.findViewById(R.id.recycler_project_text);
        assertEquals(2, articles.getAdapter().getItemCount());
        tap(articles, 0);
        Intent open = next(related);
        assertOpened("webview.RichTextWebActivity", open);
        // Articles open the rich-text screen with in_type 7.
        assertEquals(7, open.getIntExtra("in_type", 0));

        int before = count("project/proNewsMore.html");
        ((EditText) related.findViewById(R.id.et_search)).setText("康复");
        related.findViewById(R.id.btn_search).performClick();
        // One search also sends two requests, so the count rises by 2.
        await("project/proNewsMore.html", before + 2);
        assertTrue(last("project/proNewsMore.html").contains("newsname=康复"));
        assertEquals(1, articles.getAdapter().getItemCount());

        ((ViewPager) related.findViewById(R.id.vp_project_related)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = (RecyclerView) related.findViewById(R.id.recycler_project_video);
        assertEquals(1, videos.getAdapter().getItemCount());
        tap(videos, 0);
        open = next(related);
        assertOpened("VideoPlayActivity", open);
        assertTrue(open.getStringExtra("mp4_url").endsWith("/upload/video/v1.mp4"));
    }

    @Test
    public void diseaseClassShowsInfoListsAndLeadsToHospitalsAndSubClasses() throws Exception {
        // The class screen loads both its detail and its project list, filtered by mancureId.
        Activity big = start("project_classify.ProjectBigClassActivity", new Intent().putExtra("man_id", "101").putExtra("sick_name", "骨科"));
        await("mancure/mancureDetail.html", 1);
        await("project/projectList.html", 1);
        assertEquals("骨科", text(big, R.id.tv_sick_name));
        assertEquals(2, ((RecyclerView) big.findViewById(R.id.recycler_medical_equipment)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) big.findViewById(R.id.recycler_project)).getAdapter().getItemCount());
        assertTrue(last("project/projectList.html").contains("mancureId=101"));
        big.findViewById(R.id.ll_hospital).performClick();
        Intent open = next(big);
        assertOpened("project_classify.ProjectHospitalListActivity", open);

        Activity hospitals = start("project_classify.ProjectHospitalListActivity", open);
        await("mancure/cureHospital.html", 1);
        assertEquals(2, ((RecyclerView) hospitals.findViewById(R.id.recycler_hospital)).getAdapter().getItemCount());

        Activity picker = start("project_classify.MoreProjectSelectActivity", new Intent());
        await("mancure/mancureList.html", 1);
        GridView sub = (GridView) picker.findViewById(R.id.gv_project);
        // Position 1 of the grid is the subclass with id 101.
        sub.performItemClick(null, 1, 1);
        open = next(picker);
        assertOpened("project_classify.ProjectSmallClassActivity", open);
        assertEquals("101", open.getStringExtra("second_id"));

        Activity small = start("project_classify.ProjectSmallClassActivity", open);
        await("mancure/cureSecondDetail.html", 1);
        assertEquals("骨科", text(small, R.id.tv_top_title));
        small.findViewById(R.id.ll_doctor).performClick();
        assertOpened("project_classify.ProjectDoctorListActivity", next(small));
    }

    @Test
    public void diseaseClassCityPopupAsksForTheProvincesProjectsAndSortAndFilterStillOpen() throws Exception {
        Activity big = start("project_classify.ProjectBigClassActivity", new Intent().putExtra("man_id", "101").putExtra("sick_name", "骨科"));
        await("project/projectList.html", 1);
        big.findViewById(R.id.ll_select_city).performClick();
        await("search/searchParams.html", 1);
        View city = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 1 of the city list is 广东省; choosing it reloads the projects for that province.
        tap((RecyclerView) city.findViewById(R.id.recycler_city), 1);
        await("project/projectList.html", 2);
        assertTrue(last("project/projectList.html").contains("province=广东省"));
        assertEquals("广东省", text(big, R.id.tv_city_name));

        big.findViewById(R.id.ll_sort).performClick();
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap((RecyclerView) sort.findViewById(R.id.recycler_sort), 1);
        await("project/projectList.html", 3);
        // The full parameter list shows that sorting keeps the province and sends every other
        // filter empty.
        assertTrue(last("project/projectList.html").contains("province=广东省, projectname=, lng=, lat=, splatform=, pricebegin=, priceend=, sorttype=1"));
        big.findViewById(R.id.ll_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter button is checked only for showing its popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void featureAreaHasATabPerLabelAndEachListsItsProjects() throws Exception {
        ActivityController<FeatureAreaActivity> controller = Robolectric.buildActivity(FeatureAreaActivity.class).setup();
        Activity area = controller.get();
        await("project/specialList.html", 1);
        await("project/projectList.html", 1);
        ViewPager pager = (ViewPager) area.findViewById(R.id.mViewPager);
        // The default specialList reply yields two labels, one tab each.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("理疗专区", pager.getAdapter().getPageTitle(1));
        assertTrue(server.log().stream().skip(logStart).anyMatch(l -> l.contains("specialid=31")));
        View page = ((Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0)).getView();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // The first page lists two projects and shows its web hint.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvWebHint).getVisibility());

        area.findViewById(R.id.ivFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView filter = (RecyclerView) area.getWindow().getDecorView().findViewById(R.id.rv_filter);
        // Tapping row 1 of the filter list switches the pager to the second tab.
        tap(filter, 1);
        assertEquals(1, pager.getCurrentItem());

        int before = count("project/projectList.html");
        controller.recreate(); // as after a rotation: the tabs the system rebuilds keep their labels
        await("project/projectList.html", before + 1);
        // Only requests logged after before are checked, so pre-recreate requests cannot satisfy
        // the check.
        assertTrue(server.log().stream().skip(logStart).filter(l -> l.startsWith("POST project/projectList.html ")).skip(before).allMatch(l -> l.contains("specialid=3")));
    }

    @Test
    public void olderProjectPageDialogsAndOpenGroups() throws Exception {
        Activity old = start("ProjectDetailActivity", new Intent().putExtra("projectid", "101"));
        await("project/projectDetail.html", 1);
        RecyclerView list = (RecyclerView) old.findViewById(R.id.rv_project_detail);
        // The default detail reply yields four rows.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertEquals("<p>项目介绍1</p>", shadowOf((WebView) list.findViewById(R.id.wb)).getLastLoadDataWithBaseURL().data);
        // The picture view's tag is Glide's request, whose private model field holds the loaded
        // URL.
        Object picture = list.findViewById(R.id.iv_left_pic).getTag(); // Glide keeps its request there
        Field model = picture.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://www.portal.example/sickTest-img/upload/p1.jpg", model.get(picture)); // the hospital's picture
        old.findViewById(R.id.rl_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment buy = (DialogFragment) old.getFragmentManager().findFragmentByTag("buyKindSelectDialog");
        // The warning icon hides the buy dialog's root while its confirm dialog shows; confirming
        // makes the root visible again.
        buy.getView().findViewById(R.id.iv_war).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, buy.getView().findViewById(R.id.ll_root).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, buy.getView().findViewById(R.id.ll_root).getVisibility());

        Activity groups = start("OpenGroupListActivity", new Intent().putExtra("projectid", "101"));
        await("projectgroup/projectgroupList.html", 1);
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.rv_open_group);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping row 0 first lays the list out so row 0 can be read below.
        tap(rows, 0);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tv_endtime)).getText().toString().startsWith("距离结束时间"));
        row.findViewById(R.id.rl_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int before = count("projectgroup/projectgroupList.html");
        // Joining sends joingroup with the group's id and then reloads the group list.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_ok).performClick();
        await("projectgroup/joingroup.html", 1);
        await("projectgroup/projectgroupList.html", before + 1);
        assertTrue(last("projectgroup/joingroup.html").contains("id=101"));
    }

    @Test
    public void specialProjectsListByCity() throws Exception {
        Activity special = start("NewSpecialItemActivity", new Intent().putExtra("id", "21").putExtra("ssicktypename", "骨科"));
        await("project/projectList.html", 1);
        assertEquals("骨科特色项目，微创治疗，恢复快。", text(special, R.id.tv_introduction_content));
        RecyclerView cities = (RecyclerView) special.findViewById(R.id.rv_city);
        // rv_root is checked here for 2 rows, and tapping city row 1 reloads for 重庆.
        assertEquals(2, ((RecyclerView) special.findViewById(R.id.rv_root)).getAdapter().getItemCount());
        int before = count("project/projectList.html");
        tap(cities, 1);
        await("project/projectList.html", before + 1);
        assertTrue(last("project/projectList.html").contains("province=重庆"));

        Activity older = start("SpecialItemActivity", new Intent().putExtra("id", "21").putExtra("ssicktypename", "骨科"));
        await("project/projectList.html", before + 2);
        assertEquals(3, ((RecyclerView) older.findViewById(R.id.rv_root)).getAdapter().getItemCount());
        RecyclerView olderList = (RecyclerView) older.findViewById(R.id.rv_root);
        // The older screen's city list sits inside rv_root's header, so it exists only after this
        // layout.
        tap(olderList, 0); // lays the list out: row 0 is its header
        tap((RecyclerView) olderList.findViewById(R.id.rv_city), 1);
        await("project/projectList.html", before + 3);
        assertTrue(last("project/projectList.html").contains("province=重庆"));
    }

    @Test
    public void bookingNeedsLoginAndARefusalShowsErrorMsg() throws Exception {
        SpUtils.setToken("");
        Activity page = start("NewProjectDetailActivity", new Intent().putExtra("project_id", "101"));
        await("project/projectDetail.html", 1);
        // Without a token, pay now opens the login screen instead of the calendar.
        page.findViewById(R.id.tv_pay_now).performClick();
        assertOpened("LoginActivity", next(page));

        SpUtils.setToken("tk-5001");
        // The refusal is set before the second page is started, so its booking gets the errorMsg.
        server.answer("project/projectBuy.html.html", "{\"status\":\"1\",\"errorMsg\":\"该时段已约满\"}");
        shadowOf(Looper.getMainLooper()).idle();
        page = start("NewProjectDetailActivity", new Intent().putExtra("project_id", "101"));
        // The count is 2 because both page instances asked for the detail.
        await("project/projectDetail.html", 2);
        page.findViewById(R.id.tv_pay_now).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_afternoon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await("project/projectBuy.html.html", 1);
        assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
        // A refused booking starts no screen.
        assertEquals(null, next(page));
    }

    @Test
    public void emptySearchIsRefusedAndALabelErrorShowsItsCode() throws Exception {
        Activity related = start("ProjectRelatedActivity", new Intent().putExtra("project_id", "101"));
        await("project/proNewsMore.html", 2);
        related.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) related.findViewById(R.id.et_search)).setText("康复");
        related.findViewById(R.id.btn_search).performClick(); // a search the screen does send: the empty one sent nothing before it
        await("project/proNewsMore.html", 4);
        assertTrue(last("project/proNewsMore.html").contains("newsname=康复"));
        // Exactly two lines with an empty newsname, the two opening loads, prove the empty search
        // sent nothing.
        assertEquals(2, server.log().stream().skip(logStart).filter(l -> l.contains("newsname=,")).count());

        int before = server.log().size();
        // A non-zero numeric status makes the screen toast the code and errorMsg together.
        server.answer("project/specialList.html", "{\"status\":2,\"errorMsg\":\"专区已下线\"}");
        start("view.FeatureAreaActivity", new Intent());
        await("project/specialList.html", 1);
        assertEquals("错误码:2专区已下线", ShadowToast.getTextOfLatestToast());
        server.answer("project/specialList.html", null);
        start("view.FeatureAreaActivity", new Intent()); // a screen that does list projects: the refused one asked for none before it
        await("project/projectList.html", 1);
        // Index before holds the refused screen's specialList request; the next screen's
        // specialList at before + 1 shows that nothing was sent between them.
        assertTrue(server.log().get(before + 1).startsWith("POST project/specialList.html "));
    }
}
