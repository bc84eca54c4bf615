/*
 * Drives the account page. Each time the fragment resumes, it checks the stored token and either
 * shows a logged-out layout or asks the server for the account data. The response fills in the
 * user name, membership label, doctor-only entries and the optional free-item row, and stores the
 * VIP flag and tier name through SpUtils. updateTopMargin reads the free-item row's visibility, so
 * it must run after that visibility changes. Taps on the page's entries reach onViewClicked, which
 * opens the matching screen; for most entries, a user without a token is sent to login instead.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.AboutUsActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MyBalanceActivity;
import com.cyrebex.selftestplatfrom.activity.MyEvaluationActivity;
import com.cyrebex.selftestplatfrom.activity.MyNewSelfTestActivity;
import com.cyrebex.selftestplatfrom.activity.MyReservationActivity;
import com.cyrebex.selftestplatfrom.activity.SettingActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.PatientAskListActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewConsultActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyPayActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyThanksRecordActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.PlatformNoticeActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCommentActivity;
import com.cyrebex.selftestplatfrom.activity.view.MyCouponActivity;
import com.cyrebex.selftestplatfrom.activity.view.SelectVipItemActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MyPageInitBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyNewFragment extends BaseLazyFragment {
    private static final String TAG = "MyNewFragment";
    /**
     * Set from the stored token in onResume; an empty string means no user is logged in.
     */
    private String loginKey = "";
    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_no_vip)
    TextView tvNoVip;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;
    @BindView(R.id.ll_my_vip)
    LinearLayout llMyVip;
    @BindView(R.id.ll_my_balance)
    LinearLayout llMyBalance;
    @BindView(R.id.ll_my_pay)
    LinearLayout llMyPay;
    @BindView(R.id.ll_my_sub)
    LinearLayout llMySub;
    @BindView(R.id.ll_my_eval)
    LinearLayout llMyEval;
    @BindView(R.id.ll_my_treat)
    LinearLayout llMyTreat;
    @BindView(R.id.ll_my_consult)
    LinearLayout llMyConsult;
    @BindView(R.id.ll_my_collect)
    LinearLayout llMyCollect;
    @BindView(R.id.ll_my_ask)
    LinearLayout llMyAsk;
    @BindView(R.id.ll_hospital_in)
    LinearLayout llHospitalIn;
    @BindView(R.id.ll_improving_data)
    LinearLayout llImprovingData;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;

    @BindView(R.id.ll_vip_about)
    LinearLayout llVipAbout;
    @BindView(R.id.ll_no_select_vip_item)
    LinearLayout llNoSelectVipItem;
    @BindView(R.id.rl_top_tay)
    RelativeLayout rlTopLay;


    @BindView(R.id.ll_mind_share)
    LinearLayout llMindShare;
    @BindView(R.id.ll_thanks_record)
    LinearLayout llThanksRecord;
    @BindView(R.id.ll_doctor_bottom)
    LinearLayout llDoctorBottom;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.ll_platform_message)
    LinearLayout llPlatformMessage;

    Unbinder unbinder;
    /**
     * Set only when the server answers status "0". It is reset to null whenever the page falls
     * back to the logged-out layout, and the ll_improving_data entry checks it before opening
     * settings.
     */
    private MyPageInitBean pageInit;   //初始化界面的数据


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_my;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onLazyLoad() {

    }

    private int retryCount = 0;

    /**
     * Requests the account page data with the given token and updates the views from the response.
     * A non-successful HTTP response changes nothing, and a network failure only shows a toast, so
     * the page keeps what it showed before.
     */
    private void loadMyPage(String token){
        RetrofitClient.getApiService().getAccountInit(token).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response ) {
                // The views are unbound once the user has left the screen.
                if (tvUserName == null) {
                    return;
                }
                if (response.isSuccessful()){
                    LogUtil.d(TAG,response.body());
                    // Status "0" is taken as a valid session. Any other status goes to the else
                    // branch, which clears the stored token and shows the logged-out layout.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))){
                        // The whole body is parsed into MyPageInitBean and kept, because the
                        // settings entry reads the member's name and phone from it later.
                        pageInit = JsonUtils.fromJson(response.body(), MyPageInitBean.class);
                        // With status "0" but no member object, the views are left as they were.
                        if (pageInit.getMember() != null) {
                            // Masks the middle four digits of an 11-digit mobile number; for
                            // example, 12345678901 becomes 123****8901. A string with no run of
                            // eleven digits is shown unchanged.
                            tvUserName.setText(pageInit.getMember().getSmobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                            // The default registered-member label is stored first; the VIP branch
                            // below overwrites it with the tier name.
                            SpUtils.putString("vipName", "注册会员");
                            llNoSelectVipItem.setVisibility(pageInit.bisHaveFreePro.equals("1") ? View.VISIBLE : View.GONE);
                            // Must follow the visibility change above, since updateTopMargin picks
                            // the margin from that visibility.
                            updateTopMargin();
                            // A getBisvip value of 1 marks a VIP: the open-VIP button is hidden
                            // and the tier name replaces the default label. Any other value stores
                            // is_vip 0 and shows the button.
                            if (pageInit.getMember().getBisvip() == 1) {
                                SpUtils.putInt("is_vip", 1);
                                ivOpenVip.setVisibility(View.GONE);
                                tvNoVip.setText(pageInit.getMember().getMemvipname());
                                SpUtils.putString("vipName", pageInit.getMember().getMemvipname());
                            } else {
                                SpUtils.putInt("is_vip", 0);
                                ivOpenVip.setVisibility(View.VISIBLE);
                                tvNoVip.setText("注册会员");
                            }

                            // Role type "2" shows the doctor-only entries. For other roles, three
                            // entries become INVISIBLE and keep their space, while the bottom
                            // doctor block and its divider become GONE and collapse.
                            if (pageInit.getMember().getRoletype().equals("2")) {
                                //是医生
                                llMyBalance.setVisibility(View.VISIBLE);
                                llMyAsk.setVisibility(View.VISIBLE);
                                llThanksRecord.setVisibility(View.VISIBLE);
                                llDoctorBottom.setVisibility(View.VISIBLE);
                                viewLineBottom.setVisibility(View.VISIBLE);
                            } else {
                                llMyBalance.setVisibility(View.INVISIBLE);
                                llMyAsk.setVisibility(View.INVISIBLE);
                                llThanksRecord.setVisibility(View.INVISIBLE);
                                //普通用户
                                llDoctorBottom.setVisibility(View.GONE);
                                viewLineBottom.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Same logged-out layout that onResume uses when there is no token.
                        pageInit = null;
                        llDoctorBottom.setVisibility(View.GONE);
                        viewLineBottom.setVisibility(View.GONE);
                        llNoSelectVipItem.setVisibility(View.GONE);
                        updateTopMargin();
                        llMyBalance.setVisibility(View.INVISIBLE);
                        tvUserName.setText("登录");
                        llVipAbout.setVisibility(View.GONE);
                        tvUserName.setClickable(true);
                        // Clearing the token makes the next onResume take the no-token branch
                        // without sending a request.
                        SpUtils.setToken("");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only a toast is shown; the views and pageInit keep their previous values.
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }
        });
    }

    /**
     * Gives rlTopLay new layout params on each call, so only the match-parent width, wrap-content
     * height and this top margin apply. The margin is 50dp while the free-item row is visible and
     * 75dp otherwise.
     */
    public void updateTopMargin() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        if (llNoSelectVipItem.getVisibility() == View.VISIBLE) {
            layoutParams.setMargins(0, DisplayUtils.dpToPx(50.0F), 0, 0); // Set top margin to 50dp
        } else {
            layoutParams.setMargins(0, DisplayUtils.dpToPx(75.0F), 0, 0); // Set top margin to 75dp
        }
        rlTopLay.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        loginKey = SpUtils.getToken();
        // Any non-empty token triggers the request; a token the server rejects is only detected
        // from the response status.
        if (!loginKey.equals("")) {
            // With a token, the name is not tappable, since tapping the name opens login. The
            // request then fills in the rest of the page.
            tvUserName.setClickable(false);
            llVipAbout.setVisibility(View.VISIBLE);
            loadMyPage(SpUtils.getToken());
            LogUtil.log("6666666666");
        } else {
            // No token: the page resets to the logged-out layout, hiding the doctor and VIP areas
            // and making the name a tappable login link. The free-item row is hidden before
            // updateTopMargin, so the 75dp margin applies.
            pageInit = null;
            llDoctorBottom.setVisibility(View.GONE);
            viewLineBottom.setVisibility(View.GONE);
            llNoSelectVipItem.setVisibility(View.GONE);
            updateTopMargin();
            llMyBalance.setVisibility(View.INVISIBLE);
            tvUserName.setText("登录");
            llVipAbout.setVisibility(View.GONE);
            tvUserName.setClickable(true);
        }
    }

    /**
     * Click events from the listed views arrive here; only ids matched by a case below do
     * anything.
     */
    @OnClick({2131231121, 2131231255, 2131231233, 2131231252, 2131231253, 2131231251, 2131231249,
            2131231250, 2131231254, 2131231240, 2131231247, 2131231245, 2131231197, 2131231263,
            2131231231, 2131231246, 2131231248, 2131231244, 2131231243, 2131231301, 2131232156})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_open_vip:  //开通会员
                // Opens without a token check, as do the balance, ask, about-us, thanks, notice
                // and user-name entries.
                intent = new Intent(App.getAppContext(), NewOpenVipActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_my_vip:  //我的会员
                // Token-gated entries share this pattern: an empty token opens LoginActivity
                // instead of the target screen.
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyNewVipActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_balance: //我的收益
                intent = new Intent(App.getAppContext(), MyBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_pay: //我的支付
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyPayActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_sub:
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyReservationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_eval:
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyEvaluationActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_treat:
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyNewSelfTestActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_consult:
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyNewConsultActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_comment:
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyCommentActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_ask:
                // Not token-gated. For non-doctors the entry is INVISIBLE, and an invisible view
                // receives no taps.
                intent = new Intent(App.getAppContext(), PatientAskListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_hospital_in :
                intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("in_type", 18);
                startActivity(intent);
                break;
            case R.id.ll_improving_data:
                // Needs both a token and loaded member data, because the settings screen gets the
                // user name and phone from pageInit. A token with no loaded data, such as before
                // the request returns or after a failed one, still leads to login.
                if (!SpUtils.getToken().isEmpty() && pageInit != null && pageInit.getMember() != null) {
                    intent = new Intent(App.getAppContext(), SettingActivity.class);
                    intent.putExtra("user_name", pageInit.getMember().getSusername());
                    intent.putExtra("phone_number", pageInit.getMember().getSmobile());
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_about_us:
                intent = new Intent(App.getAppContext(), AboutUsActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_user_name:
                // The name is clickable only in the logged-out layout, which is set in onResume
                // and in the non-zero status branch.
                intent = new Intent(App.getAppContext(), LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_no_select_vip_item:
                if (!SpUtils.getToken().isEmpty()) {
                    // The free-item row is shown only when the loaded data has bisHaveFreePro "1",
                    // but the token is still checked here.
                    intent = new Intent(App.getAppContext(), SelectVipItemActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_thanks_record: //感恩
                // Not token-gated. For non-doctors this entry is INVISIBLE and so cannot be
                // tapped.
                intent = new Intent(App.getAppContext(), MyThanksRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_platform_message:  //平台公告
                intent = new Intent(App.getAppContext(), PlatformNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_coupon: //优惠券
                if (!SpUtils.getToken().isEmpty()) {
                    intent = new Intent(App.getAppContext(), MyCouponActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
