/*
 * Shows a searchable, paged list of doctors filtered by province and sort order, and lets a
 * logged-in user book a visit time with one of them. Location and province are read from SpUtils
 * at start and again each time the fragment becomes visible. loadDoctorList then fetches page 0
 * and replaces the adapter data, while loadMoreDoctors appends later pages and tracks them in
 * pageIndex. The city and sort drop-down popups change province or sortType and reload page 0.
 * Booking runs from an item button to showReservationPopup, then to the confirm dialog and
 * submitReservation, with the chosen date and times kept in fields between those steps.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.DoctorDetailActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MyReservationActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.NewDoctorListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.base.SelfTestApi;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
import com.cyrebex.selftestplatfrom.bean.LocalHospitalBean;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;
import com.cyrebex.selftestplatfrom.util.DateFormatter;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;
import com.cyrebex.selftestplatfrom.view.popup.PopupHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 介绍：找医生  fragment
 */
public class DoctorFragment extends BaseLazyFragment implements PopupWindow.OnDismissListener {

    private static final String TAG = "DoctorFragment";

    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;

    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Both popups are built once in initPopups and reused. Their lists get a fresh adapter each
     * time they are opened in onViewClicked.
     */
    private EasyPopup cityPopup, sortPopup;//城市和排序选择


    private String city;//当前定位城市
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * Only search and the refresh listener write this field. Load-more reads the current search
     * box text instead.
     */
    private String keyword = "";//搜索关键字
    private LocalHospitalBean localHospital;//周边医院
    private ReservationCalendarPopup reservationPopup;
    private DoctorListBean doctorListBean;//医生列表bean 类
    private BaseQuickAdapter cityAdapter, sortAdapter;//城市和排序Popup适配器
    private RecyclerView cityRecycler;//城市列表
    private RecyclerView sortRecycler;//排序列表
    /**
     * Written by the date-chosen callback and read back by the confirm button, because the confirm
     * dialog is built only once and cannot capture later arguments.
     */
    public String startTime, endTime;//就诊时间段
    public String selectedDate;//所选择的就诊日期
    /**
     * Province name sent to the doctor search. The value "全国" means no province filter, and it is
     * sent as an empty string.
     */
    private String province;
    @BindView(R.id.recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_city_null)
    TextView tvCityNull;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created lazily on the first date choice and reused afterwards. showConfirmDialog returns
     * early once it exists.
     */
    private com.cyrebex.selftestplatfrom.view.CommonDialog confirmDialog;//确认时间Dialog
    private BaseQuickAdapter doctorAdapter;//找医生列表适配器
    /**
     * Null after setUserVisibleHint, and one of "", "1", "2", "3" or "4" after a sort choice.
     * loadDoctorList passes null through unencoded.
     */
    private String sortType;//排序方式

