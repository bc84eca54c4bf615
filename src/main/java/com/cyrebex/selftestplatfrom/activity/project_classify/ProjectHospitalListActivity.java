/*
 * Shows hospitals in a two-column grid and lets the user search by keyword, filter by province
 * through one drop-down popup, pick a sort order through another, pull down to refresh and pull up
 * to page in more results. initData reads the intent extras and the stored coordinates, wires the
 * views, listeners and popups, and then requests page 0. Each query goes through loadHospitals,
 * which replaces the list, or loadMoreHospitals, which appends to it. Both choose between two API
 * calls based on the from_what extra. pageNum, sortType and provinceName are shared by these
 * callbacks and carry the current query state from one load to the next.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.HospitalDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.LocalHospitalBean;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 项目下面的搜索医院界面
 */
public class ProjectHospitalListActivity extends BaseActivity {

    /**
     * Tag under which every successful response body is logged.
     */
    private static final String LOG_TAG = "HospitalFragment";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_hospital)
    RecyclerView recyclerHospital;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    private EasyPopup cityPopup;
    private EasyPopup sortPopup;
    private RecyclerView cityRecycler;
    /**
     * Adapter of the main grid, created in initListeners. initData runs that before the first
     * load, so every response callback finds it set.
     */
    private BaseQuickAdapter hospitalAdapter;
    /**
     * Recreated each time the province popup opens. It stays null until that popup has been shown
     * once.
     */
    private BaseQuickAdapter cityAdapter;
    /**
     * Result of the last page-0 load; load-more results go into a local variable and never update
     * this field.
     */
    private LocalHospitalBean hospitalBean;
    /**
     * Filled by loadSearchParams; only its province list is read.
     */
    private SearchParamsBean searchParams;
    /**
     * Set to an empty string in initData and not read afterwards; the loads take the keyword from
     * the text box instead.
     */
    private String searchKeyword;
    /**
     * Empty until a province is picked in the popup. The general search sends it as the province
     * filter, and project mode ignores it.
     */
    private String provinceName;
    /**
     * Index of the last page requested, starting at 0. loadHospitals sets it, and
     * loadMoreHospitals increments it before requesting and takes the increment back on failure.
     */
    private int pageNum = 0;
    private RecyclerView sortRecycler;
    private BaseQuickAdapter sortAdapter;
    //排序类型，离我最近为 2，评分最高为3
    private String sortType = "";
    /**
     * longitude and latitude are read as strings from preferences in initData and default to empty
     * strings when nothing is stored.
     */
    private String longitude;
    private String latitude;
    private InputMethodManager inputMethodManager;
    /**
     * 0 selects the project search, which receives null for province and sort. Any other value,
     * including this -1 default when the extra is missing, uses the general search.
     */
    private int fromWhat = -1;
    private String manId;      // 从intent传入的man_id

    /**
     * 根据参数搜索医院
     *
     * @param searchWord 搜索关键字 String
     * @param longitude  经度 String
     * @param Latitude   纬度 String
     * @param sprovince  板块  String
     */
    private void loadHospitals(String searchWord, String longitude, String Latitude, String sprovince, int page, String orderType) {
        // Records the page so a following load-more continues from it. Every caller in this class
        // passes 0, so each call here restarts paging.
        pageNum = page;
        // Project mode drops the province and sort arguments and sends null in their place, so the
        // province and sort popups do not change these results.
        if (fromWhat == 0) {
            Call<String> hospitalDataCall = RetrofitClient.getApiService().searchHospitalsByProject(SpUtils.getToken(),
                    ParamEncoder.encode(searchWord), manId, ParamEncoder.encode(longitude),
                    ParamEncoder.encode(Latitude), null, ParamEncoder.encode(String.valueOf(page)), null);
            // Retrofit runs the request asynchronously and, on Android, delivers the callback on
            // the main thread, so the adapter can be updated directly inside it.
            hospitalDataCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    //  加载失败
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(LOG_TAG, response.body());
                        // Only a body whose status field is the string "0" is used. Any other
                        // status or a non-2xx reply leaves the list unchanged without a message,
                        // and a network failure shows a toast.
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            // 加载全部响应成功
                            hospitalBean = JsonUtils.fromJson(response.body(), LocalHospitalBean.class);
                            // A missing hospitals array leaves the list as it was, while an empty
                            // array clears it and shows the empty-state view.
                            if (hospitalBean.getHospitals() != null) {
                                if (hospitalBean.getHospitals().size() != 0) {
                                    // setNewData replaces the list rather than appending to it,
                                    // which is what separates this path from loadMoreHospitals.
                                    hospitalAdapter.setNewData(hospitalBean.getHospitals());
                                } else {
                                    hospitalAdapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(ProjectHospitalListActivity.this, recyclerHospital, hospitalAdapter);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // The general search sends all eight arguments, with province, page and sort order
            // each passed through ParamEncoder.
            Call<String> hospitalDataCall = RetrofitClient.getApiService().searchHospitals(SpUtils.getToken(),
                    ParamEncoder.encode(searchWord), manId, ParamEncoder.encode(longitude),
                    ParamEncoder.encode(Latitude), ParamEncoder.encode(sprovince), ParamEncoder.encode(String.valueOf(page)),
                    ParamEncoder.encode(orderType));
            hospitalDataCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    //  加载失败
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(LOG_TAG, response.body());
                        // Handled exactly like the project branch: status "0" replaces the list,
                        // an empty array shows the empty view, and anything else keeps the current
                        // rows.
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            // 加载全部响应成功
                            hospitalBean = JsonUtils.fromJson(response.body(), LocalHospitalBean.class);
                            if (hospitalBean.getHospitals() != null) {
                                if (hospitalBean.getHospitals().size() != 0) {
                                    hospitalAdapter.setNewData(hospitalBean.getHospitals());
                                } else {
                                    hospitalAdapter.setNewData(null);
                                    EmptyViewHelper.showEmptyView(ProjectHospitalListActivity.this, recyclerHospital, hospitalAdapter);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载搜索参数model
     */
    private void loadSearchParams(String searchKeyword) {
        // The keyword is passed without encoding; the only caller passes an empty string.
        Call<String> paramsCall = RetrofitClient.getApiService().getSearchParams(SpUtils.getToken(),
                searchKeyword
        );
        paramsCall.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                //  加载失败
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(LOG_TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        // 加载搜索参数成功
                        searchParams = JsonUtils.fromJson(response.body(), SearchParamsBean.class);
                        // The cityAdapter field is read when the response arrives, so after the
                        // popup is reopened the newest adapter is the one that gets filled.
                        cityAdapter.setNewData(searchParams.getProvinces());
                    }
                }
            }
        });
    }

    /**
     * Initial load with an empty keyword, page 0 and sort "2"; the province is still the empty
     * string set in initData.
     */
    private void loadDefaultHospitals() {
        loadHospitals("", longitude, latitude, provinceName, 0, "2");
    }

    /**
     * Both popups dim the hospital grid while open. On dismiss they return the filter label to
     * #333333 and the arrow to its down icon, undoing the highlight that onViewClicked applies
     * when opening.
     */
    private void initPopups() {
        cityPopup = EasyPopup.create().setContentView(this, R.layout.layout_popup_city)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerHospital)
                .apply()
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvCityName.setTextColor(Color.parseColor("#333333"));
                        ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
        sortPopup = EasyPopup.create().setContentView(this, R.layout.layout_popup_sort)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerHospital)
                .apply()
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvSortName.setTextColor(Color.parseColor("#333333"));
                        ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
    }

    /**
     * Wires the search triggers and builds the grid and its adapter. It must run before any load,
     * because every response callback writes into hospitalAdapter.
     */
    private void initListeners() {
        //搜索按钮点击
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索并隐藏键盘
                performSearch();
            }
        });
        //虚拟键盘点击搜索 就触发搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
        // 监听键盘弹起和隐藏，用于调整edittext的光标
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
        // 分为2列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Two columns stacked vertically. The divider decoration gets the same span count 2 and a
        // 12 dp gap, converted to pixels for the current screen.
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerHospital.setLayoutManager(gridLayoutManager);
        // 内容的间隔
        int space = DisplayUtils.dpToPx(12f);
        recyclerHospital.addItemDecoration(new GridDividerItemDecoration(2, space,true));
        // Starts with no rows; the first loadHospitals response fills it.
        hospitalAdapter = new HospitalListAdapter(R.layout.item_hospital_affiliation, null);
        hospitalAdapter.openLoadAnimation();
        hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the hospital id and name that the detail screen
                // receives as extras.
                LocalHospitalBean.HospitalsBean bean = (LocalHospitalBean.HospitalsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                intent.putExtra("hospital_id", bean.getId());
                intent.putExtra("hospital_name", bean.getShospitalname());
                startActivity(intent);
            }
        });
        recyclerHospital.setAdapter(hospitalAdapter);
    }

    /**
     * A pull-down reloads page 0, and a pull-up asks loadMoreHospitals for the next page using the
     * current text, province and sortType.
     */
    private void initRefresh() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //  刷新
                tvSortName.setText("离我最近");
                // A pull-to-refresh reloads page 0 with sort "2" and shows "离我最近", but sortType
                // is not reset, so a later load-more keeps the old sort.
                loadHospitals("", longitude, latitude, provinceName, 0, "2");
                // Clearing the box after the request has been sent does not change that request,
                // which already carries an empty keyword.
                etSearch.setText("");
                // Ends the refresh animation after a fixed 1000 ms instead of waiting for the
                // response.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The keyword is re-read from the box, so text typed but not yet searched changes
                // the query that later pages come from.
                loadMoreHospitals(etSearch.getText().toString().trim(), longitude, latitude, provinceName, sortType);
            }
        });
    }

    /**
     * Order matters only in that the popups, grid adapter and refresh handlers all exist before
     * initData starts the first load.
     */
    private void initViews() {
        //  初始化popup
        initPopups();
        initListeners();
        initRefresh();
    }

    /**
     * Requests the page after pageNum and appends it to the grid. Each outcome ends the footer
     * animation as success, failure or no more data.
     */
    private void loadMoreHospitals(String searchKeyword, String longitude, String latitude, String sprovince,
                                   String orderType) {
        // 加载分页，加载更多
        pageNum = pageNum + 1;
        if (fromWhat == 0) {
            Call<String> hospitalDataCall = RetrofitClient.getApiService().searchHospitalsByProject(SpUtils.getToken(),
                    ParamEncoder.encode(searchKeyword), manId, ParamEncoder.encode(longitude),
                    ParamEncoder.encode(latitude), null, ParamEncoder.encode(String.valueOf(pageNum)), null);
            hospitalDataCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    //  加载失败
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                    pageNum = pageNum - 1;
                    refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(LOG_TAG, response.body());
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            // 加载全部响应成功
                            LocalHospitalBean hospitalBean1 = JsonUtils.fromJson(response.body(), LocalHospitalBean.class);
                            // A body without a hospital list is treated like an empty page.
                            if (hospitalBean1.getHospitals() != null && hospitalBean1.getHospitals().size() != 0) {
                                hospitalAdapter.addData(hospitalBean1.getHospitals());
                                refreshLayout.finishLoadMore(500);
                            } else {
                                // An empty or missing page resets pageNum to 0 and puts the footer
                                // into the no-more-data state, which performSearch clears with
                                // setNoMoreData(false).
                                pageNum = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // A status other than "0" counts as a failure: the increment is undone
                            // and the footer shows a failed load.
                            pageNum = pageNum - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    } else {
                        pageNum = pageNum - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
        } else {
            // General search with province and sort order; the results are handled the same way as
            // in the project branch above.
            Call<String> hospitalDataCall = RetrofitClient.getApiService().searchHospitals(SpUtils.getToken(),
                    ParamEncoder.encode(searchKeyword), ParamEncoder.encode(manId), ParamEncoder.encode(longitude),
                    ParamEncoder.encode(latitude), ParamEncoder.encode(sprovince), ParamEncoder.encode(String.valueOf(pageNum)),
                    ParamEncoder.encode(orderType));
            hospitalDataCall.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    //  加载失败
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                    pageNum = pageNum - 1;
                    refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(LOG_TAG, response.body());
                        if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                            // 加载全部响应成功
                            LocalHospitalBean hospitalBean1 = JsonUtils.fromJson(response.body(), LocalHospitalBean.class);
                            if (hospitalBean1.getHospitals() != null && hospitalBean1.getHospitals().size() != 0) {
                                hospitalAdapter.addData(hospitalBean1.getHospitals());
                                refreshLayout.finishLoadMore(500);
                            } else {
                                pageNum = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            pageNum = pageNum - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                    } else {
                        pageNum = pageNum - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            });
        }


    }

    @Override
    public void initData() {
        // When the extras are missing, fromWhat stays -1, which means the general search, and
        // manId is null.
        fromWhat = getIntent().getIntExtra("from_what", -1);
        manId = getIntent().getStringExtra("man_id");
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        // 初始化变量
        searchKeyword = "";
        provinceName = "";
        // Uses a bound view, so it relies on ButterKnife.bind in createContentView having already
        // run.
        tvCityName.setText("");
        // Kept so that performSearch can hide the soft keyboard after each search.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        //  加载默认的医院列表
        loadDefaultHospitals();
    }

    /**
     * 搜索并收起键盘
     */
    public boolean performSearch() {
        // Blank or whitespace-only input only shows a prompt and sends nothing. Both paths return
        // true, so the result tells callers nothing.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String trim = etSearch.getText().toString().trim();
        // Clears any no-more-data state left by an exhausted load-more so the new result set can
        // page again.
        refreshLayout.setNoMoreData(false);
        //  触发搜索
        loadHospitals(trim, longitude, latitude, provinceName, 0, sortType);
        // Hides the soft keyboard right after the request is sent.
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    @Override
    public View createContentView() {
        // Inflates with the application context, then binds this activity's @BindView fields and
        // its @OnClick handler to the inflated tree.
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_hospital_list, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public String getDefaultTitle() {
        return getString(R.string.hospital);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the page counter as the activity is torn down.
        pageNum = 0;
    }

    /**
     * Either filter bar highlights its label in #3E86FF, flips its arrow and opens its popup under
     * the filter row; the dismiss listeners from initPopups undo the highlight.
     */
    @OnClick({R.id.ll_select_city, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city:
                tvCityName.setTextColor(Color.parseColor("#3E86FF"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
                cityPopup.showAsDropDown(llCategoryFilter);
                // The popup list is set up only if the popup is actually showing. Each opening
                // creates a new layout manager and adapter and fetches the provinces again.
                if (cityPopup.isShowing()) {
                    cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    cityRecycler.setLayoutManager(linearLayoutManager);
                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Picking a province shows its name, stores it, reloads page 0 with
                            // the current text and sortType, and then closes the popup.
                            SearchParamsBean.ProvincesBean provincesBean = (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            //显示选中的板块
                            tvCityName.setText(provincesBean.getSprovincename());
                            provinceName = provincesBean.getSprovincename();
                            loadHospitals(etSearch.getText().toString().trim(), longitude, latitude, provinceName, 0, sortType);
                            cityPopup.dismiss();
                        }
                    });
                    cityRecycler.setAdapter(cityAdapter);
                    loadSearchParams("");
                }
                break;
            case R.id.ll_sort:
                // The sort options are fixed in code. Their positions only set the display order;
                // the chosen label decides the sort code.
                List<String> sortList = new ArrayList<>();
                sortList.add(0, "离我最近");
                sortList.add(1, "评分最高");
                tvSortName.setTextColor(Color.parseColor("#3E86FF"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    sortRecycler.setLayoutManager(linearLayoutManager);
                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, sortList);
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String sortName = (String) adapter.getData().get(position);
                            // Any label other than "离我最近" maps to "3". For example, tapping "评分最高"
                            // sets sortType to "3" before the reload.
                            if (sortName.equals("离我最近")) {
                                sortType = "2";
                            } else {
                                sortType = "3";
                            }
                            tvSortName.setText(sortName);
                            // Reloads page 0 with the current text and province, then closes the
                            // popup.
                            loadHospitals(etSearch.getText().toString().trim(), longitude, latitude, provinceName, 0, sortType);
                            sortPopup.dismiss();
                        }
                    });
                    sortRecycler.setAdapter(sortAdapter);
                }
                break;
        }
    }

}
