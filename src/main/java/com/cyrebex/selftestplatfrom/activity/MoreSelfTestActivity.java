/*
 * Lists every self-test disease type fetched from the server and opens UniversalSelfTestActivity
 * for the one tapped. initData builds the RecyclerView and its adapter first and then starts the
 * request; the success callback replaces the adapter data. The click handler reads the tapped item
 * back from that same adapter data and passes its id and type name as extras.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MoreSelfTestAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MoreSelfTestBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部自测页面
 */

public class MoreSelfTestActivity extends BaseActivity {

    private static final String TAG = "MoreSelfTestActivity";
    @BindView(R.id.recycler_all_self_test)
    RecyclerView recyclerAllSelfTest;
    /**
     * Holds the last parsed response; only its sicktypes list is shown.
     */
    private MoreSelfTestBean selfTestBean;
    private BaseQuickAdapter adapter;

    // 加载疾病类型
    private void loadSelfTestTypes() {
        // The list is fetched once, from initData.
        RetrofitClient.getApiService().getSickTypes().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    // Only status "0" updates the list; other statuses and HTTP errors are ignored
                    // with no message, while a network failure shows a toast.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        selfTestBean = JsonUtils.fromJson(response.body(), MoreSelfTestBean.class);
                        adapter.setNewData(selfTestBean.getSicktypes());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAllSelfTest.setLayoutManager(manager);
        // Starts empty and is filled by loadSelfTestTypes, so it has to exist before that request
        // returns.
        adapter = new MoreSelfTestAdapter(R.layout.item_my_new_self_test, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoreSelfTestBean.SicktypesBean bean = (MoreSelfTestBean.SicktypesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), UniversalSelfTestActivity.class);
                // The id and the type name are passed under the keys sick_id and test_name.
                intent.putExtra("sick_id",bean.getId());
                intent.putExtra("test_name",bean.getSsicktypename());
                startActivity(intent);
            }
        });

        recyclerAllSelfTest.setAdapter(adapter);
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.all_self_test);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // The adapter has to exist before loadSelfTestTypes can deliver data into it, which is why
        // this order is needed.
        initRecycler();
        loadSelfTestTypes();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_more_self_test, null);
        ButterKnife.bind(this, view);
        return view;
    }
}
