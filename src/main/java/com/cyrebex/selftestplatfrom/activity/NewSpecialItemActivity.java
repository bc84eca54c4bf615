/*
 * Shows one project type's featured projects as a paged list, filtered by city and search keyword,
 * together with the type's description and a grid of cities. initData reads the type id from the
 * intent and the saved location from SpUtils, wires the search box, lists and refresh layout, then
 * requests page 0. loadProjects resets pageIndex to 0 and records the keyword; searchProjects
 * advances pageIndex for load-more. requestProjects sends the request, and its callback chooses
 * whether to replace or append by checking pageIndex. The fields city, pageIndex and
 * currentKeywords are shared by these paths, and each user action changes them before requesting.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

public class NewSpecialItemActivity extends BaseActivity {
    private static final String TAG = "NewSpecialItemActivity";

    @BindView(R.id.iv_project_xiangshang_arrow)
    ImageView ivProjectXiangshangArrow;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rv_root)
    RecyclerView rvRoot;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.rl_introduction)
    RelativeLayout rlIntroduction;
    @BindView(R.id.tv_introduction_content)
    TextView tvIntroductionContent;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;

    /**
     * Taken from the intent's "id" extra and sent with every list request.
     */
    private String projectId;
    private String longitude;
    private String latitude;
    /**
     * Starts as the saved city (empty if none is saved); a tap in the city grid overwrites it, so
     * later refreshes and load-mores use the chosen city.
     */
    private String city;
    /**
     * Page number sent with the request. It is 0 for a fresh list and is incremented before each
     * load-more. A failed load-more decrements it.
     */
    private int pageIndex = 0;
    /**
     * Keyword of the list currently shown; later pages are requested with the same keyword.
     */
    private String currentKeywords = "";
    private InputMethodManager inputMethodManager;
    private boolean descriptionExpanded = false;// 项目简介是否展开
    private SpecialProjectRVAdapter specialProjectAdapter;
    /**
     * Holds only the most recent parsed response; each callback overwrites it.
     */
    private SpecialProjectBean specialProjectBean;
    private GridLayoutManager gridLayoutManager;
    private CityRVAdapter cityAdapter;

    @Override
    public View createContentView() {
        View rootView = View.inflate(App.getAppContext(), R.layout.activity_new_special_item, null);
        // Binds the @BindView fields against the inflated root, because the activity's window does
        // not hold this layout yet at this point.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public String getDefaultTitle() {
        return getIntent().getStringExtra("ssicktypename");
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("id");

        // Missing values default to empty strings, which are still encoded and sent.
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        city = SpUtils.getString("city", "");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // 初始化项目搜索
        initSearchAndLists();

        // 初始化刷新
        initRefresh();

        // Page 0 with an empty keyword fills the description, the city grid and the first page of
        // projects.
        loadProjects(city, "");
    }

    // 初始化搜索功能
    private void initSearchAndLists() {
        // 搜索框的软键盘
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and consumes the action without
                    // a request, so the current list stays.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtils.showToast("请输入您想要搜索的内容");
                        return true;
                    }

                    String keywords = etSearch.getText().toString().trim();

                    // Turns load-more back on in case an earlier paging run had reached the end.
                    refreshLayout.setNoMoreData(false);

                    // loadProjects resets to page 0 and stores the keyword, so later load-mores
                    // keep searching for it.
                    loadProjects(city, keywords);
                    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // The cursor is shown only while the soft keyboard is visible.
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

        // 显示项目列表
        LinearLayoutManager rootLayoutManager = new LinearLayoutManager(this);
        rootLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRoot.setLayoutManager(rootLayoutManager);
        // The list starts empty; page 0 responses replace its data through setNewData.
        specialProjectAdapter = new SpecialProjectRVAdapter(R.layout.rv_special_project_list, null, this);
        specialProjectAdapter.openLoadAnimation();
        rvRoot.setAdapter(specialProjectAdapter);

        // 显示城市列表
        gridLayoutManager = new GridLayoutManager(this, 4);
        rvCity.setLayoutManager(gridLayoutManager);
        cityAdapter = new CityRVAdapter(R.layout.rv_city_list, null, this);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialProjectBean.CityBean cityBean = (SpecialProjectBean.CityBean) adapter.getData().get(position);
                // Stored in the field so that refresh and load-more also use the chosen city. The
                // keyword resets to empty.
                city = cityBean.scity;
                refreshLayout.setNoMoreData(false);
                loadProjects(cityBean.scity, "");
            }
        });
        rvCity.setAdapter(cityAdapter);
    }

    // 初始化刷新
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 0 for the current city with an empty keyword, so an active
                // search is dropped. finishRefresh(1000) closes the header after a one-second
                // delay, whatever the response.
                loadProjects(city, "");
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The second callback passes the keyword of the list currently shown, which may be
                // empty.
                String keywords = currentKeywords;
                searchProjects(keywords);
            }
        });
    }

    /**
     * The city argument is passed straight through; callers pass either the field or a tapped
     * city's value.
     */
    private void loadProjects(String city, String ssickname) {
        pageIndex = 0;
        currentKeywords = ssickname;
        requestProjects(city, ssickname);
    }

    private void searchProjects(String ssickname) {
        // Incremented before the request, so the first load-more after a fresh list asks for page
        // 1.
        pageIndex++;
        requestProjects(city, ssickname);
    }

    /**
     * Undoes the load-more increment so the next attempt asks for the same page again. For
     * example, if page 2 fails, pageIndex drops to 1 and the next load-more requests 2. Page 0
     * failures only show a toast.
     */
    private void finishFailedLoadMore() {
        if (pageIndex > 0) {
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }
    }

    // 特色项目列表: page 0 replaces the list, the intro and the cities; later pages are appended
    private void requestProjects(String city, String ssickname) {
        // Each value goes through ParamEncoder.encode, including the page number converted to a
        // string. Seven further parameters are always sent as empty strings.
        RetrofitClient.getApiService().getProjectList(SpUtils.getToken(), projectId, ParamEncoder.encode(city),
                ParamEncoder.encode(ssickname), ParamEncoder.encode(longitude), ParamEncoder.encode(latitude),
                "", "", "", "", "", "", "", ParamEncoder.encode(String.valueOf(pageIndex)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        finishFailedLoadMore();
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A status of "0" is the only response treated as success. A null bean or
                        // any other status shows the error and rolls back load-more.
                        specialProjectBean = JsonUtils.fromJson(response.body(), SpecialProjectBean.class);
                        if (specialProjectBean == null || !"0".equals(specialProjectBean.status)) {
                            ToastUtils.showToast(specialProjectBean == null ? getString(R.string.network_access_failed) : specialProjectBean.errorMsg);
                            finishFailedLoadMore();
                        } else if (pageIndex == 0) {
                            tvIntroductionContent.setText(specialProjectBean.typedesc);
                            cityAdapter.setNewData(specialProjectBean.citycount);
                            specialProjectAdapter.setNewData(specialProjectBean.prolist);
                        } else if (specialProjectBean.prolist == null || specialProjectBean.prolist.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            specialProjectAdapter.addData(specialProjectBean.prolist);
                            // Appends the page and closes the load-more footer after 500 ms.
                            refreshLayout.finishLoadMore(500);
                        }
                    }
                });
    }

    @OnClick(R.id.rl_expand)
    public void onViewClicked() {
        // Toggles the description between 3 and 12 lines and swaps the arrow icon and label to
        // match.
        if (descriptionExpanded) {
            // 收起
            descriptionExpanded = false;
            tvIntroductionContent.setMaxLines(3);
            ivProjectXiangshangArrow.setBackgroundResource(R.mipmap.project_xiangxia_arrow_blue);
            tvExpand.setText("展开全文");
        } else {
            // 展开
            descriptionExpanded = true;
            tvIntroductionContent.setMaxLines(12);
            ivProjectXiangshangArrow.setBackgroundResource(R.mipmap.project_xiangshang_arrow_blue);
            tvExpand.setText("收起全文");
        }
    }
}
