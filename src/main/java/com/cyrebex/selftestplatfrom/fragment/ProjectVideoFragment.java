/*
 * Lists videos for one project, taken from the host activity's "project_id" extra, with
 * pull-to-refresh, load-more and event-driven keyword search; tapping a row opens
 * VideoPlayActivity. The flow matches the article list: onResume rebuilds the adapter and
 * listeners and fetches page 0, and requests go to getProjectNews with type "2" and a page number,
 * counting only replies whose JSON "status" is "0". Unlike the article list, loadVideos resets
 * pageIndex only after a successful reply that carries a news list, so a failed reload keeps the
 * old page count. setSearchInput must be called before onResume.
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
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity;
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

public class ProjectVideoFragment extends BaseLazyFragment {
    private static final String TAG = "ProjectVideoFragment";
    @BindView(R.id.recycler_project_video)
    RecyclerView recyclerProjectVideo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rebuilt by setupRecycler on each resume; loadVideos replaces its data and loadMoreVideos
     * appends.
     */
    private BaseQuickAdapter videoAdapter;
    private ProjectRelatedBean relatedBean;
    private EditText searchInput;
    /**
     * Page last requested by load-more; page 0 is the one loadVideos fetches.
     */
    private int pageIndex = 0;
    /**
     * Replaced in onResume by the "project_id" extra, or null when that extra is absent.
     */
    private String projectId = "";

    /**
     * On a "0" status with a news list, a non-empty list replaces the adapter data and an empty
     * one clears it and shows the empty view; a null list, another status or an unsuccessful HTTP
     * response changes nothing, and only a transport failure shows a toast.
     */
    private void loadVideos(String keyword) {
        Call<String> call = RetrofitClient.getApiService().getProjectNews(SpUtils.getToken(),
                ParamEncoder.encode(keyword), projectId,
                ParamEncoder.encode(String.valueOf(2)), ParamEncoder.encode(String.valueOf(0)));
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
                            // The counter is reset here, inside the reply, so load-more restarts
                            // from page 1 only after the list has really been reloaded.
                            pageIndex = 0;
                            if (relatedBean.getNews().size() != 0) {
                                videoAdapter.setNewData(relatedBean.getNews());
                            } else {
                                videoAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(activity, recyclerProjectVideo, videoAdapter);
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
        recyclerProjectVideo.setLayoutManager(linearLayout);
        // Starts with no data; loadVideos fills it after the first reply.
        videoAdapter = new ProjectRelatedAdapter(R.layout.item_project_video_list, null);
        videoAdapter.openLoadAnimation();
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectRelatedBean.NewsBean newsBean = (ProjectRelatedBean.NewsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                // The bean holds relative paths, so a fixed asset base is prefixed to both the
                // video and cover paths before they are passed on.
                intent.putExtra("mp4_url", "http://www.clinic-assets.example/sickTest-img" + newsBean.getSvideocontent());
                intent.putExtra("cover_url", "http://www.clinic-assets.example/sickTest-img" + newsBean.getSvideocover());
                intent.putExtra("title_name", newsBean.getSprojecttitle());
                startActivity(intent);
            }
        });
        recyclerProjectVideo.setAdapter(videoAdapter);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 0 with no keyword and empties the search box; the
                // indicator closes after one second on a timer, not when the reply arrives.
                loadVideos("");
                searchInput.setText("");
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreVideos(searchInput.getText().toString().trim());
            }
        });
    }

    /**
     * Example: after two successful load-mores pageIndex is 2; a third raises it to 3, then an
     * empty page sets it to 0 and stops load-more, a null list leaves it at 3, and an error reply
     * steps it back to 2.
     */
    private void loadMoreVideos(String keyword) {
        // Incremented before the request; a failure or an error reply steps it back.
        pageIndex += 1;
        Call<String> call = RetrofitClient.getApiService().getProjectNews(SpUtils.getToken(),
                ParamEncoder.encode(keyword), projectId, ParamEncoder.encode(String.valueOf(2)), ParamEncoder.encode(String.valueOf(pageIndex)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(),
                            "status"))) {
                        ProjectRelatedBean pageBean = JsonUtils.fromJson(response.body(),
                                ProjectRelatedBean.class);
                        // A missing news list ends the load-more without adding data.
                        if (pageBean.getNews() == null) {
                            // pageIndex is not stepped back on this path.
                            refreshLayout.finishLoadMore(false);
                        } else if (pageBean.getNews().size() != 0) {
                            videoAdapter.addData(pageBean.getNews());
                            // Load-more stays enabled; the indicator closes after 500 ms.
                            refreshLayout.finishLoadMore(500);
                        } else {
                            pageIndex = 0;
                            // The no-more-data state lasts until onEventBusCome calls
                            // setNoMoreData(false).
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Stepping back lets the next load-more ask for the same page again.
                        pageIndex -= 1;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    pageIndex -= 1;
                    refreshLayout.finishLoadMore(false);
                }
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
     * Must be called before onResume, which reads the box for the first request.
     */
    public void setSearchInput(EditText searchInput) {
        this.searchInput = searchInput;
    }

    @Override
    public void onEventBusCome(CodedPayload event) {
        if (event != null) {
            switch (event.getCode()) {
                // Only this code is handled, and only while the fragment is visible; the payload
                // is taken as the search keyword String.
                case 10066329:
                    if (isVisible()) {
                        // Re-enables load-more that an earlier empty page switched off.
                        refreshLayout.setNoMoreData(false);
                        String word = (String) event.getPayload();
                        loadVideos(word);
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
        return R.layout.fragment_project_video;
    }

    /**
     * All setup is in onResume, so these hooks stay empty.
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
        // Runs on every resume, so returning to the fragment rebuilds the adapter and refetches
        // page 0 with the current search text.
        projectId = activity.getIntent().getStringExtra("project_id");
        setupRecycler();
        setupRefresh();
        loadVideos(searchInput.getText().toString().trim());
    }
}
