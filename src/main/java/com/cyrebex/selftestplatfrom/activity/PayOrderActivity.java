/*
 * Shows the amount of an existing order, lets the user pick a payment method, and pays through
 * Alipay or WeChat after the server creates a matching payment order. createContentView reads the
 * order id and amount from the launching Intent and two flags from shared preferences. initData
 * parses that amount and writes it into a view bound there, so createContentView must run first.
 * The Alipay result comes back on a worker thread and is posted to payHandler; on success
 * checkPayResult asks the server to confirm, finishes a set of screens from the app's activity
 * list and opens the next screen chosen by the flags and the "orderuse" extra. Back press cancels
 * the order on the server, and onDestroy resets the shared flags.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.ThanksDoctorActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.UpgradeVipActivity;
import com.cyrebex.selftestplatfrom.activity.view.SelectVipItemActivity;
import com.cyrebex.selftestplatfrom.activity.view.VipUpgradeActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.OrderGoodsActivity;
import com.cyrebex.selftestplatfrom.activity.webview.SelfTestFormActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AliOrderBean;
import com.cyrebex.selftestplatfrom.bean.PayResult;
import com.cyrebex.selftestplatfrom.bean.WXOrderBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.PriceConverter;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.SpanTextHelper;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 支付订单
 */

public class PayOrderActivity extends BaseActivity {
    private static final String TAG = "PayOrderActivity";
    /**
     * Message.what value that tags the Alipay result sent from the payment thread to payHandler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.rl_weichat_pay)
    RelativeLayout rlWeichatPay;
    @BindView(R.id.cb_wechat_pay)
    CheckBox cbWechatPay;
    @BindView(R.id.rl_union_pay)
    RelativeLayout rlUnionPay;
    @BindView(R.id.cb_union_pay)
    CheckBox cbUnionPay;
    @BindView(R.id.tv_sure_pay)
    TextView tvSurePay;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;


    /**
     * Created in initData and shown while a server call or the post-payment confirmation is
     * pending.
     */
    private Dialog loadingDialog;

    private String payUrl;
    private String orderId;
    private String orderRemark;
    /**
     * Set only by the event with code 3355443 and forwarded as "test_id" to SelfTestFormActivity;
     * it stays null if that event never arrives.
     */
    private String testId;
    private String payMoney;
    private String userId;
    private String orderSn;
    /**
     * Both flags are read from shared preferences once, at view creation, and decide which branch
     * checkPayResult takes after a confirmed payment; onDestroy writes them back as false.
     */
    private boolean isFromHome = false;
    private boolean isHomeVip = false;

    @Override
    public void initData() {
        loadingDialog = App.showWaitingDialog(this);
        // payMoney must be a numeric string: Double.parseDouble throws on null or non-numeric
        // text, so the "fpaymoney" extra has to be present when this screen is launched.
        tvOrderMoney.setText(
                SpanTextHelper.getInstance().createSmallSpannable(
                        PriceConverter.getInstance().formatPrice(Double.parseDouble(payMoney)), 0, 1));

    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_pay_order, null);
        // Binding happens before any field read below so every @BindView field is set before
        // initData touches tvOrderMoney.
        ButterKnife.bind(this, view);
        userId = SpUtils.getUserId();
        // "orderid" and "fpaymoney" come from the launching Intent; getStringExtra returns null
        // when an extra is absent, which later makes cancelOrder do nothing and initData's parse
        // fail.
        orderId = getIntent().getStringExtra("orderid");
        payMoney = getIntent().getStringExtra("fpaymoney");
        isFromHome = SpUtils.getBoolean("is_from_home",false);
        isHomeVip = SpUtils.getBoolean("is_home_vip",false);
        return view;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(CodedPayload event) {
        super.onEventBusCome(event);
        // Only the event with code 3355443 is used here; its payload is cast to String, so any
        // other payload type throws ClassCastException.
        if (event.getCode() == 3355443) {
            testId = (String) event.getPayload();
        }
    }

