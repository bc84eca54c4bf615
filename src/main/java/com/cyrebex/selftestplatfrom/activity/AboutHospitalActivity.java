/*
 * Shows one hospital's list of "about" entries and opens the chosen entry's text in
 * RichTextWebActivity. createContentView builds the list with an empty adapter and wires the tap
 * handler. initData then fetches the entries with the stored token and the "hospital_id" extra,
 * and fills the adapter only when the reply's status is "0". Taps read from the adapter's current
 * data, so they only act once that reply has arrived.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.AboutHosListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AboutHosBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A hospital's "about" entries (hospital_id); each opens RichTextWebActivity with its content.
 */
public class AboutHospitalActivity extends BaseActivity {

    /**
     * Starts with no data and is refilled by setNewData when the request in initData succeeds.
     */
    private AboutHosListAdapter adapter;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_about_hospital, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.recycler_about_hos);
        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        // A null list gives an empty adapter, so the screen shows no rows until the reply arrives.
        adapter = new AboutHosListAdapter(R.layout.item_about_hos, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's raw BaseQuickAdapter parameter hides the field, so getData
                // returns untyped items and needs this cast.
                AboutHosBean.AbouthosListBean bean = (AboutHosBean.AbouthosListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("abouthos_property", bean.getSpropertyname());
                intent.putExtra("abouthos_content", bean.getScontent());
                // RichTextWebActivity uses "in_type" to decide which of the extras above it reads.
                intent.putExtra("in_type", RichTextWebActivity.ABOUT_HOSPITAL_TYPE);
                startActivity(intent);
            }
        });
        recycler.setAdapter(adapter);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "关于医院";
    }

    @Override
    public void initData() {
        RetrofitClient.getApiService().getAboutHospital(SpUtils.getToken(), getIntent().getStringExtra("hospital_id")).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A failed HTTP status or a non-"0" status leaves the list unchanged and shows no
                // message. Only onFailure, which covers transport errors, shows a toast.
                if (response.isSuccessful() && "0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    adapter.setNewData(JsonUtils.fromJson(response.body(), AboutHosBean.class).getAbouthosList());
                }
            }
        });
    }
}
