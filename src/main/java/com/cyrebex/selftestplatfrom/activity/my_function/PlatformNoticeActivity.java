/*
 * Shows a vertical list of platform notices fetched from the server and opens a notice's detail
 * when a row is tapped. initData builds the empty list first and then starts the list request,
 * whose callback fills the adapter with setNewData. A tap takes the row's id and title, fetches
 * that article's detail, and picks the next screen by how many content entries come back. Both
 * requests act only when the reply is a 2xx with a status of "0" in its JSON body. Other replies
 * are dropped without a message, and transport failures show a toast.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.AboutUsDetailActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.my_function.NewPlatformNoticeAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsDetailBean;
import com.cyrebex.selftestplatfrom.bean.my_function.PlatformNoticeListBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformNoticeActivity extends BaseActivity {


    @BindView(R.id.recycler_platform_notice)
    RecyclerView recyclerPlatformNotice;
    /**
     * Held as the raw BaseQuickAdapter type so the request callback and the click handler share
     * one reference. It is created empty in initRecyclerView.
     */
    private BaseQuickAdapter noticeAdapter;
    /**
     * Last parsed list response; it is written and read only inside the success callback.
     */
    private PlatformNoticeListBean noticeList;
    private static final String TAG = "PlatformNoticeActivity";

    @Override
    public void initData() {
        // The adapter must exist before the list request can complete, because its callback calls
        // noticeAdapter.setNewData.
        initRecyclerView();
        loadNoticeList();
    }

    private void loadNoticeList() {
        // The token comes from stored preferences, and the second argument is passed through
        // ParamEncoder before sending. The body arrives as a raw String and is parsed by
        // JsonUtils.
        RetrofitClient.getApiService().getPlatformNoticeList(SpUtils.getToken(), ParamEncoder.encode("lm033")).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

                // Only transport errors with no HTTP reply reach here; HTTP error codes arrive in
                // onResponse with isSuccessful false.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String s = JsonUtils.getStringFromJson(response.body(), "status");
                    // Calling "0".equals on the constant means a null status yields false instead
                    // of throwing, and any other status leaves the list unchanged.
                    if ("0".equals(s)) {
                        noticeList = JsonUtils.fromJson(response.body(), PlatformNoticeListBean.class);
                        // setNewData replaces the adapter's whole data set, so a repeated load
                        // replaces the rows rather than appending to them.
                        noticeAdapter.setNewData(noticeList.getNotice());

                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPlatformNotice.setLayoutManager(linearLayoutManager);
        // Null initial data starts the adapter with no rows until loadNoticeList supplies them.
        noticeAdapter = new NewPlatformNoticeAdapter(R.layout.item_hospital_news, null);
        noticeAdapter.openLoadAnimation();
        noticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter data being the NoticeBean list set in
                // loadNoticeList, and position indexes that same list.
                PlatformNoticeListBean.NoticeBean noticeBean = (PlatformNoticeListBean.NoticeBean) adapter.getData().get(position);
                openNoticeDetail(noticeBean.getId(), noticeBean.getTitle());

            }
        });
        recyclerPlatformNotice.setAdapter(noticeAdapter);
    }

    // A single content entry is shown as rich text, several entries in the detail list.
    private void openNoticeDetail(String aid, final String title) {
        RetrofitClient.getApiService().getArticleDetail(aid).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String s = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(s)) {
                        KuaizhiNewsDetailBean aboutUsDetailBean = JsonUtils.fromJson(response.body(), KuaizhiNewsDetailBean.class);

                        // Example: one content entry opens RichTextWebActivity with that entry's
                        // HTML, three entries open AboutUsDetailActivity with the whole bean, and
                        // zero entries opens nothing.
                        if (aboutUsDetailBean.getContentList().size() == 1) {
                            Intent webIntent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                            webIntent.putExtra("in_type", 20);
                            webIntent.putExtra("notice_name", title);
                            webIntent.putExtra("platform_notice", aboutUsDetailBean.getContentList().get(0).getContent());
                            startActivity(webIntent);

                        } else if (aboutUsDetailBean.getContentList().size() > 1) {
                            Intent intent = new Intent(App.getAppContext(), AboutUsDetailActivity.class);
                            // The whole parsed bean travels as an extra, so putExtra only accepts
                            // it because KuaizhiNewsDetailBean is Serializable or Parcelable.
                            intent.putExtra("notice_bean", aboutUsDetailBean);
                            intent.putExtra("notice_name", title);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View createContentView() {
        // ButterKnife sets recyclerPlatformNotice here, and initRecyclerView needs that field
        // bound before it runs.
        View view = View.inflate(App.getAppContext(), R.layout.activity_platform_notice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "平台公告";
    }
}
