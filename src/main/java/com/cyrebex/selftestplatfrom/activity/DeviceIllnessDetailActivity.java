/*
 * Shows one self-test record in detail: the record's input values in a list, plus its self-test
 * result, hospital name, diagnosis result and diagnosis time in text views. initData reads the
 * user id from SpUtils and the record key from the "itimes" intent extra, builds the list, then
 * requests the record through the API service. The response callback parses the JSON into
 * SelfTestHistoryDetailBean, keeps it in detailBean, and fills the adapter and text views from its
 * datainfo.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.InputDataShowAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.SelfTestHistoryDetailBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 外接设备诊断详情
 */
public class DeviceIllnessDetailActivity extends BaseActivity {

    private final static String TAG = "DeviceIllnessDetailActivity";

    @BindView(R.id.recycler_input_data)
    RecyclerView recyclerInputData;

    @BindView(R.id.tv_self_test_result)
    TextView tvSelfTestResult;

    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;

    @BindView(R.id.tv_diagnosis_result)
    TextView tvDiagnosisResult;

    @BindView(R.id.tv_diagnosis_time)
    TextView tvDiagnosisTime;

    /**
     * Holds the last parsed reply. It stays null until a reply with status "0" arrives.
     */
    private SelfTestHistoryDetailBean detailBean;
    private BaseQuickAdapter adapter;

    private String userId;
    /**
     * Taken from the "itimes" extra and null if that extra is absent. It is passed through
     * ParamEncoder before it is sent.
     */
    private String recordTimes;

    private void loadDetailData() {
        // With no stored user id, no request is made, so the screen keeps its empty list and blank
        // texts.
        if (!TextUtils.isEmpty(userId)) {
            Call<String> call = RetrofitClient.getApiService().getSelfTestHistoryDetail(userId, ParamEncoder.encode(recordTimes));
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only network or conversion failures reach here; HTTP error replies go to
                    // onResponse, where the isSuccessful check drops them silently.
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        // Only status "0" updates the screen. A successful HTTP reply with any
                        // other status, for example "1", is dropped without a message.
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            detailBean = JsonUtils.fromJson(response.body(), SelfTestHistoryDetailBean.class);
                            // A reply lacking datainfo leaves the screen as it is; a missing list
                            // only skips the adapter update.
                            if (detailBean == null || detailBean.getDatainfo() == null) {
                                return;
                            }
                            // An empty list is skipped as well, so the adapter keeps whatever rows
                            // it already showed.
                            if (detailBean.getDatainfo().getSelfProList() != null
                                    && detailBean.getDatainfo()
                                    .getSelfProList()
                                    .size() != 0) {
                                adapter.setNewData(detailBean.getDatainfo().getSelfProList());
                            }
                            tvSelfTestResult.setText(detailBean.getDatainfo().getScheckinfo());
                            tvHospitalName.setText(detailBean.getDatainfo()
                                    .getShospitalname());
                            tvDiagnosisResult.setText(detailBean.getDatainfo()
                                    .getScureresult());
                            tvDiagnosisTime.setText(detailBean.getDatainfo().getScuretime());
                        }
                    }
                }
            });
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL, so the rows stack top to bottom.
        manager.setOrientation(1);
        recyclerInputData.setLayoutManager(manager);
        // Nested scrolling is off, so the list does not pass nested scroll events to a scrolling
        // parent.
        recyclerInputData.setNestedScrollingEnabled(false);

        // Created with null data, so it has no rows until the response calls setNewData.
        adapter = new InputDataShowAdapter(R.layout.item_input_data_show, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerInputData.setAdapter(adapter);
    }

    @Override
    public void initData() {
        userId = SpUtils.getUserId();
        recordTimes = getIntent().getStringExtra("itimes");
        // The adapter must exist before the request is sent, because the response callback calls
        // adapter.setNewData.
        initRecyclerView();
        loadDetailData();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_device_illness_detail, null);
        // Binding here fills the @BindView fields that the response callback writes to.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.self_test_record_detail);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
