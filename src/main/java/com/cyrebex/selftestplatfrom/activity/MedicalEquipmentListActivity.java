/*
 * Lists medical equipment for the test id from the launching Intent. It sets up a vertical list
 * with a fixed header, requests the devices for that id, and on a success status replaces the
 * list's data. Pull-to-refresh sends the same request again. The list adapter is created before
 * the first request, so the response handler always finds it.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MedicalEquipmentListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MedicalEquipmentBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalEquipmentListActivity extends BaseActivity {

    private static final String TAG = "MedicalEquipmentListActivity";
    @BindView(R.id.recycler_medical_equipment)
    RecyclerView recyclerMedicalEquipment;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter adapter;
    private int page = 0;
    private String testId;
    /**
     * Holds the last successfully parsed response; it stays null until a response with status "0"
     * arrives.
     */
    private MedicalEquipmentBean equipmentBean;

    @Override
    public void initData() {
        // A missing extra gives null here, and that null is sent unchanged as the request
        // parameter.
        Intent intent = getIntent();
        testId = intent.getStringExtra("test_id");
        initRecyclerView();
        loadEquipmentList();
        initRefresh();
    }

    @Override
    public View createContentView() {
        View mView = View.inflate(App.getAppContext(),
                R.layout.activity_medical_equipment_list, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMedicalEquipment.setLayoutManager(layoutManager);
        adapter = new MedicalEquipmentListAdapter(R.layout.item_medical_equipment_list, null);
        adapter.openLoadAnimation();
        // The parent is passed only so the header gets proper layout params; with attachToRoot
        // false the adapter, not the parent, places it above the items.
        View headView = getLayoutInflater().inflate(R.layout.header_medical_equipment_list,
                (ViewGroup) recyclerMedicalEquipment.getParent(), false);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerMedicalEquipment.setAdapter(adapter);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEquipmentList();
                // Ends the refresh animation after 1000 ms, not when the response arrives, so the
                // request may still be running when the spinner stops.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * Requests the full list for testId, with no paging argument. HTTP errors and any status other
     * than "0" leave the current list unchanged without a message, and a network failure shows a
     * toast.
     */
    private void loadEquipmentList() {
        Call<String> call = RetrofitClient.getApiService().getMedicalEquipmentList(testId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        equipmentBean = JsonUtils.fromJson(response.body(), MedicalEquipmentBean.class);
                        // Replaces the list's data, so each refresh shows the latest devices
                        // instead of appending duplicates.
                        adapter.setNewData(equipmentBean.getDevices());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.medical_equipment);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
