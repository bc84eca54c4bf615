/*
 * Shows the signed-in user's membership card and its upgrade and benefits actions. initData reads
 * the saved token, builds the benefits dialog, then sends one asynchronous request; its callback
 * fills in member number, end time, prices and discounts and restyles the card by tier name. The
 * callback stores the parsed response in vipInfo, which onViewClicked later reads to pass the tier
 * name to the upgrade screen and to load the benefits description. The button label set by the
 * callback also decides which screen the button opens, so both methods must use the exact same
 * label text.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MyVipInfoBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.RichTextWebView;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新版会员中心
 */
public class MyNewVipActivity extends BaseActivity {

    private final static String TAG = "MyNewVipActivity";

    @BindView(R.id.tv_vip_no)
    TextView tvVipNo;
    @BindView(R.id.tv_vip_end_time)
    TextView tvVipEndTime;
    @BindView(R.id.view_vip_info)
    View viewVipInfo;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_current_vip_money)
    TextView tvCurrentVipMoney;
    @BindView(R.id.tv_next_vip_money)
    TextView tvNextVipMoney;
    @BindView(R.id.tvDiscountLeft)
    TextView tvDiscountLeft;
    @BindView(R.id.tv_vip_discount)
    TextView tvVipDiscount;
    @BindView(R.id.tv_vip_discount_2)
    TextView tvVipDiscount2;
    @BindView(R.id.tvDiscountRight)
    TextView tvDiscountRight;

    /**
     * Parsed response. It stays null until a request returns status "0", and clicks on the
     * benefits area are ignored while it is null.
     */
    private MyVipInfoBean vipInfo;
    /**
     * Read once in initData, before loadVipInfo sends it with the request.
     */
    private String token;
    /**
     * Built once in initData and reused each time the benefits area is tapped. Its confirm button
     * dismisses it.
     */
    private CommonDialog dialog;
    //当前会员价格、下一级会员价格、折扣
    private String nowPrice, nextPrice,discount;

    /**
     * The confirm lambda reads the dialog field when it is clicked, not when it is built, so it
     * sees the instance assigned here.
     */
    private void initDialog() {
        dialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, v -> dialog.dismiss())
                .build();
    }

    private void loadVipInfo() {
        // Retrofit on Android delivers these callbacks on the main thread, which is why the views
        // can be changed directly inside them.
        RetrofitClient.getApiService().getMyVipMember(token)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On network failure only a toast appears, and the card keeps the texts
                        // and background from its layout.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Non-2xx responses are dropped with no message.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                            // Only status "0" is handled as success; any other status shows the
                            // server's errorMsg instead.
                            if ("0".equals(status)) {
                                vipInfo = JsonUtils.fromJson(response.body(), MyVipInfoBean.class);
                                tvVipNo.setText(new StringBuffer().append("会员编号：").append(vipInfo.getMyVipMember().getSremark1()).toString());
                                // Both prices get a ¥ prefix and are later joined to the tier
                                // labels in the switch.
                                nowPrice = "¥" + vipInfo.getMyVipMember().getFnowprice();
                                nextPrice = "¥" + vipInfo.getMyVipMember().getFnextprice();
                                //获取折扣信息
                                float fDiscount = Float.parseFloat(TextUtils.isEmpty(vipInfo.getMyVipMember().getFdiscount()) ? "0.0" : vipInfo.getMyVipMember().getFdiscount()) * 10;
                                // Each discount string is scaled by ten for display, and an empty
                                // string counts as 0.0. For example, "0.85" gives 8.5, shown as
                                // "8.5".
                                float fChineseDiscount = Float.parseFloat(TextUtils.isEmpty(vipInfo.getMyVipMember().fchinesediscount) ? "0.0" : vipInfo.getMyVipMember().fchinesediscount) * 10;
                                // Always shows exactly one decimal place, so 8 is shown as "8.0".
                                DecimalFormat df = new DecimalFormat("0.0");
                                tvVipEndTime.setText(new StringBuffer().append("会员截止时间：").append(vipInfo.getMyVipMember().getDvipendtime()));
                                discount = df.format(fDiscount);
                                tvVipDiscount.setText(discount);
                                tvVipDiscount2.setText(df.format(fChineseDiscount));
                                // Sets default colours before the switch: white labels and an
                                // orange discount. The gold case then overrides all of them,
                                // including the discount.
                                setViewTextColor(ContextCompat.getColor(App.getAppContext(), R.color.white), tvVipNo, tvVipEndTime, tvCurrentVipMoney, tvNextVipMoney, tvDiscountLeft, tvDiscountRight);
                                setViewTextColor(ContextCompat.getColor(App.getAppContext(), R.color.text_orange1), tvVipDiscount);
                                // An empty or null tier name is turned into "", because switching
                                // on a null String would throw NullPointerException.
                                String vipName = TextUtils.isEmpty(vipInfo.getMyVipMember().getMemvipname()) ? "" : vipInfo.getMyVipMember().getMemvipname();
                                // A tier name that matches no case keeps the layout's default
                                // background and labels.
                                switch (vipName) {
                                    case "注册会员":
                                    // Registered or unnamed users: hide the number and end time,
                                    // and set the button to the label that onViewClicked checks
                                    // before opening NewOpenVipActivity.
                                    case "":
                                        tvVipNo.setVisibility(View.GONE);
                                        tvVipEndTime.setVisibility(View.GONE);
                                        btnOpenVip.setText("开通会员");
                                        tvCurrentVipMoney.setText("注册会员 ");
                                        tvNextVipMoney.setText("银卡会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.ic_register_vip));
                                        break;
                                    case "银卡会员":
                                        tvCurrentVipMoney.setText("银卡会员 "+nowPrice);
                                        tvNextVipMoney.setText("金卡会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.silver_vip));
                                        break;
                                    case "金卡会员":
                                        tvCurrentVipMoney.setText("金卡会员 "+nowPrice);
                                        tvNextVipMoney.setText("铂金会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.gold_vip));
                                        // Gold is the only tier that replaces the default colours,
                                        // including the discount's orange.
                                        setViewTextColor(ContextCompat.getColor(App.getAppContext(), R.color.text_orange5), tvVipNo, tvVipEndTime, tvVipDiscount, tvCurrentVipMoney, tvNextVipMoney, tvDiscountLeft, tvDiscountRight);
                                        break;
                                    case "铂金会员":
                                        tvCurrentVipMoney.setText("铂金会员 "+nowPrice);
                                        tvNextVipMoney.setText("钻石会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.platinum_vip));
                                        break;
                                    case "钻石会员" :
                                        tvCurrentVipMoney.setText("钻石会员 "+nowPrice);
                                        tvNextVipMoney.setText("黑钻会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.diamonds_vip));
                                        break;
                                    case "黑钻会员" :
                                        tvCurrentVipMoney.setText("钻石会员 "+nowPrice);
                                        tvNextVipMoney.setText("黑钻会员 "+nextPrice);
                                        rlVip.setBackground(getResources().getDrawable(R.mipmap.black_diamond_vip));
                                        // The top tier greys out the button and makes it inert.
                                        btnOpenVip.setTextColor(Color.parseColor("#BBBBBB"));
                                        btnOpenVip.setBackgroundColor(Color.parseColor("#DDDDDD"));
                                        btnOpenVip.setText("您已是最高等级会员");
                                        // The click listener was already attached at bind time,
                                        // and setOnClickListener makes a view clickable again.
                                        // Because this call runs afterwards, the button stays
                                        // unclickable.
                                        btnOpenVip.setClickable(false);
                                        break;
                                }
                            } else{
                                ToastUtils.showToast(errorMsg);
                            }
                        }
                    }
                });
    }

    //遍历需要设置文字颜色的textView
    private void setViewTextColor(int color, TextView... view) {
        // Applies one colour to every view passed in; an empty varargs array does nothing.
        for (TextView textView :
                view) {
            textView.setTextColor(color);
        }
    }

    @Override
    public void initData() {
        // Order matters: the token must be set before loadVipInfo sends it, and the dialog must
        // exist before any benefits click.
        token = SpUtils.getToken();
        initDialog();
        loadVipInfo();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_new_vip, null);
        // Fills the @BindView fields and the @OnClick handler through
        // MyNewVipActivity_ViewBinding, against this inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_close, R.id.btn_open_vip, R.id.view_vip_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.btn_open_vip:
                // The token is read again at click time rather than taken from the field, so a
                // login made since initData is seen. With no token, the user is sent to login.
                if (TextUtils.isEmpty(SpUtils.getToken()))
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                else {
                    Intent btnVipIntent;
                    // Picks the screen by the button label the callback set: the open label goes
                    // to NewOpenVipActivity, and any other label goes to UpgradeVipActivity.
                    if (btnOpenVip.getText().toString().trim().equals("开通会员")) {
                        btnVipIntent = new Intent(App.getAppContext(), NewOpenVipActivity.class);
                    }else {
                        btnVipIntent = new Intent(App.getAppContext(), UpgradeVipActivity.class);
                        // Passes the current tier name, or "" when it is empty, under the key
                        // "vip_name".
                        btnVipIntent.putExtra("vip_name",(TextUtils.isEmpty(vipInfo.getMyVipMember().getMemvipname())?"":vipInfo.getMyVipMember().getMemvipname()));
                    }
                    startActivity(btnVipIntent);
                }
                break;
            case R.id.view_vip_info:
                //获取会员权益信息
                if (vipInfo == null)
                    break;
                // The dialog layout is shared with voucher tips. For benefits, the title is
                // replaced, the plain text view is hidden, and the web view gets the benefits
                // description from the response.
                dialog.show();
                ((TextView)dialog.findViewById(R.id.tv_tip_type)).setText("会员权益明细");
                TextView tv_voucher_tip = dialog.findViewById(R.id.tv_voucher_tip);
                RichTextWebView learnBarrierWebView = dialog.findViewById(R.id.voucher_tip);
                tv_voucher_tip.setVisibility(View.GONE);
                learnBarrierWebView.setVisibility(View.VISIBLE);
                learnBarrierWebView.setLoadUrl(vipInfo.getMyVipMember().getSvipadvatagedesc());
                break;
            default:
                break;
        }
    }
}
