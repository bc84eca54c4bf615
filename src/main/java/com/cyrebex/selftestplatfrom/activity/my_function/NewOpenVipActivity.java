/*
 * Loads VIP membership details from the server, shows them, and submits a VIP purchase order when
 * the pay button is tapped. initData reads the user id, creates the waiting dialog and starts
 * loadVipInfo, which fills vipInfoBean. The pay button reads the price from that bean, so it
 * depends on the load having succeeded. A successful submit opens SubmitOrderActivity with the new
 * order id, clears the "is_from_home" flag and finishes this screen.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.SubmitOrderActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.InitVipInfoBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开通会员
 */

public class NewOpenVipActivity extends BaseActivity {
    private static final String TAG = "NewOpenVipActivity";

    private String userId;
    private Dialog loadingDialog;
    /**
     * Null until loadVipInfo gets a status "0" reply; onViewClicked and submitOrder's callback
     * both read it.
     */
    private InitVipInfoBean vipInfoBean;



    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_vip_time_limit)
    TextView tvVipTimeLimit;
    @BindView(R.id.tv_vip_money)
    TextView tvVipMoney;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.tv_vip_policy)
    TextView tvVipPolicy;

    @Override
    public String getDefaultTitle() {
        return getString(R.string.open_vip);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }


    /**
     * Does nothing when userId is empty. On status "0" it stores the parsed bean and fills name,
     * description and price; any other status shows "访问失败". The price is shown as the raw string
     * after "￥" with no formatting.
     */
    private void loadVipInfo() {
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().initVipInfo(userId)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(),
                                        "status");
                                if ("0".equals(status)) {
                                    vipInfoBean = JsonUtils.fromJson(response.body(),
                                            InitVipInfoBean.class);
                                    tvNickName.setText(vipInfoBean.getVipInfos().getSVipName());
                                    tvVipPolicy.setText(vipInfoBean.getVipInfos().getSVipAdvatageDesc());
                                    tvVipMoney.setText("￥" + vipInfoBean.getVipInfos().getFPrice());
                                    // The "is_vip" preference defaults to -1, so only a stored
                                    // value of 1 shows the expiry date; any other value shows the
                                    // not-a-member text.
                                    if (SpUtils.getInt("is_vip",-1) == 1) {
                                        tvVipTimeLimit.setText("会员到期时间：" +
                                                vipInfoBean.getVipInfos().getDEndtime().substring(0,10));
                                    } else {
                                        tvVipTimeLimit.setText("当前未开通会员");
                                    }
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

    }

    /**
     * Submits a purchase order with the given price, fixed values "102" and "3", and the current
     * local time formatted as yyyy-MM-dd HH:mm:ss. Without a user id no request is sent and
     * "用户数据有误" is shown.
     */
    private void submitOrder(String orderPrice) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //24小时格式
        String addTime = sdf.format(new Date());
        if (!TextUtils.isEmpty(userId)) {
            // The dialog is dismissed once the call ends, whether it succeeded or not.
            loadingDialog.show();
            RetrofitClient.getApiService().submitOrder(userId,
                    "", "", "", "",
                    "102", "3", addTime, orderPrice,
                    "", null)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            loadingDialog.dismiss();
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                // Read before the status check but used only when status is "0".
                                String orderId = JsonUtils.getStringFromJson(response.body(), "orderid");
                                if ("0".equals(status)) {
                                    ToastUtils.showToast("提交成功");
                                    // orderuse 3 is the value PayOrderActivity's confirmed-payment
                                    // handling matches to open SelectVipItemActivity.
                                    startActivity(new Intent(App.getAppContext(), SubmitOrderActivity.class)
                                            .putExtra("orderuse", 3)
                                            .putExtra("vip_name", vipInfoBean.getVipInfos().getSVipName())
                                            .putExtra("orderid", orderId));
                                    // PayOrderActivity reads this flag when its view is created,
                                    // so clearing it selects the not-from-home branch there.
                                    SpUtils.putBoolean("is_from_home", false);
                                    finish();
                                } else {
                                    ToastUtils.showToast("提交失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LogUtil.d(TAG, "fail");
                            loadingDialog.dismiss();
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        } else {
            ToastUtils.showToast("用户数据有误");
        }
    }

    @Override
    public void initData() {
        // userId must be set before loadVipInfo, which skips the request when it is empty; the
        // dialog is created here because submitOrder shows it.
        userId = SpUtils.getUserId();
        loadingDialog = App.showWaitingDialog(this);
        loadVipInfo();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_open_vip, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_pay_now)
    public void onViewClicked() {
        // Requires vipInfoBean from a successful loadVipInfo; until then the field is null and
        // this call throws.
        submitOrder(vipInfoBean.getVipInfos().getFPrice());
    }

}
