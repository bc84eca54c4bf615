/*
 * Shows an order summary before payment. It reads the order id and an order-use code from the
 * intent, fetches the order from the server, and fills in the amount along with a label chosen by
 * that code. The submit button passes the id, the amount, the code and the test name to
 * PayOrderActivity and closes this screen. The amount passed on comes only from a successful
 * fetch, so it is null if the button is pressed before one arrives.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MyOrderInfoBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitOrderActivity extends BaseActivity {
    private final String tag3 = "SubmitOrderActivity";
    private String userToken;
    private String orderId;
    @BindView(R.id.tv_form_name)
    TextView tvFormName;
    @BindView(R.id.rl_order_type)
    RelativeLayout rlOrderType;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_submit_money)
    TextView tvSubmitMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    private MyOrderInfoBean orderInfo;
    private String fpayMoney;
    /**
     * Order-use code from the "orderuse" extra, -1 when absent. Codes 2, 3, 4, 5, 10 and 11 get
     * their own labels; every other value is labeled as a phone consultation.
     */
    private int orderUseType;
    private String testName;
    private String projectName;
    private String vipName;

    @Override
    public void initData() {

        userToken = SpUtils.getToken();
        orderId = getIntent().getStringExtra("orderid");
        orderUseType = getIntent().getIntExtra("orderuse", -1);
        // Only the name the code needs is read: the test name for 4, the project name for 5, and
        // the membership name for 3 and 10; the others stay null.
        if (orderUseType == 4)
            testName = getIntent().getStringExtra("test_name");
        else if (orderUseType == 5)
            projectName = getIntent().getStringExtra("project_name");
        else if (orderUseType == 3 || orderUseType == 10)
            vipName = getIntent().getStringExtra("vip_name");
        // The response handler reads userToken, orderId and orderUseType, so they must be set
        // before this call.
        fetchOrderInfo();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_submit_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_submit_order)
    public void onViewClicked() {
        /*确认下单按钮*/
        Intent intent = new Intent(App.getAppContext(), PayOrderActivity.class);
        // Of the three names, only test_name is forwarded; fpaymoney is whatever the last
        // successful fetch stored.
        intent.putExtra("orderid", orderId);
        intent.putExtra("fpaymoney", fpayMoney);
        intent.putExtra("orderuse", orderUseType);
        intent.putExtra("test_name", testName);
        startActivity(intent);
        // Finishing here means Back from the payment screen does not return to this summary.
        finish();
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.submit_order);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    private void fetchOrderInfo() {
        // Without a saved token no request is made, and only a "not logged in" toast is shown.
        if (!TextUtils.isEmpty(userToken))
            RetrofitClient.getApiService().getOrderInfo(userToken, orderId).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // An unsuccessful HTTP response, or a status other than "0", leaves the screen
                    // as it is with no message.
                    if (response.isSuccessful()) {
                        LogUtil.d(tag3, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // The status is read on its own first, so the full bean is parsed only on
                        // success.
                        if ("0".equals(status)) {
                            orderInfo = JsonUtils.fromJson(response.body(), MyOrderInfoBean.class);
                            // A successful response with no order details closes the screen after
                            // telling the user that the doctor has no reward account.
                            if (orderInfo.getOrderinfo() == null) {
                                ToastUtils.showToast("医生没有开通打赏账户!");
                                finish();
                                return;
                            }
                            fpayMoney = orderInfo.getOrderinfo().getFpaymoney();
                            // The same amount fills both the order row and the submit bar with a ¥
                            // prefix; for example, "25.00" is shown as "¥25.00".
                            tvOrderMoney.setText("¥" + fpayMoney);
                            tvSubmitMoney.setText("¥" + fpayMoney);
                            // The order-type row is hidden for every code except 4, where it shows
                            // the test name. For example, code 10 with membership name X reads as
                            // "升级X会员".
                            if (orderUseType == 5) {
                                rlOrderType.setVisibility(View.GONE);
                                tvOrderName.setText(projectName);
                            } else {
                                if (orderUseType == 3) {
                                    rlOrderType.setVisibility(View.GONE);
                                    tvOrderName.setText("开通" + vipName + "会员");
                                } else if (orderUseType == 10) {
                                    rlOrderType.setVisibility(View.GONE);
                                    tvOrderName.setText("升级" + vipName + "会员");
                                } else if (orderUseType == 11) {
                                    rlOrderType.setVisibility(View.GONE);
                                    tvOrderName.setText("答谢医生");
                                } else if (orderUseType == 4) {
                                    tvFormName.setText(testName);
                                    tvOrderName.setText("测试费用");
                                } else if (orderUseType == 2){
                                    rlOrderType.setVisibility(View.GONE);
                                    tvOrderName.setText("图文咨询");
                                } else {
                                    // Codes not matched above, including -1 from a missing extra,
                                    // are labeled as a phone consultation.
                                    rlOrderType.setVisibility(View.GONE);
                                    tvOrderName.setText("电话咨询");
                                }
                            }
                        }
                    }
                }
            });
        else ToastUtils.showToast("账户未登录");
    }
}
