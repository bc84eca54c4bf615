/*
 * Shows a two-column grid of videos fetched from the API, either the list for one man id (when
 * fromWhat is 0) or the full list. initData reads the intent extras, builds the grid and the
 * refresh listeners, then requests page 0. Pull-to-refresh repeats that first-page request and
 * replaces the adapter data, while load-more requests the next page and appends to it. pageIndex
 * is the state shared by the two paths: first-page loads reset it to 0, and load-more advances it.
 * Tapping an item opens VideoPlayActivity with the video URL, cover URL and title.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.VideoListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.VideoListBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends BaseActivity {
    private static final String TAG = "VideoListActivity";
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds VideoListBean.Mp4listBean items. It is created in initRecyclerView, which must run
     * before any response callback calls setNewData or addData on it.
     */
    private BaseQuickAdapter adapter;
    /**
     * Last successful first-page response. Load-more pages are parsed into a local variable and
     * never stored here.
     */
    private VideoListBean videoList;
    /**
     * Page number sent by the last load-more request; 0 is the first page, which loadVideoList
     * fetches.
     */
    private int pageIndex = 0;
    private String manId;
    private int fromWhat = -1;  // 0表示按manId查询视频，其它值表示查询全部视频

    @Override
    public void initData() {
        manId = getIntent().getStringExtra("man_id");
        // When the extra is missing the value is -1, so the full list is fetched and manId goes
        // unused.
        fromWhat = getIntent().getIntExtra("from_what", -1);

        // The adapter and both listeners are set up before the first request, because its callback
        // writes into the adapter.
        initRecyclerView();
        initRefreshLayout();
        loadVideoList();
    }

    /**
     * Resets pageIndex and fetches page 0; the result replaces the adapter contents, so a refresh
     * drops pages that load-more appended. Only status "0" changes the list: a non-2xx response or
     * any other status leaves it as is without a message, and only a network failure shows a
     * toast.
     */
    private void loadVideoList() {
        pageIndex = 0;
        if (fromWhat != 0) {
            RetrofitClient.getApiService().getVideoList(SpUtils.getToken(), "", ParamEncoder.encode(String.valueOf(0)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful())  return;
                            LogUtil.d(TAG, response.body());

                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                videoList = JsonUtils.fromJson(response.body(), VideoListBean.class);
                                // A null mp4list leaves the current items in place, while an empty
                                // list clears them and shows the empty view.
                                if (videoList.getMp4list() == null) return;
                                if (videoList.getMp4list().size() == 0) {
                                    // 空布局
                                    adapter.setNewData(null);
                                    // The data is cleared first so that the empty view is not
                                    // shown alongside stale items.
                                    EmptyViewHelper.showEmptyView(VideoListActivity.this, recyclerVideo, adapter);

                                } else {
                                    adapter.setNewData(videoList.getMp4list());
                                }
                            }
                        }
                    });
        } else {
            // Same handling as the branch above, but the request is filtered by manId.
            RetrofitClient.getApiService().getManVideoList(SpUtils.getToken(), manId, ParamEncoder.encode(String.valueOf(0)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful())  return;
                            LogUtil.d(TAG, response.body());

                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                videoList = JsonUtils.fromJson(response.body(), VideoListBean.class);
                                if (videoList.getMp4list() == null) return;
                                if (videoList.getMp4list().size() == 0) {
                                    // 空布局
                                    adapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(VideoListActivity.this, recyclerVideo, adapter);

                                } else {
                                    adapter.setNewData(videoList.getMp4list());
                                }
                            }
                        }
                    });
        }
    }

    private void initRecyclerView() {
        // GridLayoutManager extends LinearLayoutManager, so the cast on the next line is valid;
        // two spans give two columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(App.getAppContext(), 2);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        recyclerVideo.setLayoutManager(layoutManager);
        recyclerVideo.setNestedScrollingEnabled(false);
        // The 5 dp gap is converted to pixels. The column count passed to the decoration matches
        // the span count of 2.
        int space = DisplayUtils.dpToPx(5.0F);
        recyclerVideo.addItemDecoration(new GridDividerItemDecoration(2, space, true));

        // Starts with no data; items arrive only through the first-page callback.
        adapter = new VideoListAdapter(R.layout.item_video_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own list, which holds first-page and appended
                // items alike.
                VideoListBean.Mp4listBean bean = (VideoListBean.Mp4listBean) adapter.getData().get(position);

                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                // The server supplies relative paths, which are appended to a fixed host prefix.
                // Only these three extras are passed to the player screen.
                intent.putExtra("mp4_url", "http://www.media-host.example/sickTest-img" + bean.getSlinkaddress());
                intent.putExtra("cover_url", "http://www.media-host.example/sickTest-img" + bean.getSvideocover());
                intent.putExtra("title_name", bean.getSname());
                startActivity(intent);
            }
        });

        recyclerVideo.setAdapter(adapter);
    }


    private void initRefreshLayout() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadVideoList();

                // The indicator is closed after a fixed 1000 ms delay, not when the response
                // arrives.
                refreshLayout.finishRefresh(1000); // 延迟完成
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreVideos();
            }
        });
    }

    /**
     * Example: after the first load pageIndex is 0, so load-more asks for page 1. On success it
     * stays at 1 and the next call asks for page 2. On failure it drops back to 0, so a retry asks
     * for page 1 again.
     */
    private void loadMoreVideos() {
        // The counter is raised before the request. On failure or a non-"0" status it is rolled
        // back, so the next attempt asks for the same page again.
        pageIndex++;

        if (fromWhat != 0) {
            RetrofitClient.getApiService().getVideoList(SpUtils.getToken(), "", ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful()) {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            LogUtil.d(TAG, response.body());

                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                // This local variable shadows the field, so the field keeps only
                                // the first-page response.
                                VideoListBean videoList = JsonUtils.fromJson(response.body(), VideoListBean.class);
                                if (videoList.getMp4list() != null && videoList.getMp4list().size() != 0) {
                                    adapter.addData(videoList.getMp4list());
                                    refreshLayout.finishLoadMore(500); // 加载完成
                                } else {
                                    // An empty or null page is taken as the end of the list.
                                    // pageIndex goes back to 0 and the footer switches to its
                                    // no-more-data state.
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                                }
                            } else {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        } else {
            // Same flow as the branch above, but for the man-id list.
            RetrofitClient.getApiService().getManVideoList(SpUtils.getToken(), manId, ParamEncoder.encode(String.valueOf(pageIndex)))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.showToast(getString(R.string.network_access_failed));
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (!response.isSuccessful()) {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                                return;
                            }
                            LogUtil.d(TAG, response.body());

                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                VideoListBean videoList = JsonUtils.fromJson(response.body(), VideoListBean.class);
                                if (videoList.getMp4list() != null && videoList.getMp4list().size() != 0) {
                                    adapter.addData(videoList.getMp4list());
                                    refreshLayout.finishLoadMore(500); // 加载完成
                                } else {
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据
                                }
                            } else {
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });
        }
    }

    @Override
    public View createContentView() {
        // ButterKnife fills recyclerVideo and refreshLayout from this inflated view;
        // initRecyclerView and initRefreshLayout depend on those fields being bound.
        View view = View.inflate(App.getAppContext(), R.layout.activity_video_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "视频";
    }

}
