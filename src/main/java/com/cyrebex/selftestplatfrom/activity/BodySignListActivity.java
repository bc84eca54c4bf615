/*
 * Lists body signs with their names and counts, fetched from getAllContrast using the intent's
 * "type" extra. The view is looked up in createContentView and configured in initData. initData
 * then fills the adapter from the reply's contrastlist. A non-"0" status shows the server's
 * errorMsg, while an HTTP error status is ignored silently.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.BodySignListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.BodySignListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The body-sign list: each sign's name and count, from bodyContrast/allContrast.html for the
 * "type" extra.
 */
public class BodySignListActivity extends BaseActivity {

    /**
     * Set in createContentView, which must run before initData uses it.
     */
    private RecyclerView recyclerBodySign;
    private BodySignListAdapter adapter;

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_body_sign_list, null);
        recyclerBodySign = (RecyclerView) view.findViewById(R.id.recycler_body_sign);
        return view;
    }

    @Override
    public void initData() {
        recyclerBodySign.setLayoutManager(new LinearLayoutManager(this));
        // A null list starts the adapter empty until the reply arrives.
        adapter = new BodySignListAdapter(R.layout.item_body_sign_list, null);
        recyclerBodySign.setAdapter(adapter);
        RetrofitClient.getApiService().getAllContrast(getIntent().getStringExtra("type")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful HTTP status returns with no toast. Only onFailure reports
                // transport errors.
                if (!response.isSuccessful()) {
                    return;
                }
                if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    adapter.setNewData(JsonUtils.fromJson(response.body(), BodySignListBean.class).getContrastlist());
                } else {
                    // Shows whatever errorMsg the server sent. If that field is missing, the toast
                    // gets whatever getStringFromJson returns for it.
                    ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "体征对比";
    }
}
