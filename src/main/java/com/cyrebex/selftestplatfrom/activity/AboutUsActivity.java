/*
 * Lists the platform's about-us articles and opens a tapped one in RichTextWebActivity. It reuses
 * the platform-notice layout and list id. initData builds the list, then requests notice column
 * "lm031" encoded by ParamEncoder, and swaps in the returned notices when status is "0". The tap
 * handler reads the typed field adapter, so it needs no cast.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.AboutUsListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.PlatformNoticeListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关于我们: the platform's about-us articles (column lm031); a tap opens one as rich text.
 */
public class AboutUsActivity extends BaseActivity {
    /**
     * Assigned in initData before the request is sent, so the response callback always finds it
     * set.
     */
    private AboutUsListAdapter adapter;

    @Override
    public View createContentView() {
        return View.inflate(App.getAppContext(), R.layout.activity_platform_notice, null);
    }

    @Override
    public void initData() {
        // This activity-level findViewById only works once BaseActivity has installed
        // createContentView's view, so initData must run after that.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_platform_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AboutUsListAdapter(R.layout.item_about_us, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads through the field rather than the unused parameter a, which gives a typed
                // NoticeBean without a cast.
                PlatformNoticeListBean.NoticeBean bean = adapter.getData().get(position);
                // in_type 20 routes RichTextWebActivity to the "notice_name" and "platform_notice"
                // extras, the same pair AboutUsDetailActivity sends.
                startActivity(new Intent(App.getAppContext(), RichTextWebActivity.class)
                        .putExtra("in_type", 20)
                        .putExtra("notice_name", bean.getTitle())
                        .putExtra("platform_notice", bean.getContent()));
            }
        });
        recyclerView.setAdapter(adapter);
        RetrofitClient.getApiService().getNoticeList(ParamEncoder.encode("lm031")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-"0" status or an HTTP error leaves the list empty with no message.
                if (response.isSuccessful() && "0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                    adapter.setNewData(JsonUtils.fromJson(response.body(), PlatformNoticeListBean.class).getNotice());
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
        return getString(R.string.my_list_3_1);
    }
}
