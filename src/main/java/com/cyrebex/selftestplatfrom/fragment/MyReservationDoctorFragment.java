/*
 * Shows the signed-in user's purchase list for one status filter in a list with pull-to-refresh
 * and pull-up paging. initData and onReload build a fresh adapter, attach the refresh listeners
 * and fetch page 0 through loadPage. loadPage either replaces every row or shows an inflated empty
 * view. loadMore appends later pages, moving pageIndex forward before each request and back
 * whenever nothing was appended. The generated binding fills and clears the two view fields, and
 * each callback that touches the refresh layout first checks it for null so that replies arriving
 * after unbind do nothing.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.my_function.MySubscribeListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.my_function.MyNewSubListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功    能:  我的预约
 */
public class MyReservationDoctorFragment extends BaseLazyFragment {

    /**
     * Tag under which each raw reply body is written to the debug log.
     */
    private static final String logTag = "MySubscribeFragment";

    /**
     * Filled by the generated binding and set to null again by its unbind.
     */
    @BindView(R.id.recycler_my_subscribe)
    RecyclerView recyclerMySubscribe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read once in initData. When it is empty, loadPage sends nothing and loadMore rolls back at
     * once.
     */
    private String userId;

    /**
     * Replaced every time setupRecyclerView runs, so rows held by an older adapter are dropped on
     * onReload.
     */
    private BaseQuickAdapter adapter;
    /**
     * Holds the last parsed page-0 reply; only loadPage writes it.
     */
    private MyNewSubListBean subListBean;

    /**
     * This is the last page requested by loadMore. A refresh sets it back to 0; the event callback
     * asks for page 0 directly and does not touch it.
     */
    private int pageIndex = 0;
    /**
     * Status filter sent with every request. 0 is sent as an empty string, and any other value as
     * its decimal text, so 2 is sent as "2".
     */
    private int subType;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

        // onReload does not read this again; it reuses the id stored here.
        userId = SpUtils.getUserId();

        // The adapter and listeners must exist before the first request, because its callback
        // writes straight into the adapter.
        setupRecyclerView();
        setupRefreshLayout();

        loadPage(0);
    }

    @Override
    protected void onReload() {

        // Paging state is cleared before the list is rebuilt, so a list that had reached its end
        // accepts pull-up again.
        pageIndex = 0;
        refreshLayout.resetNoMoreData();

        // Builds a new empty adapter; rows come back only when the page-0 reply arrives.
        setupRecyclerView();
        setupRefreshLayout();

        loadPage(0);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * 获取订单
     */
    private void loadPage(int page) {
        // With no user id nothing is requested and the list keeps what it shows. Page and filter
        // both pass through ParamEncoder, so the first load with subType 0 sends encode("0") and
        // encode("").
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getProjectBuyListByStatus(userId, ParamEncoder.encode(String.valueOf(page)),
                            ParamEncoder.encode(subType == 0 ? "" : String.valueOf(subType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            // The views are unbound once the user has left the screen.
                            if (refreshLayout == null) {
                                return;
                            }
                            // An unsuccessful HTTP code or a status other than "0" leaves the list
                            // unchanged and shows no message.
                            if (response.isSuccessful()) {
                                LogUtil.d(logTag, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    subListBean = JsonUtils.fromJson(response.body(), MyNewSubListBean.class);

                                    if (subListBean.getProjectBuyList().size() != 0) {
                                        // setNewData swaps out every row, so a page-0 reply
                                        // discards pages added by loadMore. pageIndex is left as
                                        // it is.
                                        adapter.setNewData(subListBean.getProjectBuyList());
                                    } else {
                                        // Old rows are cleared first. The view is inflated against
                                        // the refresh layout's parent without attaching it, so the
                                        // adapter can host it.
                                        adapter.setNewData(null);
                                        View view = getLayoutInflater(null).inflate(R.layout.empty_view, (ViewGroup) refreshLayout.getParent(), false);
                                        adapter.setEmptyView(view);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            // Only a toast is shown. The refresh header is closed by the fixed
                            // delay in onRefresh, not here.
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerMySubscribe.setLayoutManager(layoutManager);

        // The adapter starts with no data; rows arrive through setNewData or addData.
        adapter = new MySubscribeListAdapter(R.layout.item_my_sub_list, null);
        adapter.openLoadAnimation();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        recyclerMySubscribe.setAdapter(adapter);
    }

    /**
     * SmartRefreshLayout
     */
    private void setupRefreshLayout() {

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears paging and the no-more-data footer, fetches page 0 and closes the
                // header after 1000 ms, whether or not the reply has arrived.
                pageIndex = 0;
                refreshLayout.resetNoMoreData();
                loadPage(0);
                refreshLayout.finishRefresh(1000);
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Incremented before the request so that it names the page being fetched. From 2, this
        // asks for page 3, and a failure steps back to 2.
        pageIndex++;

        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getProjectBuyListByStatus(userId, ParamEncoder.encode(String.valueOf(pageIndex)),
                            ParamEncoder.encode(subType == 0 ? "" : String.valueOf(subType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            // The views are unbound once the user has left the screen.
                            if (refreshLayout == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                LogUtil.d(logTag, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    MyNewSubListBean bean = JsonUtils.fromJson(response.body(), MyNewSubListBean.class);
                                    // A null or empty list ends paging. pageIndex goes back to 0
                                    // and the footer blocks further pull-ups until onRefresh or
                                    // onReload calls resetNoMoreData.
                                    if (bean.getProjectBuyList() != null && bean.getProjectBuyList().size() != 0) {
                                        adapter.addData(bean.getProjectBuyList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // This return keeps the rollback below for HTTP errors and
                                    // non-"0" statuses only.
                                    return;
                                }
                            }
                            // Undoes the increment so the next pull-up asks for the same page
                            // again.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                            // The toast still appears after unbind, but the rollback and footer
                            // update are skipped.
                            if (refreshLayout == null) {
                                return;
                            }
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        } else {
            // Without a user id no request is sent, so the increment is undone at once and the
            // footer stops loading.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * EventBus回调
     */
    @Override
    public void onEventBusCome(CodedPayload codedPayload) {
        // Null payloads and every code other than 3 are ignored.
        if (codedPayload != null && codedPayload.getCode() == 3) {
            loadPage(0);
        }
    }

    /**
     * Takes effect at the next request; it does not start one itself.
     */
    public void setSubType(int type) {
        this.subType = type;
    }
}
