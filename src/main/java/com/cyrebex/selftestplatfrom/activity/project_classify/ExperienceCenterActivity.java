/*
 * Shows a paged, searchable list of devices for one fixed class id and opens a detail screen when
 * a device is tapped. loadDevices replaces the list with one page and records that page in
 * pageIndex. loadMoreDevices requests pageIndex + 1 and appends it. Both send the shared keyword
 * field, so searches, pull-to-refresh and load-more all act on the same query. initData runs
 * initViews before the first loadDevices because the response callback writes into the adapter
 * that initViews creates.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.NewDeviceDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.project_classify.ExperienceCenterAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MedicalEquipmentBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExperienceCenterActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_device)
    RecyclerView recyclerDevice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews. loadDevices fills it with setNewData, which replaces the rows, and
     * loadMoreDevices with addData, which appends.
     */
    private BaseQuickAdapter adapter;
    /**
     * Last page parsed by loadDevices; load-more pages go to a local variable instead.
     */
    private MedicalEquipmentBean equipment;
    /**
     * Query sent with every request. It starts unset, a search sets it, and pull-to-refresh sets
     * it to an empty string.
     */
    private String keyword;
    /**
     * Next page for load-more. The first load, searches and refreshes reset it to the page they
     * request, so a load-more after them continues from that page.
     */
    private int pageIndex = 0;
    private InputMethodManager inputMethodManager;
    /**
     * Class id sent with every request; assigned once in initData, before the first load.
     */
    private String deviceClassId;
    private final static String logTag = "ExperienceCenterActivity";

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_experience_center, null);
        // Binds to the inflated view rather than the window, so the @BindView fields are filled
        // from this layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return "体验中心";
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }


    @Override
    public void initData() {
        deviceClassId = "1c01f73a-1747-4c93-8fb0-d00bb9fabdf8";
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        loadDevices(0);
        setupRefresh();
    }

    /**
     * Replaces the list with page pageNo. pageIndex is set before the request, so a load-more
     * right after it asks for pageNo + 1. On success with status "0", a non-empty device list
     * replaces the rows, and an empty one clears them and shows the empty view. A missing list,
     * any other status or an HTTP error leaves the rows as they were. The refresh animation is not
     * ended here; the refresh listener ends it on a timer.
     */
    private void loadDevices(int pageNo) {
        pageIndex = pageNo;
        RetrofitClient.getApiService().getHospitalDeviceList(deviceClassId, ParamEncoder.encode(keyword), ParamEncoder.encode(String.valueOf(pageNo))).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(logTag, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        equipment = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                        if (equipment.getDevices() != null) {
                            if (equipment.getDevices().size() != 0) {
                                adapter.setNewData(equipment.getDevices());
                            } else {
                                // The rows are cleared before the empty view is attached, so
                                // results of an earlier query do not stay under it.
                                adapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(ExperienceCenterActivity.this ,recyclerDevice, adapter);
                            }
                        }
                    }
                }
            }
        });
    }

    private void initViews() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling. Blank or whitespace-only text shows a hint
                // and sends nothing, and the previous keyword is kept.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                        ToastUtils.showToast("请输入您想要搜索的内容");
                        return true;
                    }
                    keyword = etSearch.getText().toString().trim();
                    // An earlier load-more may have reached the end and locked the footer.
                    // Clearing that state lets the new results page on.
                    refreshLayout.setNoMoreData(false);
                    loadDevices(0);
                    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Shows the text cursor only while the soft keyboard is up.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int softKeyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDevice.setLayoutManager(manager);
        adapter = new ExperienceCenterAdapter(R.layout.item_experience_center_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds DevicesBean rows from
                // setNewData or addData. The device's id and name go to the detail screen as
                // extras.
                MedicalEquipmentBean.DevicesBean devicesBean = (MedicalEquipmentBean.DevicesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewDeviceDetailActivity.class);
                intent.putExtra("device_id", devicesBean.getId());
                intent.putExtra("device_name", devicesBean.getSequipname());
                startActivity(intent);
            }
        });
        recyclerDevice.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the query so the refresh shows the unfiltered first page. The search box
                // keeps its text.
                keyword = "";
                loadDevices(0);
                // Ends the animation after 1000 ms, however long the request takes.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreDevices();
            }
        });
    }

    /**
     * Appends the next page. The current keyword is sent too, so load-more pages follow the last
     * search.
     */
    private void loadMoreDevices() {
        // Incremented before the request, and rolled back if it fails, so a failed page is
        // requested again on the next try.
        pageIndex++;
        // Example: after loadDevices(0), pageIndex is 0. The increment makes it 1, so page 1 is
        // requested.
        RetrofitClient.getApiService().getHospitalDeviceList(deviceClassId, ParamEncoder.encode(keyword), ParamEncoder.encode(String.valueOf(pageIndex))).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pageIndex--;
                refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(logTag, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        MedicalEquipmentBean equipment2 = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                        // A response without a device list is handled like an empty page.
                        if (equipment2.getDevices() != null && equipment2.getDevices().size() != 0){
                            adapter.addData(equipment2.getDevices());
                            refreshLayout.finishLoadMore(500);
                        }else {
                            // The end of the list was reached. pageIndex goes back to 0, and the
                            // footer stops offering load-more until a search clears the
                            // no-more-data state.
                            pageIndex = 0;
                            refreshLayout.finishLoadMoreWithNoMoreData();//数据全部加载完毕
                        }
                        return;
                    }
                }
                // Reached on an HTTP error or a status other than "0". The increment is undone as
                // on a network failure, so the same page is asked for again.
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }
}
