/*
 * Lists a hospital's news from the server in pages, with pull-to-refresh, load-more and search,
 * and opens a tapped item in RichTextWebActivity. onResume reads hospital_id from the host
 * activity's intent, builds a fresh adapter, fetches page 0 with the current search text and wires
 * the refresh listeners, so the host must set searchEdit and hosLevel before that. pageIndex is
 * shared by refreshNews, which sets it to 0 and replaces the list, and loadMoreNews, which appends
 * pages. A bus payload with code 9 starts a new search while the fragment is visible.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.MoreHosNewsAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.MoreHosNewsBean;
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

public class MoreHosNewsFragment extends BaseLazyFragment {


    @BindView(R.id.recycler_hospital_news)
    RecyclerView recyclerHospitalNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Search box owned by the host; its text filters both the first load and the load-more
     * requests.
     */
    private EditText searchEdit;
    private int hosLevel;
    private String hospitalId;

    private BaseQuickAdapter newsAdapter;
    /**
     * Page of the last request: 0 after a refresh, counted up by load-more, and set back to 0 when
     * load-more finds no more items.
     */
    private int pageIndex = 0;

    private static final String TAG = "MoreHosNewsFragment";

    private void refreshNews(String str) {
        pageIndex = 0;
        // hospitalId is sent as read from the intent, while the page, level and search text go
        // through ParamEncoder.
        RetrofitClient.getApiService().getMoreHosNews(SpUtils.getUserId(), ParamEncoder.encode(String.valueOf(pageIndex)), hospitalId,
                ParamEncoder.encode(String.valueOf(hosLevel)),ParamEncoder.encode(str)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG,response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    String errorMsg = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                    if ("0".equals(status)) {
                        MoreHosNewsBean moreHosNewsBean = JsonUtils.fromJson(response.body(), MoreHosNewsBean.class);
                        // A null news list leaves the current items as they are; an empty one
                        // clears them and hands the adapter to EmptyViewHelper.
                        if (moreHosNewsBean.getNewslist() != null) {
                            if (moreHosNewsBean.getNewslist().size() != 0){
                                newsAdapter.setNewData(moreHosNewsBean.getNewslist());
                            } else {
                                newsAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(context,recyclerHospitalNews,newsAdapter);
                            }
                        }
                    } else {
                        // A non-0 status shows the server's errorMsg, while an HTTP error status
                        // shows nothing.
                        ToastUtils.showToast(errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHospitalNews.setLayoutManager(manager);
        newsAdapter = new MoreHosNewsAdapter(R.layout.item_hospital_news,null);
        newsAdapter.openLoadAnimation();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data, so the item matches what is on screen after
                // any refresh or append.
                MoreHosNewsBean.NewslistBean newslistBean = (MoreHosNewsBean.NewslistBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("hosNews_id",newslistBean.getId());
                intent.putExtra("in_type",2);
                startActivity(intent);
            }
        });
        recyclerHospitalNews.setAdapter(newsAdapter);
    }

    private void initRefreshLayout(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshNews("");
                // Ends the refresh animation after 1000 ms whatever the reply, since refreshNews
                // does not touch the refresh layout.
                refreshLayout.finishRefresh(1000);
                // The request above already went out with an empty filter, so clearing the box
                // afterwards keeps it in step with the list.
                searchEdit.setText("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current search filter, trimmed, so appended pages match the
                // first one.
                loadMoreNews(searchEdit.getText().toString().trim());
            }
        });
    }

    /**
     * Moves to the next page before the request goes out, so pageIndex already counts a page that
     * may fail. A failure or an error reply steps it back.
     */
    private void loadMoreNews(String str){
        pageIndex++;
        RetrofitClient.getApiService().getMoreHosNews(SpUtils.getUserId(), ParamEncoder.encode(String.valueOf(pageIndex)), hospitalId,
                ParamEncoder.encode(String.valueOf(hosLevel)),ParamEncoder.encode(str)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG,response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        MoreHosNewsBean moreHosNewsBean = JsonUtils.fromJson(response.body(), MoreHosNewsBean.class);
                        // A missing or empty page ends paging. Example: pages 0 and 1 are shown,
                        // load-more asks for page 2, and the reply is empty, so pageIndex becomes
                        // 0 and the footer shows no more data.
                        if (moreHosNewsBean.getNewslist() != null && moreHosNewsBean.getNewslist().size() != 0){
                            newsAdapter.addData(moreHosNewsBean.getNewslist());
                            refreshLayout.finishLoadMore(500);
                        } else {
                            pageIndex = 0;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        pageIndex--;
                        // finishLoadMore(false) marks the load as failed, and with pageIndex
                        // stepped back the same page is asked for next time.
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                // Example: a request for page 2 fails, pageIndex goes back to 1, and the next
                // load-more asks for page 2 again.
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(CodedPayload payload) {
        if (payload != null){
            // Only code 9 is acted on, and only while this fragment is visible, so hidden
            // instances ignore it; its payload must be a String or the cast throws.
            if (payload.getCode() == 9 && isVisible()){
                // Clears any no-more-data state left by an earlier load-more, so paging works
                // again for the new search.
                refreshLayout.setNoMoreData(false);
                refreshNews((String) payload.getPayload());
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything is set up here rather than in initData, so each resume rereads hospital_id,
        // makes a new adapter and reloads page 0.
        hospitalId = getHostActivity().getIntent().getStringExtra("hospital_id");
        initRecycler();
        // Reads searchEdit, so setSearchEdit must have been called before the first resume.
        refreshNews(searchEdit.getText().toString().trim());
        initRefreshLayout();
    }

    public void setSearchEdit(EditText searchEdit) {
        this.searchEdit = searchEdit;
    }

    public void setHosLevel(int hosLevel) {
        this.hosLevel = hosLevel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_hos_news;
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
