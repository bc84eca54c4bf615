/*
 * Lets the user rate a bought project on three bars and submit the scores. initData fills the
 * header from intent extras. The submit button runs submit, which checks that all three ratings
 * are nonzero. It then sends them with the token and "projectbuyid", each value passed through
 * ParamEncoder. On a "0" status it posts both sticky events and finishes; a server error shows
 * errorMsg.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评价: scores a bought project (doctor service, nurse service, hospital environment) through
 * addProjectBuyEvaluator; on success the reservation and voucher lists reload (events 3 and 1).
 */
public class EvaluateActivity extends BaseActivity {
    /**
     * Log tag for the raw reply body written on each successful HTTP response.
     */
    private static final String TAG = "EvaluateActivity";

    private ImageView ivHospitalPic;
    private TextView tvProjectName;
    private TextView tvSremark;
    private TextView tvHospitalName;
    private RatingBar rbDoctorService;
    private RatingBar rbNurseService;
    private RatingBar rbHospitalEnviron;

    @Override
    public View createContentView() {
        // Only the views are looked up and the click listener set here; their contents come from
        // initData.
        View view = View.inflate(App.getAppContext(), R.layout.activity_evaluate, null);
        ivHospitalPic = (ImageView) view.findViewById(R.id.iv_hospital_pic);
        tvProjectName = (TextView) view.findViewById(R.id.tv_project_name);
        tvSremark = (TextView) view.findViewById(R.id.tv_sremark);
        tvHospitalName = (TextView) view.findViewById(R.id.tv_hospital_name);
        rbDoctorService = (RatingBar) view.findViewById(R.id.rb_doctor_service);
        rbNurseService = (RatingBar) view.findViewById(R.id.rb_nurse_service);
        rbHospitalEnviron = (RatingBar) view.findViewById(R.id.rb_hospital_environ);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    @Override
    public void initData() {
        tvProjectName.setText(getIntent().getStringExtra("project_name"));
        tvSremark.setText(getIntent().getStringExtra("sremark"));
        tvHospitalName.setText(getIntent().getStringExtra("hospital_name"));
        // Loads the "shospitalimg" URL through GlideUtils2, with default_1_1 as the placeholder.
        GlideUtils2.loadImageWithPlaceholder(getIntent().getStringExtra("shospitalimg"), ivHospitalPic, R.drawable.default_1_1);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "评价";
    }

    /**
     * Sends the three scores as whole numbers.
     */
    private void submit() {
        // The cast truncates the float rating, e.g. 3.5 becomes 3 and 0.5 becomes 0. A half-star
        // alone therefore counts as unrated.
        int doctor = (int) rbDoctorService.getRating();
        int nurse = (int) rbNurseService.getRating();
        int environ = (int) rbHospitalEnviron.getRating();
        // All three bars need a rating of at least 1 after truncation, otherwise no request is
        // made.
        if (doctor == 0 || nurse == 0 || environ == 0) {
            ToastUtils.showToast("请完成评分");
            return;
        }
        // Each value, including the numbers turned into strings, passes through ParamEncoder. The
        // token is the one value sent as stored.
        RetrofitClient.getApiService().addProjectBuyEvaluator(SpUtils.getToken(),
                ParamEncoder.encode(getIntent().getStringExtra("projectbuyid")),
                ParamEncoder.encode(String.valueOf(doctor)), ParamEncoder.encode(String.valueOf(nurse)),
                ParamEncoder.encode(String.valueOf(environ)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An unsuccessful HTTP status does nothing: the screen stays open with no
                        // message.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                ToastUtils.showToast("评价成功");
                                // Posted as sticky so that screens created or resumed later still
                                // receive codes 3 and 1. Both are posted before finish.
                                EventBusHelper.postSticky(new CodedPayload<>(3, 0));
                                EventBusHelper.postSticky(new CodedPayload<>(1, 0));
                                finish();
                            } else {
                                // The screen stays open so the user can submit again.
                                ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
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
