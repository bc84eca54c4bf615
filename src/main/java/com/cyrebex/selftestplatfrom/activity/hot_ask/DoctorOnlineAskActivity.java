/*
 * Runs a consultation form. The user picks one of four ask types, answers that type's radio
 * questions and multi-select injury or symptom lists, supplies age, city and job, and everything
 * goes to the server in one submitConsult call. On start the member's stored profile is fetched,
 * and either that record or the blank form is shown. City and job come from two-column list
 * dialogs filled by network calls, and each multi-select opens one shared bottom dialog whose tag
 * string decides which selection field and label it writes. Radio listeners and dialog handlers
 * only store strings in fields; the submit click reads the chosen type's fields, joins the
 * answered ones and checks required values before calling submitAsk.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewConsultActivity;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.AskTypeListAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.CheckTypeListAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.CityRightAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.JobCategoryAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.JobLeftAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.JobRightAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.AskInitBean;
import com.cyrebex.selftestplatfrom.bean.hot_ask.CheckBean;
import com.cyrebex.selftestplatfrom.bean.hot_ask.CitySelectBean;
import com.cyrebex.selftestplatfrom.bean.hot_ask.JobListBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CheckTypeListAdapter.OnCheckChangedListener so the multi-select dialog's adapter can
 * report each toggle here, where the select-all box is kept in step with the items.
 */
public class DoctorOnlineAskActivity extends BaseActivity implements CheckTypeListAdapter.OnCheckChangedListener {
    /**
     * Log tag for the raw response bodies printed by each network callback.
     */
    public static final String TAG = "DoctorOnlineAskActivity";

    @BindView(R.id.et_age)
    EditText etAge;

    @BindView(R.id.et_type_four)
    EditText etTypeFour;

    @BindView(R.id.et_type_one_1)
    EditText etTypeOne1;

    @BindView(R.id.et_type_one_2)
    EditText etTypeOne2;

    @BindView(R.id.et_type_one_3)
    EditText etTypeOne3;

    @BindView(R.id.et_type_three)
    EditText etTypeThree;

    @BindView(R.id.et_type_two)
    EditText etTypeTwo;

    /**
     * Shows the stored profile (age, job, city). While it is visible llMain is hidden, and its
     * visibility decides which branch the submit click takes.
     */
    @BindView(R.id.ll_ask_record)
    LinearLayout llAskRecord;

    @BindView(R.id.ll_ask_type_four)
    LinearLayout llAskTypeFour;

    /**
     * Question sections, one per ask type; only the section for the chosen type is shown. The
     * numeric suffix does not match the type index: type 0 uses the Two section, 1 the Three
     * section, 2 the Four section and 3 the One section.
     */
    @BindView(R.id.ll_ask_type_one)
    LinearLayout llAskTypeOne;

    @BindView(R.id.ll_ask_type_three)
    LinearLayout llAskTypeThree;

    @BindView(R.id.ll_ask_type_two)
    LinearLayout llAskTypeTwo;

    @BindView(R.id.ll_edit_info)
    LinearLayout llEditInfo;

    @BindView(R.id.ll_main)
    LinearLayout llMain;

    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;

    @BindView(R.id.ll_select_job)
    LinearLayout llSelectJob;

    @BindView(R.id.ll_select_type)
    LinearLayout llSelectType;

    @BindView(R.id.ll_select_type_two_1)
    LinearLayout llSelectTypeTwo1;

    @BindView(R.id.ll_select_type_two_2)
    LinearLayout llSelectTypeTwo2;

    @BindView(R.id.ll_select_type_two_3)
    LinearLayout llSelectTypeTwo3;

    @BindView(R.id.rb_always_two_1)
    RadioButton rbAlwaysTwo1;

    @BindView(R.id.rb_no_four)
    RadioButton rbNoFour;

    @BindView(R.id.rb_no_one_1)
    RadioButton rbNoOne1;

    @BindView(R.id.rb_no_one_2)
    RadioButton rbNoOne2;

    @BindView(R.id.rb_no_three)
    RadioButton rbNoThree;

    @BindView(R.id.rb_no_two_1)
    RadioButton rbNoTwo1;

    @BindView(R.id.rb_no_two_2)
    RadioButton rbNoTwo2;

    @BindView(R.id.rb_once_two_1)
    RadioButton rbOnceTwo1;

    @BindView(R.id.rb_yes_four)
    RadioButton rbYesFour;

    @BindView(R.id.rb_yes_one_1)
    RadioButton rbYesOne1;

    @BindView(R.id.rb_yes_one_2)
    RadioButton rbYesOne2;

    @BindView(R.id.rb_yes_three)
    RadioButton rbYesThree;

    @BindView(R.id.rb_yes_two_2)
    RadioButton rbYesTwo2;

    @BindView(R.id.rg_type_four)
    RadioGroup rgTypeFour;

    @BindView(R.id.rg_type_four_2)
    RadioGroup rgTypeFour2;

    @BindView(R.id.rg_type_four_4)
    RadioGroup rgTypeFour4;

    @BindView(R.id.rg_type_one_1)
    RadioGroup rgTypeOne1;

    @BindView(R.id.rg_type_one_2)
    RadioGroup rgTypeOne2;

    @BindView(R.id.rg_type_three)
    RadioGroup rgTypeThree;

    @BindView(R.id.rg_type_three_2)
    RadioGroup rgTypeThree2;

    @BindView(R.id.rg_type_three_3)
    RadioGroup rgTypeThree3;

    @BindView(R.id.rg_type_three_4)
    RadioGroup rgTypeThree4;

    @BindView(R.id.rg_type_three_5)
    RadioGroup rgTypeThree5;

    @BindView(R.id.rg_type_two_1)
    RadioGroup rgTypeTwo1;

    @BindView(R.id.rg_type_two_2)
    RadioGroup rgTypeTwo2;

    @BindView(R.id.rg_type_two_3)
    RadioGroup rgTypeTwo3;

    @BindView(R.id.rg_type_two_4)
    RadioGroup rgTypeTwo4;

    @BindView(R.id.rg_type_two_5)
    RadioGroup rgTypeTwo5;

    @BindView(R.id.tv_age_record)
    TextView tvAgeRecord;

    @BindView(R.id.tv_city_record)
    TextView tvCityRecord;

    @BindView(R.id.tv_job_record)
    TextView tvJobRecord;

    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    @BindView(R.id.tv_select_job)
    TextView tvSelectJob;

    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    @BindView(R.id.tv_select_type_four_3)
    TextView tvSelectTypeFour3;

    @BindView(R.id.tv_select_type_sex_f_judicature_1)
    TextView tvSelectTypeSexFJudicature1;

