/*
 * Shows a two-column grid of projects fetched from the API, narrowed by province, search keyword,
 * sort order, disease category, service tags and a price range held in the fragment's fields. User
 * actions write those fields and reload the first page, mostly through onRefresh, which calls
 * loadProjects, while pull-up loading calls loadProjectPage with a pageNumber counter that it
 * steps back on failure. Filter choices come from loadFilterOptions, whose reply fills the
 * province popup or rebuilds the category tags; the category id later sent is looked up by tag
 * position in the stored searchParams. When a province returns no projects, the first-page load
 * retries once for 全国 and shows tvCityNull, which load-more also reads. initData must run
 * initViews before the first refresh so the popups, adapters and listeners exist.
 */
package com.cyrebex.selftestplatfrom.fragment;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.NewProjectDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean;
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
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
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
 * Lazy-loading fragment that is also its own pull-to-refresh listener, so a pull-down and every
 * programmatic reload share onRefresh.
 */
@SuppressWarnings("all")
public class NewProjectFragment extends BaseLazyFragment implements OnRefreshListener {
    private static final String TAG = "NewProjectFragment";
    @BindView(R.id.ll_tab_one)
    LinearLayout llTabOne;
    @BindView(R.id.view_tab_one)
    View viewTabOne;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.ll_tab_two)
    LinearLayout llTabTwo;
    @BindView(R.id.view_tab_two)
    View viewTabTwo;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.iv_filter_pic)
    ImageView ivFilterPic;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.recycler_project)
    RecyclerView recyclerProject;
    Unbinder unbinder;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_city_null)
    TextView tvCityNull;

    /**
     * Last reply from loadFilterOptions; the filter popup's Done button reads its mancure list by
     * category tag position to get the id to send.
     */
    private SearchParamsBean searchParams;
    private ProjectsListBean projectsList;
    /**
     * Footer of the host activity, found in initData; the city and sort popup dismiss listeners
     * clear PopupHelper's overlay on it.
     */
    private ViewGroup footerLayout;

    private EasyPopup cityPopup, sortPopup, filterPopup;
    private BaseQuickAdapter cityAdapter, sortAdapter, projectAdapter;
    private RecyclerView cityRecycler, sortRecycler;
    private TagAdapter serviceTagAdapter, mancureTagAdapter;
    private EditText etLowPrice, etHighPrice;

    private InputMethodManager inputMethodManager;

    private String province; // 选择的城市
    private String defaultProvince; // 默认城市
    private String city; // 当前定位城市
    private String latitude; // 当前定位的纬度
    private String longitude; // 当前定位的经度

    /**
     * Filter values passed to every list request; tab switches, onReload and the filter popup's
     * Clear button put them back to empty strings.
     */
    private String sortType = "", mancureId = "", serviceTags = "",
            lowPrice = "", highPrice = "";
    private TagFlowLayout serviceFlowLayout, mancureFlowLayout;

    /**
     * Last page asked for by pull-up loading: 0 after a refresh, raised by loadProjectPage before
     * each request.
     */
    private int pageNumber = 0;
    private String[] fixedMenuItems = new String[]{"勃起功能障碍", "早泄", "慢性前列腺炎", "包皮包茎", "阴茎整形",
            "勃起功能体检与保养", "早泄功能体检与训练", "勃起功能障碍司法鉴定"};

    private String searchKeyword;
    /**
     * Service tag labels in display order; the Done button turns selected tag positions back into
     * these labels for serviceTags.
     */
    private String[] serviceOptions = new String[]{"支持团购", "支持分期", "专家力荐", "平台保障"};
    /**
     * Set when a city is picked from the popup or when a pending check sees more than one project;
     * while true, loadProjects does not fall back to 全国.
     */
    private boolean citySelected;
    /**
     * Set by initData and onReload, but onRefresh and searchProjects clear it, so only the load
     * that onReload starts directly runs with it true.
     */
    private boolean cityCheckPending;

    /**
     * Sent as the list type with each request; load-more passes mancureId only when this is 1.
     */
    private int listType = 1;
    /**
     * Page value sent by the first-page request in loadProjects; it starts at 0.
     */
    private int offset = 0;


    /**
     * Loads the first page for the current fields and replaces the grid's data, then may retry
     * once for 全国 when the province gives no projects.
     */
    private void loadProjects() {
        // A province of 全国 is sent as an empty string, other text values go through ParamEncoder,
        // and the page value comes from offset, not pageNumber.
        RetrofitClient.getApiService().getProjectList(SpUtils.getToken(),
                mancureId,
                province.equals("全国") ? "" : ParamEncoder.encode(province),
                ParamEncoder.encode(searchKeyword),
                ParamEncoder.encode(longitude),
                ParamEncoder.encode(latitude),
                ParamEncoder.encode(serviceTags),
                ParamEncoder.encode(lowPrice),
                ParamEncoder.encode(highPrice),
                ParamEncoder.encode(sortType),
                "",
                "",
                ParamEncoder.encode(String.valueOf(listType)),
                ParamEncoder.encode(String.valueOf(offset)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        // A failed first-page request only shows a toast; the grid keeps what it
                        // had.
                        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Only a successful reply with status "0" changes anything; any other
                        // reply leaves the grid as it was, with no message.
                        if(response.isSuccessful()){
                            LogUtil.d(TAG,response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if("0".equals(status)){
                                projectsList = JsonUtils.fromJson(response.body(), ProjectsListBean.class);
                                projectAdapter.setNewData(projectsList.getProlist());

                                // Under a pending check, more than one project marks the city as
                                // chosen, which turns off the fallback below; a single project
                                // does not, since the test is size > 1.
                                if(projectAdapter.getData().size() > 1 && cityCheckPending){
                                    citySelected = true;
                                    tvCityNull.setVisibility(View.GONE);
                                }

                                // 当前城市无结果时改查全国，只回退一次
                                if (projectAdapter.getData().size() < 1 && !citySelected
                                        && !"全国".equals(province)){
                                    // Example: province comes from preferences and zero projects
                                    // return, so province becomes 全国 and loadProjects runs again;
                                    // that reply fails the !"全国".equals(province) test, so no
                                    // third request follows. No fallback happens when the saved
                                    // province is already 全国.
                                    if(!SpUtils.getString("province", "").equals("全国")){
                                        province = "全国";
                                        tvCityNull.setVisibility(View.VISIBLE);
                                        cityCheckPending = false;
                                        loadProjects();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fetches search options for keyword and uses them by type: 1 fills the city popup, 2 rebuilds
     * the category tags and reloads, 3 also picks a category id before reloading. A failed request
     * shows a toast; a non-zero status does nothing.
     */
    private void loadFilterOptions(int type, String keyword) {
        RetrofitClient.getApiService().getSearchParams(SpUtils.getToken(), keyword).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    LogUtil.d(TAG,response.body());

                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if("0".equals(status)){
                        searchParams = JsonUtils.fromJson(response.body(), SearchParamsBean.class);
                        List<String> menuItems = new ArrayList<>();
                        switch (type){
                            case 1:
                                // Puts a 全国 entry with an empty id first in the fetched list, so
                                // picking it sets province to 全国, which loadProjects sends as an
                                // empty province; the list is new with each reply, so the entry is
                                // added once per request.
                                searchParams.getProvinces().add(0, new SearchParamsBean.ProvincesBean("", "全国"));
                                cityAdapter.setNewData(searchParams.getProvinces());
                                break;
                            case 2:
                                // menuItems was just created, so this check always passes and
                                // names are copied in getMancures() order, making tag position i
                                // match mancure i.
                                if(menuItems.isEmpty()){
                                    for (int i = 0; i < searchParams.getMancures().size(); i++) {
                                        menuItems.add(i, searchParams.getMancures().get(i).getSsicktypename());
                                    }
                                }
                                initMancureFlow(menuItems);
                                onRefresh(refreshLayout); // 执行一次刷新动作
                                break;
                            case 3:
                                if(menuItems.isEmpty()){
                                    for (int i = 0; i < searchParams.getMancures().size(); i++) {
                                        menuItems.add(i, searchParams.getMancures().get(i).getSsicktypename());
                                        // 如果菜单中包含性功能障碍司法鉴定，获取该项的id
                                        if(searchParams.getMancures().get(i).getSsicktypename()
                                                .contains("性功能障碍司法鉴定")){
                                            // Each matching name overwrites mancureId, so the last
                                            // match wins; with no match, mancureId keeps the empty
                                            // value tab two set before this request.
                                            mancureId = searchParams.getMancures().get(i).getId();
                                        }
                                    }

                                }
                                initMancureFlow(menuItems);
                                // onRefresh leaves mancureId as it is, so this reload is narrowed
                                // to the category picked above.
                                onRefresh(refreshLayout); // 执行一次刷新动作
                                break;
                        }
                    }
                }
            }
        });

    }


    /**
     * First-page load run at the end of initData; it only hands over to onRefresh.
     */
    private void refreshFirstPage() {
        onRefresh(refreshLayout);
    }


    /**
     * Builds the city, sort and filter popups, each dimming recyclerProject while open, and wires
     * the filter popup's price boxes and buttons. It must run before initServiceFlow, which looks
     * up its tag layout inside filterPopup.
     */
    private void initPopups() {
        // 城市列表popupwindow
        cityPopup = EasyPopup.create()
                .setContentView(activity, R.layout.layout_popup_city)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply();

        // Dismissing clears the overlay PopupHelper put on the footer and returns the city label
        // and arrow to their idle look; the sort popup does the same below.
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupHelper.clearGroupOverlay(footerLayout);
                tvCityName.setTextColor(Color.parseColor("#333333"));
                ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
            }
        });

        // 排序popupwindow
        sortPopup = EasyPopup.create()
                .setContentView(activity, R.layout.layout_popup_sort)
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
                PopupHelper.clearGroupOverlay(footerLayout);
                tvSortName.setTextColor(Color.parseColor("#333333"));
                ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
            }
        });

        // 筛选popupwindow
        filterPopup = EasyPopup.create()
                .setContentView(activity, R.layout.layout_popup_filter)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply();

        // The filter popup only restores its label and icon on dismiss; it does not clear the
        // footer overlay.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilterName.setTextColor(Color.parseColor("#333333"));
                ivFilterPic.setImageResource(R.mipmap.category);
            }
        });

        // 筛选popup中价格输入框
        etLowPrice = filterPopup.findViewById(R.id.et_low_price);
        etHighPrice = filterPopup.findViewById(R.id.et_high_price);

        // 清除筛选项
        Button btn = filterPopup.findViewById(R.id.btn_clear_filter);
        // Clears the category id, price boxes and both tag selections, then reloads;
        // mancureTagAdapter is checked because it exists only after filter options have arrived
        // once.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mancureId = ""; // 重置疾病分类id
                etLowPrice.setText("");
                etHighPrice.setText("");
                if(mancureTagAdapter != null){
                    mancureTagAdapter.setSelectedList(new HashSet<Integer>());
                }
                serviceTagAdapter.setSelectedList(new HashSet<Integer>());
                onRefresh(refreshLayout);
            }
        });

        // 选中筛选项
        Button btnDone = filterPopup.findViewById(R.id.btn_select_done);
        // Turns the popup selections into query fields: service tag positions become a
        // comma-joined list of serviceOptions labels, the category position becomes a mancure id,
        // and the price boxes are read as trimmed text.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(filterPopup.findViewById(R.id.et_low_price)
                        .getWindowToken(), 0);

                // Despite the names, intServiceTags holds the category tag positions and mancures
                // holds the service tag positions; mancureFlowLayout is null until filter options
                // have loaded once, so an empty set is used then.
                Set<Integer> intServiceTags = mancureFlowLayout != null
                        ? mancureFlowLayout.getSelectedList() : new HashSet<Integer>();
                Set<Integer> mancures = serviceFlowLayout.getSelectedList();

                if(mancures.size() > 0){
                    StringBuffer serviceBuffer = new StringBuffer();
                    Iterator<Integer> iterator = mancures.iterator();
                    while(iterator.hasNext()){
                        int indexService = iterator.next();
                        serviceBuffer.append(serviceOptions[indexService]);
                        serviceBuffer.append(",");
                    }
                    String tags = serviceBuffer.toString();
                    // Drops the trailing comma: positions 0 and 2 build "支持团购,专家力荐," and leave
                    // "支持团购,专家力荐", in the set's iteration order.
                    serviceTags = tags.substring(0, tags.toString().length()-1);
                }else{
                    serviceTags = "";
                }

                if(intServiceTags.size() > 0){
                    // With several category tags selected, only the last position the iterator
                    // returns is kept; it indexes searchParams.getMancures(), which lines up
                    // because initMancureFlow got those names in the same order.
                    int indexMancure = -1;
                    Iterator<Integer> iterator = intServiceTags.iterator();
                    while(iterator.hasNext()){
                        indexMancure = iterator.next();
                    }
                    // 使用根据menu的index获取menu的id
                    mancureId = String.valueOf(searchParams
                            .getMancures().get(indexMancure).getId());
                }else{
                    mancureId = "";
                }
                lowPrice = etLowPrice.getText().toString().trim();
                highPrice = etHighPrice.getText().toString().trim();
                // The grid is emptied before the popup closes, so it stays empty until the new
                // first page replaces it.
                projectAdapter.setNewData(null);
                // 关闭popup窗口
                filterPopup.dismiss();
                onRefresh(refreshLayout);

            }
        });
    }


    /**
     * Wires search input and builds the project grid and its adapter; projectAdapter must exist
     * before any load, since both load methods write into it.
     */
    private void initProjectList() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchProjects();
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH){ // 搜索按键action
                    searchProjects();
                }
                // Returning false leaves the editor action to default handling after the search
                // has started.
                return false;
            }
        });

        // The search cursor shows only while the soft keyboard is up.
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


        // GridLayoutManager extends LinearLayoutManager, so the grid fits this type; the
        // decoration below uses the same column count of 2.
        LinearLayoutManager manager = new GridLayoutManager(activity, 2); // 两列网格
        manager.setOrientation(RecyclerView.VERTICAL); // 设置方向：垂直
        recyclerProject.setLayoutManager(manager);
        int spaceInPixels = DisplayUtils.dpToPx(4.0f);
        recyclerProject.addItemDecoration(new GridDividerItemDecoration(2, spaceInPixels, true));

        projectAdapter = new ProjectListAdapter(R.layout.item_recommended_project, null);
        projectAdapter.openLoadAnimation();
        EmptyViewHelper.showEmptyView(activity, recyclerProject, projectAdapter);
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 启动项目详情
                ProjectsListBean.ProlistBean prolistBean = (ProjectsListBean.ProlistBean) adapter.getData().get(position);
                // The tapped project's id goes to the detail screen under the "project_id" extra.
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent.putExtra("project_id", prolistBean.getId());
                startActivity(intent);
            }
        });
        recyclerProject.setAdapter(projectAdapter);
    }

    /**
     * Pull-down goes to onRefresh on this fragment; pull-up asks loadProjectPage for the next
     * page.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(NewProjectFragment.this);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // tvCityNull is made visible only by the fallback in loadProjects, so while it
                // shows, later pages are fetched for 全国; otherwise the current province is used.
                // The keyword is reread from the search box, not from searchKeyword.
                if(tvCityNull.getVisibility() == View.VISIBLE){
                    loadProjectPage(listType == 1?mancureId:"", "全国", etSearch.getText().toString().trim(),
                            longitude, latitude, serviceTags, lowPrice, highPrice, sortType,
                            String.valueOf(listType));
                }else{
                    loadProjectPage(listType == 1?mancureId:"", province, etSearch.getText().toString().trim(),
                            longitude, latitude, serviceTags, lowPrice, highPrice, sortType,
                            String.valueOf(listType));
                }

            }
        });
    }


    /**
     * Order matters: initServiceFlow reads filterPopup from initPopups, and initRefreshLayout
     * hooks pull-up loading onto the grid set up by initProjectList.
     */
    private void initViews() {
        initPopups();
        initServiceFlow();
        initProjectList();
        initRefreshLayout();
    }

    /**
     * Loads the next page with the values passed in, which shadow the same-named fields;
     * nonThawSpring goes where loadProjects sends listType. pageNumber is raised before the
     * request and lowered on each failure path, so a retry asks for the same page.
     */
    private void loadProjectPage(String springId, String province,
                                 String keyword, String longitude, String latitude,
                                 String serviceTags, String lowPrice,
                                 String highPrice, String sortType, String nonThawSpring) {
        // Example: after a refresh pageNumber is 0, so the first pull-up sends 1 and the next
        // sends 2; if the request for 2 fails the counter drops to 1 and the following pull-up
        // asks for 2 again.
        pageNumber++;

        RetrofitClient.getApiService().getProjectList(SpUtils.getToken(),
                springId,
                province.equals("全国") ? "" : ParamEncoder.encode(province),
                ParamEncoder.encode(keyword),
                ParamEncoder.encode(longitude),
                ParamEncoder.encode(latitude),
                ParamEncoder.encode(serviceTags),
                ParamEncoder.encode(lowPrice),
                ParamEncoder.encode(highPrice),
                ParamEncoder.encode(sortType),
                "",
                "",
                ParamEncoder.encode(String.valueOf(nonThawSpring)),
                ParamEncoder.encode(String.valueOf(pageNumber)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        pageNumber--;
                        refreshLayout.finishLoadMore(false);
                        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtil.d(TAG,response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if("0".equals(status)){
                                ProjectsListBean projectsListBean =
                                        JsonUtils.fromJson(response.body(), ProjectsListBean.class);

                                // A missing list marks the end: the counter goes back to 0 and no
                                // more pages are loaded. A failed or non-zero-status reply steps
                                // the counter back.
                                if(projectsListBean.getProlist() != null){
                                    // New projects are appended after those already shown, and the
                                    // loading footer closes after 500 ms.
                                    projectAdapter.addData(projectsListBean.getProlist());
                                    refreshLayout.finishLoadMore(500);
                                }else{
                                    pageNumber = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData(); // 置尾
                                }
                            }else{
                                pageNumber--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }else{
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });


    }


    /**
     * Fills the service tag layout in the filter popup with the fixed serviceOptions labels; the
     * Done button maps selected positions back to those labels.
     */
    private void initServiceFlow() {
        serviceFlowLayout = filterPopup.findViewById(R.id.flowlayout2);
        serviceTagAdapter = new TagAdapter<String>(serviceOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.flow_tab_text,
                        serviceFlowLayout, false);
                WindowManager wm = activity.getWindowManager();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Each tag is the screen width divided by 3.5, truncated to an int: a 1080 px wide
                // display gives 308 px tags.
                lp.width = (int) (wm.getDefaultDisplay().getWidth() / 3.5);
                view.setLayoutParams(lp);
                view.setText(tag);
                return view;
            }
        };
        // Hands the layout's current selected positions to the new adapter as its selection.
        serviceTagAdapter.setSelectedList(serviceFlowLayout.getSelectedList());
        serviceFlowLayout.setAdapter(serviceTagAdapter);
        serviceFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                return true;
            }
        });

        // Selection changes are not handled here; the Done button reads the selection once when
        // pressed.
        serviceFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * Rebuilds the category tags from names fetched by loadFilterOptions; it runs on each type 2
     * or 3 reply, so mancureFlowLayout and mancureTagAdapter stay null until the first such reply.
     */
    private void initMancureFlow(List<String> menuItems) {
        mancureFlowLayout = filterPopup.findViewById(R.id.flowlayout1);
        mancureTagAdapter = new TagAdapter<String>(menuItems) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.flow_tab_text,
                        mancureFlowLayout, false);
                WindowManager wm = activity.getWindowManager();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = (int) (wm.getDefaultDisplay().getWidth() / 3.5);
                view.setLayoutParams(lp);
                view.setText(tag);
                return view;
            }
        };
        // Hands the layout's current selection to the new adapter, keeping the same positions
        // selected after the rebuild, which Done then reads by index.
        mancureTagAdapter.setSelectedList(mancureFlowLayout.getSelectedList());
        mancureFlowLayout.setAdapter(mancureTagAdapter);
        mancureFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                return true;
            }
        });

        mancureFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }


    /**
     * Searches with the trimmed search text in the current province; an empty box only shows a
     * toast. It returns true on both paths and its callers ignore the result.
     */
    private boolean searchProjects() {
        searchKeyword = etSearch.getText().toString().trim();
        if(TextUtils.isEmpty(searchKeyword)){
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        //初始城市不选中
        citySelected = false;
        // Clearing both flags lets the fallback to 全国 run if the keyword finds nothing in the
        // current province.
        cityCheckPending = false;
        loadProjects();
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    /**
     * Resets to the first page: search box and keyword are cleared, pageNumber goes back to 0 and
     * province returns to defaultProvince, undoing a fallback, while sort, category, service and
     * price fields are kept. The refresh header closes after 1000 ms whatever the request's
     * outcome.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        cityCheckPending = false; // 下拉刷新查询时，province已有值，不再比较province与defaultProvince的关系
        etSearch.setText(""); // 刷新后，清空搜索框，避免错误
        searchKeyword = ""; // 刷新后，清空关键词，避免错误
        pageNumber = 0;
        province = defaultProvince;
        loadProjects(); // 刷新先重置，后获取
        refreshLayout.finishRefresh(1000);
    }


    /**
     * Runs once the view is bound: reads the saved location and province and finds the host footer
     * needed by the popup dismiss listeners. initViews must come before refreshFirstPage, which
     * needs projectAdapter; the cityCheckPending set here is cleared again by onRefresh before
     * that load starts.
     */
    @Override
    protected void initData() {
        footerLayout = (ViewGroup) getHostActivity().findViewById(R.id.rl_home_footer);

        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        city = "";
        province = SpUtils.getString("province", "");
        defaultProvince = SpUtils.getString("province", "");
        tvCityName.setText(province);
        etSearch.setText("");
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        etSearch.setText("");
        cityCheckPending = true;
        initViews();
        refreshFirstPage();
    }


    /**
     * Returns the screen to its first-tab state with every filter cleared and province, location
     * and city reread from preferences, then calls loadProjects directly. Unlike onRefresh, this
     * path keeps cityCheckPending true for that load, so a reply with more than one project marks
     * the city as chosen.
     */
    @Override
    protected void onReload() {
        etLowPrice.setText("");
        etHighPrice.setText("");
        if(mancureTagAdapter != null){
            mancureTagAdapter.setSelectedList(new HashSet<Integer>());
        }
        if(serviceTagAdapter !=null ){
            serviceTagAdapter.setSelectedList(new HashSet<Integer>());
        }
        recyclerProject.scrollToPosition(0);
        viewTabOne.setVisibility(View.VISIBLE);
        tvTabOne.setVisibility(View.VISIBLE);
        tvTabOne.setTextColor(Color.parseColor("#E9A45B"));
        tvTabTwo.setTextColor(Color.parseColor("#999999"));
        viewTabTwo.setVisibility(View.GONE);
        llFilter.setVisibility(View.VISIBLE);
        tvCityNull.setVisibility(View.GONE);
        pageNumber = 0;
        mancureId = "";
        serviceTags = "";
        lowPrice = "";
        highPrice = "";
        listType = 1;
        // resetNoMoreData turns pull-up loading back on after an earlier page load reached the
        // end.
        refreshLayout.resetNoMoreData();
        city = "";
        etSearch.setText("");
        sortType = "";
        citySelected = false;
        cityCheckPending = true;
        tvSortName.setText("智能排序");
        searchKeyword = "";
        defaultProvince = SpUtils.getString("province", "");
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        city = SpUtils.getString("city", "");
        province = SpUtils.getString("province", "");
        tvCityName.setText(province);
        loadProjects();
        etSearch.setText("");
    }


    /**
     * Clears only the page counter and category id; the other filters stay.
     */
    @Override
    protected void resetPage() {
        pageNumber = 0;
        mancureId = "";
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_project;
    }


    /**
     * Handles the two tabs and the sort, city and filter rows.
     */
    @OnClick({R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_filter, R.id.ll_sort, R.id.ll_select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab one clears every filter, restores province from preferences, shows the filter
            // row and reloads through onRefresh.
            case R.id.ll_tab_one:{
                etSearch.setText("");
                sortType = "";
                listType = 1;
                mancureId = "";
                serviceTags = "";
                lowPrice = "";
                highPrice = "";
                citySelected = false;
                province = SpUtils.getString("province", "");
                defaultProvince = SpUtils.getString("province", "");
                tvCityName.setText(province);
                recyclerProject.scrollToPosition(0);
                pageNumber = 0;
                if(mancureTagAdapter != null){
                    mancureTagAdapter.setSelectedList(new HashSet<Integer>());
                }
                if(serviceTagAdapter !=null ){
                    serviceTagAdapter.setSelectedList(new HashSet<Integer>());
                }
                refreshLayout.resetNoMoreData();
                viewTabOne.setVisibility(View.VISIBLE);
                viewTabTwo.setVisibility(View.GONE);
                llFilter.setVisibility(View.VISIBLE);
                tvCityNull.setVisibility(View.GONE);
                tvSortName.setText("智能排序");
                tvTabOne.setTextColor(Color.parseColor("#E9A45B"));
                tvTabTwo.setTextColor(Color.parseColor("#999999"));
                onRefresh(refreshLayout);
            }break;
            // Tab two clears the same filters and hides the filter row; instead of refreshing here
            // it asks loadFilterOptions for type 3, whose reply sets mancureId to the matching
            // category and then refreshes.
            case R.id.ll_tab_two:{
                citySelected = false;
                etSearch.setText("");
                sortType = "";
                listType = 1;
                mancureId = "";
                serviceTags = "";
                lowPrice = "";
                highPrice = "";
                recyclerProject.scrollToPosition(0);
                province = SpUtils.getString("province", "");
                defaultProvince = SpUtils.getString("province", "");
                tvCityName.setText(province);
                pageNumber = 0;
                if(mancureTagAdapter != null){
                    mancureTagAdapter.setSelectedList(new HashSet<Integer>());
                }
                if(serviceTagAdapter !=null ){
                    serviceTagAdapter.setSelectedList(new HashSet<Integer>());
                }
                refreshLayout.resetNoMoreData();
                tvCityNull.setVisibility(View.GONE);
                viewTabTwo.setVisibility(View.VISIBLE);
                viewTabOne.setVisibility(View.GONE);
                llFilter.setVisibility(View.GONE);
                tvSortName.setText("智能排序");
                tvTabTwo.setTextColor(Color.parseColor("#E9A45B"));
                tvTabOne.setTextColor(Color.parseColor("#999999"));
                loadFilterOptions(3, "");
            }break;
            // Shows the filter popup below the filter row and refetches options; the type 2 reply
            // rebuilds the category tags and also reloads the list.
            case R.id.ll_filter: {
                tvFilterName.setTextColor(Color.parseColor("#E9A45B"));
                ivFilterPic.setImageResource(R.mipmap.category_blue);
                PopupHelper.showAsDropDown(filterPopup.getPopupWindow(), llCategoryFilter, 0, 0);
                loadFilterOptions(2, "");
            }
            break;
            // The city list and its adapter are rebuilt on each open, only if the popup actually
            // showed, then filled by a type 1 options request.
            case R.id.ll_select_city: {
                tvCityName.setTextColor(Color.parseColor("#E9A45B"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
                cityPopup.showAsDropDown(llCategoryFilter);
                if (cityPopup.isShowing()) {
                    cityRecycler = cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
                    manager.setOrientation(RecyclerView.VERTICAL); // 设置方向：垂直
                    cityRecycler.setLayoutManager(manager);

                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SearchParamsBean.ProvincesBean provincesBean =
                                    (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            tvCityName.setText(provincesBean.getSprovincename());
                            // Setting defaultProvince as well makes later refreshes keep this
                            // city, and citySelected turns off the fallback to 全国 for it.
                            province = provincesBean.getSprovincename();
                            defaultProvince = provincesBean.getSprovincename();
                            tvCityNull.setVisibility(View.GONE);
                            citySelected = true;
                            cityPopup.dismiss();
                            onRefresh(refreshLayout); // 切换城市后执行一次刷新动作
                        }
                    });

                    cityRecycler.setAdapter(cityAdapter);

                    loadFilterOptions(1, "");
                }
            }

            break;
            // Sort labels map to sortType codes: 智能排序 to empty, 离我最近 to "2", 预约最多 to "1" and 评分最高
            // to "3"; the chosen label replaces the sort row text and the list reloads. The
            // popup's list and adapter are rebuilt on each open.
            case R.id.ll_sort: {
                List<String> menuItems = new ArrayList<>();
                menuItems.add("智能排序");
                menuItems.add("离我最近");
                menuItems.add("预约最多");
                menuItems.add("评分最高");
                tvSortName.setTextColor(Color.parseColor("#E9A45B"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager manager = new LinearLayoutManager(App.getAppContext());
                    manager.setOrientation(RecyclerView.VERTICAL); // 设置方向：垂直
                    sortRecycler.setLayoutManager(manager);

                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, menuItems);
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String sortName = (String) adapter.getData().get(position);
                            switch (sortName){
                                case "智能排序":
                                    sortType = "";
                                    break;
                                case "离我最近":
                                    sortType = "2";
                                    break;
                                case "预约最多":
                                    sortType = "1";
                                    break;
                                case "评分最高":
                                    sortType = "3";
                                    break;
                            }
                            tvSortName.setText(sortName);
                            sortPopup.dismiss();
                            onRefresh(refreshLayout); // 排序后执行一次刷新动作
                        }
                    });

                    sortRecycler.setAdapter(sortAdapter);
                }

            }
            break;
        }
    }
}
