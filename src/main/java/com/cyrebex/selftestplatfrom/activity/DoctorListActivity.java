/*
 * Shows a pageable, searchable list of doctors, optionally limited to a hospital id passed in the
 * starting intent, and lets the user open a doctor's details, start an online consultation or book
 * a visit. initData sets up the listeners and the refresh layout, then requests page 0 unfiltered.
 * Later requests come from pull-to-refresh, load-more, the search button or the keyboard search
 * key. All of them use the same searchDoctors API call with different text and page values.
 * Booking runs as a chain: a list item's reservation button stores the doctor id and opens a
 * calendar popup, a chosen slot is stored in the selected fields and shown in a confirm dialog,
 * and confirming submits the stored values to the server.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.adapter.DoctorListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @name Doctor_List_Activity
 * @description 更多医生界面
 */

public class DoctorListActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_doctor)
    RecyclerView recyclerDoctor;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private InputMethodManager inputMethodManager;  // 输入管理器
    private static final String TAG = "DoctorListActivity";
    private BaseQuickAdapter adapter;               // 适配器
    /**
     * Page counter for load-more only. A refreshed or searched load always requests page 0 and
     * resets this to 0.
     */
    private int pageNumber = 0;                     // 页数
    /**
     * Read once in initData from the "hospital_id" extra and sent unchanged with every list
     * request, so a missing extra is sent as null.
     */
    private String hospitalId;                      // 医院id
    /**
     * Holds the latest page-0 response only; load-more pages are parsed into a local bean and
     * never replace it.
     */
    private DoctorListBean doctorListBean;          // 数据实体类
    private ReservationCalendarPopup reservationPopup;  // 预约日历弹窗
    /**
     * Built on the first date choice and reused afterwards. Its buttons read the selected fields
     * and the current reservationPopup when clicked, not when built.
     */
    private CommonDialog confirmDialog;                 // 确认弹窗

    /**
     * These three fields are written by the calendar callback and read by the confirm button, so
     * the submitted slot is always the latest choice even though the dialog is reused.
     */
    public String selectedDate;                     // 选中的日期
    public String selectedStartTime;                // 选中的开始时间
    public String selectedEndTime;                  // 选中的结束时间
    /**
     * Set on every item-child click before the switch, and used as the doctor for
     * submitReservation.
     */
    private String selectedDoctorId = "";
    private Dialog loadingDialog;                   // 加载对话框

    @Override
    public void initData() {
        // The waiting dialog is created once here and reused by every submitReservation call; list
        // loading never shows it.
        loadingDialog = App.showWaitingDialog(getActivity());

        hospitalId = getIntent().getStringExtra("hospital_id");

        // 拿到输入管理器
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 初始化点击相关事件
        setupListeners();
        // 初始化刷新事件
        setupRefresh();
        // 进来后加载全部网络数据
        loadDoctors("", hospitalId, 0);
    }

    @Override
    public View createContentView() {
        // ButterKnife.bind fills the @BindView fields from this view. The listener and refresh
        // setup dereference those fields, so it cannot run before this bind.
        View view = View.inflate(App.getAppContext(), R.layout.activity_doctor_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.more_doctor);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * 加载网络数据
     *
     * @param search     搜索内容
     * @param hospitalId 医院id
     * @param page       页数
     */
    private void loadDoctors(String search, String hospitalId, int page) {
        // Replaces the whole list. On HTTP success with status "0" and a non-null doctor list, the
        // adapter gets the new rows, or is cleared and shows the empty view if the list is empty.
        // A null list, a non-"0" status or an HTTP error leaves the current rows without any
        // message. Only a transport failure shows a toast.
        RetrofitClient.getApiService()
                .searchDoctors(SpUtils.getUserId(), ParamEncoder.encode(search), hospitalId, ParamEncoder.encode(String.valueOf(page)), null, null, null, null)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                doctorListBean = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                if (doctorListBean.getDoctors() != null) {
                                    if (doctorListBean.getDoctors().size() != 0) {
                                        adapter.setNewData(doctorListBean.getDoctors());
                                    } else {
                                        // setNewData(null) removes the old rows before the
                                        // empty-state view is attached, so no stale doctors remain
                                        // under it.
                                        adapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(DoctorListActivity.this, recyclerDoctor, adapter);
                                    }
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
     * 加载更多
     *
     * @param search 搜索内容
     */
    private void loadMoreDoctors(String search) {
        // pageNumber is raised before the request so the next page is asked for; every path that
        // appends nothing undoes or resets it. Example: after two successful load-mores pageNumber
        // is 2, this call asks for page 3, and a failed call puts it back to 2 so the next pull
        // retries page 3.
        pageNumber++;
        RetrofitClient.getApiService()
                .searchDoctors(SpUtils.getUserId(), ParamEncoder.encode(search), hospitalId, ParamEncoder.encode(String.valueOf(pageNumber)), null, null, null, null)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                DoctorListBean bean = JsonUtils.fromJson(response.body(), DoctorListBean.class);
                                // 追加数据
                                if (bean.getDoctors() != null && bean.getDoctors().size() != 0) {
                                    adapter.addData(bean.getDoctors());
                                    // Ends the loading footer after a 500 ms delay.
                                    refreshLayout.finishLoadMore(500);
                                } else {
                                    // An empty page resets the counter to 0 and marks no more
                                    // data. That blocks further load-more until searchDoctors
                                    // calls setNoMoreData(false).
                                    pageNumber = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // The return skips the rollback below, which is reached only for
                                // an HTTP error or a non-"0" status.
                                return;
                            }
                        }
                        pageNumber--;
                        // finishLoadMore(false) marks the attempt as failed so the user can pull
                        // again.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * 数据的加载、刷新、加载更多操作监听事件
     */
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always goes back to the unfiltered list. It resets the counter, requests
                // page 0 with empty text and clears the search box, so later load-more calls are
                // unfiltered too.
                pageNumber = 0;
                loadDoctors("", hospitalId, 0);
                etSearch.setText("");
                // The refresh indicator closes after 1000 ms whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more pages through whatever is in the search box now, trimmed, which may
                // differ from the text that produced the current list.
                loadMoreDoctors(etSearch.getText().toString().trim());
            }
        });
    }

    /**
     * 初始化点击事件
     */
    private void setupListeners() {
        // 键盘监听事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard search action runs the same search as the button; returning
                    // false below leaves the editor event unconsumed.
                    searchDoctors();
                }
                return false;
            }
        });

        // 搜索事件
        btnSearch.setOnClickListener(v -> searchDoctors());

        // 键盘监听，动态添加光标控制
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);// show cursor when keyboard is up
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });

        // 医生列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDoctor.setLayoutManager(manager);
        // The adapter starts empty; rows arrive only from loadDoctors and loadMoreDoctors.
        adapter = new DoctorListAdapter(R.layout.item_doctor_list, null);
        adapter.openLoadAnimation();

        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which holds DoctorsBean items
                // from both full loads and appended pages.
                DoctorListBean.DoctorsBean doctorsBean = (DoctorListBean.DoctorsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), DoctorDetailActivity.class);
                // The detail screen receives only the doctor id, under "doctor_id".
                intent.putExtra("doctor_id", doctorsBean.getId());
                startActivity(intent);

            }
        });

        recyclerDoctor.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 得到点击的item包括的子项数据：
                DoctorListBean.DoctorsBean doctorsBean = (DoctorListBean.DoctorsBean) DoctorListActivity.this.adapter.getData()
                        .get(position);
                // Stored here because submitReservation reads this field instead of receiving the
                // id as a parameter.
                selectedDoctorId = doctorsBean.getId();
                switch (view.getId()) {
                    case R.id.tv_consult_now: //立即咨询
                        // An empty stored user id is treated as logged out and sends the user to
                        // LoginActivity instead.
                        if (!SpUtils.getUserId().isEmpty()) {
                            Intent it = new Intent(App.getAppContext(), DoctorOnlineAskActivity.class);
                            // This start and the login start below go through the application
                            // context, which Android allows only with FLAG_ACTIVITY_NEW_TASK. The
                            // reservation branch starts from the activity itself and sets no
                            // flags.
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            it.putExtra("doctor_id", doctorsBean.getId());
                            App.getAppContext().startActivity(it);
                        } else {
                            Intent it = new Intent(App.getAppContext(), LoginActivity.class);
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            App.getAppContext().startActivity(it);
                        }
                        break;

                    case R.id.tv_reservation: // 点击预约
                        if (!SpUtils.getUserId().isEmpty()) {
                            // Both counts are fixed at 1 and the clinic hours are fixed strings;
                            // the counts are passed to the popup as mode and periodIndex.
                            int rawSchedules = 1;
                            int daySchedules = 1;
                            String sdoctorjob = doctorsBean.getSdoctorjob();
                            // 上午门诊时间
                            String morningTime = "09:00 - 11:30";
                            // 下午门诊时间
                            String dinnerTime = "13:30 - 17:30";
                            // The popup's name line joins getSname and getSdoctorjob with two
                            // spaces.
                            showReservationPopup(doctorsBean.getId(), rawSchedules, daySchedules, doctorsBean.getSname() + "  " +
                                    sdoctorjob, doctorsBean.getHospitalname(), morningTime, dinnerTime);
                        } else {
                            Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                        break;

                    default:
                        break;
                }

            }
        });
    }

    /**
     * 搜索更多医生
     */
    private boolean searchDoctors() {

        //如果搜索内容为空，搜索按钮不起作用
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // Empty or whitespace-only text only shows a toast; the list and the page counter stay
            // as they are.
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String searchContent = etSearch.getText().toString().trim();
        // Clearing the no-more-data state re-enables load-more after an earlier load ran out of
        // pages.
        refreshLayout.setNoMoreData(false);
        pageNumber = 0;
        // 加载全部网络数据
        loadDoctors(searchContent, hospitalId, 0);
        // 搜索后强制关闭键盘
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return false;
    }

    /**
     * 显示预约弹窗
     *
     * @param doctorId       医生id
     * @param mode           预约模式
     * @param periodIndex    预约项的序号
     * @param name           医生信息
     * @param hospitalName   医院信息
     * @param morningTime    上午门诊时间
     * @param afternoonTime  下午门诊时间
     */
    private void showReservationPopup(String doctorId, int mode, int periodIndex, String name, String hospitalName, String morningTime, String afternoonTime) {
        // Each call builds a new popup starting at today's date in yyyy-MM-dd form and replaces
        // the field, so the confirm button always dismisses the latest popup.
        reservationPopup = new ReservationCalendarPopup(doctorId,
                this, DateFormatter.getCurrentDate("yyyy-MM-dd"), mode, periodIndex, name, hospitalName, morningTime, afternoonTime, "");
        reservationPopup.setFocusable(true);
        reservationPopup.setOutsideTouchable(true);
        // A background drawable is set together with focusable and outside-touchable so that a
        // touch outside the popup dismisses it.
        reservationPopup.setBackgroundDrawable(new BitmapDrawable());
        reservationPopup.setAnimationStyle(R.style.PopupWindow);
        // 位置要相对于这个父布局
        reservationPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 设置弹窗消失的监听事件
        reservationPopup.setOnDismissListener(this);
        // The window is shown at half opacity while the popup is open; onDismiss, registered just
        // above, restores full opacity.
        setWindowAlpha(0.5f);

        // 点击日期的事件
        reservationPopup.setOnDateChosenListener((date, startTime, endTime) -> {
            selectedDate = date;
            selectedStartTime = startTime;
            selectedEndTime = endTime;
            // 弹窗
            showConfirmDialog(date, startTime, endTime);
            // showConfirmDialog builds the dialog only on the first choice, so confirmDialog is
            // non-null by the time show is called.
            confirmDialog.show();

            // 富文本
            SpannableStringBuilder s = new SpannableStringBuilder();
            // The tip reads prefix, two spaces, date with the time range in brackets, then suffix.
            s.append("是否确认").append("  ").append(date + "【" + startTime + " - " + endTime + "】").append("到达该院");

            // The span starts at index 6, after the 4-character prefix and two spaces, and ends 4
            // before the end to leave out the 4-character suffix, so only the date and time range
            // are coloured. For a 10-character date with times "09:00" and "11:30", the middle
            // part is 25 characters, the text is 35 long, and the span covers 6 to 31.
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#E9A45B")), 6, s.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The tip view is looked up in the shown dialog, and its text is rewritten on every
            // date choice even though the dialog itself is reused.
            TextView tvSubscribedTip = (TextView) confirmDialog.findViewById(R.id.tv_subscribed_tip);

            tvSubscribedTip.setText(s);
        });
    }

    /**
     * 显示确认弹窗
     *
     * @param selectedDate  选中的日期
     * @param selectedStart 选中的开始时间
     * @param selectedEnd   选中的结束时间
     */
    private void showConfirmDialog(String selectedDate, String selectedStart, String selectedEnd) {
        // Once built, the dialog is kept and later calls return here. The newest slot is still
        // submitted because the confirm button reads the activity's fields, not these parameters.
        if (confirmDialog != null) {
            return;
        }

        confirmDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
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
                })
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    // Confirming closes the dialog and the calendar popup, then sends the stored
                    // slot. DoctorListActivity.this.selectedDate is written out because the bare
                    // name would refer to the method parameter.
                    @Override
                    public void onClick(View v) {
                        // 取消弹窗
                        confirmDialog.dismiss();
                        // 关掉日历弹窗
                        reservationPopup.dismiss();
                        // 提交预约时间到服务器
                        submitReservation(selectedStartTime, selectedEndTime, DoctorListActivity.this.selectedDate);

                    }
                }).build();
    }

    /**
     * 提交预约
     *
     * @param selectedStart 开始时间
     * @param selectedEnd   结束时间
     * @param selectedDate  选择的日期
     */
    private void submitReservation(String selectedStart, String selectedEnd, String selectedDate) {
        // A missing user id sends the user to LoginActivity without any request. Otherwise the
        // times and date go through ParamEncoder, while the doctor and user ids are sent as they
        // are.
        String userId = SpUtils.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            loadingDialog.show();
            RetrofitClient.getApiService()
                    .getDoctorOrder(selectedDoctorId, userId, ParamEncoder.encode(selectedStart),
                            ParamEncoder.encode(selectedEnd), ParamEncoder.encode(selectedDate))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                                // Status "0" opens MyReservationActivity with selectNum 1; any
                                // other status shows the server's errorMsg. An HTTP error shows
                                // nothing.
                                if ("0".equals(status)) {
                                    ToastUtils.showToast("提交成功");
                                    Intent intent = new Intent(App.getAppContext(), MyReservationActivity.class);
                                    intent.putExtra("selectNum", 1);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToast(errorMsg);
                                }
                            }
                            // Dismissed once any response arrives.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A transport failure is only logged, and the user sees no message.
                            LogUtil.d(TAG, "fail");
                            loadingDialog.dismiss();
                        }
                    });
        } else {
            startActivity(new Intent(App.getAppContext(), LoginActivity.class));
        }
    }

    @Override
    public void onDismiss() {
        // Called when the reservation popup closes; restores the full opacity set aside by
        // showReservationPopup.
        setWindowAlpha(1.f);
    }

    /**
     * 设置背景的透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        // The returned attributes are changed and applied again with setAttributes. The value sets
        // the opacity of this activity's whole window, so 0.5 is half transparent and 1 is opaque.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }
}
