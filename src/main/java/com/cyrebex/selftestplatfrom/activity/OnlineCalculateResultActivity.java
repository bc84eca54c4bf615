/*
 * Hosts five health calculators in one screen: the "property_name" extra picks which one, and
 * initData uses it to show that calculator's inputs, attach its text watchers and build its tip
 * dialog. Text fields for sex, group and sport are filled from option pickers, and watchers
 * recolour the calculate button once every needed field has text. On a calculate tap,
 * onViewClicked checks the same fields again, turns labels into numeric codes and calls one of
 * four request methods. Each request sends its values through ParamEncoder to the API service and
 * writes the parsed result into the matching result views. propertyName must be set in
 * createContentView before initData or the click handler runs, since both switch on it.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.BMIDataAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.BMIResultBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 在线计算结果Activity
 */
public class OnlineCalculateResultActivity extends BaseActivity {
    /**
     * Log tag used when each response body is printed by the request callbacks.
     */
    private static final String TAG = "OnlineCalculateResultActivity";
    @BindView(R.id.iv_warning)
    ImageView ivWarning;
    @BindView(R.id.tv_health_value)
    TextView tvHealthValue;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_base_calorie)
    TextView tvBaseCalorie;
    @BindView(R.id.tv_sport_time)
    TextView tvSportTime;
    @BindView(R.id.tv_sport_calorie)
    TextView tvSportCalorie;
    @BindView(R.id.tv_body_fat_eval)
    TextView tvBodyFatEval;
    @BindView(R.id.tv_body_fat_rate)
    TextView tvBodyFatRate;
    @BindView(R.id.et_sport)
    EditText etSport;
    @BindView(R.id.et_sport_time)
    EditText etSportTime;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_group)
    EditText etGroup;
    @BindView(R.id.et_waistline)
    EditText etWaistline;
    @BindView(R.id.iv_body_fat_warning)
    ImageView ivBodyFatWarning;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    @BindView(R.id.layout_bmi_result)
    LinearLayout layoutBmiResult;
    @BindView(R.id.layout_sport_calorie)
    LinearLayout layoutSportCalorie;
    @BindView(R.id.layout_body_fat)
    LinearLayout layoutBodyFat;
    @BindView(R.id.layout_base_calorie)
    LinearLayout layoutBaseCalorie;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_waistline)
    RelativeLayout rlWaistline;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_sport)
    RelativeLayout rlSport;
    @BindView(R.id.rl_sport_time)
    RelativeLayout rlSportTime;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.tv_waistline)
    TextView tvWaistline;

    /**
     * The order of these names sets the sport codes sent to the server: the click handler maps the
     * name at index i to code i + 1. For example, "游泳" at index 2 becomes "3". The sport picker
     * copies this array in the same order.
     */
    private String[] sportNames = new String[]{"爬坡快走", "慢跑", "游泳", "打篮球", "举重", "徒步旅行", "跳舞", "家务", "骑自行车"};
    /**
     * Rebuilt on each tap of the group field, and read by index inside the picker callback.
     */
    private List<String> groupList;
    private List<String> genderList;
    private List<String> sportList;
    /**
     * The calculator name from the intent. It is used as the title, as the key for both calType
     * switches, and as an extra parameter on every request. A missing extra leaves it null, and
     * switching on a null String throws NullPointerException.
     */
    private String propertyName;
    /**
     * Read from the "position" extra, with -1 when the extra is absent.
     */
    private int position;
    private InputMethodManager inputMethodManager;
    /**
     * Built only for calType 0 and 1, in showInputsForType.
     */
    private CommonDialog bmiTipDialog;
    /**
     * Stays null until a BMI request returns status "0". The warning tap checks it before filling
     * the list.
     */
    private BMIResultBean bmiResult;
    /**
     * Replaced with a new adapter on every warning tap by initBmiDataList.
     */
    private BaseQuickAdapter bmiDataAdapter;
    /**
     * Built only for calType 2, in showInputsForType.
     */
    private CommonDialog bodyFatTipDialog;


    @Override
    public String getDefaultTitle() {
        // The title bar shows the calculator name, so createContentView must already have read the
        // extra when this is called.
        return propertyName;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Kept in a field because every picker tap and every calculate tap hides the soft keyboard
        // through it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Depends on createContentView having already bound the views and set propertyName.
        showInputsForType(propertyName);
    }

    @Override
    public View createContentView() {
        // The layout is inflated with the application context and bound to this activity. This
        // fills every @BindView field, so nothing may touch those fields before this runs.
        View view = View.inflate(App.getAppContext(), R.layout.activity_calculate_result, null);
        ButterKnife.bind(this, view);
        // Read here so that propertyName is ready for getDefaultTitle and initData.
        propertyName = getIntent().getStringExtra("property_name");
        position = getIntent().getIntExtra("position", -1);
        return view;
    }

    /**
     * One handler serves the calculate button, the three picker-backed fields and both warning
     * icons, and it branches on the view id.
     */
    @OnClick({R.id.iv_warning, R.id.iv_body_fat_warning, R.id.et_group, R.id.et_sex, R.id.et_sport, R.id.btn_calculate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate:
                // Any view in this window gives a usable token, so the weight field's token closes
                // the keyboard even when the weight row is hidden.
                inputMethodManager.hideSoftInputFromWindow(etWeight.getWindowToken(), 0);
                // Every field is read whatever the mode. Fields hidden for the current calculator
                // are simply empty, and only the branch chosen below looks at its own values.
                String bmiHeight = etHeight.getText().toString().trim();
                String bmiWeight = etWeight.getText().toString().trim();
                String sportHeight = etHeight.getText().toString().trim();
                String sportWeight = etWeight.getText().toString().trim();
                String sportAge = etAge.getText().toString().trim();
                String sportGroup = etGroup.getText().toString().trim();
                String sportSex = etSex.getText().toString().trim();
                String sportType = etSport.getText().toString().trim();
                String sportTime = etSportTime.getText().toString().trim();
                String fatWaistline = etWaistline.getText().toString().trim();
                String fatWeight = etWeight.getText().toString().trim();
                String fatSex = etSex.getText().toString().trim();
                int calType = -1;
                // This name-to-number mapping must stay identical to the one in showInputsForType.
                // Otherwise the visible inputs and the request sent will not match. An unknown
                // name leaves calType at -1, and the tap then does nothing.
                switch (propertyName) {
                    case "身高体重计算器":
                        calType = 0;
                        break;
                    case "身高体重bmi":
                        calType = 1;
                        break;
                    case "体脂率计算":
                        calType = 2;
                        break;
                    case "每日所需基础热量计算":
                        calType = 3;
                        break;
                    case "各项运动热量消耗计算公式":
                        calType = 4;
                        break;
                }
                switch (calType) {
                    case 0:
                    case 1:
                        // Only emptiness is checked, not whether the text is a number. The raw
                        // strings go to the server as typed.
                        if (TextUtils.isEmpty(bmiHeight) || TextUtils.isEmpty(bmiWeight)) {
                            ToastUtils.showToast("信息未输入完整");
                        } else {
                            // The result block is shown before the reply arrives. It keeps its old
                            // text until a status "0" response overwrites it.
                            layoutBmiResult.setVisibility(View.VISIBLE);
                            requestBmi(bmiHeight, bmiWeight);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(fatWaistline) || TextUtils.isEmpty(fatWeight) || TextUtils.isEmpty(fatSex)) {
                            ToastUtils.showToast("信息未输入完整");
                        } else {
                            layoutBodyFat.setVisibility(View.VISIBLE);
                            // The sex label becomes a code: "男" gives "1", and any other text,
                            // such as "女", gives "2".
                            requestBodyFat(fatWaistline, fatWeight, fatSex.equals("男") ? "1" : "2");
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(sportHeight) || TextUtils.isEmpty(sportWeight)
                                || TextUtils.isEmpty(sportAge) || TextUtils.isEmpty(sportGroup) || TextUtils.isEmpty(sportSex)) {
                            ToastUtils.showToast("信息未输入完整");
                        } else {
                            layoutBaseCalorie.setVisibility(View.VISIBLE);
                            // Stays empty if the text matches none of the cases below. The group
                            // picker writes one of exactly these three labels, so a picked value
                            // always maps, for example "一般健身人群" to "2".
                            String group = "";
                            switch (sportGroup) {
                                case "普通上班人群":
                                    group = "1";
                                    break;
                                case "一般健身人群":
                                    group = "2";
                                    break;
                                case "专项运动员":
                                    group = "3";
                                    break;
                            }
                            // Height, weight, age, group code and sex code are passed in the order
                            // requestBaseCalorie expects.
                            requestBaseCalorie(sportHeight, sportWeight, sportAge, group, sportSex.equals("男") ? "1" : "2");
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(sportType) || TextUtils.isEmpty(sportTime)) {
                            ToastUtils.showToast("信息未输入完整");
                        } else {
                            layoutSportCalorie.setVisibility(View.VISIBLE);
                            // Each case gives the 1-based position of the name in sportNames. For
                            // example, "骑自行车" is the ninth entry and maps to "9". Text matching no
                            // name leaves the code empty.
                            String sportCode = "";
                            switch (sportType) {
                                case "爬坡快走":
                                    sportCode = "1";
                                    break;
                                case "慢跑":
                                    sportCode = "2";
                                    break;
                                case "游泳":
                                    sportCode = "3";
                                    break;
                                case "打篮球":
                                    sportCode = "4";
                                    break;
                                case "举重":
                                    sportCode = "5";
                                    break;
                                case "徒步旅行":
                                    sportCode = "6";
                                    break;
                                case "跳舞":
                                    sportCode = "7";
                                    break;
                                case "家务":
                                    sportCode = "8";
                                    break;
                                case "骑自行车":
                                    sportCode = "9";
                                    break;
                            }
                            requestSportCalorie(sportCode, sportTime);
                        }
                        break;
                }
                break;
            // Each tap builds a fresh list and picker, so the choices always start from the same
            // three labels.
            case R.id.et_group:
                inputMethodManager.hideSoftInputFromWindow(etWeight.getWindowToken(), 0);
                groupList = new ArrayList<>();
                groupList.add("普通上班人群");
                groupList.add("一般健身人群");
                groupList.add("专项运动员");
                // Type 1 makes the picker callback write into the group field.
                OptionsPickerView pvGroups = createOptionPicker(groupList, 1, "人群选择");
                pvGroups.show();
                break;
            case R.id.et_sex:
                inputMethodManager.hideSoftInputFromWindow(etWeight.getWindowToken(), 0);
                genderList = new ArrayList<>();
                genderList.add("男");
                genderList.add("女");
                // Type 0 makes the picker callback write into the sex field.
                OptionsPickerView pvGenders = createOptionPicker(genderList, 0, "性别选择");
                pvGenders.show();
                break;
            case R.id.et_sport:
                inputMethodManager.hideSoftInputFromWindow(etWeight.getWindowToken(), 0);
                sportList = new ArrayList<>();
                // Copies sportNames in order, so a picker index i stays aligned with sport code i
                // + 1.
                for (String sportName : sportNames) {
                    sportList.add(sportName);
                }
                OptionsPickerView pvSports = createOptionPicker(sportList, 2, "运动选择");
                pvSports.show();
                break;
            case R.id.iv_body_fat_warning:
                // Relies on the dialog built by initBodyFatTipDialog, which runs only for calType
                // 2.
                bodyFatTipDialog.show();
                break;
            case R.id.iv_warning:
                // The list inside the dialog is rebuilt with a fresh adapter on each tap. It is
                // then filled from the last BMI result, if one has arrived.
                bmiTipDialog.show();
                initBmiDataList();
                // 计算结果尚未返回时不填充列表
                if (bmiResult != null) {
                    bmiDataAdapter.setNewData(bmiResult.getTallbmilist());
                }
                break;
        }
    }

    /**
     * 创建选择器
     *
     * @param optionList 选项数据
     * @param type       0:性别，1:人群，2:运动种类
     * @param title      标题头
     * @return 选择器
     */
    private OptionsPickerView createOptionPicker(List<String> optionList, final int type, String title) {
        // Builds a one-level picker. The listener reads only options1, the index into optionList,
        // and type decides which field receives the label. Setting that field's text also fires
        // any text watchers on it, so the button colour updates after a pick.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                // options1 indexes optionList directly because setPicker below was given the same
                // list.
                String option = optionList.get(options1);
                switch (type) {
                    case 0:
                        etSex.setText(option);
                        break;
                    case 1:
                        etGroup.setText(option);
                        break;
                    case 2:
                        etSport.setText(option);
                        break;
                }
            }
        })
                .setTitleText(title)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // Only one level of options is set, so the second and third indices passed to the listener
        // carry no meaning here.
        pvOptions.setPicker(optionList);
        return pvOptions;
    }

    /**
     * 显示输入框
     *
     * @param propertyName 属性名
     */
    private void showInputsForType(String propertyName) {
        // Same mapping as in onViewClicked. A name that matches no case leaves calType at -1, so
        // no watchers are added and no row visibility is changed.
        int calType = -1;
        switch (propertyName) {
            case "身高体重计算器":
                calType = 0;
                break;
            case "身高体重bmi":
                calType = 1;
                break;
            case "体脂率计算":
                calType = 2;
                break;
            case "每日所需基础热量计算":
                calType = 3;
                break;
            case "各项运动热量消耗计算公式":
                calType = 4;
                break;
        }
        switch (calType) {
            case 0:
            case 1:
                // Calculators 0 and 1 share height and weight inputs, watchers and the BMI tip
                // dialog. Only the height and weight rows stay visible.
                addBmiInputWatchers();
                initBmiTipDialog();
                rlHeight.setVisibility(View.VISIBLE);
                rlWeight.setVisibility(View.VISIBLE);
                rlAge.setVisibility(View.GONE);
                rlGroup.setVisibility(View.GONE);
                rlSex.setVisibility(View.GONE);
                rlSport.setVisibility(View.GONE);
                rlSportTime.setVisibility(View.GONE);
                rlWaistline.setVisibility(View.GONE);
                break;
            case 2:
                // Body-fat mode needs waistline, weight and sex, so it keeps those three rows and
                // builds its own tip dialog.
                addWaistlineWatchers();
                initBodyFatTipDialog();
                rlHeight.setVisibility(View.GONE);
                rlWeight.setVisibility(View.VISIBLE);
                rlAge.setVisibility(View.GONE);
                rlGroup.setVisibility(View.GONE);
                rlSex.setVisibility(View.VISIBLE);
                rlSport.setVisibility(View.GONE);
                rlSportTime.setVisibility(View.GONE);
                rlWaistline.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Basic-calorie mode shows height, weight, age, group and sex, and it has no tip
                // dialog.
                addBasicInputWatchers();
                rlHeight.setVisibility(View.VISIBLE);
                rlWeight.setVisibility(View.VISIBLE);
                rlAge.setVisibility(View.VISIBLE);
                rlGroup.setVisibility(View.VISIBLE);
                rlSex.setVisibility(View.VISIBLE);
                rlSport.setVisibility(View.GONE);
                rlSportTime.setVisibility(View.GONE);
                rlWaistline.setVisibility(View.GONE);
                break;
            case 4:
                // Sport mode keeps only the sport and duration rows.
                addSportWatchers();
                rlHeight.setVisibility(View.GONE);
                rlWeight.setVisibility(View.GONE);
                rlAge.setVisibility(View.GONE);
                rlGroup.setVisibility(View.GONE);
                rlSex.setVisibility(View.GONE);
                rlSport.setVisibility(View.VISIBLE);
                rlSportTime.setVisibility(View.VISIBLE);
                rlWaistline.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 监听运动输入
     */
    private void addSportWatchers() {
        // Both watchers apply the same check: yellow background when the sport and duration fields
        // both have trimmed text, grey otherwise. Only the look changes; the button stays
        // clickable and the click handler checks again.
        etSport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etSport.getText().toString().trim().isEmpty() && !etSportTime.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });

        // Duplicates the check above so that an edit in either field updates the button colour.
        etSportTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etSport.getText().toString().trim().isEmpty() && !etSportTime.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
    }

    /**
     * 监听腰围输入框
     */
    private void addWaistlineWatchers() {
        // Three watchers share one rule across waistline, weight and sex. A change in any one of
        // them re-checks all three, and a pick from the sex picker also triggers it.
        etWaistline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etWaistline.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });

        // Weight is part of the body-fat rule, so its edits re-check the same three fields.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etWaistline.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });

        // Fires when the sex picker sets the text, so choosing a sex can turn the button yellow.
        etSex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etWaistline.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
    }

    /**
     * 监听bmi输入框变化
     */
    private void addBmiInputWatchers() {
        // The button turns yellow only when both height and weight have trimmed text. Whitespace
        // alone counts as empty, for example "  " gives grey.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
        // Same check as the height watcher, so editing either field refreshes the colour.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
    }

    /**
     * 监听基本输入框变化
     */
    private void addBasicInputWatchers() {
        // Five watchers share one rule. The button is yellow only when height, weight, age, group
        // and sex are all non-empty after trimming, and a change to any of them re-checks all
        // five.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etAge.getText().toString().trim().isEmpty() && !etGroup.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
        // Weight edits re-evaluate the full five-field rule.
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etAge.getText().toString().trim().isEmpty() && !etGroup.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
        // Age edits re-evaluate the full five-field rule.
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etAge.getText().toString().trim().isEmpty() && !etGroup.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
        // Fires when the group picker writes a label, as well as on typing.
        etGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etAge.getText().toString().trim().isEmpty() && !etGroup.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
        // Fires when the sex picker writes a label, as well as on typing.
        etSex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()
                        && !etAge.getText().toString().trim().isEmpty() && !etGroup.getText().toString().trim().isEmpty()
                        && !etSex.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_yellow_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
    }

    /**
     * 请求每日所需基础热量
     *
     * @param sportHeight 身高
     * @param sportWeight 体重
     * @param sportAge    年龄
     * @param sportGroup  人群
     * @param sportSex    性别
     */
    private void requestBaseCalorie(final String sportHeight, final String sportWeight, final String sportAge,
                                    final String sportGroup, final String sportSex) {
        // Each argument, including the calculator name, is passed through ParamEncoder before the
        // call is queued. The call runs asynchronously, and only the callback below touches the
        // views.
        RetrofitClient.getApiService().getBaseCalorie(ParamEncoder.encode(sportHeight),
                ParamEncoder.encode(sportWeight), ParamEncoder.encode(sportAge),
                ParamEncoder.encode(sportGroup), ParamEncoder.encode(sportSex),
                ParamEncoder.encode(propertyName))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-successful HTTP response, or a body whose status is not "0", is
                        // dropped without a message. Only a transport failure shows a toast.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                String baseCalorie = JsonUtils.getStringFromJson(response.body(), "dayHeatRequire");
                                // The daily requirement string from the body is shown with a unit
                                // suffix appended.
                                tvBaseCalorie.setText(baseCalorie + "焦耳");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Called when the request could not complete, for example with no network.
                        // The result views keep whatever they showed before.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    /**
     * 初始化bmi提示框
     */
    private void initBmiTipDialog() {
        // The close icon in the dialog layout dismisses it, and a touch outside also cancels it.
        // The list inside is set up later by initBmiDataList.
        bmiTipDialog = new CommonDialog.Builder(OnlineCalculateResultActivity.this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_bmi_tip)
                .addViewOnClick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bmiTipDialog.dismiss();
                    }
                }).build();
    }

    /**
     * 初始化体脂率提示框
     */
    private void initBodyFatTipDialog() {
        // Built the same way as the BMI tip dialog but from the body-fat layout. Its close icon
        // dismisses this dialog.
        bodyFatTipDialog = new CommonDialog.Builder(OnlineCalculateResultActivity.this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_body_fat_tip)
                .addViewOnClick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bodyFatTipDialog.dismiss();
                    }
                }).build();
    }

    /**
     * bmi数据列表
     */
    private void initBmiDataList() {
        // Looks up the list inside the BMI tip dialog, so bmiTipDialog must already exist; it is
        // built only for calType 0 and 1.
        RecyclerView recyclerBmiData = (RecyclerView) bmiTipDialog.findViewById(R.id.recycler_bmi_data);
        LinearLayoutManager layoutManagerLib = new LinearLayoutManager(this);
        layoutManagerLib.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerBmiData.setLayoutManager(layoutManagerLib);
        // Nested scrolling is turned off for the list inside the dialog.
        recyclerBmiData.setNestedScrollingEnabled(false);
        // Starts with no data. The warning tap fills it through setNewData once bmiResult is set.
        bmiDataAdapter = new BMIDataAdapter(R.layout.item_bmi_data, null);
        bmiDataAdapter.openLoadAnimation();
        bmiDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerBmiData.setAdapter(bmiDataAdapter);
    }

    /**
     * 需求bmi计算
     *
     * @param sportHeight 身高
     * @param sportWeight 体重
     */
    private void requestBmi(String sportHeight, String sportWeight) {
        // Height and weight are passed with the calculator name, each through ParamEncoder. The
        // whole response is kept so that the warning tap can show its list later.
        RetrofitClient.getApiService().getBmi(ParamEncoder.encode(sportHeight), ParamEncoder.encode(sportWeight),
                ParamEncoder.encode(propertyName))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Replies that are not successful, or whose status is not "0", leave
                        // bmiResult and the result text unchanged.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                // The full body is parsed into BMIResultBean and stored in the
                                // field. This is how the warning icon later gets the list from
                                // getTallbmilist.
                                bmiResult = JsonUtils.fromJson(response.body(), BMIResultBean.class);
                                tvEvaluation.setText(bmiResult.getSremark());
                                // The BMI number is followed by a "（ BMI ）" label, so a value such
                                // as 22.5 appears as "22.5（ BMI ）".
                                tvHealthValue.setText(String.valueOf(bmiResult.getBmi()) + "（ BMI ）");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    /**
     * 请求体脂计算
     *
     * @param waistline 腰围
     * @param weight    体重
     * @param sex       性别
     */
    private void requestBodyFat(String waistline, String weight, String sex) {
        // The sex argument is already a code ("1" or "2") chosen by the click handler, and it is
        // encoded like the other values.
        RetrofitClient.getApiService().getBodyFat(ParamEncoder.encode(waistline), ParamEncoder.encode(weight),
                ParamEncoder.encode(sex), ParamEncoder.encode(propertyName))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                // Evaluation and fat rate are read as separate keys from the same
                                // body and shown as the server sent them.
                                String evaluate = JsonUtils.getStringFromJson(response.body(), "evaluate");
                                String fatRate = JsonUtils.getStringFromJson(response.body(), "fatRate");
                                tvBodyFatEval.setText(evaluate);
                                tvBodyFatRate.setText(fatRate);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    /**
     * 请求运动热量消耗
     *
     * @param sportCode 运动编号
     * @param sportTime 运动时间
     */
    private void requestSportCalorie(String sportCode, String sportTime) {
        // Sends the numeric sport code, not the sport name, together with the typed duration and
        // the calculator name.
        RetrofitClient.getApiService().getSportCalorie(ParamEncoder.encode(sportCode), ParamEncoder.encode(sportTime),
                ParamEncoder.encode(propertyName))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                // The consumed amount from the body is shown with "大卡" appended.
                                String heatConsume = JsonUtils.getStringFromJson(response.body(), "heatConsume");
                                tvSportCalorie.setText(heatConsume + "大卡");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }
}