    @BindView(R.id.tv_select_type_sex_f_judicature_2)
    TextView tvSelectTypeSexFJudicature2;

    @BindView(R.id.tv_select_type_sex_f_judicature_3)
    TextView tvSelectTypeSexFJudicature3;

    @BindView(R.id.tv_select_type_sex_f_judicature_4)
    TextView tvSelectTypeSexFJudicature4;

    @BindView(R.id.tv_select_type_sex_f_judicature_5)
    TextView tvSelectTypeSexFJudicature5;

    @BindView(R.id.tv_select_type_sex_f_judicature_6)
    TextView tvSelectTypeSexFJudicature6;

    @BindView(R.id.tv_select_type_two_1)
    TextView tvSelectTypeTwo1;

    @BindView(R.id.tv_select_type_two_2)
    TextView tvSelectTypeTwo2;

    @BindView(R.id.tv_select_type_two_3)
    TextView tvSelectTypeTwo3;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Adapter of the multi-select dialog currently open. It is replaced each time
     * showCheckTypeDialog runs and is read by onCheckChanged and by the finish handler to collect
     * the checked items.
     */
    private CheckTypeListAdapter checkTypeAdapter;

    /**
     * Bottom dialogs built once in initData and reused for every open; their inner views are
     * looked up with findViewById after each show.
     */
    private CommonDialog checkTypeDialog;
    private CommonDialog jobDialog;
    /**
     * The city and job dialogs inflate the same dialog_job_select layout, which is why both look
     * up the lv_job_first and lv_job_second ids.
     */
    private CommonDialog cityDialog;
    private CommonDialog askTypeDialog;

    /**
     * Shared between the city and job dialogs. firstList and secondList point at whichever dialog
     * was opened last, and the adapters are recreated on every open.
     */
    JobLeftAdapter cityFirstAdapter;
    JobRightAdapter jobSecondAdapter;
    JobCategoryAdapter jobFirstAdapter;
    CityRightAdapter citySecondAdapter;
    ListView firstList;
    ListView secondList;
    private AskTypeListAdapter askTypeAdapter;
    RecyclerView askTypeRecycler;
    RecyclerView checkTypeRecycler;
    CheckBox checkAllBox;
    /**
     * Backing lists for the two columns of each dialog. They are recreated on each open and handed
     * to new adapters; loadCities or loadJobs later adds to these same list objects, and the
     * notifyDataSetChanged calls in those callbacks make the rows appear.
     */
    List<String> jobNames;
    List<JobListBean.JobsBean.JoblistBean> jobItems;
    List<String> cityNames;
    List<CitySelectBean.ProvincesBean.CitysBean> cityItems;
    /**
     * Parsed server responses, kept so a click on a province or job category can pull that group's
     * children by position.
     */
    JobListBean jobList;
    CitySelectBean citySelect;
    /**
     * Stored profile from loadAskInit; the submit click reads its member fields when the record
     * panel is visible.
     */
    AskInitBean askInit;

    /**
     * Token read from SpUtils in initData and used by loadAskInit and submitAsk; the city and job
     * loaders read SpUtils directly instead.
     */
    private String token;
    /**
     * Index of the chosen ask type, -1 until one is picked. Values 0 to 3 follow the order of the
     * names in the type dialog and in submitAsk, and submit refuses -1.
     */
    private int selectedType = -1;

    /**
     * Question labels sent as answer names for type 0; each pairs with the answerTwo field of the
     * same number.
     */
    private String questionTwo1 = "近一个月有没有晨勃";
    private String questionTwo2 = "自我感觉得了勃起功能障碍吗";
    private String questionTwo3 = "是否专业检查过得勃起功能障碍";
    private String questionTwo4 = "是否专业医生治疗过";
    private String questionTwo5 = "是否自己购药并使用";
    /**
     * Labels and tags for the three type 0 multi-select lists. These texts must equal the case
     * strings in preselectChecks and in the finish handler of showCheckTypeDialog, because the tag
     * is matched there by text.
     */
    public final String trafficAccident = "交通事故";
    public final String injury = "伤害";
    public final String workAccident = "工伤矿难";

    /**
     * Question labels for type 1; each pairs with the answerThree field of the same number.
     */
    private String questionThree1 = "是否自我感觉得了早泄";
    private String questionThree2 = "是否专业检查过得了早泄";
    private String questionThree3 = "是否有早泄合并勃起功能障碍疾病";
    private String questionThree4 = "是否专业医生治疗过";
    private String questionThree5 = "是否自己购买早泄药治疗";

    /**
     * Labels for type 2. chronicProstatitisSymptoms is both the label sent with the symptom
     * selection and the tag of its multi-select dialog.
     */
    private String questionFour1 = "是否自我感觉得了慢性前列腺炎";
    private String questionFour2 = "是否专业检查过得慢性前列腺炎";
    public final String chronicProstatitisSymptoms = "现在慢性前列腺炎症状有";
    private String questionFour4 = "是否专业医生治疗过";

    /**
     * Labels for type 3. questionOne2 and questionOne3 pair with the two free-text fields, and
     * each judicial string is both a label and a multi-select tag. questionOne4 pairs with
     * answerOne2, not answerOne4.
     */
    private String questionOne1 = "你是否发生过意外事故";
    private String questionOne2 = "哪个部位受伤";
    private String questionOne3 = "事故至今多少个月";
    public final String judicialTrafficCase = "请选择什么事故需要司法鉴定,交通事故案";
    public final String judicialInjuryCase = "请选择什么事故需要司法鉴定,伤害案";
    public final String judicialWorkCase = "请选择什么事故需要司法鉴定,工伤矿难案";
    public final String judicialRapeCase = "请选择什么事故需要司法鉴定,强奸案";
    public final String judicialDivorceCase = "请选择什么事故需要司法鉴定,离婚案";
    public final String judicialDisciplineCase = "请选择什么事故需要司法鉴定,纪律案件";
    private String questionOne4 = "事故后你是否感觉勃起功能出现异常";

    /**
     * Radio answers. An empty string means unanswered, and the submit click leaves out every
     * question whose answer is still empty.
     */
    private String answerTwo1 = "";
    private String answerTwo2 = "";
    private String answerTwo3 = "";
    private String answerTwo4 = "";
    private String answerTwo5 = "";
    /**
     * Multi-select results as comma-joined item names: checking the first and third of items A, B,
     * C stores "A,C". Each is reset to empty when its dialog finishes with nothing checked.
     */
    private String trafficSelection = "";
    private String injurySelection = "";
    private String workSelection = "";

    private String answerThree1 = "";
    private String answerThree2 = "";
    private String answerThree3 = "";
    private String answerThree4 = "";
    private String answerThree5 = "";

