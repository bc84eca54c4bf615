/*
 * Runs a keyword search across self-test forms, hospitals and projects, shows each result section
 * or a recommended list when nothing matches, and lets the user open or buy a self-test form.
 * initData runs the setup in a fixed order. It reads the keyword, creates the loading dialog,
 * wires the search box, requests the VIP price, builds the adapters and only then runs the first
 * search, because search uses those adapters and the recommend header title. Tapping a self-test
 * item saves its id and name to SpUtils under "test_id" and "test_name". It then opens the form,
 * submits an order, or shows a pay dialog whose choice sets payType; submitOrder reads these back
 * and moves on to SubmitOrderActivity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyrebex.selftestplatfrom.adapter.SearchExpertConsultAdapter;
import com.cyrebex.selftestplatfrom.adapter.SearchHospitalFormAdapter;
import com.cyrebex.selftestplatfrom.adapter.SearchProjectFormAdapter;
import com.cyrebex.selftestplatfrom.adapter.SearchRecommendListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SearchSelfTestFormAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.InitVipInfoBean;
import com.cyrebex.selftestplatfrom.bean.SearchResultBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.SpacesItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The latest search response, the chosen test and the pay dialog state are kept as fields, so the
 * asynchronous Retrofit callbacks and the click listeners can share them.
 */
public class SearchResultActivity extends BaseActivity {
    private static final String TAG = "SearchResultActivity";
    /**
     * Each result section pairs a LinearLayout container, whose visibility search switches, with
     * the RecyclerView that holds its items.
     */
    @BindView(R.id.ll_self_test_form)
    LinearLayout llSelfTestForm;
    @BindView(R.id.recycler_self_test_form)
    RecyclerView recyclerSelfTestForm;
    @BindView(R.id.ll_expert_consult)
    LinearLayout llExpertConsult;
    @BindView(R.id.recycler_expert_consult)
    RecyclerView recyclerExpertConsult;
    @BindView(R.id.ll_hospital_form)
    LinearLayout llHospitalForm;
    @BindView(R.id.recycler_hospital_form)
    RecyclerView recyclerHospitalForm;
    @BindView(R.id.ll_project_form)
    LinearLayout llProjectForm;
    @BindView(R.id.recycler_project_form)
    RecyclerView recyclerProjectForm;
    @BindView(R.id.recycler_recommend_list)
    RecyclerView recyclerRecommendList;
    /**
     * Empty-state block for a search that finds no tests, hospitals or projects. emptyLine is
     * shown with it when every list is null and hidden when the lists are present but empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.emptyLine)
    View emptyLine;

    /**
     * Declared as the base adapter type, but search casts the first four to their concrete search
     * adapters to pass the keyword, so these fields must hold exactly those subclasses.
     */
    private BaseQuickAdapter selfTestFormAdapter;
    private BaseQuickAdapter expertConsultAdapter;
    private BaseQuickAdapter hospitalFormAdapter;
    private BaseQuickAdapter projectFormAdapter;
    private BaseQuickAdapter recommendAdapter;
    private InputMethodManager inputMethodManager;
    private String placeholderText = "";
    /**
     * Created in initData but shown only by submitOrder, and dismissed in both of that request's
     * callbacks.
     */
    private Dialog loadingDialog;
    private String searchContent;

    private SearchResultBean searchResult;
    /**
     * Set on a self-test item tap and mirrored into SpUtils, where the pay dialog and submitOrder
     * read them back; onDestroy blanks the stored copies.
     */
    private String testId = "";
    private String testName = "";
    private CommonDialog payDialog;
    private String userId = "";
    /**
     * Order type sent to the server as a string: 3 selects the VIP purchase and 4 the single-form
     * purchase. onResume resets it to 4 and the pay dialog's cards switch it.
     */
    private int payType;
    private InitVipInfoBean vipInfo;
    /**
     * Assigned only when the initVipInfo response has status "0" and a VIP entry. It stays null
     * for a user with no id or before that response arrives.
     */
    private String vipPrice;
    /**
     * Title view inside the recommend list's header, captured in initRecyclerViews so that search
     * can retitle it for each result.
     */
    private TextView recommendTitle;

