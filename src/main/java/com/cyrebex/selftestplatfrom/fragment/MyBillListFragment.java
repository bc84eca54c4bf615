/*
 * Shows the signed-in user's bills of one type in a paged list with pull-to-refresh and load-more.
 * initData reads the user id, builds the adapter, requests page 0 and then wires the refresh
 * listeners; the host must set billType before that, since every request sends it. loadBillList
 * replaces the list with a given page, while loadMoreBills counts pageIndex up and appends,
 * stepping it back on failure. No request is sent when the stored user id is empty, and tapping an
 * item does nothing.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MyBillListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MyBillListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBillListFragment extends BaseLazyFragment {


    @BindView(R.id.recycler_my_bill)
    RecyclerView recyclerMyBill;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter billAdapter;

    /**
     * Last page loaded by loadBillList; pages added by load-more are not stored here.
     */
    private MyBillListBean billListBean;

    /**
     * Read once in initData; an empty value blocks all requests.
     */
    private String userId;

    private int billType;
    /**
     * Page of the last load-more request: 0 after a refresh, or after the server runs out of
     * bills.
     */
    private int pageIndex = 0;

    private static final String TAG = "MyBillListFragment";

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyBill.setLayoutManager(manager);
        // Starts with no items, and the first loadBillList fills it.
        billAdapter = new MyBillListAdapter(R.layout.item_my_bill_list, null);
        billAdapter.openLoadAnimation();
        billAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //不需要跳转
            }
        });
        recyclerMyBill.setAdapter(billAdapter);
    }

    /**
     * Replaces the whole list with the given page and is used for page 0 on start and on refresh.
     * A non-0 status or an HTTP error leaves the list as it is; only a network failure shows a
     * toast.
     */
    private void loadBillList(int index) {
        if (!TextUtils.isEmpty(userId)){
            RetrofitClient.getApiService().getBillList(userId,ParamEncoder.encode(String.valueOf(index)),
                    ParamEncoder.encode(String.valueOf(billType))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(status)) {
                            // setNewData replaces rather than appends, so a refresh drops any
                            // pages added by load-more.
                            billListBean = JsonUtils.fromJson(response.body(), MyBillListBean.class);
                            billAdapter.setNewData(billListBean.getSerailList());
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));

                }
            });
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                loadBillList(0);
                // Ends the refresh animation after 1000 ms without waiting for the reply.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreBills();
            }
        });
    }

    /**
     * With an empty userId nothing is sent, and the load-more ends at once with pageIndex as it
     * was.
     */
    private void loadMoreBills() {
        pageIndex++;
        if (!TextUtils.isEmpty(userId)){
            RetrofitClient.getApiService().getBillList(userId,ParamEncoder.encode(String.valueOf(pageIndex)),
                    ParamEncoder.encode(String.valueOf(billType))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The views are unbound once the user has left the screen.
                    if (refreshLayout == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(status)) {
                            MyBillListBean myBillListBean = JsonUtils.fromJson(response.body(), MyBillListBean.class);
                            // A null or empty page means the end: pageIndex goes back to 0 and the
                            // footer shows no more data.
                            if (myBillListBean.getSerailList() != null && myBillListBean.getSerailList().size() != 0) {
                                billAdapter.addData(myBillListBean.getSerailList());
                                refreshLayout.finishLoadMore(500);
                            } else {
                                pageIndex = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Returns so that only replies other than a successful status 0 reach
                            // the step-back below.
                            return;
                        }
                    }
                    // Both an HTTP error and a non-0 status land here. Example: page 2 was loaded,
                    // load-more sends 3, and the server answers status 1, so pageIndex returns to
                    // 2 and the footer shows the failure.
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The toast is shown even if the views are already unbound; in that case
                    // pageIndex is left as advanced.
                    ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                    if (refreshLayout == null) {
                        return;
                    }
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);

                }
            });
        } else {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        userId = SpUtils.getUserId();
        initRecycler();
        loadBillList(0);
        initRefreshLayout();
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onHide() {

    }
}
