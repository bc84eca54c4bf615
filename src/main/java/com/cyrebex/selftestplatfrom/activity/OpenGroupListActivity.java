/*
 * Shows a paged list of open groups for the project id passed in the "projectid" extra, with a
 * countdown on each row that ticks once a second. initData loads the current page and replaces the
 * adapter's data, and pull-up load-more fetches the following pages and appends them. A
 * main-thread Handler lowers every item's leftsecond each second and redraws the list. pageIndex
 * is shared by both loads, and a GroupJoinedEvent from EventBus resets it to 1 and reloads. The
 * callbacks rely on createContentView having read projectId and created the adapter and refresh
 * layout.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.OpenGroupRVAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.JoinGroupBean;
import com.cyrebex.selftestplatfrom.bean.JoinGroupListBean;
import com.cyrebex.selftestplatfrom.d.GroupJoinedEvent;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 所有开设分组列表页面
 */
public class OpenGroupListActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlBackRoot;
    private RelativeLayout rlRemind;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private OpenGroupRVAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number. initData requests whatever value it holds, so it has to be 1 for a
     * first-page load.
     */
    private int pageIndex = 1;
    /**
     * Read from the intent in createContentView, then passed to every list request and to the
     * adapter.
     */
    private String projectId;

    /**
     * 加载更多的所有分组
     */
    private void loadMoreGroups() {
        // The page counter is raised before the request and is rolled back on failure or on a
        // non-"0" status, so a failed load retries the same page next time.
        pageIndex++;
        RetrofitClient.getApiService().getOpenGroupList(SpUtils.getToken(), projectId, pageIndex + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Body can be null on an error response; the status check then fails and
                        // the page is rolled back.
                        String json = response.body();
                        String status = JsonUtils.getStringFromJson(json, "status");
                        if ("0".equals(status)) {
                            JoinGroupBean joinGroupBean = JsonUtils.fromJson(json, JoinGroupBean.class);
                            if (joinGroupBean != null) {
                                // Queued tick messages are cleared before the new rows are
                                // handled, so the send below starts a fresh tick message.
                                handler.removeMessages(countdownWhat);
                                //获取集合对象进行判定
                                List<JoinGroupListBean> list = joinGroupBean.grouplist;
                                // An empty or missing page marks the end of the list: pageIndex
                                // goes back to 1, and no new tick is queued here.
                                if (list == null || list.size() == 0) {
                                    pageIndex = 1;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    List<JoinGroupListBean> grouplist = joinGroupBean.grouplist;
                                    adapter.addData(grouplist);
                                    // New rows join the existing data, so the next tick counts
                                    // down old and new items alike.
                                    refreshLayout.finishLoadMore(500);
                                    handler.sendEmptyMessageDelayed(countdownWhat, 1000);
                                }
                            }
                        } else {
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

    //倒计时所用的标识
    private final int countdownWhat = 1;
    /**
     * Each countdownWhat message decrements leftsecond on every loaded item, pushes the same list
     * back to the adapter to redraw it, and schedules the next tick one second later. Example: an
     * item with leftsecond 120 reads 119 after one tick and 60 after sixty ticks.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countdownWhat) {
                List<JoinGroupListBean> data = adapter.getData();
                //每次刷新的同时自减1
                for (JoinGroupListBean bean : data) {
                    bean.leftsecond--;
                }
                adapter.setNewData(data);
                // The next tick is posted as a runnable that first drops any countdownWhat message
                // still queued, such as one sent by a load callback, before sending its own.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeMessages(countdownWhat);
                        Message message = Message.obtain();
                        message.what = countdownWhat;
                        handler.sendMessage(message);
                    }
                }, 1000);
            }
            // The tick loop never stops on its own; removeMessages in the load callbacks and
            // onDestroy clear queued messages.
            super.handleMessage(msg);
        }
    };

    @Override
    public void initData() {
        // Requests the current pageIndex, which is 1 at start and after a GroupJoinedEvent. The
        // list changes only on a "0" status with a non-empty grouplist: the data replaces the list
        // and the countdown restarts. An empty page keeps the old rows, with the queued tick
        // message already removed.
        RetrofitClient.getApiService().getOpenGroupList(SpUtils.getToken(), projectId, pageIndex + "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String json = response.body();
                        String status = JsonUtils.getStringFromJson(json, "status");
                        if ("0".equals(status)) {
                            JoinGroupBean joinGroupBean = JsonUtils.fromJson(json, JoinGroupBean.class);
                            if (joinGroupBean != null) {
                                handler.removeMessages(countdownWhat);
                                //获取集合对象进行判定
                                List<JoinGroupListBean> list = joinGroupBean.grouplist;
                                if (list != null && list.size() != 0) {
                                    //实现列表的刷新
                                    adapter.setNewData(joinGroupBean.grouplist);
                                    //每秒更新一次
                                    handler.sendEmptyMessageDelayed(countdownWhat, 1000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Unlike load-more, a failed load here leaves pageIndex and the list
                        // unchanged.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    @Override
    public View createContentView() {
        // The guard stops this instance from being registered twice if the content view is created
        // again, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        projectId = getIntent().getStringExtra("projectid");
        LogUtil.log(projectId + "接收传递过来的=============");
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_opengrouplist, null);
        rlBackRoot = (RelativeLayout) view.findViewById(R.id.rl_back_root);
        rlRemind = (RelativeLayout) view.findViewById(R.id.rl_remind);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_open_group);
        layoutManager = new LinearLayoutManager(this);
        // The adapter starts empty and also receives the activity, the project id and the fragment
        // manager.
        adapter = new OpenGroupRVAdapter(R.layout.rv_open_group_list, null, this, projectId, getSupportFragmentManager());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        rlBackRoot.setOnClickListener(this);
        rlRemind.setOnClickListener(this);

        // Pull-to-refresh is disabled, so only load-more drives paging. The refresh listener just
        // ends any refresh after one second.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreGroups();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled. Taps on rlRemind reach this method and do nothing.
        switch (v.getId()) {
            case R.id.rl_back_root:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Clears every queued tick message and posted runnable, so the countdown stops touching
        // the adapter once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, the same thread as the Handler ticks, so resetting pageIndex
     * and reloading do not interleave with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupJoinedEvent event) {
        if (event != null) {
            pageIndex = 1;
            initData();
        }
    }

}
