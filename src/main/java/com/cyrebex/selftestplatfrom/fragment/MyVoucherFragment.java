/*
 * Shows the signed-in user's vouchers for one type in a list with pull-to-refresh and pull-up
 * paging. initData and onReload build a fresh adapter, passing subType to it as the selected
 * position, then attach the listeners and fetch page 0 with loadPage. loadPage replaces the rows
 * or shows the helper's empty view. loadMore raises pageIndex before each request.
 * onLoadMoreFailed lowers it again when the reply is an HTTP error, a status other than "0" or a
 * network failure. An event with code 1 resets paging and reloads page 0.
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
import com.cyrebex.selftestplatfrom.adapter.MyNewVoucherListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MyVoucherListBean;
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
 * 功    能:  我的抵用券
 */
public class MyVoucherFragment extends BaseLazyFragment {
    /**
     * Tag for debug logging of reply bodies.
     */
    private static final String logTag = "MyVoucherFragment";

    @BindView(R.id.recycler_my_voucher)
    RecyclerView recyclerMyVoucher;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read once in initData; when empty, neither loadPage nor loadMore sends a request.
     */
    private String userId;

    /**
     * Rebuilt by each setupRecyclerView call; the cast in that method relies on it being a
     * MyNewVoucherListAdapter.
     */
    private BaseQuickAdapter adapter;
    private MyVoucherListBean voucherBean;

    /**
     * Last page requested by loadMore. 0 means only the first page has been asked for.
     */
    private int pageIndex = 0;
    /**
     * Voucher type sent with each request, with 0 sent as an empty string. It is also read by
     * setupRecyclerView.
     */
    private int subType;

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voucher;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

        // onReload keeps this id and does not read it again.
        userId = SpUtils.getUserId();

        setupRecyclerView();
        setupRefreshLayout();

        loadPage(0);
    }

    @Override
    protected void onReload() {

        // Clears paging and the end-of-list footer so that pull-up works again after the list had
        // ended.
        pageIndex = 0;
        refreshLayout.resetNoMoreData();

        setupRecyclerView();
        setupRefreshLayout();

        loadPage(0);
    }

    /**
     * 获取订单
     */
    private void loadPage(int page) {
        // Page and type go through ParamEncoder; page 0 with type 0 is sent as encode("0") and
        // encode("").
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getMyVoucherList(userId, ParamEncoder.encode(String.valueOf(page)),
                            ParamEncoder.encode(subType == 0 ? "" : String.valueOf(subType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(logTag, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    voucherBean = JsonUtils.fromJson(response.body(), MyVoucherListBean.class);

                                    // A reply without a list leaves the rows as they are. An empty
                                    // list clears them and shows the empty view.
                                    if (voucherBean.getProjectBuyList() != null) {
                                        if (voucherBean.getProjectBuyList().size() != 0) {
                                            // Replaces every row, discarding pages appended by
                                            // loadMore.
                                            adapter.setNewData(voucherBean.getProjectBuyList());
                                        } else {
                                            adapter.setNewData(null);
                                            EmptyViewHelper.showEmptyView(activity, recyclerMyVoucher, adapter);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            // Only a toast; the refresh header closes on the timer in onRefresh.
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerMyVoucher.setLayoutManager(layoutManager);

        // subType is handed to this adapter as its selected position below. A type set after this
        // call reaches the adapter only when onReload rebuilds it.
        adapter = new MyNewVoucherListAdapter(R.layout.item_my_new_voucher, null);
        adapter.openLoadAnimation();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 设置选中
        ((MyNewVoucherListAdapter) adapter).setSelectedPosition(subType);

        recyclerMyVoucher.setAdapter(adapter);
    }

    /**
     * SmartRefreshLayout
     */
    private void setupRefreshLayout() {

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets pageIndex, fetches page 0 and closes the header after a fixed 1000 ms,
                // however long the reply takes.
                pageIndex = 0;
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
        // Raised first so that it names the page requested. From 1, this asks for page 2, and a
        // failure returns it to 1.
        pageIndex++;

        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService()
                    .getMyVoucherList(userId, ParamEncoder.encode(String.valueOf(pageIndex)),
                            ParamEncoder.encode(subType == 0 ? "" : String.valueOf(subType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(logTag, response.body());
                                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                    MyVoucherListBean bean = JsonUtils.fromJson(response.body(), MyVoucherListBean.class);
                                    // A reply without a list is treated like an empty page.
                                    if (bean.getProjectBuyList() != null && bean.getProjectBuyList().size() != 0) {
                                        adapter.addData(bean.getProjectBuyList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        // The end of the list sets pageIndex back to 0 and
                                        // switches the footer to its no-more-data state.
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A status other than "0" is handled like a failed page.
                                    onLoadMoreFailed();
                                }
                            } else {
                                onLoadMoreFailed();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                            onLoadMoreFailed();
                        }
                    });
        }
    }

    /**
     * Undoes loadMore's increment so the next pull-up asks for the same page again, and stops the
     * footer animation as failed. The HTTP error, bad status and network failure paths all use it.
     */
    private void onLoadMoreFailed() {
        pageIndex--;
        refreshLayout.finishLoadMore(false);
    }

    /**
     * EventBus回调
     */
    @Override
    public void onEventBusCome(CodedPayload codedPayload) {
        // Only code 1 reacts. Resetting pageIndex first makes the next pull-up ask for page 1
        // again.
        if (codedPayload != null && codedPayload.getCode() == 1) {
            pageIndex = 0;
            loadPage(0);
        }
    }

    /**
     * Sets the filter used by later requests and by the adapter's selected position, but starts no
     * load itself.
     */
    public void setVoucherType(int type) {
        this.subType = type;
    }
}
