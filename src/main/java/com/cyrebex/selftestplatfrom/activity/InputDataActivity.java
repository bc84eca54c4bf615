/*
 * Form screen for a user's sick-project values, check information, hospital, diagnosis and a
 * first-visit time, which it then submits to the server. initData reads the stored user id, builds
 * the time picker and the list, and then requests the project list. The response fills the
 * adapter. On submit, every list row with non-empty input becomes an "id:value" entry, and the
 * entries are joined with commas. The four other fields are required, and all values are encoded
 * and posted together. When the server replies with status "0", the screen closes. The list must
 * be set up before loading, because the load callback writes into the adapter.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.InputDataAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.InputDataListBean;
import com.cyrebex.selftestplatfrom.util.DateTimeUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 填写资料页
 */
public class InputDataActivity extends BaseActivity {

    @BindView(R.id.recycler_input_data)
    RecyclerView recyclerInputData;
    @BindView(R.id.et_check_info)
    EditText etCheckInfo;
    @BindView(R.id.et_hospital_name)
    EditText etHospitalName;
    @BindView(R.id.et_diagnosis_result)
    EditText etDiagnosisResult;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private static final String TAG = "InputDataActivity";

    /**
     * Holds the last parsed project list. It is assigned only when the response status is "0".
     */
    private InputDataListBean inputDataList;
    private BaseQuickAdapter adapter;
    /**
     * Read from SpUtils in initData. If it is empty, both the load and the submit return without a
     * request or a message.
     */
    private String userId;

    /**
     * 时间选择器
     */
    private TimePickerView timePicker;
    /**
     * Display text shown in tvSelectTime once the user picks a time.
     */
    private String selectedTimeText;
    /**
     * Value sent as firstLookTime. It stays null until the user confirms a time, and submitData
     * rejects the form while it is empty.
     */
    private String selectedTimeValue;

