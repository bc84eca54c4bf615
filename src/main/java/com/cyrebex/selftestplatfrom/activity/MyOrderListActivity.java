/*
 * Lists the signed-in user's orders in a RecyclerView inside a SmartRefreshLayout, loading them
 * page by page from the order-list API. initData reads the user id, prepares the empty view and
 * adapter, requests page 0, then attaches the refresh and load-more listeners. A refresh replaces
 * the rows with page 0. A load-more advances pageIndex, appends the next page, and rolls the
 * counter back when the request fails. No request is sent while the stored user id is empty.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MyOrderListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MyOrderListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的订单页面
 */
public class MyOrderListActivity extends BaseActivity {
    private static final String TAG = "MyOrderListActivity";

    @BindView(R.id.recycler_my_order)
    RecyclerView recyclerMyOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read once in initData; when empty, neither loader sends anything.
     */
    private String userId;
    /**
     * Created in setupRecycler with no data and filled by both loaders' callbacks.
     */
    private BaseQuickAdapter adapter;
    /**
     * Given to the adapter when page 0 comes back with no orders.
     */
    private View emptyView;
    /**
     * Holds the last first page parsed by loadOrderList; pages appended later are not merged into
     * it.
     */
    private MyOrderListBean orderListBean;
    /**
     * Page counter for load-more; a pull-to-refresh reloads page 0 and resets this field.
     */
    private int pageIndex = 0;

    @Override
    public void initData() {
        userId = SpUtils.getUserId();

        // The recycler's parent is passed so the root's layout params resolve, and false keeps the
        // view detached until the adapter shows it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) recyclerMyOrder.getParent(), false);

        setupRecycler();
        loadOrderList(0);
        setupRefresh();
    }

    /**
     * 获取用户的订单列表
     */
    private void loadOrderList(int pageIndex) {
        // The parameter shadows the field, so this call never moves the load-more counter, and its
        // callback replaces the whole list rather than appending.
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getMyOrderList(userId,
                            ParamEncoder.encode(String.valueOf(pageIndex)),
                            "")
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            // Only an HTTP success whose JSON status is "0" changes the list; any
                            // other status is dropped without a message.
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.
                                        getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    orderListBean = JsonUtils.
                                            fromJson(response.body(), MyOrderListBean.class);
                                    // A non-empty first page replaces any rows shown; an empty one
                                    // only sets the empty view.
                                    if (orderListBean.getOrderList().size() != 0) {
                                        adapter.setNewData(orderListBean.getOrderList());
                                    } else {
                                        adapter.setEmptyView(emptyView);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A transport failure shows a toast and leaves the list as it was.
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void setupRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyOrder.setLayoutManager(llm);

        adapter = new MyOrderListAdapter(R.layout.item_my_order_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter ad, View v, int position) {

            }
        });

        recyclerMyOrder.setAdapter(adapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter makes the next load-more request page 1 again.
                pageIndex = 0;
                loadOrderList(0);
                // Closes the header after a fixed 1000 ms, independent of when the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Incrementing before the request makes it fetch the page after the last one loaded; after
        // page 0, the first load-more asks for page 1.
        pageIndex++;

        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getMyOrderList(userId,
                            ParamEncoder.encode(String.valueOf(pageIndex)),
                            "")
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call,
                                               Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.
                                        getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    MyOrderListBean bean = JsonUtils.
                                            fromJson(response.body(), MyOrderListBean.class);
                                    // A non-empty page is appended to the rows already shown; an
                                    // empty page ends paging and resets the counter to 0.
                                    if (bean.getOrderList().size() != 0) {
                                        adapter.addData(bean.getOrderList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Returning here skips the rollback below, which only runs for
                                    // responses that did not carry status "0".
                                    return;
                                }
                            }
                            // Undoes the increment so the next attempt asks for the same page: if
                            // pageIndex went from 2 to 3 and the call fails, it drops back to 2
                            // and the retry requests 3 again.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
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
    public View createContentView() {
        // initData dereferences recyclerMyOrder and refreshLayout, so it depends on this bind
        // having run.
        View view = View.inflate(this, R.layout.activity_my_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_order);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
