/*
 * Shows a vertical list of online calculation items fetched from the server, and opens a result
 * screen for the tapped item. createContentView inflates the layout and binds the RecyclerView
 * field. initData then builds the layout manager and adapter, and onResume requests the list, so
 * the adapter exists before any response can fill it. The list is fetched again each time the
 * screen resumes, and each response replaces the adapter's data rather than adding to it.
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
import com.cyrebex.selftestplatfrom.adapter.OnlineCalculateAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.OnlineCalculateBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @function 在线计算页面
 */
public class OnlineCalculateActivity extends BaseActivity {

    private static final String TAG = "OnlineCalculateActivity";
    /**
     * Created in initRecyclerView and filled later by the network callback in loadCalculateList.
     */
    private BaseQuickAdapter adapter;
    @BindView(R.id.recycler_online_calculate)
    RecyclerView recyclerOnlineCalculate;
    private OnlineCalculateBean calculateBean;


    /**
     * 加载列表
     */
    private void loadCalculateList() {
        // The callback runs asynchronously. Rows are shown only when the HTTP call succeeds and
        // the JSON "status" field equals the string "0"; any other status leaves the current list
        // as it is and shows no message.
        RetrofitClient.getApiService().getOnlineCalculateList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        calculateBean = JsonUtils.fromJson(response.body(), OnlineCalculateBean.class);
                        // setNewData replaces the whole list, so refetching on every resume does
                        // not duplicate rows.
                        adapter.setNewData(calculateBean.getTallbmilist());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only transport failures reach here. A non-success HTTP code or a non-"0" status
                // shows nothing.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });

    }

    /**
     * 初始化RV
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOnlineCalculate.setLayoutManager(manager);

        // Starts with no data; rows arrive when loadCalculateList completes.
        adapter = new OnlineCalculateAdapter(R.layout.item_online_calculate_list, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the last list set by
                // loadCalculateList.
                OnlineCalculateBean.TallbmilistBean bean = (OnlineCalculateBean.TallbmilistBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), OnlineCalculateResultActivity.class);
                intent.putExtra("property_name", bean.getSpropertyname());
                // The result screen receives both the item's property name and its row index in
                // the list.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        recyclerOnlineCalculate.setAdapter(adapter);
    }


    @Override
    public void initData() {
        initRecyclerView();
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.online_calculate);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_online_caculate, null);
        // Binding has to happen on the inflated view so recyclerOnlineCalculate is set before
        // initData configures it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back from the result screen
        // refetches the list.
        loadCalculateList();
    }
}
