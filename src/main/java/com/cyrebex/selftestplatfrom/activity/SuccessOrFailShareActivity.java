/*
 * Shows a vertical list of shared cases of one type, picked by the int "casetype" intent extra,
 * which also picks the title: 1 and 2 each get their own title, and any other value gets an empty
 * one. initData stores that extra in caseType, builds the RecyclerView and its adapter, then asks
 * the server for the list. The reply arrives asynchronously and fills the adapter, so
 * setupRecyclerView has to run before loadCases. Tapping a row opens RichTextWebActivity with
 * in_type 19, the row's id and the same caseType.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.CaseShareListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.CaseShareBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：成功案例和失败案例分享列表
 */
public class SuccessOrFailShareActivity extends BaseActivity {
    private static final String TAG = "SuccessOrFailShareActivity";
    @BindView(R.id.recycler_share)
    RecyclerView recyclerShare;

    private BaseQuickAdapter adapter;
    /**
     * Holds the last parsed server reply. It is only written inside the loadCases callback.
     */
    private CaseShareBean caseShare;
    /**
     * Set to -1 when the extra is missing. The same value goes into the request, as a string, and
     * into every detail-screen intent.
     */
    private int caseType;

    //设置RecyclerView
    private void setupRecyclerView() {
        // recyclerShare must already be bound by ButterKnife in createContentView, or these calls
        // fail on a null field.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerShare.setLayoutManager(layoutManager);
        // Starts with null data, so the list stays empty until the network reply calls setNewData.
        adapter = new CaseShareListAdapter(R.layout.item_case_share, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds only CasesBean objects, because setNewData is only
                // given caseShare.getCases().
                CaseShareBean.CasesBean item = (CaseShareBean.CasesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("in_type", 19);
                intent.putExtra("case_id", item.getId());
                // Forwards the list's type so the detail page receives the same casetype this
                // screen was opened with.
                intent.putExtra("casetype", caseType);
                startActivity(intent);
            }
        });
        recyclerShare.setAdapter(adapter);
    }

    //加载案例信息
    private void loadCases(String casetype) {
        // Sends the saved token and the encoded case type. enqueue runs the call off the main
        // thread, and Retrofit on Android delivers the callbacks on the main thread, so they can
        // touch the adapter.
        RetrofitClient.getApiService().getCaseShareList(SpUtils.getToken(), ParamEncoder.encode(casetype)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    // The status field is read before the full parse, and only "0" counts as
                    // success. Any other status, or a non-2xx reply, leaves the list as it was and
                    // shows no message.
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        caseShare = JsonUtils.fromJson(response.body(), CaseShareBean.class);
                        // If cases is null, nothing changes. An empty list clears the adapter and
                        // shows the empty view. A non-empty list replaces the current rows.
                        if (caseShare.getCases() != null) {
                            if (caseShare.getCases().size() != 0) {
                                adapter.setNewData(caseShare.getCases());
                            } else {
                                // Clears the data first so rows from an earlier load do not stay
                                // visible next to the empty view.
                                adapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(SuccessOrFailShareActivity.this, recyclerShare, adapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Runs only when the request itself fails, not when the server returns an error
                // status.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // For example, casetype 2 gives caseType 2 and then loadCases("2").
        caseType = intent.getIntExtra("casetype", -1);
        setupRecyclerView();
        loadCases(String.valueOf(caseType));
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_success_or_fail_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        Intent intent = getIntent();
        // Reads the extra itself instead of the caseType field, so the title does not depend on
        // initData having run first.
        int caseType = intent.getIntExtra("casetype", -1);
        switch (caseType) {
            case 1:
                return "成功案例分享";
            case 2:
                return "失败案例分享";
            default:
                return "";

        }
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
