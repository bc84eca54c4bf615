/*
 * Shows the signed-in user's purchase list for one status filter in a list with pull-to-refresh
 * and pull-up paging. initData and onReload create a new adapter, register the refresh listeners
 * and request page 0 through loadPage. loadPage either replaces every row or hands the empty case
 * to EmptyViewHelper. loadMore appends later pages, moving pageIndex forward before each request
 * and back when nothing is appended. The binding class fills and clears the view fields, and each
 * callback that reaches the refresh layout first checks it for null so that replies arriving after
 * unbind do nothing.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
 * 功    能:  我的预约
 */
public class MySubscribeFragment extends BaseLazyFragment {

    /**
     * Tag for debug logging of each reply body.
     */
    private static final String logTag = "MySubscribeFragment";

    @BindView(R.id.recycler_my_subscribe)
    RecyclerView recyclerMySubscribe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Set once in initData. An empty id means loadPage requests nothing and loadMore rolls back
     * immediately.
     */
    private String userId;

    /**
     * Recreated by each setupRecyclerView call, so onReload starts from an empty adapter.
     */
    private BaseQuickAdapter adapter;
    /**
     * Last parsed page-0 reply; written only by loadPage.
     */
    private MyNewSubListBean subListBean;

    /**
     * The last page number used by loadMore. A refresh resets it; the event's page-0 load does
     * not.
     */
    private int pageIndex = 0;
    /**
     * Filter sent with each request. 0 becomes an empty string, and any other value its decimal
     * text, such as "4" for 4.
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

        // onReload reuses this id and does not read it again.
        userId = SpUtils.getUserId();

        setupRecyclerView();
        setupRefreshLayout();

        // Requested only after the adapter exists, since the reply is written into it.
        loadPage(0);
    }

    @Override
    protected void onReload() {

        // Clearing pageIndex and the end-of-list footer lets pull-up work again after the list had
        // ended.
        pageIndex = 0;
        refreshLayout.resetNoMoreData();

        // The new adapter is empty until the page-0 reply arrives.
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
        // No user id, no request. Page 0 with subType 0 is sent as encode("0") and encode("").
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
                            // HTTP errors and statuses other than "0" leave the rows untouched and
                            // show nothing.
                            if (response.isSuccessful()) {
                                LogUtil.d(logTag, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    subListBean = JsonUtils.fromJson(response.body(), MyNewSubListBean.class);

                                    if (subListBean.getProjectBuyList().size() != 0) {
                                        // All rows are replaced, which drops pages added by
                                        // loadMore. pageIndex is not changed here.
                                        adapter.setNewData(subListBean.getProjectBuyList());
                                    } else {
                                        // Old rows are cleared first, as in MyVoucherFragment.
                                        adapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(activity, recyclerMySubscribe, adapter);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            // Only a toast; the refresh header is closed by the timer in
                            // onRefresh.
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerMySubscribe.setLayoutManager(layoutManager);

        // Created with no data; rows come from setNewData and addData.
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
                // Resets paging and the end-of-list footer, requests page 0 and closes the header
                // after a fixed 1000 ms, independent of the reply.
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
        // Raised before the request so that it names the page fetched: from 0 the first pull-up
        // asks for page 1.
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
                                    // A missing or empty list means the end. pageIndex returns to
                                    // 0 and the footer refuses more pull-ups until resetNoMoreData
                                    // runs in onRefresh or onReload.
                                    if (bean.getProjectBuyList() != null && bean.getProjectBuyList().size() != 0) {
                                        adapter.addData(bean.getProjectBuyList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Returning here leaves the rollback below only for HTTP
                                    // errors and non-"0" statuses.
                                    return;
                                }
                            }
                            // Undoing the increment makes the next pull-up retry the same page.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                            // After unbind the toast still shows, but the rollback and footer
                            // update are skipped.
                            if (refreshLayout == null) {
                                return;
                            }
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    });
        } else {
            // No request was sent, so the increment is undone and loading stops at once.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * EventBus回调
     */
    @Override
    public void onEventBusCome(CodedPayload codedPayload) {
        // Only code 3 reloads page 0; null payloads and other codes do nothing.
        if (codedPayload != null && codedPayload.getCode() == 3) {
            loadPage(0);
        }
    }

    /**
     * Used by the next request; it does not trigger one.
     */
    public void setSubType(int type) {
        this.subType = type;
    }
}
