/*
 * Lists one doctor's cases and loads further pages when the user scrolls to the bottom;
 * pull-to-refresh is turned off. initData reads the doctor id, sets up the empty view and item
 * clicks, and requests page 0. Each later page comes from the load-more listener, which raises
 * pageIndex before calling loadCases. The success handler uses pageIndex to replace the list, add
 * to it or end paging, and the error handler undoes the increment.
 */
package com.cyrebex.selftestplatfrom.activity.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.DoctorCaseAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.CaseBean;
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean;
import com.cyrebex.selftestplatfrom.rx.RxTransformers;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

/**
 * A doctor's cases ("classIntentId" = doctor id), paged (case/caselist.html); a case opens
 * CaseShareDetailActivity.
 */
public class DoctorCaseActivity extends BaseActivity {
    private DoctorCaseAdapter caseAdapter;
    private SmartRefreshLayout refreshLayout;
    private String doctorId;
    /**
     * Zero-based page counter shared by the load-more listener and both handlers; it moves by
     * exactly one at a time, up in the listener and down on a failed later page.
     */
    private int pageIndex = 0;

    @Override
    public String getDefaultTitle() {
        return "医生案例";
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_doctor_case, null);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_doctor_case);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        caseAdapter = new DoctorCaseAdapter();
        recyclerView.setAdapter(caseAdapter);
        return view;
    }

    @Override
    public void initData() {
        doctorId = getIntent().getStringExtra("classIntentId");
        EmptyViewHelper.showEmptyView(this, (RecyclerView) findViewById(R.id.recycler_doctor_case), caseAdapter);
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SexFJudicatureBean.CasesBean bean = caseAdapter.getData().get(position);
                startActivity(new Intent(App.getAppContext(), CaseShareDetailActivity.class)
                        .putExtra("className", "案例详情")
                        .putExtra("classIntentId", bean.getId()));
            }
        });
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageIndex++;
                loadCases();
            }
        });
        loadCases();
    }

    private void loadCases() {
        RetrofitClient.getApiService().getDoctorCaseList(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(pageIndex)), doctorId)
                .compose(RxTransformers.<CaseBean>withLoading(this))
                .subscribe(new Consumer<CaseBean>() {
                    @Override
                    public void accept(CaseBean bean) {
                        // Page 0 always replaces the data, even with an empty or null caselist,
                        // and does not touch the load-more state.
                        if (pageIndex == 0) {
                            caseAdapter.setNewData(bean.caselist);
                        } else if (bean.caselist == null || bean.caselist.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            caseAdapter.addData(bean.caselist);
                            // The footer closes 500 ms after the new rows are added.
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        // Only a failed later page is rolled back, so the next load-more asks for
                        // the same page again; a failed page 0 keeps pageIndex at 0 and only shows
                        // the toast.
                        if (pageIndex > 0) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
