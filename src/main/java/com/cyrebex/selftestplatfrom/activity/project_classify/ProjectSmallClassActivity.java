/*
 * Shows one second-level project category: a header image and a horizontal device strip from the
 * category info, then a two-column, paged grid of projects that the user narrows by city, sort
 * order, tags and a price range. initData reads the intent extras and stored coordinates, builds
 * the three popups, the tag flow and both lists, then requests the first page and the category
 * info before attaching the refresh listeners. The filter fields (cityName, selectedTags,
 * lowPrice, highPrice, sortCode) and pageNum are shared state. The popups write the filter fields,
 * and loadProjects and loadMoreProjects read them. Responses arrive asynchronously and fill the
 * adapters, so the adapters must exist before any request is sent.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.project_classify.ProjectSmallClassDeviceAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;
import com.cyrebex.selftestplatfrom.bean.project_classify.ProjectSmallClassBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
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

public class ProjectSmallClassActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in createContentView. They stay null until that call, so
     * every method that touches them depends on it having run first.
     */
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.iv_city_arrow)
    ImageView ivCityArrow;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_select_city)
    LinearLayout llSelectCity;
    @BindView(R.id.ll_top_select)
    LinearLayout llTopSelect;
    @BindView(R.id.recycler_medical_equipment)
    RecyclerView recyclerMedicalEquipment;
    @BindView(R.id.header_medical_equipment)
    RelativeLayout headerMedicalEquipment;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.ll_doctor)
    LinearLayout llDoctor;
    @BindView(R.id.ll_share_medical)
    LinearLayout llShareMedical;
    @BindView(R.id.ll_project_introduce)
    LinearLayout llProjectIntroduce;
    @BindView(R.id.ll_experience_share)
    LinearLayout llExperienceShare;
    @BindView(R.id.ll_category_filter)
    LinearLayout llCategoryFilter;
    @BindView(R.id.recycler_project)
    RecyclerView recyclerProject;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.iv_filter_pic)
    ImageView ivFilterPic;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_project)
    ImageView ivProject;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    /**
     * Scrolled to the top of llCategoryFilter before each popup opens, so the popup drops down
     * under a filter bar that is on screen.
     */
    @BindView(R.id.sticky_view)
    StickyScrollView stickyView;

    /**
     * Both are looked up inside the popup content each time their popup opens. They are not set up
     * in initPopups.
     */
    private RecyclerView cityRecycler;
    private RecyclerView sortRecycler;

    /**
     * Tag texts in display order. Submit turns the selected positions back into these labels, so
     * their order must match the positions TagFlowLayout reports.
     */
    private String[] tagLabels = {"支持团购", "支持分期", "专家力荐", "平台保障"};
    private TagFlowLayout tagLayout;
    /**
     * Filled by loadCities. It supplies the province list shown in the city popup.
     */
    private SearchParamsBean searchParams;
    /**
     * Holds the last first-page result from loadProjects. loadMoreProjects parses into a local of
     * the same name, so appended pages never replace it.
     */
    private ProjectsListBean projectsBean;
    /**
     * cityAdapter and sortAdapter are recreated every time their popup opens. deviceAdapter and
     * projectAdapter are created once in initRecyclerViews.
     */
    private BaseQuickAdapter cityAdapter;
    private BaseQuickAdapter sortAdapter;
    private BaseQuickAdapter deviceAdapter;
    private BaseQuickAdapter projectAdapter;

    /**
     * Page last requested, counted from 0. loadProjects sets it, loadMoreProjects increments it
     * before sending and steps it back when a request fails.
     */
    private int pageNum = 0;
    /**
     * Both coordinates are read from SpUtils as strings, defaulting to "". They are sent, encoded,
     * with every project-list request.
     */
    private String latitude; //纬度
    private String longitude;//经度
    private String extra;
    private String cityName;//城市名称
    /**
     * Holds "" for the first sort option. The sort popup sets it and pull-to-refresh clears it.
     */
    private String sortCode = "";//排序方式 1预约最多 3评分最高

    /**
     * Holds the selected labels joined by commas, or "" when none are selected. Only the filter
     * popup's submit button sets it.
     */
    private String selectedTags = ""; //选择的tag标签
    /**
     * Both prices are the trimmed box text as typed, stored on submit so that city, sort and
     * load-more requests reuse them.
     */
    private String lowPrice = ""; // 最低价格
    private String highPrice = ""; // 最高价格

    /**
     * All three popups are built once in initPopups and reused. Their dismiss listeners undo the
     * highlight that onViewClicked applies when a popup opens.
     */
    private EasyPopup cityPopup; // 城市筛选的弹窗
    private EasyPopup sortPopup; // 排序筛选的弹窗
    private EasyPopup filterPopup; // 类别筛选的弹窗
    private TagAdapter tagAdapter; // 类别筛选标签
    /**
     * Both boxes are looked up once from the filter popup. Reset, submit and pull-to-refresh all
     * read or clear them.
     */
    private EditText lowPriceEdit;//类别筛选，输入的最低价格
    private EditText highPriceEdit;//类别筛选，输入的最高价格

    /**
     * Taken from the "second_id" extra, which is null when the extra is absent. It is sent with
     * the category info request and with every project-list request.
     */
    private String secondId; // 二级项目分类的id
    /**
     * Stays null until loadClassInfo gets status "0". Every click case that reads it checks for
     * null first.
     */
    private ProjectSmallClassBean classBean; // 该二级分类的信息

    @Override
    public View createContentView() {
        // The layout is inflated with the application context and bound to this activity.
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_small_class, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public boolean hasTitleBar() {
        // No base title bar is used. The layout has its own top row (ll_go_back, tv_top_title).
        return false;
    }

    /**
     * The order of steps matters. Popups come before the tag flow, because tagLayout is found
     * inside filterPopup. Both lists come before any request, because the response callbacks call
     * setNewData on their adapters.
     */
    @Override
    public void initData() {
        secondId = getIntent().getStringExtra("second_id");
        // Coordinates come from stored preferences, not from a location lookup on this screen.
        latitude = SpUtils.getString("latitude", "");
        longitude = SpUtils.getString("longitude", "");
        extra = "";
        // An empty city means the first load is not limited to any city.
        cityName = "";
        tvCityName.setText("");
        // The title comes from the "class_name" extra as given by the caller.
        tvTopTitle.setText(getIntent().getStringExtra("class_name"));
        initPopups();
        initTagFlow();
        initRecyclerViews();
        // First page, with every filter empty and page 0.
        loadProjects("", cityName, "", longitude, latitude, "", "", "", "", 0);
        loadClassInfo();
        // Refresh and load-more listeners are attached last, after the first load has been sent.
        initRefresh();
    }

    /**
     * Log tag for the raw response bodies that every callback prints.
     */
    private static final String TAG = "ProjectSmallClassActivity";

    //获取二级项目分类的信息
    private void loadClassInfo() {
        // Requests the category info for secondId. On HTTP success with status "0", it parses the
        // whole body into classBean, fills the device strip and loads the header image. Any other
        // status leaves classBean and the views unchanged without a message. A network failure
        // shows a toast.
        RetrofitClient.getApiService()
                .getSecondClassInfo(SpUtils.getToken(), secondId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            // Status is read as a string before the full parse. Only "0" counts as
                            // success.
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                classBean = JsonUtils.fromJson(response.body(), ProjectSmallClassBean.class);
                                // setNewData replaces the whole device list with the devices from
                                // this response.
                                deviceAdapter.setNewData(classBean.getDevices());
                                //加载图片
                                GlideUtils2.loadImageWithPlaceholder("http://www.image-host.example/sickTest-img" + classBean.getSuresecond().getSimgpath(), ivProject, R.drawable.default_2_1);
                            }
                        }
                    }
                });
    }

    //请求搜索参数，requestType为1时刷新城市列表
    private void loadCities(int requestType, String classId) {
        // Fetches the search parameters for classId. Its only caller passes "" as classId and 1 as
        // the type, each time the city popup opens.
        RetrofitClient.getApiService()
                .getSearchParams(SpUtils.getToken(), classId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            // Same status rule as the category info: only "0" is used, and
                            // anything else is dropped without a message.
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                searchParams = JsonUtils.fromJson(response.body(), SearchParamsBean.class);
                                // requestType 1 is the only caller value. searchParams is stored
                                // either way, but only type 1 pushes the provinces into the popup
                                // list.
                                if (requestType == 1)
                                    cityAdapter.setNewData(searchParams.getProvinces());
                            }
                        }
                    }
                });
    }

    //加载推荐项目
    private void loadProjects(String project,
                              String cityName,
                              String district,
                              String longitude,
                              String latitude,
                              String tags,
                              String minprice,
                              String maxprice,
                              String orderby,
                              int pageNum) {
        // Every caller passes 0, so this call always restarts paging from the first page.
        this.pageNum = pageNum;
        // Clears a no-more-data footer left from earlier filters, so load-more works again for the
        // new result set.
        refreshLayout.resetNoMoreData();
        // Every value except project, the two fixed "" slots and secondId goes through
        // ParamEncoder.encode first. Callers always pass "" as project.
        RetrofitClient.getApiService()
                .getProjectList(SpUtils.getToken(),
                        project,
                        ParamEncoder.encode(cityName),
                        ParamEncoder.encode(district),
                        ParamEncoder.encode(longitude),
                        ParamEncoder.encode(latitude),
                        ParamEncoder.encode(tags),
                        ParamEncoder.encode(minprice),
                        ParamEncoder.encode(maxprice),
                        ParamEncoder.encode(orderby),
                        "",
                        secondId,
                        "",
                        ParamEncoder.encode(String.valueOf(pageNum)))
                .enqueue(new Callback<String>() {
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
                                // Replaces the field, then the grid. Pages appended earlier by
                                // load-more are dropped by setNewData.
                                projectsBean = JsonUtils.fromJson(response.body(), ProjectsListBean.class);
                                // A null list clears and hides the grid. An empty, non-null list
                                // keeps the grid visible with no items.
                                if (projectsBean.getProlist() != null) {
                                    recyclerProject.setVisibility(View.VISIBLE);
                                    projectAdapter.setNewData(projectsBean.getProlist());
                                } else {
                                    projectAdapter.setNewData(null);
                                    recyclerProject.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    //初始化弹窗
    private void initPopups() {
        //1、城市
        cityPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_city)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply()
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Returns the city label and arrow to their closed look when the popup closes
                    // by any route: a pick, a tap outside or back.
                    @Override
                    public void onDismiss() {
                        tvCityName.setTextColor(Color.parseColor("#333333"));
                        ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
        //2、排序
        sortPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_sort)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply()
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // Same restore for the sort label and arrow.
                    @Override
                    public void onDismiss() {
                        tvSortName.setTextColor(Color.parseColor("#333333"));
                        ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
                    }
                });
        //3、筛选
        filterPopup = EasyPopup.create()
                .setContentView(this, R.layout.layout_popup_filter)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.PopupDownWindow)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerProject)
                .apply()
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores the filter label colour and the grey category icon.
                        tvFilterName.setTextColor(Color.parseColor("#333333"));
                        ivFilterPic.setImageResource(R.mipmap.category);
                    }
                });

        lowPriceEdit = (EditText) filterPopup.findViewById(R.id.et_low_price);//最低价格
        highPriceEdit = (EditText) filterPopup.findViewById(R.id.et_high_price); // 最高价格

        Button restButton = (Button) filterPopup.findViewById(R.id.btn_reset); // 重置按钮
        // Reset only clears the inputs. It sends no request and leaves the stored filter fields
        // alone, so the grid keeps the last submitted filters until submit is pressed.
        restButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 重置点击了
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
                // An empty set unselects every tag.
                tagAdapter.setSelectedList(new HashSet<>()); // 设置为空，全部取消
            }
        });
        Button submitButton = (Button) filterPopup.findViewById(R.id.btn_submit); // 提交按钮
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 提交点击了
                // The selection is read from the layout at submit time. The tag listeners below
                // keep no copy of it.
                Set<Integer> selectedList = tagLayout.getSelectedList();

                // Example: if positions 0 and 2 are selected and iterated in that order, the
                // buffer becomes "支持团购,专家力荐," and the cut below gives "支持团购,专家力荐".
                if (selectedList.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (Integer index : selectedList) {
                        sb.append(tagLabels[index]).append(",");
                    }
                    // Drops the trailing comma. This is valid only because the size check above
                    // guarantees at least one label was appended.
                    selectedTags = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    selectedTags = "";
                }
                // Prices are kept as trimmed text. An empty box stores "", the same value as no
                // price filter in the other calls.
                lowPrice = lowPriceEdit.getText().toString().trim();
                highPrice = highPriceEdit.getText().toString().trim();

                // 重新请求数据
                loadProjects("", cityName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortCode, 0);

                //再消失弹窗
                filterPopup.dismiss();
            }
        });
    }

    //初始化类别筛选标签
    private void initTagFlow() {
        // filterPopup must already exist, so initPopups has to run before this method.
        tagLayout = (TagFlowLayout) filterPopup.findViewById(R.id.flowlayout2);
        // tag-label
        tagAdapter = new TagAdapter<String>(tagLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Each tag is inflated from flow_tab_text with tagLayout as parent but not
                // attached. That gives it layout params that can be resized below.
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.flow_tab_text, tagLayout, false);
                // 动态设置宽度
                WindowManager wm = getWindowManager();
                ViewGroup.LayoutParams params = tv.getLayoutParams();
                // Tag width is the screen width divided by 3.5, truncated to an int. For example,
                // 1080 px gives 308.
                params.width = (int) (wm.getDefaultDisplay().getWidth() / 3.5);
                tv.setLayoutParams(params);
                // 设置显示的文本
                tv.setText(t);
                return tv;
            }
        };
        // 将适配器设置给 tagLayout
        tagAdapter.setSelectedList(tagLayout.getSelectedList());//默认选中
        tagLayout.setAdapter(tagAdapter);
        // 标签点击事件
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // 标签选中事件
        tagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }


    //初始化recyclerView的适配器
    private void initRecyclerViews() {
        //设备列表
        LinearLayoutManager linearManager = new LinearLayoutManager(App.getAppContext());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMedicalEquipment.setLayoutManager(linearManager);//创建并设置Layout样式
        // Both lists have nested scrolling off, so they move with the enclosing StickyScrollView
        // rather than scrolling on their own.
        recyclerMedicalEquipment.setNestedScrollingEnabled(false);

        // Starts with no data. loadClassInfo supplies the devices later.
        deviceAdapter = new ProjectSmallClassDeviceAdapter(R.layout.item_medical_equipment, null);
        deviceAdapter.openLoadAnimation();
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the device detail with the tapped device's id and sequipname.
                ProjectSmallClassBean.DevicesBean device = (ProjectSmallClassBean.DevicesBean) adapter.getData().get(position);
                Intent in = new Intent(App.getAppContext(), NewDeviceDetailActivity.class);
                in.putExtra("device_id", device.getId());
                in.putExtra("device_name", device.getSequipname());
                startActivity(in);
            }
        });

        recyclerMedicalEquipment.setAdapter(deviceAdapter);

        //推荐项目
        GridLayoutManager linearManager2 = new GridLayoutManager(this, 2);
        linearManager2.setOrientation(GridLayoutManager.VERTICAL);
        recyclerProject.setLayoutManager(linearManager2);//创建并设置Layout样式
        recyclerProject.setNestedScrollingEnabled(false);
        //设置分割线
        int decoration = DisplayUtils.dpToPx(12.0f);
        recyclerProject.addItemDecoration(new GridDividerItemDecoration(2, decoration, true));

        // Starts empty. loadProjects and loadMoreProjects fill it.
        projectAdapter = new ProjectListAdapter(R.layout.item_recommended_project, null);
        projectAdapter.openLoadAnimation();
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the project detail with only the tapped project's id.
                ProjectsListBean.ProlistBean projectBean = (ProjectsListBean.ProlistBean) adapter.getData().get(position);
                Intent in = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                in.putExtra("project_id", projectBean.getId());
                startActivity(in);
            }
        });
        recyclerProject.setAdapter(projectAdapter);
    }

    private void initRefresh() {
        //下拉刷新时重置价格输入并重新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重置价格成默认
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
                // Refresh clears the price boxes and sends empty tags, prices and sort. It clears
                // the stored selectedTags, lowPrice, highPrice and sortCode too, so a load-more
                // after a refresh appends pages with the same (empty) filters.
                selectedTags = "";
                lowPrice = "";
                highPrice = "";
                sortCode = "";
                // The city is kept on refresh. Only tags, prices and sort are dropped.
                loadProjects("", cityName, "", longitude, latitude, "", "", "", "", 0);
                // Closes the refresh header after 1000 ms, whether or not the request has answered
                // by then.
                refreshLayout.finishRefresh(1000);
            }
        });

        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the filter values stored by the last submit, city pick and sort
                // pick, so appended pages match the filters the user chose. Pull-to-refresh clears
                // them.
                loadMoreProjects("", cityName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortCode);
            }
        });
    }

    //加载更多推荐项目
    private void loadMoreProjects(String project,
                                  String cityName,
                                  String district,
                                  String longitude,
                                  String latitude,
                                  String tags,
                                  String minprice,
                                  String maxprice,
                                  String orderby) {
        // The page counter is advanced before the request is sent, so the first load-more after a
        // fresh load asks for page 1. Filter, sort and city changes call loadProjects with page 0,
        // which resets this field, so load-more after a filter change starts again at 1.
        pageNum++;
        // Sends the same parameters as loadProjects but with the advanced page number. It appends
        // results instead of replacing them.
        RetrofitClient.getApiService()
                .getProjectList(SpUtils.getToken(),
                        project,
                        ParamEncoder.encode(cityName),
                        ParamEncoder.encode(district),
                        ParamEncoder.encode(longitude),
                        ParamEncoder.encode(latitude),
                        ParamEncoder.encode(tags),
                        ParamEncoder.encode(minprice),
                        ParamEncoder.encode(maxprice),
                        ParamEncoder.encode(orderby),
                        "",
                        secondId,
                        "",
                        ParamEncoder.encode(String.valueOf(pageNum)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                        // Steps the page back so the next load-more asks for the same page again.
                        // Example: pageNum 2 sends 3, the request fails, pageNum returns to 2, and
                        // the next try sends 3 again.
                        pageNum--;
                        // false marks the load-more as failed, which closes the footer.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                // A local object, so the projectsBean field still holds the first
                                // page.
                                ProjectsListBean projectsBean = JsonUtils.fromJson(response.body(), ProjectsListBean.class);
                                if (projectsBean.getProlist() != null) {
                                    // An empty or null page counts as the end. The counter resets
                                    // to 0 and the footer switches to no-more-data, which stops
                                    // further load-more until loadProjects calls resetNoMoreData.
                                    if (projectsBean.getProlist().size() == 0) {
                                        pageNum = 0;
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // addData appends after the items already shown.
                                        projectAdapter.addData(projectsBean.getProlist());
                                        // Closes the footer after a 500 ms delay.
                                        refreshLayout.finishLoadMore(500);
                                    }
                                } else {
                                    pageNum = 0;
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A non-zero status and an HTTP error below both get the same
                                // rollback as a network failure.
                                pageNum--;
                                refreshLayout.finishLoadMore(false);
                            }
                        } else {
                            pageNum--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }

    @OnClick({R.id.ll_go_back,
            R.id.ll_select_city, R.id.ll_sort, R.id.ll_filter, R.id.ll_top_select,
            R.id.header_medical_equipment, R.id.ll_hospital, R.id.ll_doctor,
            R.id.ll_share_medical, R.id.ll_project_introduce, R.id.ll_experience_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:// 顶部的返回按钮
                finish();
                break;
            case R.id.ll_top_select:// 顶部选择器
                //跳转到顶部的项目分类选择
                startActivity(new Intent(App.getAppContext(), MoreProjectSelectActivity.class));
                break;
            case R.id.ll_select_city:// 点击城市筛选
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                tvCityName.setTextColor(Color.parseColor("#3E86FF"));
                ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
                // Each time the popup opens, a new layout manager and a new adapter are built, and
                // the provinces are requested again. The list stays empty until loadCities
                // answers.
                cityPopup.showAsDropDown(llCategoryFilter);
                if (cityPopup.isShowing()) {
                    cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
                    LinearLayoutManager linear = new LinearLayoutManager(App.getAppContext());
                    linear.setOrientation(LinearLayoutManager.VERTICAL);
                    cityRecycler.setLayoutManager(linear);
                    cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
                    cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The province name becomes both the label and the city filter. The
                            // request reloads page 0 and keeps the tag, price and sort filters.
                            SearchParamsBean.ProvincesBean province = (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
                            tvCityName.setText(province.getSprovincename());
                            cityName = province.getSprovincename();
                            loadProjects("", cityName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortCode, 0);
                            cityPopup.dismiss();
                        }
                    });
                    cityRecycler.setAdapter(cityAdapter);
                    loadCities(1, "");
                }
                break;
            case R.id.ll_sort:// 点击排序筛选
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                //排序选项
                List<String> strs = new ArrayList<>();
                strs.add(0, "智能排序");
                strs.add(1, "预约最多");
                strs.add(2, "评分最高");
                tvSortName.setTextColor(Color.parseColor("#3E86FF"));
                ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
                sortPopup.showAsDropDown(llCategoryFilter);
                if (sortPopup.isShowing()) {
                    sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
                    LinearLayoutManager linear = new LinearLayoutManager(App.getAppContext());
                    linear.setOrientation(LinearLayoutManager.VERTICAL);
                    sortRecycler.setLayoutManager(linear);
                    sortAdapter = new SortPopListAdapter(R.layout.item_popup_city, strs);
                    sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            String sort = (String) adapter.getData().get(position);
                            // Example: "预约最多" gives "1", "评分最高" gives "3", and "智能排序" or any other
                            // text gives "".
                            sortCode = sort.equals("预约最多") ?
                                    "1" : (sort.equals("评分最高") ? "3" : "");

                            tvSortName.setText(sort);
                            // Reloads page 0 with the new sort and the current city, tags and
                            // prices.
                            loadProjects("", cityName, "", longitude, latitude, selectedTags, lowPrice, highPrice, sortCode, 0);
                            sortPopup.dismiss();
                        }
                    });
                    sortRecycler.setAdapter(sortAdapter);
                }
                break;
            case R.id.ll_filter:// 点击类别筛选
                //隐藏弹窗中的类别tag
                filterPopup.findViewById(R.id.ll_flow_type).setVisibility(View.GONE);
                stickyView.scrollTo(0, llCategoryFilter.getTop());
                tvFilterName.setTextColor(Color.parseColor("#3E86FF"));
                ivFilterPic.setImageResource(R.mipmap.category_blue);
                // Shown through PopupHelper on the underlying PopupWindow with zero offsets,
                // whereas the city and sort popups use EasyPopup.showAsDropDown.
                PopupHelper.showAsDropDown(filterPopup.getPopupWindow(), llCategoryFilter, 0, 0);
                break;
            case R.id.header_medical_equipment://点击了头部的医疗设备
                // This case does nothing if the class info has not loaded or returned a non-zero
                // status. The same applies to the other classBean cases below.
                if (classBean == null) break;
                Intent hospIntt = new Intent(App.getAppContext(), HospitalDeviceListActivity.class);
                // The id of getSuresecond is passed as man_id, together with from_what 1. The
                // hospital and doctor cases below send the same pair.
                hospIntt.putExtra("man_id", classBean.getSuresecond().getId());
                hospIntt.putExtra("from_what", 1);
                startActivity(hospIntt);
                break;
            case R.id.ll_hospital:// 跳转到医院列表
                if (classBean == null) break;
                Intent proDetailInt = new Intent(App.getAppContext(), ProjectHospitalListActivity.class);
                proDetailInt.putExtra("man_id", classBean.getSuresecond().getId());
                proDetailInt.putExtra("from_what", 1);
                startActivity(proDetailInt);
                break;
            case R.id.ll_doctor:// 跳转到医生列表
                if (classBean == null) break;
                Intent doctorInt = new Intent(App.getAppContext(), ProjectDoctorListActivity.class);
                doctorInt.putExtra("man_id", classBean.getSuresecond().getId());
                doctorInt.putExtra("from_what", 1);
                startActivity(doctorInt);
                break;
            case R.id.ll_share_medical:
                // Only shows a toast. No screen is opened.
                ToastUtils.showToast("建设中，敬请期待");
                break;
            case R.id.ll_project_introduce:// 项目简介
                if (classBean == null) break;
                Intent introInt = new Intent(App.getAppContext(), RichTextWebActivity.class);
                // The intro passes in_type 16 with the getCilldesc text. The experience case below
                // passes 17 with the getCexperience text.
                introInt.putExtra("in_type", 16);
                introInt.putExtra("project_second_intro", classBean.getSuresecond().getCilldesc());
                startActivity(introInt);
                break;
            case R.id.ll_experience_share:// 体验分享
                if (classBean == null) break;
                Intent shareInt = new Intent(App.getAppContext(), RichTextWebActivity.class);
                shareInt.putExtra("in_type", 17);
                shareInt.putExtra("project_second_experience", classBean.getSuresecond().getCexperience());
                startActivity(shareInt);
                break;
        }
    }
}
