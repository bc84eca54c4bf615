/*
 * Lists the answered questions for the doctor named by the "doctor_id" extra, with pull-to-refresh
 * and load-more paging. A refresh resets pageIndex to 0 and replaces the list with the first page.
 * A load-more raises pageIndex and appends the next page to the same adapter. Tapping a row opens
 * AskDetailActivity for that question's id. initData creates the adapter and the refresh listeners
 * before the first load.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.DoctorAskListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.DoctorAskListBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 医生回答（医生已回答的列表）
public class DoctorAskListActivity extends BaseActivity {

    private static final String TAG = "DoctorAskListActivity";
    @BindView(R.id.recycler_ask)
    RecyclerView recyclerAsk;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter askAdapter;
    private DoctorAskListBean doctorAskData;// 医生回答
    /**
     * Zero-based index of the last page requested. Example: after a refresh it is 0, and two
     * load-mores then request pages 1 and 2.
     */
    private int pageIndex = 0;// 列表页索引
    /**
     * Replaced in initData by the "doctor_id" extra.
     */
    private String doctorId = "";

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "医生问答";
    }

    /*
    *   获取医生回答列表（已回答的列表）
    */
    private void loadDoctorAnswers() {
        // The index is reset when the request is sent, not when it succeeds, so the next load-more
        // asks for page 1 either way.
        pageIndex = 0;
        // Page 0 is sent as an encoded string, the same way loadMoreAnswers encodes its page.
        RetrofitClient.getApiService().getDoctorAnswers(SpUtils.getToken(), doctorId, ParamEncoder.encode(String.valueOf(0)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());
                            final String status = JsonUtils.getStringFromJson(response.body(), "status");

                            if ("0".equals(status)) {

                                doctorAskData = JsonUtils.fromJson(response.body(), DoctorAskListBean.class);

                                // A null list leaves the adapter unchanged. An empty list clears
                                // the data and shows the shared empty view.
                                if (doctorAskData.getDocanswers() != null) {
                                    if (doctorAskData.getDocanswers().size()!= 0) {
                                        askAdapter.setNewData(
                                                doctorAskData.getDocanswers()
                                        );
                                    } else {
                                        askAdapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(
                                                DoctorAskListActivity.this,
                                                recyclerAsk,
                                                askAdapter
                                        );
                                    }
                                }
                            }
                        }
                    }
                });
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAsk.setLayoutManager(manager);
        // The adapter starts with a null list, and the first page fills it.
        askAdapter = new DoctorAskListAdapter(R.layout.item_home_ask, null);
        askAdapter.openLoadAnimation();
        askAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which holds the first page plus any
                // appended pages.
                DoctorAskListBean.DocanswersBean bean = (DoctorAskListBean.DocanswersBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), AskDetailActivity.class);
                intent.putExtra("problem_id", bean.getQuestionid());
                startActivity(intent);
            }
        });
        recyclerAsk.setAdapter(askAdapter);
    }

    private void initRefreshLayout() {
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                loadDoctorAnswers();// 重新加载数据

                // The refresh indicator closes after a fixed delay of 1000 ms, whether or not the
                // request has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreAnswers();// 加载更多
            }
        });
    }

    /*
    *   获取-更多
    */
    private void loadMoreAnswers() {
        // The index is raised before the request is sent. Example: after a refresh, the first
        // load-more requests page 1.
        pageIndex = pageIndex + 1;
        RetrofitClient.getApiService().getDoctorAnswers(SpUtils.getToken(), doctorId,
                ParamEncoder.encode(String.valueOf(pageIndex)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        // finishLoadMore(false) ends the footer's loading state as a failed load.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());
                            final String status = JsonUtils.getStringFromJson(response.body(), "status");

                            if ("0".equals(status)) {

                                DoctorAskListBean bean = JsonUtils.fromJson(response.body(), DoctorAskListBean.class);
                                // A response without the list is treated like an empty page.
                                if (bean.getDocanswers() != null && bean.getDocanswers().size() != 0) {
                                    askAdapter.addData(bean.getDocanswers());
                                    // The new page is appended, and the footer finishes after a
                                    // 500 ms delay.
                                    refreshLayout.finishLoadMore(500);
                                } else {
                                    // An empty page sets the index back to 0 and switches the
                                    // footer to its no-more-data state.
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public void initData() {

        doctorId = getIntent().getStringExtra("doctor_id");

        // The adapter must exist before loadDoctorAnswers, because both the response callback and
        // the refresh listeners use it.
        initRecyclerView();

        initRefreshLayout();

        loadDoctorAnswers();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_dotor_ask_list, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
