/*
 * Shows a paged list of featured projects for one project type, with a header that holds the
 * type's introduction, a grid of cities and a search box. All loading goes through
 * requestProjects: loadProjects resets page to 1, and loadMoreProjects increments it. A page-1
 * response replaces the intro, the cities and the list, while later pages append to the list.
 * Refresh, load-more, a city tap and both search boxes all call these two methods and share the
 * page and city fields. A scroll listener compares the total scrolled distance with the measured
 * header height, and shows a second search bar at the top once the header's top block has scrolled
 * out of view.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.adapter.CityRVAdapter;
import com.cyrebex.selftestplatfrom.adapter.SpecialProjectRVAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.SpecialProjectBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialItemActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout backLayout2;
    private ImageView arrowImage;
    private EditText searchEdit;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private SpecialProjectRVAdapter projectAdapter;
    private CityRVAdapter cityAdapter;
    private View headerView;
    private TextView titleText2;
    private RelativeLayout topSearchLayout;
    /**
     * Read from the "id" extra and sent with every list request to pick the project type.
     */
    private String projectId;
    private RelativeLayout headLayout;
    private TextView introText;
    private RelativeLayout expandLayout;
    private ImageView expandArrow;
    private TextView expandText;
    private EditText headSearchEdit;
    private InputMethodManager inputMethodManager;
    private RelativeLayout headSearchLayout;
    /**
     * Pixel height of the header's top block. It stays 0 until the first layout pass, so before
     * then any downward scroll shows the top search bar.
     */
    private int headHeight;
    private RelativeLayout tipLayout;
    private boolean expanded = false;
    private String typeName = "";
    private String latitude;
    private String longitude;
    /**
     * City filter used by the first load, refresh and load-more. It starts from the saved "city"
     * preference, which is empty if none is saved, and is replaced when a city in the header grid
     * is tapped.
     */
    private String city;
    /**
     * One-based page counter. The request sends page - 1, so page 1 goes out as "0" and page 3 as
     * "2".
     */
    private int page = 1;
    /**
     * Running sum of every vertical scroll delta, so it follows the list's offset from the top and
     * not just the last step.
     */
    private int scrollDistance = 0;

    @Override
    public void initData() {
        // Uses the city read in createContentView; if this ran before that method, city would
        // still be null.
        loadProjects(city);
    }

    @Override
    public View createContentView() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        projectId = getIntent().getStringExtra("id");
        typeName = getIntent().getStringExtra("ssicktypename");
        // The coordinates are stored preferences kept as strings, empty when never saved, and are
        // sent with every request.
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        city = SpUtils.getString("city", "");
        LogUtil.log(city + "============================");
        View view = View.inflate(App.getAppContext(), R.layout.activity_apecialitem, null);
        backLayout2 = view.findViewById(R.id.rl_back_root);
        arrowImage = view.findViewById(R.id.iv_xiagnxia_arrow);
        titleText2 = view.findViewById(R.id.tv_title);
        topSearchLayout = view.findViewById(R.id.rl_top_search);
        searchEdit = view.findViewById(R.id.et_search);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.rv_root);
        linearLayoutManager = new LinearLayoutManager(this);
        // Both adapters start with no data; the list responses fill them through setNewData and
        // addData.
        projectAdapter = new SpecialProjectRVAdapter(R.layout.rv_special_project_list, null, this);
        // Four cities per row in the header grid.
        gridLayoutManager = new GridLayoutManager(this, 4);
        cityAdapter = new CityRVAdapter(R.layout.rv_city_list, null, this);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialProjectBean.CityBean bean = (SpecialProjectBean.CityBean) adapter.getData().get(position);
                // Storing the tapped city before loading keeps later refreshes and load-more pages
                // on that same city.
                city = bean.scity;
                loadProjects(bean.scity);
            }
        });


        // Inflated against the list's parent only to get layout parameters, and not attached to
        // it; it is added to the project adapter as a header on the first request.
        headerView = getLayoutInflater().inflate(R.layout.rv_head_special_project_lsit, (ViewGroup) recyclerView.getParent(), false);
        headLayout = headerView.findViewById(R.id.rl_top);
        introText = headerView.findViewById(R.id.tv_introduction_content);
        expandLayout = headerView.findViewById(R.id.rl_expand);
        expandArrow = headerView.findViewById(R.id.iv_project_xiangshang_arrow);
        expandText = headerView.findViewById(R.id.tv_expand);
        headSearchLayout = headerView.findViewById(R.id.rl_head_search_root);
        headSearchEdit = headerView.findViewById(R.id.et_head_search);
        tipLayout = headerView.findViewById(R.id.rl_tip);
        RecyclerView cityList = headerView.findViewById(R.id.rv_city);
        cityList.setLayoutManager(gridLayoutManager);
        cityList.setAdapter(cityAdapter);
        // Measures the header's top block once it has been laid out; the scroll listener below
        // compares against that height.
        observeHeaderLayout();
        bindSearchListeners();


        //绑定监听
        backLayout2.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        expandLayout.setOnClickListener(this);

        //加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新时加载数据
                loadProjects(city);
                // The spinner closes after a fixed second, whether or not the response has
                // arrived; the list updates separately when the response comes in.
                refreshLayout.finishRefresh(1000);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载更多时加载数据
                loadMoreProjects(city);

            }
        });
        //顶部滑动监听
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with headHeight 300, scrolling down 350 shows the top search bar;
                // scrolling back up 100 brings the sum to 250 and hides it again.
                scrollDistance += dy;
                LogUtil.log("RecyclerView滑动的总距离" + scrollDistance);
                if (scrollDistance > headHeight) {
                    topSearchLayout.setVisibility(View.VISIBLE);
                } else topSearchLayout.setVisibility(View.GONE);
            }
        });
        titleText2.setText(typeName);
        return view;
    }

    /**
     * Both search boxes behave the same way. The search action with non-blank text starts a fresh
     * page-1 load, re-enables load-more and closes the keyboard, while blank text only shows a
     * toast. Returning true marks the action as handled; false lets other editor actions keep
     * their default behavior.
     */
    private void bindSearchListeners() {
        headSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(headSearchEdit.getText().toString().trim())) {
                        ToastUtils.showToast("请输入您想要搜索的内容");
                        return true;
                    }
                    String searchContent = headSearchEdit.getText().toString().trim();
                    // Clears the no-more-data state that an earlier empty page may have set, so
                    // the new results can be paged again.
                    refreshLayout.setNoMoreData(false);
                    // The trimmed text is passed in the request's city slot; the city field itself
                    // is left unchanged.
                    loadProjects(searchContent);
                    inputMethodManager.hideSoftInputFromWindow(headSearchEdit.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
        // The cursor is shown only while the soft keyboard is open.
        new KeyboardVisibilityListener(headSearchEdit).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                headSearchEdit.setCursorVisible(true);// 显示光标
            }

            @Override
            public void onKeyboardHidden() {
                headSearchEdit.setCursorVisible(false);// 隐藏光标
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        ToastUtils.showToast("请输入您想要搜索的内容");
                        return true;
                    }
                    String searchContent = searchEdit.getText().toString().trim();
                    refreshLayout.setNoMoreData(false);
                    loadProjects(searchContent);
                    inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
        new KeyboardVisibilityListener(searchEdit).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                searchEdit.setCursorVisible(true);// 显示光标
            }

            @Override
            public void onKeyboardHidden() {
                searchEdit.setCursorVisible(false);// 隐藏光标
            }
        });
    }

    /**
     * Each call adds a one-shot listener that records headLayout's height on the next layout pass
     * and then removes itself. It is called again after the intro's line limit changes, so
     * headHeight is measured afresh.
     */
    private void observeHeaderLayout() {
        headLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 确保布局已经完成
                headHeight = headLayout.getHeight();
                LogUtil.log("RecyclerView头部的滑动悬浮高度:" + headHeight);
                // 移除监听器，避免重复调用
                headLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Starts over from the first page; the response replaces the whole list.
     */
    private void loadProjects(String city) {
        page = 1;
        requestProjects(city);
    }

    /**
     * Moves to the next page before requesting; a failed request moves it back.
     */
    private void loadMoreProjects(String city) {
        page++;
        requestProjects(city);
    }

    // 特色项目列表: the first page also fills the intro header and the cities
    private void requestProjects(String city) {
        // The layout manager, header and adapter are attached only on the first request; the null
        // check keeps the header from being added twice.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            projectAdapter.addHeaderView(headerView);
            recyclerView.setAdapter(projectAdapter);
        }
        // Every value except the token and the project id goes through ParamEncoder; the empty
        // strings are sent as they are for parameters this screen leaves blank.
        RetrofitClient.getApiService().getProjectList(SpUtils.getToken(), projectId, ParamEncoder.encode(city), "",
                ParamEncoder.encode(longitude), ParamEncoder.encode(latitude), "", "", "", "", "", "", "",
                ParamEncoder.encode(String.valueOf(page - 1)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        // Only a load-more (page above 1) is rolled back. If page 2 fails, page
                        // returns to 1, so the next pull asks for page 2 again; a failed first
                        // page leaves the list as it was.
                        if (page > 1) {
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A body that does not parse to a bean gives null and is reported like a
                        // network failure; any status other than "0" shows the server's errorMsg
                        // instead.
                        SpecialProjectBean bean = JsonUtils.fromJson(response.body(), SpecialProjectBean.class);
                        if (bean == null || !"0".equals(bean.status)) {
                            ToastUtils.showToast(bean == null ? getString(R.string.network_access_failed) : bean.errorMsg);
                            if (page > 1) {
                                page--;
                                refreshLayout.finishLoadMore(false);
                            }
                        } else if (page == 1) {
                            // First page: the type description, the city counts and the project
                            // list all replace what was shown before.
                            introText.setText(bean.typedesc);
                            cityAdapter.setNewData(bean.citycount);
                            projectAdapter.setNewData(bean.prolist);
                        } else if (bean.prolist == null || bean.prolist.isEmpty()) {
                            // A later page with no projects, or a null list, ends paging and marks
                            // that there is no more data.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            projectAdapter.addData(bean.prolist);
                            // Appends the page and closes the load-more footer after half a
                            // second.
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                });
    }

    private void placeholderAction() {
    }

    @Override
    public void onClick(View v) {
        // Handles the back bar, the title arrow and the intro expand toggle; a click on any other
        // id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_back_root:
                finish();
                break;
            case R.id.iv_xiagnxia_arrow:
                ToastUtils.showToast("iv_xiagnxia_arrow");
                // Opens ProjectDetailActivity with no extras.
                startActivity(new Intent(this, ProjectDetailActivity.class));
                break;
            case R.id.rl_expand:
                // Collapsed shows 3 lines of the intro, expanded up to 12; the arrow icon and the
                // label flip to match.
                if (expanded) {
                    expanded = false;
                    introText.setMaxLines(3);
                    expandArrow.setBackgroundResource(R.mipmap.project_xiangxia_arrow_blue);
                    expandText.setText("展开全文");
                    // The header's height changes with the line count, so it is measured again
                    // here.
                    observeHeaderLayout();

                } else {
                    expanded = true;
                    introText.setMaxLines(12);
                    expandArrow.setBackgroundResource(R.mipmap.project_xiangshang_arrow_blue);
                    expandText.setText("收起全文");
                    observeHeaderLayout();
                }
                break;

        }
    }
}
