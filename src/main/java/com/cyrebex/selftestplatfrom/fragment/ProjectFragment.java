/*
 * Shows the list of project types in a RecyclerView with pull-to-refresh. initView finds the views
 * and attaches an adapter with no data; the first lazy load then requests the types and only
 * afterwards registers the refresh listener, so no reload is wired up before that load. A reply
 * updates the list only when its JSON "status" is "0", and a network failure shows a toast.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.ProjectListRVAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.ProjectBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectFragment extends BaseLazyFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private LinearLayoutManager layoutManager;
    private ProjectListRVAdapter adapter;

    /**
     * Last successful reply; its typeList becomes the adapter's data.
     */
    private ProjectBean projectBean;

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_project);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        layoutManager = new LinearLayoutManager(activity);
        // Starts empty; loadProjectTypes supplies the items.
        adapter = new ProjectListRVAdapter(R.layout.rv_project_list, null, activity);
        adapter.openLoadAnimation();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        // Fetch first, then wire refresh; both rely on the views and adapter set up in initView.
        loadProjectTypes();
        setupRefresh();
    }

    private void loadProjectTypes() {
        Call<String> call = RetrofitClient.getApiService().getProjectTypes(SpUtils.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // There is no isSuccessful check here: any reply whose status is not "0" leaves
                // the current list in place.
                String json = response.body();
                if ("0".equals(JsonUtils.getStringFromJson(json, "status"))) {
                    projectBean = JsonUtils.fromJson(json, ProjectBean.class);
                    // setNewData replaces the whole list, so a refresh shows exactly the latest
                    // types rather than appending.
                    adapter.setNewData(projectBean.typeList);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onHide() {

    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadProjectTypes();
                // The indicator closes after one second on a timer, independent of when the reply
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });

    }

    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }
}
