/*
 * Shows the user's body-test records in a grid and opens SelfTestRecordActivity for the one
 * tapped. initData reads the user id and makes a single request. A successful response with status
 * "0" is parsed into sickTestListBean, which then backs both a new MySelfTestGridAdapter and the
 * click handler. Because the adapter and the click listener are set only inside that callback, the
 * grid stays empty and untappable until data arrives, and a failed or non-"0" response leaves it
 * that way.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.MySelfTestGridAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MySickTestListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的体测
 */
public class MySelfTestActivity extends BaseActivity {
    private final static String TAG = "MySelfTestActivity";

    @BindView(R.id.gv_self_test)
    GridView gvSelfTest;

    private String userId;
    private MySelfTestGridAdapter adapter;
    /**
     * Set only by a successful response; the click handler reads the same list the adapter shows,
     * so positions line up.
     */
    private MySickTestListBean sickTestListBean;

    @Override
    public void initData() {
        userId = SpUtils.getUserId();

        // This is the only caller of loadSelfTestList, so the grid is fetched once each time
        // initData runs.
        loadSelfTestList();
    }

    /**
     * 获取用户对应的体测列表
     */
    private void loadSelfTestList() {
        RetrofitClient.getApiService()
                .getMySickTestList(userId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call,
                                           Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.
                                    getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                sickTestListBean = JsonUtils.fromJson(response.body(), MySickTestListBean.class);
                                // A new adapter is built for each successful response rather than
                                // updating an existing one.
                                adapter = new MySelfTestGridAdapter(MySelfTestActivity.this,
                                        R.layout.grid_item_my_self_test,
                                        sickTestListBean.getSickTestList());

                                gvSelfTest.setAdapter(adapter);

                                gvSelfTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int posi, long id) {
                                        Intent intent = new Intent(App.getAppContext(), SelfTestRecordActivity.class);
                                        // posi indexes the same list given to the adapter, so
                                        // tapping cell 2 sends the third entry's getSilltestid
                                        // value as the "test_id" extra.
                                        intent.putExtra("test_id", sickTestListBean.getSickTestList().get(posi).getSilltestid());
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure only shows a toast; the grid keeps whatever it
                        // already showed.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_self_test, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.my_self_test);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