    @Override
    public String getDefaultTitle() {
        return "支付订单";
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @OnClick({R.id.rl_alipay, R.id.rl_union_pay, R.id.rl_weichat_pay, R.id.tv_sure_pay})
    public void onViewClicked(View view) {
        // The three row taps make the checkboxes behave like a radio group: the tapped row's box
        // is set checked (and stays checked if already so) and the other two are cleared.
        switch (view.getId()) {
            case R.id.rl_alipay:
                if (!cbAlipay.isChecked()) {
                    cbAlipay.setChecked(true);
                }
                cbWechatPay.setChecked(false);
                cbUnionPay.setChecked(false);

                break;
            case R.id.rl_weichat_pay:
                if (!cbWechatPay.isChecked()) {
                    cbWechatPay.setChecked(true);
                }
                cbAlipay.setChecked(false);
                cbUnionPay.setChecked(false);

                break;
            case R.id.rl_union_pay:
                if (!cbUnionPay.isChecked()) {
                    cbUnionPay.setChecked(true);
                }
                cbAlipay.setChecked(false);
                cbWechatPay.setChecked(false);

                break;
            case R.id.tv_sure_pay:
                // Alipay is tested first, then WeChat; if neither box is checked, the user is
                // prompted to choose instead of starting a payment.
                if (cbAlipay.isChecked()) {
                    //支付宝支付
                    payByAlipay(orderId, payMoney);
                } else if (cbWechatPay.isChecked()) {
                    //微信支付
                    payByWechat(orderId, payMoney);
                } else {
                    ToastUtils.showToast("请选择支付方式");
                }
                break;
        }

    }

    /**
     * Asks the server to create an Alipay order for this order id and the encoded amount; when the
     * reply has status "0" the SDK payment runs on a new thread and its result map reaches
     * payHandler. The waiting dialog is dismissed only after an HTTP-successful reply, whatever
     * its status.
     */
    private void payByAlipay(String orderId, String money) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().createAliPayOrder(userId, orderId, ParamEncoder.encode(money))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    // The bean is captured by the Runnable below, so it is used
                                    // from the payment thread rather than this callback.
                                    AliOrderBean bean = JsonUtils.fromJson(response.body(), AliOrderBean.class);

                                    final Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PayOrderActivity.this);
                                            Map<String, String> result = alipay.payV2(bean.getAlipayParams(), true);
                                            LogUtil.d("msp", result.toString());

