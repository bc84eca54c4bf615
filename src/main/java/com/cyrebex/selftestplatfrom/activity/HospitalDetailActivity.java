/*
 * Shows one hospital's detail page. It reads the hospital id and name from the launching Intent,
 * sets up five list sections with empty views and click routes, then fetches the detail JSON once
 * and fills the text fields, the image, the lists and two news tabs from it. The parsed detailBean
 * is the shared state that later clicks read, and it is null until a successful response arrives.
 * Scrolling is watched by TouchScrollListener, which calls back into updateBackToTopButton after
 * the finger lifts and the scroll settles, to show or hide the back-to-top button.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.AcademicColumnAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalExpertAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalHonerAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalProjectAdapter;
import com.cyrebex.selftestplatfrom.adapter.MedicalEquipmentAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.fragment.HospitalNewsFragment;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.PasswordValidator;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.MyViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalDetailActivity extends BaseActivity {
    private static final String TAG = "HospitalDetailActivity";
    private String hospitalId;
    private String hospitalName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_satisfied_rate)
    TextView tvSatisfiedRate;
    @BindView(R.id.tv_evaluate_doctor)
    TextView tvEvaluateDoctor;
    @BindView(R.id.tv_care_service)
    TextView tvCareService;
    @BindView(R.id.tv_hospital_environment)
    TextView tvHospitalEnvironment;
    @BindView(R.id.tv_cure_num)
    TextView tvCureNum;
    @BindView(R.id.tv_outpatient_time)
    TextView tvOutpatientTime;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_hospital_location)
    TextView tvHospitalLocation;
    @BindView(R.id.tv_treatment_like)
    TextView tvTreatmentLike;
    @BindView(R.id.tl_hospital_news)
    SlidingTabLayout tlHospitalNews;
    @BindView(R.id.vp_hospital_news)
    MyViewPager vpHospitalNews;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    private View scrollChild;
    /**
     * Written by TouchScrollListener.onScrollSettled with the scroll offset at the moment the
     * scroll settles.
     */
    int scrollY = 0;
    @BindView(R.id.iv_hospital_pic)
    RoundedImageView ivHospitalPic;
    @BindView(R.id.tv_hospital_introduction)
    TextView tvHospitalIntroduction;
    @BindView(R.id.recycler_hospital_expert)
    RecyclerView recyclerHospitalExpert;
    @BindView(R.id.recycler_hospital_honer)
    RecyclerView recyclerHospitalHoner;
    @BindView(R.id.recycler_hospital_project)
    RecyclerView recyclerHospitalProject;
    @BindView(R.id.nsv_hospital)
    NestedScrollView nsvHospital;
    @BindView(R.id.recycler_medical_equipment)
    RecyclerView recyclerMedicalEquipment;
    @BindView(R.id.iv_top_btn)
    ImageView ivTopBtn;
    @BindView(R.id.tv_treatment_scope)
    TextView tvTreatmentScope;
    @BindView(R.id.recycler_academic_column)
    RecyclerView recyclerAcademicColumn;
    @BindView(R.id.tv_about_hospital)
    TextView tvAboutHospital;
    @BindView(R.id.header_academic_column)
    RelativeLayout headerAcademicColumn;
    @BindView(R.id.header_medical_equipment)
    RelativeLayout headerMedicalEquipment;
    @BindView(R.id.header_hospital_expert)
    RelativeLayout headerHospitalExpert;
    @BindView(R.id.header_hospital_project)
    RelativeLayout headerHospitalProject;
    @BindView(R.id.header_hospital_news)
    RelativeLayout headerHospitalNews;
    private BaseQuickAdapter expertAdapter;
    private BaseQuickAdapter honerAdapter;
    private BaseQuickAdapter equipmentAdapter;
    private BaseQuickAdapter projectAdapter;
    private BaseQuickAdapter academicAdapter;
    private ArrayList<Fragment> fragments;
    private HospitalNewsFragment newsFragment;
    private HospitalNewsFragment secondNewsFragment;
    private AllHospitalDetailBean detailBean;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_introduction_detail)
    TextView tvIntroductionDetail;
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    public View createContentView() {
        // The extras are read here, before initData runs, so the title and the request already
        // have the id and name. A missing extra leaves the field null.
        View view = View.inflate(App.getAppContext(), R.layout.activity_hospital_detail, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospital_id");
        hospitalName = getIntent().getStringExtra("hospital_name");
        return view;
    }

    @Override
    public void initData() {
        // setupRecyclerViews must run before loadHospitalDetail, because the response callback
        // calls setNewData on the adapters it creates.
        tvTopTitle.setText(hospitalName);
        setupScrollListener();
        setupRecyclerViews();
        loadHospitalDetail(hospitalId);
    }

    /**
     * Called once a scroll settles. At the bottom, where the child height is at most scrollY plus
     * the viewport height, the button shows: with 2000 and 1400 + 600 it is visible. At offset 0
     * it hides, above 30 it shows, and from 1 to 30 it keeps its current state.
     */
    final void updateBackToTopButton() {
        if (null != scrollChild && scrollChild.getMeasuredHeight() <= nsvHospital.getScrollY() + nsvHospital.getHeight()) {
            ivTopBtn.setVisibility(View.VISIBLE);
        } else if (nsvHospital.getScrollY() == 0) {
            ivTopBtn.setVisibility(View.GONE);
        } else if (nsvHospital.getScrollY() > 30) {
            ivTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private void loadHospitalDetail(String hospital_id) {
        // The request sends the stored token with the id, and the body comes back as a raw String
        // that is parsed below.
        RetrofitClient.getApiService().getHospitalDetail(SpUtils.getToken(), hospital_id).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a toast on failure. Nothing is filled in and detailBean stays null, so the
                // guarded clicks stay inactive.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    // Only a "status" of "0" fills the page. Any other status, or an unsuccessful
                    // HTTP code, leaves the page empty without a message.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        // detailBean stays null until this line runs. onViewClicked ignores the
                        // header clicks that dereference it until then.
                        detailBean = JsonUtils.fromJson(response.body(), AllHospitalDetailBean.class);
                        expertAdapter.setNewData(detailBean.getDoctors());
                        honerAdapter.setNewData(detailBean.getHonorlist());
                        equipmentAdapter.setNewData(detailBean.getDevices());
                        projectAdapter.setNewData(detailBean.getHosPro());
                        academicAdapter.setNewData(detailBean.getXszlfile());
                        tvHospitalName.setText(detailBean.getHospitalDetail().getShospitalname());
                        // Pattern ".0" gives exactly one decimal and no forced integer digit, so
                        // "4.56" shows as 4.6 and "0.5" shows as .5. A non-numeric string makes
                        // Float.parseFloat throw.
                        DecimalFormat df = new DecimalFormat(".0");
                        if (null != detailBean.getHospitalDetail().getFsatisfied()) {
                            tvSatisfiedRate.setText(df.format(Float.parseFloat(detailBean.getHospitalDetail().getFsatisfied())));
                        } else {
                            tvSatisfiedRate.setText("暂无");
                        }
                        // A null evaluation count shows as "0" instead of the placeholder the
                        // ratings use.
                        tvEvaluateNum.setText(null != detailBean.getHospitalDetail().getSevaluationman() ? detailBean
                                .getHospitalDetail().getSevaluationman() : "0");
                        if (null != detailBean.getHospitalDetail().getFdoctorevaluation()) {
                            tvEvaluateDoctor.setText(df.format(Float.parseFloat(detailBean.getHospitalDetail().getFdoctorevaluation())));
                        } else {
                            tvEvaluateDoctor.setText("暂无");
                        }
                        if (null != detailBean.getHospitalDetail().getFmedicalcare()) {
                            tvCareService.setText(df.format(Float.parseFloat(detailBean.getHospitalDetail().getFmedicalcare())));
                        } else {
                            tvCareService.setText("暂无");
                        }
                        if (null != detailBean.getHospitalDetail().getFhosenvioment()) {
                            tvHospitalEnvironment.setText(df.format(Float.parseFloat(detailBean.getHospitalDetail().getFhosenvioment())));
                        } else {
                            tvHospitalEnvironment.setText("暂无");
                        }
                        tvCureNum.setText(detailBean.getHospitalDetail().getIcuremantimes());
                        tvContactNumber.setText(detailBean.getHospitalDetail().getScontacttel());
                        // The "（无假日）" suffix is added only when the holiday flag is exactly "0". A
                        // null flag shows just the start and end times.
                        if (detailBean.getHospitalDetail().getSholiday() != null) {
                            tvOutpatientTime.setText(detailBean.getHospitalDetail().getDstartoutpatient() + " - "
                                    + detailBean.getHospitalDetail().getDendoutpatient() + (detailBean.getHospitalDetail().getSholiday()
                                    .equals("0") ? "（无假日）" : ""));
                        } else {
                            tvOutpatientTime.setText(detailBean.getHospitalDetail().getDstartoutpatient() + " - "
                                    + detailBean.getHospitalDetail().getDendoutpatient());
                        }
                        // The server returns a relative image path, which is appended to a fixed
                        // base URL. The placeholder shows while the image loads and if it fails.
                        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + detailBean.getHospitalDetail().getShosimg(), ivHospitalPic,
                                R.drawable.default_1_1);
                        detailBean.getHospitalDetail().prepareMaxLines();
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("简介：").append(detailBean.getHospitalDetail().getSdescribe());
                        // The gray color covers only the label characters, from 0 to the label
                        // length. SPAN_INCLUSIVE_EXCLUSIVE means text typed at the start would
                        // take the color too, but text after the label would not.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, "简介：".length(), Spannable
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                        tvHospitalIntroduction.setText(builder);
                        SpannableStringBuilder builder1 = new SpannableStringBuilder();
                        builder1.append("地址信息：").append(detailBean.getHospitalDetail().getSaddress() + "　　");
                        builder1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, "地址信息：".length(),
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // This string mirrors builder1's text, so its length minus one indexes the
                        // last of the two trailing full-width spaces, which the ImageSpan replaces
                        // with the 13×16 dp location icon.
                        String strAddress = "地址信息：" + detailBean.getHospitalDetail().getSaddress() + "　　";
                        Drawable drawable = getResources().getDrawable(R.mipmap.location_yellow);
                        drawable.setBounds(0, 0, DisplayUtils.dpToPx(13), DisplayUtils.dpToPx(16));
                        ImageSpan imageSpan = new ImageSpan(drawable);
                        builder1.setSpan(imageSpan, strAddress.length() - 1, strAddress.length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvHospitalLocation.setText(detailBean.getHospitalDetail().getSaddress());
                        tvTreatmentScope.setText(detailBean.getHospitalDetail().getScurerange());
                        tvTreatmentLike.setText(detailBean.getHospitalDetail().getSexpertcure());
                        // A new fragment list and two new fragments are built on each successful
                        // response. Tab titles pair with fragments by index, so type 0 with the
                        // one-nav list is "媒体报道" and type 1 with the two-nav list is "热门文章".
                        fragments = new ArrayList<>();
                        newsFragment = new HospitalNewsFragment();
                        newsFragment.setNewsType(0);
                        newsFragment.setOneNavList(detailBean.getOnenav());
                        secondNewsFragment = new HospitalNewsFragment();
                        secondNewsFragment.setNewsType(1);
                        secondNewsFragment.setTwoNavList(detailBean.getTwonav());
                        fragments.add(newsFragment);
                        fragments.add(secondNewsFragment);
                        tlHospitalNews.setViewPager(vpHospitalNews, new String[]{"媒体报道", "热门文章"}, HospitalDetailActivity.this, fragments);
                    }
                }
            }
        });
    }

    /**
     * The scroll view's first child is cached once. updateBackToTopButton compares its measured
     * height against the scroll offset.
     */
    private void setupScrollListener() {
        if (null == scrollChild) {
            scrollChild = nsvHospital.getChildAt(0);
        }
        nsvHospital.setOnTouchListener(new TouchScrollListener(this));
    }

    /**
     * Each list disables its own nested scrolling so the outer NestedScrollView does all the
     * scrolling. Each adapter starts with null data and shows its empty view until setNewData.
     */
    private void setupRecyclerViews() {
        LinearLayoutManager expertManager = new LinearLayoutManager(App.getAppContext());
        expertManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHospitalExpert.setLayoutManager(expertManager);
        recyclerHospitalExpert.setNestedScrollingEnabled(false);
        expertAdapter = new HospitalExpertAdapter(R.layout.item_hospital_expert, null);
        expertAdapter.openLoadAnimation();
        // Left and right margins of 6 dp on the expert list's empty view.
        setEmptyViewWithMargins(expertAdapter, 6, 6);
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the bean type of the list that loadHospitalDetail passed to
                // this adapter. Opening the doctor needs only its id.
                AllHospitalDetailBean.DoctorsBean doctorsBean = (AllHospitalDetailBean.DoctorsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), DoctorDetailActivity.class);
                intent.putExtra("doctor_id", doctorsBean.getId());
                startActivity(intent);
            }
        });
        recyclerHospitalExpert.setAdapter(expertAdapter);
        LinearLayoutManager honerManager = new LinearLayoutManager(App.getAppContext());
        honerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerHospitalHoner.setLayoutManager(honerManager);
        recyclerHospitalHoner.setNestedScrollingEnabled(false);
        honerAdapter = new HospitalHonerAdapter(R.layout.item_hospital_honer, null);
        honerAdapter.openLoadAnimation();
        EmptyViewHelper.setEmptyViewMargins(honerAdapter, 0, 0, 12, 0);
        honerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllHospitalDetailBean.HonorlistBean honorlistBean = (AllHospitalDetailBean.HonorlistBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), SinglePhotoViewActivity.class);
                // Honor images are stored as relative paths and are prefixed with the same base
                // URL as the hospital picture.
                intent.putExtra("img_url", "http://www.health-platform.example/sickTest-img" + honorlistBean.getScoveraddress());
                startActivity(intent);
            }
        });
        recyclerHospitalHoner.setAdapter(honerAdapter);
        LinearLayoutManager equipmentManager = new LinearLayoutManager(App.getAppContext());
        equipmentManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMedicalEquipment.setLayoutManager(equipmentManager);
        recyclerMedicalEquipment.setNestedScrollingEnabled(false);
        equipmentAdapter = new MedicalEquipmentAdapter(R.layout.item_medical_equipment, null);
        equipmentAdapter.openLoadAnimation();
        EmptyViewHelper.setEmptyViewMargins(equipmentAdapter, 10, 0, 12, 10);
        equipmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllHospitalDetailBean.DevicesBean bean = (AllHospitalDetailBean.DevicesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewDeviceDetailActivity.class);
                intent.putExtra("device_id", bean.getId());
                intent.putExtra("device_name", bean.getSequipname());
                startActivity(intent);
            }
        });
        recyclerMedicalEquipment.setAdapter(equipmentAdapter);
        // A two-column vertical grid with a 4 dp divider. The divider's column count must match
        // the manager's span count of 2.
        GridLayoutManager projectManager = new GridLayoutManager(App.getAppContext(), 2);
        projectManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerHospitalProject.setLayoutManager(projectManager);
        recyclerHospitalProject.setNestedScrollingEnabled(false);
        int decoration = DisplayUtils.dpToPx(4);
        recyclerHospitalProject.addItemDecoration(new GridDividerItemDecoration(2, decoration, true));
        projectAdapter = new HospitalProjectAdapter(R.layout.item_recommended_project, null);
        projectAdapter.openLoadAnimation();
        projectAdapter.setEmptyView(View.inflate(App.getAppContext(), R.layout.empty_view, null));
        setEmptyViewWithMargins(projectAdapter, 0, 0);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a project needs only its id. The device list above also passes a name
                // for the next screen.
                AllHospitalDetailBean.HosProBean bean = (AllHospitalDetailBean.HosProBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent.putExtra("project_id", bean.getId());
                startActivity(intent);
            }
        });
        recyclerHospitalProject.setAdapter(projectAdapter);
        LinearLayoutManager academicManager = new LinearLayoutManager(App.getAppContext());
        academicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerAcademicColumn.setLayoutManager(academicManager);
        recyclerAcademicColumn.setNestedScrollingEnabled(false);
        academicAdapter = new AcademicColumnAdapter(R.layout.item_academic_column, null);
        academicAdapter.openLoadAnimation();
        setEmptyViewWithMargins(academicAdapter, 0, 12);
        academicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AllHospitalDetailBean.XszlfileBean fileBean = (AllHospitalDetailBean.XszlfileBean) adapter.getData().get(position);
                // File type "3" opens the video player with the video and the cover. Type "1"
                // opens the single photo viewer. Any other type does nothing on click.
                if (fileBean.getIfiletype().equals("3")) {  // 视频
                    Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                    intent.putExtra("mp4_url", "http://www.health-platform.example/sickTest-img" + fileBean.getSvideoaddress());
                    intent.putExtra("cover_url", "http://www.health-platform.example/sickTest-img" + fileBean.getSdepartfile());
                    intent.putExtra("title_name", "");
                    startActivity(intent);
                } else if (fileBean.getIfiletype().equals("1")) { // 图片
                    Intent photoIntent = new Intent(App.getAppContext(), SinglePhotoViewActivity.class);
                    photoIntent.putExtra("img_url", "http://www.health-platform.example/sickTest-img" + fileBean.getSdepartfile());
                    startActivity(photoIntent);
                }
            }
        });
        recyclerAcademicColumn.setAdapter(academicAdapter);
    }

    /**
     * Inflates a fresh empty view for each adapter. The left and right values are in dp and are
     * converted to pixels, so 6 becomes dpToPx(6). The vertical margins stay 0 and the box is
     * centered at full width.
     */
    private void setEmptyViewWithMargins(BaseQuickAdapter adapter, int left, int right) {
        View emptyView = View.inflate(App.getAppContext(), R.layout.empty_view, null);
        LinearLayout ll_empty = emptyView.findViewById(R.id.ll_empty);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtils.dpToPx(left), 0, DisplayUtils.dpToPx(right), 0); //4个参数按顺序分别是左上右下
        layoutParams.gravity = Gravity.CENTER;
        ll_empty.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyView);
    }

    /**
     * One handler serves every clickable header and row. The header cases read detailBean, so a
     * click on them before the detail response has loaded is ignored.
     */
    @OnClick({2131231031, R.id.header_hospital_expert, R.id.header_hospital_news, R.id.header_hospital_project, R.id.header_medical_equipment, R
                      .id.iv_top_btn, R.id.tv_about_hospital, R.id.tv_introduction_detail, R.id.ll_address, R.id.ll_phone_num, R.id
                      .ll_go_back})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the back-to-top and back buttons work before the detail has loaded. Every other
        // case reads detailBean, including address, phone, introduction and about.
        if (null == detailBean && view.getId() != R.id.iv_top_btn && view.getId() != R.id.ll_go_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.header_hospital_expert:
                intent = new Intent(App.getAppContext(), DoctorListActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                startActivity(intent);
                break;
            case R.id.header_hospital_news:
                intent = new Intent(App.getAppContext(), HospitalNewsListActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                startActivity(intent);
                break;
            case R.id.header_hospital_project:
                intent = new Intent(App.getAppContext(), ProjectsListActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                startActivity(intent);
                break;
            case R.id.header_medical_equipment:
                intent = new Intent(App.getAppContext(), HospitalDeviceListActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                startActivity(intent);
                break;
            case R.id.iv_top_btn:
                // Posted to the view's queue. fling(0) cancels any fling still running so it does
                // not fight the smooth scroll to the top. The button is hidden at once, before the
                // scroll finishes.
                nsvHospital.post(new Runnable() {
                    @Override
                    public void run() {
                        nsvHospital.fling(0);
                        nsvHospital.smoothScrollTo(0, 0);
                    }
                });
                ivTopBtn.setVisibility(View.GONE);
                break;
            case R.id.ll_address:
                intent = new Intent(App.getAppContext(), CityMapActivity.class);
                intent.putExtra("hospital_address", detailBean.getHospitalDetail().getSaddress());
                intent.putExtra("hospital_name", detailBean.getHospitalDetail().getShospitalname());
                startActivity(intent);
                break;
            case R.id.ll_phone_num:
                // Passes the hospital's contact number as returned by the server, with no
                // formatting.
                PasswordValidator.callPhone(detailBean.getHospitalDetail().getScontacttel());
                break;
            case R.id.tv_introduction_detail:
                intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                intent.putExtra("hospital_name", detailBean.getHospitalDetail().getShospitalname());
                // in_type 1 is passed with the id and name to RichTextWebActivity.
                intent.putExtra("in_type", 1);
                startActivity(intent);
                break;
            case R.id.tv_about_hospital:
                intent = new Intent(App.getAppContext(), AboutHospitalActivity.class);
                intent.putExtra("hospital_id", detailBean.getHospitalDetail().getId());
                startActivity(intent);
                break;
            case R.id.ll_go_back:
                finish();
                break;
        }
    }
}
