/*
 * Lists the user's consultation orders of one type in pages, with pull-to-refresh and load-more,
 * and opens a tapped order in ConsultChatActivity. initData reads the stored user id, builds the
 * adapter, loads page 0 and wires the refresh listeners; consultType must be set beforehand,
 * because it goes both to the adapter's status and to every request. loadConsultList replaces the
 * list with one page, and loadMoreConsults appends the next, with both sharing pageIndex. No
 * request is sent when the user id is empty.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.content.Intent;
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
import com.cyrebex.selftestplatfrom.activity.ConsultChatActivity;
import com.cyrebex.selftestplatfrom.adapter.MyConsultationListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MyConsultationListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyConsultationListFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_my_consultation)
    RecyclerView recyclerMyConsultation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter consultAdapter;

    /**
     * Type of consultation listed; it is sent with each request and passed to the adapter through
     * setStatus.
     */
    private int consultType;

    private String userId;

    /**
     * Last page loaded by loadConsultList; pages added by load-more are not kept here.
     */
    private MyConsultationListBean consultListBean;

    private int pageIndex = 0;
    private static final String TAG = "MyConsultationListFragment";

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyConsultation.setLayoutManager(manager);
        // The adapter gets consultType as it is when initRecycler runs, through setStatus below,
        // so later setConsultType calls do not reach it.
        consultAdapter = new MyConsultationListAdapter(R.layout.item_my_consultation_list, null);
        consultAdapter.openLoadAnimation();
        consultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the item from the adapter's current data, so position matches what is
                // shown after refreshes and appends.
                MyConsultationListBean.ChatOrderListBean chatOrderListBean
                        = (MyConsultationListBean.ChatOrderListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), ConsultChatActivity.class);
                // Each extra key is paired with one field of the tapped order, passed as its
                // getter returns it.
                intent.putExtra("order_id",chatOrderListBean.getId());
                intent.putExtra("order_type",chatOrderListBean.getSorderuse());
                intent.putExtra("doctor_name",chatOrderListBean.getSname());
                intent.putExtra("buy_time",chatOrderListBean.getSbuyservice());
                intent.putExtra("end_time",chatOrderListBean.getSgtendtime());
                intent.putExtra("order_status",chatOrderListBean.getIorderstatus());
                startActivity(intent);
            }
        });
        ((MyConsultationListAdapter) consultAdapter).setStatus(consultType);
        recyclerMyConsultation.setAdapter(consultAdapter);
    }

    /**
     * Replaces the list with one page and is used for page 0 at start and on refresh. Only a
     * network failure gives feedback; an HTTP error or a non-0 status leaves the list unchanged.
     */
    private void loadConsultList(int index) {
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getConsultationList(userId, ParamEncoder.encode(String.valueOf(index)),
                    ParamEncoder.encode(String.valueOf(consultType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    consultListBean = JsonUtils.fromJson(response.body(), MyConsultationListBean.class);
                                    // setNewData drops any load-more pages, which matches the
                                    // refresh handler setting pageIndex to 0.
                                    consultAdapter.setNewData(consultListBean.getChatOrderList());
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
                loadConsultList(0);
                // Closes the refresh animation after 1000 ms, whenever the reply comes.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreConsults();
            }
        });
    }

    /**
     * Advances pageIndex before the userId check and before the request completes; a failed
     * request or an empty userId takes it back again.
     */
    private void loadMoreConsults() {
        pageIndex++;
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getConsultationList(userId, ParamEncoder.encode(String.valueOf(pageIndex)),
                    ParamEncoder.encode(String.valueOf(consultType)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Once the views are unbound, the reply is dropped and pageIndex keeps
                            // the advanced value.
                            if (refreshLayout == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                LogUtil.d(TAG, response.body());
                                String status = JsonUtils.getStringFromJson(response.body(), "status");
                                if ("0".equals(status)) {
                                    MyConsultationListBean myConsultationListBean = JsonUtils.fromJson(response.body(), MyConsultationListBean.class);
                                    // An empty page ends paging. Example: pages 0 to 2 are shown,
                                    // load-more sends 3, and an empty list comes back, so
                                    // pageIndex becomes 0 and the footer shows no more data.
                                    if (myConsultationListBean.getChatOrderList().size() != 0) {
                                        consultAdapter.addData(myConsultationListBean.getChatOrderList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                    // Returning here limits the step-back below to HTTP errors and
                                    // non-0 statuses.
                                    return;
                                }
                            }
                            // Example: page 4 is requested and the server answers with another
                            // status, so pageIndex returns to 3 and the next pull asks for 4
                            // again.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                            // Unlike in onResponse, the step-back happens even after the views are
                            // unbound; only the footer call is skipped.
                            pageIndex--;
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        } else {
            // No request goes out for an empty user id, and the footer is closed as failed at
            // once.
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
        loadConsultList(0);
        initRefreshLayout();
    }

    /**
     * Must run before initData, since initRecycler and every request read consultType.
     */
    public void setConsultType(int consultType) {
        this.consultType = consultType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_consultation_list;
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
