/*
 * Lists the user's evaluations in a RecyclerView with pull-to-refresh and load-more paging.
 * initData reads the stored user ID, builds the adapter, fetches page 0 and then installs the
 * refresh listeners. A first-page response replaces the adapter's data, while later pages are
 * appended. The refresh and load-more paths share pageIndex: refresh resets it to 0, and load-more
 * raises it before each request and lowers it again when that request fails. No request is sent
 * while the stored user ID is empty.
 */
package com.cyrebex.selftestplatfrom.activity;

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
import com.cyrebex.selftestplatfrom.adapter.MyEvaluationListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MyEvaluationBean;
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
 * 我的评测
 */
public class MyEvaluationActivity extends BaseActivity {

    private static final String TAG = "MyEvaluationActivity";
    @BindView(R.id.recycler_my_evaluation)
    RecyclerView recyclerMyEvaluation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String userId;
    private BaseQuickAdapter adapter;
    /**
     * Holds only the latest first-page response; pages appended by load-more are not kept here.
     */
    private MyEvaluationBean evaluationBean;
    /**
     * Number of the last page asked for by load-more; 0 means only the first page has been loaded.
     */
    private int pageIndex=0;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_evaluation);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_evaluation, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        userId = SpUtils.getUserId();
        // The adapter must exist before the first request, because its callback writes into it.
        initRecycler();
        loadEvaluationPage("0");
        initRefresh();
    }


    /**
     * Requests one page and replaces the list with it. The page number goes through ParamEncoder
     * and is sent with the user ID. The list is updated only when the HTTP call succeeds and the
     * JSON status is "0".
     */
    private void loadEvaluationPage(String index) {
        if(!TextUtils.isEmpty(userId)){
            String t = ParamEncoder.encode(index);
            RetrofitClient.getApiService().getMyEvaluationList(userId,t).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(response.isSuccessful()){
                        LogUtil.d(TAG,response.body());
                        String status = JsonUtils.getStringFromJson(response.body(),"status");
                        if("0".equals(status)){
                            evaluationBean = JsonUtils.fromJson(response.body(),MyEvaluationBean.class);
                            // A null page list leaves the current rows in place, while an empty
                            // list clears them and shows the empty placeholder.
                            if (evaluationBean.getEvaluatorPage() != null ){
                                if(evaluationBean.getEvaluatorPage().size()!=0){
                                    adapter.setNewData(evaluationBean.getEvaluatorPage());
                                }
                                else {
                                    adapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(MyEvaluationActivity.this,recyclerMyEvaluation,adapter);
                                }
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // On network failure only a toast is shown, and the current rows stay as they
                    // were.
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }
            });
        }
    }


    private void initRecycler(){
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMyEvaluation.setLayoutManager(manager);
        adapter = new MyEvaluationListAdapter(R.layout.item_my_evaluation_list,null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerMyEvaluation.setAdapter(adapter);
    }

    private void initRefresh(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                // Resetting here makes the next load-more ask for page 1 again.
                pageIndex = 0;
                loadEvaluationPage("0");
                // The refresh indicator closes after a fixed 1000 ms delay, whether or not the
                // response has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreEvaluations();
            }
        });
    }

    private void loadMoreEvaluations() {
        // Raised before the request, so the counter already names the page being fetched: after
        // page 0, the first load-more sends "1".
        pageIndex++;
        if(!TextUtils.isEmpty(userId)){
            String t = ParamEncoder.encode(String.valueOf(pageIndex));
            RetrofitClient.getApiService().getMyEvaluationList(userId,t).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if(response.isSuccessful()){
                        LogUtil.d(TAG,response.body());
                        String status = JsonUtils.getStringFromJson(response.body(),"status");
                        if("0".equals(status)){
                            MyEvaluationBean bean = JsonUtils.fromJson(response.body(),MyEvaluationBean.class);
                            // Any non-null list, even an empty one, is appended, and the footer
                            // closes after 500 ms. A null list counts as the end of the data: the
                            // counter goes back to 0 and load-more reports that nothing is left.
                            if(bean.getEvaluatorPage()!=null){
                                adapter.addData(bean.getEvaluatorPage());
                                refreshLayout.finishLoadMore(500);
                            }
                            else {
                                pageIndex = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        else {
                            // Stepping back lets the next pull ask for the same page again: a
                            // failed request for page 3 leaves pageIndex at 2, and the retry sends
                            // 3.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    else {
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
    protected void onDestroy() {
        super.onDestroy();
        pageIndex = 0;
    }
}
