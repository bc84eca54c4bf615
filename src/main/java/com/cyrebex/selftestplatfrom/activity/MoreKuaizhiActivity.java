/*
 * Shows a paged, searchable list of news articles, loading one of two server lists depending on
 * the isSexFMoreNews flag read in initData. initData wires the search box, the list and the
 * refresh layout. onResume and pull-down refresh call loadNews with page 0 to replace the list,
 * while pull-up load-more calls loadMoreNews, which appends the next page and keeps pageIndex in
 * step. Searching from the keyboard or the button clears the no-more-data state and reloads page 0
 * with the typed keyword. Tapping an item first asks the server to count a view, and only a status
 * of "0" then opens RichTextWebActivity with the item id.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.KuaizhiNewsListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.base.SelfTestApi;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更多快知页面
 */

public class MoreKuaizhiActivity extends BaseActivity {

    private static final String TAG = "MoreKuaizhiActivity";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.recycler_kuaizhi)
    RecyclerView recyclerIllnessText;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initNewsList; both loaders write into it, so it has to exist before any load
     * callback arrives.
     */
    private BaseQuickAdapter newsAdapter;
    /**
     * Holds the last page-0 response parsed by loadNews; loadMoreNews parses into a local variable
     * instead, so this does not include appended pages.
     */
    private KuaizhiNewsBean newsBean;
    /**
     * Created on the first item tap and reused afterwards; both callbacks of openNewsDetail
     * dismiss it.
     */
    private Dialog loadingDialog;

    /**
     * Set in initData and used by searchNews to hide the keyboard, so initData has to run before a
     * search.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Page counter used by loadMoreNews. It is incremented before each request and set back
     * to 0 when a page comes back with no items or when loadNews reloads the list.
     */
    private int pageIndex = 0;
    /**
     * Makes both loaders call getSexArticleList instead of getNewsList; it stays false unless the
     * launching Intent carries the extra set to true.
     */
    private boolean isSexFMoreNews;

    // 打开快知或热点详情
    private void openNewsDetail(String newsId) {
        // Later taps show the existing dialog again instead of building another one.
        if (loadingDialog != null){
            loadingDialog.show();
        }else{
            loadingDialog = App.showCancelableWaitingDialog(MoreKuaizhiActivity.this);
        }
        // The view count is recorded before navigation, and the detail page is opened only from
        // the success callback, so a failed count call means no navigation.
        RetrofitClient.getApiService().addArticleViewCount(newsId, SpUtils.getToken()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingDialog.dismiss();
                // Any status other than "0" shows the server's errorMsg and stops here.
                String status = JsonUtils.getStringFromJson(response.body(), "status");
                if (!"0".equals(status)) {
                    ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
                    return;
                }
                if ("0".equals(status)) {
                    // The item id and in_type 9 are passed as extras for RichTextWebActivity to
                    // read.
                    Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                    intent.putExtra("kuaizhi_id",newsId);
                    intent.putExtra("in_type",9);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    // 加载快知或者热点新闻
    private void loadNews(String keyWord, int pageIndex) {
        // Stores the page so that a later loadMoreNews continues from it; for example, a search
        // passes 0, so the next load-more requests page 1.
        this.pageIndex = pageIndex;
        SelfTestApi apiService = RetrofitClient.getApiService();
        Call<String> call;
        // Both endpoints take the token followed by the encoded column code, keyword and page
        // number, in the same order.
        if (!isSexFMoreNews) {
            call = apiService.getNewsList(SpUtils.getToken(), ParamEncoder.encode("lm032"), ParamEncoder.encode(keyWord), ParamEncoder.encode(String.valueOf(pageIndex)));
        } else {
            call = apiService.getSexArticleList(SpUtils.getToken(), ParamEncoder.encode("lm032"), ParamEncoder.encode(keyWord), ParamEncoder.encode(String.valueOf(pageIndex)));
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    // Only status "0" is handled; other statuses and HTTP errors leave the current
                    // list as it is, with no message.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        newsBean = JsonUtils.fromJson(response.body(), KuaizhiNewsBean.class);
                        // A null news list leaves the adapter unchanged; an empty list clears it
                        // and shows the empty view.
                        if (newsBean.getNews() != null) {
                            if (newsBean.getNews().size() != 0) {
                                newsAdapter.setNewData(newsBean.getNews());
                            } else {
                                // Clearing the data before showEmptyView keeps items from a
                                // previous keyword from staying under the empty view.
                                newsAdapter.setNewData(null);
                                EmptyViewHelper.showEmptyView(MoreKuaizhiActivity.this, recyclerIllnessText, newsAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    // 初始化搜索
    private void initSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Other editor actions return false so their default handling still runs; for
                // search, searchNews returns true and the event is consumed.
                if (i != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                } else {
                    return searchNews();
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNews();

            }
        });
    }

    // 初始化新闻列表
    private void initNewsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerIllnessText.setLayoutManager(manager);
        // The adapter starts with no data; the list is filled only by the results of loadNews and
        // loadMoreNews.
        newsAdapter = new KuaizhiNewsListAdapter(R.layout.item_home_news, null);
        newsAdapter.openLoadAnimation();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Reads the item at the tapped position from the adapter's current data, which
                // includes pages appended by loadMoreNews.
                KuaizhiNewsBean.NewsBean bean = (KuaizhiNewsBean.NewsBean) adapter.getData().get(pos);
                openNewsDetail(bean.getId());
            }
        });

        recyclerIllnessText.setAdapter(newsAdapter);
    }

    // 初始化刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 加载新闻
                loadNews("",0);
                // Clearing the box after the reload means later load-more calls, which read this
                // box, page through the unfiltered list.
                etSearch.setText("");
                // The refresh indicator closes after a fixed 1000 ms delay, not when the request
                // finishes.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The keyword is the current trimmed search text, so load-more continues the list
                // that the last search produced, as long as the box was not edited since.
                loadMoreNews(etSearch.getText().toString().trim());
            }
        });
    }

    /**
     * Requests the page after pageIndex and appends it. pageIndex is incremented first and rolled
     * back by one on an HTTP error, a non-"0" status or a network failure, so a retry asks for the
     * same page; for example, 2 becomes 3, the request fails, and it returns to 2.
     */
    private void loadMoreNews(String keyWord) {
        pageIndex++;
        SelfTestApi apiService = RetrofitClient.getApiService();
        Call<String> call;
        if (!isSexFMoreNews) {
            call = apiService.getNewsList(SpUtils.getToken(), ParamEncoder.encode("lm032"), ParamEncoder.encode(keyWord), ParamEncoder.encode(String.valueOf(pageIndex)));
        } else {
            call = apiService.getSexArticleList(SpUtils.getToken(), ParamEncoder.encode("lm032"), ParamEncoder.encode(keyWord), ParamEncoder.encode(String.valueOf(pageIndex)));
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        KuaizhiNewsBean bean = JsonUtils.fromJson(response.body(), KuaizhiNewsBean.class);
                        if (bean.getNews() != null) {
                            if (bean.getNews().size() > 0) {
                                newsAdapter.addData(bean.getNews());
                                // Closes the load-more footer after a 500 ms delay.
                                refreshLayout.finishLoadMore(500);
                            } else {
                                // An empty page marks the footer as having no more data and sets
                                // pageIndex back to 0.
                                pageIndex = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // Status "0" returns here and skips the rollback below.
                        return;
                    }
                }
                // Reached on an HTTP error or a non-"0" status: the increment is undone and the
                // load is reported as failed.
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * Returns true in both branches, so the editor action is consumed even when the box is empty;
     * the button click ignores the result.
     */
    private boolean searchNews(){
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String keyWord = etSearch.getText().toString().trim();
        // Clears a previous no-more-data state so load-more works again for the new keyword.
        refreshLayout.setNoMoreData(false);
        loadNews(keyWord,0);
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    @OnClick({R.id.ll_search, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                break;
            case R.id.et_search:

        }
    }

    @Override
    public String getDefaultTitle() {
        // The same title is returned whichever list isSexFMoreNews selects.
        return "男性热点";
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Without the extra the flag keeps its default of false, so getNewsList is used.
        if (getIntent().hasExtra("isSexFMoreNews")){
            isSexFMoreNews = getIntent().getBooleanExtra("isSexFMoreNews",false);
        }
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard manager is fetched before the search listeners are set, and the adapter is
        // built before the refresh listeners can trigger a load.
        initSearch();
        initNewsList();
        initRefresh();
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_more_kuaizhi, null);
        // Fills the @BindView fields from this inflated view, so they can be used once
        // createContentView has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 with no keyword on every resume, for example after returning from the
        // detail page; this replaces the list and resets pageIndex but keeps any text in the
        // search box.
        loadNews("",0);
    }
}
