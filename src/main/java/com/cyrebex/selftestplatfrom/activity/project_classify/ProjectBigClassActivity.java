/*
 * Shows one disease category: a header filled from a detail request (name, two images, a paged
 * sub-category grid, device and video strips) above a two-column project list that can be narrowed
 * by province, sort order, price range and tag filters. initData builds the popups, the tag layout
 * and the recycler views before it fires the first list and detail requests, because the response
 * callbacks write into the adapters those steps create. The current filter values live in fields
 * that the city, sort and filter reloads and load-more all pass to the same list endpoint, while
 * pageIndex counts the extra pages appended so far. Header links stay inert until the detail
 * response has set detailBean.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.HospitalDeviceListActivity;
import com.cyrebex.selftestplatfrom.activity.NewDeviceDetailActivity;
import com.cyrebex.selftestplatfrom.activity.NewProjectDetailActivity;
import com.cyrebex.selftestplatfrom.activity.VideoListActivity;
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.PagedTextAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.ProjectBigClassDeviceAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.ProjectBigClassVideoAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.ProjectViewPagerAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectBigClassBean;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.DividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.StickyScrollView;
import com.cyrebex.selftestplatfrom.view.popup.PopupHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the pager's page-change callback so the dot indicators under the sub-category pager
 * follow the visible page.
 */
