/*
 * Shows a user's self-test records for one test in two two-column grids, or an empty-state panel
 * when there is nothing to show. initData reads the user id from SpUtils and the test id from the
 * launching intent, then sets up both RecyclerViews with empty adapters. Each onResume fetches the
 * records over Retrofit, stores the parsed bean and hands its two lists to the adapters, so the
 * screen refreshes whenever it comes back into view. Tapping an item opens a detail screen with
 * values taken from that item. The back row closes the screen, and the data-record label opens
 * InputDataActivity.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.DeviceDiagnosisIllnessManageAdapter;
import com.cyrebex.selftestplatfrom.adapter.PlatformSelfTestHistoryAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.SelfTestRecordBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.StickyScrollView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自测记录
 */

public class SelfTestRecordActivity extends BaseActivity {

    /**
     * Tag used when the raw response body is logged.
     */
    private static final String TAG = "SelfTestRecordActivity";
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_data_record)
    TextView tvDataRecord;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.recycler_record_1)
    RecyclerView recyclerRecord1;
    @BindView(R.id.recycler_record_2)
    RecyclerView recyclerRecord2;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ssv_data)
    StickyScrollView ssvData;
    /**
     * Read from the "test_id" extra; it is null if the extra is absent and is sent to the request
     * as it is.
     */
    private String testId;
    private String userId;
    /**
     * The last successfully parsed response; it is replaced on each load whose status is "0".
     */
    private SelfTestRecordBean recordBean;
    /**
     * Declared as raw BaseQuickAdapter, so the click handlers must cast each getData() element to
     * the bean type the adapter was filled with.
     */
    private BaseQuickAdapter platformHistoryAdapter;
    private BaseQuickAdapter illnessManageAdapter;

    @Override
    public void initData() {
        userId = SpUtils.getUserId();
        testId = getIntent().getStringExtra("test_id");
        // Touches the bound RecyclerViews, so the ButterKnife bind in createContentView must
        // already have run.
        initRecyclerViews();

    }

    private void initRecyclerViews() {
        // The variable is typed as LinearLayoutManager but holds a GridLayoutManager with two
        // spans. With vertical orientation, items fill rows of two and the rows stack downward.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(App.getAppContext(), 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerRecord1.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so this grid does not scroll on its own inside the
        // StickyScrollView; the outer view does the scrolling.
        recyclerRecord1.setNestedScrollingEnabled(false);
        // 11 dp converted to pixels once and shared by the dividers of both grids.
        int spacing = DisplayUtils.dpToPx(11.0F);
        // The span count of 2 matches the layout manager, so the spacing lines up with the
        // columns.
        recyclerRecord1.addItemDecoration(new GridDividerItemDecoration(2, spacing, true));
        // Starts with no data; loadRecords fills it through setNewData.
        platformHistoryAdapter = new PlatformSelfTestHistoryAdapter(R.layout.item_platform_self_test_history, null);
        platformHistoryAdapter.openLoadAnimation();
        platformHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This cast holds because the adapter is only ever given getSickTestList().
                SelfTestRecordBean.SickTestListBean demo = (SelfTestRecordBean.SickTestListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), PlatformSelfTestHistoryDetailActivity.class);
                // Passes the item's scomment as "test_result" and its dadddate as "test_date" to
                // the detail screen.
                intent.putExtra("test_result", demo.getScomment());
                intent.putExtra("test_date", demo.getDadddate());
                startActivity(intent);
            }
        });
        recyclerRecord1.setAdapter(platformHistoryAdapter);

        // Same grid setup as the first list, using the shared spacing, for the second list.
        LinearLayoutManager linearLayoutManager2 = new GridLayoutManager(App.getAppContext(), 2);
        linearLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        recyclerRecord2.setLayoutManager(linearLayoutManager2);
        recyclerRecord2.setNestedScrollingEnabled(false);
        recyclerRecord2.addItemDecoration(new GridDividerItemDecoration(2, spacing, true));
        illnessManageAdapter = new DeviceDiagnosisIllnessManageAdapter(R.layout.item_device_diagnosis_illness_manage, null);
        illnessManageAdapter.openLoadAnimation();
        illnessManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This cast holds because the adapter is only ever given getSickPutinDataList().
                SelfTestRecordBean.SickPutinDataListBean demo = (SelfTestRecordBean.SickPutinDataListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), DeviceIllnessDetailActivity.class);
                // Only itimes is passed, so the detail screen must find its data from that value.
                intent.putExtra("itimes", demo.getItimes());
                startActivity(intent);
            }
        });
        recyclerRecord2.setAdapter(illnessManageAdapter);
    }

    @Override
    public View createContentView() {
        // Inflated with the application context and no parent. ButterKnife.bind then fills every
        // @BindView field from this root before the view is returned.
        View view = View.inflate(App.getAppContext(), R.layout.activity_self_test_record, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first display and returns from the detail or
        // input screens, so newly entered data shows up.
        loadRecords();
    }

    private void loadRecords() {
        // Sends the user id, two empty strings, the test id and "1". Retrofit delivers Android
        // callbacks on the main thread, which is why the views can be updated directly in
        // onResponse.
        RetrofitClient.getApiService().getSelfTestRecord(userId,"","",testId,"1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A response that is not a success leaves the screen unchanged and shows no toast.
                if (response.isSuccessful()){
                    LogUtil.d(TAG,response.body());
                    // The status field is read before the full parse. Only "0" is handled; any
                    // other status leaves the screen as it was.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(),"status"))){
                        recordBean = JsonUtils.fromJson(response.body(),SelfTestRecordBean.class);
                        // The empty panel appears only when both lists are empty. For example,
                        // with 0 test entries and 3 input entries the data view is shown, the
                        // first grid is empty and the second grid shows 3 items.
                        if (recordBean.getSickTestList().size() == 0 && recordBean.getSickPutinDataList().size() == 0){
                            llEmpty.setVisibility(View.VISIBLE);
                            ssvData.setVisibility(View.GONE);
                        }else {
                            llEmpty.setVisibility(View.GONE);
                            ssvData.setVisibility(View.VISIBLE);
                            // setNewData replaces the adapter's contents instead of adding to
                            // them, so repeated resumes do not duplicate items.
                            platformHistoryAdapter.setNewData(recordBean.getSickTestList());
                            illnessManageAdapter.setNewData(recordBean.getSickPutinDataList());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only transport failures reach this point; they show the network-failure toast
                // and leave the lists as they were.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }


    @OnClick({R.id.ll_go_back, R.id.tv_data_record})
    public void onViewClicked(View view) {
        // Dispatches on view id, because the click handler is shared by both views.
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_data_record:
                Intent intent = new Intent(App.getAppContext(), InputDataActivity.class);
                startActivity(intent);
                break;
        }
    }

}