    /**
     * 获取填写资料列表
     */
    private void loadSickProjects() {
        // With no user id the list is never requested and stays empty.
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getSickProjectList(userId, "")
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // HTTP error codes also arrive here with isSuccessful false, and they
                            // are dropped without any message.
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                // Only status "0" fills the list. Any other status leaves the
                                // adapter unchanged.
                                if ("0".equals(status)) {
                                    inputDataList = JsonUtils.fromJson(response.body(), InputDataListBean.class);
                                    // An empty project list leaves the adapter as it was instead
                                    // of replacing it.
                                    if (inputDataList.getSickProjectList().size() != 0) {
                                        adapter.setNewData(inputDataList.getSickProjectList());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Retrofit calls onFailure for transport errors such as no connection,
                            // not for HTTP error codes.
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void initTimePicker() {
        Calendar selectedTime = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month. The end date uses month 11, the
        // last day of the current year, which caps the picker range.
        startDate.set(2013, 0, 1);
        endDate.set(selectedTime.get(Calendar.YEAR), 11, 31);
        // Both formatters use the device's default locale and time zone.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // The setType array follows the picker's year, month, day, hour, minute, second order, so
        // only month, day, hour and minute are shown.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The submitted value and the displayed text come from the same Date but in
                // different formats.
                selectedTimeValue = DateTimeUtils.formatDateTime(date);
                // Builds month-day, then the weekday name in brackets, then hour:minute. For
                // example, picking 14:30 on the 5th of March gives "03-05(" + weekday + ")14:30".
                selectedTimeText = dateFormat.format(date) + "(" + DateTimeUtils.getWeekdayName(DateTimeUtils.formatDateTime(date)) + ")" + timeFormat.format(date);
                tvSelectTime.setTextColor(Color.parseColor("#333333"));
                tvSelectTime.setText(selectedTimeText);
            }
        }).setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("时间选择")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.text_light_black))
                .setCancelColor(getResources().getColor(R.color.text_light_black))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDate(selectedTime)//默认选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(true)
                .isDialog(false)
                .build();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerInputData.setLayoutManager(linearLayoutManager);
        // Stops the list from handling nested scroll gestures itself.
        recyclerInputData.setNestedScrollingEnabled(false);
        // Starts with no data. loadSickProjects supplies the rows later.
        adapter = new InputDataAdapter(R.layout.item_input_data, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        recyclerInputData.setAdapter(adapter);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        /**
         * 判空
         */
        List<String> list = new ArrayList<>();
        // Values are read from each row's EditText, not from the bean, because the typed text is
        // kept only in the views.
        if (adapter.getData().size()!=0){
            List<InputDataListBean.SickProjectListBean> listData = adapter.getData();
            for (int i=0;i<adapter.getData().size();i++){
                // Fetches the et_self_input view that the adapter holds for row i.
                EditText editText = (EditText) adapter.getViewByPosition(recyclerInputData, i, R.id.et_self_input);
                if (!editText.getText().toString().trim().isEmpty()){
                    // For example, a project with id 12 and input " 5.6 " becomes "12:5.6", since
                    // the text is trimmed. Rows left blank are skipped.
                    list.add(listData.get(i).getId()+":"+editText.getText().toString().trim());
                }
            }
        }
        StringBuffer sb = new StringBuffer();
        if (list.size()!=0){
            // Commas go only between entries. ["12:5.6","15:7"] becomes "12:5.6,15:7", and an
            // empty list gives "", which is still submitted.
            for (int i=0;i<list.size();i++){
                sb.append(list.get(i));
                if (i<list.size()-1){
                    sb.append(",");
                }
            }
        }
        String sickProjectInfo = sb.toString();
        // The list values are optional. The four values read here and below decide whether
        // submission goes ahead.
        String checkTime = etCheckInfo.getText().toString();
        String hospitalName = etHospitalName.getText().toString();
        String diagnosisResult = etDiagnosisResult.getText().toString();
        String firstLookTime = selectedTimeValue;
        // TextUtils.isEmpty only checks for zero length. The text is not trimmed, so a field
        // holding only spaces counts as filled.
        if (!TextUtils.isEmpty(checkTime) && !TextUtils.isEmpty(hospitalName) && !TextUtils.isEmpty(diagnosisResult)&& !TextUtils.isEmpty(firstLookTime)) {
            if (!TextUtils.isEmpty(userId)){
                // Each parameter goes through ParamEncoder.encode before the call. The argument
                // order must match submitInputData.
                RetrofitClient.getApiService().submitInputData(userId, ParamEncoder.encode(sickProjectInfo),ParamEncoder.encode(checkTime),ParamEncoder.encode(hospitalName),ParamEncoder.encode(diagnosisResult),ParamEncoder.encode(firstLookTime))
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()){
                                    LogUtil.d(TAG,response.body());
                                    String status = JsonUtils.getStringFromJson(response.body(),"status");
                                    String errorMsg = JsonUtils.getStringFromJson(response.body(),"errorMsg");
                                    // Success shows a toast and closes the screen. Otherwise the
                                    // server's errorMsg is shown and the form stays open for
                                    // another try.
                                    if ("0".equals(status)){
                                        ToastUtils.showToast("录入成功");
                                        finish();
                                    }else {
                                        ToastUtils.showToast(errorMsg);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtils.showToast(getString(R.string.network_access_failed));
                            }
                        });
            }
        } else {
            ToastUtils.showToast("信息未填写完毕");
        }
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.input_data);
    }

    @Override
    public View createContentView() {
        // The inflated view is bound by ButterKnife before it is returned, so every @BindView
        // field is set before initData runs.
        View view = View.inflate(App.getAppContext(), R.layout.activity_input_data, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The order matters: the picker must exist before the time row is clicked, and the adapter
        // must exist before the load callback uses it.
        userId = SpUtils.getUserId();
        initTimePicker();
        initRecyclerView();
        loadSickProjects();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @OnClick({R.id.ll_select_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
                // The chosen time is handled by the onTimeSelect callback set up in
                // initTimePicker.
                timePicker.show();
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }
}
