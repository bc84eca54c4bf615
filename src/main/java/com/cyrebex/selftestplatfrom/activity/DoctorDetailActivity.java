/*
 * Shows one doctor's profile page and lets the user ask, thank, call, open a map or book a visit.
 * initData reads the doctor id, builds the four lists and then fetches the detail; the callback
 * fills the header, the hospital block and every list adapter. Until a successful response,
 * doctorDetail stays null, and most click handlers check it before doing anything. Booking goes
 * through three steps in order: the calendar popup, then the confirm dialog, then the order
 * request. The chosen date and times are handed between those steps in public fields rather than
 * as arguments.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.AskDetailActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorAskListActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.ThanksDoctorActivity;
import com.cyrebex.selftestplatfrom.activity.view.CaseShareDetailActivity;
import com.cyrebex.selftestplatfrom.activity.view.DoctorCaseActivity;
import com.cyrebex.selftestplatfrom.adapter.DoctorCaseAdapter;
import com.cyrebex.selftestplatfrom.adapter.DoctorCertificationAdapter;
import com.cyrebex.selftestplatfrom.adapter.DoctorMienAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.DoctorDetailAskAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AllDoctorDetailBean;
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean;
import com.cyrebex.selftestplatfrom.util.DateFormatter;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.PasswordValidator;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.DividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DoctorDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.recycler_doctor_certificate)
    RecyclerView recyclerDoctorCertificate;
    @BindView(R.id.recycler_doctor_mien)
    RecyclerView recyclerDoctorMien;
    @BindView(R.id.recycler_ask)
    RecyclerView recyclerAsk;
    private static final String LOG_TAG = "DoctorDetailActivity";

    /**
     * Null until loadDoctorDetail gets a response whose status is "0". Handlers that read it must
     * check for null first.
     */
    private AllDoctorDetailBean doctorDetail;
    private BaseQuickAdapter certificationAdapter;
    private BaseQuickAdapter mienAdapter;
    private BaseQuickAdapter askAdapter;
    private DoctorCaseAdapter caseAdapter;
    @BindView(R.id.iv_doctor_pic)
    RoundedImageView ivDoctorPic;
    @BindView(R.id.tv_hospital_name_1)
    TextView tvHospitalName1;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_role)
    TextView tvDoctorRole;
    @BindView(R.id.tv_doctor_like)
    TextView tvDoctorLike;
    @BindView(R.id.tv_doctor_introduction)
    TextView tvDoctorIntroduction;
    @BindView(R.id.recycler_doctor_case)
    RecyclerView recyclerDoctorCase;
    @BindView(R.id.iv_hospital_pic)
    RoundedImageView ivHospitalPic;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_outpatient_time)
    TextView tvOutpatientTime;
    @BindView(R.id.tv_hospital_location)
    TextView tvHospitalLocation;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_case_count)
    TextView tvCaseCount;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_ask_now)
    TextView tvAskNow;
    /**
     * Read from the "doctor_id" extra in initData. It is sent with both the detail and the order
     * requests, and used as-is for the case list screen.
     */
    private String doctorId;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_hospital_location_1)
    TextView tvHospitalLocation1;
    @BindView(R.id.ll_certified)
    LinearLayout llCertified;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_thanks)
    TextView tvThanks;

    /**
     * A new popup is created on every reservation click. The confirm button dismisses whichever
     * popup was created last.
     */
    private ReservationCalendarPopup bookingPopup;
    /**
     * Built on the first date choice and reused after that, so its listeners are fixed the first
     * time.
     */
    private CommonDialog confirmDialog;
    /**
     * Created in initData. submitReservation shows it and both of its callbacks dismiss it.
     */
    private Dialog loadingDialog;
    /**
     * Set in onDateChosen just before the confirm dialog opens. The confirm button reads these
     * fields when it is tapped, so it always submits the most recent choice.
     */
    public String selectedDate;
    public String selectedStartTime;
    public String selectedEndTime;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;

    /**
     * Fetches the detail for the current user and doctorId and fills the page. A network failure
     * shows a toast. A non-2xx reply or a status other than "0" changes nothing, so the views keep
     * their empty state.
     */
    private void loadDoctorDetail() {
        RetrofitClient.getApiService().getDoctorDetail(SpUtils.getUserId(), doctorId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(LOG_TAG, response.body());
                    // The status is compared as a string. A missing status makes "0".equals false,
                    // so nothing is parsed.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        doctorDetail = JsonUtils.fromJson(response.body(), AllDoctorDetailBean.class);
                        tvCaseCount.setText(doctorDetail.getCasecounts().getCasecount());
                        tvAnswerCount.setText(doctorDetail.getCasecounts().getAnswercount());
                        // The adapter gets the list even when it is empty. The certificate section
                        // is then hidden as a whole below, so its empty view is not seen.
                        certificationAdapter.setNewData(doctorDetail.getQualification());

                        // Both a null list and an empty list hide the certified block.
                        if (doctorDetail.getQualification() != null && doctorDetail.getQualification().size() > 0) {
                            llCertified.setVisibility(View.VISIBLE);
                        } else {
                            llCertified.setVisibility(View.GONE);
                        }
                        mienAdapter.setNewData(doctorDetail.getStyle());
                        askAdapter.setNewData(doctorDetail.getDocanswers());
                        caseAdapter.setNewData(doctorDetail.cases);

                        // 医院信息
                        if (doctorDetail.getHospital() != null) {
                            tvHospitalName1.setText(doctorDetail.getHospital().getShospitalname());
                            // Image paths from the server are relative and are appended to a fixed
                            // base URL. The default picture shows while the image loads or if it
                            // fails.
                            GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + doctorDetail.getHospital().getShosimg(), ivHospitalPic, R.drawable.default_1_1);
                            tvHospitalName.setText(doctorDetail.getHospital().getShospitalname());
                            // With a null holiday flag the text is just start and end. With "0", a
                            // no-holiday note is added. For example, start "08:00", end "17:00"
                            // and flag "0" give "08:00 - 17:00（无假日）". Any other flag adds nothing.
                            // The null check must come first because equals is called on the flag.
                            String outpatient = doctorDetail.getHospital().getSholiday() != null ? doctorDetail.getHospital().getDstartoutpatient() +
                                    " - " + doctorDetail.getHospital().getDendoutpatient() +
                                    (doctorDetail.getHospital().getSholiday().equals("0") ? "（无假日）" : "")
                                    : doctorDetail.getHospital().getDstartoutpatient() + " - " + doctorDetail.getHospital().getDendoutpatient();
                            SpannableStringBuilder style = new SpannableStringBuilder();
                            style.append("门诊时间：");
                            style.append(outpatient);
                            // The range 0 to 5 covers exactly the five characters of the label,
                            // full-width colon included. The label turns grey and the value keeps
                            // the text colour.
                            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvOutpatientTime.setText(style);

                            SpannableStringBuilder style1 = new SpannableStringBuilder();
                            style1.append("联系电话：");
                            style1.append(doctorDetail.getHospital().getScontacttel());
                            // The label "联系电话：" is also five characters long, so the same 0 to 5
                            // range greys only the label.
                            style1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvContactNumber.setText(style1);

                            SpannableStringBuilder style3 = new SpannableStringBuilder();
                            style3.append("地址：");
                            style3.append(doctorDetail.getHospital().getSaddress());
                            // This label is three characters long, so the grey span ends at 3, not
                            // 5.
                            style3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvHospitalLocation.setText(style3);
                        }

                        // 医生信息
                        if (doctorDetail.getDoctorDetail() != null) {
                            tvDoctorName.setText(doctorDetail.getDoctorDetail().getSname());
                            tvDoctorRole.setText(doctorDetail.getDoctorDetail().getSdoctorjob());
                            GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + doctorDetail.getDoctorDetail().getSdoctorimg(), ivDoctorPic, R.drawable.default_1_1);

                            SpannableStringBuilder style2 = new SpannableStringBuilder();
                            style2.append("擅长领域：");
                            // Only the value is skipped when it is null. The label is still shown
                            // and greyed.
                            if (doctorDetail.getDoctorDetail().getSexpertproject() != null) {
                                style2.append(doctorDetail.getDoctorDetail().getSexpertproject());
                            }
                            style2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvDoctorLike.setText(style2);

                            tvDoctorIntroduction.setText(doctorDetail.getDoctorDetail().getSdoctordes());
                        }
                    }
                }
            }
        });
    }

    // The confirm dialog is built only once and reused afterwards
    private void showConfirmDialog(String subDate, String startTime, String endTime) {
        // Once built, the dialog is never rebuilt. Later calls return at once and the caller
        // reuses the same instance.
        if (confirmDialog != null) return;
        confirmDialog = new CommonDialog.Builder(this).style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_sub_confirm)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes only the dialog. The calendar popup stays open so another
                        // slot can be picked.
                        confirmDialog.dismiss();
                    }
                }).addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        // Both windows close before the request. Closing the popup runs onDismiss,
                        // which restores the window alpha.
                        bookingPopup.dismiss();

                        // submitReservation takes the start time as its first argument, the end
                        // time as its second and the date as its third. Each goes to the order
                        // request in that position.
                        submitReservation(selectedStartTime, selectedEndTime, selectedDate);
                    }
                }).build();
    }

    @Override
    public void initData() {
        loadingDialog = App.showWaitingDialog(this);
        doctorId = getIntent().getStringExtra("doctor_id");
        initRecyclerViews();

        loadDoctorDetail();
    }

    private void initRecyclerViews() {
        // Every list turns off nested scrolling, so it does not scroll on its own inside the page
        // and moves with the page instead.
        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        caseAdapter = new DoctorCaseAdapter();
        recyclerDoctorCase.setAdapter(caseAdapter);
        recyclerDoctorCase.setLayoutManager(manager);
        recyclerDoctorCase.setNestedScrollingEnabled(false);
        caseAdapter.setEmptyView(View.inflate(App.getAppContext(), R.layout.empty_view, null));
        recyclerDoctorCase.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getColor(this, R.color.cp_color_grid_item_bg)));
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are cast to the case bean type. A different item type in caseAdapter would
                // throw here.
                SexFJudicatureBean.CasesBean bean = (SexFJudicatureBean.CasesBean) caseAdapter.getData().get(position);
                // The case screen gets a fixed title in "className" and the case id in
                // "classIntentId".
                startActivity(new Intent(App.getAppContext(), CaseShareDetailActivity.class)
                        .putExtra("className", "案例详情")
                        .putExtra("classIntentId", bean.getId()));
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(App.getAppContext());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctorCertificate.setLayoutManager(manager1);
        recyclerDoctorCertificate.setNestedScrollingEnabled(false);
        // The adapters start with null data and are filled by loadDoctorDetail.
        certificationAdapter = new DoctorCertificationAdapter(R.layout.item_doctor_certification, null);
        certificationAdapter.openLoadAnimation();
        certificationAdapter.setEmptyView(View.inflate(App.getAppContext(), R.layout.empty_view, null));
        certificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllDoctorDetailBean.QualificationBean bean = (AllDoctorDetailBean.QualificationBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), SinglePhotoViewActivity.class);
                // The certificate image path is made absolute with the same base URL before it is
                // passed to the photo viewer.
                intent.putExtra("img_url", "http://www.health-images.example/sickTest-img" + bean.getSdepartfile());
                startActivity(intent);
            }
        });
        recyclerDoctorCertificate.setAdapter(certificationAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(App.getAppContext());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerDoctorMien.setLayoutManager(manager2);
        recyclerDoctorMien.setNestedScrollingEnabled(false);
        mienAdapter = new DoctorMienAdapter(R.layout.item_doctor_mien, null);
        mienAdapter.openLoadAnimation();
        mienAdapter.setEmptyView(View.inflate(App.getAppContext(), R.layout.empty_view, null));
        EmptyViewHelper.setEmptyViewMargins(mienAdapter, 0, 0, 12, 0);
        mienAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllDoctorDetailBean.StyleBean bean = (AllDoctorDetailBean.StyleBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), SinglePhotoViewActivity.class);
                // Style photos open in the same viewer in the same way as certificates.
                intent.putExtra("img_url", "http://www.health-images.example/sickTest-img" + bean.getSdepartfile());
                startActivity(intent);
            }
        });
        recyclerDoctorMien.setAdapter(mienAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(App.getAppContext());
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAsk.setLayoutManager(manager3);
        recyclerAsk.setNestedScrollingEnabled(false);
        askAdapter = new DoctorDetailAskAdapter(R.layout.item_home_ask, null);
        askAdapter.openLoadAnimation();
        // The header is inflated against the list's parent only to get layout params, and is not
        // attached there. addHeaderView adds it to the adapter.
        View headerView = getLayoutInflater().inflate(R.layout.header_doctor_detail_ask, (ViewGroup) recyclerAsk.getParent(), false);
        askAdapter.addHeaderView(headerView);
        // With this flag, the header stays visible above the empty view. The link to the full
        // answer list can then be tapped even when the doctor has no answers.
        askAdapter.setHeaderAndEmpty(true);
        EmptyViewHelper.setEmptyViewMargins(askAdapter, 12, 10, 12, 0);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the detail has loaded are ignored, because the doctor id comes
                // from the loaded detail.
                if (doctorDetail == null) return;
                Intent intent = new Intent(App.getAppContext(), DoctorAskListActivity.class);
                intent.putExtra("doctor_id", doctorDetail.getDoctorDetail().getId());
                startActivity(intent);
            }
        });

        askAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllDoctorDetailBean.DocanswersBean bean = (AllDoctorDetailBean.DocanswersBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), AskDetailActivity.class);
                // An answer row opens its question by questionid, not by the answer's own id.
                intent.putExtra("problem_id", bean.getQuestionid());
                startActivity(intent);
            }
        });
        recyclerAsk.setAdapter(askAdapter);
    }

    @Override
    public View createContentView() {
        // Binds the views against the inflated layout so that the fields are set before
        // BaseActivity uses the view.
        View contentView = View.inflate(App.getAppContext(), R.layout.activity_doctor_detail, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds a second time through the activity after super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * All listed views share one handler. The cases below fall into three groups: ones that need
     * nothing, ones that need the hospital to be loaded, and ones that need both a login and the
     * loaded detail.
     */
    @OnClick({R.id.tv_ask_now, R.id.tv_reservation, R.id.tv_hospital_location,
            R.id.ll_hospital, R.id.llTitleMoreLay, R.id.tv_thanks, R.id.iv_phone, R.id.llBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
            case R.id.iv_phone:
                // The phone, map and hospital cases need a loaded hospital. Before that, the tap
                // does nothing.
                if (doctorDetail == null || doctorDetail.getHospital() == null) break;
                PasswordValidator.callPhone(doctorDetail.getHospital().getScontacttel());
                break;
            case R.id.tv_hospital_location:
                if (doctorDetail == null || doctorDetail.getHospital() == null) break;
                Intent intent2 = new Intent(App.getAppContext(), CityMapActivity.class);
                intent2.putExtra("hospital_address", doctorDetail.getHospital().getSaddress());
                intent2.putExtra("hospital_name", doctorDetail.getHospital().getShospitalname());
                startActivity(intent2);
                break;
            case R.id.llTitleMoreLay:
                // The case list needs only the intent's doctorId, so it works before the detail
                // has loaded.
                Intent intent = new Intent(App.getAppContext(), DoctorCaseActivity.class);
                intent.putExtra("classIntentId", doctorId);
                startActivity(intent);
                break;
            case R.id.ll_hospital:
                if (doctorDetail == null || doctorDetail.getHospital() == null) break;
                Intent intent1 = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                intent1.putExtra("hospital_id", doctorDetail.getHospital().getId());
                intent1.putExtra("hospital_name", doctorDetail.getHospital().getShospitalname());
                startActivity(intent1);
                break;
            case R.id.tv_ask_now:
                // An empty user id means the user is not logged in, so the login screen opens
                // instead. The loaded check comes after the login check, so a logged-in user gets
                // nothing until the detail arrives.
                if (!SpUtils.getUserId().isEmpty()) {
                    if (doctorDetail == null) break;
                    Intent intent3 = new Intent(App.getAppContext(), DoctorOnlineAskActivity.class);
                    intent3.putExtra("doctor_id", doctorDetail.getDoctorDetail().getId());
                    startActivity(intent3);
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            case R.id.tv_reservation:
                if (!SpUtils.getUserId().isEmpty()) {
                    if (doctorDetail == null) break;
                    // The calendar and date types are fixed at 1 and the two time ranges are fixed
                    // text. The title joins the doctor's name and job with two spaces.
                    showReservationPopup(doctorDetail.getDoctorDetail().getId(), 1, 1,
                            doctorDetail.getDoctorDetail().getSname() + "  " + doctorDetail.getDoctorDetail().getSdoctorjob(),
                            doctorDetail.getDoctorDetail().hospitalname,
                            "09:00 - 11:30",
                            "13:30 - 17:30");
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            case R.id.tv_thanks:
                if (!SpUtils.getUserId().isEmpty()) {
                    if (doctorDetail == null) break;
                    Intent intent4 = new Intent(App.getAppContext(), ThanksDoctorActivity.class);
                    intent4.putExtra("doctor_id", doctorDetail.getDoctorDetail().getId());
                    intent4.putExtra("doctor_name", doctorDetail.getDoctorDetail().getSname());
                    startActivity(intent4);
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    private void showReservationPopup(String doctorId, int calendarType, int dateType,
                                      String name,
                                      String tvHospitalName,
                                      String morningStartTime,
                                      String afternoonStartTime) {
        // The popup starts from today's date in yyyy-MM-dd form and is given an empty final
        // argument.
        bookingPopup = new ReservationCalendarPopup(doctorId, this, DateFormatter.getCurrentDate("yyyy-MM-dd"),
                calendarType, dateType,
                name,
                tvHospitalName,
                morningStartTime,
                afternoonStartTime, "");
        bookingPopup.setFocusable(true);
        bookingPopup.setOutsideTouchable(true);
        // A background drawable together with outside touch lets taps outside the popup close it.
        bookingPopup.setBackgroundDrawable(new BitmapDrawable());
        bookingPopup.setAnimationStyle(R.style.PopupWindow);
        bookingPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        bookingPopup.setOnDismissListener(this);
        // Dimming runs after the popup is shown and is reversed by onDismiss.
        setBackgroundAlpha(0.5f);

        bookingPopup.setOnDateChosenListener(new ReservationCalendarPopup.OnDateChosenListener() {
            @Override
            public void onDateChosen(String date, String startTime, String endTime) {
                selectedDate = date;
                selectedStartTime = startTime;
                selectedEndTime = endTime;
                showConfirmDialog(date, startTime, endTime);

                confirmDialog.show();

                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("是否确认  ");
                style.append(date + "【" + startTime + " - " + endTime + "】");
                style.append("到达该院");
                // The prefix "是否确认" plus two spaces is six characters, and the suffix "到达该院" is
                // four. With date D, start S and end E, the text is "是否确认  D【S - E】到达该院", and the
                // range from 6 to length minus 4 colours exactly "D【S - E】".
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#E9A45B")), 6, style.length() - 4,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) confirmDialog.findViewById(R.id.tv_subscribed_tip)).setText(style);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window. 0.5 dims it behind the popup and 1 makes it
     * fully opaque again.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The user id is checked again, because a missing login opens the login screen instead of
     * sending the order.
     */
    private void submitReservation(String dateMorning, String dateAfternoon, String openingState) {
        String user_id = SpUtils.getUserId();
        if (!TextUtils.isEmpty(user_id)) {
            loadingDialog.show();
            // The three time and date values are each passed through ParamEncoder before they are
            // put into the request.
            RetrofitClient.getApiService().getDoctorOrder(doctorId,
                    user_id,
                    ParamEncoder.encode(dateMorning),
                    ParamEncoder.encode(dateAfternoon),
                    ParamEncoder.encode(openingState))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LogUtil.d(LOG_TAG, "fail");
                            // The loading dialog is dismissed first in both callbacks, so it
                            // closes on success, on a server error and on a network failure.
                            loadingDialog.dismiss();
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            loadingDialog.dismiss();

                            if (response.isSuccessful()) {
                                LogUtil.d(LOG_TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                                // Status "0" means the order was taken. This page closes and the
                                // reservation list opens with selectNum set to 1. Any other status
                                // shows the server's errorMsg.
                                if ("0".equals(status)) {
                                    ToastUtils.showToast("提交成功");
                                    finish();
                                    Intent intent = new Intent(App.getAppContext(), MyReservationActivity.class);
                                    intent.putExtra("selectNum", 1);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(errorMsg);
                                }
                            } else {
                                // A non-2xx reply gets the same message as a network failure.
                                ToastUtils.showToast(getString(R.string.network_access_failed));
                            }
                        }
                    });
        } else {
            startActivity(new Intent(App.getAppContext(), LoginActivity.class));
        }
    }
}
