/*
 * Robolectric tests drive the app's shared screens against an in-process StandInServer: rich-text
 * and web pages, the photo viewer, video and news lists, platform data, province analysis, login
 * and the city map. The server is started once per class and keeps one request log across all
 * tests. Before each test, mark records the log's size, so count and last see only that test's
 * lines. await polls the log while idling the main looper, so each reply reaches the screen before
 * any assertion. start builds an activity from an intent; tap, pull and text drive and read its
 * views, and next and loaded read what it started or rendered.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.CityMapActivity;
import com.cyrebex.selftestplatfrom.activity.HospitalDetailActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.MoreKuaizhiActivity;
import com.cyrebex.selftestplatfrom.activity.PlatformDataListActivity;
import com.cyrebex.selftestplatfrom.activity.ProvinceAnalysisActivity;
import com.cyrebex.selftestplatfrom.activity.SinglePhotoViewActivity;
import com.cyrebex.selftestplatfrom.activity.VideoListActivity;
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.activity.webview.WebViewActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import server.StandInServer;

/**
 * The shared pages against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPagesTest {

    /**
     * Shared by every test in the class; its log keeps growing from one test to the next, which is
     * why each test reads it only from mark onward.
     */
    static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before the first test, so all tests in the class talk to the same server and
        // log.
        server = StandInServer.startInProcess();
    }

    /** Requests logged before this test, left out of count(). */
    static int mark;

    @Before
    public void markLog() {
        // If earlier tests left 40 log lines, mark becomes 40, and count and last skip those 40
        // lines.
        mark = server.log().size();
    }

    @After
    public void restoreAnswers() throws Exception {
        // These are the paths the tests override with an error answer. Resetting them here, and
        // not in the tests, means a test that fails part way still leaves the ordinary answer for
        // the next test; the login test shows that null brings the success reply back.
        for (String path : new String[] {"article/timesadd.html", "video/timesadd.html", "member/login.html",
                "hospital/hospitalDetail.html"}) {
            server.answer(path, null);
        }
    }

    /** Lets the stand-in answer and the main looper deliver, until the path has been asked n times (failing after 4 s). */
    static void await(String path, int times) throws InterruptedException {
        // Each pass idles the main looper and sleeps 20 ms; after 200 passes (about 4 s) the test
        // fails and lists every request made since mark.
        for (int i = 0; count(path) < times; i++) {
            if (i == 200) fail("timed out waiting for " + times + " x " + path + "; requests: " + server.log().stream().skip(mark).collect(Collectors.toList()));
            // Runs the tasks queued on the main thread, such as network callbacks posted back to
            // it, since Robolectric does not run them by itself.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Seeing the request in the log does not mean its answer has been handled; five rounds of
        // 30 ms sleep plus idle (about 150 ms) let the reply arrive and reach the views.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How many times this test has asked for the path. */
    static int count(String path) {
        // Log lines read "POST <path> ..."; the space after the path keeps one path from counting
        // lines for a longer path that starts with the same text.
        return (int) server.log().stream().skip(mark).filter(line -> line.startsWith("POST " + path + " ")).count();
    }

    static String last(String path) {
        // reduce((a, b) -> b) keeps the latest matching line; the result is null when the path has
        // not been asked since mark.
        return server.log().stream().skip(mark).filter(line -> line.startsWith("POST " + path + " ")).reduce((a, b) -> b).orElse(null);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component already in the intent, so an intent caught from next()
        // can be started again here; setup() takes the activity through create, start, resume and
        // visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Lays the list out and taps the row at the position. */
    static View tap(RecyclerView list, int position) {
        // Until the list is measured and laid out it has no bound rows, and
        // findViewHolderForAdapterPosition would return null. A 1080 x 1920 pass binds the rows
        // that fit on that screen, so a position below them still gives null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    /** A finger's pull by dy px: up (dy < 0) loads more, down refreshes. */
    static void pull(View refreshLayout, int dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t. With dy = -400 the finger goes down at y 600, moves
        // to y 400 and lifts at y 200, so the layout sees a drag in progress before the release.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 600 + dy / 2, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 600 + dy, 0));
    }

    /** The text of the view with the id in an activity, a dialog or a view. */
    static String text(Object root, int id) {
        // Any root that is neither an Activity nor a Dialog is cast to View, so passing another
        // type throws ClassCastException; a missing id gives a null view and fails on the next
        // line.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next start
        // in order, and null once none are left (the news test relies on that).
        return shadowOf(activity).getNextStartedActivity();
    }

    static String loaded(Activity activity) {
        // Returns the HTML most recently handed to loadDataWithBaseURL on R.id.web_view; pages
        // that load a URL are checked with getLastLoadedUrl instead.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void richTextPageShowsHandedInHtmlAndLoadsTheOtherKindsItself() throws Exception {
        // With HOME_TYPE both the title and the HTML come from the intent, and the page wraps the
        // HTML in a body element; no request is awaited.
        RichTextWebActivity page = start(RichTextWebActivity.class, new Intent()
                .putExtra("in_type", RichTextWebActivity.HOME_TYPE)
                .putExtra("home_banner_title", "春季义诊").putExtra("home_content", "<p>义诊时间：周六上午</p>"));
        assertEquals("春季义诊", text(page, R.id.tv_title));
        assertTrue(loaded(page).contains("<body><p>义诊时间：周六上午</p></body>"));

        // HOSPITAL_TYPE hands in only an id and a name; the page fetches the detail itself, and
        // the request carries the id 17.
        page = start(RichTextWebActivity.class, new Intent().putExtra("in_type", RichTextWebActivity.HOSPITAL_TYPE)
                .putExtra("hospital_id", "17").putExtra("hospital_name", "市第一人民医院"));
        await("hospital/hospitalDetail.html", 1);
        assertEquals("市第一人民医院", text(page, R.id.tv_title));
        assertTrue(last("hospital/hospitalDetail.html").contains("17"));
        assertTrue(loaded(page).contains("三级甲等综合医院"));

        // HOSPITAL_NEWS_TYPE sends the handed-in id as hosnewsId.
        page = start(RichTextWebActivity.class, new Intent().putExtra("in_type", RichTextWebActivity.HOSPITAL_NEWS_TYPE)
                .putExtra("hosNews_id", "88"));
        await("hospital/hosnewsDetail.html", 1);
        assertTrue(last("hospital/hosnewsDetail.html").contains("hosnewsId=88"));
        assertTrue(loaded(page).contains("核磁共振"));

        // CASE_DETAIL_TYPE sends id and casetype, and the title shown is the page's own text, not
        // an extra.
        page = start(RichTextWebActivity.class, new Intent().putExtra("in_type", RichTextWebActivity.CASE_DETAIL_TYPE)
                .putExtra("case_id", "9").putExtra("casetype", 2));
        await("mancure/casedetail.html", 1);
        assertEquals("失败案例分享详情页", text(page, R.id.tv_title));
        assertTrue(last("mancure/casedetail.html").contains("id=9, casetype=2"));
        assertTrue(loaded(page).contains("规范康复治疗"));
    }

    @Test
    public void webViewLoadsTheCallersLinkOrTheBackendsPage() {
        // in_type 1 and 2 load a URL from two different extras, home_herf and home_ad_herf; types
        // 3 and 4 build the address from server.url() with a fixed path.
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("in_type", 1)
                .putExtra("home_herf", "http://www.health-mall.example/a.html"));
        assertEquals("http://www.health-mall.example/a.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        web = start(WebViewActivity.class, new Intent().putExtra("in_type", 2).putExtra("home_ad_herf", "http://www.health-mall.example/ad.html"));
        assertEquals("http://www.health-mall.example/ad.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        web = start(WebViewActivity.class, new Intent().putExtra("in_type", 3));
        assertEquals(server.url() + "register/agreement.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        web = start(WebViewActivity.class, new Intent().putExtra("in_type", 4));
        assertEquals(server.url() + "chatOrder/onlineService.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void photoShowsFullScreenAndCloses() {
        SinglePhotoViewActivity photo = start(SinglePhotoViewActivity.class,
                new Intent().putExtra("img_url", "http://www.img-host.example/case/1.jpg"));
        // Tapping the close button finishes the activity.
        photo.findViewById(R.id.iv_close).performClick();
        assertTrue(photo.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce ends on the next loop
    }

    @Test
    public void videoListPagesUntilTheEndAndATapOpensTheVideo() throws Exception {
        VideoListActivity list = start(VideoListActivity.class, new Intent());
        await("home/mp4more.html", 1);
        RecyclerView videos = (RecyclerView) list.findViewById(R.id.recycler_video);
        // The first page of the list holds three videos.
        assertEquals(3, videos.getAdapter().getItemCount());

        // An upward pull loads the next page: the request's pagesize goes from 0 to 1, and the row
        // count stays at 3, so that page was empty.
        pull(list.findViewById(R.id.refresh_layout), -400);
        await("home/mp4more.html", 2);
        assertTrue(last("home/mp4more.html").contains("pagesize=1"));
        assertEquals(3, videos.getAdapter().getItemCount());
        pull(list.findViewById(R.id.refresh_layout), -400); // the empty page ended paging: this asks nothing
        pull(list.findViewById(R.id.refresh_layout), 400); // a refresh asks for page 0 again
        await("home/mp4more.html", 3);
        assertTrue(last("home/mp4more.html").contains("pagesize=0"));
        // Three requests in all: the first page, the empty second page and the refresh, which
        // proves the pull before the refresh sent nothing.
        assertEquals(3, count("home/mp4more.html"));

        // Row 1 is tapped, and the player is started with that row's mp4_url.
        View row = tap(videos, 1);
        assertEquals("高血压患者的饮食指导", text(row, R.id.tv_video_name));
        Intent play = next(list);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://www.media-host.example/sickTest-img/video/502.mp4", play.getStringExtra("mp4_url"));
    }

    @Test
    public void aHomeVideoPlaysAndCountsItsView() throws Exception {
        // The home screen loads home/init.html, and its first started intent is the permission
        // request, which is dropped so that next() then returns the player.
        MainActivity main = start(MainActivity.class, new Intent());
        await("home/init.html", 1);
        next(main); // the location permission request
        tap((RecyclerView) main.findViewById(R.id.recycler_video), 0);
        Intent play = next(main);
        // The same intent that the home screen sent starts the player, which reports the view with
        // that video's id, 501.
        VideoPlayActivity player = start(VideoPlayActivity.class, play);
        await("video/timesadd.html", 1);
        assertEquals("视频播放", text(player, R.id.tv_title));
        assertTrue(last("video/timesadd.html").endsWith("videoid=501}"));

        // Status "1" with an errorMsg is a refusal; the player shows the errorMsg as a toast, and
        // the same intent is started a second time to get it.
        server.answer("video/timesadd.html", "{\"status\":\"1\",\"errorMsg\":\"视频不存在\"}");
        start(VideoPlayActivity.class, play);
        await("video/timesadd.html", 2);
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneClassesVideosComeByManId() throws Exception {
        // from_what 0 together with man_id switches the list to mancure/moreMp4s.html and sends
        // the id.
        VideoListActivity list = start(VideoListActivity.class, new Intent().putExtra("from_what", 0).putExtra("man_id", "33"));
        await("mancure/moreMp4s.html", 1);
        assertTrue(last("mancure/moreMp4s.html").contains("id=33"));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_video)).getAdapter().getItemCount());
    }

    @Test
    public void newsListSearchesAndATapCountsTheViewAndOpensTheArticle() throws Exception {
        // Taken before the screen starts, so the awaits below wait for this screen's own requests.
        int before = count("article/newsList.html");
        MoreKuaizhiActivity news = start(MoreKuaizhiActivity.class, new Intent());
        await("article/newsList.html", before + 1);
        RecyclerView rows = (RecyclerView) news.findViewById(R.id.recycler_kuaizhi);
        assertEquals(3, rows.getAdapter().getItemCount());

        // An empty search field only shows a toast; the count check after the real search shows it
        // sent nothing.
        news.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) news.findViewById(R.id.et_search)).setText("体检");
        news.findViewById(R.id.btn_search).performClick(); // a search the screen does send: the empty one sent nothing before it
        await("article/newsList.html", before + 2);
        // The search restarts at pagesize=0 and sends the typed text as title along with navCode.
        assertTrue(last("article/newsList.html").contains("navCode=lm032, title=体检, pagesize=0"));
        assertEquals(before + 2, count("article/newsList.html"));

        // The tap first reports the view through article/timesadd.html; the article page is
        // started only after that reply, so the test waits for it before reading next().
        View row = tap(rows, 0);
        assertEquals("1268阅读", text(row, R.id.tv_read));
        await("article/timesadd.html", 1);
        Intent article = next(news);
        assertEquals(RichTextWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(9, article.getIntExtra("in_type", 0));
        assertEquals("3101", article.getStringExtra("kuaizhi_id"));

        // The article page opened with in_type 9 loads its own content by articleId.
        RichTextWebActivity page = start(RichTextWebActivity.class, article);
        await("article/content.html", 1);
        assertTrue(last("article/content.html").contains("articleId=3101"));
        assertTrue(loaded(page).contains("五项指标"));

        // With the view report refused, the tap shows the errorMsg as a toast and starts no page,
        // so next() returns null.
        server.answer("article/timesadd.html", "{\"status\":\"1\",\"errorMsg\":\"文章已下架\"}");
        tap(rows, 1);
        await("article/timesadd.html", 2);
        assertEquals("文章已下架", ShadowToast.getTextOfLatestToast());
        assertNull(next(news));
    }

    @Test
    public void manHealthNewsComeFromTheirOwnList() throws Exception {
        // isSexFMoreNews makes the same screen read its rows from sexlayal/moreArticle.html.
        MoreKuaizhiActivity news = start(MoreKuaizhiActivity.class, new Intent().putExtra("isSexFMoreNews", true));
        await("sexlayal/moreArticle.html", 1);
        assertEquals(2, ((RecyclerView) news.findViewById(R.id.recycler_kuaizhi)).getAdapter().getItemCount());
    }

    @Test
    public void platformDataAndOneDiseasesProvinceAnalysis() throws Exception {
        PlatformDataListActivity data = start(PlatformDataListActivity.class, new Intent());
        await("home/projectnummore.html", 1);
        View row = tap((RecyclerView) data.findViewById(R.id.recycler_platform_data), 1);
        assertEquals("骨密度检测", text(row, R.id.tv_platform_data_type));
        assertEquals("8642", text(row, R.id.tv_platform_data_num));

        // The disease id handed in as sick_id is sent as silltestid, and sick_name becomes the
        // title.
        ProvinceAnalysisActivity analysis = start(ProvinceAnalysisActivity.class,
                new Intent().putExtra("sick_id", "21").putExtra("sick_name", "骨质疏松"));
        await("sickProvince/provinceStatistics.html", 1);
        assertEquals("骨质疏松", text(analysis, R.id.tv_title));
        assertTrue(last("sickProvince/provinceStatistics.html").contains("silltestid=21"));
        row = tap((RecyclerView) analysis.findViewById(R.id.recycler_province_analysis), 0);
        assertEquals("广东省", text(row, R.id.tv_province));
    }

    @Test
    public void loginRefusesEmptyFieldsShowsErrorMsgAndKeepsTheLoginOnSuccess() throws Exception {
        // The checks run in order: phone first, then password. Each empty field only shows a
        // toast, and the later count of 1 shows neither tap was sent.
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_account)).setText("13812345678");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        // A refused login shows the errorMsg, keeps the screen open and leaves the stored token
        // empty.
        server.answer("member/login.html", "{\"status\":\"1\",\"errorMsg\":\"账号或密码错误\"}");
        login.findViewById(R.id.btn_login).performClick();
        await("member/login.html", 1);
        assertEquals(1, count("member/login.html")); // the refused taps sent nothing before it
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getToken());

        // null brings back the ordinary success answer for the second tap.
        server.answer("member/login.html", null);
        login.findViewById(R.id.btn_login).performClick();
        await("member/login.html", 2);
        assertTrue(last("member/login.html").contains("loginname=13812345678"));
        assertTrue(last("member/login.html").contains("password=abc123"));
        // The password goes in the request's body, not in its address.
        assertEquals("loginname=13812345678&equip=102&roletype=1", RetrofitClient.getApiService().loginMemberCall("13812345678", "abc123", "102", "1").request().url().query());
        // A successful reply stores the token, the user id and is_vip, and only then does the
        // screen finish.
        assertEquals("7f3c9a2e51b84d6c", SpUtils.getToken());
        assertEquals("10086", SpUtils.getUserId());
        assertEquals(0, SpUtils.getInt("is_vip", -1));
        assertTrue(login.isFinishing());
    }

    @Test
    public void cityMapShowsTheHospitalsNameAndAddress() throws Exception {
        // The hospital detail is fetched by id; tapping the address starts the map screen, which
        // shows the name and address it was handed.
        HospitalDetailActivity hospital = start(HospitalDetailActivity.class, new Intent().putExtra("hospital_id", "101"));
        await("hospital/hospitalDetail.html", 1);
        hospital.findViewById(R.id.ll_address).performClick();
        CityMapActivity map = start(CityMapActivity.class, next(hospital));
        assertEquals("北京协和医院", text(map, R.id.tv_hospital_name));
        assertEquals("北京市东城区帅府园1号", text(map, R.id.tv_hospital_address));
    }
}
