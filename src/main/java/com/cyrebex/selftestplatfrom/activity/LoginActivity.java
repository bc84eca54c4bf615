/*
 * Signs the user in with an account and password. On success it stores the session and closes,
 * returning to the screen that opened it. The login button calls login, which rejects empty fields
 * before calling loginMemberCall. A success reply stores the top-level "token" plus the member's
 * id, VIP flag and VIP name through SpUtils. Any failure shows a toast and keeps the screen open.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.UserLoginBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen: account and password through member/login.html; on success it keeps the token,
 * user id and VIP state, then returns to the screen that opened it.
 */
public class LoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPassword;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_login, null);
        etAccount = (EditText) view.findViewById(R.id.et_account);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is trimmed but the password is not, so spaces in a password are sent
                // unchanged.
                login(etAccount.getText().toString().trim(), etPassword.getText().toString());
            }
        });
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "登录";
    }

    private void login(String account, String password) {
        // The account is checked first, so with both fields empty only the account prompt appears.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        // The two trailing constants are sent unchanged with every login.
        RetrofitClient.getApiService().loginMemberCall(account, password, "102", "1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                    return;
                }
                // A non-"0" status shows the server's errorMsg and stores nothing.
                if (!"0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
                    return;
                }
                UserLoginBean.MemberBean member = JsonUtils.fromJson(response.body(), UserLoginBean.class).getMember();
                // The token is read from the top level of the reply, not from the member object.
                SpUtils.setToken(JsonUtils.getStringFromJson(response.body(), "token"));
                SpUtils.putString("user_id", member.getId());
                // Any bisvip value other than 1 is stored as not VIP (0).
                SpUtils.putInt("is_vip", member.getBisvip() == 1 ? 1 : 0);
                // Non-VIP users get the name 注册会员 in place of the server's VIP name.
                SpUtils.putString("vipName", member.getBisvip() == 1 ? member.getMemvipname() : "注册会员");
                finish();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }
}
