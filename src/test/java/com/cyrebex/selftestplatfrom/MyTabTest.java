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
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.AboutUsActivity;
import com.cyrebex.selftestplatfrom.activity.AboutUsDetailActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.MyEvaluationActivity;
import com.cyrebex.selftestplatfrom.activity.SettingActivity;
import com.cyrebex.selftestplatfrom.activity.SuggestComplainActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.PlatformNoticeActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.UpgradeVipActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCommentActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCouponActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCouponDetailActivity;
import com.cyrebex.selftestplatfrom.activity.view.SelectVipItemActivity;
import com.cyrebex.selftestplatfrom.activity.view.VipUpgradeActivity;
import com.cyrebex.selftestplatfrom.bean.MyCouponBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import org.junit.After;
import org.junit.Before;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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
    private static final Map<String, Integer> seen = new HashMap<>();
    private static int logStart;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void markLog() {
        seen.clear();
        logStart = server.log().size();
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

    /** Waits for the path's next request of this test and its reply; returns the request line. */
    private static String lastRequest(String path) {
        int seenSoFar = seen.containsKey(path) ? seen.get(path) : 0;
        for (int i = 0; i < 150 && count(path) == seenSoFar; i++) {
            settle(20);
        }
        assertTrue("no new request to " + path, count(path) > seenSoFar);
        seen.put(path, count(path));
        settle(300);
        List<String> lines = server.log();
        for (int i = lines.size() - 1; ; i--) {
            if (lines.get(i).startsWith("POST " + path + " ")) {
                return lines.get(i);
            }
        }
    }

    /** Requests to the path during this test. */
    private static int count(String path) {
        int n = 0;
        List<String> lines = server.log();
        for (String l : lines.subList(logStart, lines.size())) {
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


    /** Pulls the list up as a finger would, which asks the refresh layout for the next page. */
    private static void pullUp(View layout) {
        RecyclerView list = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private static void confirmIn(Dialog d, int id) {
        d.findViewById(id).performClick();
        settle(100);
    }

    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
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

    // Job 2: settings
    @Test
    public void settingsChangeThePasswordByItsRulesThenLogOutBackHome() {
        logIn();
        MainActivity main = myTab();
        lastRequest("account/init.html");
        click(main, R.id.ll_improving_data);
        SettingActivity setting = start(SettingActivity.class, next(main, APP + "SettingActivity"));
        assertEquals("张晓明", text(setting, R.id.tv_user_name));
        assertEquals("138****5678", text(setting, R.id.tv_login_phone));

        click(setting, R.id.btn_tab_change);
        Dialog d = ShadowDialog.getLatestDialog();
        confirmIn(d, R.id.tv_change_password_confirm);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_old_password, "abc123");
        confirmIn(d, R.id.tv_change_password_confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_new_password, "abc123");
        confirmIn(d, R.id.tv_change_password_confirm);
        assertEquals("不能与原密码相同", ShadowToast.getTextOfLatestToast());
        type(d, R.id.et_new_password, "abc#45");
        confirmIn(d, R.id.tv_change_password_confirm);
        assertEquals("新密码格式有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("account/modifyloginpwd.html"));

        type(d, R.id.et_new_password, "abc456");
        confirmIn(d, R.id.tv_change_password_confirm);
        assertTrue(lastRequest("account/modifyloginpwd.html").contains("token=tk1001"));
        assertTrue(lastRequest("member/logout.html").contains("token=tk1001"));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("SettingActivity", next(setting, APP + "LoginActivity").getStringExtra("start_action"));
        assertTrue(setting.isFinishing());
        assertEquals("", SpUtils.getToken());
        assertEquals(R.id.rb_home, ((android.widget.RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void settingsDialogsAgreementAndAWrongOldPassword() {
        logIn();
        Intent intent = new Intent().putExtra("user_name", "张晓明").putExtra("phone_number", "13812345678");
        SettingActivity setting = start(SettingActivity.class, intent);
        click(setting, R.id.tv_agreement);
        assertEquals(3, next(setting, APP + "webview.WebViewActivity").getIntExtra("in_type", 0));

        click(setting, R.id.btn_unbinding);
        Dialog first = ShadowDialog.getLatestDialog();
        confirmIn(first, R.id.tv_first_next_step);
        confirmIn(ShadowDialog.getLatestDialog(), R.id.tv_second_next_step);
        confirmIn(ShadowDialog.getLatestDialog(), R.id.tv_third_next_step);
        confirmIn(ShadowDialog.getLatestDialog(), R.id.tv_bind_bank_confirm);
        assertFalse(first.isShowing());
        click(setting, R.id.btn_change_password);
        Dialog pay = ShadowDialog.getLatestDialog();
        confirmIn(pay, R.id.tv_change_pay_password_confirm);
        assertFalse(pay.isShowing());

        answer("account/modifyloginpwd.html", "{\"status\":\"1\",\"errorMsg\":\"原密码错误\"}");
        click(setting, R.id.btn_tab_change);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_old_password, "abc123");
        type(d, R.id.et_new_password, "abc456");
        confirmIn(d, R.id.tv_change_password_confirm);
        lastRequest("account/modifyloginpwd.html");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("member/logout.html"));
        assertEquals("tk1001", SpUtils.getToken());
    }

    // Job 3: platform notices
    @Test
    public void aNoticeOpensAsAListOfArticlesOrAsRichText() {
        PlatformNoticeActivity notices = start(PlatformNoticeActivity.class,
                fromTab(R.id.ll_platform_message, APP + "my_function.PlatformNoticeActivity"));
        assertTrue(lastRequest("article/noticeList.html").contains("navCode=lm033"));
        RecyclerView list = (RecyclerView) notices.findViewById(R.id.recycler_platform_notice);
        assertEquals("关于平台系统升级维护的公告|会员权益调整说明|", items(list, R.id.tv_news_title));

        clickItem(list, 1);
        assertTrue(lastRequest("article/content.html").contains("articleId=a302"));
        Intent detail = next(notices, APP + "AboutUsDetailActivity");
        assertEquals("会员权益调整说明", detail.getStringExtra("notice_name"));
        AboutUsDetailActivity articles = start(AboutUsDetailActivity.class, detail);
        RecyclerView articleList = (RecyclerView) articles.findViewById(R.id.recycler_platform_notice);
        assertEquals("会员权益调整（一）|会员权益调整（二）|", items(articleList, R.id.tv_about_text));
        clickItem(articleList, 0);
        assertEquals("<p>银卡会员享受项目九五折优惠。</p>",
                next(articles, APP + "webview.RichTextWebActivity").getStringExtra("platform_notice"));

        answer("article/content.html", "{\"status\":\"0\",\"contentList\":[{\"id\":\"c403\",\"content\":\"<p>停服公告</p>\"}]}");
        clickItem(list, 0);
        lastRequest("article/content.html");
        Intent web = next(notices, APP + "webview.RichTextWebActivity");
        assertEquals(20, web.getIntExtra("in_type", 0));
        assertEquals("关于平台系统升级维护的公告", web.getStringExtra("notice_name"));
        assertEquals("<p>停服公告</p>", web.getStringExtra("platform_notice"));
    }

    // Job 4: my evaluations
    @Test
    public void myEvaluationsArePagedUntilAPageComesBackEmpty() {
        logIn();
        MyEvaluationActivity evaluations = start(MyEvaluationActivity.class,
                fromTab(R.id.ll_my_eval, APP + "MyEvaluationActivity"));
        assertTrue(lastRequest("projectBuy/getEvaluatorPage.html").contains("pagesize=0"));
        RecyclerView list = (RecyclerView) evaluations.findViewById(R.id.recycler_my_evaluation);
        assertEquals("无痛胃镜检查|心脏彩超|", items(list, R.id.tv_evaluation_name));
        assertEquals("市第一人民医院|中心医院|", items(list, R.id.tv_hospital_name));

        pullUp(evaluations.findViewById(R.id.refresh_layout));
        assertTrue(lastRequest("projectBuy/getEvaluatorPage.html").contains("pagesize=1"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // Job 5: about us and my comments
    @Test
    public void aboutUsListsItsArticlesWhichOpenAsRichText() {
        AboutUsActivity about = start(AboutUsActivity.class, fromTab(R.id.ll_about_us, APP + "AboutUsActivity"));
        assertTrue(lastRequest("article/noticeList.html").contains("navCode=lm031"));
        RecyclerView list = (RecyclerView) about.findViewById(R.id.recycler_platform_notice);
        assertEquals("关于平台系统升级维护的公告|会员权益调整说明|", items(list, R.id.tv_about_text));
        clickItem(list, 1);
        Intent web = next(about, APP + "webview.RichTextWebActivity");
        assertEquals("会员权益调整说明", web.getStringExtra("notice_name"));
        assertEquals("<p>自6月1日起，金卡会员新增免费体检项目一项。</p>", web.getStringExtra("platform_notice"));
    }

    @Test
    public void myCommentsAreListedAndTheCheckedOnesDeleted() {
        logIn();
        MyCommentActivity comments = start(MyCommentActivity.class, fromTab(R.id.ll_my_comment, APP + "view.MyCommentActivity"));
        assertTrue(lastRequest("doctorComment/getDoctorCommentPage.html").contains("pagesize=1"));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.mRecyclerView);
        assertEquals("讲解得很详细，受益匪浅。|饮食建议很实用。|", items(list, R.id.tvComment));
        assertEquals("12人参与评论|5人参与评论|", items(list, R.id.tvCount));

        click(comments, R.id.tv_right);
        assertEquals("完成", text(comments, R.id.tv_right));
        click(comments, R.id.tvDelete);
        assertEquals("请选择要删除的评论", ShadowToast.getTextOfLatestToast());
        clickItem(list, 0);
        settle(1000); // the delete button takes one tap a second
        click(comments, R.id.tvDelete);
        assertTrue(lastRequest("doctorComment/delDoctorComments.html").contains("dc501"));
        assertEquals(2, count("doctorComment/getDoctorCommentPage.html"));
    }

    // Job 6: open a membership
    @Test
    public void openingAMembershipOrdersItAndGoesOnToSubmitTheOrder() {
        logIn();
        NewOpenVipActivity open = start(NewOpenVipActivity.class, fromTab(R.id.iv_open_vip, APP + "my_function.NewOpenVipActivity"));
        assertTrue(lastRequest("account/initOpenVip.html").contains("token=tk1001"));
        assertEquals("银卡会员", text(open, R.id.tv_nick_name));
        assertEquals("￥199.00", text(open, R.id.tv_vip_money));
        assertEquals("当前未开通会员", text(open, R.id.tv_vip_time_limit));

        click(open, R.id.tv_pay_now);
        assertTrue(lastRequest("order/addOrder.html").contains("199.00"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent submit = next(open, APP + "SubmitOrderActivity");
        assertEquals(3, submit.getIntExtra("orderuse", 0));
        assertEquals("202005120001", submit.getStringExtra("orderid"));
        assertTrue(open.isFinishing());
    }

    // Job 7: the member centre, upgrade, and the notice after paying
    @Test
    public void memberCentreShowsTheMembershipAndUpgradesALevelThroughPayment() {
        logIn();
        answer("vipMember/myVipMember.html", "{\"status\":\"0\",\"myVipMember\":{\"memvipname\":\"银卡会员\",\"sremark1\":\"VIP1001\","
                + "\"dvipendtime\":\"2021-05-12\",\"fnowprice\":\"199.00\",\"fnextprice\":\"599.00\",\"fdiscount\":\"0.95\",\"svipadvatagedesc\":\"<p>银卡权益</p>\"}}");
        MyNewVipActivity centre = start(MyNewVipActivity.class, fromTab(R.id.ll_my_vip, APP + "my_function.MyNewVipActivity"));
        lastRequest("vipMember/myVipMember.html");
        assertEquals("会员编号：VIP1001", text(centre, R.id.tv_vip_no));
        assertEquals("会员截止时间：2021-05-12", text(centre, R.id.tv_vip_end_time));
        assertEquals("9.5", text(centre, R.id.tv_vip_discount));
        assertEquals("金卡会员 ¥599.00", text(centre, R.id.tv_next_vip_money));
        click(centre, R.id.view_vip_info);
        assertEquals("会员权益明细", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_type)).getText());

        click(centre, R.id.btn_open_vip);
        Intent upgradeIntent = next(centre, APP + "my_function.UpgradeVipActivity");
        assertEquals("银卡会员", upgradeIntent.getStringExtra("vip_name"));
        UpgradeVipActivity upgrade = start(UpgradeVipActivity.class, upgradeIntent);
        lastRequest("vipMember/upgradeVipMem.html");
        RecyclerView levels = (RecyclerView) upgrade.findViewById(R.id.recycler_vip);
        clickItem(levels, 1);
        click(upgrade, R.id.btn_upgrade_vip);
        assertTrue(lastRequest("order/addOrder.html").contains("u2"));
        Intent pay = next(upgrade, APP + "PayOrderActivity");
        assertEquals(10, pay.getIntExtra("orderuse", 0));
        assertEquals("599.00", pay.getStringExtra("fpaymoney"));

        VipUpgradeActivity notice = start(VipUpgradeActivity.class, new Intent());
        assertTrue(lastRequest("vipMember/myVipMember.html").contains("token=tk1001"));
        assertEquals("会员升级", text(notice, R.id.tv_top_title));
        click(notice, R.id.btnSubmit);
        next(notice, APP + "my_function.MyNewVipActivity");
        assertTrue(notice.isFinishing());
    }

    @Test
    public void aNonMemberIsOfferedToOpenAndAFailedCentreShowsItsError() {
        logIn();
        MyNewVipActivity centre = start(MyNewVipActivity.class, new Intent());
        lastRequest("vipMember/myVipMember.html");
        assertEquals("开通会员", text(centre, R.id.btn_open_vip));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_vip_no).getVisibility());
        click(centre, R.id.btn_open_vip);
        next(centre, APP + "my_function.NewOpenVipActivity");

        answer("vipMember/myVipMember.html", "{\"status\":\"2\",\"errorMsg\":\"会员信息获取失败\"}");
        start(MyNewVipActivity.class, new Intent());
        lastRequest("vipMember/myVipMember.html");
        assertEquals("会员信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    // Job 8: member free items
    @Test
    public void freeItemsAreChosenUpToTheAllowedNumberThenClaimedIntoCoupons() {
        logIn();
        answer("account/init.html", "{\"status\":\"0\",\"bisHaveFreePro\":\"1\",\"member\":{\"memvipname\":\"银卡会员\",\"bisvip\":1,"
                + "\"smobile\":\"13812345678\",\"roletype\":\"1\",\"susername\":\"张晓明\"}}");
        SelectVipItemActivity select = start(SelectVipItemActivity.class,
                fromTab(R.id.ll_no_select_vip_item, APP + "view.SelectVipItemActivity"));
        lastRequest("memCoupon/vipProCouponList.html");
        settle(600);
        assertEquals("银卡会员权益", text(select, R.id.tvVip));
        assertEquals("(任选2项)", text(select, R.id.tvCount));
        RecyclerView list = (RecyclerView) select.findViewById(R.id.mRecyclerView);
        CheckBox confirm = (CheckBox) select.findViewById(R.id.cbConfirm);
        clickItem(list, 0);
        assertFalse(confirm.isEnabled());
        clickItem(list, 2);
        assertTrue(confirm.isEnabled());
        clickItem(list, 1);
        assertEquals("最多可选2项", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isEnabled());

        click(select, R.id.cbConfirm);
        assertTrue(lastRequest("memCoupon/selectVipCoupon.html").contains("p601,p603"));
        assertEquals(1, next(select, APP + "view.MyCouponActivity").getIntExtra("selectNum", 0));
    }

    // Job 9: my coupons
    @Test
    public void myCouponsAndGoodsCouponsAreTabsAndACouponOpensItsPage() {
        logIn();
        MyCouponActivity coupons = start(MyCouponActivity.class, fromTab(R.id.ll_my_coupon, APP + "view.MyCouponActivity"));
        lastRequest("memCoupon/myCouponPage.html");
        List<Fragment> pages = coupons.getSupportFragmentManager().getFragments();
        RecyclerView mine = (RecyclerView) pages.get(0).getView().findViewById(R.id.mRecyclerView);
        assertEquals("全身健康体检|口腔洁治|", items(mine, R.id.tvItemName));
        assertEquals("可使用|已使用|", items(mine, R.id.tvStatus));
        clickItem(mine, 0);
        Intent detail = next(coupons, APP + "view.MyCouponDetailActivity");
        assertEquals("YH20200501001", ((MyCouponBean) detail.getSerializableExtra("classData")).getScouponno());
        MyCouponDetailActivity page = start(MyCouponDetailActivity.class, detail);
        assertEquals("项目编号:  YH20200501001", text(page, R.id.tvItemId));
        assertEquals("适用范围：全国合作医院", text(page, R.id.tvRange));

        lastRequest("memCoupon/myComCouponPage.html");
        RecyclerView goods = (RecyclerView) pages.get(1).getView().findViewById(R.id.mRecyclerView);
        assertEquals("待使用|已过期|", items(goods, R.id.tvTypeName));
        clickItem(goods, 0);
        assertEquals("免费商品说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_type)).getText());
    }

    // Job 10: the complaint form
    @Test
    public void complaintFormShowsItsFieldsAndSendsNothing() {
        SuggestComplainActivity form = start(SuggestComplainActivity.class, new Intent());
        assertEquals("请选择类型", text(form, R.id.tv_select_type));
        int requests = server.log().size();
        click(form, R.id.ll_select_type);
        click(form, R.id.tv_submit);
        settle(200);
        assertEquals(requests, server.log().size());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
