/*
 * Shows the user's thanks records: two totals at the top and a paged list that pull-to-refresh
 * reloads from page 0 and load-more extends one page at a time. initData reads the stored user id,
 * builds the adapter, fetches page 0 through requestThanksRecord and then wires the refresh
 * listeners; every request is skipped while the user id is empty. requestThanksRecord replaces the
 * totals and the rows, while loadMoreThanksRecord appends rows and moves pageIndex forward or back
 * depending on the reply. Both share the adapter, refreshLayout and pageIndex, and the answer-now
 * button starts PatientAskListActivity.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.PatientAskListActivity;
import com.cyrebex.selftestplatfrom.adapter.my_function.MyThanksRecordAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MyThanksRecordBean;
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
 * 我的答谢记录页
 */

public class MyThanksRecordActivity extends BaseActivity {
    private static final String TAG = "MyThanksRecordActivity";

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;

    @BindView(R.id.tv_answer_now)
    TextView tvAnswerNow;
    @BindView(R.id.recycler_doctor_answer)
    RecyclerView recyclerDoctorAnswer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView with no data; requestThanksRecord fills it by replacing rows and
     * loadMoreThanksRecord by appending them.
     */
    private BaseQuickAdapter adapter;
    private String userId;
    private String token;
    /**
     * Page counter for load-more; a pull-to-refresh always requests page "0" and resets this
     * counter to 0.
     */
    private int pageIndex = 0;
    /**
     * Holds the last page-0 reply; load-more parses into a local of the same name, so this field
     * keeps the first page's totals.
     */
    private MyThanksRecordBean thanksRecordBean;


    /**
     * 根据用户id请求我的答谢记录
     *
     * @param params 页码
     */
    private void requestThanksRecord(final String params) {
        // With an empty user id nothing is sent and the list keeps its current rows.
        if (!TextUtils.isEmpty(userId)) {
            // The page number goes through ParamEncoder.encode before it is sent with the user id
            // and token.
            RetrofitClient.getApiService().getThanksRecordList(userId, ParamEncoder.encode(params), token).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // Any status other than "0", or an unsuccessful HTTP reply, leaves the
                        // screen unchanged with no message; only onFailure shows a toast.
                        if ("0".equals(status)) {
                            thanksRecordBean = JsonUtils.fromJson(response.body(), MyThanksRecordBean.class);
                            tvTotalMoney.setText(thanksRecordBean.getTotalsthankmoney());
                            tvAskNum.setText(thanksRecordBean.getTotalsthanknum());
                            // A null list skips both branches, so the adapter keeps the rows it
                            // already showed; only a non-null empty list clears it and shows the
                            // empty view.
                            if (thanksRecordBean.getAnswerPrizeList() != null) {
                                if (thanksRecordBean.getAnswerPrizeList().size() != 0) {

                                    adapter.setNewData(thanksRecordBean.getAnswerPrizeList());
                                }  else {
                                    adapter.setNewData(null);

                                    // 显示空页面
                                    EmptyViewHelper.showEmptyView(MyThanksRecordActivity.this, recyclerDoctorAnswer,
                                            adapter);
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
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDoctorAnswer.setLayoutManager(manager);
        // Starts with null data; the empty view is set up once the adapter is attached, before any
        // reply has arrived.
        adapter = new MyThanksRecordAdapter(R.layout.item_thanks_record, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerDoctorAnswer.setAdapter(adapter);

        // 显示空页面
        EmptyViewHelper.showEmptyView(MyThanksRecordActivity.this, recyclerDoctorAnswer,
                adapter);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes the next load-more ask for page 1 again, whatever page had
                // been reached.
                pageIndex = 0;
                requestThanksRecord("0");
                // The refresh indicator closes after 1000 ms on a timer, not when the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreThanksRecord();
            }
        });
    }


    /**
     * 加载更多的答谢记录数据
     */
    private void loadMoreThanksRecord() {
        // The page is advanced before the request, so a skipped request still moves to the next
        // page; a failed request or an error reply steps it back.
        pageIndex++;
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getThanksRecordList(userId, ParamEncoder.encode(String.valueOf(pageIndex)), token).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // Example: after a refresh pageIndex is 0 and this call asked for page 1;
                        // a non-"0" status, an unsuccessful reply or a failed call steps back to
                        // 0, so the next pull asks for page 1 again.
                        if ("0".equals(status)) {
                            MyThanksRecordBean thanksRecordBean = JsonUtils.fromJson(response.body(), MyThanksRecordBean.class);
                            if (thanksRecordBean.getAnswerPrizeList() != null) {
                                // Any non-null list is appended, even an empty one, and the footer
                                // stays ready for the following page.
                                adapter.addData(thanksRecordBean.getAnswerPrizeList());
                                refreshLayout.finishLoadMore(500);
                            } else {
                                // A null list ends paging: the footer shows no more data and
                                // pageIndex goes back to 0.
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



    @Override
    public void initData() {
        // Both userId and token take the stored user id; an empty value turns every request below
        // into a no-op.
        userId = token = SpUtils.getUserId();
        // The adapter must exist before the first request is enqueued, because its callback writes
        // to the adapter directly.
        initRecyclerView();

        requestThanksRecord("0");
        //初始化刷新控件
        initRefreshLayout();
    }

    @Override
    public View createContentView() {
        // Inflated with the application context and no parent; the bind call fills the @BindView
        // fields that initData and the callbacks rely on.
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_thanks_record, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "答谢记录";
    }

    @OnClick(R.id.tv_answer_now)
    public void onViewClicked() {
        startActivity(new Intent(App.getAppContext(), PatientAskListActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageIndex = 0;
    }
}
