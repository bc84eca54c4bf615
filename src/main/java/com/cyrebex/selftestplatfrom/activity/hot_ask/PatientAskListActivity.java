/*
 * Shows a list of patient questions split into an unanswered and an answered tab, with keyword
 * search, pull-to-refresh and paged load-more. Every request goes through getAskList with the user
 * id, an encoded page number, the search text and a status of "1" for the first tab or "2" for the
 * second. tabIndex is the shared state that maps the selected tab to that status and picks the
 * screen an item click opens. loadAskList replaces the adapter's rows and resets paging, while
 * loadMoreAskList appends rows and moves pageIndex forward or back depending on the outcome.
 * initData relies on the views bound in createContentView.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.PatientAskListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.PatientAskListBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientAskListActivity extends BaseActivity {
    private static final String TAG = "PatientAskListActivity";
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tl_ask_list)
    CommonTabLayout tlAskList;
    @BindView(R.id.recycler_patient_ask)
    RecyclerView recyclerPatientAsk;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * initData gives both fields the same value from SpUtils.getUserId, and each is sent as its
     * own request parameter.
     */
    private String userToken;
    private String userId;
    /**
     * Holds only the most recent fresh load's parsed response; load-more pages are parsed into a
     * local and never merged here.
     */
    private PatientAskListBean askListBean;
    private BaseQuickAdapter adapter;
    /**
     * Page offset for load-more; a fresh load always asks for page 0 and resets this counter.
     */
    private int pageIndex = 0;
    /**
     * 0 for the first tab and 1 for the second; requests and item clicks turn 0 into status "1"
     * and any other value into "2".
     */
    private int tabIndex = 0;
    private InputMethodManager inputMethodManager;

    @Override
    public View createContentView() {
        // Inflated with the application context, and ButterKnife.bind fills the @BindView fields
        // from this view before it is returned.
        View view = View.inflate(App.getAppContext(), R.layout.activity_patient_ask_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        userToken = userId = SpUtils.getUserId();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        CustomTabEntity entity0 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "未解答";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }

        };
        CustomTabEntity entity1 = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "已解答";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        tabEntities.add(entity0);
        tabEntities.add(entity1);
        // The order of tabEntities fixes the positions onTabSelect receives: position 0 is the
        // unanswered tab and 1 the answered one.
        tlAskList.setTabData(tabEntities);
        tlAskList.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        tabIndex = 0;
                        // Clearing the no-more-data flag turns load-more back on after
                        // finishLoadMoreWithNoMoreData may have turned it off while the other tab
                        // was showing.
                        refreshLayout.setNoMoreData(false);
                        // The current search text is kept, so switching tabs runs the same keyword
                        // against the new tab.
                        loadAskList(etSearch.getText().toString().trim(), "1");
                        break;
                    case 1:
                        tabIndex = 1;
                        refreshLayout.setNoMoreData(false);
                        loadAskList(etSearch.getText().toString().trim(), "2");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setupSearch();
        setupRecycler();
        setupRefresh();
        // The first load asks for the unanswered tab with no keyword, matching tabIndex's starting
        // value of 0.
        loadAskList("", "1");
    }

    //加载列表
    private void loadAskList(String content, final String status) {
        // The reset happens before the call, so it holds even if the request fails; the page
        // actually sent is the literal 0, not pageIndex.
        pageIndex = 0;
        RetrofitClient.getApiService().getAskList(userId, ParamEncoder.encode(String.valueOf(0)), userToken,
                ParamEncoder.encode(content), ParamEncoder.encode(status))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String statusCode = JsonUtils.getStringFromJson(response.body(), "status");
                            // Only a JSON status of "0" counts as success; with any other status
                            // the list stays as it was and no message appears.
                            if ("0".equals(statusCode)) {
                                askListBean = JsonUtils.fromJson(response.body(),
                                        PatientAskListBean.class);
                                if (askListBean.getDoctorProblemList() != null) {
                                    // A non-empty list replaces the rows. An empty one clears them
                                    // and shows the empty view, so a search with no hits shows
                                    // that view instead of the previous rows.
                                    if (askListBean.getDoctorProblemList().size() != 0) {
                                        adapter.setNewData(askListBean.getDoctorProblemList());
                                    } else {
                                        adapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(PatientAskListActivity.this,
                                                recyclerPatientAsk, adapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Only transport-level failures land here and raise the toast.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    //设置搜索
    private void setupSearch() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action submits; returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                }
                return false;
            }
        });
        new KeyboardVisibilityListener(etSearch)
                .setListener(new KeyboardVisibilityListener.KeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        etSearch.setCursorVisible(false);//隐藏键盘时，隐藏光标
                    }

                    @Override
                    public void onKeyboardShown(int keyboardHeight) {
                        etSearch.setCursorVisible(true);//弹起键盘时，显示光标
                    }
                });
    }

    //搜索
    private boolean submitSearch() {
        // Blank or whitespace-only input shows a prompt and sends nothing; the method returns true
        // on both paths.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String content = etSearch.getText().toString().trim();
        refreshLayout.setNoMoreData(false);
        // A search runs against the tab selected at the time, through the fresh-load path, so
        // paging restarts from page 0.
        loadAskList(content, tabIndex == 0 ? "1" : "2");
        //搜索完毕隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    //设置列表
    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerPatientAsk.setLayoutManager(layoutManager);
        // Starts with no rows; loadAskList supplies them.
        adapter = new PatientAskListAdapter(R.layout.item_hot_ask, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab selected at click time picks the destination. The unanswered tab opens
                // PatientAskActivity with the id under "ssickproblemid", and the answered tab
                // opens AskDetailActivity with it under "problem_id".
                if (tabIndex == 0) {//未解答时点击

                    PatientAskListBean.DoctorProblemListBean
                            listBean = (PatientAskListBean.DoctorProblemListBean) adapter.getData().get(position);
                    Intent intent = new Intent(App.getAppContext(),
                            PatientAskActivity.class);
                    intent.putExtra("ssickproblemid", listBean.getId());
                    startActivity(intent);
                } else {//已解答时点击
                    PatientAskListBean.DoctorProblemListBean
                            listBean = (PatientAskListBean.DoctorProblemListBean) adapter.getData().get(position);
                    Intent intent = new Intent(App.getAppContext(),
                            AskDetailActivity.class);
                    intent.putExtra("problem_id", listBean.getId());
                    startActivity(intent);
                }
            }
        });
        recyclerPatientAsk.setAdapter(adapter);
    }

    //设置刷新属性
    private void setupRefresh() {
        //设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops any search: it reloads the current tab with empty content
                // and clears the field, so a later load-more also runs with no keyword.
                loadAskList("", tabIndex == 0 ? "1" : "2");
                etSearch.setText("");
                // The refresh indicator closes after a fixed 1000 ms delay, whenever the response
                // arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        //设置上拉加载
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reads the search field again, so it pages through the keyword the last
                // search or tab switch used, provided the field has not been edited since.
                loadMoreAskList(etSearch.getText().toString().trim(), tabIndex == 0 ? "1" : "2");
            }
        });
    }

    //加载更多
    private void loadMoreAskList(String content, final String status) {
        // Increments before the request, so the first load-more asks for page 1; a failed request
        // steps the counter back.
        pageIndex++;
        RetrofitClient.getApiService().getAskList(userId, ParamEncoder.encode(String.valueOf(pageIndex)), userToken,
                ParamEncoder.encode(content), ParamEncoder.encode(status))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String statusCode = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(statusCode)) {
                                PatientAskListBean moreAskListBean = JsonUtils.fromJson(response.body(),
                                        PatientAskListBean.class);
                                if (moreAskListBean.getDoctorProblemList() != null) {
                                    if (moreAskListBean.getDoctorProblemList().size() != 0) {
                                        // Rows are appended, so earlier positions keep pointing at
                                        // the same items; after a fresh load and one load-more,
                                        // page 1's rows follow page 0's. The footer closes after
                                        // 500 ms.
                                        adapter.addData(moreAskListBean.getDoctorProblemList());
                                        refreshLayout.finishLoadMore(500);
                                    } else {
                                        // An empty page ends paging. For example, if page 2 comes
                                        // back empty, pageIndex goes from 2 to 0 and the footer
                                        // shows no more data until a tab switch or search calls
                                        // setNoMoreData(false).
                                        pageIndex = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A missing list ends paging the same way an empty one does.
                                    pageIndex = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A status other than "0" undoes the increment, so the next
                                // load-more asks for the same page again; finishLoadMore(false)
                                // marks the attempt as failed.
                                pageIndex--;
                                refreshLayout.finishLoadMore(false);
                            }
                        } else {
                            // An unsuccessful HTTP response is treated the same as a bad status.
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // At pageIndex 1, a load-more sends page 2; if that call fails, pageIndex
                        // drops back to 1 and a toast reports the failure.
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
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
        return "患者咨询";
    }
}
