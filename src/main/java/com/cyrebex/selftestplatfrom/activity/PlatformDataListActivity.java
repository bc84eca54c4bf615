/*
 * Shows the platform data list. initData first builds a vertical RecyclerView with an empty
 * PlatformDataListAdapter, then fetches the list over Retrofit and hands the response's
 * projectnumpage entries to that adapter. A failed request shows a toast; a response whose status
 * field is not "0" leaves the list as it was.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.PlatformDataListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.PlatformDataListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 平台数据列表
 */
public class PlatformDataListActivity extends BaseActivity {

	@BindView(R.id.recycler_platform_data)
	RecyclerView recyclerPlatformData;
	private PlatformDataListBean data;
	private BaseQuickAdapter adapter;

	@Override
	public void initData() {
		// The adapter must exist before the request is sent, because the response callback writes
		// into it.
		setupRecyclerView();
		loadPlatformData();
	}

	@Override
	public View createContentView() {
		// Inflated with the application context and no parent; ButterKnife then fills
		// recyclerPlatformData from this view.
		View view = View.inflate(App.getAppContext(), R.layout.activity_platform_data_list, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public String getDefaultTitle() {
		return getString(R.string.platform_data);
	}

	@Override
	public boolean hasTitleBar() {
		return true;
	}

	private void loadPlatformData() {
		// The call runs asynchronously and its callbacks come back on the main thread, so the
		// adapter can be updated directly inside them.
		RetrofitClient.getApiService().getPlatformDataList().enqueue(new Callback<String>() {
			@Override
			public void onFailure(Call<String> call, Throwable throwable) {
				ToastUtils.showToast(getString(R.string.network_access_failed));
			}

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Unsuccessful HTTP codes are ignored without any message; only transport failures
				// reach onFailure and its toast.
				if (response.isSuccessful()) {
					LogUtil.d(TAG, response.body());
					String status = JsonUtils.getStringFromJson(response.body(), "status");
					if ("0".equals(status)) {
						data = JsonUtils.fromJson(response.body(), PlatformDataListBean.class);
						adapter.setNewData(data.getProjectnumpage());
					}
				}
			}
		});
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerPlatformData.setLayoutManager(layoutManager);
		// Starting with null data gives an empty list until the response arrives.
		adapter = new PlatformDataListAdapter(R.layout.item_platform_data_list, null);
		adapter.openLoadAnimation();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

			}
		});
		recyclerPlatformData.setAdapter(adapter);
	}

	private static final String TAG = "PlatformDataListActivity";
}
