/*
 * Settings screen that shows the user's name and a masked phone number, and runs several dialog
 * flows from its buttons: a four-step bind-bank chain, a two-step unbind chain, a login password
 * change, a pay password change and a logout confirmation. Each button press in onViewClicked
 * builds its CommonDialog set again and shows the first one. Every dialog button is routed to the
 * one shared clickListener, which advances, dismisses or clears dialogs by view id. The password
 * change and logout send the token read in initData to the API. A successful password change ends
 * in logout, which clears the stored login state, closes open NewOpenVipActivity screens and this
 * screen, and opens LoginActivity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.webview.WebViewActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.PasswordValidator;
import com.cyrebex.selftestplatfrom.util.SignatureUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    /**
     * These fields stay null until createContentView calls ButterKnife.bind, so initData's use of
     * tvUserName and tvLoginPhone depends on the content view being created first.
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.btn_tab_change)
    Button btnTabChange;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_id)
    TextView tvBankId;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.btn_unbinding)
    Button btnUnbinding;
    @BindView(R.id.btn_change_password)
    Button btnChangePassword;
    @BindView(R.id.btn_forget_password)
    Button btnForgetPassword;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private static final String TAG = "SettingActivity";
    /**
     * Both come from the launching intent's user_name and phone_number extras in initData.
     */
    private String userName;
    private String phoneNumber;

    /**
     * The bind-bank chain: each "next" button shows the following dialog without dismissing the
     * current one, so the steps stack on screen until the fourth dialog's confirm closes all of
     * them.
     */
    private CommonDialog bindBankFirstDialog;
    private CommonDialog bindBankSecondDialog;
    private CommonDialog bindBankThirdDialog;
    private CommonDialog bindBankFourthDialog;

    /**
     * Both password dialogs are rebuilt on every button press, so they never keep text from an
     * earlier opening.
     */
    private CommonDialog changePasswordDialog;
    private CommonDialog changePayPasswordDialog;

    /**
     * The unbind chain stacks the same way: the first dialog's confirm shows the second on top of
     * it.
     */
    private CommonDialog unbindFirstDialog;
    private CommonDialog unbindSecondDialog;

    private CommonDialog loginOutDialog;

    /**
     * The session token is read once from SpUtils in initData and sent by both modifyPassword and
     * loginOut; a token changed elsewhere while this screen is open is not picked up.
     */
    private String token;

    /**
     * One listener serves every dialog button registered by the init*Dialog builders and
     * dispatches on the clicked view's id, so these ids must stay distinct across all the dialog
     * layouts.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The first dialog stays open underneath; cancelling a later step closes only that
                // step and reveals the one before it.
                case R.id.tv_first_next_step:
                    bindBankSecondDialog.show();
                    break;
                case R.id.tv_first_cancel:
                    bindBankFirstDialog.dismiss();
                    break;
                case R.id.tv_second_next_step:
                    bindBankThirdDialog.show();
                    break;
                case R.id.tv_second_cancel:
                    bindBankSecondDialog.dismiss();
                    break;
                case R.id.tv_third_next_step:
                    bindBankFourthDialog.show();
                    break;
                case R.id.tv_third_cancel:
                    bindBankThirdDialog.dismiss();
                    break;
                // The final confirm closes the whole stack and drops the references; the next
                // btn_unbinding press builds all four again.
                case R.id.tv_bind_bank_confirm:
                    if(bindBankFirstDialog != null || bindBankSecondDialog != null
                            || bindBankThirdDialog != null || bindBankFourthDialog != null) {
                        bindBankFirstDialog.dismiss();
                        bindBankSecondDialog.dismiss();
                        bindBankThirdDialog.dismiss();
                        bindBankFourthDialog.dismiss();
                        bindBankFirstDialog = null;
                        bindBankSecondDialog = null;
                        bindBankThirdDialog = null;
                        bindBankFourthDialog = null;
                    }
                    break;
                // The button is looked up in the third dialog, the only one that registers
                // btn_get_verify_code. The timer runs 60 s with a tick each second and keeps the
                // button disabled and grey until onFinish re-enables it and turns it blue. No
                // request is sent from this branch.
                case R.id.btn_get_verify_code:
                    Button btnGetVerifyCode = (Button)bindBankThirdDialog.findViewById(R.id.btn_get_verify_code);
                    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if(btnGetVerifyCode.isEnabled()) {
                                btnGetVerifyCode.setEnabled(false);
                            }
                            // Integer division truncates the seconds, e.g. 59,980 ms left shows as
                            // 59 and 999 ms shows as 0.
                            btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s重发");
                            btnGetVerifyCode.setBackgroundResource(R.drawable.btn_grey_corner);
                        }

                        @Override
                        public void onFinish() {
                            btnGetVerifyCode.setText("重新获取");
                            btnGetVerifyCode.setEnabled(true);
                            btnGetVerifyCode.setBackgroundResource(R.drawable.btn_blue_corner);
                        }
                    };
                    countDownTimer.start();
                    break;
                case R.id.tv_change_password_cancel:
                    changePasswordDialog.dismiss();
                    break;
                // Checks run in order: empty old password, empty new password, new equal to old,
                // then PasswordValidator. The first failure shows a toast and returns, leaving the
                // dialog open so the user can correct the input. Values are trimmed, so input made
                // only of spaces counts as empty.
                case R.id.tv_change_password_confirm:
                    if(changePasswordDialog != null) {
                        String oldPassword = ((EditText) changePasswordDialog.findViewById(R.id.et_old_password)).getText().toString().trim();
                        String newPassword = ((EditText) changePasswordDialog.findViewById(R.id.et_new_password)).getText().toString().trim();

                        if(TextUtils.isEmpty(oldPassword)) {
                            ToastUtils.showToast("请输入原密码");
                            return;
                        }
                        if(TextUtils.isEmpty(newPassword)) {
                            ToastUtils.showToast("请输入新密码");
                            return;
                        }
                        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword)) {
                            if (oldPassword.equals(newPassword)) {
                                ToastUtils.showToast("不能与原密码相同");
                                return;
                            }
                            if(PasswordValidator.isValid(newPassword)) {
                                // The new password is passed twice, as both the new value and its
                                // confirmation.
                                changePassword(oldPassword, newPassword, newPassword);
                            } else {
                                ToastUtils.showToast("新密码格式有误");
                            }
                        }
                    }
                    break;
                case R.id.tv_change_pay_password_cancel:
                    changePayPasswordDialog.dismiss();
                    break;
                // Confirm only dismisses the dialog and drops the reference; the next
                // btn_change_password press builds a fresh dialog.
                case R.id.tv_change_pay_password_confirm:
                    if(changePayPasswordDialog != null) {
                        changePayPasswordDialog.dismiss();
                        changePayPasswordDialog = null;
                    }
                    break;
                case R.id.tv_unbind_first_cancel:
                    unbindFirstDialog.dismiss();
                    break;
                case R.id.tv_unbind_first_confirm:
                    unbindSecondDialog.show();
                    break;
                case R.id.tv_unbind_second_cancel:
                    unbindSecondDialog.dismiss();
                    break;
                // The second confirm closes both stacked unbind dialogs and clears them, so the
                // next btn_forget_password press rebuilds the chain.
                case R.id.tv_unbind_second_confirm:
                    if(unbindFirstDialog != null || unbindSecondDialog != null) {
                        unbindFirstDialog.dismiss();
                        unbindSecondDialog.dismiss();
                        unbindFirstDialog = null;
                        unbindSecondDialog = null;
                    }
                    break;
                case R.id.tv_login_out_cancel:
                    loginOutDialog.dismiss();
                    break;
                // The dialog is closed before the request goes out. If the logout request fails,
                // only a toast appears and the screen stays, and tv_login_out must be pressed
                // again to get a new dialog.
                case R.id.tv_login_out_confirm:
                    if(loginOutDialog != null) {
                        loginOutDialog.dismiss();
                        loginOutDialog = null;
                        logout();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 绑定银行卡弹出框
    private void initBindBankDialogs() {
        // All four steps use the same style, centring and width, and set
        // cancelTouchOutside(false), so a step closes only through its own buttons. Only the third
        // step also wires btn_get_verify_code.
        bindBankFirstDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_bind_bank_first)
                .addViewOnClick(R.id.tv_first_cancel, clickListener)
                .addViewOnClick(R.id.tv_first_next_step, clickListener)
                .build();

        bindBankSecondDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_bind_bank_second)
                .addViewOnClick(R.id.tv_second_cancel, clickListener)
                .addViewOnClick(R.id.tv_second_next_step, clickListener)
                .build();

        bindBankThirdDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_bind_bank_third)
                .addViewOnClick(R.id.tv_third_cancel, clickListener)
                .addViewOnClick(R.id.tv_third_next_step, clickListener)
                .addViewOnClick(R.id.btn_get_verify_code, clickListener)
                .build();

        bindBankFourthDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_bind_bank_fourth)
                .addViewOnClick(R.id.tv_bind_bank_confirm, clickListener)
                .build();
    }

    // 修改登录密码弹出框
    private void initChangePasswordDialog() {
        // The old and new password fields get their TextWatchers in onViewClicked after this
        // dialog is shown.
        changePasswordDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_change_login_password)
                .addViewOnClick(R.id.tv_change_password_cancel, clickListener)
                .addViewOnClick(R.id.tv_change_password_confirm, clickListener)
                .build();
    }

    // 修改支付密码弹出框
    private void initChangePayPasswordDialog() {
        changePayPasswordDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_change_pay_password)
                .addViewOnClick(R.id.tv_change_pay_password_cancel, clickListener)
                .addViewOnClick(R.id.tv_change_pay_password_confirm, clickListener)
                .build();
    }

    // 退出登录弹出框
    private void initLoginOutDialog() {
        loginOutDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_login_out)
                .addViewOnClick(R.id.tv_login_out_cancel, clickListener)
                .addViewOnClick(R.id.tv_login_out_confirm, clickListener)
                .build();
    }

    // 解除绑定弹出框
    private void initUnbindDialogs() {
        unbindFirstDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_unbind_bank_first)
                .addViewOnClick(R.id.tv_unbind_first_cancel, clickListener)
                .addViewOnClick(R.id.tv_unbind_first_confirm, clickListener)
                .build();

        unbindSecondDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_unbind_bank_second)
                .addViewOnClick(R.id.tv_unbind_second_cancel, clickListener)
                .addViewOnClick(R.id.tv_unbind_second_confirm, clickListener)
                .build();
    }

    /**
     * Each password is MD5-hashed with SignatureUtils before it is sent. A body whose status is
     * "0" counts as success: a toast is shown, the dialog is closed and cleared, and logout
     * follows, forcing a new login. Any other status shows the server's errorMsg and keeps the
     * dialog open. A non-2xx response does nothing, and a network failure shows
     * network_access_failed.
     */
    private void changePassword(String oldPassword, String newPassword1, String newPassword2) {
        RetrofitClient.getApiService().modifyPassword(token, SignatureUtils.md5(oldPassword),
                SignatureUtils.md5(newPassword1), SignatureUtils.md5(newPassword2))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String msg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            if("0".equals(status)) {
                                ToastUtils.showToast("密码修改成功，请重新登录");
                                changePasswordDialog.dismiss();
                                changePasswordDialog = null;
                                logout();
                            } else {
                                ToastUtils.showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    // 注销
    private void logout() {
        // This runs only after the server answers with status "0". It empties the stored token,
        // sets is_vip to -1, posts a sticky CodedPayload(1118481, 0), finishes every
        // NewOpenVipActivity tracked by App, opens LoginActivity and finishes this screen. Any
        // other status or a non-2xx response leaves the local state untouched.
        RetrofitClient.getApiService().loginOut(token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if("0".equals(status)) {
                        SpUtils.setToken("");
                        SpUtils.putInt("is_vip", -1);
                        EventBusHelper.postSticky(new CodedPayload<>(1118481, 0));
                        // The activity list comes from the App instance, so App.getAppContext()
                        // must return the App object for this cast to hold.
                        ArrayList<Activity> activities = ((App)App.getAppContext()).getActivities();
                        for (int i = 0; i < activities.size(); i++) {
                            Activity activity = activities.get(i);
                            if(activity instanceof NewOpenVipActivity) {
                                activity.finish();
                            }
                        }
                        Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                        intent.putExtra("start_action", "SettingActivity");
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.setting);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // The token is read once here and used for every later request made from this screen.
        token = SpUtils.getToken();

        userName = getIntent().getStringExtra("user_name");
        phoneNumber = getIntent().getStringExtra("phone_number");

        tvUserName.setText(userName);
        // The masking keeps the first three and the last four of any eleven consecutive digits,
        // e.g. 13812345678 becomes 138****5678. A value with no run of eleven digits is shown
        // unchanged.
        tvLoginPhone.setText(phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @Override
    public View createContentView() {
        // The layout is inflated with the application context, then the @BindView fields and the
        // @OnClick handler are bound against the inflated view before it is returned.
        View view = View.inflate(App.getAppContext(), R.layout.activity_setting, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * View ids map to dialog flows as follows: btn_tab_change opens the login password change,
     * btn_unbinding the bind-bank chain, btn_change_password the pay password dialog,
     * btn_forget_password the unbind chain, and tv_login_out the logout confirmation. tv_agreement
     * opens WebViewActivity. Each flow builds its dialogs again before showing them.
     */
    @OnClick({R.id.btn_tab_change, R.id.btn_unbinding, R.id.btn_change_password, R.id.btn_forget_password,
            R.id.tv_login_out, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_change:
                initChangePasswordDialog();
                changePasswordDialog.show();
                // Typing in either password field hides both error labels. The dialog is rebuilt
                // on each press, so the watchers attach to new views and never pile up.
                EditText etOldPassword = (EditText) changePasswordDialog.findViewById(R.id.et_old_password);
                etOldPassword.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        changePasswordDialog.findViewById(R.id.tv_error_old_login_password).setVisibility(View.INVISIBLE);
                        changePasswordDialog.findViewById(R.id.tv_error_password_format).setVisibility(View.INVISIBLE);
                    }
                });
                EditText etNewPassword = (EditText) changePasswordDialog.findViewById(R.id.et_new_password);
                etNewPassword.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        changePasswordDialog.findViewById(R.id.tv_error_old_login_password).setVisibility(View.INVISIBLE);
                        changePasswordDialog.findViewById(R.id.tv_error_password_format).setVisibility(View.INVISIBLE);
                    }
                });
                break;
            case R.id.btn_unbinding:
                initBindBankDialogs();
                bindBankFirstDialog.show();
                break;
            case R.id.btn_change_password:
                initChangePayPasswordDialog();
                changePayPasswordDialog.show();
                break;
            case R.id.btn_forget_password:
                initUnbindDialogs();
                unbindFirstDialog.show();
                break;
            case R.id.tv_login_out:
                initLoginOutDialog();
                loginOutDialog.show();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(App.getAppContext(), WebViewActivity.class);
                // The in_type extra is set to 3 for WebViewActivity to read.
                intent.putExtra("in_type", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
