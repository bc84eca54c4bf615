/*
 * Shows a two-column grid of hospital projects fetched from the server. It adds pull-to-refresh,
 * page-by-page load-more, a keyword search box and three drop-down popups for province, sort order
 * and filter options. The initial load, refresh, search, province pick, sort pick and filter
 * confirm all call requestProjects with page 0, which replaces the grid's data; loadMoreProjects
 * appends the next page instead. The query state (category id, province, filter labels, price
 * range, sort type, page number) is kept in fields, so a later load-more repeats the query that
 * was last sent. initData must build the popups before initFilterTags and the first request,
 * because the tag layouts, price inputs and buttons are looked up inside the filter popup's
 * content view.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectsListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.HosProjectListBean;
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
import com.cyrebex.selftestplatfrom.view.popup.PopupHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：医院项目列表
 */

public class ProjectsListActivity extends BaseActivity {

    /**
     * Tag passed to LogUtil.d, which logs the body of each successful response below.
     */
    private static final String LOG_TAG = "ProjectsListActivity";

    //查询参数Gson转换对象
    private SearchParamsBean searchParams;

    //项目列表Gson转换对象
    private HosProjectListBean hosProjectList;

    /**
     * Bound by ButterKnife in createContentView; initRefresh attaches the refresh and load-more
     * listeners to it, and the load-more callbacks end its loading state.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //用于隐藏软键盘
    private InputMethodManager inputMethodManager;

    //定义适配器对象
    private BaseQuickAdapter sortAdapter;
    /**
     * Replaced by a new CityPopListAdapter each time the province popup opens; loadSearchParams
     * with types 1 fills it with the provinces from the response.
     */
    private BaseQuickAdapter cityAdapter;
    /**
     * Created once in initProjectList with no data. requestProjects replaces its data and
     * loadMoreProjects appends to it, so it must exist before the first response arrives.
     */
    private BaseQuickAdapter projectAdapter;

    //定义PopupWindow对象
    private EasyPopup sortPopup;
    /**
     * Built once in initPopups; each opening creates a new list adapter inside it and fetches the
     * provinces again.
     */
    private EasyPopup cityPopup;
    /**
     * Full-height popup whose content view holds both tag layouts, the two price inputs and the
     * reset and confirm buttons.
     */
    private EasyPopup filterPopup;

    //筛选PopupWindow布局里的流式布局对象
    private TagFlowLayout categoryFlowLayout;
    /**
     * Set in initFilterTags during initData, so it is non-null whenever confirm runs.
     * categoryFlowLayout is set only after the first filter-params response, which is why the
     * confirm and reset handlers null-check the category side.
     */
    private TagFlowLayout filterFlowLayout;

    //筛选PopupWindow布局里的流式布局适配器对象
    private TagAdapter categoryTagAdapter;
    /**
     * Built over filterOptions, so a selected position indexes straight into that array when the
     * filter labels are joined.
     */
    private TagAdapter filterTagAdapter;

    //城市列表RecyclerView
    private RecyclerView cityRecycler;
    //排序列表RecyclerView
    private RecyclerView sortRecycler;
    //筛选价格输入框
    private EditText lowPriceEdit;
    /**
     * Both price inputs are read on confirm as raw trimmed text with no numeric check; their text
     * persists between popup openings because the popup view is reused.
     */
    private EditText highPriceEdit;

