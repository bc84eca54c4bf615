/*
 * Drives the doctor-related screens under Robolectric against one StandInServer shared by every
 * test in the class, and checks both what each screen shows and which requests it sent. Before
 * each test the log size is marked, so logged() and the timeout report only see lines from the
 * current test, and await() pumps the main looper until such a line appears. Screens are built
 * with start() or buildActivity(...).setup(), and list() gives lists a fixed layout so their rows
 * exist as children. opened() pops the next started activity to check where a click led. Tests
 * that change a server answer restore it in a finally block, because the server outlives the test.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.*;
import com.cyrebex.selftestplatfrom.activity.hot_ask.*;
import com.cyrebex.selftestplatfrom.activity.my_function.*;
import com.cyrebex.selftestplatfrom.activity.project_classify.ProjectDoctorListActivity;
import com.cyrebex.selftestplatfrom.activity.view.*;
import com.cyrebex.selftestplatfrom.fragment.DoctorFragment;
import com.cyrebex.selftestplatfrom.fragment.ReservationDoctorFragment;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import server.StandInServer;

/**
 * The doctors tab, Q&A and consultations, against the stand-in server, logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest {

    /**
     * One server for the whole class; its log keeps growing across tests, which is why mark
     * exists.
     */
    private static StandInServer server;
    /** Requests logged before this test, which logged() leaves out. */
    private static int mark;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once before the first test, so every test talks to the same server instance and
        // reads the same log.
        server = StandInServer.startInProcess();
    }

    @Before
    public void logIn() {
        // Runs before every test, so screens built afterwards find the token and user id stored.
        // Later expectations show both in use: tk-9 as the token on most requests, and u-9 in the
        // token field of the duty and hospital doctor-list requests.
        SpUtils.setToken("tk-9");
        SpUtils.putString("user_id", "u-9");
        // Taken after logging in and before any screen is built, so every request of this test
        // lies past the mark.
        mark = server.log().size();
    }

    /** Runs the main looper until done (failing after 5 s), then a little more: a request is logged before it is answered. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 25 ms and drains the looper. Until done holds, i climbs, and the test
        // fails at i == 199, about 5 s in. Once done is seen below 200, i jumps to 200 and passes
        // 200 through 207 run: eight more drains, about 200 ms, so the reply to the logged request
        // can arrive and be handled. done only matters below 200.
        for (int i = 0; i < 208; i++) {
            if (done.getAsBoolean() && i < 200) i = 200;
            if (i == 199) fail("timed out; requests: " + server.log().stream().skip(mark).collect(Collectors.toList()));
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce re-arms on it). */
    private static void click(View v) {
        // The idle runs whatever the click posted, including the debounce re-arm, so a later click
        // in the same test is not swallowed.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String part) {
        // Plain substring match over the lines past the mark, and earlier matches count too. Once
        // a path has been requested, a bare path keeps matching, so later waits on the same path
        // spell out the full parameter string to catch the new request.
        return server.log().stream().skip(mark).anyMatch(line -> line.contains(part));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        // Measure specs of 0 mean UNSPECIFIED. The fixed 480 by 2000 layout then makes the
        // RecyclerView bind the rows that fit, so getChildAt(n) returns a row. Rows below 2000 px
        // stay unbound, and getChildAt gives null for them.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The activity that a started last, which must be of class c. */
    private static Intent opened(Activity a, Class<?> c) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the starts in order and each opened() consumes one. If nothing was started, the expected
        // class name is compared to null and the assert fails.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static String appNext() {
        // Reads the application's record instead of an activity's, and returns null rather than
        // asserting, leaving the comparison to the caller.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as key, value pairs of strings; an odd count throws on extras[i + 1].
        // Screens that need int extras get their Intent built by hand instead.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() takes the activity through create, start and resume and makes it visible before
        // returning it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void doctorTabSearchProvinceSortAndOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_doctor);
        await(() -> logged("doctor/doctorList.html"));
        // the home tab has a search box too: look inside the doctor tab
        View tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorFragment).findFirst().get().getView();
        RecyclerView rv = list(tab, R.id.recycler_doctor);
        assertEquals("王建国", text(rv.getChildAt(0), R.id.tv_doctor_name));

        click(tab.findViewById(R.id.btn_search));
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((TextView) tab.findViewById(R.id.et_search)).setText("前列腺");
        click(tab.findViewById(R.id.btn_search));
        // The full string pins the order and values of the parameters: the typed text as
        // doctorName, an empty hospitalId and page 0.
        await(() -> logged("doctor/doctorList.html {token=tk-9, doctorName=前列腺, hospitalId=, pagesize=0,"));

        click(tab.findViewById(R.id.ll_select_city));
        await(() -> logged("search/searchParams.html"));
        // Read after the searchParams request is logged; await's extra drains give its answer time
        // to fill the province list before row 1 is clicked.
        PopupWindow city = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(list(city.getContentView(), R.id.recycler_city).getChildAt(1));
        // Province row 1 yields the province plus empty lng and lat. doctorName is expected empty
        // here even though search text was typed before.
        await(() -> logged("doctor/doctorList.html {token=tk-9, doctorName=, hospitalId=, pagesize=0, province=北京市, lng=, lat=}"));
        assertEquals("北京市", text(tab, R.id.tv_city_name));
        click(tab.findViewById(R.id.ll_sort));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(list(sort.getContentView(), R.id.recycler_sort).getChildAt(2));
        // Sort row 2 must add type=4 while keeping the province, so a sort position is mapped to a
        // type value rather than sent as its index.
        await(() -> logged("doctor/doctorList.html {token=tk-9, doctorName=, hospitalId=, pagesize=0, province=北京市, lng=, lat=, type=4}"));

        // Laid out again because the filtered answer replaced the rows the earlier call had bound.
        rv = list(tab, R.id.recycler_doctor);
        click(rv.getChildAt(1));
        // Row 1 must open doctor 502, and the detail screen gets that id as a string extra.
        Intent intent = opened(main, DoctorDetailActivity.class);
        assertEquals("502", intent.getStringExtra("doctor_id"));
    }

    /**
     * The morning slot opens a confirm dialog naming its hours. Confirming sends those hours as
     * sprestarttime and spreendtime, then opens MyReservationActivity on tab 1.
     */
    @Test
    public void bookingSendsDayAndHalfDayThenOpensMyReservations() throws Exception {
        DoctorDetailActivity a = start(DoctorDetailActivity.class, "doctor_id", "501");
        await(() -> logged("doctor/doctorDetail.html"));
        click(a, R.id.tv_reservation);
        await(() -> logged("doctor/doctorDuty.html"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.ll_morning));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.tv_subscribed_tip).contains("09:00 - 11:30"));
        click(confirm.findViewById(R.id.tv_confirm));
        await(() -> logged("doctor/doctorOrder.html"));
        assertTrue(logged("sprestarttime=09:00, spreendtime=11:30"));
        Intent intent = opened(a, MyReservationActivity.class);
        // getIntExtra defaults to 0 here, so a missing selectNum fails the assert instead of
        // passing.
        assertEquals(1, intent.getIntExtra("selectNum", 0));
    }

    /**
     * The popup is built directly with a fixed starting day late in the year. One press of
     * btn_right must make the duty request carry the year of the month tab it lands on, which the
     * test expects to be the following year.
     */
    @Test
    public void aMonthTabAsksForTheDutyOfItsOwnYear() throws Exception {
        DoctorDetailActivity a = start(DoctorDetailActivity.class, "doctor_id", "501");
        PopupWindow popup = new ReservationCalendarPopup("501", a, "2026-11-15", 1, 1, "协和医院", "王建国",
                "09:00 - 11:30", "14:00 - 17:30", "");
        await(() -> logged("doctor/doctorDuty.html"));
        click(popup.getContentView().findViewById(R.id.btn_right));
        // The token field carries the stored user id, and the month is zero-padded to two digits.
        await(() -> logged("doctorId=501, token=u-9, year=2027, month=01"));
    }

    /**
     * user_id is cleared after logIn() set it. Each of the three buttons must then open
     * LoginActivity, and opened() consumes those starts one by one. llBack must finish the screen.
     */
    @Test
    public void loggedOutBookThankAskOpenLoginAndBackCloses() throws Exception {
        SpUtils.putString("user_id", "");
        DoctorDetailActivity a = start(DoctorDetailActivity.class, "doctor_id", "501");
        await(() -> logged("doctor/doctorDetail.html"));
        for (int id : new int[]{R.id.tv_reservation, R.id.tv_thanks, R.id.tv_ask_now}) {
            click(a.findViewById(id));
            opened(a, LoginActivity.class);
        }
        click(a.findViewById(R.id.llBack));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedBookingShowsErrorMsg() throws Exception {
        // answer() replaces the server's reply for this path. A status of 1 with an errorMsg must
        // end up in a toast and be treated as a refusal.
        server.answer("doctor/doctorOrder.html", "{\"status\": \"1\", \"errorMsg\": \"该时段已约满\"}");
        try {
            DoctorDetailActivity a = start(DoctorDetailActivity.class, "doctor_id", "501");
            await(() -> logged("doctor/doctorDetail.html"));
            click(a, R.id.tv_reservation);
            await(() -> logged("doctor/doctorDuty.html"));
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_afternoon));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            // The afternoon slot's end time identifies this test's order request.
            await(() -> logged("spreendtime=17:30"));
            assertEquals("该时段已约满", ShadowToast.getTextOfLatestToast());
            // The refused order must not start any screen, unlike the accepted one, which opens
            // MyReservationActivity.
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            // A null answer restores the normal reply. It sits in finally because the server and
            // its overrides outlive this test.
            server.answer("doctor/doctorOrder.html", null);
        }
    }

    @Test
    public void doctorPageCasesAnswersThanksHospital() throws Exception {
        DoctorDetailActivity a = start(DoctorDetailActivity.class, "doctor_id", "501");
        await(() -> logged("doctor/doctorDetail.html"));
        assertEquals("王建国", text(a, R.id.tv_doctor_name));
        // The case count text and the adapter count both expect the two cases in the detail
        // answer.
        assertEquals("2", text(a, R.id.tv_case_count));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycler_doctor_case)).getAdapter().getItemCount());
        click(a, R.id.llTitleMoreLay);
        // The intent is kept and reused below, so DoctorCaseActivity is built with exactly the
        // extras the detail page sent.
        Intent cases = opened(a, DoctorCaseActivity.class);
        click(a, R.id.tv_thanks);
        opened(a, ThanksDoctorActivity.class);
        click(a, R.id.ll_hospital);
        opened(a, HospitalDetailActivity.class);
        click(a, R.id.tv_hospital_location);
        opened(a, CityMapActivity.class);

        DoctorCaseActivity c = Robolectric.buildActivity(DoctorCaseActivity.class, cases).setup().get();
        // Built from that intent, the case list must ask for page 0 of doctor 501's cases.
        await(() -> logged("case/caselist.html {token=tk-9, pagesize=0, doctorId=501}"));
        RecyclerView rv = list(c, R.id.recycler_doctor_case);
        assertEquals("车祸后性功能障碍鉴定获赔", text(rv.getChildAt(0), R.id.tvTitle));
        click(rv.getChildAt(0));
        opened(c, CaseShareDetailActivity.class);

        DoctorAskListActivity answers = start(DoctorAskListActivity.class, "doctor_id", "501");
        await(() -> logged("doctor/docAnswerList.html"));
        assertEquals(2, list(answers, R.id.recycler_ask).getAdapter().getItemCount());
    }

    @Test
    public void hospitalAndProjectDoctorLists() throws Exception {
        DoctorListActivity a = start(DoctorListActivity.class, "hospital_id", "71");
        // The hospital id extra goes into the first list request.
        await(() -> logged("hospitalId=71"));
        assertEquals(2, list(a, R.id.recycler_doctor).getAdapter().getItemCount());
        type(a, R.id.et_search, "王");
        click(a, R.id.btn_search);
        // Here the token field holds the user id, and the hospital id stays on the search request.
        await(() -> logged("doctor/doctorList.html {token=u-9, doctorName=王, hospitalId=71, pagesize=0}"));

        // from_what is an int extra, which start() cannot pass, so the Intent is built here.
        ProjectDoctorListActivity p = Robolectric.buildActivity(ProjectDoctorListActivity.class, new Intent()
                .putExtra("from_what", 1).putExtra("man_id", "12")).setup().get();
        await(() -> logged("mancure/cureDoctor.html"));
        RecyclerView rv = list(p, R.id.recycler_doctor);
        assertEquals("陈志强", text(rv.getChildAt(0), R.id.tv_doctor_name));
    }

    @Test
    public void hotQuestionsAskMineAndTabButtons() throws Exception {
        // Built first and kept: clicking ll_doctor and ll_home in the question list must change
        // the checked button of this MainActivity's tab group.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HotAskListActivity a = start(HotAskListActivity.class);
        await(() -> logged("question/hotQuestions.html"));
        RecyclerView rv = list(a, R.id.recycler_ask);
        assertEquals("尿频尿急怎么办？", text(rv.getChildAt(0), R.id.tv_ask_title));
        click(rv.getChildAt(0));
        opened(a, AskDetailActivity.class);
        click(a, R.id.tv_ask_now);
        opened(a, DoctorOnlineAskActivity.class);
        click(a, R.id.tv_my_ask);
        opened(a, MyNewConsultActivity.class);
        click(a, R.id.ll_doctor);
        assertEquals(R.id.rb_doctor, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
        click(a, R.id.ll_home);
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.rg_main_tabs)).getCheckedRadioButtonId());
    }

    @Test
    public void onlineQuestionNeedsTypeThenSubmits() throws Exception {
        DoctorOnlineAskActivity a = start(DoctorOnlineAskActivity.class, "doctor_id", "501");
        await(() -> logged("question/questionInit.html"));
        click(a, R.id.tv_submit);
        // Submitting with no type chosen gives the required-fields toast.
        assertEquals("请检查是否有必填项未填写", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_select_type);
        // The type list lives in a dialog, not the activity, so it is laid out here by hand, as
        // list() would do for a view.
        RecyclerView types = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_ask_type);
        types.measure(0, 0);
        types.layout(0, 0, 480, 1000);
        // Row 1 must set the chosen type label.
        click(types.getChildAt(1));
        assertEquals("早泄", text(a, R.id.tv_select_type));
        type(a, R.id.et_type_three, "同房时间短");
        click(a, R.id.tv_submit);
        await(() -> logged("question/questionSave.html"));
        // The typed description must appear somewhere in the logged request lines.
        assertTrue(logged("同房时间短"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionPageAnswersLikeRelated() throws Exception {
        AskDetailActivity a = start(AskDetailActivity.class, "problem_id", "801");
        await(() -> logged("question/questionDetail.html"));
        assertEquals("尿频尿急怎么办？", text(a, R.id.tv_ask_title));
        assertEquals(2, list(a, R.id.recycler_doctor_answer).getAdapter().getItemCount());
        assertEquals(2, list(a, R.id.recycler_ask).getAdapter().getItemCount());
        click(a, R.id.ll_like);
        // The like request sends the problem id from the intent under problemid.
        await(() -> logged("question/thumbsUp.html {token=tk-9, problemid=801}"));
        click(a, R.id.tv_ask_now);
        opened(a, DoctorOnlineAskActivity.class);
    }

    @Test
    public void myQuestionsEditAndDelete() throws Exception {
        MyNewConsultActivity a = start(MyNewConsultActivity.class);
        await(() -> logged("sickProblem/getSickProblemList.html"));
        RecyclerView rv = list(a, R.id.recycler_my_consultation);
        assertEquals("夜尿多是什么原因？", text(rv.getChildAt(0), R.id.tv_ask));
        // Edit mode switches the button label. The rows are laid out again after the switch,
        // before the checkbox in row 0 is clicked.
        click(a, R.id.tv_edit);
        assertEquals("取消", text(a, R.id.tv_edit));
        rv = list(a, R.id.recycler_my_consultation);
        click(rv.getChildAt(0).findViewById(R.id.cb_type));
        click(a, R.id.tv_delete);
        await(() -> logged("sickProblem/delSickProblems.html"));
        // The checked row's id must appear in the delete request.
        assertTrue(logged("811"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patientQuestionsAndReply() throws Exception {
        PatientAskListActivity a = start(PatientAskListActivity.class);
        await(() -> logged("sickProblem/getSickProblemListForD.html"));
        RecyclerView rv = list(a, R.id.recycler_patient_ask);
        assertEquals("射精疼痛怎么回事？", text(rv.getChildAt(0), R.id.tv_ask_title));
        click(rv.getChildAt(0));
        // Reused so the reply screen gets the same extras the list sent.
        Intent intent = opened(a, PatientAskActivity.class);

        PatientAskActivity reply = Robolectric.buildActivity(PatientAskActivity.class, intent).setup().get();
        await(() -> logged("sickProblem/getSickPInfoForD.html"));
        assertEquals("射精疼痛怎么回事？", text(reply, R.id.tv_content));
        click(reply, R.id.tv_submit);
        // An empty answer gives the toast only.
        assertEquals("请输入文字回答", ShadowToast.getTextOfLatestToast());
        // Advances the looper clock by 1.1 s between the two submit clicks; otherwise the second
        // click would come at the same clock time as the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        type(reply, R.id.et_answer, "建议到医院做前列腺液检查。");
        click(reply, R.id.tv_submit);
        await(() -> logged("sickProblem/addDoctorAnswer.html"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful reply must close the screen.
        assertTrue(reply.isFinishing());
    }

    @Test
    public void thanksOrderAndRecord() throws Exception {
        ThanksDoctorActivity a = start(ThanksDoctorActivity.class, "doctor_id", "501", "doctor_name", "王建国");
        await(() -> logged("answerPrize/getDoctorPrizeInfo.html"));
        click(a, R.id.btn_submit);
        // With no amount chosen yet, only the toast is checked.
        assertEquals("请选择打赏金额", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) a.findViewById(R.id.rg_thanks)).check(R.id.rb_ten);
        type(a, R.id.et_talk, "谢谢王医生");
        // rb_ten is checked directly on the RadioGroup rather than clicked.
        click(a, R.id.btn_submit);
        await(() -> logged("order/addOrder.html"));
        // The test expects rb_ten to produce fpaymoney=15 in the order request.
        assertTrue(logged("fpaymoney=15"));
        Intent pay = opened(a, PayOrderActivity.class);
        // orderuse 11 must reach the payment screen; the default of 0 would mean the extra is
        // missing.
        assertEquals(11, pay.getIntExtra("orderuse", 0));

        Activity record = start(MyThanksRecordActivity.class);
        await(() -> logged("answerPrize/getAnswerPrizeList.html"));
        // The record screen shows the total from its list answer.
        assertEquals("30", text(record, R.id.tv_total_money));
    }

    @Test
    public void consultFormsAndPhoneOrder() throws Exception {
        ImgTxtConsultActivity img = start(ImgTxtConsultActivity.class, "doctor_id", "501", "pay_money", "50");
        await(() -> logged("doctor/doctorDetail.html"));
        click(img, R.id.tv_consult_now);
        assertEquals("请填写完所有信息", ShadowToast.getTextOfLatestToast());
        // Eight pictures, then a ninth in the add button's place; deleting one brings the button back.
        // What the grid is told adds up to what it holds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        RecyclerView nine = (RecyclerView) img.findViewById(R.id.rv_nine_images);
        // told starts at the adapter's count and then follows only range inserts and range
        // removes. A notifyDataSetChanged would reach onChanged, which is not overridden here, and
        // told would fall behind the real count.
        int[] told = {nine.getAdapter().getItemCount()};
        nine.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                told[0] -= count;
            }
        });
        // Two rounds: first 8 pictures, then 1. Each round clicks the add button in the last child
        // and returns a ClipData of picks URIs, p.jpg plus picks - 1 more.
        for (int picks : new int[] {8, 1}) {
            click(nine.getChildAt(nine.getChildCount() - 1).findViewById(R.id.iv_new_exception_add_more));
            ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/p.jpg"));
            for (int i = 1; i < picks; i++) clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/p" + i + ".jpg")));
            Intent picked = new Intent();
            picked.setClipData(clip);
            // The click launched a picker for a result. Its intent is taken from the shadow and
            // answered with RESULT_OK and the clip, then the looper runs the adapter update.
            shadowOf(img).receiveResult(shadowOf(img).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Worked through: 8 pictures plus the add button make 9 cells. The ninth picture takes the
        // add button's place, so there are still 9, and told must read 9.
        assertEquals(9, told[0]);
        assertTrue(nine.getChildAt(8).findViewById(R.id.iv_delete) != null);
        // Deleting picture 0 leaves 8 pictures, and the add button comes back as cell 8. The count
        // stays 9, and the last cell holds the add button again.
        click(nine.getChildAt(0).findViewById(R.id.iv_delete));
        assertEquals(9, told[0]);
        assertTrue(nine.getChildAt(8).findViewById(R.id.iv_new_exception_add_more) != null);

        TelConsultActivity tel = start(TelConsultActivity.class, "doctor_id", "501", "pay_money", "100");
        type(tel, R.id.et_consultant, "张三");
        // Only the consultant is filled in, which gives the same toast as the image form.
        click(tel, R.id.tv_consult_now);
        assertEquals("请填写完所有信息", ShadowToast.getTextOfLatestToast());
        type(tel, R.id.et_phone, "13800138000");
        type(tel, R.id.et_symptom_description, "尿频三个月");
        click(tel, R.id.tv_consult_now);
        // The phone order is recognised by sorderuse=1.
        await(() -> logged("sorderuse=1"));
        assertTrue(logged("mobile=13800138000"));
        Intent order = opened(tel, SubmitOrderActivity.class);
        // The order id from the answer must be SO followed by six digits.
        assertTrue(order.getStringExtra("orderid").matches("SO\\d{6}"));
    }

    @Test
    public void consultationsAndChat() throws Exception {
        MyConsultationListActivity a = start(MyConsultationListActivity.class);
        await(() -> logged("chatOrder/getChatOrderPage.html"));
        RecyclerView rv = list(a, R.id.recycler_my_consultation);
        click(rv.getChildAt(0));
        Intent intent = opened(a, ConsultChatActivity.class);
        // The first row must carry order id 71001.
        assertEquals("71001", intent.getStringExtra("order_id"));

        // The controller is kept so the chat screen can be paused, stopped and destroyed at the
        // end of this test.
        org.robolectric.android.controller.ActivityController<ConsultChatActivity> controller =
                Robolectric.buildActivity(ConsultChatActivity.class, intent).setup();
        ConsultChatActivity chat = controller.get();
        await(() -> logged("chatOrder/getChatsPage.html"));
        // The chat list must hold the two messages from the history answer.
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter().getItemCount());
        type(chat, R.id.et_content, "持续两周了");
        click(chat, R.id.btn_send);
        await(() -> logged("chatOrder/addsChatOrder.html"));
        assertTrue(logged("持续两周了"));
        controller.pause().stop().destroy();
    }

    @Test
    public void myReservationsPagesTabsRebook() throws Exception {
        // selectNum 1 must show the doctor tab, so the request carries bidoctor=1, page 0,
        // pagelimit 10 and an empty sstatus before any status tab is picked.
        MyReservationActivity host = Robolectric.buildActivity(MyReservationActivity.class, new Intent().putExtra("selectNum", 1)).setup().get();
        await(() -> logged("projectBuy/getProjectBuyPage.html {token=tk-9, pagesize=0, pagelimit=10, sstatus=, bidoctor=1}"));
        View page = host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReservationDoctorFragment).findFirst().get().getView();
        RecyclerView rv = list(page, R.id.mRecyclerView);
        assertEquals("可使用", text(rv.getChildAt(0), R.id.tvStatus));
        assertEquals("已使用", text(rv.getChildAt(1), R.id.tvStatus));
        View refresh = page.findViewById(R.id.mSmartRefreshLayout);
        // A DOWN at y 900 and an UP at y 100 ten ms later, with no MOVE between, make an upward
        // swipe. The layout takes it as load-more and asks for page 1.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 900, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100, 0));
        await(() -> logged("projectBuy/getProjectBuyPage.html {token=tk-9, pagesize=1, pagelimit=10, sstatus=, bidoctor=1}"));
        // Page 1 must add nothing, so the two rows stay.
        assertEquals(2, rv.getAdapter().getItemCount());
        // Clicking child 2 of the tab layout must send sstatus=3 and start again at page 0.
        click(((com.flyco.tablayout.CommonTabLayout) page.findViewById(R.id.mCommonTabLayout)).getChildAt(2));
        await(() -> logged("projectBuy/getProjectBuyPage.html {token=tk-9, pagesize=0, pagelimit=10, sstatus=3, bidoctor=1}"));
        rv = list(page, R.id.mRecyclerView);
        click(rv.getChildAt(0).findViewById(R.id.btnReservation));
        await(() -> logged("projectBuy/bisExistsDorOrPro.html"));
        // The rebook button first sends bisExistsDorOrPro, and then the doctor page is started.
        // appNext() reads that start from the application's record.
        assertEquals(DoctorDetailActivity.class.getName(), appNext());
    }
}