public class ProjectBigClassActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    private static final String TAG = "ProjectBigClassActivity";
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycler_project)
    RecyclerView recyclerProject;
    @BindView(R.id.ll_top_select)
    LinearLayout llTopSelect;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.header_home_video)
    RelativeLayout headerHomeVideo;
    @BindView(R.id.header_medical_equipment)
    RelativeLayout headerMedicalEquipment;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.recycler_medical_equipment)
    RecyclerView recyclerMedicalEquipment;
    @BindView(R.id.iv_project)
    ImageView ivProject;
    @BindView(R.id.tv_sick_name)
    TextView tvSickName;
    @BindView(R.id.iv_sick)
    ImageView ivSick;
    @BindView(R.id.ll_sick_introduce)
    LinearLayout llSickIntroduce;
    @BindView(R.id.iv_success_share)
    ImageView ivSuccessShare;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_analysis)
    ImageView ivAnalysis;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.points)
    ViewGroup points;
    @BindView(R.id.sticky_view)
    StickyScrollView stickyView;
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
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.iv_filter_pic)
    ImageView ivFilterPic;

    /**
     * Number of sub-category entries per pager page; initViewPager divides the list length by it
     * and hands it, with the page index, to each page's adapter.
     */
    private int PAGE_SIZE = 6;
    /**
     * Page count from the last initViewPager call; it also sizes the indicators array.
     */
    private int pageCount;
    private List<View> pageViews;
    private ProjectViewPagerAdapter viewPagerAdapter;
    /**
     * One dot per pager page, created only when there is more than one page; updateIndicator walks
     * it by index.
     */
    private ImageView[] indicators;
    private GridView gridView;
    private int currentPage;
    private List<ProjectBigClassBean.MancureBean.SecondlistBean> secondList;
    /**
     * Stays null until loadProjectDetail gets a status "0" response; onViewClicked checks it
     * before reading any detail field.
     */
    private ProjectBigClassBean detailBean;
    private BaseQuickAdapter deviceAdapter;
    private BaseQuickAdapter videoAdapter;
    private BaseQuickAdapter projectAdapter;
    private ProjectsListBean projectsBean;
    //定义筛选分类符
    private EasyPopup cityPopup;
    private EasyPopup sortPopup;
    private EasyPopup filterPopup;
    //定义城市区县集合
    private SearchParamsBean searchParams;
    //定义筛选类型对象
    private String[] FILTER_TAGS = {"支持团购", "支持分期", "专家力荐", "平台保障"};
    private String sickName;
    private String districtId;
    private String provinceName;
    /**
     * Category id taken from the launching intent and sent with every list and detail request.
     */
    private String manId;
    /**
     * Latitude and longitude are read from saved preferences in initData, defaulting to empty
     * strings, and are sent with every list request.
     */
    private String latitude;
    private String longitude;
    private BaseQuickAdapter cityAdapter;
    private RecyclerView sortRecycler;
    private BaseQuickAdapter sortAdapter;
    private EditText lowPriceInput;
    private EditText highPriceInput;
    private TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;
    private RecyclerView cityRecycler;
    /**
     * Sort code for the list request: "" by default, or "1" or "3" when a sort label is picked in
     * the sort popup.
     */
    private String sortType = "";
    /**
     * Comma-joined text of the tags chosen in the filter popup, or "" when none are chosen; reused
     * by load-more, the city reload and the sort reload.
     */
    private String selectedTags = "";
    private String lowPrice = "";
    private String highPrice = "";
    /**
     * Extra-page counter for load-more; 0 means only the first page is shown, and each load-more
     * sends the value after incrementing it.
     */
    private int pageIndex = 0;


    /**
     * Fetches the category detail with the saved token and manId; a network failure only shows a
     * toast, and a non-success HTTP code or any status other than "0" leaves the header untouched.
     */
    private void loadProjectDetail() {
        Call<String> call = RetrofitClient.getApiService().getProjectBigClassDetail(SpUtils.getToken(), manId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    // Only status "0" counts as success; on any other status detailBean keeps its
                    // previous value, which is null on first load.
                    if ("0".equals(status)) {
                        detailBean = JsonUtils.fromJson(response.body(), ProjectBigClassBean.class);
                        // A null device or video list leaves that adapter with the data it already
                        // had, so its empty view stays visible on first load.
                        if (detailBean.getDevices() != null) {
                            deviceAdapter.setNewData(detailBean.getDevices());
                            detailBean.getDevices().size();
                        }
                        if (detailBean.getMp4s() != null) {
                            videoAdapter.setNewData(detailBean.getMp4s());
                            detailBean.getMp4s().size();
                        }
                        tvSickName.setText(detailBean.getMancure().getSsicktypename());
                        // The server sends relative image paths, which are joined to a fixed base
                        // address; the placeholder drawable shows until the image arrives.
                        GlideUtils2.loadImageWithPlaceholder("http://www.media-host.example/sickTest-img" + detailBean.getMancure().getSimgpath(), ivProject, R.drawable.default_2_1);
                        GlideUtils2.loadImageWithPlaceholder("http://www.media-host.example/sickTest-img" + detailBean.getMancure().getSindeximgpath(), ivSick, R.drawable.default_1_1);
                        secondList = new ArrayList<>();
                        if (detailBean.getMancure().getSecondlist() != null) {
                            // The sub-category pager is built only when the detail carries a
                            // second-level list; otherwise the pager stays without an adapter.
                            initViewPager(detailBean.getMancure().getSecondlist());
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载城市列表
     *
     * @param tag     加载的层级
     * @param keyWord 关键词
     */
    private void loadCities(int tag, String keyWord) {
        // Fetches the searchable region data and always stores it in searchParams; the tag decides
        // what happens next, and only tag 1 pushes the province list into cityAdapter.
        Call<String> call = RetrofitClient.getApiService().getSearchParams(SpUtils.getToken(), keyWord);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        searchParams = JsonUtils.fromJson(response.body(), SearchParamsBean.class);
                        // cityAdapter is replaced each time the city popup opens, so the response
                        // fills whichever adapter is current when it arrives.
                        if (tag == 1) cityAdapter.setNewData(searchParams.getProvinces());
                    }
                }
            }
        });
    }

    /**
     * 加载分类方案数据
     *
     * @param provinceName 所在区域
     * @param districtName 所在城市
     * @param keyWords     关键词
     * @param lon          经度
     * @param lat          纬度
     * @param type         分类名称
     * @param lowPrice     最低价
     * @param highPrice    最高价
     * @param orderBy      排序方式
     * @param pageCount    页码
     */
    private void loadProjects(String provinceName, String districtName, String keyWords, String lon, String lat, String type,
                              String lowPrice, String highPrice, String orderBy, int pageCount) {
        // Clears the "no more data" footer state so a list that reached its end can load more
        // again after a new query.
        refreshLayout.resetNoMoreData();
        // Each filter value except provinceName and manId goes through ParamEncoder, and the page
        // number is sent as text; two trailing fields are always empty strings.
        Call<String> call = RetrofitClient.getApiService().getProjectList(SpUtils.getToken(), provinceName,
                ParamEncoder.encode(districtName), ParamEncoder.encode(keyWords), ParamEncoder.encode(lon), ParamEncoder.encode(lat),
                ParamEncoder.encode(type), ParamEncoder.encode(lowPrice), ParamEncoder.encode(highPrice), ParamEncoder.encode(orderBy),
                manId, "", "", ParamEncoder.encode(String.valueOf(pageCount)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        // Replaces the whole list, so any pages added earlier by load-more are
                        // dropped and pageIndex starts again from 0.
                        pageIndex = 0;
                        projectsBean = JsonUtils.fromJson(response.body(), ProjectsListBean.class);
                        // A null project list clears the adapter so its empty view shows; a
                        // non-null list replaces the data and makes the recycler visible.
                        if (projectsBean.getProlist() != null) {
                            recyclerProject.setVisibility(View.VISIBLE);
                            projectAdapter.setNewData(projectsBean.getProlist());
                        } else {
                            projectAdapter.setNewData(null);
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds the city, sort and filter popups, all dimming recyclerProject at 0.4 and closing on
     * an outside touch. Opening one in onViewClicked turns its tab label blue and swaps its icon;
     * each dismiss listener here turns the label back to grey and restores the default icon. It
     * also wires the filter popup's reset and submit buttons.
     */
    private void initPopups() {
        cityPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_city)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply();
        cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvCityName.setTextColor(Color.parseColor("#333333"));
                ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
            }
        });
        sortPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_sort)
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
        // Unlike the other two popups, the filter popup takes the full height.
        filterPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_filter)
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
        // The price boxes are kept in fields so pull-to-refresh can clear them as well.
        lowPriceInput = (EditText) filterPopup.findViewById(R.id.et_low_price);
        highPriceInput = (EditText) filterPopup.findViewById(R.id.et_high_price);
        Button btnReset = (Button) filterPopup.findViewById(R.id.btn_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowPriceInput.setText("");
                highPriceInput.setText("");
                // Reset only clears the form; the list is not reloaded until submit. tagAdapter is
                // assigned in initFlowLayout, which runs right after this method, before any
                // button can be tapped.
                tagAdapter.setSelectedList(new HashSet<Integer>());
            }
        });
        Button btnSubmit = (Button) filterPopup.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the tag string, for example positions 1 and 3 give FILTER_TAGS[1] + "," +
                // FILTER_TAGS[3] + ",", and the substring drops the trailing comma. Tags follow
                // the Set's iteration order.
                Set<Integer> selectedList = tagFlowLayout.getSelectedList();
                if (selectedList.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int a : selectedList) {
                        stringBuffer.append(FILTER_TAGS[a]);
                        stringBuffer.append(",");
                    }
                    selectedTags = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                } else {
                    selectedTags = "";
                }
                // Prices are sent as typed after trimming; a blank box gives an empty string.
                lowPrice = lowPriceInput.getText().toString().trim();
                highPrice = highPriceInput.getText().toString().trim();
                // Reloads from page 0 with the new tags and prices while keeping the current
                // province and sort code.
                loadProjects("", provinceName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortType, 0);
                filterPopup.dismiss();
            }
        });
    }

    /**
     * Sets up the horizontal device and video strips and the two-column project grid. Nested
     * scrolling is turned off on each so the outer scroll view moves them with the rest of the
     * page. Click listeners read the bean at the tapped position from the adapter's own data.
     */
    private void initRecyclerViews() {
        //病症器械
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMedicalEquipment.setLayoutManager(layoutManager);
        recyclerMedicalEquipment.setNestedScrollingEnabled(false);
        deviceAdapter = new ProjectBigClassDeviceAdapter(R.layout.item_medical_equipment, null);
        deviceAdapter.openLoadAnimation();
        // The device strip's empty view gets a 12dp right margin through setEmptyView, while the
        // video strip uses EmptyViewHelper with the same 12dp on its third margin argument.
        setEmptyView(deviceAdapter, 0, 12);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBigClassBean.DevicesBean bean = (ProjectBigClassBean.DevicesBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewDeviceDetailActivity.class);
                // Passes the device id and its name to the device detail screen.
                intent.putExtra("device_id", bean.getId());
                intent.putExtra("device_name", bean.getSequipname());
                startActivity(intent);
            }
        });
        recyclerMedicalEquipment.setAdapter(deviceAdapter);
        //视频
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerVideo.setLayoutManager(linearLayoutManager);
        recyclerVideo.setNestedScrollingEnabled(false);
        videoAdapter = new ProjectBigClassVideoAdapter(R.layout.item_home_video, null);
        videoAdapter.openLoadAnimation();
        EmptyViewHelper.setEmptyViewMargins(videoAdapter, 0, 0, 12, 0);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBigClassBean.Mp4sBean bean = (ProjectBigClassBean.Mp4sBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                // Video and cover addresses are built with the same base prefix as the header
                // images.
                intent.putExtra("mp4_url", "http://www.media-host.example/sickTest-img" + bean.getSlinkaddress());
                intent.putExtra("cover_url", "http://www.media-host.example/sickTest-img" + bean.getSvideocover());
                intent.putExtra("title_name", bean.getSname());
                intent.putExtra("video_id", bean.getId());
                startActivity(intent);
            }
        });
        recyclerVideo.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.HORIZONTAL,
                ContextCompat.getColor(getContext(), R.color.cp_color_grid_item_bg)));
        recyclerVideo.setAdapter(videoAdapter);
        //项目列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerProject.setLayoutManager(gridLayoutManager);
        recyclerProject.setNestedScrollingEnabled(false);
        int space = DisplayUtils.dpToPx(6);
        recyclerProject.addItemDecoration(new GridDividerItemDecoration(2, space, true));
        projectAdapter = new ProjectListAdapter(R.layout.item_recommended_project, null);
        projectAdapter.openLoadAnimation();
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectsListBean.ProlistBean bean = (ProjectsListBean.ProlistBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent.putExtra("project_id", bean.getId());
                startActivity(intent);
            }
        });
        recyclerProject.setAdapter(projectAdapter);
        // The grid's empty view is set after the adapter is attached, with zero margins.
        EmptyViewHelper.setEmptyViewMargins(projectAdapter, 0, 0, 0, 0);
    }

    /**
     * Wires pull-to-refresh and load-more; it must run after initPopups because onRefresh clears
     * the price boxes created there.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lowPriceInput.setText("");
                highPriceInput.setText("");
                // Refresh clears the price boxes and reloads with no tag, price or sort filter,
                // and clears selectedTags, lowPrice, highPrice and sortType so a later load-more
                // matches.
                selectedTags = "";
                lowPrice = "";
                highPrice = "";
                sortType = "";
                loadProjects("", provinceName, "", longitude, latitude, "", "", "", "", 0);
                // The refresh animation ends after one second whatever the request's outcome.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes the same filter fields the list was last loaded with, so the
                // appended pages match the rows already shown.
                loadMoreProjects("", provinceName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortType);
            }
        });
    }

    /**
     * Splits the sub-category list into pages of PAGE_SIZE. For example 13 entries give ceil(13.0
     * / 6) = 3 pages, covering entries 0–5, 6–11 and 12. Each GridView gets the whole list plus
     * its page index, and PagedTextAdapter picks that page's slice.
     */
    private void initViewPager(List<ProjectBigClassBean.MancureBean.SecondlistBean> data) {
        LayoutInflater inflater = LayoutInflater.from(App.getAppContext());
        pageCount = (int) Math.ceil(data.size() * 1.0 / PAGE_SIZE);
        pageViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            gridView = (GridView) inflater.inflate(R.layout.item_project_viewpager, viewPager, false);
            gridView.setAdapter(new PagedTextAdapter(this, data, i, PAGE_SIZE));
            // Taps on a sub-category entry have no action.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
            pageViews.add(gridView);

        }
        viewPagerAdapter = new ProjectViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);

        //绘制显示点
        indicators = new ImageView[pageCount];
        // With a single page no dots are drawn and no page listener is registered, so
        // updateIndicator never runs over the empty indicators slot.
        if (pageCount == 1) {
            return;
        }
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(this);
            // These 1×1 params are replaced by the wrap-content params passed to addView below.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.banner_circle_select_shape_1);
            } else {
                imageView.setBackgroundResource(R.drawable.banner_circle_normal_shape);
            }
            indicators[i] = imageView;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The 8 margins are raw pixels, not converted from dp.
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            points.addView(imageView, layoutParams);
        }
        // Registers this activity once per call, so the dots follow page changes.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Appends the next page. Trace: after the first load pageIndex is 0, so the first load-more
     * requests page 1 and the next page 2; if page 2 comes back empty, pageIndex returns to 0 and
     * the footer shows no more data until loadProjects resets it.
     */
    private void loadMoreProjects(String provinceName, String districtName, String keyWords, String lon, String lat, String type,
                                  String lowPrice, String highPrice, String orderBy) {
        // Incremented before the request and stepped back if the request fails, so the same
        // page number is asked for again.
        pageIndex++;
        Call<String> call = RetrofitClient.getApiService().getProjectList(SpUtils.getToken(), provinceName,
                ParamEncoder.encode(districtName), ParamEncoder.encode(keyWords), ParamEncoder.encode(lon), ParamEncoder.encode(lat),
                ParamEncoder.encode(type), ParamEncoder.encode(lowPrice), ParamEncoder.encode(highPrice), ParamEncoder.encode(orderBy),
                manId, "", "", ParamEncoder.encode(String.valueOf(pageIndex)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
                pageIndex--;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        ProjectsListBean bean = JsonUtils.fromJson(response.body(), ProjectsListBean.class);
                        if (bean.getProlist() != null) {
                            // A non-empty page is appended to the existing rows and the footer
                            // closes after 500 ms.
                            if (bean.getProlist().size() != 0) {
                                projectAdapter.addData(bean.getProlist());
                                refreshLayout.finishLoadMore(500);
                            } else {
                                // An empty or null list marks the end of the results and resets
                                // the counter.
                                pageIndex = 0;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            pageIndex = 0;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else {
                        // A non-"0" status or an HTTP error rolls the counter back and reports a
                        // failed load-more, so the next attempt asks for the same page.
                        pageIndex--;
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    pageIndex--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Inflates the shared empty layout, centers it and applies the left and right margins, given
     * in dp and converted by DisplayUtils; for example 12 becomes dpToPx(12) pixels on the right.
     */
    private void setEmptyView(BaseQuickAdapter adapter, int paddingLeft, int paddingRight) {
        View v = View.inflate(App.getAppContext(), R.layout.empty_view, null);
        LinearLayout linearLayoutEmpty = v.findViewById(R.id.ll_empty);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        emptyParams.setMargins(DisplayUtils.dpToPx(paddingLeft), 0, DisplayUtils.dpToPx(paddingRight), 0);
        emptyParams.gravity = Gravity.CENTER;
        linearLayoutEmpty.setLayoutParams(emptyParams);
        adapter.setEmptyView(v);
    }

    /**
     * Builds the tag chips inside the filter popup, so it must run after initPopups has created
     * filterPopup.
     */
    private void initFlowLayout() {
        tagFlowLayout = (TagFlowLayout) filterPopup.findViewById(R.id.flowlayout2);

        tagAdapter = new TagAdapter<String>(FILTER_TAGS) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.flow_tab_text,
                        tagFlowLayout, false);
                WindowManager wm = getWindowManager();
                ViewGroup.LayoutParams lp = textView.getLayoutParams();
                // Each chip is a fixed fraction of the screen width; for example a 1080-pixel
                // display gives (int)(1080 / 3.5) = 308 pixels.
                lp.width = (int) (wm.getDefaultDisplay().getWidth() / 3.5);
                textView.setLayoutParams(lp);
                textView.setText(s);
                return textView;
            }
        };
        // Seeds the adapter with the layout's current selection before the adapter is attached.
        tagAdapter.setSelectedList(tagFlowLayout.getSelectedList());
        tagFlowLayout.setAdapter(tagAdapter);
        // Selection changes are not handled here; the chosen tags are read only when the filter is
        // submitted.
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Reads the intent extras and saved location, then builds the popups, tag layout and lists in
     * that order before the first requests, since the callbacks and listeners use what those steps
     * create.
     */
    @Override
    public void initData() {
        manId = getIntent().getStringExtra("man_id");
        sickName = getIntent().getStringExtra("sick_name");
        // The top title shows the name passed in by the launching screen.
        tvTopTitle.setText(sickName);

        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        // District and province start empty, so the first list request carries no region filter
        // and the city label is blank.
        districtId = "";
        provinceName = "";
        tvCityName.setText("");
        //初始化所有的弹窗
        initPopups();
        //流式布局
        initFlowLayout();
        //初始化RecyclerView
        initRecyclerViews();
        // The first list load uses no tag, price or sort filter and starts at page 0; the detail
        // request goes out right after it.
        loadProjects("", provinceName, "", longitude, latitude, "", "", "", "", 0);
        loadProjectDetail();

        // The refresh and load-more listeners are attached after the first load is sent.
        initRefresh();
    }

    @Override
    public View createContentView() {
        // Binds the @BindView fields and @OnClick handler to the inflated view; those fields can
        // only be used after this binding.
        View v = View.inflate(App.getAppContext(), R.layout.activity_project_big_class, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Gives the dot at currentIndex the selected shape and every other dot the normal shape.
     */
    private void updateIndicator(int currentIndex) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == currentIndex) {
                indicators[i].setBackgroundResource(R.drawable.banner_circle_select_shape_1);
            } else {
                indicators[i].setBackgroundResource(R.drawable.banner_circle_normal_shape);
            }
        }
    }

    /**
     * Keeps the dots and currentPage in step with the visible pager page.
     */
    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.ll_go_back, 2131231304, R.id.ll_select_city, R.id.ll_sort, R.id.ll_filter, R.id.ll_check, R.id.ll_answer, R.id.ll_doctor, R.id.ll_hospital,
            R.id.header_home_video, R.id.iv_analysis, R.id.ll_sick_introduce, R.id.iv_success_share, R.id.header_medical_equipment})
    public void onViewClicked(View view) {
        // Dispatches every bound click by view id; the header link cases open a screen built from
        // detailBean.
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.ll_select_city:
                // Each filter tab first scrolls the sticky view so the filter bar sits at the top,
                // then drops its popup just below that bar.
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                tvCityName.setTextColor(Color.parseColor("#3E86FF"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
                cityPopup.showAsDropDown(llCategoryFilter);
                // The city list is set up only when the popup is actually showing; each opening
                // creates a fresh adapter and requests the province list again.
                if (cityPopup.isShowing()) {
                    cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager cityLayoutManager = new LinearLayoutManager(App.getAppContext());
                    cityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    cityRecycler.setLayoutManager(cityLayoutManager);
                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            SearchParamsBean.ProvincesBean bean = (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            tvCityName.setText(bean.getSprovincename());
                            // The picked province name is kept for every later list load, and the
                            // list reloads from page 0 with the current tags, prices and sort.
                            provinceName=bean.getSprovincename();
                            loadProjects("",provinceName,"",longitude,latitude,selectedTags,lowPrice,highPrice,sortType,0);
                            cityPopup.dismiss();
                        }
                    });
                    cityRecycler.setAdapter(cityAdapter);
                    loadCities(1, "");
                }
                break;
            case R.id.ll_sort:
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                List<String> list = new ArrayList<>();
                list.add(0, "智能排序");
                list.add(1, "预约最多");
                list.add(2, "评分最高");
                tvSortName.setTextColor(Color.parseColor("#3E86FF"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager sortLayoutManager = new LinearLayoutManager(App.getAppContext());
                    sortLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    sortRecycler.setLayoutManager(sortLayoutManager);
                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, list);
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String s = (String) adapter.getData().get(position);
                            // Maps the picked label to the request's sort code: the second label
                            // gives "1", the third gives "3", and the first gives "".
                            sortType = s.equals("预约最多") ? "1" : (s.equals("评分最高") ? "3" : "");
                            tvSortName.setText(s);
                            loadProjects("", provinceName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortType, 0);
                            sortPopup.dismiss();
                        }
                    });
                    sortRecycler.setAdapter(sortAdapter);
                }
                break;
            case R.id.ll_filter:
                // The popup's ll_flow_type section is hidden each time before it is shown.
                filterPopup.findViewById(R.id.ll_flow_type).setVisibility(View.GONE);
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                tvFilterName.setTextColor(Color.parseColor("#3E86FF"));
                ivFilterPic.setImageResource(R.mipmap.category_blue);
                // Shown through PopupHelper directly under the filter bar with zero offsets.
                PopupHelper.showAsDropDown(filterPopup.getPopupWindow(), llCategoryFilter, 0, 0);
                break;
            case R.id.ll_hospital://参考医院
                Intent intent = new Intent(App.getAppContext(), ProjectHospitalListActivity.class);
                // detailBean is only set after loadProjectDetail succeeds, and this and the
                // following cases do nothing until then.
                if (detailBean == null) break;
                // The hospital, expert, video and device list screens get the id from the detail
                // response rather than the intent's manId, with from_what 0.
                intent.putExtra("man_id", detailBean.getMancure().getId());
                intent.putExtra("from_what", 0);
                startActivity(intent);
                break;
            case R.id.ll_doctor://知名专家点击更多
                if (detailBean == null) break;
                Intent intent2 = new Intent(App.getAppContext(), ProjectDoctorListActivity.class);
                intent2.putExtra("man_id", detailBean.getMancure().getId());
                intent2.putExtra("from_what", 0);
                startActivity(intent2);
                break;
            case R.id.ll_answer://常见问题

                if (detailBean == null) break;
                Intent intent3 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                // Each rich-text link passes its own in_type together with the matching detail
                // text under its own extra key.
                intent3.putExtra("in_type", 10);
                intent3.putExtra("project_ask", detailBean.getMancure().getCanswer());
                startActivity(intent3);
                break;
            case R.id.ll_check://二诊体验
                if (detailBean == null) break;
                Intent intent4 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent4.putExtra("in_type", 17);
                intent4.putExtra("project_second_experience", detailBean.getMancure().getCcheckup());
                startActivity(intent4);
                break;
            case R.id.header_home_video:
                if (detailBean == null) break;
                Intent intent5 = new Intent(App.getAppContext(), VideoListActivity.class);
                intent5.putExtra("man_id", detailBean.getMancure().getId());
                intent5.putExtra("from_what", 0);
                startActivity(intent5);
                break;
            case R.id.ll_sick_introduce:
                if (detailBean == null) break;
                Intent intent6 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent6.putExtra("in_type", 12);
                intent6.putExtra("project_sick_intro", detailBean.getMancure().getCsickdes());
                startActivity(intent6);
                break;
            case R.id.iv_success_share:
                if (detailBean == null) break;
                Intent intent7 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent7.putExtra("in_type", 13);
                intent7.putExtra("project_success", detailBean.getMancure().getCsuccess());
                startActivity(intent7);
                break;
            case R.id.iv_analysis:
                if (detailBean == null) break;
                Intent intent8 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent8.putExtra("in_type", 15);
                intent8.putExtra("project_analysis", detailBean.getMancure().getCanalyze());
                startActivity(intent8);
                break;
            case R.id.header_medical_equipment:
                if (detailBean == null) break;
                Intent intent9 = new Intent(App.getAppContext(), HospitalDeviceListActivity.class);
                intent9.putExtra("man_id", detailBean.getMancure().getId());
                intent9.putExtra("from_what", 0);
                startActivity(intent9);
                break;
        }
    }
}