    /**
     * Shows the chosen province name; initData clears it and the province popup sets it.
     */
    @BindView(R.id.tv_city_name)
    TextView tvCityName;

    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    /**
     * The arrow and label colours switch to the highlighted state when a popup opens and back in
     * each popup's dismiss listener.
     */
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;

    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.iv_filter_pic)
    ImageView ivFilterPic;

    /**
     * The project grid, also used as the dim view for all three popups.
     */
    @BindView(R.id.recycler_project)
    RecyclerView recyclerProject;

    /**
     * Anchor row below which every popup drops down.
     */
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;

    //搜索框相关控件
    @BindView(R.id.btn_search)
    Button btnSearch;
    /**
     * Its trimmed text is sent as the search word by search, province pick, sort pick, filter
     * confirm and load-more, so typed text applies even without pressing search.
     */
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    //定义经度和纬度
    private String longitude;
    /**
     * Read from SpUtils in initData, with an empty string if nothing is stored, and sent
     * URL-encoded with every list request.
     */
    private String latitude;
    private String districtName;

    /**
     * Taken from the "hospital_id" intent extra; null if the extra is absent. It is passed to each
     * list request without ParamEncoder.
     */
    private String hospitalId;

    //定义传递请求参数
    private String sortType = "";
    /**
     * Id of the selected category, or an empty string for none; set on filter confirm and cleared
     * on refresh.
     */
    private String mancureId = "";
    /**
     * Starts empty in initData and changes only when a province is picked; refresh keeps it.
     */
    private String provinceName;
    /**
     * Comma-joined labels of the selected filter tags, sent in the category slot of the list
     * request.
     */
    private String filterNames = "";
    private String lowPrice = "";
    private String highPrice = "";

    /**
     * Zero-based page of the most recent list request; load-more steps it forward from here.
     */
    private int pageNumber = 0;

    //筛选分类名称
    private String[] filterOptions = new String[]{"支持团购", "支持团购", "支持团购"};

    /**
     * Sends a single list request for the given page; on success it replaces the grid's data
     * instead of appending. It never ends the refresh layout's load-more state, so callers that
     * need load-more re-enabled (as searchProjects does) handle that themselves.
     */
    private void requestProjects(String mancureId, String provinceName, String searchWord,
                                 String longitude, String latitude, String category, String lowPrice,
                                 String highPrice, String sort, int pageNumber) {

        // The page number passed in is a parameter that shadows the field. This request stores it
        // in the pageNumber field, so a later load-more counts on from this page.
        this.pageNumber = pageNumber;
        // Every string argument except mancureId and hospitalId goes through ParamEncoder.encode,
        // and so does the page number after being turned into a string; the argument order must
        // match the getHosProjectList declaration.
        RetrofitClient.getApiService().getHosProjectList(SpUtils.getToken(), mancureId, ParamEncoder.encode(provinceName), ParamEncoder.encode(searchWord),
                ParamEncoder.encode(longitude), ParamEncoder.encode(latitude), ParamEncoder.encode(category), ParamEncoder.encode(lowPrice),
                ParamEncoder.encode(highPrice), ParamEncoder.encode(sort), hospitalId, ParamEncoder.encode(String.valueOf(pageNumber))).enqueue(
                new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failed request only shows a toast; the grid keeps its old data while
                        // pageNumber already holds the new page.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // HTTP errors and any status other than the string "0" are dropped with no
                        // message to the user.
                        if (response.isSuccessful()) {
                            LogUtil.d(LOG_TAG, response.body());
                            if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                // Parsed response is kept in the hosProjectList field.
                                hosProjectList = JsonUtils.fromJson(response.body(),
                                        HosProjectListBean.class);
                                // A null list leaves the grid as it was.
                                if (hosProjectList.getHosProList() != null) {
                                    if (hosProjectList.getHosProList().size() != 0) {
                                        projectAdapter.setNewData(hosProjectList.getHosProList());
                                    } else {
                                        // An empty list clears the grid before EmptyViewHelper
                                        // shows the empty-state view in recyclerProject.
                                        projectAdapter.setNewData(null);
                                        EmptyViewHelper.showEmptyView(ProjectsListActivity.this,
                                                recyclerProject, projectAdapter);
                                    }
                                }
                            }
                        }

                    }
                });

    }

    //查询参数请求
    private void loadSearchParams(int types, String provinceId) {
        // Fetches the search parameters; types 1 fills the province popup and any other value
        // rebuilds the category tags in the filter popup. Both callers pass an empty provinceId,
        // which is sent unencoded.
        RetrofitClient.getApiService().getSearchParams(SpUtils.getToken(), provinceId).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(LOG_TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        // Stored in a field because the filter confirm handler turns a selected
                        // category tag position back into an entry of searchParams.getMancures().
                        searchParams = JsonUtils.fromJson(response.body(), SearchParamsBean.class);

                        if (types == 1) {
                            cityAdapter.setNewData(searchParams.getProvinces());
                        } else {
                            List<String> firstLevelList = new ArrayList<>();
                            if (firstLevelList.isEmpty()) {
                                for (int i = 0; i < searchParams.getMancures().size(); i++) {
                                    // Names are copied in list order, so tag position i matches
                                    // mancures index i; for example, selecting the third tag on
                                    // confirm reads the id of getMancures().get(2).
                                    firstLevelList.add(i, searchParams.getMancures().get(i).getSsicktypename());
                                }
                            }
                            //初始化流式分类标签
                            initCategoryTags(firstLevelList);

                        }
                    }
                }
            }
        });
    }

    //初始化Popup组件
    private void initPopups() {

        // All three popups share one setup: full width, drop-down animation, dismissal on outside
        // touch, and recyclerProject dimmed to 0.4 while they are shown.
        cityPopup = EasyPopup.create().setContentView(this, R.layout.layout_popup_city)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply();
        // Restores the header label to its normal grey and the arrow to point down; onViewClicked
        // sets the highlighted look when the popup opens.
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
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
                .setDimView(recyclerProject)
                .apply();
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSortName.setTextColor(Color.parseColor("#333333"));
                ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
            }
        });
        // Unlike the other two popups, the filter popup fills the full height.
        filterPopup = EasyPopup.create().setContentView(this, R.layout.layout_popup_filter)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply();
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilterName.setTextColor(Color.parseColor("#333333"));
                ivFilterPic.setImageResource(R.mipmap.category);
            }
        });

        // The price fields are looked up once, here, and read again on every confirm.
        lowPriceEdit = (EditText) filterPopup.findViewById(R.id.et_low_price);
        highPriceEdit = (EditText) filterPopup.findViewById(R.id.et_high_price);

        //筛选Popup布局重置按钮
        Button btn_reset = (Button) filterPopup.findViewById(R.id.btn_reset);
        // Reset only clears the inputs and the tag selections. The query fields keep their old
        // values and no request is sent until confirm is pressed.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
                // The category adapter exists only after loadSearchParams(2, ...) has returned
                // once, so reset skips it until then.
                if (categoryTagAdapter != null) {
                    categoryTagAdapter.setSelectedList(new HashSet<>());
                }
                filterTagAdapter.setSelectedList(new HashSet<>());
            }
        });

        //筛选Popup布局确认按钮
        Button btn_confirm = (Button) filterPopup.findViewById(R.id.btn_confirm);
        // Confirm turns the popup's state into query fields, reloads page 0 with the current
        // search word, province and sort, and then closes the popup.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据流式布局选中的标签加载列表

                Set<Integer> categorySelectedSet = categoryFlowLayout != null
                        ? categoryFlowLayout.getSelectedList() : new HashSet<Integer>();
                Set<Integer> filterSelectedSet = filterFlowLayout.getSelectedList();


                // Joins the labels of the selected positions in the set's iteration order and then
                // cuts the trailing comma; for example, positions {0, 2} give "label0,label2".
                if (filterSelectedSet.size() > 0) {

                    StringBuffer stringBuffer = new StringBuffer();
                    Iterator filterIterator = filterSelectedSet.iterator();
                    while (filterIterator.hasNext()) {
                        int pos = (int) filterIterator.next();
                        stringBuffer.append(filterOptions[pos]);
                        stringBuffer.append(",");
                    }
                    filterNames = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                } else {
                    filterNames = "";
                }
                // Only one category id is sent: if several tags are selected, the position the
                // iterator returns last is used. The index must stay valid in searchParams, which
                // holds the response the tags were built from.
                if (categorySelectedSet.size() > 0) {
                    Iterator categoryIterator = categorySelectedSet.iterator();
                    int pos = -1;
                    while (categoryIterator.hasNext()) {
                        pos = (int) categoryIterator.next();
                    }
                    mancureId = String.valueOf((searchParams.getMancures().get(pos).getId()));
                } else {
                    mancureId = "";
                }
                //双边价格搜索
                lowPrice = lowPriceEdit.getText().toString().trim();
                // Empty inputs send empty price strings, which refresh also uses to mean no limit.
                highPrice = highPriceEdit.getText().toString().trim();

                //根据分类和筛选标签重新加载项目数据
                requestProjects(mancureId, provinceName,
                        etSearch.getText().toString().trim(),
                        longitude, latitude, filterNames, lowPrice, highPrice,
                        sortType, 0);
                // Closing the popup triggers its dismiss listener, which restores the filter
                // header look.
                filterPopup.dismiss();

            }
        });
    }

    //加载项目列表控件
    private void initProjectList() {
        // The button and the keyboard's search action both go through searchProjects, which
        // rejects an empty query.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchProjects();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchProjects();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        // Shows the text cursor only while the soft keyboard is open.
        KeyboardVisibilityListener keyboardVisibilityListener = new KeyboardVisibilityListener(etSearch);
        keyboardVisibilityListener.setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });

        // GridLayoutManager extends LinearLayoutManager, so the two-span grid can be held in this
        // type and scrolls vertically.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProject.setLayoutManager(linearLayoutManager);

        // A 6dp gap, converted to pixels, is placed between and around the two columns by
        // GridDividerItemDecoration.
        int space = DisplayUtils.dpToPx(6);//将dp值转换为px
        recyclerProject.addItemDecoration(new GridDividerItemDecoration(2, space, true));

        // Starts with null data; the first requestProjects response fills it.
        projectAdapter = new ProjectsListAdapter(R.layout.item_recommended_project, null);
        projectAdapter.openLoadAnimation();
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs every item to be a HosProListBean, which holds because only the
                // two list requests fill this adapter.
                HosProjectListBean.HosProListBean bean = (HosProjectListBean.HosProListBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                // The detail screen receives the tapped project's id under the "project_id" extra.
                intent.putExtra("project_id", bean.getId());
                startActivity(intent);
            }
        });
        recyclerProject.setAdapter(projectAdapter);

    }

    /**
     * Pull-to-refresh clears every filter, the sort and the search word, then reloads page 0 for
     * the current province; load-more reads the same fields, so it continues the cleared query.
     */
    private void initRefresh() {

        //下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mancureId = "";
                filterNames = "";
                lowPrice = "";
                highPrice = "";
                sortType = "";
                // Empty strings are passed directly because the fields were just cleared; the
                // search box is emptied after the request is built, so the request does not depend
                // on that order.
                requestProjects("", provinceName,
                        "", longitude,
                        latitude, "", "", "", "", 0);
                etSearch.setText("");
                // The spinner stops after a fixed one-second delay, whether or not the response
                // has arrived.
                refreshLayout.finishRefresh(1000);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Current field values and the live search box text are read at load time, so
                // load-more continues the query that was last applied.
                loadMoreProjects(mancureId, provinceName, etSearch.getText().toString().trim(), longitude,
                        latitude, filterNames, lowPrice, highPrice, sortType);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names; only pageNumber is taken from the field.
     */
    private void loadMoreProjects(String mancureId, String provinceName, String searchWord,
                                  String longitude, String latitude, String category, String lowPrice,
                                  String highPrice, String sort) {

        // The page number is increased before the request is sent. For example, after the first
        // page (0) the next call asks for page 1. A failed request rolls the number back, so the
        // same page is asked for on the next try.
        pageNumber++;

        RetrofitClient.getApiService().getHosProjectList(SpUtils.getToken(), mancureId, ParamEncoder.encode(provinceName), ParamEncoder.encode(searchWord),
                ParamEncoder.encode(longitude), ParamEncoder.encode(latitude), ParamEncoder.encode(category), ParamEncoder.encode(lowPrice),
                ParamEncoder.encode(highPrice), ParamEncoder.encode(sort), hospitalId, ParamEncoder.encode(String.valueOf(pageNumber))).enqueue(
                new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        pageNumber--;
                        // Marks this load as failed so the refresh layout can accept another
                        // pull-up.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(LOG_TAG, response.body());
                            if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                                HosProjectListBean hosProjectListBean = JsonUtils.fromJson(response.body(),
                                        HosProjectListBean.class);
                                // A non-null list is appended, even when it is empty. Only a null
                                // list resets pageNumber to 0 and ends loading with
                                // refreshLayout.finishLoadMoreWithNoMoreData().
                                if (hosProjectListBean.getHosProList() != null) {
                                    // The new page is appended below the existing items, and
                                    // loading ends after half a second.
                                    projectAdapter.addData(hosProjectListBean.getHosProList());
                                    refreshLayout.finishLoadMore(500);
                                } else {
                                    pageNumber = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Returning here skips the rollback below, which covers only HTTP
                                // errors and statuses other than "0".
                                return;
                            }
                        }
                        // An HTTP error or a status other than "0" is handled the same way as a
                        // network failure.
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    //加载筛选标签
    private void initFilterTags() {
        // The filter tags are built once from the fixed filterOptions array during initData.
        filterFlowLayout = (TagFlowLayout) filterPopup.findViewById(R.id.flowlayout2);

        //流式布局+标签
        filterTagAdapter = new TagAdapter<String>(filterOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String tagText) {
                // Each tag's width is the screen width divided by 3.5 and cut to an int; for
                // example, a 1080-pixel screen gives 308-pixel tags, so three fit on a row.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flow_tab_text,
                        filterFlowLayout, false);
                ViewGroup.LayoutParams params = tv.getLayoutParams();
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                double screenWidth = display.getWidth();
                params.width = (int) (screenWidth / 3.5);
                tv.setLayoutParams(params);
                tv.setText(tagText);
                return tv;
            }
        };
        // Hands the layout's current selection to the new adapter before it is attached.
        filterTagAdapter.setSelectedList(filterFlowLayout.getSelectedList());
        filterFlowLayout.setAdapter(filterTagAdapter);
        filterFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                return true;
            }
        });
        filterFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectSet) {

            }
        });
    }

    //初始化流式布局分类标签
    private void initCategoryTags(List<String> mancureNameList) {
        // Called from loadSearchParams each time the filter popup opens, so a new category adapter
        // is built on every response.
        categoryFlowLayout = (TagFlowLayout) filterPopup.findViewById(R.id.flowlayout1);

        //流式布局+标签
        categoryTagAdapter = new TagAdapter<String>(mancureNameList) {
            @Override
            public View getView(FlowLayout parent, int position, String tagText) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flow_tab_text,
                        categoryFlowLayout, false);
                ViewGroup.LayoutParams params = tv.getLayoutParams();
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                double screenWidth = display.getWidth();
                params.width = (int) (screenWidth / 3.5);
                tv.setLayoutParams(params);
                tv.setText(tagText);
                return tv;
            }
        };
        // The layout's current selection is passed to the rebuilt adapter before it is attached.
        categoryTagAdapter.setSelectedList(categoryFlowLayout.getSelectedList());
        categoryFlowLayout.setAdapter(categoryTagAdapter);
        categoryFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {


                return true;
            }
        });
        categoryFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectSet) {

            }
        });
    }

    //搜索项目
    private boolean searchProjects() {
        // A blank query shows a toast and sends nothing; a non-blank one loads page 0 with the
        // current filters, sort and province.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String searchWord = etSearch.getText().toString().trim();

        // Clears any earlier no-more-data state so that load-more works again for the new query.
        refreshLayout.setNoMoreData(false);
        requestProjects(mancureId, provinceName, searchWord, longitude,
                latitude, filterNames, lowPrice, highPrice, sortType, 0);
        // Hides the keyboard after the search is sent.
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

        return true;
    }


    /**
     * Each header button highlights its label, opens its popup under the category row and, for
     * province and filter, starts a parameter request.
     */
    @OnClick({R.id.ll_sort, R.id.ll_select_city, R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city:

                //加载省份列表
                tvCityName.setTextColor(Color.parseColor("#3E86FF"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);

                // The province list is set up only if the popup is actually showing after
                // showAsDropDown.
                cityPopup.showAsDropDown(llCategoryFilter);
                if (cityPopup.isShowing()) {
                    cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    cityRecycler.setLayoutManager(linearLayoutManager);
                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //根据选取省名称请求项目列表
                            SearchParamsBean.ProvincesBean bean = (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            tvCityName.setText(bean.getSprovincename());
                            // The chosen province becomes the query field, so refresh and
                            // load-more keep it.
                            provinceName = bean.getSprovincename();
                            requestProjects(mancureId, provinceName,
                                    etSearch.getText().toString().trim(),
                                    longitude, latitude, filterNames, lowPrice, highPrice,
                                    sortType, 0);
                            cityPopup.dismiss();
                        }
                    });
                    cityRecycler.setAdapter(cityAdapter);
                    // Fills the new city adapter once the parameter response arrives; until then
                    // the list is empty.
                    loadSearchParams(1, "");
                }
                break;

            case R.id.ll_sort:
                // A new two-entry list and a new adapter are built on each opening.
                List<String> sortNameList = new ArrayList<>();
                sortNameList.add(0, "预约最多");
                sortNameList.add(1, "评分最高");
                tvSortName.setTextColor(Color.parseColor("#3E86FF"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    sortRecycler.setLayoutManager(linearLayoutManager);
                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, sortNameList);
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //根据选取的排序方式请求项目列表
                            String sortTypeName = (String) adapter.getData().get(position);

                            // The first entry maps to "1"; any other label maps to "3" unless it
                            // equals the middle string in this expression, which maps to "2". So
                            // with this list, the second entry sends "3".
                            sortType = (sortTypeName.equals("预约最多")) ? "1" : ((sortTypeName.equals("离我最近")) ? "2" : "3");
                            tvSortName.setText(sortTypeName);
                            requestProjects(mancureId, provinceName,
                                    etSearch.getText().toString().trim(),
                                    longitude, latitude, filterNames, lowPrice, highPrice,
                                    sortType, 0);
                            sortPopup.dismiss();
                        }
                    });
                    sortRecycler.setAdapter(sortAdapter);
                }
                break;

            case R.id.ll_filter:
                tvFilterName.setTextColor(Color.parseColor("#3E86FF"));
                ivFilterPic.setImageResource(R.mipmap.category_blue);
                // PopupHelper shows the underlying PopupWindow under the category row with no
                // offset.
                PopupHelper.showAsDropDown(filterPopup.getPopupWindow(), llCategoryFilter, 0, 0);

                // The category tags are fetched again on every opening and rebuilt from the
                // response.
                loadSearchParams(2, "");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean hasTitleBar() {
        // Asks the base activity for a title bar, whose text getDefaultTitle supplies.
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "医院项目";
    }

    @Override
    public View createContentView() {
        // The layout is inflated with the application context. Binding here sets the @BindView
        // fields that initData and the init methods use.
        View view = View.inflate(App.getAppContext(), R.layout.activity_projects_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        districtName = "";
        provinceName = "";
        tvCityName.setText("");
        // getStringExtra returns null when the extra is absent, and that null is then sent with
        // every list request.
        hospitalId = getIntent().getStringExtra("hospital_id");
        // Used by searchProjects to hide the keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initPopups();
        initFilterTags();
        initProjectList();
        initRefresh();
        // First load: page 0 with no category, filter, price or sort, and the empty province set
        // just above.
        requestProjects("", provinceName,
                "", longitude,
                latitude, "", "", "", "", 0);
    }


}
