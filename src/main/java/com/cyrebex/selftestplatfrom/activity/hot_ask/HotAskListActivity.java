/*
 * Shows a paged list of hot questions with a search box, pull-to-refresh and load-more paging, and
 * links to other screens. initData wires the listeners, builds the adapter and refresh layout,
 * then loads page 0 with an empty query. loadHotQuestions replaces the adapter rows with page 0
 * for a query. loadMoreQuestions appends later pages for the same box text. The two loaders share
 * pageIndex, and loadMoreQuestions advances it before each request and rolls it back on failure.
 * Header and bottom-bar clicks go through onViewClicked, which checks the stored token before
 * opening screens that need it.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.content.Context;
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
import android.widget.ImageView;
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
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewConsultActivity;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.HotAskListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.HotAskListBean;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotAskListActivity extends BaseActivity {

    private static final String TAG = "HotAskListActivity";
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_my_ask)
    TextView tvMyAsk;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_ask)
    RecyclerView recyclerAsk;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.tv_ask_now)
    TextView tvAskNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Obtained in initData and used only by performSearch to close the soft keyboard after a
     * search.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Holds the last page-0 response; loadMoreQuestions keeps its pages in a local variable and
     * appends them straight to the adapter.
     */
    private HotAskListBean hotAskBean;
    /**
     * Holds the rows shown in recyclerAsk. It is created in initRecyclerView, so no load may start
     * before that call, because every response writes into it.
     */
    private BaseQuickAdapter adapter;
    /**
     * Only loadMoreQuestions advances this; a first-page load or a search resets it to 0.
     */
    private int pageIndex = 0;

    //请求网络
    private void loadHotQuestions(String queryParam) {
        // Page 0 is sent as the string "0", and the result replaces the adapter rows rather than
        // adding to them.
        pageIndex = 0;
        RetrofitClient.getApiService()
                .searchHotQuestions(SpUtils.getToken(), ParamEncoder.encode(queryParam), ParamEncoder.encode(String.valueOf(0)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String result = JsonUtils.getStringFromJson(response.body(), "status");
                            // Only status "0" updates the list; any other status, or an
                            // unsuccessful HTTP response, leaves the current rows in place and
                            // shows no message.
                            if ("0".equals(result)) {
                                hotAskBean = JsonUtils.fromJson(response.body(), HotAskListBean.class);
                                if (hotAskBean.getHotquestions() != null) {
                                    // An empty list clears the rows and shows the empty view; a
                                    // null list leaves the previous rows untouched.
                                    if (hotAskBean.getHotquestions().size() != 0) {
                                        adapter.setNewData(hotAskBean.getHotquestions());
                                    } else {
                                        adapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(HotAskListActivity.this, recyclerAsk, adapter);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public View createContentView() {
        // ButterKnife fills the @BindView fields and the @OnClick handler from this inflated view,
        // so those fields are usable only after this method has run.
        View view = View.inflate(App.getAppContext(), R.layout.activity_hot_ask_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        // The layout supplies its own top bar views, so no separate title bar is requested.
        return false;
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters: listeners, adapter and refresh layout are all set up before the first
        // request, whose response calls into the adapter.
        bindListeners();
        initRecyclerView();
        initRefreshLayout();
        loadHotQuestions("");
    }

    private void bindListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return false;
            }
        });
        // The caret is visible only while the soft keyboard is up, so the idle field shows no
        // blinking cursor.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAsk.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; loadHotQuestions fills it.
        adapter = new HotAskListAdapter(R.layout.item_hot_ask, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are HotquestionsBean items, and the question id is passed to
                // AskDetailActivity under the "problem_id" extra.
                HotAskListBean.HotquestionsBean hotquestionsBean = (HotAskListBean.HotquestionsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), AskDetailActivity.class);
                intent.putExtra("problem_id", hotquestionsBean.getQuestionid());
                startActivity(intent);
            }
        });
        recyclerAsk.setAdapter(adapter);
    }

    /**
     * Trims the box text. A blank query shows a prompt toast and sends nothing. A non-blank query
     * re-enables load-more, reloads page 0 with that query and hides the keyboard. Both paths
     * return true.
     */
    public boolean performSearch() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        } else {
            String search = etSearch.getText().toString().trim();
            // An earlier empty page may have switched load-more off through
            // finishLoadMoreWithNoMoreData, so a new search has to allow paging again.
            refreshLayout.setNoMoreData(false);
            loadHotQuestions(search);
            //下边都是用来处理搜索之后关闭软键盘只用的。
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        return true;
    }

    private void initRefreshLayout() {
        //监听下拉以及刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh drops any search: it loads page 0 with an empty query, then clears the
                // box so later load-more calls also page through the unfiltered list.
                loadHotQuestions("");
                // The header closes after a 1000 ms delay whether or not the request has returned.
                refreshlayout.finishRefresh(1000);
                etSearch.setText("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages with whatever text is in the box now. This matches the last search unless
                // the user edited the text without searching again.
                loadMoreQuestions(etSearch.getText().toString().trim());
            }
        });
    }

    private void loadMoreQuestions(String queryParam) {
        // Incremented before the request and rolled back on failure, so a failed load-more
        // retries that page next time. Starting at 0, the first load-more asks for page 1.
        ++pageIndex;
        RetrofitClient.getApiService()
                .searchHotQuestions(SpUtils.getToken(), ParamEncoder.encode(queryParam), ParamEncoder.encode(String.valueOf(pageIndex)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        onLoadMoreFailed();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String result = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(result)) {
                                HotAskListBean hotAskListBean = JsonUtils.fromJson(response.body(), HotAskListBean.class);
                                // A null bean or list is treated like an empty page.
                                if (hotAskListBean != null && hotAskListBean.getHotquestions() != null
                                        && hotAskListBean.getHotquestions().size() != 0) {
                                    // New rows go after the existing ones, and finishLoadMore(500)
                                    // closes the footer after 500 ms.
                                    adapter.addData(hotAskListBean.getHotquestions());
                                    refreshLayout.finishLoadMore(500);
                                } else {
                                    // An empty or null page ends paging: pageIndex goes back to 0
                                    // and the footer shows no more data, until performSearch
                                    // clears that flag again.
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A non-zero status, like an unsuccessful HTTP response below, is
                                // handled the same way as a network error.
                                onLoadMoreFailed();
                            }
                        } else {
                            onLoadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Undoes the increment made by loadMoreQuestions. For example, if the request for page 2
     * fails, pageIndex returns to 1 and the next pull asks for page 2 again. finishLoadMore(false)
     * closes the footer in its failed state.
     */
    private void onLoadMoreFailed() {
        --pageIndex;
        refreshLayout.finishLoadMore(false);
    }

    @OnClick({R.id.ll_go_back, R.id.tv_my_ask, R.id.ll_home, R.id.ll_doctor, R.id.tv_ask_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_my_ask:
                // An empty stored token opens LoginActivity instead of the requested screen; the
                // same check guards tv_ask_now below.
                if (!SpUtils.getToken().isEmpty()) {
                    startActivity(new Intent(App.getAppContext(), MyNewConsultActivity.class));
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_home:
                // The home and doctor tabs each post a sticky CodedPayload (codes 4 and 5, with 0
                // as the second value) and then close this screen, leaving navigation to whoever
                // receives the payload.
                EventBusHelper.postSticky(new CodedPayload<>(4, 0));
                finish();
                break;
            case R.id.ll_doctor:
                EventBusHelper.postSticky(new CodedPayload<>(5, 0));
                finish();
                break;
            case R.id.tv_ask_now:
                if (!SpUtils.getToken().isEmpty()) {
                    startActivity(new Intent(App.getAppContext(), DoctorOnlineAskActivity.class));
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