    private InputMethodManager inputMethodManager;
    /**
     * Set by the item button click before the booking popup opens. submitReservation sends it as
     * the doctor id.
     */
    private String selectedDoctorId = "";
    private ViewGroup homeFooter;
    /**
     * Page number of the last page requested. Page 0 is the first page loaded by loadDoctorList,
     * and each load-more asks for the next one.
     */
    private int pageIndex = 0;//加载的页码
    private Dialog loadingDialog;//加载弹窗


    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initData() {
        // The footer is the group that PopupHelper.clearGroupOverlay resets when either drop-down
        // popup closes.
        homeFooter = getActivity().findViewById(R.id.rl_home_footer);
        homeFooter = getActivity().findViewById(R.id.rl_home_footer);
        // Location and region come from stored preferences with empty defaults. The label shows
        // the province rather than the city.
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        city = SpUtils.getString("city", "");
        province = SpUtils.getString("province", "");
        tvCityName.setText(province);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The waiting dialog is created here but shown only while a reservation is being
        // submitted.
        loadingDialog = App.showWaitingDialog(getActivity());
        initListeners();
        initPopups();
        // The adapter must exist before the first list request returns, because the callback
        // writes straight into doctorAdapter.
        initDoctorList();
        loadDoctorList("", 0, province);
        initRefresh();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-to-refresh clears the keyword, the page counter and the list, then reloads page 0
        // for the current province. The search box is emptied so load-more stops using the old
        // text.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                keyword = "";
                pageIndex = 0;
                doctorAdapter.setNewData(null);
                loadDoctorList("", 0, province);
                etSearch.setText("");
                // Ends the refresh animation after a fixed delay, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reads the live search box text so later pages match whatever the list was last
                // searched with.
                loadMoreDoctors(etSearch.getText().toString().trim());
            }
        });
    }

    /**
     * 加载更多医生
     */
    private void loadMoreDoctors(String keyword) {
        // Incremented before the request. On failure it is rolled back, so with pages 0 and 1
        // loaded (pageIndex 1) a failed pull asks for page 2 again on the next try.
        pageIndex++;
        // Province is left empty for "全国". It is also left empty when tvCityNull is visible,
        // because then the shown list came from the nationwide fallback in loadDoctorList and
        // later pages must match it.
        RetrofitClient.getApiService().searchDoctors(SpUtils.getToken(), ParamEncoder.encode(keyword), "",
                ParamEncoder.encode(String.valueOf(pageIndex)),
                province.equals("全国") || tvCityNull.getVisibility() == View.VISIBLE ? "" : ParamEncoder.encode(province),
                ParamEncoder.encode(longitude),
                ParamEncoder.encode(latitude),
                ParamEncoder.encode(sortType)
        ).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        DoctorListBean doctorListBean = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                        // An empty page ends paging. The counter goes back to 0 and the footer
                        // shows no more data until resetNoMoreData or setNoMoreData(false) is
                        // called.
                        if (doctorListBean.getDoctors().size() != 0) {
                            doctorAdapter.addData(doctorListBean.getDoctors());
                            refreshLayout.finishLoadMore(500);
                        } else {
                            pageIndex = 0;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A non-zero status counts as a failed load. The page number is rolled
                        // back so the same page is requested again.
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 提交预约
     *
     * @param startTime 开始
     * @param endTime   结束
     * @param date      日期
     */
    private void submitReservation(String startTime, String endTime, String date) {
        // Without a stored token the user is sent to login instead of submitting.
        String token = SpUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            loadingDialog.show();
            // Date and times are encoded individually. The doctor id and token are passed as they
            // are.
            RetrofitClient.getApiService().getDoctorOrder(selectedDoctorId, token,
                    ParamEncoder.encode(startTime),
                    ParamEncoder.encode(endTime),
                    ParamEncoder.encode(date)).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.d(TAG, "fail");
                    loadingDialog.dismiss();
                    ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                        // Status "0" means success. MyReservationActivity then opens with
                        // selectNum 1, and any other status shows the server's errorMsg.
                        if ("0".equals(status)) {
                            ToastUtils.showToast("提交成功");
                            Intent intent = new Intent(App.getAppContext(), MyReservationActivity.class);
                            intent.putExtra("selectNum", 1);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(errorMsg);
                        }
                        // The waiting dialog is dismissed on every outcome: success, server error,
                        // HTTP error and network failure.
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                    }
                }
            });
        } else {
            Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 显示预约Popup
     */
    private void showReservationPopup(String doctorId, int flag, int listSize, String siance, String hospitalName, String morning, String afternoon) {
        // The popup is rebuilt on each booking so it starts at today's date for the tapped doctor.
        reservationPopup = new ReservationCalendarPopup(doctorId, getActivity(), DateFormatter.getCurrentDate("yyyy-MM-dd"),
                flag, listSize, siance, hospitalName, morning, afternoon, "");
        reservationPopup.setFocusable(true);
        reservationPopup.setOutsideTouchable(true);
        // A background drawable is set so outside touches and the back key can close the popup.
        reservationPopup.setBackgroundDrawable(new BitmapDrawable());
        reservationPopup.setAnimationStyle(R.style.PopupWindow);
        reservationPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // The fragment itself restores full window alpha in onDismiss, undoing the 0.5 dimming set
        // just below.
        reservationPopup.setOnDismissListener(this);
        setWindowAlpha(0.5f);
        // Each chosen slot is stored in fields first, and the confirm button reads those fields
        // later.
        reservationPopup.setOnDateChosenListener((date, start, end) -> {
            selectedDate = date;
            startTime = start;
            endTime = end;
            /* 弹出确认时间Dialog */
            showConfirmDialog(date, start, end);
            confirmDialog.show();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("是否确认  ");
            builder.append(date + "【" + start + " - " + end + "】");
            builder.append("到达该院");
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan ObjectColor = new ForegroundColorSpan(Color.parseColor("#E9A45B"));
            // "是否确认  " is 6 characters and "到达该院" is 4, so this range colours only the date and
            // bracketed time range in the middle.
            builder.setSpan(ObjectColor, 6, builder.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView tvOrderTip = confirmDialog.findViewById(R.id.tv_subscribed_tip);
            tvOrderTip.setText(builder);
        });
    }

    /**
     * 显示确认Dialog
     *
     * @param selectedDate
     * @param startTime
     * @param endTime
     */
    private void showConfirmDialog(String selectedDate, String startTime, String endTime) {
        // The dialog is built at most once, so the parameters only matter on the first call. The
        // confirm listener reads the fields instead.
        if (confirmDialog != null) return;
        confirmDialog = new com.cyrebex.selftestplatfrom.view.CommonDialog.Builder(getActivity()).style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(false)
                .view(R.layout.dialog_sub_confirm)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                }).addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm closes both the dialog and the calendar, whose dismissal
                        // restores the window alpha, then submits the stored slot.
                        confirmDialog.dismiss();
                        reservationPopup.dismiss();
                        submitReservation(DoctorFragment.this.startTime, DoctorFragment.this.endTime,
                                DoctorFragment.this.selectedDate);
                    }
                }).build();
    }

    /**
     * 加载找医生接口数据
     */
    private void loadDoctorList(String keyword, int pageSize, String selectedProvince) {
        // Fetches the page given by pageSize and replaces the whole list. It is used for the first
        // load, search, refresh and filter changes. Load-more is handled by loadMoreDoctors.
        SelfTestApi selfTestApi = RetrofitClient.getApiService();
        selfTestApi.searchDoctors(SpUtils.getToken(), ParamEncoder.encode(keyword), "", ParamEncoder.encode(String.valueOf(pageSize)),
                selectedProvince.equals("全国") ? "" : ParamEncoder.encode(selectedProvince), ParamEncoder.encode(longitude), ParamEncoder.encode(latitude),
                sortType == null ? null : ParamEncoder.encode(sortType)).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        doctorListBean = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                        // A page with doctors replaces the adapter data. An empty or missing list
                        // falls through to the nationwide fallback below.
                        if (doctorListBean.getDoctors() != null && doctorListBean.getDoctors().size() > 0) {
                            doctorAdapter.setNewData(doctorListBean.getDoctors());
                        } else {
                            // 本地无结果时改查全国，全国也无结果则显示空视图
                            if (!SpUtils.getString("province", "").equals("全国") && !selectedProvince.equals("全国")) {
                                tvCityNull.setVisibility(View.VISIBLE);
                                doctorAdapter.setNewData(null);
                                loadDoctorList(etSearch.getText().toString().trim(), 0, "全国");
                            } else {
                                // The notice is hidden here so an empty nationwide result shows
                                // only the empty view.
                                tvCityNull.setVisibility(View.GONE);
                                doctorAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(context, recyclerDoctor, doctorAdapter);
                            }
                        }
                    }
                }
            }
        });
    }

    protected void initListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Handles the keyboard's search action. Returning false leaves the default editor handling
        // in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        // The cursor is visible only while the soft keyboard is shown.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(etSearch);
        keyboardVisibilityListener.setListener(new KeyboardVisibilityListener.KeyboardListener() {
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
     * 搜索方法
     */
    public boolean search() {
        // Blank input only shows a toast and keeps the current list. The method returns true on
        // both paths.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        keyword = etSearch.getText().toString().trim();
        pageIndex = 0;
        // A new keyword re-enables load-more, which may have been switched off by an earlier empty
        // page.
        refreshLayout.setNoMoreData(false);
        // The search keeps the current province, so it can still trigger the nationwide fallback.
        loadDoctorList(keyword, 0, province);
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    /**
     * 初始化找医生列表数据
     */
    private void initDoctorList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDoctor.setLayoutManager(linearLayoutManager);
        doctorAdapter = new NewDoctorListAdapter(R.layout.item_new_doctor_list, null);
        // The empty view is set both before and after the adapter is attached to the RecyclerView.
        EmptyViewHelper.showEmptyView(context, recyclerDoctor, doctorAdapter);
        doctorAdapter.openLoadAnimation();
        //设置点击事件
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the doctor's detail screen. Only the child button
                // starts a booking.
                DoctorListBean.DoctorsBean doctorsBean = (DoctorListBean.DoctorsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), DoctorDetailActivity.class);
                intent.putExtra("doctor_id", doctorsBean.getId());
                startActivity(intent);
            }
        });
        recyclerDoctor.setAdapter(doctorAdapter);
        //空View更换
        EmptyViewHelper.showEmptyView(context, recyclerDoctor, doctorAdapter);

        //设置条目中按钮的点击事件
        doctorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DoctorListBean.DoctorsBean doctorsBean = (DoctorListBean.DoctorsBean) adapter.getData().get(position);
            selectedDoctorId = doctorsBean.getId();
            if (!SpUtils.getToken().isEmpty()) {
                // The name and job title are joined with two spaces. Fixed morning and afternoon
                // slot texts are passed to the calendar.
                showReservationPopup(doctorsBean.getId(), 1, 1, doctorsBean.getSname() + "  " + doctorsBean.getSdoctorjob(),
                        doctorsBean.getHospitalname(), "09:00 - 11:30", "13:30 - 17:30");
            } else {
                Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                startActivity(intent);
            }

        });

    }

    /**
     * 加载选择城市接口数据
     */
    private void loadProvinces(String province) {
        SelfTestApi selfTestApi = RetrofitClient.getApiService();
        selfTestApi.getSearchParams(SpUtils.getToken(), province).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        SearchParamsBean searchParamsBean = JsonUtils.fromJson(response.body(), SearchParamsBean.class);
                        List<SearchParamsBean.ProvincesBean> provinces = searchParamsBean.getProvinces();
                        // A "全国" entry with an empty id is inserted at index 0, so the list starts
                        // with the no-filter choice.
                        provinces.add(0, new SearchParamsBean.ProvincesBean("", "全国"));
                        cityAdapter.setNewData(provinces);
                    }

                }
            }
        });
    }

    private void initPopups() {
        //初始化城市选择Popup
        cityPopup = EasyPopup.create().setContentView(context, R.layout.layout_popup_city).setWidth(FrameLayout.LayoutParams.MATCH_PARENT).setHeight(FrameLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).setDimView(recyclerDoctor).apply().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopupHelper.clearGroupOverlay(homeFooter);
                        tvCityName.setTextColor(Color.parseColor("#333333"));
                        ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
        //初始化排序选择Popup
        sortPopup = EasyPopup.create().setContentView(context, R.layout.layout_popup_sort).setWidth(FrameLayout.LayoutParams.MATCH_PARENT).setHeight(FrameLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).setDimView(recyclerDoctor).apply().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        PopupHelper.clearGroupOverlay(homeFooter);
                        tvSortName.setTextColor(Color.parseColor("#333333"));
                        ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
    }

    @Override
    protected void onFragmentVisible() {
        // The fallback notice is hidden each time the tab is shown, which also drops the
        // empty-province rule in loadMoreDoctors.
        tvCityNull.setVisibility(View.GONE);
        recyclerDoctor.scrollToPosition(0);
    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void onFragmentDestroy() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult;
    }

    /**
     * Each time the tab becomes visible, it re-reads location and province from preferences and
     * resets the sort to null. It then clears the search box and reloads page 0, dropping any
     * filter chosen earlier.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageIndex = 0;
            latitude = SpUtils.getString("latitude", "");
            longitude = SpUtils.getString("longitude", "");
            city = SpUtils.getString("city", "");
            province = SpUtils.getString("province", "");
            // Clears any no-more-data state left by earlier paging so load-more works again.
            refreshLayout.resetNoMoreData();
            province = SpUtils.getString("province", "");
            tvCityName.setText(province);
            tvSortName.setText("智能排序");
            sortType = null;
            etSearch.setText("");
            loadDoctorList("", 0, province);
        }
    }

    /**
     * 设置窗口透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which is how the reservation popup dims
        // what is behind it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }

    @OnClick({R.id.ll_select_city, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city:
                tvCityName.setTextColor(Color.parseColor("#E9A45B"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
                // Highlight colour and up arrow are set before showing, and the popup's dismiss
                // listener reverts them.
                cityPopup.showAsDropDown(llCategoryFilter);
                if (cityPopup.isShowing()) {
                    cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager cityLinearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    cityLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    cityRecycler.setLayoutManager(cityLinearLayoutManager);
                    // A fresh adapter is made on every opening, so the province list is fetched
                    // again each time.
                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SearchParamsBean.ProvincesBean provinceBean = (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            tvCityName.setText(provinceBean.getSprovincename());
                            // Choosing a province also clears the search keyword for this load,
                            // because it reloads with "" rather than the search box text.
                            province = provinceBean.getSprovincename();
                            tvCityNull.setVisibility(View.GONE);
                            cityPopup.dismiss();
                            pageIndex = 0;
                            loadDoctorList("", 0, province);
                        }
                    });
                    cityRecycler.setAdapter(cityAdapter);
                    loadProvinces("");
                }
                break;
            case R.id.ll_sort://排序
                // These labels are the sort popup's items in display order, and the switch below
                // maps each position to a sort code.
                List<String> datas = new ArrayList<>();
                datas.add("智能排序");
                datas.add("离我最近");
                datas.add("预约最多");
                datas.add("案例最多");
                datas.add("回答最多");
                tvSortName.setTextColor(Color.parseColor("#E9A45B"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager sortLinearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    sortLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    sortRecycler.setLayoutManager(sortLinearLayoutManager);
                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, datas);
                    //设置点击事件
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String sortCriteria = (String) adapter.getData().get(position);
                            tvSortName.setText(sortCriteria);
                            sortPopup.dismiss();
                            // Codes are matched by position, so reordering the datas list requires
                            // changing these cases too. Position 2 sends "4", and positions 3 and
                            // 4 send "2" and "3".
                            switch (position) {
                                case 0://智能排序
                                    sortType = "";
                                    break;
                                case 1://离我最近
                                    sortType = "1";
                                    break;
                                case 2://预约最多
                                    sortType = "4";
                                    break;
                                case 3://案例最多
                                    sortType = "2";
                                    break;
                                case 4://回答最多
                                    sortType = "3";
                                    break;
                                default:
                                    break;
                            }
                            pageIndex = 0;
                            // Like a city choice, a new sort reloads page 0 without the search
                            // keyword.
                            loadDoctorList("", 0, province);
                        }
                    });
                    sortRecycler.setAdapter(sortAdapter);
                }
                break;
            default:
                break;
        }
    }

}