    private String answerFour1 = "";
    private String answerFour2 = "";
    /**
     * Comma-joined symptom selection for type 2, written by the symptom dialog's finish handler
     * and read by the submit click.
     */
    public String chronicSymptomSelection = "";
    private String answerFour4 = "";

    /**
     * answerOne1 and answerOne2 come from rgTypeOne1 and rgTypeOne2. typeOneText1 and typeOneText2
     * are copied from the two text fields only when submit is clicked.
     */
    private String answerOne1 = "";
    private String typeOneText1 = "";
    private String typeOneText2 = "";
    /**
     * Comma-joined selections for the six type 3 case dialogs, one per tag, in the same format as
     * trafficSelection.
     */
    private String judicialTrafficSelection = "";
    private String judicialInjurySelection = "";
    private String judicialWorkSelection = "";
    private String judicialRapeSelection = "";
    private String judicialDivorceSelection = "";
    private String judicialDisciplineSelection = "";
    private String answerOne2 = "";

    /**
     * Ids chosen in the city and job dialogs; doctorId comes from the launching intent. For a
     * fresh form, cityId must be non-empty before submit sends anything.
     */
    private String cityId = "";
    private String jobId = "";
    private String doctorId = "";

    /**
     * Fetches the member's saved profile and picks the starting view. If the member exists and at
     * least one of age, occupation name or city name is non-null, the record panel shows those
     * values and the form is hidden; otherwise the blank form is shown.
     */
    private void loadAskInit() {
        RetrofitClient.getApiService().getAskInit(token).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure only a toast appears, and askInit stays unset.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    // A status other than "0" changes neither view.
                    if ("0".equals(status)) {
                        // Kept in a field because the submit click reuses the member's ids when
                        // the record panel is visible.
                        askInit = JsonUtils.fromJson(response.body(), AskInitBean.class);
                        if (askInit.getMember() != null) {
                            // All three name fields null counts as no history; any one of them
                            // present is enough to show the record.
                            if (askInit.getMember().getSage() == null && askInit.getMember().getSoccupation() == null && askInit.getMember().getScityname() == null) {
                                llAskRecord.setVisibility(View.GONE);
                                llMain.setVisibility(View.VISIBLE);
                            } else {
                                llAskRecord.setVisibility(View.VISIBLE);
                                llMain.setVisibility(View.GONE);
                                tvAgeRecord.setText(askInit.getMember().getSage());
                                tvJobRecord.setText(askInit.getMember().getSoccupation());
                                tvCityRecord.setText(askInit.getMember().getScityname());
                            }
                        } else {
                            llAskRecord.setVisibility(View.GONE);
                            llMain.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests the province and city tree and fills the lists already held by the open city
     * dialog's adapters. The left column gets one name per province; the right column gets the
     * first province's cities, so the dialog opens on the first province.
     */
    private void loadCities() {
        RetrofitClient.getApiService().getCityList(SpUtils.getToken()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        // Kept in citySelect so the province click handler can read any province's
                        // cities by position.
                        citySelect = JsonUtils.fromJson(response.body(), CitySelectBean.class);
                        for (int i = 0; i < citySelect.getProvinces().size(); i++) {
                            cityNames.add(citySelect.getProvinces().get(i).getSprovincename());
                        }
                        // The first province's cities are added only when it has a city list; the
                        // province names appear either way.
                        if (citySelect.getProvinces().get(0).getCitys() != null) {
                            cityItems.addAll(citySelect.getProvinces().get(0).getCitys());
                        }
                        // Both adapters refresh once, after every list has been filled.
                        cityFirstAdapter.notifyDataSetChanged();
                        citySecondAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Requests the job categories and fills the open job dialog's lists, the same way loadCities
     * does: category names on the left, and the first category's jobs on the right.
     */
    private void loadJobs() {
        RetrofitClient.getApiService().getJobList(SpUtils.getToken()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        // Kept in jobList so the category click handler can read each category's
                        // jobs by position.
                        jobList = JsonUtils.fromJson(response.body(), JobListBean.class);
                        for (int i = 0; i < jobList.getJobs().size(); i++) {
                            jobNames.add(jobList.getJobs().get(i).getSmenuname());
                        }
                        // The first category's jobs are added only when its job list is non-null.
                        if (jobList.getJobs().get(0).getJoblist() != null) {
                            jobItems.addAll(jobList.getJobs().get(0).getJoblist());
                        }
                        jobFirstAdapter.notifyDataSetChanged();
                        jobSecondAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Full-width bottom sheet sized to its content and closed by an outside touch. Its recycler,
     * select-all box and finish button are looked up every time showCheckTypeDialog runs.
     */
    private void createCheckTypeDialog() {
        checkTypeDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.BOTTOM)
                .wrapHeight()
                .widthMatchParent()
                .cancelTouchOutside(true)
                .view(R.layout.dialog_check_type)
                .build();
    }

    /**
     * The city and job dialogs differ only in the field they are stored in: same layout, same
     * fixed height from dialog_city_height.
     */
    private void createCityDialog() {
        cityDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.BOTTOM)
                .heightDimenRes(R.dimen.dialog_city_height)
                .widthMatchParent()
                .cancelTouchOutside(true)
                .view(R.layout.dialog_job_select)
                .build();
    }

    private void createJobDialog() {
        jobDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.BOTTOM)
                .heightDimenRes(R.dimen.dialog_city_height)
                .widthMatchParent()
                .cancelTouchOutside(true)
                .view(R.layout.dialog_job_select)
                .build();
    }

    /**
     * Maps each radio group's checked button to a text answer stored in the matching answer field;
     * nothing is sent until submit. An id not listed in a group's branches leaves its field
     * unchanged, so the last recognised choice stays. It relies on the views bound in
     * createContentView.
     */
    private void bindRadioListeners() {
        rgTypeTwo1.setOnCheckedChangeListener((group, checkedId) -> {
            // rgTypeTwo1 holds a three-way frequency answer; every other group holds a yes or no
            // answer.
            if (checkedId == R.id.rb_always_two_1) {
                answerTwo1 = "经常";
            } else if (checkedId == R.id.rb_no_two_1) {
                answerTwo1 = "没有";
            } else if (checkedId == R.id.rb_once_two_1) {
                answerTwo1 = "偶尔";
            }
        });

        rgTypeTwo2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_two_2) {
                answerTwo2 = "否";
            } else if (checkedId == R.id.rb_yes_two_2) {
                answerTwo2 = "是";
            }
        });

        rgTypeTwo3.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_two_3) {
                answerTwo3 = "否";
            } else if (checkedId == R.id.rb_yes_two_3) {
                answerTwo3 = "是";
            }
        });

        rgTypeTwo4.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_two_4) {
                answerTwo4 = "否";
            } else if (checkedId == R.id.rb_yes_two_4) {
                answerTwo4 = "是";
            }
        });

        rgTypeTwo5.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_two_5) {
                answerTwo5 = "否";
            } else if (checkedId == R.id.rb_yes_two_5) {
                answerTwo5 = "是";
            }
        });

        rgTypeThree.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_three) {
                answerThree1 = "否";
            } else if (checkedId == R.id.rb_yes_three) {
                answerThree1 = "是";
            }
        });

        rgTypeThree2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_three_2) {
                answerThree2 = "否";
            } else if (checkedId == R.id.rb_yes_three_2) {
                answerThree2 = "是";
            }
        });

        rgTypeThree3.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_three_3) {
                answerThree3 = "否";
            } else if (checkedId == R.id.rb_yes_three_3) {
                answerThree3 = "是";
            }
        });

        rgTypeThree4.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_three_4) {
                answerThree4 = "否";
            } else if (checkedId == R.id.rb_yes_three_4) {
                answerThree4 = "是";
            }
        });

        rgTypeThree5.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_three_5) {
                answerThree5 = "否";
            } else if (checkedId == R.id.rb_yes_three_5) {
                answerThree5 = "是";
            }
        });

        rgTypeFour.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_four) {
                answerFour1 = "否";
            } else if (checkedId == R.id.rb_yes_four) {
                answerFour1 = "是";
            }
        });

        rgTypeFour2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_four_2) {
                answerFour2 = "否";
            } else if (checkedId == R.id.rb_yes_four_2) {
                answerFour2 = "是";
            }
        });

        rgTypeFour4.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_four_4) {
                answerFour4 = "否";
            } else if (checkedId == R.id.rb_yes_four_4) {
                answerFour4 = "是";
            }
        });

        // The two type 3 radio groups feed answerOne1 and answerOne2, which submit pairs with
        // questionOne1 and questionOne4.
        rgTypeOne1.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_one_1) {
                answerOne1 = "否";
            } else if (checkedId == R.id.rb_yes_one_1) {
                answerOne1 = "是";
            }
        });

        rgTypeOne2.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_no_one_2) {
                answerOne2 = "否";
            } else if (checkedId == R.id.rb_yes_one_2) {
                answerOne2 = "是";
            }
        });
    }

    /**
     * Bottom sheet for picking the ask type; its recycler is filled in the ll_select_type click
     * case.
     */
    private void createAskTypeDialog() {
        askTypeDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.BOTTOM)
                .wrapHeight()
                .widthMatchParent()
                .cancelTouchOutside(true)
                .view(R.layout.dialog_ask_type)
                .build();
    }

    /**
     * Maps the type index to its type name, encodes the free-text parameters with ParamEncoder,
     * and posts the consultation; cityId, jobId and doctorId are passed as they are. An index
     * outside 0 to 3 sends an empty type name.
     */
    private void submitAsk(int selectedType, String names, String values, String age, String cityId, String job, String jobId, String doctorId, String remark) {
        String typeName = "";
        // The names here must stay in the same order as the list built in the ll_select_type click
        // case, since both are indexed by selectedType.
        if (selectedType == 0) {
            typeName = "勃起功能障碍";
        } else if (selectedType == 1) {
            typeName = "早泄";
        } else if (selectedType == 2) {
            typeName = "慢性前列腺炎";
        } else if (selectedType == 3) {
            typeName = "勃起功能障碍司法鉴定";
        }

        RetrofitClient.getApiService().submitConsult(
                token,
                ParamEncoder.encode(typeName),
                ParamEncoder.encode(names),
                ParamEncoder.encode(values),
                ParamEncoder.encode(age),
                cityId,
                ParamEncoder.encode(job),
                jobId,
                doctorId,
                ParamEncoder.encode(remark)
        ).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful HTTP response is parsed. Status "0" means accepted; any other
                // status shows a retry toast and keeps the form open with its answers.
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        ToastUtils.showToast("提交成功");
                        // This activity finishes before the consultation list is started, so going
                        // back from that list does not return to the filled form.
                        finish();
                        Intent intent = new Intent(App.getAppContext(), MyNewConsultActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("提交失败，请重试");
                    }
                }
            }
        });
    }

    /**
     * Recounts every item after each toggle and checks the select-all box only when all of them
     * are checked: 3 of 3 checks it, 2 of 3 clears it. The item and isChecked arguments are not
     * used.
     */
    @Override
    public void onCheckChanged(CheckBean item, boolean isChecked) {
        int selectedCount = 0;
        for (CheckBean checkBean : checkTypeAdapter.getData()) {
            if (checkBean.isChecked()) {
                selectedCount++;
            }
        }
        if (selectedCount == checkTypeAdapter.getData().size()) {
            checkAllBox.setChecked(true);
        } else {
            checkAllBox.setChecked(false);
        }
    }

    /**
     * Reads the token and the doctor_id extra, then builds the four dialogs once so the click
     * handlers can show them. After that it requests the stored profile and attaches the radio
     * listeners.
     */
    @Override
    public void initData() {
        token = SpUtils.getToken();
        // getStringExtra returns null when the extra is absent, and doctorId is then passed to
        // submitAsk as null.
        doctorId = getIntent().getStringExtra("doctor_id");
        createJobDialog();
        createCityDialog();
        createAskTypeDialog();
        createCheckTypeDialog();
        loadAskInit();
        bindRadioListeners();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_doctor_online_ask, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Restores an earlier choice for the given tag. The stored comma-joined string is split on
     * commas, and every adapter item whose name equals one of the parts is checked.
     */
    public void preselectChecks(CheckTypeListAdapter adapter, String tag) {
        for (CheckBean checkBean : adapter.getData()) {
            switch (tag) {
                case "交通事故":
                    // Semicolons are stripped before the split, and item names are compared whole,
                    // so a stored "A,C" checks exactly the items named A and C.
                    markChecked(trafficSelection.replace(";", "").split(","), checkBean);
                    break;
                case "伤害":
                    markChecked(injurySelection.replace(";", "").split(","), checkBean);
                    break;
                case "工伤矿难":
                    markChecked(workSelection.replace(";", "").split(","), checkBean);
                    break;
                case "现在慢性前列腺炎症状有":
                    markChecked(chronicSymptomSelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,交通事故案":
                    markChecked(judicialTrafficSelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,伤害案":
                    markChecked(judicialInjurySelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,工伤矿难案":
                    markChecked(judicialWorkSelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,强奸案":
                    markChecked(judicialRapeSelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,离婚案":
                    markChecked(judicialDivorceSelection.replace(";", "").split(","), checkBean);
                    break;
                case "请选择什么事故需要司法鉴定,纪律案件":
                    markChecked(judicialDisciplineSelection.replace(";", "").split(","), checkBean);
                    break;
            }
        }
        // One refresh after all items are marked. When called from showCheckTypeDialog, the
        // adapter is not yet attached to the recycler at this point.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only ever sets an item checked and never clears a mark, so preselection can add checks but
     * not remove them.
     */
    public void markChecked(String[] selectedItems, CheckBean checkBean) {
        for (String selectedItem : selectedItems) {
            if (checkBean.getType_name().equals(selectedItem)) {
                checkBean.setChecked(true);
            }
        }
    }

    /**
     * Used for both label states: dark text for a chosen value, light grey for the placeholder.
     */
    public void setSelectedText(String value, int color, TextView textView) {
        textView.setTextColor(color);
        textView.setText(value);
    }

    /**
     * Builds a fresh item list from options on every open, shows the shared dialog, restores the
     * checks saved under tag and syncs the select-all box. On finish it writes the comma-joined
     * choice into the field and label the tag selects. A tag that matches no case string restores
     * nothing and stores nothing.
     */
    public void showCheckTypeDialog(String[] options, String tag) {
        List<CheckBean> items = new ArrayList<>();
        for (String option : options) {
            CheckBean item = new CheckBean();
            item.setType_name(option);
            items.add(item);
        }
        checkTypeDialog.show();

        checkTypeRecycler = checkTypeDialog.findViewById(R.id.recycler_check_type);
        checkAllBox = checkTypeDialog.findViewById(R.id.cb_all);
        checkAllBox.setChecked(false);
        final TextView tvComplete = checkTypeDialog.findViewById(R.id.tv_finish);

        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        checkTypeRecycler.setLayoutManager(layoutManager);
        checkTypeAdapter = new CheckTypeListAdapter(R.layout.item_check_type, items, this);
        // Preselection runs before the adapter is attached, so the first drawing of the list
        // already shows the restored checks.
        preselectChecks(checkTypeAdapter, tag);

        // Applies the same all-checked rule as onCheckChanged, once, to the restored state: a
        // saved choice covering every option opens with select-all checked.
        int selectedCount = 0;
        for (CheckBean checkBean : checkTypeAdapter.getData()) {
            if (checkBean.isChecked()) {
                selectedCount++;
            }
        }
        if (selectedCount == items.size()) {
            checkAllBox.setChecked(true);
        } else {
            checkAllBox.setChecked(false);
        }

        // A click listener rather than a change listener: the code above sets the box
        // programmatically, and setChecked does not fire a click, so only a user click copies the
        // box's state to every item.
        checkAllBox.setOnClickListener(v -> {
            for (CheckBean checkBean : checkTypeAdapter.getData()) {
                checkBean.setChecked(checkAllBox.isChecked());
            }
            checkTypeAdapter.notifyDataSetChanged();
        });

        // Dismisses first, then joins the checked names with commas in list order, not in the
        // order they were checked.
        tvComplete.setOnClickListener(v -> {
            checkTypeDialog.dismiss();
            StringBuffer selectedNames = new StringBuffer();
            int count = 0;
            for (CheckBean checkBean : checkTypeAdapter.getData()) {
                if (checkBean.isChecked()) {
                    count++;
                    selectedNames.append(checkBean.getType_name()).append(",");
                }
            }

            String selectedValue;
            if (count > 0) {
                // Drops the trailing comma: checked A and C build "A,C," and store "A,C". Since
                // count is above zero the buffer holds at least one name, so the substring cannot
                // go negative.
                selectedValue = selectedNames.toString().substring(0, selectedNames.toString().length() - 1);
                switch (tag) {
                    case "交通事故":
                        trafficSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeTwo1);
                        break;
                    case "伤害":
                        injurySelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeTwo2);
                        break;
                    case "工伤矿难":
                        workSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeTwo3);
                        break;
                    case "现在慢性前列腺炎症状有":
                        chronicSymptomSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeFour3);
                        break;
                    case "请选择什么事故需要司法鉴定,交通事故案":
                        judicialTrafficSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature1);
                        break;
                    case "请选择什么事故需要司法鉴定,伤害案":
                        judicialInjurySelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature2);
                        break;
                    case "请选择什么事故需要司法鉴定,工伤矿难案":
                        judicialWorkSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature3);
                        break;
                    case "请选择什么事故需要司法鉴定,强奸案":
                        judicialRapeSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature4);
                        break;
                    case "请选择什么事故需要司法鉴定,离婚案":
                        judicialDivorceSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature5);
                        break;
                    case "请选择什么事故需要司法鉴定,纪律案件":
                        judicialDisciplineSelection = selectedValue;
                        setSelectedText(selectedValue, Color.parseColor("#333333"), tvSelectTypeSexFJudicature6);
                        break;
                }
            } else {
                // Nothing checked: the stored choice is cleared and the label goes back to the
                // grey placeholder, so submit leaves this list out.
                switch (tag) {
                    case "交通事故":
                        trafficSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeTwo1);
                        break;
                    case "伤害":
                        injurySelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeTwo2);
                        break;
                    case "工伤矿难":
                        workSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeTwo3);
                        break;
                    case "现在慢性前列腺炎症状有":
                        chronicSymptomSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeFour3);
                        break;
                    case "请选择什么事故需要司法鉴定,交通事故案":
                        judicialTrafficSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature1);
                        break;
                    case "请选择什么事故需要司法鉴定,伤害案":
                        judicialInjurySelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature2);
                        break;
                    case "请选择什么事故需要司法鉴定,工伤矿难案":
                        judicialWorkSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature3);
                        break;
                    case "请选择什么事故需要司法鉴定,强奸案":
                        judicialRapeSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature4);
                        break;
                    case "请选择什么事故需要司法鉴定,离婚案":
                        judicialDivorceSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature5);
                        break;
                    case "请选择什么事故需要司法鉴定,纪律案件":
                        judicialDisciplineSelection = "";
                        setSelectedText("请点击选择", Color.parseColor("#cccccc"), tvSelectTypeSexFJudicature6);
                        break;
                }
            }
        });

        // The adapter is attached last, after the items are marked and the listeners are set.
        checkTypeRecycler.setAdapter(checkTypeAdapter);
    }

    /**
     * One click handler for the city, job and type selectors, the submit button, every
     * multi-select label and the edit-record link, dispatched on view id.
     */
    @OnClick({R.id.ll_select_job, R.id.ll_select_city, R.id.ll_select_type, R.id.tv_submit, R.id.tv_select_type_two_1, R.id.tv_select_type_two_2, R.id.tv_select_type_two_3, R.id.ll_type_four_3, R.id.tv_select_type_sex_f_judicature_1, R.id.tv_select_type_sex_f_judicature_2, R.id.tv_select_type_sex_f_judicature_3, R.id.tv_select_type_sex_f_judicature_4, R.id.tv_select_type_sex_f_judicature_5, R.id.tv_select_type_sex_f_judicature_6, R.id.ll_edit_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Editing switches from the stored record to the blank form; from then on submit uses
            // the typed values, not askInit.
            case R.id.ll_edit_info:
                llAskRecord.setVisibility(View.GONE);
                llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_select_city:
                // Fresh lists and adapters on every open, so a second open does not append the new
                // load to the old entries. loadCities fills them after the dialog is shown.
                cityNames = new ArrayList<>();
                cityItems = new ArrayList<>();
                cityDialog.show();
                cityFirstAdapter = new JobLeftAdapter(App.getAppContext(), cityNames);
                firstList = cityDialog.findViewById(R.id.lv_job_first);
                firstList.setAdapter(cityFirstAdapter);

                citySecondAdapter = new CityRightAdapter(App.getAppContext(), cityItems);
                secondList = cityDialog.findViewById(R.id.lv_job_second);
                secondList.setAdapter(citySecondAdapter);

                // Choosing a province replaces the right column with that province's cities and
                // resets the right highlight to the first row. It reads citySelect, so it relies
                // on loadCities having finished.
                firstList.setOnItemClickListener((parent, view1, position, id) -> {
                    cityFirstAdapter.setSelectedPosition(position);
                    cityFirstAdapter.notifyDataSetInvalidated();
                    cityItems.clear();
                    if (citySelect.getProvinces().get(position).getCitys() != null) {
                        for (int i = 0; i < citySelect.getProvinces().get(position).getCitys().size(); i++) {
                            cityItems.add(citySelect.getProvinces().get(position).getCitys().get(i));
                        }
                    }
                    citySecondAdapter.setSelectedPosition(0);
                    citySecondAdapter.notifyDataSetInvalidated();
                    citySecondAdapter.notifyDataSetChanged();
                });

                // Choosing a city stores its id for submit, closes the dialog and shows the city
                // name in dark text.
                secondList.setOnItemClickListener((parent, view12, position, id) -> {
                    CitySelectBean.ProvincesBean.CitysBean city = (CitySelectBean.ProvincesBean.CitysBean) citySecondAdapter.getItem(position);
                    citySecondAdapter.setSelectedPosition(position);
                    citySecondAdapter.notifyDataSetInvalidated();
                    cityDialog.dismiss();
                    cityId = city.getId();
                    tvSelectCity.setTextColor(Color.parseColor("#333333"));
                    tvSelectCity.setText(city.getScityname());
                });

                // The request is sent after both adapters are attached, so its callback refreshes
                // the lists now on screen.
                loadCities();
                break;
            case R.id.ll_select_job:
                // Same flow as the city case, using the job lists, adapters and jobDialog.
                jobNames = new ArrayList<>();
                jobItems = new ArrayList<>();
                jobDialog.show();
                jobFirstAdapter = new JobCategoryAdapter(App.getAppContext(), jobNames);
                firstList = jobDialog.findViewById(R.id.lv_job_first);
                firstList.setAdapter(jobFirstAdapter);

                jobSecondAdapter = new JobRightAdapter(App.getAppContext(), jobItems);
                secondList = jobDialog.findViewById(R.id.lv_job_second);
                secondList.setAdapter(jobSecondAdapter);

                // Choosing a category replaces the right column with that category's jobs and
                // resets the right highlight to the first row; it needs jobList from loadJobs.
                firstList.setOnItemClickListener((parent, view13, position, id) -> {
                    jobFirstAdapter.setSelectedPosition(position);
                    jobFirstAdapter.notifyDataSetInvalidated();
                    jobItems.clear();
                    if (jobList.getJobs().get(position).getJoblist() != null) {
                        for (int i = 0; i < jobList.getJobs().get(position).getJoblist().size(); i++) {
                            jobItems.add(jobList.getJobs().get(position).getJoblist().get(i));
                        }
                    }
                    jobSecondAdapter.setSelectedPosition(0);
                    jobSecondAdapter.notifyDataSetInvalidated();
                    jobSecondAdapter.notifyDataSetChanged();
                });

                // Stores jobId for submit. The displayed name is also read back from tvSelectJob
                // as the job text sent with it.
                secondList.setOnItemClickListener((parent, view14, position, id) -> {
                    JobListBean.JobsBean.JoblistBean job = (JobListBean.JobsBean.JoblistBean) jobSecondAdapter.getItem(position);
                    jobSecondAdapter.setSelectedPosition(position);
                    jobSecondAdapter.notifyDataSetInvalidated();
                    jobDialog.dismiss();
                    tvSelectJob.setTextColor(Color.parseColor("#333333"));
                    tvSelectJob.setText(job.getSmenuname());
                    jobId = job.getId();
                });

                loadJobs();
                break;
            case R.id.ll_select_type:
                // This order defines the type index: the clicked position becomes selectedType and
                // must match the names in submitAsk and the cases in the submit switch.
                String[] askTypeNames = new String[]{"勃起功能障碍", "早泄", "慢性前列腺炎", "勃起功能障碍司法鉴定"};
                final List<String> types = new ArrayList<>();
                for (int i = 0; i < askTypeNames.length; i++) {
                    types.add(askTypeNames[i]);
                }

                askTypeDialog.show();
                // The recycler is looked up and filled only when the dialog reports that it is
                // showing.
                if (askTypeDialog.isShowing()) {
                    askTypeRecycler = askTypeDialog.findViewById(R.id.recycler_ask_type);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    askTypeRecycler.setLayoutManager(layoutManager);
                    askTypeAdapter = new AskTypeListAdapter(R.layout.item_popup_city, types);
                    // Picking a type shows only its question section: position 0 shows the Two
                    // section, 1 Three, 2 Four and 3 One. Answers stored for other types stay in
                    // their fields, but submit reads only the chosen type's answers.
                    askTypeAdapter.setOnItemClickListener((adapter, view15, position) -> {
                        tvSelectType.setText(types.get(position));
                        tvSelectType.setTextColor(Color.parseColor("#333333"));
                        selectedType = position;
                        askTypeDialog.dismiss();
                        if (position == 0) {
                            llAskTypeTwo.setVisibility(View.VISIBLE);
                            llAskTypeThree.setVisibility(View.GONE);
                            llAskTypeFour.setVisibility(View.GONE);
                            llAskTypeOne.setVisibility(View.GONE);
                        } else if (position == 1) {
                            llAskTypeTwo.setVisibility(View.GONE);
                            llAskTypeThree.setVisibility(View.VISIBLE);
                            llAskTypeFour.setVisibility(View.GONE);
                            llAskTypeOne.setVisibility(View.GONE);
                        } else if (position == 2) {
                            llAskTypeTwo.setVisibility(View.GONE);
                            llAskTypeThree.setVisibility(View.GONE);
                            llAskTypeFour.setVisibility(View.VISIBLE);
                            llAskTypeOne.setVisibility(View.GONE);
                        } else if (position == 3) {
                            llAskTypeOne.setVisibility(View.VISIBLE);
                            llAskTypeThree.setVisibility(View.GONE);
                            llAskTypeFour.setVisibility(View.GONE);
                            llAskTypeTwo.setVisibility(View.GONE);
                        }
                    });
                    askTypeRecycler.setAdapter(askTypeAdapter);
                    // Passes the current index to the adapter; it is -1 before any type has been
                    // chosen.
                    askTypeAdapter.setSelectedPosition(selectedType);
                }
                break;
            case R.id.tv_submit:
                // age is the trimmed input; job is whatever text tvSelectJob currently shows.
                String age = etAge.getText().toString().trim();
                String job = tvSelectJob.getText().toString().trim();
                List<String> answerNames = new ArrayList<>();
                List<String> answerValues = new ArrayList<>();
                StringBuffer answerNameBuffer = new StringBuffer();
                StringBuffer answerValueBuffer = new StringBuffer();
                answerNames.clear();
                answerValues.clear();

                // Collect the answered questions of the selected type as parallel name/value lists
                String remark;
                switch (selectedType) {
                    case 1:
                        if (!answerThree1.isEmpty()) {
                            answerNames.add(questionThree1);
                            answerValues.add(answerThree1);
                        }
                        if (!answerThree2.isEmpty()) {
                            answerNames.add(questionThree2);
                            answerValues.add(answerThree2);
                        }
                        if (!answerThree3.isEmpty()) {
                            answerNames.add(questionThree3);
                            answerValues.add(answerThree3);
                        }
                        if (!answerThree4.isEmpty()) {
                            answerNames.add(questionThree4);
                            answerValues.add(answerThree4);
                        }
                        if (!answerThree5.isEmpty()) {
                            answerNames.add(questionThree5);
                            answerValues.add(answerThree5);
                        }
                        // The join runs only when something was answered. Every entry gets a
                        // semicolon after it, and the last one is trimmed after the switch; the
                        // same pattern repeats in each case.
                        if (answerValues.size() != 0) {
                            for (int i = 0; i < answerNames.size(); i++) {
                                answerNameBuffer.append(answerNames.get(i)).append(";");
                            }
                            for (int i = 0; i < answerValues.size(); i++) {
                                answerValueBuffer.append(answerValues.get(i)).append(";");
                            }
                        }
                        // Each type has its own remark field, and a non-empty remark is required
                        // by both submit branches.
                        remark = etTypeThree.getText().toString().trim();
                        break;
                    case 0:
                        if (!answerTwo1.isEmpty()) {
                            answerNames.add(questionTwo1);
                            answerValues.add(answerTwo1);
                        }
                        if (!answerTwo2.isEmpty()) {
                            answerNames.add(questionTwo2);
                            answerValues.add(answerTwo2);
                        }
                        if (!answerTwo3.isEmpty()) {
                            answerNames.add(questionTwo3);
                            answerValues.add(answerTwo3);
                        }
                        if (!answerTwo4.isEmpty()) {
                            answerNames.add(questionTwo4);
                            answerValues.add(answerTwo4);
                        }
                        if (!answerTwo5.isEmpty()) {
                            answerNames.add(questionTwo5);
                            answerValues.add(answerTwo5);
                        }
                        if (!trafficSelection.isEmpty()) {
                            answerNames.add(trafficAccident);
                            answerValues.add(trafficSelection);
                        }
                        if (!injurySelection.isEmpty()) {
                            answerNames.add(injury);
                            answerValues.add(injurySelection);
                        }
                        if (!workSelection.isEmpty()) {
                            answerNames.add(workAccident);
                            answerValues.add(workSelection);
                        }
                        if (answerValues.size() != 0) {
                            for (int i = 0; i < answerNames.size(); i++) {
                                answerNameBuffer.append(answerNames.get(i)).append(";");
                            }
                            for (int i = 0; i < answerValues.size(); i++) {
                                answerValueBuffer.append(answerValues.get(i)).append(";");
                            }
                        }
                        remark = etTypeTwo.getText().toString().trim();
                        break;
                    case 3:
                        // The type 3 free-text answers are read untrimmed, unlike age and the
                        // remarks.
                        typeOneText1 = etTypeOne1.getText().toString();
                        typeOneText2 = etTypeOne2.getText().toString();
                        if (!answerOne1.isEmpty()) {
                            answerNames.add(questionOne1);
                            answerValues.add(answerOne1);
                        }
                        if (!typeOneText1.isEmpty()) {
                            answerNames.add(questionOne2);
                            answerValues.add(typeOneText1);
                        }
                        if (!typeOneText2.isEmpty()) {
                            answerNames.add(questionOne3);
                            answerValues.add(typeOneText2);
                        }
                        if (!judicialTrafficSelection.isEmpty()) {
                            answerNames.add(judicialTrafficCase);
                            answerValues.add(judicialTrafficSelection);
                        }
                        if (!judicialInjurySelection.isEmpty()) {
                            answerNames.add(judicialInjuryCase);
                            answerValues.add(judicialInjurySelection);
                        }
                        if (!judicialWorkSelection.isEmpty()) {
                            answerNames.add(judicialWorkCase);
                            answerValues.add(judicialWorkSelection);
                        }
                        if (!judicialRapeSelection.isEmpty()) {
                            answerNames.add(judicialRapeCase);
                            answerValues.add(judicialRapeSelection);
                        }
                        if (!judicialDivorceSelection.isEmpty()) {
                            answerNames.add(judicialDivorceCase);
                            answerValues.add(judicialDivorceSelection);
                        }
                        if (!judicialDisciplineSelection.isEmpty()) {
                            answerNames.add(judicialDisciplineCase);
                            answerValues.add(judicialDisciplineSelection);
                        }
                        if (!answerOne2.isEmpty()) {
                            answerNames.add(questionOne4);
                            answerValues.add(answerOne2);
                        }
                        if (answerValues.size() != 0) {
                            for (int i = 0; i < answerNames.size(); i++) {
                                answerNameBuffer.append(answerNames.get(i)).append(";");
                            }
                            for (int i = 0; i < answerValues.size(); i++) {
                                answerValueBuffer.append(answerValues.get(i)).append(";");
                            }
                        }
                        remark = etTypeOne3.getText().toString().trim();
                        break;
                    case 2:
                        if (!answerFour1.isEmpty()) {
                            answerNames.add(questionFour1);
                            answerValues.add(answerFour1);
                        }
                        if (!answerFour2.isEmpty()) {
                            answerNames.add(questionFour2);
                            answerValues.add(answerFour2);
                        }
                        if (!chronicSymptomSelection.isEmpty()) {
                            answerNames.add(chronicProstatitisSymptoms);
                            answerValues.add(chronicSymptomSelection);
                        }
                        if (!answerFour4.isEmpty()) {
                            answerNames.add(questionFour4);
                            answerValues.add(answerFour4);
                        }
                        if (answerValues.size() != 0) {
                            for (int i = 0; i < answerNames.size(); i++) {
                                answerNameBuffer.append(answerNames.get(i)).append(";");
                            }
                            for (int i = 0; i < answerValues.size(); i++) {
                                answerValueBuffer.append(answerValues.get(i)).append(";");
                            }
                        }
                        remark = etTypeFour.getText().toString().trim();
                        break;
                    // No type chosen gives an empty remark, so both required-field checks below
                    // fail.
                    default:
                        remark = "";
                        break;
                }

                String names;
                String values;
                // The trailing semicolon is dropped from both strings: two answers give names
                // "q1;q2" and values "是;否". Names and values are appended together, so checking
                // the value buffer also covers the name buffer.
                if (answerValueBuffer.toString().length() > 0) {
                    names = answerNameBuffer.toString().substring(0, answerNameBuffer.toString().length() - 1);
                    values = answerValueBuffer.toString().substring(0, answerValueBuffer.toString().length() - 1);
                } else {
                    names = "";
                    values = "";
                }

                // With the record panel hidden the user fills the form: age, job text, cityId, a
                // type and the remark are required. jobId is not checked here.
                if (llAskRecord.getVisibility() == View.GONE) {
                    if (!age.isEmpty() && !job.isEmpty() && !cityId.isEmpty() && selectedType != -1 && !remark.isEmpty()) {
                        submitAsk(selectedType, names, values, age, cityId, job, jobId, doctorId, remark);
                    } else {
                        ToastUtils.showToast("请检查是否有必填项未填写");
                    }
                } else if (askInit.getMember().getSage() == null || askInit.getMember().getSoccupationid() == null || askInit.getMember().getScityid() == null) {
                    // With the record shown, a null stored age, occupation id or city id reports
                    // the history as incomplete, and nothing is sent.
                    ToastUtils.showToast("历史数据存在缺失");
                } else if (!askInit.getMember().getSage().isEmpty() && !askInit.getMember().getSoccupationid().isEmpty() && !askInit.getMember().getScityid().isEmpty() && selectedType != -1 && !remark.isEmpty()) {
                    // The stored values must also be non-empty. The stored occupation name is sent
                    // as the job text, together with its id and the stored city id.
                    submitAsk(selectedType, names, values, askInit.getMember().getSage(), askInit.getMember().getScityid(), askInit.getMember().getSoccupation(), askInit.getMember().getSoccupationid(), doctorId, remark);
                } else {
                    ToastUtils.showToast("请检查是否有必填项未填写");
                }
                break;
            // Each option list is passed with the tag that routes the result to its field and
            // label. The tag text must equal a case string in preselectChecks and
            // showCheckTypeDialog.
            case R.id.tv_select_type_two_1:
                showCheckTypeDialog(new String[]{"骨盆骨折", "尿道损伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤", "睾丸损伤", "阴茎挫伤"}, "交通事故");
                break;
            case R.id.tv_select_type_two_2:
                showCheckTypeDialog(new String[]{"睾丸损伤", "阴茎挫伤", "尿道挫伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤"}, "伤害");
                break;
            case R.id.tv_select_type_two_3:
                showCheckTypeDialog(new String[]{"骨盆骨折", "尿道损伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤", "睾丸损伤", "阴茎挫伤"}, "工伤矿难");
                break;
            // Symptom list for type 2, tagged with the same text as chronicProstatitisSymptoms so
            // the submit click can pair it with that label.
            case R.id.ll_type_four_3:
                showCheckTypeDialog(new String[]{"疼痛 ", "排尿异常（尿频、尿急、尿不尽感、尿无力、尿分叉尿道有少量白色分泌物流出）", "性功能异常（遗精、早泄等性功能障碍，射精前后疼痛或不适）", "精神心理症状（头晕、乏力、记忆力减退或精神抑郁、焦虑等）"}, "现在慢性前列腺炎症状有");
                break;
            case R.id.tv_select_type_sex_f_judicature_1:
                showCheckTypeDialog(new String[]{"骨盆骨折", "尿道损伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤", "睾丸损伤", "阴茎挫伤"}, "请选择什么事故需要司法鉴定,交通事故案");
                break;
            case R.id.tv_select_type_sex_f_judicature_2:
                showCheckTypeDialog(new String[]{"睾丸损伤", "阴茎挫伤", "尿道挫伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤"}, "请选择什么事故需要司法鉴定,伤害案");
                break;
            case R.id.tv_select_type_sex_f_judicature_3:
                showCheckTypeDialog(new String[]{"骨盆骨折", "尿道损伤", "阴部血管损伤", "脊髓损伤", "颅脑损伤", "睾丸损伤", "阴茎挫伤"}, "请选择什么事故需要司法鉴定,工伤矿难案");
                break;
            case R.id.tv_select_type_sex_f_judicature_4:
                // Case lists for type 3 vary in length, down to a single option; with one option,
                // checking it also checks select-all.
                showCheckTypeDialog(new String[]{"强奸动机", "强奸既遂", "强奸未遂"}, "请选择什么事故需要司法鉴定,强奸案");
                break;
            case R.id.tv_select_type_sex_f_judicature_5:
                showCheckTypeDialog(new String[]{"鉴定勃起功能障碍"}, "请选择什么事故需要司法鉴定,离婚案");
                break;
            case R.id.tv_select_type_sex_f_judicature_6:
                showCheckTypeDialog(new String[]{"电警棍电击阴部"}, "请选择什么事故需要司法鉴定,纪律案件");
                break;
        }
    }

    /**
     * Hooks read by BaseActivity: a title bar is requested, and getDefaultTitle supplies its text.
     */
    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "医生在线咨询";
    }
}
