/*
 * Shows one user's orders, filtered by orderStatus, in a paged list with pull-to-refresh and
 * load-more. initData wires the list and the refresh callbacks, then requests page 0. loadPage
 * fetches a page as a JSON string through the Retrofit service; page 0 replaces the list and later
 * pages append to it. onLoadFailed steps pageIndex back when a later page fails. orderStatus is
 * read on every request, so a change made through setOrderStatus takes effect from the next load.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MyNewOrderListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MyOrderListBean;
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
 * 我的订单: the orders of one status (0 全部, 1 进行中, 2 已完成, 3 已失效, 4 已退款), paged, with the
 * refund dialog of MyNewOrderListAdapter; a submitted refund (event code 2) reloads the list.
 */
public class MyOrderFragment extends BaseLazyFragment {
    private static final String TAG = "MyOrderFragment";

    private RecyclerView recyclerMyOrder;
    private SmartRefreshLayout refreshLayout;

    private String userId;
    private MyNewOrderListAdapter adapter;
    /**
     * The last page requested: load-more increments it before the request, a page-0 load resets
     * it, and a failed later page steps it back.
     */
    private int pageIndex = 0;
    /**
     * Status 0 means all orders and is sent as an empty filter; any other value is sent as its
     * number.
     */
    private int orderStatus;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    protected void initView(View view) {
        recyclerMyOrder = (RecyclerView) view.findViewById(R.id.recycler_my_order);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        // Read once here; if the id is empty, every later loadPage returns without making a
        // request.
        userId = SpUtils.getUserId();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerMyOrder.setLayoutManager(layoutManager);
        adapter = new MyNewOrderListAdapter(R.layout.item_my_order_list, null);
        recyclerMyOrder.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPage(0);
                // The refresh indicator closes after a fixed one-second delay, not when the
                // response arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment means pageIndex already names the page in flight, which
                // onLoadFailed relies on to roll it back.
                loadPage(++pageIndex);
            }
        });
        loadPage(0);
    }

    private void loadPage(final int page) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // resetNoMoreData re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
        if (page == 0) {
            pageIndex = 0;
            refreshLayout.resetNoMoreData();
        }
        RetrofitClient.getApiService().getMyOrderList(userId, ParamEncoder.encode(String.valueOf(page)),
                ParamEncoder.encode(orderStatus == 0 ? "" : String.valueOf(orderStatus)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An HTTP error status is handled the same way as a network failure.
                        if (!response.isSuccessful() || adapter == null) {
                            onLoadFailed(page);
                            return;
                        }
                        LogUtil.d(TAG, response.body());
                        // The body carries its own status: only "0" means success; any other value
                        // shows the body's errorMsg and counts as a failure.
                        if (!"0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
                            onLoadFailed(page);
                            return;
                        }
                        MyOrderListBean bean = JsonUtils.fromJson(response.body(), MyOrderListBean.class);
                        // Page 0 replaces the data even when the list is null or empty, and then
                        // shows the empty view for that case.
                        if (page == 0) {
                            adapter.setNewData(bean.getOrderList());
                            if (bean.getOrderList() == null || bean.getOrderList().isEmpty()) {
                                EmptyViewHelper.showEmptyView(activity, recyclerMyOrder, adapter);
                            }
                        } else if (bean.getOrderList() != null && !bean.getOrderList().isEmpty()) {
                            adapter.addData(bean.getOrderList());
                            refreshLayout.finishLoadMore(500);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                        onLoadFailed(page);
                    }
                });
    }

    /**
     * A failure on page 0 changes nothing here. If page 3 fails while pageIndex is 3, pageIndex
     * drops to 2, so the next load-more asks for page 3 again. The equality check keeps a late
     * failure from rolling back a pageIndex that has since moved, for example after a refresh
     * reset it to 0.
     */
    private void onLoadFailed(int page) {
        if (page > 0) {
            if (pageIndex == page) {
                pageIndex = page - 1;
            }
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onEventBusCome(CodedPayload payload) {
        // A null adapter means initData has not run yet, so no request is made.
        if (payload != null && payload.getCode() == 2 && adapter != null) {
            loadPage(0);
        }
    }

    public void setOrderStatus(int status) {
        this.orderStatus = status;
    }
}