    @Override
    public View createContentView() {
        // Inflated with the application context and bound by ButterKnife straight away, so the
        // @BindView fields are set as soon as the view is returned.
        View view = View.inflate(App.getAppContext(), R.layout.activity_search_result, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds again against the activity's own window, on top of the bind on the inflated view
        // in createContentView.
        ButterKnife.bind(this);
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.search_result);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // The input manager is kept for doSearchFromInput, which hides the soft keyboard after
        // every search it starts.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        userId = SpUtils.getUserId();
        searchContent = getIntent().getStringExtra("search_content");
        // The search box is filled with the incoming keyword, because search reads the box text
        // back to give the adapters their keyword.
        etSearch.setText(searchContent);
        loadingDialog = App.showWaitingDialog(this);
        initSearchInput();
        loadVipPrice();
        // Must run before search, which casts and calls the adapters and sets recommendTitle; all
        // of these stay null until this method fills them.
        initRecyclerViews();
        // The first search uses the raw intent extra, while later searches pass the trimmed box
        // text.
        search(searchContent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the stored test id and name so that a selection made on this screen does not stay
        // in SpUtils after it closes.
        SpUtils.putString("test_id", "");
        SpUtils.putString("test_name", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen restarts the purchase choice at the single-form type,
        // whatever card was picked in an earlier pay dialog.
        payType = 4;
    }

    /**
     * Bound to three views, but only the search button acts; taps on the box or its container fall
     * to the default case and do nothing here.
     */
    @OnClick({R.id.et_search, R.id.ll_search, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                doSearchFromInput();
                break;
            default:
                break;
        }
    }

    // 搜索
    private void search(String keyword) {
        ((SearchSelfTestFormAdapter) selfTestFormAdapter).setKeyword(etSearch.getText().toString().trim());
        ((SearchExpertConsultAdapter) expertConsultAdapter).setKeyword(etSearch.getText().toString().trim());
        ((SearchHospitalFormAdapter) hospitalFormAdapter).setKeyword(etSearch.getText().toString().trim());
        ((SearchProjectFormAdapter) projectFormAdapter).setKeyword(etSearch.getText().toString().trim());

        // The request sends the keyword argument, while the adapters above get the trimmed box
        // text. Both match except on the first call from initData, which passes the untrimmed
        // extra. Saved coordinates fall back to empty strings when none were stored.
        String latitude = SpUtils.getString("latitude", "");
        String longitude = SpUtils.getString("longitude", "");


        // Keyword, longitude and latitude all pass through ParamEncoder before they are sent. The
        // body arrives as a raw JSON string that JsonUtils parses below.
        RetrofitClient.getApiService()
                .searchAll(userId, ParamEncoder.encode(keyword), ParamEncoder.encode(longitude), ParamEncoder.encode(latitude))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx response changes nothing on screen and shows no message.
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            // Status "0" marks a usable result. Any other status hides the empty
                            // block and leaves the sections and adapters as the last search set
                            // them.
                            if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                searchResult = JsonUtils.fromJson(response.body(), SearchResultBean.class);
                                // Taken only when all three lists are null, not merely empty, and
                                // the doctors list is not checked. The sections are hidden and the
                                // recommended list is shown under the "推荐项目" title.
                                if (searchResult.getTestlist() == null && searchResult.getHospitallist() == null && searchResult.getProjectlist() == null) {
                                    llExpertConsult.setVisibility(View.GONE);
                                    llSelfTestForm.setVisibility(View.GONE);
                                    llHospitalForm.setVisibility(View.GONE);
                                    llProjectForm.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                    emptyLine.setVisibility(View.VISIBLE);
                                    recyclerRecommendList.setVisibility(View.VISIBLE);
                                    recommendTitle.setText("推荐项目");
                                    recommendAdapter.setNewData(searchResult.getRecommedlist());

                                } else {
                                    // The header title is set back here even though the
                                    // recommended list is hidden below, so a later all-null result
                                    // titles it again.
                                    recommendTitle.setText("预约项目");

                                    // For example, an empty testlist, a null hospitallist and a
                                    // projectlist with one item give sizes 0, 0 and 1, so the
                                    // empty block hides. If all sizes are 0 (lists present but
                                    // empty), the block shows and emptyLine is hidden.
                                    if (sizeOf(searchResult.getTestlist()) > 0
                                            || sizeOf(searchResult.getHospitallist()) > 0
                                            || sizeOf(searchResult.getProjectlist()) > 0) {
                                        llEmpty.setVisibility(View.GONE);
                                    } else {
                                        llEmpty.setVisibility(View.VISIBLE);
                                        emptyLine.setVisibility(View.GONE);
                                    }

                                    recyclerRecommendList.setVisibility(View.GONE);

                                    if (sizeOf(searchResult.getDoctors()) == 0) {
                                        llExpertConsult.setVisibility(View.GONE);
                                    } else {
                                        // 搜索专家模块已屏蔽
                                        llExpertConsult.setVisibility(View.GONE);
                                    }
                                    // Each remaining section is visible exactly when its list has
                                    // at least one item, with sizeOf counting a null list as zero.
                                    if (sizeOf(searchResult.getTestlist()) == 0) {
                                        llSelfTestForm.setVisibility(View.GONE);
                                    } else {
                                        llSelfTestForm.setVisibility(View.VISIBLE);
                                    }
                                    if (sizeOf(searchResult.getHospitallist()) == 0) {
                                        llHospitalForm.setVisibility(View.GONE);
                                    } else {
                                        llHospitalForm.setVisibility(View.VISIBLE);
                                    }
                                    if (sizeOf(searchResult.getProjectlist()) == 0) {
                                        llProjectForm.setVisibility(View.GONE);
                                    } else {
                                        llProjectForm.setVisibility(View.VISIBLE);
                                    }

                                    // Adapters are refilled after the visibility changes. Each
                                    // gets its list as parsed, which may be null, and the doctors
                                    // data goes to an adapter whose section both branches above
                                    // hide.
                                    expertConsultAdapter.setNewData(searchResult.getDoctors());
                                    selfTestFormAdapter.setNewData(searchResult.getTestlist());
                                    hospitalFormAdapter.setNewData(searchResult.getHospitallist());
                                    projectFormAdapter.setNewData(searchResult.getProjectlist());
                                }
                            } else {
                                // A non-zero status hides only the empty block. Section visibility
                                // and adapter contents are left untouched.
                                llEmpty.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure only shows a toast; the previous results stay on
                        // screen.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }


    /**
     * Lets a missing JSON array count as empty: sizeOf(null) is 0 and a list of three gives 3, so
     * the section checks never dereference null.
     */
    private static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    // 获取气泡框VIP价格
    private void loadVipPrice() {
        // Runs only for a logged-in user; without a user id no request is made and vipPrice stays
        // null.
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .initVipInfo(userId)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());

                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    vipInfo = JsonUtils.fromJson(response.body(), InitVipInfoBean.class);
                                    // When the VIP entry is missing, vipPrice keeps its earlier
                                    // value. When the entry has no price, vipPrice becomes an
                                    // empty string rather than null.
                                    if (vipInfo.getVipInfos() != null) {
                                        vipPrice = vipInfo.getVipInfos()
                                                .getFPrice() == null ? "" : vipInfo.getVipInfos().getFPrice();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A failed request only shows a toast, and vipPrice is left unchanged.
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void initSearchInput() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same path as the button. Its return value
                // tells the editor whether the action was consumed: true when the box was empty,
                // false after a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return doSearchFromInput();
                }
                return false;
            }
        });
        // The cursor is shown only while the soft keyboard is up, so the box looks idle once the
        // keyboard is dismissed.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
    }

    /**
     * Builds a new dialog on every call and replaces payDialog. The caller must show it and then
     * fill both price labels, since this builder only wires the four clickable views to the shared
     * listener.
     */
    private void showPayDialog() {
        payDialog = new CommonDialog.Builder(this).style(R.style.Dialog)
                                                  .gravity(Gravity.CENTER)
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

    /**
     * Handles all four clickable views of the pay dialog. The two card clicks restyle the dialog
     * and set payType, and the purchase click turns the current choice into an order.
     */
    View.OnClickListener payDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // Cancel only dismisses the dialog; payDialog keeps its reference until a new
                    // dialog replaces it.
                    payDialog.dismiss();
                    break;
                case R.id.tv_purchase:
                    if (payDialog != null) {
                        // Both labels were written as "￥" followed by a whole number, so dropping
                        // the first character leaves the amount, for example "￥29" becomes "29".
                        String tv_single_money = ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).getText()
                                                                                                                    .toString();
                        String tv_vip_money = ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).getText()
                                                                                                        .toString();
                        tv_single_money = tv_single_money.substring(1, tv_single_money.length());
                        tv_vip_money = tv_vip_money.substring(1, tv_vip_money.length());
                        // A VIP choice sends the VIP amount with an empty extra. A single-form
                        // choice sends the form price with the stored test id, so the order
                        // targets the tapped test.
                        submitOrder(String.valueOf(payType), payType == 3 ? tv_vip_money : tv_single_money, (payType != 3) ? SpUtils.getString("test_id", "") : "");

                        payDialog.dismiss();
                        // Clearing the reference after dismissal makes the null check above skip
                        // any further purchase clicks on this dialog.
                        payDialog = null;
                    }
                    break;
                case R.id.ll_pay_vip:
                    // Selecting the VIP card gives it the selected background and white text and
                    // greys out the single-form card, then sets payType to 3.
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
                    // Mirror of the VIP case: the single-form card gets the selected look, the VIP
                    // card is greyed out, and payType goes back to 4.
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
                default:
                    break;
            }
        }
    };

    private void initRecyclerViews() {
        // The 3dp gap is converted to pixels once and shared by the item decorations of all three
        // grid lists.
        int spacing = DisplayUtils.dpToPx(3.0F);
        LinearLayoutManager selfTestFormLayoutManager = new LinearLayoutManager(this);
        selfTestFormLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerSelfTestForm.setLayoutManager(selfTestFormLayoutManager);
        // Nested scrolling is turned off on every list, so none of them takes part in nested
        // scroll handling with its parent.
        recyclerSelfTestForm.setNestedScrollingEnabled(false);
        // Every adapter starts with null data and is filled only by search through setNewData.
        selfTestFormAdapter = new SearchSelfTestFormAdapter(R.layout.item_self_test_list, null);
        selfTestFormAdapter.openLoadAnimation();
        // Lets the header and the empty view appear together; the empty view itself is attached by
        // EmptyViewHelper.
        selfTestFormAdapter.setHeaderAndEmpty(true);
        EmptyViewHelper.showEmptyView(this, recyclerSelfTestForm, selfTestFormAdapter);
        selfTestFormAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.TestlistBean testlistBean = (SearchResultBean.TestlistBean) adapter.getData()
                                                                                                    .get(position);
                // The tapped test's id and name are stored before the login check, so they are
                // saved even when the user is sent to log in.
                testId = testlistBean.getId();
                testName = testlistBean.getSsicktitle();
                SpUtils.putString("test_id", testId);
                SpUtils.putString("test_name", testName);
                // Login is checked against the stored user id read fresh here, not against the
                // userId field loaded in initData.
                if (!TextUtils.isEmpty(SpUtils.getUserId())) {
                    // A missing "is_vip" value defaults to -1, so only a stored 1 counts as a VIP.
                    if (SpUtils.getInt("is_vip", -1) == 1) {//vip
                        // Prices are compared after truncation to int, so "0.99" becomes 0 and
                        // counts as free: the form opens directly instead of creating an order.
                        if (testlistBean.getBmemberright().equals("0")) {
                            //vip用户不能使用折扣或领取
                            if ((int) Float.parseFloat(testlistBean.getFprice()) == 0) {
                                Intent intent1;
                                intent1 = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                                intent1.putExtra("test_id", testlistBean.getId());
                                startActivity(intent1);
                            } else {
                                // A VIP without member rights on this test orders at the full
                                // price, as order type 4, with no dialog shown.
                                submitOrder(String.valueOf(4), testlistBean.getFprice(), testId);
                            }
                        } else {
                            //vip用户可以使用折扣或领取
                            //折扣价为0则直接领取，否则购买
                            if ((int) Float.parseFloat(testlistBean.getFmemberprice()) == 0) {
                                Intent intent1;
                                intent1 = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                                intent1.putExtra("test_id", testlistBean.getId());
                                startActivity(intent1);
                            } else {
                                // A VIP with member rights on this test orders at the member
                                // price, again as type 4 with no dialog.
                                submitOrder(String.valueOf(4), testlistBean.getFmemberprice(), testId);
                            }
                        }
                    } else {//非vip用户
                        //团购价或领取
                        if ((int) Float.parseFloat(testlistBean.getFprice()) == 0) {
                            // For a non-VIP user a price that truncates to 0 opens the form
                            // directly, the same way as in the VIP branches.
                            Intent intent1;
                            intent1 = new Intent(App.getAppContext(), SelfTestFormActivity.class);
                            intent1.putExtra("test_id", testlistBean.getId());
                            startActivity(intent1);
                        } else {
                            //团购价
                            showPayDialog();
                            // The dialog is shown before its labels are filled. Each label gets
                            // "￥" plus the truncated whole amount, so a price of "39.9" displays
                            // as "￥39", and that leading character is what the purchase click
                            // strips.
                            payDialog.show();
                            ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).setText("￥" + (int) Float.parseFloat(testlistBean.getFprice()));
                            ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).setText("￥" + (int) Float.parseFloat(vipPrice));

                        }
                    }

                } else {
                    // A user who is not logged in is sent to LoginActivity and nothing is bought;
                    // the stored test id and name stay set.
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }


        });
        recyclerSelfTestForm.setAdapter(selfTestFormAdapter);

        LinearLayoutManager expertConsultLayoutManager = new LinearLayoutManager(this);
        expertConsultLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerExpertConsult.setLayoutManager(expertConsultLayoutManager);
        recyclerExpertConsult.setNestedScrollingEnabled(false);
        // The expert list gets a header but no empty view, unlike the self-test, hospital and
        // project lists.
        expertConsultAdapter = new SearchExpertConsultAdapter(R.layout.item_consult_expert, null);
        expertConsultAdapter.openLoadAnimation();
        View headerView = getLayoutInflater().inflate(R.layout.search_consult_header, (ViewGroup) recyclerExpertConsult.getParent(), false);
        expertConsultAdapter.addHeaderView(headerView);
        expertConsultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.DoctorsBean doctorBean = (SearchResultBean.DoctorsBean) adapter.getData()
                                                                                                 .get(position);
                Intent intent = new Intent(App.getAppContext(), DoctorDetailActivity.class);
                intent.putExtra("doctor_id", doctorBean.getId());
                startActivity(intent);
            }
        });
        recyclerExpertConsult.setAdapter(expertConsultAdapter);

        // Hospitals are shown in a two-column grid spaced by the shared decoration.
        GridLayoutManager hospitalFormLayoutManager = new GridLayoutManager(this, 2);
        hospitalFormLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerHospitalForm.setLayoutManager(hospitalFormLayoutManager);
        recyclerHospitalForm.setNestedScrollingEnabled(false);
        recyclerHospitalForm.addItemDecoration(new SpacesItemDecoration(spacing));
        hospitalFormAdapter = new SearchHospitalFormAdapter(R.layout.item_hospital_affiliation_1, null);
        hospitalFormAdapter.openLoadAnimation();
        View headerView1 = getLayoutInflater().inflate(R.layout.search_hospital_form_header, (ViewGroup) recyclerHospitalForm.getParent(), false);
        hospitalFormAdapter.addHeaderView(headerView1);
        hospitalFormAdapter.setHeaderAndEmpty(true);
        EmptyViewHelper.showEmptyView(this, recyclerHospitalForm, hospitalFormAdapter);
        hospitalFormAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.HospitallistBean hospitalBean = (SearchResultBean.HospitallistBean) adapter.getData()
                                                                                                            .get(position);
                // Passes both the id and the display name, so the detail screen receives the name
                // along with the id.
                Intent intent = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                intent.putExtra("hospital_id", hospitalBean.getId());
                intent.putExtra("hospital_name", hospitalBean.getShospitalname());
                startActivity(intent);
            }
        });
        recyclerHospitalForm.setAdapter(hospitalFormAdapter);

        // Projects use the same two-column grid and spacing as hospitals.
        GridLayoutManager projectFormLayoutManager = new GridLayoutManager(this, 2);
        projectFormLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerProjectForm.setLayoutManager(projectFormLayoutManager);
        recyclerProjectForm.setNestedScrollingEnabled(false);
        recyclerProjectForm.addItemDecoration(new SpacesItemDecoration(spacing));
        projectFormAdapter = new SearchProjectFormAdapter(R.layout.item_recommended_project_1, null);
        projectFormAdapter.openLoadAnimation();
        View headerView2 = getLayoutInflater().inflate(R.layout.search_project_form_header, (ViewGroup) recyclerProjectForm.getParent(), false);
        projectFormAdapter.addHeaderView(headerView2);
        projectFormAdapter.setHeaderAndEmpty(true);
        EmptyViewHelper.showEmptyView(this, recyclerProjectForm, projectFormAdapter);
        projectFormAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.ProjectlistBean projectBean = (SearchResultBean.ProjectlistBean) adapter.getData()
                                                                                                         .get(position);
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent.putExtra("project_id", projectBean.getId());
                startActivity(intent);
            }
        });
        recyclerProjectForm.setAdapter(projectFormAdapter);


        // The recommend list reuses the project header layout. Its title view is kept as
        // recommendTitle so search can switch it between "推荐项目" and "预约项目".
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, 2);
        recommendLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerRecommendList.setLayoutManager(recommendLayoutManager);
        recyclerRecommendList.setNestedScrollingEnabled(false);
        recyclerRecommendList.addItemDecoration(new SpacesItemDecoration(spacing));
        recommendAdapter = new SearchRecommendListAdapter(R.layout.item_recommended_project_1, null);
        recommendAdapter.openLoadAnimation();
        View headerView3 = getLayoutInflater().inflate(R.layout.search_project_form_header, (ViewGroup) recyclerRecommendList.getParent(), false);
        recommendTitle = headerView3.findViewById(R.id.tv_title);
        recommendAdapter.addHeaderView(headerView3);
        // Recommended items open the same project detail screen as regular project results, keyed
        // by the item id.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchResultBean.RecommendlistBean recommendlistBean = (SearchResultBean.RecommendlistBean) adapter.getData()
                                                                                                                   .get(position);
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent.putExtra("project_id", recommendlistBean.getId());
                startActivity(intent);
            }
        });
        recyclerRecommendList.setAdapter(recommendAdapter);
    }

    /**
     * The payType parameter shadows the field, so the order type comes from the caller: either the
     * pay dialog's choice or a literal "4" from an item tap.
     */
    private void submitOrder(String payType, String price, String extra) {

        // The order time is the device's current local time, formatted as "yyyy-MM-dd HH:mm:ss".
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String order_Time = sdf.format(new Date());
        // Checks the userId field captured in initData; when it is empty, only the error toast is
        // shown and no request or loading dialog starts.
        if (!TextUtils.isEmpty(userId)) {
            // The loading dialog stays up until one of the callbacks below dismisses it.
            loadingDialog.show();
            RetrofitClient.getApiService()
                    .submitOrder(userId, "", "", "", "", "102", payType, order_Time, price, extra, null)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Dismissed before the success check, so a non-2xx response also
                            // closes the dialog, without showing any message.
                            loadingDialog.dismiss();
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                // Order id is read from the same raw JSON body as the status and
                                // passed to the next screen along with the numeric order type.
                                String orderid = JsonUtils.getStringFromJson(response.body(), "orderid");
                                if ("0".equals(status)) {
                                    ToastUtils.showToast("提交成功");
                                    Intent intent = new Intent(App.getAppContext(), SubmitOrderActivity.class);
                                    // The order type is parsed back to an int for the next screen.
                                    // Only single-form orders (type 4) also pass the stored test
                                    // name.
                                    intent.putExtra("orderuse", Integer.parseInt(payType));
                                    intent.putExtra("orderid", orderid);
                                    if (payType.equals("4")) {
                                        intent.putExtra("test_name", SpUtils.getString("test_name", ""));
                                    }
                                    startActivity(intent);
                                    // Posted sticky, so a subscriber that registers after this
                                    // screen has moved on still receives the event code with the
                                    // stored test id.
                                    EventBusHelper.postSticky(new CodedPayload<>(
                                            0x333333, SpUtils.getString("test_id", "")));
                                    // Records that this order did not come from the home screen.
                                    SpUtils.putBoolean("is_from_home", false);
                                } else {
                                    ToastUtils.showToast("提交失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            LogUtil.d(TAG, "fail");
                            // On failure the loading dialog is dismissed and a network error toast
                            // is shown; no screen change follows.
                            loadingDialog.dismiss();
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        } else {
            ToastUtils.showToast("用户数据有误");
        }
    }

    /**
     * Returns true after rejecting empty input with a toast, and false after starting a search and
     * hiding the keyboard. Only the editor-action listener uses this result.
     */
    private boolean doSearchFromInput() {
        if (TextUtils.isEmpty(etSearch.getText()
                                      .toString()
                                      .trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        } else {
            // Searches with the trimmed text, so a keyword of only spaces is treated as empty and
            // never sent.
            search(etSearch.getText()
                           .toString()
                           .trim());
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        return false;
    }
}
