/*
 * Robolectric tests drive the order, payment, voucher, reservation, balance, bill and evaluation
 * screens against an in-process server started once for the class, asserting on toasts, views,
 * started intents and the server's request log. Before each test, logIn() writes a token and user
 * id through SpUtils and records the log size in mark, so requests() sees only that test's POST
 * lines. answer() overrides a path's reply and records the path, and restoreAnswers() clears every
 * recorded path after the test. call() runs an action, then polls the main looper through settle()
 * until a new request to the path is logged and its reply has been handled. Assertions on names
 * and amounts rely on the server's default replies.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.activity.EvaluateActivity;
import com.cyrebex.selftestplatfrom.activity.MyBalanceActivity;
import com.cyrebex.selftestplatfrom.activity.MyBillListActivity;
import com.cyrebex.selftestplatfrom.activity.MyNewOrderActivity;
import com.cyrebex.selftestplatfrom.activity.MyNewVoucherActivity;
import com.cyrebex.selftestplatfrom.activity.MyOrderListActivity;
import com.cyrebex.selftestplatfrom.activity.MyReservationActivity;
import com.cyrebex.selftestplatfrom.activity.PayOrderActivity;
import com.cyrebex.selftestplatfrom.activity.SubmitOrderActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyPayActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;

import org.junit.After;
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
import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StandInServer;

/**
 * Orders, payment, vouchers, reservations and bills against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Shared by every test in the class, so replies set by one test persist until restoreAnswers()
     * clears them.
     */
    private static StandInServer server;
    /**
     * Static because the server outlives each test instance; only paths set through answer() land
     * here and get cleared.
     */
    private static final Set<String> answered = new HashSet<>();
    /** Requests logged before this test, which requests() leaves out. */
    private static int mark;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before any test; all tests then share its request log and replies.
        server = StandInServer.startInProcess();
    }

    @Before
    public void logIn() {
        // Tests that need a logged-out state overwrite the token or user id after this runs.
        SpUtils.setToken("tk1001");
        SpUtils.putString("user_id", "u1001");
        // Taken after login, so lines that earlier tests logged are skipped by requests().
        mark = server.log().size();
    }

    @After
    public void restoreAnswers() throws Exception {
        // Passing null for each overridden path keeps one test's replies from reaching the next
        // test on the shared server.
        for (String path : answered) {
            server.answer(path, null);
        }
        // The set is static, so it must be emptied here or the next test would clear paths again.
        answered.clear();
    }

    private static void answer(String path, String json) {
        // Recording the path first guarantees the After hook resets it even when the test fails
        // right after this call.
        answered.add(path);
        server.answer(path, json);
    }

    /**
     * Each round sleeps 20 ms of real time so server threads can reply, then advances the main
     * looper by 20 ms so posted and delayed tasks run; settle(300) runs 15 rounds, and any value
     * under 20 runs none.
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

    private static List<String> requests(String path) {
        List<String> log = server.log();
        List<String> lines = log.subList(mark, log.size());
        // The trailing space in the prefix stops a path from matching longer paths that begin with
        // it.
        lines.removeIf(l -> !l.startsWith("POST " + path + " "));
        return lines;
    }

    /** Runs the action, waits for its request to the path and the reply; returns the request line. */
    private static String call(String path, Runnable action) {
        // Counts only this path's requests, so requests to other paths made by the action are
        // ignored.
        int before = requests(path).size();
        action.run();
        // At most 150 rounds of settle(20), about 3 s, before the assertion below fails for lack
        // of a request.
        for (int i = 0; i < 150 && requests(path).size() == before; i++) {
            settle(20);
        }
        List<String> lines = requests(path);
        assertTrue("no request to " + path, lines.size() > before);
        // After the request is logged, the reply still has to be parsed and applied (toast,
        // finish, list update) before callers assert on it.
        settle(300);
        // Returns the newest matching line; tests check its parameters with contains.
        return lines.get(lines.size() - 1);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() carries the activity through create, start and resume, which is where the
        // screens send their first requests.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives those opening requests time to be answered before the test inspects the screen.
        settle(600);
        return activity;
    }

    /** ButterKnife's debounced listeners need the main looper to run between clicks. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Pops the next started intent from the application shadow, or returns null when nothing
        // was started, which the unpaid-order test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        // Measuring and laying out at 1080×6000 makes the RecyclerView bind its rows; a position
        // that is not bound returns a null holder and the caller fails on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole decor view rather than the content view alone.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pulls up at the list's end twice: the first asks for page 1, which is empty; that ends paging, so
     * the second asks nothing, and the next request, a refresh's, is page 0 again.
     */
    private static String pageToEnd(Activity activity, String path) {
        // From y 500 to 100 is an upward pull, so pull() scrolls to the last row and triggers a
        // load-more.
        String line = call(path, () -> pull(activity, 500, 100));
        int before = requests(path).size();
        pull(activity, 500, 100);
        // Here the parameter named pagesize carries the page index: 0 for a refresh, 1 for the
        // first load-more.
        assertTrue(call(path, () -> pull(activity, 100, 500)).contains("pagesize=0"));
        // Exactly one request since before, the refresh's, proves the second upward pull sent
        // nothing.
        assertEquals(before + 1, requests(path).size());
        return line;
    }

    /** Pulls the list from fromY to toY: up at its end loads more, down at its top refreshes. */
    private static void pull(Activity activity, int fromY, int toY) {
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.refresh_layout);
        // Assumes the refresh layout's first child is the RecyclerView.
        RecyclerView list = (RecyclerView) layout.getChildAt(0);
        // An upward pull (toY below fromY) scrolls to the last item, as with 500 to 100; a
        // downward pull scrolls to the first.
        list.scrollToPosition(toY < fromY ? list.getAdapter().getItemCount() - 1 : 0);
        settle(100);
        // Only a down event and an up event are sent, both at x 10, with no move events between
        // them.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static Intent order(int orderuse) {
        // The ids and amount are fixed so that requests and the amount label can be checked;
        // orderuse chooses where a paid order leads.
        return new Intent().putExtra("orderid", "ord20261201093001").putExtra("fpaymoney", "298.00")
                .putExtra("orderuse", orderuse);
    }

    @Test
    public void orderWithoutOrderinfoClosesAndNoTokenSendsNothing() {
        // With an empty token, the screen toasts before sending anything; the final count below
        // proves it.
        SpUtils.setToken("");
        start(SubmitOrderActivity.class, order(2));
        assertEquals("账户未登录", toast());

        SpUtils.setToken("tk1001");
        // A status 0 reply carrying no order info makes the screen show the no-reward-account
        // toast.
        answer("order/waitOrderInfo.html", "{\"status\":\"0\"}");
        assertTrue(call("order/waitOrderInfo.html", () -> start(SubmitOrderActivity.class, order(2))).contains("token=tk1001"));
        assertEquals("医生没有开通打赏账户!", toast());
        assertEquals(1, requests("order/waitOrderInfo.html").size()); // the one without a token sent nothing before it
    }

    @Test
    public void alipayUnpaidCancelsTheOrderWechatHandsOverGuestIsRefused() {
        // With an empty user id, the login check stops the payment before any request is sent.
        SpUtils.putString("user_id", "");
        Activity guest = start(PayOrderActivity.class, order(5));
        click(guest.findViewById(R.id.rl_alipay));
        click(guest.findViewById(R.id.tv_sure_pay));
        assertEquals("账户未登录", toast());

        SpUtils.putString("user_id", "u1001");
        Activity pay = start(PayOrderActivity.class, order(5));
        assertEquals("¥298.00", text(pay, R.id.tv_order_money));
        click(pay.findViewById(R.id.tv_sure_pay));
        // Paying with no method chosen only toasts.
        assertEquals("请选择支付方式", toast());

        click(pay.findViewById(R.id.rl_alipay));
        // The count is taken before paying so the cancel the default Alipay reply leads to can be
        // measured.
        int cancels = requests("commodity/orderCancle.html").size();
        assertTrue(call("order/alipayOrderPay.html", () -> click(pay.findViewById(R.id.tv_sure_pay)))
                .contains("fpaymoney=298.00"));
        assertEquals(1, requests("order/alipayOrderPay.html").size()); // the guest's sent nothing before it
        // The cancel request follows the failed payment, so it needs extra time beyond call()'s
        // wait.
        settle(500);
        assertEquals(cancels + 1, requests("commodity/orderCancle.html").size());
        assertEquals(pay.getString(R.string.pay_fail), toast());
        assertTrue(pay.isFinishing());

        Activity wechat = start(PayOrderActivity.class, order(5));
        click(wechat.findViewById(R.id.rl_weichat_pay));
        call("order/wxOrderPay.html", () -> click(wechat.findViewById(R.id.tv_sure_pay)));
        // The WeChat path stores the order id and orderuse in SpUtils before finishing the screen.
        assertEquals("ord20261201093001", SpUtils.getString("wx_order_id", ""));
        assertEquals(5, SpUtils.getInt("orderuse", 0));
        assertTrue(wechat.isFinishing());
    }

    /** Hands the screen the answer Alipay gives for a paid order (the stand-in PayTask never does). */
    private static Activity payWithSdkAnswer(Intent intent) throws Exception {
        Activity pay = start(PayOrderActivity.class, intent);
        // The private field payHandler is read by reflection so the test can post the SDK's result
        // message directly.
        Field field = pay.getClass().getDeclaredField("payHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(pay);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        // Message what 1 carries the result map; the screen must then query the server, which
        // call() waits for.
        call("order/queryAlipayOrder.html", () -> handler.sendMessage(handler.obtainMessage(1, paid)));
        return pay;
    }

    @Test
    public void paidOnlyWhenTheServerSaysSoThenOnByOrderuseAndOrigin() throws Exception {
        // With the default query reply, the screen reports the order unpaid, stays open and starts
        // nothing.
        Activity unpaid = payWithSdkAnswer(order(3));
        assertEquals("订单尚未支付", toast());
        assertFalse(unpaid.isFinishing());
        assertNull(next());

        answer("order/queryAlipayOrder.html", "{\"status\":\"0\",\"isTrue\":\"true\",\"msg\":\"\"}");
        // Each pair maps an orderuse value to the screen it should open once the server confirms
        // payment.
        String[][] routes = {{"3", "view.SelectVipItemActivity"}, {"10", "view.VipUpgradeActivity"},
                {"11", "view.store.view.OrderGoodsActivity"}};
        for (String[] route : routes) {
            assertTrue(payWithSdkAnswer(order(Integer.parseInt(route[0]))).isFinishing());
            // The short class name starts with a dot because the activities live under the
            // application's package.
            assertEquals(".activity." + route[1], next().getComponent().getShortClassName());
        }
        // With is_from_home set, orderuse 4 leads to the self-test form.
        SpUtils.putBoolean("is_from_home", true);
        payWithSdkAnswer(order(4));
        assertEquals(".activity.webview.SelfTestFormActivity", next().getComponent().getShortClassName());
    }

    @Test
    public void myOrdersListTheFirstTabAndSubmitARefund() {
        MyNewOrderActivity orders = start(MyNewOrderActivity.class, new Intent());
        View first = row(orders, R.id.recycler_my_order, 0);
        assertEquals("胃镜检查套餐", text(first, R.id.tv_order_name));
        assertEquals("进行中", text(first, R.id.tv_order_status));

        call("order/getRepayBackList.html", () -> click(first.findViewById(R.id.btn_apply_refund)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The default reply to getRepayBackList yields 2 refund options.
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.recycler_refund)).getAdapter().getItemCount());
        ((EditText) dialog.findViewById(R.id.et_refund_reason)).setText("时间冲突");
        assertTrue(call("order/doAliPayRefund.html", () -> click(dialog.findViewById(R.id.tv_submit)))
                .contains("refundreason=时间冲突"));
        assertEquals("提交成功", toast());
        assertFalse(dialog.isShowing());

        // A status 1 reply must show its errorMsg and leave the dialog open so the user can retry.
        answer("order/doAliPayRefund.html", "{\"status\":\"1\",\"errorMsg\":\"该订单不可退款\"}");
        View again = row(orders, R.id.recycler_my_order, 0);
        call("order/getRepayBackList.html", () -> click(again.findViewById(R.id.btn_apply_refund)));
        Dialog second = ShadowDialog.getLatestDialog();
        call("order/doAliPayRefund.html", () -> click(second.findViewById(R.id.tv_submit)));
        assertEquals("该订单不可退款", toast());
        assertTrue(second.isShowing());
    }

    @Test
    public void orderListPagesAndShowsVoucherIdsInAPopup() {
        MyOrderListActivity orders = start(MyOrderListActivity.class, new Intent());
        View first = row(orders, R.id.recycler_my_order, 0);
        assertEquals("仁和医院", text(first, R.id.tv_order_type));
        // The voucher-id view opens a popup listing each id on its own line.
        click(first.findViewById(R.id.tv_voucher_ids));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("PZ20261102001\nPZ20261102002", text(popup, R.id.tv_voucher_id));

        assertTrue(pageToEnd(orders, "order/getOrderPage.html").contains("pagesize=1"));
        // After the closing refresh the list holds 3 rows.
        assertEquals(3, ((RecyclerView) orders.findViewById(R.id.recycler_my_order)).getAdapter().getItemCount());
    }

    @Test
    public void voucherIsBookedThroughTheCalendarAndUsedOneIsEvaluated() {
        Activity vouchers = start(MyNewVoucherActivity.class, new Intent());
        View first = row(vouchers, R.id.recycler_my_voucher, 0);
        click(first.findViewById(R.id.btn_select_time));
        // Without a vipName in SpUtils, booking is refused with a toast.
        assertEquals("银卡会员及以上会员才可以预约!", toast());

        SpUtils.putString("vipName", "银卡会员");
        click(first.findViewById(R.id.btn_select_time));
        ReservationCalendarPopup calendar = (ReservationCalendarPopup)
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> days = (AdapterView<?>) calendar.getContentView().findViewById(R.id.list);
        // Clicks day cells from index 0 until one sets selectedDate; there is no upper bound, so
        // the calendar must offer a selectable day.
        for (int i = 0; calendar.selectedDate == null || calendar.selectedDate.isEmpty(); i++) {
            days.performItemClick(null, i, i);
        }
        View dayPanel = calendar.getContentView().findViewById(R.id.ll_subscribe_page);
        // More clicks are needed until the day's booking panel becomes visible.
        for (int i = 0; dayPanel.getVisibility() != View.VISIBLE; i++) {
            days.performItemClick(null, i, i);
        }
        // Moving to the next month hides the panel; moving back requires choosing a day again.
        click(calendar.getContentView().findViewById(R.id.iv_right));
        assertEquals(View.INVISIBLE, dayPanel.getVisibility());
        click(calendar.getContentView().findViewById(R.id.iv_left));
        for (int i = 0; dayPanel.getVisibility() != View.VISIBLE; i++) {
            days.performItemClick(null, i, i);
        }
        // Choosing the morning slot opens a confirm dialog; confirming sends 8:30 to 11:30 with
        // the selected date.
        click(calendar.getContentView().findViewById(R.id.ll_morning));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String booked = call("projectBuy/setProjectBPreTime.html", () -> click(confirm.findViewById(R.id.tv_confirm)));
        // Parameters appear as key=value pairs joined by a comma and space, so this check also
        // fixes their order.
        assertTrue(booked, booked.contains("projectbuyid=pb20261102001, sprestarttime=8:30, spreendtime=11:30, spredate="
                + calendar.selectedDate));
        assertEquals("预约成功", toast());

        // Row 1 is a used voucher whose evaluate button opens EvaluateActivity with that voucher's
        // projectbuyid.
        click(row(vouchers, R.id.recycler_my_voucher, 1).findViewById(R.id.btn_my_evaluate));
        Intent evaluate = next();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("pb20261010002", evaluate.getStringExtra("projectbuyid"));
    }

    @Test
    public void reservationsShowProjectTabsAndTheDoctorPartForSelectNumOne() {
        Activity reservations = start(MyReservationActivity.class, new Intent());
        // Row 2 is a used reservation; its evaluate button passes its projectbuyid.
        View used = row(reservations, R.id.recycler_my_subscribe, 2);
        assertEquals("已使用", text(used, R.id.tv_sub_status));
        click(used.findViewById(R.id.btn_eval));
        assertEquals("pb20260905003", next().getStringExtra("projectbuyid"));

        View first = row(reservations, R.id.recycler_my_subscribe, 0);
        // The reserve button first asks bisExistsDorOrPro, and only after the reply opens the
        // project page.
        call("projectBuy/bisExistsDorOrPro.html", () -> click(first.findViewById(R.id.btn_reservation)));
        Intent project = next();
        assertEquals(".activity.NewProjectDetailActivity", project.getComponent().getShortClassName());
        assertEquals("p3301", project.getStringExtra("project_id"));

        // A refresh starts paging again, and an empty answer clears the rows.
        String path = "projectBuy/getProjectBuyPage.html";
        pageToEnd(reservations, path);
        // After the refresh, a load-more asks for page 1 again.
        assertTrue(call(path, () -> pull(reservations, 500, 100)).contains("pagesize=1"));
        answer(path, "{\"status\":\"0\",\"projectBuyList\":[]}");
        call(path, () -> pull(reservations, 100, 500));
        // The empty projectBuyList in the refresh reply leaves the adapter with no data.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) reservations.findViewById(R.id.recycler_my_subscribe)).getAdapter()).getData().size());

        Activity doctors = start(MyReservationActivity.class, new Intent().putExtra("selectNum", 1));
        ViewPager pager = (ViewPager) doctors.findViewById(R.id.vp_my_sub_list);
        // selectNum 1 opens the pager on page 4, the doctor reservations.
        assertEquals(4, pager.getCurrentItem());
        assertEquals("ReservationDoctorFragment", pager.getAdapter().instantiateItem(pager, 4).getClass().getSimpleName());
    }

    @Test
    public void myPaymentsArePagedUntilAnEmptyPage() {
        MyPayActivity pays = start(MyPayActivity.class, new Intent());
        // Row 1 of the default reply is a membership payment of 198.00.
        View gold = row(pays, R.id.recycler_my_pay, 1);
        assertEquals("开通会员", text(gold, R.id.tv_type));
        assertEquals("198.00", text(gold, R.id.tv_money));
        assertTrue(pageToEnd(pays, "order/getOrderPage.html").contains("pagesize=1"));
    }

    @Test
    public void withdrawalNeedsAccountTypeAndNumber() {
        MyBalanceActivity balance = start(MyBalanceActivity.class, new Intent());
        assertEquals("126.50", text(balance, R.id.tv_account_balance));
        // Clicking withdraw with a balance opens the dialog; confirming empty fields only toasts.
        click(balance.findViewById(R.id.btn_withdraw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请填写类型和账号", toast());

        click(dialog.findViewById(R.id.tv_card_type));
        // Choosing Alipay as the card type is sent as ioutmethod=1, and the amount sent is the
        // whole balance.
        click(dialog.findViewById(R.id.tv_alipay));
        ((EditText) dialog.findViewById(R.id.et_card_id)).setText("13800138000");
        // A status 1 reply shows its errorMsg and keeps the dialog open.
        answer("account/addWithdraw.html", "{\"status\":\"1\",\"errorMsg\":\"提现金额超出限额\"}");
        call("account/addWithdraw.html", () -> click(dialog.findViewById(R.id.tv_confirm)));
        assertEquals("提现金额超出限额", toast());
        assertTrue(dialog.isShowing());

        answer("account/addWithdraw.html", "{\"status\":\"0\"}");
        String sent = call("account/addWithdraw.html", () -> click(dialog.findViewById(R.id.tv_confirm)));
        assertTrue(sent, sent.contains("sbankaccount=13800138000, ioutmethod=1, ffactmoney=126.50"));
        assertEquals("提交成功", toast());
        assertFalse(dialog.isShowing());

        // With a zero balance, the withdraw button only toasts.
        answer("account/initBalance.html", "{\"status\":\"0\",\"balance\":\"0.00\"}");
        click(start(MyBalanceActivity.class, new Intent()).findViewById(R.id.btn_withdraw));
        assertEquals("暂无余额可供提现", toast());
    }

    @Test
    public void billsAreLabelledByTypeAndPaged() {
        MyBillListActivity bills = start(MyBillListActivity.class, new Intent());
        // The first load asks for logType 0.
        assertTrue(requests("serailLog/getLogPage.html").toString().contains("logType=0"));
        assertEquals("充值", text(row(bills, R.id.recycler_my_bill, 0), R.id.tv_bill_type));
        // Rows 0 and 2 of the default reply carry different bill types, each shown with its own
        // label.
        assertEquals("手续费", text(row(bills, R.id.recycler_my_bill, 2), R.id.tv_bill_type));
        assertTrue(pageToEnd(bills, "serailLog/getLogPage.html").contains("pagesize=1"));

        // A load-more whose answer comes after the user has left the screen.
        ActivityController<MyBillListActivity> left = Robolectric.buildActivity(MyBillListActivity.class, new Intent()).setup();
        settle(600);
        call("serailLog/getLogPage.html", () -> {
            pull(left.get(), 500, 100);
            left.pause().stop().destroy();
        });
    }

    @Test
    public void evaluationSendsTheThreeScoresAndGoesBack() {
        Intent intent = new Intent().putExtra("project_name", "全身体检套餐").putExtra("hospital_name", "市第一人民医院")
                .putExtra("projectbuyid", "pb20261010002");
        EvaluateActivity evaluate = start(EvaluateActivity.class, intent);
        assertEquals("全身体检套餐", text(evaluate, R.id.tv_project_name));
        assertEquals("市第一人民医院", text(evaluate, R.id.tv_hospital_name));
        // Submitting with no ratings only toasts.
        click(evaluate.findViewById(R.id.tv_submit));
        assertEquals("请完成评分", toast());

        ((RatingBar) evaluate.findViewById(R.id.rb_doctor_service)).setRating(5);
        ((RatingBar) evaluate.findViewById(R.id.rb_nurse_service)).setRating(4);
        ((RatingBar) evaluate.findViewById(R.id.rb_hospital_environ)).setRating(3);
        String sent = call("projectBuy/addEvaluator.html", () -> click(evaluate.findViewById(R.id.tv_submit)));
        // The three ratings are sent as whole numbers in doctor, nurse, environment order.
        assertTrue(sent, sent.contains("projectbuyid=pb20261010002, sdoctorservice=5, snurseservice=4, shospitalenviorn=3"));
        assertTrue(evaluate.isFinishing());
    }
}