                                            // Posting through payHandler moves result handling off
                                            // the payment thread onto the thread that created the
                                            // handler, where views and dialogs can be touched.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            payHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }else {
            ToastUtils.showToast("账户未登录");
        }

    }

    /**
     * Asks the server for WeChat payment parameters, copies all seven fields of wxpayParams into a
     * PayReq and hands it to the WeChat app via IWXAPI. No payment result is checked in this
     * activity: after sending, the order id and "orderuse" extra are saved to shared preferences
     * and the screen finishes.
     */
    private void payByWechat(String orderId, String money) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().createWxPayOrder(userId, orderId, ParamEncoder.encode(money))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    WXOrderBean bean = JsonUtils.fromJson(response.body(), WXOrderBean.class);
                                    IWXAPI api = WXAPIFactory.createWXAPI(PayOrderActivity.this,
                                            "YOUR_WX_APP_ID");

                                    PayReq req = new PayReq();
                                    req.appId = bean.getWxpayParams().getAppid();
                                    req.partnerId = bean.getWxpayParams().getPartnerid();
                                    req.prepayId = bean.getWxpayParams().getPrepayid();
                                    req.packageValue = bean.getWxpayParams().getPackageX();
                                    req.nonceStr = bean.getWxpayParams().getNoncestr();
                                    req.timeStamp = bean.getWxpayParams().getTimestamp();
                                    req.sign = bean.getWxpayParams().getSign();

                                    api.sendReq(req);
                                    // Written to preferences because this activity finishes right
                                    // after sending, so its fields are gone by the time anything
                                    // else runs.
                                    SpUtils.putString("wx_order_id",orderId);
                                    // getIntExtra falls back to 0 when the launching Intent has no
                                    // "orderuse" extra.
                                    SpUtils.putInt("orderuse",getIntent().getIntExtra("orderuse",0));

                                    finish();
                                }
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }else {
            ToastUtils.showToast("账户未登录");
        }


    }

    /**
     * Asks the server whether orderId was paid with the given encoded pay type (the Alipay path
     * passes "2"). Payment counts as confirmed only when status is "0" and isTrue is the string
     * "true"; with status "0" but isTrue anything else, the server's msg is shown and the screen
     * stays open.
     */
    private void checkPayResult(String payType) {
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().checkPayResult(userId, orderId, ParamEncoder.encode(payType))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                String isTrue = JsonUtils.getStringFromJson(response.body(), "isTrue");
                                String msg = JsonUtils.getStringFromJson(response.body(), "msg");

                                if ("0".equals(status)) {
                                    if (isTrue.equals("true")) {
                                        loadingDialog.dismiss();
                                        //支付成功跳转到筛查表
                                        ToastUtils.showToast("支付成功");
                                        // Not-from-home flow: walks the app's activity list from
                                        // the last index down, finishing purchase-flow screens and
                                        // choosing a follow-up screen from the ones still present.
                                        // Several matches in one pass each start their own
                                        // activity.
                                        if (!isFromHome) {
                                            ArrayList<Activity> activities = ((App) App.getAppContext())
                                                    .getActivities();
                                            for (int i = activities.size() - 1; i >= 0; i--) {
                                                Activity activity = activities.get(i);
                                                if (activity instanceof NewOpenVipActivity ||
                                                        activity instanceof UpgradeVipActivity ||
                                                        activity instanceof MyNewVipActivity ||
                                                        activity instanceof ThanksDoctorActivity ||
                                                        activity instanceof ImgTxtConsultActivity ||
                                                        activity instanceof TelConsultActivity) {
                                                    activity.finish();
                                                } else if (activity instanceof PayOrderActivity) {
                                                    //判断来源
                                                    if (getIntent().hasExtra("orderuse")) {
                                                        switch (getIntent().getIntExtra("orderuse",0)) {
                                                            case 3:
                                                                ToastUtils.showCenterToast("开通成功");
                                                                startActivity(new Intent(App.getAppContext(), SelectVipItemActivity.class));
                                                                activity.finish();
                                                                break;
                                                            case 10:
                                                                startActivity(new Intent(App.getAppContext(),
                                                                        VipUpgradeActivity.class));
                                                                activity.finish();
                                                                break;
                                                            case 11:
                                                                Intent intent = new Intent(App.getAppContext(),
                                                                        OrderGoodsActivity.class);
                                                                startActivity(intent);
                                                                break;
                                                        }
                                                    }
                                                }
                                                else if (activity instanceof UniversalSelfTestActivity
                                                || activity instanceof SearchResultActivity) {
                                                    //跳转到筛查表页面
                                                    Intent intent = new Intent(App.getAppContext(),
                                                            SelfTestFormActivity.class);
                                                    intent.putExtra("test_id",testId);
                                                    startActivity(intent);
                                                }
                                                else if (activity instanceof NewProjectDetailActivity){
                                                    Intent intent=new Intent(App.getAppContext(),
                                                            MyNewVoucherActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        } else {
                                            ArrayList<Activity> activities = ((App) App.getAppContext())
                                                    .getActivities();
                                            for (int i = activities.size() - 1; i >= 0; i--) {
                                                Activity activity = activities.get(i);
                                                if (activity instanceof SubmitOrderActivity ||
                                                        activity instanceof NewOpenVipActivity ||
                                                        activity instanceof UpgradeVipActivity ||
                                                        activity instanceof MyNewVipActivity ||
                                                        activity instanceof ThanksDoctorActivity ||
                                                        activity instanceof ImgTxtConsultActivity ||
                                                        activity instanceof TelConsultActivity ||
                                                        activity instanceof NewProjectDetailActivity) {
                                                    activity.finish();
                                                }
                                            }
                                            //跳转到筛查表
                                            if (isHomeVip ) return;
                                            Intent intent = new Intent(App.getAppContext(),
                                                    SelfTestFormActivity.class);
                                            intent.putExtra("test_id",testId);
                                            startActivity(intent);
                                        }

                                        // Reached on every confirmed payment except the from-home
                                        // VIP case that returned early.
                                        finish();
                                    } else {
                                        loadingDialog.dismiss();
                                        ToastUtils.showToast(msg);
                                    }

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }else {
            ToastUtils.showToast("账户未登录");
        }

    }

    /**
     * Cancels the order on the server and finishes once the call ends. Does nothing when orderId
     * or userId is empty. The screen closes after an HTTP-successful reply whatever its status,
     * and also on network failure after a toast, but stays open on an HTTP error reply.
     */
    private void cancelOrder() {
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().cancelOrder(userId, orderId)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(),
                                        "status");
                                if ("0".equals(status)) {
                                    //取消成功
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                            finish();
                        }
                    });
        }
    }

    /**
     * super is not called, so the default close never happens here; the screen closes only through
     * cancelOrder's callbacks, and when cancelOrder skips the call, back press leaves the screen
     * open.
     */
    @Override
    public void onBackPressed() {
        cancelOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flags read in createContentView so the next PayOrderActivity starts in
        // the not-from-home state with orderuse 0 unless a caller sets them again.
        SpUtils.putBoolean("is_from_home", false);
        SpUtils.putBoolean("is_home_vip",false);
        SpUtils.putInt("orderuse",0);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the activity
     * and receives the Alipay result map posted by the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LogUtil.d(TAG, resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //支付宝交易成功
                        loadingDialog.show();

                        // Server confirmation is requested one second (1000 ms) after the SDK
                        // reports success, with the waiting dialog shown during the gap.
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkPayResult("2");
                            }
                        },1000);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        //支付宝交易失败
                        ToastUtils.showToast(PayOrderActivity.this.getString(R.string.pay_fail));
                        cancelOrder();

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Plain Handler on the constructing thread, used only to delay the post-payment server check.
     */
    private Handler delayHandler = new Handler();
}
