/*
 * Drives MainActivity's home tab and the screens reached from it under Robolectric, checking the
 * requests the in-process server logs and the intents each tap starts. Before asserting, a test
 * waits with await until the count of requests to a path reaches a target, and reads the latest
 * such request with last. After each test the looper is drained, sticky EventBus events are
 * dropped and the answers for the home and search paths are reset. The helpers build the home
 * screen, click views, grid cells and banner pages, and return the started intent through next.
 */
package com.cyrebex.selftestplatfrom;

import static com.cyrebex.selftestplatfrom.SharedPagesTest.await;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.count;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.last;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.next;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.start;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.tap;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.BodySignListActivity;
import com.cyrebex.selftestplatfrom.activity.LatestProvinceSelectActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.NewCitySelectionActivity;
import com.cyrebex.selftestplatfrom.activity.SearchResultActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home tab and the screens it opens for search and location, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Prefix for screens asserted by class name without an import.
     */
    private static final String APP = "com.cyrebex.selftestplatfrom.activity.";

    @BeforeClass
    public static void startStandIn() throws Exception {
        SharedPagesTest.startStandIn();
    }

    @Before
    public void markLog() {
        // Stores how many requests the shared log held before this test in SharedPagesTest.mark.
        SharedPagesTest.mark = SharedPagesTest.server.log().size();
    }

    @After
    public void dropStickyEvents() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends on the next loop
        // Sticky events stay on the default bus across tests and would reach the next test's
        // subscribers when they register.
        EventBus.getDefault().removeAllStickyEvents();
        // Resets the answers for the two paths that tests override with their own JSON.
        SharedPagesTest.server.answer("home/init.html", null);
        SharedPagesTest.server.answer("search/search.html", null);
    }

    private static MainActivity home(boolean loggedIn) throws Exception {
        if (loggedIn) {
            // Logging in here means storing a token and a user id through SpUtils before the
            // activity is built.
            SpUtils.setToken("7f3c9a2e51b84d6c");
            SpUtils.putString("user_id", "10086");
        }
        int before = count("home/init.html");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until one more home/init.html request than before is logged.
        await("home/init.html", before + 1);
        shadowOf(main).getNextStartedActivity(); // the location permission request
        return main;
    }

    /** Clicks the view and returns the screen it started. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return next(activity);
    }

    private static Intent gridClick(Activity activity, int id, int position) {
        GridView grid = (GridView) activity.findViewById(id);
        // The item view is built from the adapter rather than taken from the grid, which has no
        // layout; the position also serves as the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return next(activity);
    }

    private static String cell(Activity activity, int grid, int position, int id) {
        GridView view = (GridView) activity.findViewById(grid);
        // Reads a text from a freshly built cell view, so the grid needs no layout.
        return text(view.getAdapter().getView(position, null, view), id);
    }

    private static Intent bannerClick(Activity activity, int id, int position) {
        View banner = activity.findViewById(id);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Without a measure and a layout, the banner's RecyclerView has no page views to click.
        banner.layout(0, 0, 1080, 400);
        // Both pages are built at the first measure, in page order.
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(position).performClick();
        return next(activity);
    }

    private static String screen(Intent intent) {
        // Class name of an explicit intent's target.
        return intent.getComponent().getClassName();
    }

    @Test
    public void homePageShowsWhatGetHomeDataReturnsAndANonZeroStatusShowsErrorMsg() throws Exception {
        MainActivity main = home(false);
        // Logged out with no location chosen, every home request parameter is sent empty and the
        // city label shows 全国.
        assertTrue(last("home/init.html").contains("city=, province=, lng=, lat=, token="));
        assertEquals("全国", text(main, R.id.tv_city_loc));
        assertEquals("骨质疏松", cell(main, R.id.gv_self_test, 0, R.id.tv_test));
        // Cell 3 of the self-test grid is the 更多 entry, which opens MoreSelfTestActivity in the
        // logged-in half of eachHomeEntryOpensItsScreen.
        assertEquals("更多", cell(main, R.id.gv_self_test, 3, R.id.tv_test));
        assertEquals("腰椎康复", cell(main, R.id.gv_share_project, 0, R.id.tv_test));
        assertEquals("12580", cell(main, R.id.gv_platform_data, 0, R.id.tv_platform_data_number));
        int[] lists = {R.id.recycler_project, R.id.recycler_hospital_affiliation, R.id.recycler_video, R.id.recycler_news};
        for (int list : lists) {
            assertEquals(2, ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount());
        }
        // tap returns the row view it clicked, whose texts are checked next.
        View question = tap((RecyclerView) main.findViewById(R.id.recycler_ask), 1);
        assertEquals("骨密度偏低需要补钙吗？", text(question, R.id.tv_ask_title));
        assertEquals(APP + "hot_ask.AskDetailActivity", screen(next(main)));
        View hospital = tap((RecyclerView) main.findViewById(R.id.recycler_hospital_affiliation), 0);
        assertEquals("市第一人民医院", text(hospital, R.id.tv_hospital_name));
        // The hospital row passes its id as the hospital_id extra.
        assertEquals("17", next(main).getStringExtra("hospital_id"));

        // A non-zero status makes the home load show errorMsg as a toast.
        SharedPagesTest.server.answer("home/init.html", "{\"status\":1,\"errorMsg\":\"服务维护中\"}");
        home(false);
        assertEquals("服务维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        MainActivity main = home(false);
        // Logged out, the consult icon and a self-test cell both lead to login; the logged-in half
        // below checks where they go once a token is set.
        assertEquals(APP + "LoginActivity", screen(click(main, R.id.iv_doctor_consult)));
        assertEquals(APP + "LoginActivity", screen(gridClick(main, R.id.gv_self_test, 0)));
        Intent chat = click(main, R.id.iv_chat);
        assertEquals(APP + "webview.WebViewActivity", screen(chat));
        assertEquals(4, chat.getIntExtra("in_type", 0));
        Intent signs = click(main, R.id.iv_test_normal_value);
        assertEquals(BodySignListActivity.class.getName(), screen(signs));
        assertEquals("2", signs.getStringExtra("type"));
        assertEquals(APP + "VideoListActivity", screen(click(main, R.id.header_home_video)));
        assertEquals(APP + "MoreKuaizhiActivity", screen(click(main, R.id.header_home_news)));
        assertEquals(APP + "OnlineCalculateActivity", screen(click(main, R.id.iv_online_calculate)));
        assertEquals(APP + "view.SexFJudicatureActivity", screen(click(main, R.id.iv_sex_confirm)));
        assertEquals(APP + "view.store.view.StoreActivity", screen(click(main, R.id.iv_store)));
        // These two entries are told apart by their className extra, not by screen class.
        assertEquals("免费专区", click(main, R.id.iv_free_zone).getStringExtra("className"));
        assertEquals(APP + "view.FeatureAreaActivity", screen(click(main, R.id.iv_good_feature)));
        assertEquals("成功案例分享", click(main, R.id.iv_success_share).getStringExtra("className"));
        // Banner page 0 opens a web page with in_type 1 and its link, while page 1 opens rich-text
        // content instead.
        Intent banner = bannerClick(main, R.id.banner_home, 0);
        assertEquals(1, banner.getIntExtra("in_type", 0));
        assertEquals("http://www.health-news.example/spring.html", banner.getStringExtra("home_herf"));
        Intent rich = bannerClick(main, R.id.banner_home, 1);
        assertEquals(APP + "webview.RichTextWebActivity", screen(rich));
        assertEquals("<p>新用户注册即送骨密度自测一次。</p>", rich.getStringExtra("home_content"));
        assertEquals("33", gridClick(main, R.id.gv_share_project, 0).getStringExtra("man_id"));
        tap((RecyclerView) main.findViewById(R.id.recycler_project), 0);
        assertEquals("903", next(main).getStringExtra("project_id"));
        tap((RecyclerView) main.findViewById(R.id.recycler_video), 0);
        assertEquals("501", next(main).getStringExtra("video_id"));
        ((ViewGroup) tap((RecyclerView) main.findViewById(R.id.recycler_ask), 0)).getChildAt(0).performClick();
        assertEquals(APP + "hot_ask.HotAskListActivity", screen(next(main)));
        tap((RecyclerView) main.findViewById(R.id.recycler_news), 0);
        // The news row first logs a request to article/timesadd.html and then opens the article.
        await("article/timesadd.html", 1);
        assertEquals("3101", next(main).getStringExtra("kuaizhi_id"));

        main.findViewById(R.id.btn_search).performClick();
        // An empty search box shows a toast and starts nothing.
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_search)).setText("骨");
        Intent search = click(main, R.id.btn_search);
        assertEquals(SearchResultActivity.class.getName(), screen(search));
        assertEquals("骨", search.getStringExtra("search_content"));

        main = home(true);
        assertEquals(APP + "hot_ask.DoctorOnlineAskActivity", screen(click(main, R.id.iv_doctor_consult)));
        Intent test = gridClick(main, R.id.gv_self_test, 0);
        assertEquals(APP + "UniversalSelfTestActivity", screen(test));
        // Logged in, a self-test cell passes its sick_id to the self-test screen.
        assertEquals("21", test.getStringExtra("sick_id"));
        assertEquals(APP + "MoreSelfTestActivity", screen(gridClick(main, R.id.gv_self_test, 3)));
        assertEquals(APP + "PlatformDataListActivity", screen(gridClick(main, R.id.gv_platform_data, 2)));
    }

    @Test
    public void aLoggedOutConsultGoesToLoginAndTheHomePageComesBackLoggedIn() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        await("home/init.html", 1);
        // Drops the location permission request, as home() does.
        next(home.get());
        Intent login = click(home.get(), R.id.iv_doctor_consult);
        // Pausing the home activity now and resuming it later mirrors returning to it from the
        // login screen.
        home.pause();
        LoginActivity screen = start(LoginActivity.class, login);
        ((EditText) screen.findViewById(R.id.et_account)).setText("13812345678");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");
        // Counted before logging in, so the wait below catches the reload caused by the resume.
        int loads = count("home/init.html");
        click(screen, R.id.btn_login);
        await("member/login.html", 1);
        assertTrue(screen.isFinishing());
        home.resume();
        await("home/init.html", loads + 1);
        // The reloaded home request now carries the token that the login stored.
        assertTrue(last("home/init.html").endsWith("token=7f3c9a2e51b84d6c}"));
    }

    @Test
    public void localHospitalAndProjectHeadersSwitchTabs() throws Exception {
        MainActivity main = home(false);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main_tabs);
        main.findViewById(R.id.header_home_local_hospital).performClick();
        // Each header switches the main tab bar rather than starting a screen.
        assertEquals(R.id.rb_hospital, tabs.getCheckedRadioButtonId());
        main.findViewById(R.id.header_home_project).performClick();
        assertEquals(R.id.rb_project, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void searchFindsFormsHospitalsAndProjectsAndEachRowOpensItsScreen() throws Exception {
        int searches = count("search/search.html");
        SearchResultActivity search = start(SearchResultActivity.class, new Intent().putExtra("search_content", "骨关节"));
        await("search/search.html", searches + 1);
        // The search text from the intent extra is sent as searchName.
        assertTrue(last("search/search.html").contains("searchName=骨关节"));
        RecyclerView forms = (RecyclerView) search.findViewById(R.id.recycler_self_test_form);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) forms.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hospital_form).getVisibility());
        tap((RecyclerView) search.findViewById(R.id.recycler_hospital_form), 1);
        assertEquals("18", next(search).getStringExtra("hospital_id"));
        tap((RecyclerView) search.findViewById(R.id.recycler_project_form), 1);
        assertEquals("902", next(search).getStringExtra("project_id"));
        tap(forms, 0);
        // Logged out, tapping a self-test form leads to login first.
        assertEquals(APP + "LoginActivity", screen(next(search)));

        ((EditText) search.findViewById(R.id.et_search)).setText("无此项");
        searches = count("search/search.html");
        click(search, R.id.btn_search);
        await("search/search.html", searches + 1);
        // A query with no results shows the empty view and hides all three result sections.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_empty).getVisibility());
        for (int section : new int[] {R.id.ll_self_test_form, R.id.ll_hospital_form, R.id.ll_project_form}) {
            assertEquals(View.GONE, search.findViewById(section).getVisibility());
        }

        // A response with only recommendlist fills the recommended list under a 推荐项目 title.
        SharedPagesTest.server.answer("search/search.html", "{\"status\":\"0\",\"recommendlist\":[{\"id\":\"903\",\"sprojectname\":\"体质检测\",\"pricelist\":[]}]}");
        searches = count("search/search.html");
        click(search, R.id.btn_search);
        await("search/search.html", searches + 1);
        View recommend = tap((RecyclerView) search.findViewById(R.id.recycler_recommend_list), 0);
        assertEquals("推荐项目", text(recommend, R.id.tv_title));

        ((EditText) search.findViewById(R.id.et_search)).setText(" ");
        search.findViewById(R.id.btn_search).performClick();
        // A search box holding only a space counts as empty.
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidFormIsBoughtSinglyOrAsMemberAndAMemberOrFreeFormOpensDirectly() throws Exception {
        SpUtils.setToken("7f3c9a2e51b84d6c");
        SpUtils.putString("user_id", "10086");
        int searches = count("search/search.html");
        SearchResultActivity search = start(SearchResultActivity.class, new Intent().putExtra("search_content", "骨"));
        await("search/search.html", searches + 1);
        RecyclerView forms = (RecyclerView) search.findViewById(R.id.recycler_self_test_form);
        tap(forms, 0);
        // Logged in but not a member, a paid form opens a pay dialog with the single price and the
        // member price.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥29", text(pay, R.id.tv_pay_single_form_money));
        assertEquals("￥198", text(pay, R.id.tv_pay_vip_money));
        pay.findViewById(R.id.tv_purchase).performClick();
        await("order/addOrder.html", 1);
        // The order request carries the chosen price, and the order screen gets orderuse 4 for a
        // single form along with an order id of SO and six digits.
        assertTrue(last("order/addOrder.html").contains("29"));
        Intent order = next(search);
        assertEquals(APP + "SubmitOrderActivity", screen(order));
        assertEquals(4, order.getIntExtra("orderuse", 0));
        assertTrue(order.getStringExtra("orderid").matches("SO\\d{6}"));

        tap(forms, 0);
        pay = ShadowDialog.getLatestDialog();
        // Choosing the member option first makes the same purchase cost 198 and sends orderuse 3.
        pay.findViewById(R.id.ll_pay_vip).performClick();
        pay.findViewById(R.id.tv_purchase).performClick();
        await("order/addOrder.html", 2);
        assertTrue(last("order/addOrder.html").contains("198"));
        assertEquals(3, next(search).getIntExtra("orderuse", 0));

        tap(forms, 1);
        // Form 1 opens without a pay dialog and passes its test_id.
        assertEquals("72", next(search).getStringExtra("test_id"));
        // With is_vip set to 1, paid form 0 opens the form screen directly.
        SpUtils.putInt("is_vip", 1);
        tap(forms, 0);
        Intent form = next(search);
        assertEquals(APP + "webview.SelfTestFormActivity", screen(form));
        assertEquals("71", form.getStringExtra("test_id"));
    }

    @Test
    public void aChosenProvinceReloadsTheHomePageForIt() throws Exception {
        MainActivity main = home(false);
        Intent pick = click(main, R.id.ll_location);
        assertEquals(LatestProvinceSelectActivity.class.getName(), screen(pick));
        LatestProvinceSelectActivity provinces = start(LatestProvinceSelectActivity.class, pick);
        assertEquals("全国", text(provinces, R.id.tv_current_city));
        // Row 19 of the province list is 广东, and choosing it closes the list.
        View row = tap((RecyclerView) provinces.findViewById(R.id.recycler_province), 19);
        assertEquals("广东", ((TextView) row).getText().toString());
        assertTrue(provinces.isFinishing());
        // The second home request is the reload for the chosen province, which is also stored
        // under the province key.
        await("home/init.html", 2);
        assertEquals("广东", text(main, R.id.tv_city_loc));
        assertTrue(last("home/init.html").contains("province=广东"));
        assertEquals("广东", SpUtils.getString("province", ""));
    }

    @Test
    public void aPickedCitySearchedOrIndexedReloadsTheHomePage() throws Exception {
        MainActivity main = home(false);
        NewCitySelectionActivity cities = start(NewCitySelectionActivity.class, new Intent().putExtra("current_city", "杭州"));
        RecyclerView list = (RecyclerView) cities.findViewById(R.id.cp_city_recyclerview);
        assertEquals(40, list.getAdapter().getItemCount());
        EditText box = (EditText) cities.findViewById(R.id.cp_search_box);
        box.setText("n");
        // Typing filters the rows, e.g. n leaves 3; a name with no match shows the empty view, and
        // clearing the box restores all 40.
        assertEquals(3, list.getAdapter().getItemCount());
        box.setText("拉萨");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.cp_empty_view).getVisibility());
        box.setText("");
        assertEquals(40, list.getAdapter().getItemCount());

        View index = cities.findViewById(R.id.cp_side_index_bar);
        // With the full 2800px shared by 28 labels, each label is 100px tall, so y 650 falls in
        // slot 6, E.
        index.layout(0, 0, 40, 2800);
        long t = SystemClock.uptimeMillis();
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 650, 0));
        assertEquals("E", text(cities, R.id.cp_overlay));

        // Row 0 is the located row, here showing the current_city extra; tapping it closes the
        // picker and reloads home for that city.
        View city = tap(list, 0);
        assertEquals("杭州", ((TextView) city).getText().toString());
        assertTrue(cities.isFinishing());
        await("home/init.html", 2);
        assertEquals("杭州", text(main, R.id.tv_city_loc));
        assertEquals("杭州", SpUtils.getString("city", ""));
    }

    @Test
    public void bodySignListShowsEachSignsCount() throws Exception {
        Intent open = click(home(false), R.id.iv_test_normal_value);
        int before = count("bodyContrast/allContrast.html");
        BodySignListActivity signs = start(BodySignListActivity.class, open);
        await("bodyContrast/allContrast.html", before + 1);
        // The type extra 2 set by the home icon is sent as bmitype.
        assertTrue(last("bodyContrast/allContrast.html").contains("bmitype=2"));
        View row = tap((RecyclerView) signs.findViewById(R.id.recycler_body_sign), 1);
        assertEquals("体重", text(row, R.id.tv_body_sign_type));
        assertEquals("2954", text(row, R.id.tv_body_sign_num));
    }
}
