/*
 * Shows the user's withdrawable balance and lets them request a withdrawal through a dialog.
 * initData loads the balance and builds the dialog once; the withdraw button opens it unless the
 * last loaded balance is "0.00". In the dialog the user picks an account type, which sets
 * accountType to "1" or "2", and enters an account number. Confirm sends these with the stored
 * balance, and on success the dialog is reset and the balance reloaded. Cancel and a successful
 * submit both apply the same reset to the type label, its colour, the picker row and the number
 * field.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额页面
 */

public class MyBalanceActivity extends BaseActivity {
    private static final String TAG = "MyBalanceActivity";
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_vip_policy)
    TextView tvVipPolicy;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    /**
     * Read once in initData and reused for both requests.
     */
    private String userToken;
    /**
     * Starts empty and is replaced by loadBalance; both the zero check and submitWithdraw use the
     * text exactly as received.
     */
    private String balance = "";
    /**
     * Set by the picker to "1" for the Alipay label or "2" for the WeChat label; confirm checks
     * the label, not this field.
     */
    private String accountType = "";
    /**
     * Built once in showWithdrawDialog and reused, so its child views keep their state between
     * openings unless they are reset.
     */
    private CommonDialog withdrawDialog;
    /*
 ==================== 事件监听 ===============================
 */
    @OnClick({R.id.iv_back_event, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_event:
                finish();
                break;
            case R.id.btn_withdraw:
                // 可提现余额数
                if (balance.equals("0.00"))
                {
                    ToastUtils.showToast("暂无余额可供提现");
                    return;
                }
                withdrawDialog.show();
                break;
        }
    }

    /**
     * One listener serves all five dialog views and switches on the clicked id; the two views it
     * edits are looked up from the dialog on every click.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView tvCardType = withdrawDialog.findViewById(R.id.tv_card_type);
            EditText etCardId = withdrawDialog.findViewById(R.id.et_card_id);
            switch (v.getId()){
                // 取消
                case R.id.tv_cancel:
                    withdrawDialog.dismiss();
                    // Hides the account picker row so the dialog reopens in its starting state.
                    withdrawDialog.findViewById(R.id.ll_select_account).setVisibility(View.GONE);
                    tvCardType.setText("请选择类型");
                    tvCardType.setTextColor(Color.parseColor("#CCCCCC"));
                    etCardId.setText("");
                    break;
                // 确定
                case R.id.tv_confirm:
                    // The placeholder label also serves as the "no type chosen" marker, so a type
                    // has to be picked and a non-blank number entered before anything is
                    // submitted.
                    if (tvCardType.getText().equals("请选择类型") || etCardId.getText().toString().trim().isEmpty()){
                        ToastUtils.showToast("请填写类型和账号");
                    }else{
                        submitWithdraw(etCardId.getText().toString().trim(),accountType, balance);
                    }
                    break;
                // 账号类型选择
                case R.id.tv_card_type:
                    // Shows the picker row that holds the two account options.
                    withdrawDialog.findViewById(R.id.ll_select_account).setVisibility(View.VISIBLE);
                    break;
                // 选择支付宝
                case R.id.tv_alipay:
                    accountType = "1";
                    withdrawDialog.findViewById(R.id.ll_select_account).setVisibility(View.GONE);
                    tvCardType.setText("支付宝账号");
                    tvCardType.setTextColor(Color.parseColor("#333333"));
                    break;
                // 选择微信
                case R.id.tv_weichat:
                    accountType = "2";
                    withdrawDialog.findViewById(R.id.ll_select_account).setVisibility(View.GONE);
                    tvCardType.setText("微信账号");
                    tvCardType.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }
    };

    /*
 ==================== 逻辑处理 ===============================
 */

    // 提交提现信息
    private void submitWithdraw(String cardNo, String type, String balance){
        // Every parameter except the token goes through ParamEncoder.encode, and the fixed "102"
        // is sent as the last argument.
        RetrofitClient.getApiService().addWithdraw(userToken,ParamEncoder.encode(cardNo),ParamEncoder.encode(type),ParamEncoder.encode(balance),ParamEncoder.encode("102"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()){
                            LogUtil.d(TAG,response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            // On status "0" the dialog is reset the same way as on cancel and the
                            // balance is reloaded; other statuses show the server's errorMsg and
                            // leave the dialog open with its entries.
                            if ("0".equals(status)){
                                withdrawDialog.dismiss();
                                withdrawDialog.findViewById(R.id.ll_select_account).setVisibility(View.GONE);
                                ((TextView)withdrawDialog.findViewById(R.id.tv_card_type)).setText("请选择类型");
                                ((TextView)withdrawDialog.findViewById(R.id.tv_card_type)).setTextColor(Color.parseColor("#CCCCCC"));
                                ((EditText)withdrawDialog.findViewById(R.id.et_card_id)).setText("");
                                ToastUtils.showToast("提交成功");
                                loadBalance();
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

    // 加载可提现余额
    private void loadBalance() {
        RetrofitClient.getApiService().getBalanceInit(userToken).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        // The text is shown as received and also stored for the zero check and the
                        // next withdrawal.
                        String balanceText = JsonUtils.getStringFromJson(response.body(), "balance");
                        tvAccountBalance.setText(balanceText);
                        balance = balanceText;
                    } else {
                        ToastUtils.showToast("访问失败");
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
     * Only builds the dialog; the withdraw button shows it later. With cancelTouchOutside(false),
     * touches outside the dialog do not close it.
     */
    private void showWithdrawDialog(){
        withdrawDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_withdraw_input)
                .addViewOnClick(R.id.tv_cancel, dialogClickListener)
                .addViewOnClick(R.id.tv_confirm, dialogClickListener)
                .addViewOnClick(R.id.tv_card_type, dialogClickListener)
                .addViewOnClick(R.id.tv_alipay, dialogClickListener)
                .addViewOnClick(R.id.tv_weichat, dialogClickListener)
                .build();
    }

    /*
    ==================== 初始化 ===============================
    */
    @Override
    public void initData() {
        tvTopTitle.setText("余额");
        userToken = SpUtils.getToken();
        // The balance request starts before the dialog is built, since the dialog is needed only
        // after a button tap.
        loadBalance();
        // 初始化提现信息填写窗口
        showWithdrawDialog();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_balance, null);
        // Fills the @BindView fields and the @OnClick handler from this inflated view.
        ButterKnife.bind(this, view);
        return view;
    }
}
