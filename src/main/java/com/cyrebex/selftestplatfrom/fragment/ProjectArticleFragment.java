/*
 * Lists news articles for one project, taken from the host activity's "project_id" extra, with
 * pull-to-refresh, page-by-page load-more and keyword search delivered through an event. onResume
 * builds the adapter and refresh listeners and then requests the first page. Every request goes to
 * getProjectNews with type "1" and a page number, and a reply counts only when its JSON "status"
 * is "0". loadNews replaces the list from page 0, loadMoreNews appends later pages, and both share
 * pageIndex.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.ProjectRelatedAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.ProjectRelatedBean;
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

public class ProjectArticleFragment extends BaseLazyFragment {
    private static final String TAG = "ProjectArticleFragment";
    @BindView(R.id.recycler_project_text)
    RecyclerView recyclerProjectText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created anew by setupRecycler on every resume; loadNews replaces its data and loadMoreNews
     * appends to it.
     */
    private BaseQuickAdapter newsAdapter;
    private ProjectRelatedBean relatedBean;
    private EditText searchInput;
    /**
     * Page number for load-more. The first load always asks for page 0 and resets this
     * counter.
     */
    private int pageIndex = 0;
    /**
     * Replaced in onResume with the activity's "project_id" extra, which is null if that extra is
     * absent.
     */
    private String projectId = "";

    /**
     * With a "0" status, a non-empty news list replaces the adapter data, an empty one clears it
     * and shows the empty view, and a null list leaves the adapter untouched; other statuses and
     * unsuccessful HTTP responses change nothing, and only a transport failure shows a toast.
     */
    private void loadNews(String keyword) {
        // Reset before sending, so the next load-more asks for page 1 whatever the outcome of this
        // request.
        pageIndex = 0;
        Call<String> call = RetrofitClient.getApiService().getProjectNews(SpUtils.getToken(),
                ParamEncoder.encode(keyword), projectId,
                ParamEncoder.encode(String.valueOf(1)), ParamEncoder.encode(String.valueOf(0)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(),
                            "status"))) {
                        relatedBean = JsonUtils.fromJson(response.body(),
                                ProjectRelatedBean.class);
                        if (relatedBean.getNews() != null) {
                            if (relatedBean.getNews().size() != 0) {
                                newsAdapter.setNewData(relatedBean.getNews());
                            } else {
                                newsAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(activity, recyclerProjectText, newsAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }
        });
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProjectText.setLayoutManager(linearLayout);
        // Starts with no data; loadNews fills it once the first reply arrives.
        newsAdapter = new ProjectRelatedAdapter(R.layout.item_project_text_list, null);
        newsAdapter.openLoadAnimation();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectRelatedBean.NewsBean newsBean = (ProjectRelatedBean.NewsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                // The article body travels whole as an intent extra, together with an in_type
                // value of 7.
                intent.putExtra("project_news_content", newsBean.getCcontent());
                intent.putExtra("in_type", 7);
                startActivity(intent);
            }
        });
        recyclerProjectText.setAdapter(newsAdapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 0 with no keyword and empties the search box;
                // finishRefresh(1000) stops the indicator after one second whether or not the
                // reply has arrived.
                loadNews("");
                refreshLayout.finishRefresh(1000);
                searchInput.setText("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reads the search box on every load-more, so the keyword is whatever the box
                // holds at that moment.
                loadMoreNews(searchInput.getText().toString().trim());
            }
        });
    }

    /**
     * Increments the page before the request. For example, after two load-mores the request asks
     * for page 2. A failed request moves the counter back.
     */
    private void loadMoreNews(String keyword) {
        pageIndex += 1;
        Call<String> call = RetrofitClient.getApiService().getProjectNews(SpUtils.getToken(),
                ParamEncoder.encode(keyword), projectId, ParamEncoder.encode(String.valueOf(1)), ParamEncoder.encode(String.valueOf(pageIndex)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(),
                            "status"))) {
                        ProjectRelatedBean pageBean = JsonUtils.fromJson(response.body(),
                                ProjectRelatedBean.class);
                        // A null news list is treated like an empty page.
                        if (pageBean.getNews() != null && pageBean.getNews().size() != 0) {
                            newsAdapter.addData(pageBean.getNews());
                            refreshLayout.finishLoadMore(500);
                        } else {
                            // An empty page resets the counter to 0 and puts the footer into its
                            // no-more-data state, which onEventBusCome lifts again with
                            // setNoMoreData(false).
                            pageIndex = 0;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Returning here leaves the two rollback lines below for an unsuccessful
                        // HTTP response or a status other than "0".
                        return;
                    }
                }
                // Example: at pageIndex 1 a load-more raises it to 2; an error reply brings it
                // back to 1, so the next attempt asks for page 2 again.
                pageIndex -= 1;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pageIndex -= 1;
                refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }
        });
    }

    /**
     * Must be called before onResume, which reads the box's text for the first request.
     */
    public void setSearchInput(EditText searchInput) {
        this.searchInput = searchInput;
    }

    @Override
    public void onEventBusCome(CodedPayload event) {
        if (event != null) {
            switch (event.getCode()) {
                // Only this code is handled, and only while the fragment is visible; a hidden
                // fragment ignores the search.
                case 10066329:
                    if (isVisible()) {
                        // Re-enables load-more, which an earlier empty page may have switched off.
                        refreshLayout.setNoMoreData(false);
                        // The payload is expected to be the search keyword as a String.
                        String word = (String) event.getPayload();
                        loadNews(word);
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_article;
    }

    /**
     * All setup happens in onResume, so these base-class hooks are left empty.
     */
    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected void initView(View rootView) {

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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the project id is re-read, the adapter and listeners are rebuilt,
        // and page 0 is fetched again with the text still in the search box.
        projectId = activity.getIntent().getStringExtra("project_id");
        setupRecycler();
        setupRefresh();
        loadNews(searchInput.getText().toString().trim());
    }
}
