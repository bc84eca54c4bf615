/*
 * Shows one patient question and its existing answers, and lets the current user post a text
 * reply. initData reads the question id from the launching intent, builds the answer list and
 * requests the details. The response fills the age, occupation and city labels, each with a grey
 * prefix, plus the question text and the answer rows. The submit button is guarded against
 * repeated taps and sends a non-empty trimmed reply. On success it closes the screen, otherwise it
 * shows the server's error message.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.QuesAnsListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.PatientAskDetailBean;
import com.cyrebex.selftestplatfrom.util.DebouncedClickListener;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientAskActivity extends BaseActivity {

    private static final String TAG = "PatientAskActivity";
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_ask)
    RecyclerView recyclerAsk;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "ssickproblemid" extra; it is null if the launcher left the extra out, and is
     * sent unchanged with both requests.
     */
    private String problemId;
    private String replierId;
    private String userId;

    private BaseQuickAdapter adapter;
    private PatientAskDetailBean detailBean;

    @Override
    public void initData() {
        tvTopTitle.setText("患者咨询");
        userId = SpUtils.getToken();
        Intent intent = getIntent();
        problemId = intent.getStringExtra("ssickproblemid");
        // userId and replierId are both the stored token, so the reply is sent under the current
        // user.
        replierId = userId;
        // The adapter must exist before loadPatientDetail runs, because its response calls
        // setNewData on it.
        initRecyclerView();
        loadPatientDetail();

        // DebouncedClickListener splits taps: rapid repeats only show a warning toast, while a
        // valid tap submits the trimmed text if it is not empty.
        tvSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onRapidClick() {
                ToastUtils.showToast("请不要重复提交");
            }

            @Override
            protected void onValidClick() {
                String answer = etAnswer.getText().toString().trim();
                if (!answer.isEmpty()) {
                    submitAnswer(answer);
                } else {
                    ToastUtils.showToast("请输入文字回答");
                }
            }
        });
    }

    private void loadPatientDetail() {
        RetrofitClient.getApiService()
                .getPatientDetail(userId, problemId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String result = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(result)) {
                                // Only status "0" fills the screen; other statuses and
                                // unsuccessful HTTP responses leave it blank without a message.
                                detailBean = JsonUtils.fromJson(response.body(), PatientAskDetailBean.class);
                                String age = detailBean.getSickProblemInfo().getSage();
                                String voc = detailBean.getSickProblemInfo().getSoccupation();
                                String city = detailBean.getSickProblemInfo().getScity();
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                // Each label is a prefix plus a value, and only the prefix is
                                // tinted #999999. For example, age "30" gives "年龄：30" with
                                // characters 0 to 3, the three-character prefix, in grey. A null
                                // value leaves just the prefix.
                                spannableStringBuilder.append("年龄：");
                                spannableStringBuilder.append(age == null ? "" : age);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                                // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span
                                // joins it, while text appended at its end does not.
                                spannableStringBuilder.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvAge.setText(spannableStringBuilder);

                                SpannableStringBuilder sbJob = new SpannableStringBuilder();
                                sbJob.append("职业：");
                                sbJob.append(voc == null ? "" : voc);
                                sbJob.setSpan(foregroundColorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvJobName.setText(sbJob);

                                SpannableStringBuilder sbCity = new SpannableStringBuilder();
                                sbCity.append("所在城市：");
                                sbCity.append(city == null ? "" : city);
                                // The city prefix "所在城市：" is five characters long, hence the end
                                // index 5 instead of 3.
                                sbCity.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvCityName.setText(sbCity);

                                tvContent.setText(detailBean.getSickProblemInfo().getScontent());

                                // The answers replace the adapter's rows, and each row is drawn
                                // with the item_question_answer layout.
                                adapter.setNewData(detailBean.getSickProblemInfo().getSdvList());
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAsk.setLayoutManager(linearLayoutManager);
        recyclerAsk.setNestedScrollingEnabled(false);
        adapter = new QuesAnsListAdapter(R.layout.item_question_answer, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerAsk.setAdapter(adapter);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_patient_ask, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void submitAnswer(String reply) {
        RetrofitClient.getApiService()
                .submitReply(userId, problemId, replierId, ParamEncoder.encode(reply))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            // Success shows a toast and closes the screen. Any other status shows
                            // the errorMsg field from the body. An unsuccessful HTTP response
                            // shows nothing.
                            if ("0".equals(status)) {
                                ToastUtils.showToast("提交成功");
                                finish();
                            } else {
                                ToastUtils.showToast(errorMsg);
                            }
                        }
                    }
                });
    }
}
