/*
 * Lists the user's payment orders page by page in a RecyclerView inside a SmartRefreshLayout.
 * initData reads the token, sets up the adapter, requests page 0, then attaches the
 * pull-to-refresh and load-more listeners. Refresh replaces the adapter's data with page 0. Load
 * more advances pageIndex before requesting and appends the results, stepping the index back on
 * failure so the same page is asked for again. With no stored token, no request is sent and the
 * list stays empty.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.my_function.MyPayListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MyPayListBean;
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
 * 我的界面--我的支付
 *
 */
public class MyPayActivity extends BaseActivity {
    private static final String TAG = "MyPayActivity";
    @BindView(R.id.recycler_my_pay)
    RecyclerView recyclerMyPay;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initRecycler, which initData runs before any request, so callbacks always find it
     * set.
     */
    private BaseQuickAdapter adapter;//适配器;
    private MyPayListBean payList;
    private String userToken;//用户token;
    /**
     * Number of the last page requested; the first page is 0.
     */
    private int pageIndex=0; //记录翻页的页码;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "我的支付";
    }

    @Override
    public void initData() {
        // Read once. Both loaders skip the request when it is empty.
        userToken=SpUtils.getToken();
        //1、列表数据初始化;
        initRecycler();
        //2、加载数据;
        loadPayList(pageIndex+"");
        //3、刷新与加载更多数据;
        initRefresh();
    }

    /**
     * 加载我的支付列表数据接口;
     */
    private void loadPayList(String page) {
        if (!TextUtils.isEmpty(userToken)) {
            // The page number is passed through ParamEncoder before it is sent.
            RetrofitClient.getApiService().getMyPayList(userToken, ParamEncoder.encode(page)
            ).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");

                        // For the first page, a non-zero status or non-2xx response is ignored. A
                        // null order list also leaves the current rows in place.
                        if ("0".equals(status)) {
                            payList = JsonUtils.fromJson(response.body(), MyPayListBean.class);
                            if (payList.getOrderList()!=null) {
                                // An empty list clears the adapter and shows the empty-view
                                // placeholder.
                                if (payList.getOrderList().size()!= 0) {
                                    adapter.setNewData(payList.getOrderList());
                                }else{
                                    adapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(MyPayActivity.this,recyclerMyPay,adapter);
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    //初始化普通列表;
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyPay.setLayoutManager(linearLayoutManager);
        adapter = new MyPayListAdapter(R.layout.item_my_pay, null);
        adapter.openLoadAnimation(); //设置加载动画;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerMyPay.setAdapter(adapter);
    }

    //下啦刷新，上拉加载更多数据;
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 0, so a later load more asks for page 1 again.
                pageIndex=0;
                loadPayList("0");
                // Closes the refresh header after 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMorePayList();
            }
        });
    }

    //加载下一页数据;
    private void loadMorePayList() {
        // Advanced before the request so it asks for the next page. For example, after page 0
        // loads, load more asks for page 1; if that fails, the index returns to 0.
        pageIndex++;
        if (!TextUtils.isEmpty(userToken)) {
            RetrofitClient.getApiService().getMyPayList(userToken, ParamEncoder.encode(pageIndex+"")
            ).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Undoes the increment on network failure so the next load more retries the
                    // same page.
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");

                        if ("0".equals(status)) {
                            MyPayListBean morePayList = JsonUtils.fromJson(response.body(), MyPayListBean.class);
                            if (morePayList.getOrderList()!=null) {
                                //加载更多;
                                adapter.addData(morePayList.getOrderList());
                                // A non-null list is appended even when it is empty, and the
                                // footer closes after 500 ms.
                                refreshLayout.finishLoadMore(500);
                            }else{
                                // A null order list is treated as the end. The footer shows
                                // no-more-data, and pageIndex goes back to 0.
                                pageIndex=0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            // A non-zero status also undoes the increment and marks the load as
                            // failed.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }else{
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });

        }
    }
    //页面的布局;
    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_pay, null);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageIndex=0;
    }
}
