/*
 * Shows a per-province list for one illness, reading the illness id from the "sick_id" extra and
 * the title from the "sick_name" extra of the launching Intent. createContentView inflates the
 * layout and binds the fields. initData then sets up the list before it starts the request,
 * because the response callback writes into the adapter. The server returns raw JSON text. Only a
 * successful HTTP response whose "status" field is "0" replaces the list; any other response
 * leaves it unchanged, and a transport failure shows a toast.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.ProvinceAnalysisListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.ProvinceAnalysisListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 疾病分析的省份详情
 */

public class ProvinceAnalysisActivity extends BaseActivity {

    private static final String TAG = "ProvinceAnalysisActivity";
    @BindView(R.id.recycler_province_analysis)
    RecyclerView recyclerProvinceAnalysis;
    @BindView(R.id.nsv_province_analysis)
    NestedScrollView nsvProvinceAnalysis;
    private ProvinceAnalysisListAdapter adapter;
    private ProvinceAnalysisListBean analysisBean;
    private String sickId;

    /**
     * The call is asynchronous; Retrofit on Android runs these callbacks on the main thread, which
     * lets them update the adapter directly.
     */
    private void loadAnalysisData() {
        RetrofitClient.getApiService().getProvinceAnalysisList(sickId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG,response.body());
                    // Any status other than "0", or a non-2xx HTTP response, is dropped with no
                    // message to the user.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        analysisBean = JsonUtils.fromJson(response.body(), ProvinceAnalysisListBean.class);
                        // setNewData replaces the whole list rather than appending to it.
                        adapter.setNewData(analysisBean.getSickprovincelist());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only connection or parsing failures arrive here; HTTP error codes go to
                // onResponse instead.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getAppContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProvinceAnalysis.setLayoutManager(mLayoutManager);
        // Turned off so the RecyclerView, placed inside a NestedScrollView, scrolls together with
        // the outer scroll view instead of on its own.
        recyclerProvinceAnalysis.setNestedScrollingEnabled(false);
        // Starts with null data, so the list stays empty until a response with status "0" arrives.
        adapter = new ProvinceAnalysisListAdapter(R.layout.item_province_analysis_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerProvinceAnalysis.setAdapter(adapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Must be set before loadAnalysisData, which sends it as the request parameter.
        sickId = intent.getStringExtra("sick_id");
        initRecyclerView();
        loadAnalysisData();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_province_analysis, null);
        // Fills the @BindView fields from this inflated view, so initRecyclerView can use them
        // only after this method has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        Intent intent = getIntent();
        return intent.getStringExtra("sick_name");
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
