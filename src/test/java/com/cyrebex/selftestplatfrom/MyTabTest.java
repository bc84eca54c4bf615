/*
 * Robolectric tests drive MainActivity's my tab and the screens it opens against a StandInServer
 * started in the same process. They check on-screen text, the intents the screens start, toasts,
 * and the POST lines the server logs. All tests share one server. logStart marks where each test's
 * part of the server log begins, seen counts per path the requests request() has already handed
 * back, and answered holds the replies a test overrode so @After can reset them. A typical test
 * calls logIn, opens the tab with myTab or fromTab, then chains click, request, next and start,
 * which builds the next screen from the intent the last one started.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.AboutUsActivity;
import com.cyrebex.selftestplatfrom.activity.AboutUsDetailActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.MyEvaluationActivity;
import com.cyrebex.selftestplatfrom.activity.PayOrderActivity;
import com.cyrebex.selftestplatfrom.activity.SettingActivity;
import com.cyrebex.selftestplatfrom.activity.SubmitOrderActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.PlatformNoticeActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.UpgradeVipActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCommentActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCouponActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCouponDetailActivity;
import com.cyrebex.selftestplatfrom.activity.view.SelectVipItemActivity;
import com.cyrebex.selftestplatfrom.activity.view.VipUpgradeActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * The my tab, settings, notices, VIP and coupons, from MainActivity's my tab, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Started once for the whole class, so its log keeps growing across tests; logStart is what
     * limits a test to its own lines.
     */
    private static StandInServer server;
    /**
     * Per path, how many of this test's requests request() has already returned. After two
     * request("x") calls it holds 2, so a third call waits until a third matching line appears.
     */
    private static final Map<String, Integer> seen = new HashMap<>();
    private static final Map<String, String> answered = new HashMap<>();
    /**
     * Size of server.log() when the current test began, used as the start index in requests().
     */
    private static int logStart;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void markLog() {
        // Runs before every test so counts and log offsets from earlier tests don't leak into this
        // one.
        seen.clear();
        logStart = server.log().size();
    }

    @After
    public void restoreAnswers() throws Exception {
        // For each overridden path, the server is answered with null; the map is then cleared so
        // the next test starts with no recorded overrides.
        for (String path : answered.keySet()) {
            server.answer(path, null);
        }
        answered.clear();
    }

    private static void answer(String path, String json) {
        answered.put(path, json);
        server.answer(path, json);
    }

    private static void logIn() {
        // myTab tests SpUtils.getToken() to decide whether to wait for account/init.html, so a
        // test must call this before myTab or fromTab when it expects that request.
        SpUtils.setToken("tk1001");
        SpUtils.putString("user_id", "tk1001");
    }

    /**
     * Runs ms / 20 rounds by integer division: settle(100) gives 5 rounds, settle(30) gives 1, and
     * settle(10) does nothing. Each round sleeps 20 ms of real time, letting work off the main
     * thread go on, then idles the paused main looper by 20 ms so the tasks posted meanwhile run.
     */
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

    /** Requests to the path during this test, oldest first. */
    private static List<String> requests(String path) {
        // Only the log from logStart onward belongs to the current test.
        List<String> lines = server.log();
        lines = lines.subList(logStart, lines.size());
        // The trailing space after the path makes it match a whole path, not the start of a longer
        // one.
        lines.removeIf(l -> !l.startsWith("POST " + path + " "));
        return lines;
    }

    /** Waits for the path's next request in this test and its reply; returns the request. */
    private static String request(String path) {
        // A path this test hasn't asked for yet starts at 0.
        int before = seen.containsKey(path) ? seen.get(path) : 0;
        // Polls at most 150 times at 20 ms each, about 3 s, and stops as soon as a new matching
        // line appears.
        for (int i = 0; i < 150 && requests(path).size() == before; i++) {
            settle(20);
        }
        List<String> lines = requests(path);
        // Fails with the path in the message if no new request came within the wait.
        assertTrue("no request to " + path, lines.size() > before);
        // Records every line seen so far, so a later call waits for one beyond them.
        seen.put(path, lines.size());
        // The 300 ms (15 rounds) give the reply time to reach the screen before the caller asserts
        // on what it shows.
        settle(300);
        // Returns the newest line. If two arrived during the wait, the earlier one is skipped, but
        // both count in seen.
        return lines.get(lines.size() - 1);
    }

    private static String text(Object screen, int id) {
        // screen must be an Activity or a Dialog; anything else throws ClassCastException.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Taps and lets the main looper turn (ButterKnife takes one tap per turn). */
    private static void click(Object screen, int id) {
        (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id)).performClick();
        // 100 ms is 5 looper rounds, so the next tap in a test lands on a later turn.
        settle(100);
    }

    private static Intent next(Activity a, Class<? extends Activity> screen) {
        // getNextStartedActivity hands back each started intent once, oldest first. When nothing
        // was started it returns null and getComponent() throws NullPointerException.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // 200 ms let its first requests go out.
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        settle(200);
        return a;
    }

    private static MainActivity myTab() {
        // Builds a fresh MainActivity on every call, so intents started by earlier screens in the
        // same test don't get in the way.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_my);
        // Logged out, the init request isn't awaited, since request() would fail after its 3 s
        // wait if none came.
        if (!SpUtils.getToken().isEmpty()) {
            request("account/init.html");
        }
        return main;
    }

    private static Intent fromTab(int id, Class<? extends Activity> screen) {
        // The tab is rebuilt, so the intent checked is the one started by this tap.
        MainActivity main = myTab();
        click(main, id);
        return next(main, screen);
    }

    private static RecyclerView list(View list) {
        // measure(0, 0) passes a zero, unspecified spec; the layout to a 1000 by 4000 box then
        // makes the RecyclerView create and bind its item views, which getChildCount and
        // getChildAt read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return (RecyclerView) list;
    }

    private static String items(View list, int id) {
        StringBuilder sb = new StringBuilder();
        // Only laid-out children are read, so items beyond the 4000-pixel box are left out. Each
        // text is followed by '|', so two titles A and B give "A|B|".
        for (int i = 0; i < list(list).getChildCount(); i++) {
            sb.append(((TextView) list(list).getChildAt(i).findViewById(id)).getText()).append('|');
        }
        return sb.toString();
    }

    private static void clickItem(View list, int position) {
        // position is a child index among the laid-out views, not an adapter position; the two
        // agree only while the list shows its first item at the top.
        list(list).getChildAt(position).performClick();
        settle(100);
    }

    /** Pulls the list up as a finger would, which asks the refresh layout for the next page. */
    private static void pullUp(ViewGroup layout) {
        // Scrolls to the last adapter item first, so the drag starts at the end of the list.
        list(layout.getChildAt(0)).scrollToPosition(list(layout.getChildAt(0)).getAdapter().getItemCount() - 1);
        settle(100);
        // A down at y 500 and an up 10 ms later at y 100 give an upward drag of 400 pixels; the
        // arguments are downTime, eventTime, action, x, y and metaState.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Reuses the same dialog for each attempt, overwriting both fields before every confirm.
     */
    private static void changePassword(Dialog d, String old, String now, String toast) {
        ((EditText) d.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) d.findViewById(R.id.et_new_password)).setText(now);
        click(d, R.id.tv_change_password_confirm);
        // A null toast skips the toast check, for changes the screen accepts and sends on.
        if (toast != null) {
            // Reads only the most recent toast, so a matching toast from an earlier step would
            // also pass.
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    // Job 1
    @Test
    public void myTabShowsProfileAndMembershipAndOpensItsEntries() {
        // Logging in first makes myTab wait for the init request, which the next asserts read.
        logIn();
        MainActivity main = myTab();
        // get(0) is this test's first init request, the one sent by myTab.
        assertTrue(requests("account/init.html").get(0).contains("token=tk1001"));
        assertEquals("138****5678", text(main, R.id.tv_user_name));
        assertEquals("注册会员", text(main, R.id.tv_no_vip));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_open_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_doctor_bottom).getVisibility());
        click(main, R.id.ll_my_comment);
        next(main, MyCommentActivity.class);
        click(main, R.id.ll_improving_data);
        assertEquals("张晓明", next(main, SettingActivity.class).getStringExtra("user_name"));

        // The page's answer comes after the app has been left.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().findViewById(R.id.rb_my).performClick();
        // Runs the tab switch's fragment transaction at once, so the tab is in place before the
        // activity is torn down.
        left.get().getSupportFragmentManager().executePendingTransactions();
        left.pause().stop().destroy();
        request("account/init.html");
    }

    @Test
    public void loggedOutEntriesThatNeedALoginOpenLoginAndALostLoginLogsOut() {
        MainActivity main = myTab();
        assertEquals("登录", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.ll_vip_about).getVisibility());
        // Each entry gets its own next(), which also takes that intent off the queue before the
        // next tap.
        for (int id : new int[]{R.id.ll_my_eval, R.id.ll_my_coupon, R.id.ll_improving_data, R.id.tv_user_name}) {
            click(main, id);
            next(main, LoginActivity.class);
        }
        click(main, R.id.ll_about_us);
        next(main, AboutUsActivity.class);

        logIn();
        // With the init reply reporting a failed login and a token stored, myTab waits for init;
        // the tab then shows the logged-out name and the stored token becomes empty.
        answer("account/init.html", "{\"status\":\"1\",\"errorMsg\":\"登录已失效\"}");
        assertEquals("登录", text(myTab(), R.id.tv_user_name));
        assertEquals("", SpUtils.getToken());
    }

    // Job 2
    @Test
    public void settingsChangeThePasswordByItsRulesThenLogOutBackHome() {
        logIn();
        MainActivity main = myTab();
        click(main, R.id.ll_improving_data);
        // Builds SettingActivity from the intent the tab started, so it gets the user_name extra
        // the tab passed.
        Activity setting = start(SettingActivity.class, next(main, SettingActivity.class));
        assertEquals("138****5678", text(setting, R.id.tv_login_phone));
        click(setting, R.id.btn_tab_change);
        Dialog d = ShadowDialog.getLatestDialog();
        // Each refused input gives its own toast: empty old password, empty new password, new
        // equal to old, then a new password with '#' in it.
        changePassword(d, "", "", "请输入原密码");
        changePassword(d, "abc123", "", "请输入新密码");
        changePassword(d, "abc123", "abc123", "不能与原密码相同");
        changePassword(d, "abc123", "abc#45", "新密码格式有误");

        changePassword(d, "abc123", "abc456", null);
        request("account/modifyloginpwd.html");
        assertTrue(requests("account/modifyloginpwd.html").get(0).contains("confirmPwd="));
        // Builds the call without running it to show that only the token goes in the URL query.
        assertEquals("token=tk1001", RetrofitClient.getApiService().modifyPassword("tk1001", "a", "b", "b").request().url().query()); // the passwords go in the body
        // One request in total shows that the four refused attempts sent nothing.
        assertEquals(1, requests("account/modifyloginpwd.html").size()); // the refused changes sent nothing before it
        assertTrue(request("member/logout.html").contains("token=tk1001"));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // next() also confirms that the login screen was started, with start_action naming the
        // settings screen.
        assertEquals("SettingActivity", next(setting, LoginActivity.class).getStringExtra("start_action"));
        assertEquals("", SpUtils.getToken());
        // The MainActivity from the start of the test ends on its home tab after the change.
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void settingsDialogsAgreementAndAWrongOldPassword() {
        logIn();
        Activity setting = start(SettingActivity.class, new Intent().putExtra("user_name", "张晓明").putExtra("phone_number", "13812345678"));
        click(setting, R.id.tv_agreement);
        // The agreement opens the web screen with in_type 3; 0 is only the default when the extra
        // is missing.
        assertEquals(3, next(setting, WebViewActivity.class).getIntExtra("in_type", 0));
        click(setting, R.id.btn_unbinding);
        Dialog first = ShadowDialog.getLatestDialog();
        // Each step's button opens the next dialog, so getLatestDialog always returns the one just
        // opened.
        click(first, R.id.tv_first_next_step);
        click(ShadowDialog.getLatestDialog(), R.id.tv_second_next_step);
        click(ShadowDialog.getLatestDialog(), R.id.tv_third_next_step);
        click(ShadowDialog.getLatestDialog(), R.id.tv_bind_bank_confirm);
        // The last confirm also closes the first dialog of the chain.
        assertFalse(first.isShowing());

        // Makes the password change fail, so the token must stay stored afterwards.
        answer("account/modifyloginpwd.html", "{\"status\":\"1\",\"errorMsg\":\"原密码错误\"}");
        click(setting, R.id.btn_tab_change);
        changePassword(ShadowDialog.getLatestDialog(), "abc123", "abc456", null);
        request("account/modifyloginpwd.html");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("tk1001", SpUtils.getToken());
        click(setting, R.id.tv_login_out);
        click(ShadowDialog.getLatestDialog(), R.id.tv_login_out_confirm); // a logout the screen does send: the refused change sent none before it
        request("member/logout.html");
        // Exactly one logout, the one the dialog sent.
        assertEquals(1, requests("member/logout.html").size());
    }

    // Job 3
    @Test
    public void aNoticeOpensAsAListOfArticlesOrAsRichText() {
        Activity notices = start(PlatformNoticeActivity.class, fromTab(R.id.ll_platform_message, PlatformNoticeActivity.class));
        assertTrue(request("article/noticeList.html").contains("navCode=lm033"));
        View list = notices.findViewById(R.id.recycler_platform_notice);
        // The title view's id is looked up by name at run time rather than through R.id.
        assertEquals("关于平台系统升级维护的公告|会员权益调整说明|", items(list, notices.getResources().getIdentifier("tv_news_title", "id", notices.getPackageName())));
        clickItem(list, 1);
        // With the server's own reply, opening a notice leads to the article list screen, not
        // straight to rich text.
        assertTrue(request("article/content.html").contains("articleId=a302"));
        Activity articles = start(AboutUsDetailActivity.class, next(notices, AboutUsDetailActivity.class));
        View articleList = articles.findViewById(R.id.recycler_platform_notice);
        assertEquals("男性体检应重点关注的五项指标|会员权益调整（二）|", items(articleList, R.id.tv_about_text));
        clickItem(articleList, 0);
        assertEquals("<p>血压、血脂、血糖、肝功能和前列腺特异性抗原是男性体检应重点关注的五项指标。</p>",
                next(articles, RichTextWebActivity.class).getStringExtra("platform_notice"));

        // With a reply holding a single content entry, the same tap opens the rich text screen
        // directly, with in_type 20 and the notice's title.
        answer("article/content.html", "{\"status\":\"0\",\"contentList\":[{\"id\":\"c403\",\"content\":\"<p>停服公告</p>\"}]}");
        // list still belongs to the notices screen, which is still alive.
        clickItem(list, 0);
        request("article/content.html");
        Intent web = next(notices, RichTextWebActivity.class);
        assertEquals(20, web.getIntExtra("in_type", 0));
        assertEquals("关于平台系统升级维护的公告", web.getStringExtra("notice_name"));
        assertEquals("<p>停服公告</p>", web.getStringExtra("platform_notice"));
    }

    // Job 4
    @Test
    public void myEvaluationsArePagedUntilAPageComesBackEmpty() {
        logIn();
        Activity evaluations = start(MyEvaluationActivity.class, fromTab(R.id.ll_my_eval, MyEvaluationActivity.class));
        // The first page is requested with pagesize=0; the pull-up asks for pagesize=1.
        assertTrue(request("projectBuy/getEvaluatorPage.html").contains("pagesize=0"));
        View list = evaluations.findViewById(R.id.recycler_my_evaluation);
        assertEquals("无痛胃镜检查|心脏彩超|", items(list, R.id.tv_evaluation_name));
        pullUp((ViewGroup) evaluations.findViewById(R.id.refresh_layout));
        assertTrue(request("projectBuy/getEvaluatorPage.html").contains("pagesize=1"));
        // The count stays at 2, so the second page added no items.
        assertEquals(2, list(list).getAdapter().getItemCount());
    }

    // Job 5
    @Test
    public void aboutUsListsItsArticlesWhichOpenAsRichText() {
        Activity about = start(AboutUsActivity.class, fromTab(R.id.ll_about_us, AboutUsActivity.class));
        // About us requests noticeList with navCode lm031, while notices use lm033.
        assertTrue(request("article/noticeList.html").contains("navCode=lm031"));
        View list = about.findViewById(R.id.recycler_platform_notice);
        assertEquals("关于平台系统升级维护的公告|会员权益调整说明|", items(list, R.id.tv_about_text));
        clickItem(list, 1);
        assertEquals("<p>自6月1日起，金卡会员新增免费体检项目一项。</p>",
                next(about, RichTextWebActivity.class).getStringExtra("platform_notice"));
    }

    @Test
    public void myCommentsAreListedAndTheCheckedOnesDeleted() {
        logIn();
        Activity comments = start(MyCommentActivity.class, fromTab(R.id.ll_my_comment, MyCommentActivity.class));
        request("doctorComment/getDoctorCommentPage.html");
        View list = comments.findViewById(R.id.mRecyclerView);
        assertEquals("讲解得很详细，受益匪浅。|饮食建议很实用。|", items(list, R.id.tvComment));
        // tv_right switches the list to edit mode and its text to 完成.
        click(comments, R.id.tv_right);
        assertEquals("完成", text(comments, R.id.tv_right));
        // With nothing checked, delete only toasts; the later request check shows the checked
        // comment's id dc501 was sent.
        click(comments, R.id.tvDelete);
        assertEquals("请选择要删除的评论", ShadowToast.getTextOfLatestToast());
        clickItem(list, 0);
        settle(1000); // the delete button takes one tap a second
        click(comments, R.id.tvDelete);
        assertTrue(request("doctorComment/delDoctorComments.html").contains("dc501"));
        // After the delete the page is requested again.
        request("doctorComment/getDoctorCommentPage.html");
    }

    // Job 6
    @Test
    public void openingAMembershipOrdersItConfirmsItsNameAndAmountAndOpensPayment() {
        logIn();
        Activity open = start(NewOpenVipActivity.class, fromTab(R.id.iv_open_vip, NewOpenVipActivity.class));
        request("account/initOpenVip.html");
        // This label uses the full-width sign ￥, while the order screen's amount uses ¥.
        assertEquals("￥198", text(open, R.id.tv_vip_money));
        assertEquals("当前未开通会员", text(open, R.id.tv_vip_time_limit));
        click(open, R.id.tv_pay_now);
        assertTrue(request("order/addOrder.html").contains("198"));
        Intent submit = next(open, SubmitOrderActivity.class);
        assertEquals(3, submit.getIntExtra("orderuse", 0));
        // The order id is SO followed by six digits.
        assertTrue(submit.getStringExtra("orderid").matches("SO\\d{6}"));
        // The open screen finishes once it has handed over to the order screen.
        assertTrue(open.isFinishing());

        Activity confirm = start(SubmitOrderActivity.class, submit);
        // The order screen asks for the order by the id it was given.
        assertTrue(request("order/waitOrderInfo.html").contains("orderid=" + submit.getStringExtra("orderid")));
        assertEquals("开通黄金会员", text(confirm, R.id.tv_order_name));
        // isShown also needs every parent view to be visible, not only the label itself.
        assertTrue(confirm.findViewById(R.id.tv_order_name).isShown());
        assertEquals("¥198", text(confirm, R.id.tv_order_money));
        click(confirm, R.id.tv_submit_order);
        Intent pay = next(confirm, PayOrderActivity.class);
        assertEquals("198", pay.getStringExtra("fpaymoney"));
        assertEquals(3, pay.getIntExtra("orderuse", 0));
    }

    // Job 7
    @Test
    public void memberCentreShowsTheMembershipAndUpgradesALevelThroughPayment() {
        logIn();
        // Overrides the member reply: the number, end date and next price show up as-is in the
        // centre's labels, and fnextprice also becomes the upgrade's payment amount.
        answer("vipMember/myVipMember.html", "{\"status\":\"0\",\"myVipMember\":{\"memvipname\":\"银卡会员\",\"sremark1\":\"VIP1001\","
                + "\"dvipendtime\":\"2021-05-12\",\"fnowprice\":\"199.00\",\"fnextprice\":\"599.00\",\"fdiscount\":\"0.95\"}}");
        Activity centre = start(MyNewVipActivity.class, fromTab(R.id.ll_my_vip, MyNewVipActivity.class));
        request("vipMember/myVipMember.html");
        assertEquals("会员编号：VIP1001", text(centre, R.id.tv_vip_no));
        assertEquals("会员截止时间：2021-05-12", text(centre, R.id.tv_vip_end_time));
        assertEquals("金卡会员 ¥599.00", text(centre, R.id.tv_next_vip_money));
        click(centre, R.id.btn_open_vip);
        Intent upgradeIntent = next(centre, UpgradeVipActivity.class);
        assertEquals("银卡会员", upgradeIntent.getStringExtra("vip_name"));

        Activity upgrade = start(UpgradeVipActivity.class, upgradeIntent);
        request("vipMember/upgradeVipMem.html");
        // Picks the second level in the list; its id u2 goes into the order request.
        clickItem(upgrade.findViewById(R.id.recycler_vip), 1);
        click(upgrade, R.id.btn_upgrade_vip);
        assertTrue(request("order/addOrder.html").contains("u2"));
        Intent pay = next(upgrade, PayOrderActivity.class);
        // An upgrade order goes to payment with orderuse 10, while opening a membership used 3.
        assertEquals(10, pay.getIntExtra("orderuse", 0));
        assertEquals("599.00", pay.getStringExtra("fpaymoney"));

        // The override from the start of the test is still in force here, since answers are reset
        // only in @After.
        Activity notice = start(VipUpgradeActivity.class, new Intent());
        request("vipMember/myVipMember.html");
        click(notice, R.id.btnSubmit);
        next(notice, MyNewVipActivity.class);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aNonMemberIsOfferedToOpenAndAFailedCentreShowsItsError() {
        logIn();
        Activity centre = start(MyNewVipActivity.class, new Intent());
        request("vipMember/myVipMember.html");
        // With the server's own reply, the member number is hidden and the button leads to opening
        // a membership.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_vip_no).getVisibility());
        click(centre, R.id.btn_open_vip);
        next(centre, NewOpenVipActivity.class);

        // A reply with status 2 shows its errorMsg as a toast.
        answer("vipMember/myVipMember.html", "{\"status\":\"2\",\"errorMsg\":\"会员信息获取失败\"}");
        start(MyNewVipActivity.class, new Intent());
        request("vipMember/myVipMember.html");
        assertEquals("会员信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    // Job 8
    @Test
    public void freeItemsAreChosenUpToTheAllowedNumberThenClaimedIntoCoupons() {
        logIn();
        // fromTab waits on init, so the tab is set up from this member reply.
        answer("account/init.html", "{\"status\":\"0\",\"bisHaveFreePro\":\"1\",\"member\":{\"memvipname\":\"银卡会员\",\"bisvip\":1,"
                + "\"smobile\":\"13812345678\",\"roletype\":\"1\"}}");
        Activity select = start(SelectVipItemActivity.class, fromTab(R.id.ll_no_select_vip_item, SelectVipItemActivity.class));
        request("memCoupon/vipProCouponList.html");
        // The extra 600 ms let the screen fill in its labels after the list reply.
        settle(600);
        assertEquals("银卡会员权益", text(select, R.id.tvVip));
        assertEquals("(任选2项)", text(select, R.id.tvCount));
        View list = select.findViewById(R.id.mRecyclerView);
        View confirm = select.findViewById(R.id.cbConfirm);
        // One choice out of two leaves confirm disabled.
        clickItem(list, 0);
        assertFalse(confirm.isEnabled());
        clickItem(list, 2);
        // After items 0 and 2, a third choice is refused with a toast, so only p601 and p603 go
        // into the claim request.
        clickItem(list, 1);
        assertEquals("最多可选2项", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isEnabled());
        click(select, R.id.cbConfirm);
        assertTrue(request("memCoupon/selectVipCoupon.html").contains("p601,p603"));
        // The coupon screen gets selectNum 1 from the claim.
        assertEquals(1, next(select, MyCouponActivity.class).getIntExtra("selectNum", 0));
    }

    // Job 9
    @Test
    public void myCouponsAndGoodsCouponsAreTabsAndACouponOpensItsPage() {
        logIn();
        Activity coupons = start(MyCouponActivity.class, fromTab(R.id.ll_my_coupon, MyCouponActivity.class));
        // Opening the coupon screen requests both tab lists.
        request("memCoupon/myCouponPage.html");
        request("memCoupon/myComCouponPage.html");
        // Index 0 is taken as the my-coupons page and index 1 as the goods page, in the fragment
        // manager's order.
        List<Fragment> pages = ((FragmentActivity) coupons).getSupportFragmentManager().getFragments();
        View mine = pages.get(0).getView().findViewById(R.id.mRecyclerView);
        assertEquals("可使用|已使用|", items(mine, R.id.tvStatus));
        clickItem(mine, 0);
        Activity page = start(MyCouponDetailActivity.class, next(coupons, MyCouponDetailActivity.class));
        assertEquals("项目编号:  YH20200501001", text(page, R.id.tvItemId));
        assertEquals("适用范围：全国合作医院", text(page, R.id.tvRange));

        View goods = pages.get(1).getView().findViewById(R.id.mRecyclerView);
        assertEquals("待使用|已过期|", items(goods, R.id.tvTypeName));
        clickItem(goods, 0);
        // A goods coupon opens a dialog instead of a detail page.
        assertEquals("免费商品说明", text(ShadowDialog.getLatestDialog(), R.id.tv_tip_type));
    }
}
