/*
 * Robolectric tests that walk the self-test, record, data-entry and calculator screens against a
 * StandInServer started before each test. The helpers chain into each flow: a screen is built,
 * list() polls until its RecyclerView has enough rows, row() lays the list out and returns one row
 * to click, next() takes the Intent that click started, and start() builds that activity from it.
 * Requests are checked through logged(), which only sees log entries after mark. Some tests
 * override one path's reply with answer() and call restore() in a finally block.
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
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.cyrebex.selftestplatfrom.activity.*;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyTreatResultActivity;
import com.cyrebex.selftestplatfrom.activity.webview.SelfTestFormActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.view.recyclerbanner.BannerLayout;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.StandInServer;

/** The self-test and calculator screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {

    private static StandInServer server;
    /** Requests logged before this test, which logged() leaves out. */
    private static int mark;

    @Before
    public void setUp() throws Exception {
        // Called before every test rather than once per class, and mark is taken right after, so
        // logged() only sees this test's requests.
        server = StandInServer.startInProcess();
        mark = server.log().size();
        // ButterKnife's debouncing keeps a static flag that a click clears and a posted task sets
        // again. The main looper's queue is dropped between tests, so a test could start with
        // clicks disabled; forcing it true makes the first click of every test count.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Clicks, then lets ButterKnife's debouncing take clicks again. */
    private static void click(View view) {
        // Without the idle, a second click in the same test would be swallowed by the debounce.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits at most 200 rounds of 25 ms, about 5 seconds, idling the main looper each time so
        // that network callbacks posted to it run. The final assert checks the condition once
        // more, so a condition met on the last round still passes.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView list(Activity screen, int id, int rows) throws InterruptedException {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        // The adapter is checked for null first because screens may set it only once their data
        // arrives. rows is a minimum, so a longer list also passes.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView that was never laid out has no view holders, so it is measured and laid
        // out at an exact 1080 by 6000 size. The tall height lets the rows these tests reach be
        // bound, so findViewHolderForAdapterPosition returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started activity is
        // taken once and the next call sees the one after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Robolectric records started activities without creating them, so the captured intent is
        // pointed at the class and built through setup(), which runs the activity's lifecycle up
        // to resumed.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String text(Object in, int id) {
        // Any argument that is neither an Activity nor a Dialog is cast to View, so other types
        // fail with a ClassCastException.
        View view = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static boolean logged(String line) {
        // A substring match, so a test can check a fragment such as one parameter pair instead of
        // the whole logged line.
        return server.log().stream().skip(mark).anyMatch(l -> l.contains(line));
    }

    private static void restore(String path) throws Exception {
        // Tests pair this with an earlier answer(path, body) in a finally block, so it runs even
        // when an assertion in between throws.
        server.answer(path, null);
    }

    private static void login() {
        // The user id is set as well as the token; some logged requests expect the token field to
        // carry u8801, the user id, not tk8801.
        SpUtils.setToken("tk8801");
        SpUtils.putString("user_id", "u8801");
    }

    /** Submits the picker dialog last shown (its title bar's third view). */
    private static void pickerSubmit() {
        // The child path is fixed: the picker's first child, then that view's first child, then
        // its third child. A change in the picker's layout breaks it.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        click(((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(2));
    }

    /** All self-test types; a tap opens the disease's tests. */
    private static UniversalSelfTestActivity diseaseTests() throws InterruptedException {
        MoreSelfTestActivity more = Robolectric.buildActivity(MoreSelfTestActivity.class).setup().get();
        // Waits for at least three type rows before tapping the first one, whose intent the next
        // tests expect to carry sick_id 11.
        RecyclerView types = list(more, R.id.recycler_all_self_test, 3);
        click(row(types, 0));
        return start(UniversalSelfTestActivity.class, next(UniversalSelfTestActivity.class));
    }

    @Test
    public void allSelfTestTypesAndATapOpensThatDiseasesTests() throws Exception {
        UniversalSelfTestActivity tests = diseaseTests();
        assertEquals("11", tests.getIntent().getStringExtra("sick_id"));
        assertEquals("心血管疾病", ((TextView) tests.findViewById(R.id.tv_title)).getText().toString());
        // Not logged in here, so the list request goes out with an empty token and an empty search
        // name.
        waitFor(() -> logged("POST illSick/SickTestList.html {searchname=, token=, sickTypeid=11}"));
    }

    @Test
    public void diseaseTestsSearchOpenAFreeTestAndProvinceAnalysis() throws Exception {
        login();
        UniversalSelfTestActivity tests = diseaseTests();
        RecyclerView list = list(tests, R.id.recycler_test, 2);
        assertTrue(text(tests, R.id.tv_test_introduction).startsWith("介绍：心血管疾病"));
        assertEquals("协和心血管中心", text(tests, R.id.tv_column_support_detail));
        click(row(list, 0));
        assertEquals("201", next(SelfTestFormActivity.class).getStringExtra("test_id"));
        // Tapping the analysis button inside a row opens province analysis, while tapping the row
        // itself opens the form.
        click(row(list, 1).findViewById(R.id.btn_province_data_analysis));
        assertEquals("202", next(ProvinceAnalysisActivity.class).getStringExtra("sick_id"));

        type(tests, R.id.et_search, "冠心病");
        click(tests.findViewById(R.id.btn_search));
        // Logging in first is why the search request carries token tk8801.
        waitFor(() -> logged("searchname=冠心病, token=tk8801, sickTypeid=11"));
        // The list first holds at least two rows; a count of exactly one shows the search result
        // replaced them.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("冠心病深度自测", text(row(list, 0), R.id.tv_test_name));
    }

    @Test
    public void paidTestOffersPaymentToANonMemberAndGoesOnToSubmitOrder() throws Exception {
        login();
        RecyclerView list = list(diseaseTests(), R.id.recycler_test, 2);
        // The tap waits until the membership request has been logged, and the dialog is then
        // expected to show both the single price and the membership price.
        waitFor(() -> logged("POST account/initOpenVip.html {token=tk8801}"));
        click(row(list, 1));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥30", text(pay, R.id.tv_pay_single_form_money));
        assertEquals("￥198", text(pay, R.id.tv_pay_vip_money));
        // A paid test for a non-member opens a payment dialog, not an activity, so the start queue
        // is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(pay.findViewById(R.id.tv_purchase));
        // peek leaves the intent queued so that next() below can take it and check its class.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent order = next(SubmitOrderActivity.class);
        // Both fragments must appear in the order request, with the price, 30, that the dialog
        // showed.
        assertTrue(logged("sorderuse=4") && logged("fpaymoney=30, silltestid=202"));
        SubmitOrderActivity submit = start(SubmitOrderActivity.class, order);
        waitFor(() -> logged("POST order/waitOrderInfo.html {token=tk8801, orderid=" + order.getStringExtra("orderid") + "}"));
        waitFor(() -> text(submit, R.id.tv_order_money).equals("¥30"));
        assertEquals("冠心病深度自测", text(submit, R.id.tv_form_name));
        assertEquals("测试费用", text(submit, R.id.tv_order_name));
    }

    @Test
    public void paidTestOpensLoginWhenLoggedOutAndTheFormForAMemberWithTheRight() throws Exception {
        // No login() call, so the first tap on the paid row goes to login.
        RecyclerView list = list(diseaseTests(), R.id.recycler_test, 2);
        click(row(list, 1));
        next(LoginActivity.class);
        login();
        // With a token and is_vip set to 1, the same row opens the form directly.
        SpUtils.putInt("is_vip", 1);
        click(row(list, 1));
        assertEquals("202", next(SelfTestFormActivity.class).getStringExtra("test_id"));
    }

    @Test
    public void questionnaireBridgeOpensDevicesADoctorAndTheDoctorAndHospitalTabs() throws Exception {
        login();
        // MainActivity is built first so that the bridge's hospital and doctor methods have a main
        // screen whose tab group they can check.
        RadioGroup tabs = (RadioGroup) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rg_main_tabs);
        SelfTestFormActivity form = start(SelfTestFormActivity.class, new Intent().putExtra("test_id", "201"));
        WebView web = (WebView) form.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("testProblem.action?testid=201&token=tk8801"));
        // The interface is fetched under the name the page registers it with, so its methods can
        // be called without running JavaScript.
        SelfTestFormActivity.JsBridge bridge = (SelfTestFormActivity.JsBridge) shadowOf(web).getJavascriptInterface("WebViewFunc");

        bridge.deviceListMethod("201");
        assertEquals("201", next(MedicalEquipmentListActivity.class).getStringExtra("test_id"));
        bridge.doctorDetailMethod("77");
        assertEquals("77", next(DoctorDetailActivity.class).getStringExtra("doctor_id"));
        bridge.hospitalListMethod();
        assertEquals(R.id.rb_hospital, tabs.getCheckedRadioButtonId());
        bridge.dotcorListMethod();
        assertEquals(R.id.rb_doctor, tabs.getCheckedRadioButtonId());
        // After the tab-switching calls, the form is expected to be finishing, so the main screen
        // with the chosen tab is what remains.
        assertTrue(form.isFinishing());
    }

    @Test
    public void questionnaireSharesTheResultImageAndOpensMyTests() throws Exception {
        // Storage permissions are granted up front so that the share path gets as far as its
        // request instead of stopping at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SelfTestFormActivity form = start(SelfTestFormActivity.class, new Intent().putExtra("test_id", "201"));
        WebView web = (WebView) form.findViewById(R.id.web_view);
        // Calling onPageStarted directly with a result URL puts the record button into its share
        // mode without loading a page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.example/testself/result.action", null);
        assertEquals("我要分享", text(form, R.id.tv_test_record));
        click(form.findViewById(R.id.tv_test_record));
        // The share request is logged, but sharing then fails, so the toast is the last visible
        // effect checked.
        waitFor(() -> "分享服务不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("POST home/fxcontent.html {fxtype=1}"));

        // A report-result URL switches the same button to opening the user's self-test list.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://h5.example/testself/reportResult.action", null);
        click(form.findViewById(R.id.tv_test_record));
        next(MyNewSelfTestActivity.class);
    }

    @Test
    public void devicesForATestAndPullToRefreshLoadsThemAgain() throws Exception {
        MedicalEquipmentListActivity devices = start(MedicalEquipmentListActivity.class, new Intent().putExtra("test_id", "201"));
        assertEquals("动态血压监测仪", text(row(list(devices, R.id.recycler_medical_equipment, 3), 1), R.id.tv_medical_equipment));
        // Taken after the first load has finished, so only a request sent by the refresh can match
        // below.
        int before = server.log().size();
        View refresh = devices.findViewById(R.id.refresh_layout);
        // A synthetic drag: down at y 10 at time 0, up at y 1500 at time 50, a pull of 1490 pixels
        // within the refresh layout.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 1500, 0));
        // Uses an exact match on the whole line, unlike logged(), which matches substrings.
        waitFor(() -> server.log().stream().skip(before).anyMatch("POST device/testdeviceList.html {silltestid=201}"::equals));
    }

    @Test
    public void mySelfTestsOpenRecordsOrTreatmentResultsByTypeAndTheGridOpensRecords() throws Exception {
        login();
        // The first row opens its test's records and the second opens treatment results, so each
        // row carries its own type.
        RecyclerView list = list(Robolectric.buildActivity(MyNewSelfTestActivity.class).setup().get(), R.id.recycler_my_self_test, 2);
        click(row(list, 0));
        assertEquals("201", next(SelfTestRecordActivity.class).getStringExtra("test_id"));
        click(row(list, 1));
        assertEquals("12", next(MyTreatResultActivity.class).getStringExtra("sicktypeid"));

        AdapterView<?> grid = (AdapterView<?>) Robolectric.buildActivity(MySelfTestActivity.class).setup().get().findViewById(R.id.gv_self_test);
        waitFor(() -> grid.getAdapter() != null);
        // The grid is clicked at position 1 with id 1, and passes no view.
        grid.performItemClick(null, 1, 1);
        assertEquals("205", next(SelfTestRecordActivity.class).getStringExtra("test_id"));
    }

    @Test
    public void recordsOpenPlatformHistoryDeviceDiagnosesAndDataEntry() throws Exception {
        login();
        SelfTestRecordActivity records = start(SelfTestRecordActivity.class, new Intent().putExtra("test_id", "201"));
        // The second list is awaited first, so that both lists are filled before rows are tapped.
        RecyclerView diagnoses = list(records, R.id.recycler_record_2, 2);
        click(row((RecyclerView) records.findViewById(R.id.recycler_record_1), 1));
        PlatformSelfTestHistoryDetailActivity detail = start(PlatformSelfTestHistoryDetailActivity.class, next(PlatformSelfTestHistoryDetailActivity.class));
        assertEquals("血压正常", text(detail, R.id.tv_self_test_result));
        assertEquals("2019-03-16", text(detail, R.id.tv_self_test_time));

        click(row(diagnoses, 0));
        DeviceIllnessDetailActivity illness = start(DeviceIllnessDetailActivity.class, next(DeviceIllnessDetailActivity.class));
        waitFor(() -> text(illness, R.id.tv_hospital_name).equals("北京协和医院"));
        // Sent with the user id as its token value and itimes 3.
        assertTrue(logged("POST sick/getSickTestDataInfo.html {token=u8801, itimes=3}"));
        click(records.findViewById(R.id.tv_data_record));
        next(InputDataActivity.class);
    }

    @Test
    public void dataEntryRefusesMissingFieldsPicksATimeAndSubmitsTheValues() throws Exception {
        login();
        InputDataActivity input = Robolectric.buildActivity(InputDataActivity.class).setup().get();
        ((EditText) row(list(input, R.id.recycler_input_data, 3), 0).findViewById(R.id.et_self_input)).setText("150");
        type(input, R.id.et_check_info, "动态血压监测");
        type(input, R.id.et_hospital_name, "北京协和医院");
        type(input, R.id.et_diagnosis_result, "原发性高血压");
        click(input.findViewById(R.id.tv_submit));
        // The time has not been picked yet, so submitting with the other fields filled is refused.
        assertEquals("信息未填写完毕", ShadowToast.getTextOfLatestToast());
        click(input.findViewById(R.id.ll_select_time));
        pickerSubmit();
        // Expects two digits, a dash, two digits, text in brackets, then a time in hours and
        // minutes.
        assertTrue(text(input, R.id.tv_select_time).matches("\\d\\d-\\d\\d\\(.+\\)\\d\\d:\\d\\d"));

        // Overrides the reply with a failure status so that the error message is shown and the
        // screen stays open.
        server.answer("sick/addSickTestData.html", "{\"status\":\"1\",\"errorMsg\":\"录入失败，请稍后再试\"}");
        try {
            click(input.findViewById(R.id.tv_submit));
            waitFor(() -> "录入失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(input.isFinishing());
        } finally {
            restore("sick/addSickTestData.html");
        }
        // Sent again after restore, this time expecting success, the logged values and the screen
        // finishing.
        click(input.findViewById(R.id.tv_submit));
        waitFor(() -> "录入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("POST sick/addSickTestData.html {token=u8801, selfdata=1:150, scheckinfo=动态血压监测"));
        // The submitted cure time starts with the current year, taken from the clock when the test
        // runs.
        assertTrue(logged("scuretime=" + Calendar.getInstance().get(Calendar.YEAR) + "-"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void treatmentResultsShowTheMonthlyChartAndListAndOpenOnlineConsult() throws Exception {
        login();
        MyTreatResultActivity treat = start(MyTreatResultActivity.class, new Intent().putExtra("test_name", "糖尿病治疗效果").putExtra("sicktypeid", "12"));
        waitFor(() -> text(treat, R.id.tv_score).equals("86"));
        assertEquals("糖尿病治疗效果总分曲线图", text(treat, R.id.tv_chart_name));
        // The request's nowdate must equal the month shown on the middle button, along with
        // sicktypesort 2.
        assertTrue(logged("sicktypeid=12, nowdate=" + text(treat, R.id.btn_middle) + ", silltestid=, sicktypesort=2"));
        LineChart chart = (LineChart) treat.findViewById(R.id.mBarChart);
        // Three points in the chart's first data set and two rows in the list are expected from
        // the server's reply.
        assertEquals(3, chart.getData().getDataSets().get(0).getValues().size());
        assertEquals(2, ((RecyclerView) treat.findViewById(R.id.recycler_treat)).getAdapter().getItemCount());
        click(treat.findViewById(R.id.tv_online_consult));
        next(DoctorOnlineAskActivity.class);
    }

    private static OnlineCalculateResultActivity calculator(int position) throws InterruptedException {
        // At least four calculator rows must load before the one at position is tapped.
        click(row(list(Robolectric.buildActivity(OnlineCalculateActivity.class).setup().get(), R.id.recycler_online_calculate, 4), position));
        return start(OnlineCalculateResultActivity.class, next(OnlineCalculateResultActivity.class));
    }

    @Test
    public void calculatorsComputeBmiBodyFatBaseAndSportCaloriesWithTheirTipsAndRefuseEmptyFields() throws Exception {
        OnlineCalculateResultActivity bmi = calculator(0);
        type(bmi, R.id.et_height, "175");
        type(bmi, R.id.et_weight, "70");
        click(bmi.findViewById(R.id.btn_calculate));
        // The expected value matches 70 / 1.75² = 70 / 3.0625 ≈ 22.86, rounded to one decimal
        // place.
        waitFor(() -> text(bmi, R.id.tv_health_value).equals("22.9（ BMI ）"));
        assertEquals("您的体重正常，请继续保持", text(bmi, R.id.tv_evaluation));
        type(bmi, R.id.et_height, "160");
        click(bmi.findViewById(R.id.btn_calculate));
        // With the height changed to 160: 70 / 2.56 ≈ 27.34, shown as 27.3, with the overweight
        // tip.
        waitFor(() -> text(bmi, R.id.tv_health_value).equals("27.3（ BMI ）"));
        assertEquals("您的体重超重，请控制饮食", text(bmi, R.id.tv_evaluation));
        click(bmi.findViewById(R.id.iv_warning));
        // The tip dialog's list is expected to hold four BMI rows.
        assertEquals(4, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_bmi_data)).getAdapter().getItemCount());

        OnlineCalculateResultActivity fat = calculator(1);
        type(fat, R.id.et_weight, "70");
        click(fat.findViewById(R.id.btn_calculate));
        // Only the weight is filled, so the calculation is refused and the result block stays
        // hidden.
        assertEquals("信息未输入完整", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fat.findViewById(R.id.layout_body_fat).getVisibility());
        type(fat, R.id.et_waistline, "80");
        // Tapping the sex field opens a picker, and submitting its default choice makes the
        // request carry genderl=1.
        click(fat.findViewById(R.id.et_sex));
        pickerSubmit();
        click(fat.findViewById(R.id.btn_calculate));
        waitFor(() -> text(fat, R.id.tv_body_fat_rate).equals("12.5%"));
        assertEquals("体脂率正常", text(fat, R.id.tv_body_fat_eval));
        assertTrue(logged("POST calculator/getFatRate.html {waist=80, weight=70, genderl=1, spropertyname=体脂率计算}"));
        click(fat.findViewById(R.id.iv_body_fat_warning));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        OnlineCalculateResultActivity base = calculator(2);
        type(base, R.id.et_height, "175");
        type(base, R.id.et_weight, "70");
        type(base, R.id.et_age, "30");
        type(base, R.id.et_group, "一般健身人群");
        // The sex is typed straight into the field here, and no picker is used.
        type(base, R.id.et_sex, "女");
        click(base.findViewById(R.id.btn_calculate));
        waitFor(() -> text(base, R.id.tv_base_calorie).equals("9616焦耳"));

        OnlineCalculateResultActivity sport = calculator(3);
        type(sport, R.id.et_sport, "慢跑");
        type(sport, R.id.et_sport_time, "30");
        click(sport.findViewById(R.id.btn_calculate));
        waitFor(() -> text(sport, R.id.tv_sport_calorie).equals("294大卡"));
        // The sport choice is sent as a motion code, 2 for this one, with the minutes as typed.
        assertTrue(logged("{motion=2, motionTime=30"));
    }

    @Test
    public void bmiPageRefusesAnEmptyFieldShowsTheResultAndItsTipDialog() throws Exception {
        BmiResultActivity bmi = start(BmiResultActivity.class, new Intent().putExtra("property_name", "身高体重bmi"));
        type(bmi, R.id.et_height, "175");
        click(bmi.findViewById(R.id.btn_calculate));
        assertEquals("信息未输入完整", ShadowToast.getTextOfLatestToast());
        // The result card stays hidden while an input is missing and is shown once both are valid.
        assertEquals(View.GONE, bmi.findViewById(R.id.cardview).getVisibility());
        type(bmi, R.id.et_height, "160");
        type(bmi, R.id.et_weight, "45");
        click(bmi.findViewById(R.id.btn_calculate));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.cardview).getVisibility());
        // The expected value matches 45 / 1.6² = 45 / 2.56 ≈ 17.58, rounded to 17.6.
        waitFor(() -> text(bmi, R.id.tv_health_value).equals("17.6（ BMI ）"));
        assertEquals("您的体重偏瘦，请注意营养", text(bmi, R.id.tv_evaluation));
        click(bmi.findViewById(R.id.iv_warning));
        assertEquals("偏瘦", text(row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_bmi_data), 0), R.id.tv_bmi_name));
    }

    @Test
    public void staticResultPageShowsBannerAndGridAndOpensChecksAndDevices() throws Exception {
        SelfTestResultActivity result = Robolectric.buildActivity(SelfTestResultActivity.class).setup().get();
        assertTrue(((BannerLayout) result.findViewById(R.id.banner_self_test)).isPlaying());
        AdapterView<?> grid = (AdapterView<?>) result.findViewById(R.id.gv_self_test);
        // The grid's eight items appear without waiting for the server, unlike the lists on the
        // other screens.
        assertEquals(8, grid.getAdapter().getCount());
        // Position 2 is checked before position 1 because each tap queues one intent and next()
        // takes them in order.
        grid.performItemClick(null, 2, 2);
        next(MedicalEquipmentListActivity.class);
        grid.performItemClick(null, 1, 1);
        CheckBodyTestActivity checks = start(CheckBodyTestActivity.class, next(CheckBodyTestActivity.class));
        AdapterView<?> items = (AdapterView<?>) checks.findViewById(R.id.gv_body_test_project);
        waitFor(() -> items.getAdapter() != null);
        // The check screen's grid is filled asynchronously, so its first item is read only after
        // the adapter appears.
        assertEquals("收缩压", items.getAdapter().getItem(0));
    }

    @Test
    public void recordsWithNothingShowTheEmptyView() throws Exception {
        login();
        // Both lists come back empty, the case that switches the screen to its empty view.
        server.answer("sick/getSickTests.html", "{\"status\":\"0\",\"sickTestList\":[],\"sickPutinDataList\":[]}");
        try {
            SelfTestRecordActivity records = start(SelfTestRecordActivity.class, new Intent().putExtra("test_id", "209"));
            waitFor(() -> records.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
            // With nothing to show, the data scroll view is hidden while the empty view is
            // visible.
            assertEquals(View.GONE, records.findViewById(R.id.ssv_data).getVisibility());
        } finally {
            restore("sick/getSickTests.html");
        }
    }
}
