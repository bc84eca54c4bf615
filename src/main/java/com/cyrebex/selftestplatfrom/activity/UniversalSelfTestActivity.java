/*
 * Shows a searchable list of self-tests and sends a tapped test to the form screen, to a direct
 * order, or to a dialog that offers a choice of payment. onResume reloads the token and the full
 * list through searchTests, whose response fills the adapter, the bold "介绍：" introduction and the
 * optional sponsor row. initData fetches the VIP price once through loadVipInfo. The item click
 * handler picks its branch from the login state, the stored is_vip flag, the item's member right
 * and the item's price. submitOrder posts the order and, on success, opens the order screen and
 * posts a sticky event; the tapped test's id and name pass between steps through SpUtils keys,
 * which onDestroy clears.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.SelfTestFormActivity;
import com.cyrebex.selftestplatfrom.adapter.SelfTestListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.InitVipInfoBean;
import com.cyrebex.selftestplatfrom.bean.SelfTestListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 万能检测单
 */
public class UniversalSelfTestActivity extends BaseActivity {
    private static final String TAG = "UniversalSelfTestActivity";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_test_introduction)
    TextView tvTestIntroduction;
    @BindView(R.id.recycler_test)
    RecyclerView recyclerTest;
    @BindView(R.id.tv_column_support_detail)
    TextView tvColumnSupportDetail;
    @BindView(R.id.nsv_hospital)
    NestedScrollView nsvHospital;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    /**
     * Read from the "sick_id" intent extra in initData, so it is null when that extra is absent,
     * and sent with every list search.
     */
    private String sickId = "";
    private SelfTestListAdapter adapter;
    private InputMethodManager inputMethodManager;
    /**
     * Set from the tapped item and also written to SpUtils, where the pay dialog and submitOrder
     * read them back.
     */
    private String testId = "";
    private String testName = "";
    /**
     * Read again in each onResume; while it is empty, loadVipInfo sends no request and submitOrder
     * shows an error instead of posting.
     */
    private String token = "";
    /**
     * Holds the last list response whose status was "0"; each such search replaces it whole.
     */
    private SelfTestListBean selfTestList;
    /**
     * A new dialog is built on every showPayDialog call; it is set to null once a purchase is
     * submitted.
     */
    private CommonDialog payDialog;
    /**
     * Reset to 4 in each onResume and switched by the two option rows of the dialog; it is sent as
     * the order's use type and decides which dialog price is read.
     */
    private int payType;//3代表vip，4代表单次
    private Dialog loadingDialog;
    /**
     * Filled by loadVipInfo; it is null until that response arrives and "" when the server sends
     * no price.
     */
    private String vipPrice;

    /**
     * An empty query asks for the unfiltered list. Only a successful response with status "0"
     * changes the screen, so any other status keeps the previous list, and only a network failure
     * shows a toast.
     */
    private void searchTests(String searchContent) {
        RetrofitClient.getApiService().getSelfTestList(ParamEncoder.encode(searchContent), token, sickId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                selfTestList = JsonUtils.fromJson(response.body(), SelfTestListBean.class);
                                adapter.setNewData(selfTestList.getTestlist());

                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                builder.append("介绍：");
                                if (selfTestList.getIlldesc() != null) {
                                    builder.append(selfTestList.getIlldesc());
                                }
                                //SpannableStringBuilder实现字体加粗
                                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(16, true);
                                // The label "介绍：" is three characters, so the span range 0 to 3
                                // makes only the label bold and 16dp, never the description after
                                // it.
                                builder.setSpan(styleSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                builder.setSpan(sizeSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                tvTestIntroduction.setText(builder);
                                // The sponsor row is shown only for a non-empty enterprise name;
                                // otherwise GONE removes it from the layout.
                                if (!TextUtils.isEmpty(selfTestList.getSenterprisename())) {
                                    llSupport.setVisibility(View.VISIBLE);
                                    tvColumnSupportDetail.setText(selfTestList.getSenterprisename());
                                } else {
                                    llSupport.setVisibility(View.GONE);
                                }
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
     * Called once from initData; without a token no request is sent, and vipPrice stays null.
     */
    private void loadVipInfo() {
        if (!TextUtils.isEmpty(token)) {
            RetrofitClient.getApiService().initVipInfo(token)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {

                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    vipInfo = JsonUtils.fromJson(response.body(), InitVipInfoBean.class);
                                    if (vipInfo.getVipInfos() != null) {
                                        // An absent price becomes "" instead of null.
                                        vipPrice = vipInfo.getVipInfos().getFPrice() == null ? "" : vipInfo.getVipInfos().getFPrice();
                                    }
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
     * The parsed response is kept here, but only vipPrice taken from it is used elsewhere.
     */
    private InitVipInfoBean vipInfo;


    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        token = SpUtils.getToken();
        sickId = getIntent().getStringExtra("sick_id");
        // Created here but shown only by submitOrder.
        loadingDialog = App.showWaitingDialog(this);
        initListeners();
        // searchTests writes into adapter, so the adapter must exist before any list response
        // arrives.
        initRecycler();
        loadVipInfo();
    }

    @Override
    public String getDefaultTitle() {
        // The title comes from the "test_name" intent extra, not from the SpUtils key of the same
        // name.
        return getIntent().getStringExtra("test_name");
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_universal_self_test, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the keys set by the item click, so a later screen does not read this screen's
        // last test.
        SpUtils.putString("test_id", "");
        SpUtils.putString("test_name", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the token again picks up a login made in LoginActivity, which the item click
        // opens, when the user comes back. The list is reloaded without the search text.
        token = SpUtils.getToken();
        searchTests("");
        payType = 4;
    }

    /**
     * Returns true in every case. Blank or whitespace-only input only shows a toast; otherwise the
     * trimmed text is searched and the keyboard is hidden.
     */
    public boolean startSearch() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        searchTests(etSearch.getText().toString().trim());
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    /**
     * The generated binding routes clicks on the search row here; the body does nothing.
     */
    @OnClick({R.id.ll_search})
    public void onViewClicked() {
    }

    /**
     * Builds a centered dialog and sends all four clickable ids to payDialogClickListener. The
     * caller must show it and then fill in both prices.
     */
    private void showPayDialog() {
        payDialog = new CommonDialog.Builder(UniversalSelfTestActivity.this)
                .style(R.style.Dialog).gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_pay_choose_tip)
                .addViewOnClick(R.id.tv_cancel, payDialogClickListener)
                .addViewOnClick(R.id.tv_purchase, payDialogClickListener)
                .addViewOnClick(R.id.ll_pay_vip, payDialogClickListener)
                .addViewOnClick(R.id.ll_pay_single_form, payDialogClickListener)
                .build();
    }

    View.OnClickListener payDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    payDialog.dismiss();
                    break;
                case R.id.tv_purchase:
                    if (payDialog != null) {
                        // Both prices are read back from the labels the item click set as "￥" plus
                        // an integer; substring(1) drops the sign, so "￥30" becomes "30".
                        String singleFormPrice = ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).getText().toString();
                        String vipPrice = ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).getText().toString();
                        String realSinglePrice = singleFormPrice.substring(1, singleFormPrice.length());
                        String realVipPrice = vipPrice.substring(1, vipPrice.length());

                        // A VIP order (3) sends the VIP price and an empty item id; a single order
                        // (4) sends the single price and the test id saved by the item click.
                        submitOrder(String.valueOf(payType), payType == 3 ? realVipPrice : realSinglePrice, payType == 3 ? "" : SpUtils.getString("test_id", ""));
                        payDialog.dismiss();
                        payDialog = null;
                    }
                    break;
                case R.id.ll_pay_vip:
                    // Moves the highlight background and white text to the VIP row and greys out
                    // the single-test row, then records the choice as type 3.
                    payDialog.findViewById(R.id.ll_pay_vip).setBackgroundResource(R.mipmap.pay_selected_bg);
                    payDialog.findViewById(R.id.ll_pay_single_form).setBackgroundResource(R.drawable.grey_stroke_radius_shape);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip)).setTextColor(Color.parseColor("#ffffff"));
                    payDialog.findViewById(R.id.tv_pay_vip_line).setBackgroundResource(R.drawable.dash_line_white);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).setTextColor(Color.parseColor("#ffffff"));
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form)).setTextColor(Color.parseColor("#CCCCCC"));
                    payDialog.findViewById(R.id.tv_pay_single_form_line).setBackgroundResource(R.drawable.dash_line);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).setTextColor(Color.parseColor("#CCCCCC"));
                    payType = 3;
                    break;
                case R.id.ll_pay_single_form:
                    // The mirror of the VIP case: the single-test row is highlighted and the type
                    // becomes 4.
                    payDialog.findViewById(R.id.ll_pay_vip).setBackgroundResource(R.drawable.grey_stroke_radius_shape);
                    payDialog.findViewById(R.id.ll_pay_single_form).setBackgroundResource(R.mipmap.pay_selected_bg);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip)).setTextColor(Color.parseColor("#CCCCCC"));
                    payDialog.findViewById(R.id.tv_pay_vip_line).setBackgroundResource(R.drawable.dash_line);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).setTextColor(Color.parseColor("#CCCCCC"));
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form)).setTextColor(Color.parseColor("#ffffff"));
                    payDialog.findViewById(R.id.tv_pay_single_form_line).setBackgroundResource(R.drawable.dash_line_white);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).setTextColor(Color.parseColor("#ffffff"));
                    payType = 4;
                    break;
            }
        }
    };

    private void initListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener(etSearch);
        keyboardListener.setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                //软键盘弹出调用
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                //软键盘收键盘时调用
                etSearch.setCursorVisible(false);
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTest.setLayoutManager(layoutManager);
        // Scrolling is turned off so the list scrolls with the enclosing NestedScrollView.
        recyclerTest.setNestedScrollingEnabled(false);


        // Starts with no data; searchTests fills it.
        adapter = new SelfTestListAdapter(R.layout.item_self_test_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelfTestListBean.TestlistBean item = (SelfTestListBean.TestlistBean) adapter.getData().get(position);
                testId = item.getId();
                testName = item.getSsicktitle();
                SpUtils.putString("test_id", testId);
                SpUtils.putString("test_name", testName);
                // The token is read straight from SpUtils here, not from the field.
                if (!TextUtils.isEmpty(SpUtils.getToken())) {
                    // A missing flag reads as -1, so the user is treated as non-VIP.
                    if (SpUtils.getInt("is_vip", -1) == 1) {
                        //vip
                        if (item.getBmemberright().equals("0")) {
                            //没有体验权限
                            if ((int) Float.parseFloat(item.getFprice()) == 0) {
                                //项目免费
                                Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                                intent.putExtra("test_id", item.getId());
                                startActivity(intent);
                            } else {
                                submitOrder(String.valueOf(4), item.getFprice(), testId);
                            }
                        } else {
                            //有权限
                            if ((int) Float.parseFloat(item.getFmemberprice()) == 0) {
                                //项目免费
                                Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                                intent.putExtra("test_id", item.getId());
                                startActivity(intent);
                            } else {
                                submitOrder(String.valueOf(4), item.getFmemberprice(), testId);
                            }
                        }
                    } else {
                        //普通会员
                        if ((int) Float.parseFloat(item.getFprice()) == 0) {
                            Intent intent = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                            intent.putExtra("test_id", item.getId());
                            startActivity(intent);
                        } else {
                            // The dialog is shown first so its views exist, then both labels are
                            // filled with the truncated price, e.g. "25.5" shows "￥25".
                            showPayDialog();
                            payDialog.show();
                            TextView tvPrice = (TextView) payDialog.findViewById(R.id.tv_pay_single_form_money);
                            tvPrice.setText("￥" + (int) Float.parseFloat(item.getFprice()));
                            TextView tvvip = (TextView) payDialog.findViewById(R.id.tv_pay_vip_money);
                            tvvip.setText("￥" + (int) Float.parseFloat(vipPrice));
                        }
                    }

                } else {
                    //没登录
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        recyclerTest.setAdapter(adapter);
    }


    private void submitOrder(String useWay, String money, String itemId) {
        // Order time is local time in the form "2000-01-31 13:05:09" style (year-month-day
        // hour:minute:second).
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ydotime = format.format(new Date());
        if (!TextUtils.isEmpty(token)) {
            // Shown before the request; each callback dismisses it.
            loadingDialog.show();
            RetrofitClient.getApiService().submitOrder(token, "", "", "", "", "102", useWay, ydotime, money, itemId, null)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            loadingDialog.dismiss();
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                String orderId = JsonUtils.getStringFromJson(response.body(), "orderid");
                                if ("0".equals(status)) {
                                    ToastUtils.showToast("提交成功");
                                    Intent intent = new Intent(App.getAppContext(), SubmitOrderActivity.class);
                                    // The "3" or "4" use type is passed on as an int; the test
                                    // name is added only for single-test orders.
                                    intent.putExtra("orderuse", Integer.parseInt(useWay));
                                    intent.putExtra("orderid", orderId);
                                    if (useWay.equals("4")) {
                                        intent.putExtra("test_name", SpUtils.getString("test_name", ""));
                                    }
                                    startActivity(intent);
                                    // A sticky post lets a subscriber that registers later still
                                    // receive the saved test id, tagged with a fixed code.
                                    CodedPayload<String> codedPayload = new CodedPayload<>(3355443, SpUtils.getString("test_id",""));
                                    EventBusHelper.postSticky(codedPayload);
                                    SpUtils.putBoolean("is_from_home",false);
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
            // Without a token no request is sent and the loading dialog stays hidden.
            ToastUtils.showToast("用户数据有误");
        }
    }
}
