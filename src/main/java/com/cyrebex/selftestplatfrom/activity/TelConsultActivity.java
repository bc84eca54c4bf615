/*
 * Collects a contact name, phone and symptom text for a phone consultation with the doctor named
 * by the launching intent, and places an order for it. initData reads the extras, shows the passed
 * price, then asks for the doctor's details, whose phone price replaces payMoney when present.
 * submitConsult checks the fields and the stored token, sends the order with the current doctorId
 * and payMoney, and on status "0" opens SubmitOrderActivity with the returned order id.
 * loadingDialog is created in initData and shown around the order request, so submitConsult relies
 * on initData having run.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AllDoctorDetailBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Phone consultation with one doctor ("doctor_id", "pay_money"): contact name, phone and symptoms,
 * ordered like ImgTxtConsultActivity's own (sorderuse 1) and then handed to SubmitOrderActivity.
 */
public class TelConsultActivity extends BaseActivity {
    private TextView tvExpertName;
    private TextView tvConsultMoney;
    private EditText etConsultant;
    private EditText etPhone;
    private EditText etSymptomDescription;
    private String doctorId;
    /**
     * Starts as the "pay_money" extra and is overwritten by the doctor's stelprice once the detail
     * response arrives; the value current at tap time is the one ordered. Example: extra "50",
     * stelprice "80" answered before the tap, order carries "80".
     */
    private String payMoney;
    private Dialog loadingDialog;

    @Override
    public String getDefaultTitle() {
        return "电话咨询";
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_tel_consult, null);
        tvExpertName = view.findViewById(R.id.tv_expert_name);
        tvConsultMoney = view.findViewById(R.id.tv_consult_money);
        etConsultant = view.findViewById(R.id.et_consultant);
        etPhone = view.findViewById(R.id.et_phone);
        etSymptomDescription = view.findViewById(R.id.et_symptom_description);
        view.findViewById(R.id.tv_consult_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitConsult();
            }
        });
        return view;
    }

    @Override
    public void initData() {
        payMoney = getIntent().getStringExtra("pay_money");
        doctorId = getIntent().getStringExtra("doctor_id");
        tvConsultMoney.setText(payMoney);
        loadingDialog = App.showWaitingDialog(this);
        RetrofitClient.getApiService().getDoctorDetail(SpUtils.getToken(), doctorId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success needs both an HTTP 2xx and a JSON status of "0"; any other answer leaves
                // the name empty and the price from the intent, with no message.
                if (response.isSuccessful() && "0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    AllDoctorDetailBean detail = JsonUtils.fromJson(response.body(), AllDoctorDetailBean.class);
                    tvExpertName.setText(detail.getDoctorDetail().getSname());
                    // A null stelprice keeps the price from the intent instead of blanking it.
                    if (detail.getDoctorDetail().getStelprice() != null) {
                        payMoney = detail.getDoctorDetail().getStelprice();
                        tvConsultMoney.setText(payMoney);
                    }
                }
            }
        });
    }

    private void submitConsult() {
        String name = etConsultant.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String symptom = etSymptomDescription.getText().toString().trim();
        // Fields are trimmed first, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(symptom) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请填写完所有信息");
            return;
        }
        String userToken = SpUtils.getToken();
        if (TextUtils.isEmpty(userToken)) {
            ToastUtils.showToast("用户数据有误");
            return;
        }
        loadingDialog.show();
        // Arguments are positional: doctorId, symptom, phone and name must keep this order, and
        // the order carries an empty list of parts.
        RetrofitClient.getApiService().submitOrder(userToken, doctorId, symptom, phone, name, "102", "1", "",
                payMoney, "", new ArrayList<MultipartBody.Part>()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before the status check so the dialog closes on both outcomes, as
                // onFailure also does.
                loadingDialog.dismiss();
                if (response.isSuccessful() && "0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    ToastUtils.showToast("提交成功");
                    Intent intent = new Intent(App.getAppContext(), SubmitOrderActivity.class);
                    intent.putExtra("orderuse", 1);
                    // The order id is read from the same body as the status; orderuse is passed as
                    // an int.
                    intent.putExtra("orderid", JsonUtils.getStringFromJson(response.body(), "orderid"));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("提交失败");
                }
            }
        });
    }
}
