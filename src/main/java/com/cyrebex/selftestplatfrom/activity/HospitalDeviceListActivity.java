/*
 * Shows a paged list of medical devices and opens the tapped one in NewDeviceDetailActivity. The
 * from_what intent extra picks one of three server queries: the hospital device list filtered by a
 * keyword, or one of two lists keyed by the signed-in user id and manId. Each query returns a JSON
 * string that is parsed into MedicalEquipmentBean. loadDevices replaces the adapter contents with
 * a page, and loadMoreDevices appends the next page while keeping pageIndex in step with what is
 * shown. The search box and the refresh and load-more gestures all go through these two methods,
 * which share pageIndex, searchKeyword and the adapter.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MedicalEquipmentListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MedicalEquipmentBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 诊疗设备列表
 */
public class HospitalDeviceListActivity extends BaseActivity {

    private static final String TAG = "HospitalDeviceListActivity";
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_medical_equipment)
    RecyclerView recyclerMedicalEquipment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the hospital_id extra and sent only by the fromWhat == -1 queries.
     */
    private String hospitalId;
    /**
     * Created in initViews; the network callbacks write into it, so it must exist before the first
     * response arrives.
     */
    private BaseQuickAdapter adapter;
    /**
     * Holds the parsed body of the latest successful loadDevices response; load-more responses are
     * parsed into a local bean instead.
     */
    private MedicalEquipmentBean equipmentBean;
    private InputMethodManager inputMethodManager;

    /**
     * Read from the man_id extra and sent only by the fromWhat 0 and 1 queries.
     */
    private String manId;

    /**
     * Last page requested or shown; loadMoreDevices asks for the page after it.
     */
    private int pageIndex = 0;
    /**
     * Sent only by the fromWhat == -1 query. It is unset on the first load from initData, set by
     * search and set to an empty string by pull-to-refresh.
     */
    private String searchKeyword;//关键词
    /**
     * Selects the query: -1, also the value when the from_what extra is absent, is the hospital
     * list, while 0 and 1 are the two lists keyed by user id and manId. Any other value makes
     * loadDevices and loadMoreDevices send nothing.
     */
    private int fromWhat = -1;

    /**
     * 根据页码加载该页的设备
     * @param pageIndex 页码
     */
    private void loadDevices(int pageIndex) {
        //记录当前页码，加载更多从这一页继续
        this.pageIndex = pageIndex;
        // pageIndex has already been stored and is not rolled back if this request fails, so a
        // later load-more still asks for the page after it.
        if (fromWhat == -1) {
            RetrofitClient.getApiService().getHospitalDeviceList(hospitalId, ParamEncoder.encode(searchKeyword), ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                // A response is used only when HTTP succeeds and the body's status
                                // field is the string "0"; otherwise the list is left as it was
                                // and no message is shown.
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    equipmentBean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                                    // A null device list leaves the current rows in place; an
                                    // empty one clears them and shows the empty view.
                                    if (equipmentBean.getDevices() != null) {
                                        if (equipmentBean.getDevices().size() != 0) {
                                            adapter.setNewData(equipmentBean.getDevices());
                                        } else {
                                            // Clearing first keeps rows from an earlier keyword or
                                            // page from staying visible under the empty view.
                                            adapter.setNewData(null);
                                            EmptyViewHelper.showEmptyView(HospitalDeviceListActivity.this, recyclerMedicalEquipment, adapter);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // Only a transport failure shows a toast; HTTP errors and non-"0"
                            // statuses pass silently in this method.
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });

        } else if (fromWhat == 0) {

            // Sends neither hospitalId nor searchKeyword, so a search does not change what this
            // list returns.
            RetrofitClient.getApiService().getManDeviceList(SpUtils.getUserId(),
                    manId, ParamEncoder.encode(String.valueOf(pageIndex))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            equipmentBean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                            if (equipmentBean.getDevices() != null) {
                                if (equipmentBean.getDevices().size() != 0) {
                                    adapter.setNewData(equipmentBean.getDevices());
                                } else {
                                    adapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(HospitalDeviceListActivity.this, recyclerMedicalEquipment, adapter);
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
        } else if (fromWhat == 1) {
            // Same arguments and handling as the fromWhat == 0 branch, against a different
            // endpoint.
            RetrofitClient.getApiService().getOtherManDeviceList(SpUtils.getUserId(),
                    manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    equipmentBean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                                    if (equipmentBean.getDevices() != null) {
                                        if (equipmentBean.getDevices().size() != 0) {
                                            adapter.setNewData(equipmentBean.getDevices());
                                        } else {
                                            adapter.setNewData(null);
                                            EmptyViewHelper.showEmptyView(HospitalDeviceListActivity.this, recyclerMedicalEquipment, adapter);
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
    }

    /**
     * Wires the search triggers, the cursor toggling and the list. It must run before loadDevices,
     * whose callbacks write into the adapter created here.
     */
    private void initViews() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // The keyboard's search action key runs the same search as the button.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // The cursor is visible only while the soft keyboard is up, so a closed keyboard leaves no
        // caret blinking in the box.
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerMedicalEquipment.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive later through setNewData and addData in the network
        // callbacks.
        adapter = new MedicalEquipmentListAdapter(R.layout.item_medical_equipment_list, null);
        //开启item加载动画
        adapter.openLoadAnimation();
        //点击子条目时跳转到详情页
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the first page plus any
                // appended pages. The cast relies on that list holding only DevicesBean items.
                MedicalEquipmentBean.DevicesBean bean = (MedicalEquipmentBean.DevicesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewDeviceDetailActivity.class);
                // The detail screen gets the device id and name under the keys device_id and
                // device_name.
                intent.putExtra("device_id", bean.getId());
                intent.putExtra("device_name", bean.getSequipname());
                startActivity(intent);
            }
        });
        recyclerMedicalEquipment.setAdapter(adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops the keyword, so the hospital list reloads unfiltered while the
                // text typed in etSearch stays in the box.
                searchKeyword = "";
                loadDevices(0);
                // The refresh indicator closes after a fixed 1000 ms, not when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues from pageIndex, whatever loadDevices or an earlier load-more
                // last left there.
                loadMoreDevices();
            }
        });
    }

    /**
     * Requests pageIndex + 1 from the same source as loadDevices and appends it. pageIndex is
     * raised before the call and lowered again when the request fails, so the next attempt asks
     * for the same page.
     */
    private void loadMoreDevices() {
        // Example: after first page 0, this asks for page 1. A failure puts pageIndex back to 0; a
        // success leaves it at 1, so the next load-more asks for page 2.
        pageIndex++;
        if (fromWhat == -1) {
            RetrofitClient.getApiService().getHospitalDeviceList(hospitalId, ParamEncoder.encode(searchKeyword), ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    MedicalEquipmentBean bean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                                    // A null getDevices() is handled like an empty page.
                                    if (bean.getDevices() != null && bean.getDevices().size() != 0) {
                                        adapter.addData(bean.getDevices());
                                        // Closes the footer after 500 ms and leaves load-more
                                        // enabled for the next page.
                                        refreshLayout.finishLoadMore(500);
                                    } else {//数据为空时重置页码
                                        pageIndex = 0;
                                        // Marks the footer as having no more data; only search
                                        // calls setNoMoreData(false) to enable paging again.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A non-"0" status is treated like an HTTP error: the page is
                                    // rolled back and the footer is closed as failed.
                                    pageIndex--;
                                    refreshLayout.finishLoadMore(false);
                                }
                            } else {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A transport failure also rolls back the page, and it is the only
                            // failure that shows a toast.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        } else if (fromWhat == 0) {
            // Same success, empty and failure handling as the hospital branch; only the request
            // differs, and it carries no keyword.
            RetrofitClient.getApiService().getManDeviceList(SpUtils.getUserId(),
                    manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    MedicalEquipmentBean bean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                                    if (bean.getDevices() != null && bean.getDevices().size() != 0) {
                                        adapter.addData(bean.getDevices());
                                        refreshLayout.finishLoadMore(500);
                                    } else {//数据为空时重置页码
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    pageIndex--;
                                    refreshLayout.finishLoadMore(false);
                                }
                            } else {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        } else if (fromWhat == 1) {
            // Same handling again, sent to the other user-keyed endpoint.
            RetrofitClient.getApiService().getOtherManDeviceList(SpUtils.getUserId(),
                    manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    MedicalEquipmentBean bean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                                    if (bean.getDevices() != null && bean.getDevices().size() != 0) {
                                        adapter.addData(bean.getDevices());
                                        refreshLayout.finishLoadMore(500);
                                    } else {//数据为空时重置页码
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    pageIndex--;
                                    refreshLayout.finishLoadMore(false);
                                }
                            } else {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    /**
     * Blank or whitespace-only input only shows a toast, leaving the keyword, page and list as
     * they were.
     */
    private boolean search() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        // Trimmed before storing, so for example "  CT  " is sent as "CT".
        searchKeyword = etSearch.getText().toString().trim();
        //根据关键词重新获取数据
        refreshLayout.setNoMoreData(false);
        loadDevices(0);
        // inputMethodManager is set in initData, so search only works after initData has run.
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    @Override
    public void initData() {
        // Missing extras leave hospitalId and manId null and fromWhat at -1, which selects the
        // hospital query.
        hospitalId = getIntent().getStringExtra("hospital_id");
        manId = getIntent().getStringExtra("man_id");
        fromWhat = getIntent().getIntExtra("from_what", -1);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Order matters: initViews creates the adapter that loadDevices' callbacks fill, and
        // initRefresh attaches the gestures after the first page has been requested.
        initViews();
        loadDevices(0);
        initRefresh();

    }

    @Override
    public View createContentView() {
        // The BindView fields stay null until this bind runs on the inflated view, so any code
        // that touches them depends on this call having happened.
        View contentView = View.inflate(App.getAppContext(), R.layout.activity_hospital_device_list, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "诊疗设备列表";
    }


}
