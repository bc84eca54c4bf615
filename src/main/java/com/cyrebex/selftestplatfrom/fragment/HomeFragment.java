/*
 * Drives the home screen: it gets a location fix, or falls back when location permission is
 * refused, then fetches the home payload and fills two banners, three grid views and five
 * RecyclerView adapters from it. Most taps launch activities. Loading runs from
 * requestLocationPermission to startLocation and onLocationChanged, or straight to
 * refreshHomeData, which calls loadVipInfo and loadHomeData. onResume and pull-to-refresh re-enter
 * this chain, while province or city events call loadHomeData directly. The request callbacks and
 * click handlers share homeTotal, token, payType and loadingDialog, and SpUtils keys such as
 * latitude, longitude, city, province and test_id carry state between this screen and others.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.BodySignListActivity;
import com.cyrebex.selftestplatfrom.activity.HospitalDetailActivity;
import com.cyrebex.selftestplatfrom.activity.LatestProvinceSelectActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MoreKuaizhiActivity;
import com.cyrebex.selftestplatfrom.activity.MoreSelfTestActivity;
import com.cyrebex.selftestplatfrom.activity.NewProjectDetailActivity;
import com.cyrebex.selftestplatfrom.activity.OnlineCalculateActivity;
import com.cyrebex.selftestplatfrom.activity.PlatformDataListActivity;
import com.cyrebex.selftestplatfrom.activity.SearchResultActivity;
import com.cyrebex.selftestplatfrom.activity.SubmitOrderActivity;
import com.cyrebex.selftestplatfrom.activity.UniversalSelfTestActivity;
import com.cyrebex.selftestplatfrom.activity.VideoListActivity;
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.AskDetailActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.HotAskListActivity;
import com.cyrebex.selftestplatfrom.activity.project_classify.ProjectBigClassActivity;
import com.cyrebex.selftestplatfrom.activity.view.CaseShareActivity;
import com.cyrebex.selftestplatfrom.activity.view.FeatureAreaActivity;
import com.cyrebex.selftestplatfrom.activity.view.SexFJudicatureActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.GoodsCategoryActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.StoreActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.activity.webview.WebViewActivity;
import com.cyrebex.selftestplatfrom.adapter.HomeAskAdapter;
import com.cyrebex.selftestplatfrom.adapter.HomeNewsAdapter;
import com.cyrebex.selftestplatfrom.adapter.HomeVideoAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalAffiliationAdapter;
import com.cyrebex.selftestplatfrom.adapter.RecommendedProjectAdapter;
import com.cyrebex.selftestplatfrom.adapter.HomeTestAdapter;
import com.cyrebex.selftestplatfrom.adapter.PlatformDataAdapter;
import com.cyrebex.selftestplatfrom.adapter.SickTypeAdapter;
import com.cyrebex.selftestplatfrom.adapter.ManCureAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.bean.InitVipInfoBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.BitmapUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.ShareUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.NoScrollGridView;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.citypicker.CityItem;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类说明：首页
 */
public class HomeFragment extends BaseLazyFragment implements AMapLocationListener {
    /**
     * Log tag used when response bodies are written to the debug log.
     */
    private static final String TAG = "HomeFragment";

    @BindView(R.id.header_home_news) RelativeLayout headerHomeNews;
    @BindView(R.id.header_home_project) RelativeLayout header_recommended_project;
    @BindView(R.id.header_home_local_hospital) RelativeLayout header_illness_local_hospital;
    @BindView(R.id.banner_home) Banner bannerHome;
    @BindView(R.id.banner_home_bottom) Banner bannerHomeBottom;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.gv_self_test) NoScrollGridView gvSelfTest;
    @BindView(R.id.recycler_ask) RecyclerView recyclerAsk;
    @BindView(R.id.btn_search) Button btnSearch;
    @BindView(R.id.recycler_video) RecyclerView recyclerVideo;
    @BindView(R.id.recycler_news) RecyclerView recyclerNews;
    @BindView(R.id.recycler_project) RecyclerView recyclerProject;
    @BindView(R.id.recycler_hospital_affiliation) RecyclerView recyclerHospitalAffiliation;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.ll_location) LinearLayout llLocation;
    @BindView(R.id.tv_city_loc) TextView tvCityLoc;
    @BindView(R.id.ll_top_title) LinearLayout llTopTitle;
    @BindView(R.id.header_home_video) RelativeLayout headerHomeVideo;
    @BindView(R.id.ll_search) LinearLayout llSearch;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_doctor_consult) ImageView ivDoctorConsult;
    @BindView(R.id.iv_train) ImageView ivTrain;
    @BindView(R.id.iv_mind_share) ImageView ivMindShare;
    @BindView(R.id.iv_success_share) ImageView ivSuccessShare;
    @BindView(R.id.iv_fail_share) ImageView ivFailShare;
    @BindView(R.id.iv_chat) ImageView ivChat;
    @BindView(R.id.iv_contrast_of_signs) ImageView ivContrastOfSigns;
    @BindView(R.id.gv_share_project) NoScrollGridView gvShareProject;
    @BindView(R.id.nsv_home) NestedScrollView nsvHome;
    @BindView(R.id.iv_top_btn) ImageView ivTopBtn;
    @BindView(R.id.iv_online_calculate) ImageView ivOnlineCalculate;
    @BindView(R.id.iv_sex_confirm) ImageView ivSexConfirm;
    @BindView(R.id.iv_store) ImageView ivStore;
    @BindView(R.id.gv_platform_data) NoScrollGridView gvPlatformData;
    @BindView(R.id.iv_test_normal_value) ImageView ivTestNormalValue;
    @BindView(R.id.iv_free_zone) ImageView ivFreeZone;
    @BindView(R.id.iv_good_feature) ImageView ivGoodFeature;

    /**
     * Assigned in initData; startSearch uses it to close the soft keyboard, so a search must not
     * run before initData.
     */
    private InputMethodManager inputMethodManager; // 隐藏虚拟键盘
    /**
     * These BaseQuickAdapter fields are created once, with no data, in initRecyclerViews and are
     * refilled through setNewData on every successful home response.
     */
    private BaseQuickAdapter videoAdapter;
    private BaseQuickAdapter newsAdapter;
    private BaseQuickAdapter projectAdapter;
    private BaseQuickAdapter hospitalAdapter;
    private BaseQuickAdapter askAdapter;
    private String token;
    /**
     * The last parsed home response, null until the first success. Banner and grid click handlers
     * index into its lists at tap time, so tap positions must follow the order in which those
     * lists were turned into views.
     */
    private HomeTotalBean homeTotal;
    /**
     * Unlike the RecyclerView adapters, the three grid adapters are rebuilt from scratch on each
     * successful home response.
     */
    private SickTypeAdapter selfTestAdapter;
    private ManCureAdapter shareProjectAdapter;
    private PlatformDataAdapter platformDataAdapter;
    /**
     * Built by initPayDialog and set to null after a purchase is submitted, so a new instance has
     * to be built before the dialog can be shown again.
     */
    private CommonDialog payDialog;

    // 滚动停止时的纵向位置
    int scrollY = 0;

    /**
     * 3 selects the VIP purchase and 4 the single report in payOptionListener; onResume resets it
     * to 4, and submitOrder sends it as orderuse.
     */
    private int payType;
    /**
     * Filled by loadVipInfo. The purchase branch of payOptionListener declares a local of the same
     * name that reads the dialog label instead.
     */
    private String vipPrice;
    /**
     * One waiting dialog shared by the requests. It is created in initRecyclerViews or, if still
     * missing, in openArticleDetail, and each request shows and dismisses it in turn.
     */
    private Dialog loadingDialog;
    /**
     * Replaced on each startLocation call; this fragment is registered as its listener, so results
     * arrive in onLocationChanged.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;


    private String unusedText1 = "";
    private String unusedText2 = "";
    private String unusedText3 = "";
    private boolean unusedFlag = true;
    private HomeTestAdapter unusedAdapter;

    /**
     * Set from the latest successful location fix with the trailing 市 or 省 removed; province is
     * also passed to the province picker as the current value.
     */
    private String city;
    private String province;
    /**
     * First child of nsvHome, cached by initScrollListener; updateTopButton compares its measured
     * height with the scroll position to detect the bottom.
     */
    private View scrollContent;

    /**
     * 打开文章详情
     */
    private void openArticleDetail(String articleId) {
        // Reuses the dialog when one exists, otherwise creates it; both callbacks below dismiss
        // it, so they rely on it being set by this point.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = App.showCancelableWaitingDialog(activity);
        }

        // The article opens only after the view-count call returns status "0"; any other status
        // shows the server's errorMsg and no detail page.
        RetrofitClient.getApiService().addArticleViewCount(articleId, token).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingDialog.dismiss();

                // status and errorMsg are read from the raw JSON body as strings, so the check is
                // a string comparison against "0".
                String status = JsonUtils.getStringFromJson(response.body(), "status");

                if (!"0".equals(status)) {
                    ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));
                    return;
                }

                if ("0".equals(status)) {
                    // The article id goes in the kuaizhi_id extra with in_type 9; the banners
                    // reach the same activity with in_type 5 and 6 and different extra keys.
                    Intent intent4 = new Intent(App.getAppContext(), RichTextWebActivity.class);
                    intent4.putExtra("kuaizhi_id", articleId);
                    intent4.putExtra("in_type", 9);
                    startActivity(intent4);
                }
            }
        });
    }

    /**
     * 根据滚动位置更新回到顶部按钮的状态
     */
    final void updateTopButton() {
        // Three cases, checked in order. If the content bottom is visible (measured content height
        // <= scroll offset + viewport height), the button is shown; at offset 0 it is hidden;
        // above 30 it is shown. Offsets 1 to 30 leave it as it was. For example, content 2000 tall
        // in an 800 viewport at offset 1200 counts as the bottom, because 2000 <= 1200 + 800.
        if (scrollContent != null && scrollContent.getMeasuredHeight() <= nsvHome.getScrollY() + nsvHome.getHeight()) {
            // 底部
            ivTopBtn.setVisibility(View.VISIBLE);
        } else if (nsvHome.getScrollY() == 0) {
            // 顶部
            ivTopBtn.setVisibility(View.INVISIBLE);
        } else if (nsvHome.getScrollY() > 30) {
            ivTopBtn.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 请求首页数据
     */
    private void loadHomeData(String cityName, String provinceName, String longitude, String latitude, String token) {

        // The dialog is null until initRecyclerViews or openArticleDetail creates it; the request
        // still goes out without it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        // City is sent as an empty string; only province, longitude and latitude carry values.
        // provinceName must be non-null because equals is called on it. 全国 leaves the province
        // empty, while any other name is passed through ParamEncoder.
        String cityEncoded = "";
        String provinceEncoded1 = "";
        String longitudeEncoded = ParamEncoder.encode(longitude);
        String latitudeEncoded = ParamEncoder.encode(latitude);

        if (!provinceName.equals("全国")) {
            provinceEncoded1 = ParamEncoder.encode(provinceName);
        }

        RetrofitClient.getApiService()
                .getHomeData(cityEncoded, provinceEncoded1, longitudeEncoded, latitudeEncoded, token)
                .enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The views are unbound once the user has left the screen.
                if (bannerHome == null) {
                    return;
                }
                // isSuccessful covers HTTP 2xx; beyond that, the body's own status field must be
                // "0" for the screen to be filled.
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");

                    // A business failure shows the server's errorMsg and leaves the views filled
                    // by the previous response untouched.
                    if (!"0".equals(status)) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(JsonUtils.getStringFromJson(response.body(), "errorMsg"));

                        return;
                    }

                    // 首页数据获取成功
                    if ("0".equals(status)) {
                        // Parsed once into homeTotal. The click listeners created below read this
                        // field when tapped, so they always see the latest response.
                        homeTotal = JsonUtils.fromJson(response.body(), HomeTotalBean.class);
                        List<String> bannerlist = new ArrayList<>();

                        // 初始化头部Banner
                        for (int i = 0; i < homeTotal.getHomeBean().getBannerlist().size(); i++) {
                            // Each banner URL is the fixed image host prefix plus the item's
                            // address path, kept in server order so that banner position i maps
                            // back to bannerlist item i.
                            bannerlist.add("http://www.health.example/sickTest-img" + homeTotal.getHomeBean().getBannerlist().get(i).getAddress());
                        }

                        setupTopBanner(bannerlist);
                        List<String> bottom_bannerlist = new ArrayList<>();

                        // 初始化底部Banner
                        for (int i = 0; i < homeTotal.getHomeBean().getAdvertiselist().size(); i++) {
                            // The same prefix rule applies to the bottom banner, built from
                            // advertiselist in order, so its click positions index that list.
                            bottom_bannerlist.add("http://www.health.example/sickTest-img" + homeTotal.getHomeBean().getAdvertiselist().get(i).getAddress());
                        }

                        setupAdBanner(bottom_bannerlist);

                        // The self-test grid gets exactly four cells: the first three sick types
                        // from the response plus a local "更多" placeholder. The response must hold
                        // at least three sick types, or get(2) throws.
                        HomeTotalBean.HomeBeanBean.SicktypelistBean sicktypelistBean1 = new HomeTotalBean.HomeBeanBean.SicktypelistBean();
                        sicktypelistBean1.setSsicktypename("更多");
                        List<HomeTotalBean.HomeBeanBean.SicktypelistBean> sicktypelist1 = new ArrayList<>();
                        sicktypelist1.add(homeTotal.getHomeBean().getSicktypelist().get(0));
                        sicktypelist1.add(homeTotal.getHomeBean().getSicktypelist().get(1));
                        sicktypelist1.add(homeTotal.getHomeBean().getSicktypelist().get(2));
                        sicktypelist1.add(sicktypelistBean1);
                        // A new adapter is built on every successful load, so the grid shows the
                        // latest three types.
                        selfTestAdapter = new SickTypeAdapter(activity, R.layout.grid_item_self_test, sicktypelist1);
                        gvSelfTest.setAdapter(selfTestAdapter);
                        gvSelfTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // A non-empty stored token counts as logged in; without one, every
                                // cell opens LoginActivity.
                                if (!TextUtils.isEmpty(SpUtils.getToken())) {
                                    // Positions 0 to 2 use the same index in getSicktypelist for
                                    // the sick id and test name; the last cell, position 3 of 4,
                                    // is the placeholder and opens MoreSelfTestActivity.
                                    if (i < adapterView.getCount() - 1) {
                                        Intent intent = new Intent(App.getAppContext(), UniversalSelfTestActivity.class);
                                        intent.putExtra("sick_id", homeTotal.getHomeBean().getSicktypelist().get(i).getId());
                                        intent.putExtra("test_name", homeTotal.getHomeBean().getSicktypelist().get(i).getSsicktypename());
                                        startActivity(intent);
                                    } else {
                                        // 更多
                                        Intent intent = new Intent(App.getAppContext(), MoreSelfTestActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });

                        List<HomeTotalBean.HomeBeanBean.MancurelistBean> mancurelist = new ArrayList<HomeTotalBean.HomeBeanBean.MancurelistBean>();
                        // A null mancurelist gives an empty grid. The adapter works on this copy,
                        // while the click handler indexes the list held in homeTotal, which has
                        // the same order.
                        if (homeTotal.getHomeBean().getMancurelist() != null) {
                            mancurelist.addAll(homeTotal.getHomeBean().getMancurelist());
                        }

                        shareProjectAdapter = new ManCureAdapter(activity, R.layout.grid_item_self_test, mancurelist);
                        gvShareProject.setAdapter(shareProjectAdapter);
                        gvShareProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The tapped entry's id and name go to ProjectBigClassActivity as
                                // man_id and sick_name.
                                HomeTotalBean.HomeBeanBean.MancurelistBean mancureExample = homeTotal.getHomeBean().getMancurelist().get(i);
                                Intent intent = new Intent(App.getAppContext(), ProjectBigClassActivity.class);
                                intent.putExtra("man_id", mancureExample.getId());
                                intent.putExtra("sick_name", mancureExample.getSsicktypename());
                                startActivity(intent);
                            }
                        });

                        // The platform-data grid shows the server's entries plus a trailing "更多"
                        // cell, so its count is entries + 1: for example, 5 entries give 6 cells,
                        // with the extra cell at position 5.
                        HomeTotalBean.HomeBeanBean.ProjectnumsPageBean projectnumsPageBean = new HomeTotalBean.HomeBeanBean.ProjectnumsPageBean();
                        projectnumsPageBean.setSprojectname("更多");
                        List<HomeTotalBean.HomeBeanBean.ProjectnumsPageBean> projectnumsPage = new ArrayList<>();
                        projectnumsPage.addAll(homeTotal.getHomeBean().getProjectnumsPage());
                        projectnumsPage.add(projectnumsPageBean);

                        platformDataAdapter = new PlatformDataAdapter(activity, R.layout.grid_item_platform_data, projectnumsPage);
                        gvPlatformData.setAdapter(platformDataAdapter);
                        gvPlatformData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                if (!TextUtils.isEmpty(SpUtils.getToken())) {
                                    // Only the trailing cell (position count - 1) navigates, to
                                    // PlatformDataListActivity; taps on the server's entries start
                                    // nothing here.
                                    if (i >= adapterView.getCount() - 1) {
                                        Intent intent = new Intent(App.getAppContext(), PlatformDataListActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        // The RecyclerView adapters get the response lists directly. This needs
                        // initRecyclerViews to have run, which initData does in one pass on the
                        // main thread before Retrofit can deliver a callback there.
                        hospitalAdapter.setNewData(homeTotal.getHomeBean().getHospitalpage());
                        projectAdapter.setNewData(homeTotal.getHomeBean().getProjectlist());
                        videoAdapter.setNewData(homeTotal.getHomeBean().getMp4list());
                        newsAdapter.setNewData(homeTotal.getHomeBean().getArticlelist());
                        askAdapter.setNewData(homeTotal.getHomeBean().getHotquestions());

                        // Dismissed here on success. A non-success HTTP response or a network
                        // failure dismisses it in its own branch.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                } else if (loadingDialog != null) {
                    // A non-2xx HTTP response only closes the dialog; no message is shown.
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Configures a single high-accuracy fix with address lookup and no cache, then starts it; the
     * result or the error comes back through onLocationChanged.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true); //设置单次定位
        locationOption.setOnceLocationLatest(true); //单次定位最新
        locationOption.setNeedAddress(true); //返回地址描述
        locationOption.setMockEnable(true); //模拟定位
        locationOption.setHttpTimeOut(20000); //网络定位超时时间
        locationOption.setLocationCacheEnable(false); //关闭缓存机制

        // The options must be set on the client before startLocation for the single-fix mode to
        // apply.
        locationClient.setLocationOption(locationOption);

        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Fetches a share image, sent back as a base64 string in fxresult, decodes it to a Bitmap and
     * hands it to ShareUtils.shareImageWithPermission with the host activity.
     */
    private void saveShareImage() {
        RetrofitClient.getApiService().getShareImage(ParamEncoder.encode("1"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String fxresult = JsonUtils.getStringFromJson(response.body(), "fxresult");

                            // Status "0" with an empty image shows 图片获取失败, any other status shows
                            // 获取数据失败, and non-2xx responses show nothing.
                            if ("0".equals(status)) {
                                if (fxresult.isEmpty()) {
                                    fxresult = "";
                                }

                                // 图片处理
                                if (!fxresult.isEmpty()) {
                                    // The decoded bitmap is passed on as returned by BitmapUtil,
                                    // without any size or null check here.
                                    Bitmap bitmap = BitmapUtil.base64ToBitmap(fxresult);
                                    ShareUtils.shareImageWithPermission(getActivity(), bitmap);
                                } else {
                                    ToastUtils.showToast("图片获取失败");
                                }
                            } else {
                                ToastUtils.showToast("获取数据失败");
                            }
                        }
                    }
                });
    }

    /**
     * 获取vip信息
     */
    private void loadVipInfo() {
        // With no token, nothing is requested and vipPrice keeps its previous value.
        if (!TextUtils.isEmpty(token)) {
            RetrofitClient.getApiService()
                    .initVipInfo(token).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {

                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");

                        if ("0".equals(status)) {
                            // Parsed into InitVipInfoBean only when status is "0"; other statuses
                            // and non-2xx responses are ignored without a message.
                            InitVipInfoBean initVipInfoBean = JsonUtils.fromJson(response.body(), InitVipInfoBean.class);
                            if (initVipInfoBean.getVipInfos() != null) {
                                // A null price is stored as an empty string, and a null vipInfos
                                // leaves vipPrice unchanged.
                                vipPrice = initVipInfoBean.getVipInfos().getFPrice() == null ? "" : initVipInfoBean.getVipInfos().getFPrice();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置底部banner
     */
    private void setupAdBanner(List<String> list) {
        // Bottom advertising banner. It uses RoundedImageLoader(4), where the top banner uses 0,
        // with autoplay and 4000 ms per slide.
        bannerHomeBottom.setBannerStyle(1)
                .setImageLoader(new GlideUtils2.RoundedImageLoader(4))
                .setImages(list)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes advertiselist directly, which holds because this
                        // banner's image list was built from advertiselist in the same order.
                        String adHref = homeTotal.getHomeBean().getAdvertiselist().get(position).getHref();
                        String adScontent = homeTotal.getHomeBean().getAdvertiselist().get(position).getScontent();
                        String adTitle = homeTotal.getHomeBean().getAdvertiselist().get(position).getTitle();

                        // A link wins over rich text. A non-empty href opens WebViewActivity with
                        // in_type 2; otherwise non-empty scontent opens RichTextWebActivity with
                        // in_type 6 and the title. An item with neither does nothing when tapped.
                        if (!TextUtils.isEmpty(adHref)) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("in_type", 2);
                            intent.putExtra("home_ad_herf", adHref);
                            startActivity(intent);
                        } else if (TextUtils.isEmpty(adHref) && !TextUtils.isEmpty(adScontent)) {
                            // 富文本
                            Intent intentRich = new Intent(activity, RichTextWebActivity.class);
                            intentRich.putExtra("in_type", 6);
                            intentRich.putExtra("home_ad_content", adScontent);
                            intentRich.putExtra("home_ad_title", adTitle);
                            startActivity(intentRich);
                        }
                    }
                }).start();
    }

    /**
     * Reads the stored coordinates and region from SpUtils, refreshes the VIP info, then reloads
     * the home data with the current token.
     */
    private void refreshHomeData() {
        // 服务请求
        String lat = SpUtils.getString("latitude", "");
        String lon = SpUtils.getString("longitude", "");
        // These locals shadow the city and province fields, so the saved values are sent, and
        // those can hold a region the user picked rather than the latest fix.
        String city = SpUtils.getString("city", "");
        String province = SpUtils.getString("province", "");

        loadVipInfo();
        // While the location label reads 全国, the province is sent empty; otherwise the saved
        // province is used.
        loadHomeData(city, tvCityLoc.getText().toString().trim().equals("全国") ? "" : province, lon, lat, token);
    }

    /**
     * 初始化payDialog
     */
    private void initPayDialog() {
        // A centred dialog from dialog_pay_choose_tip that closes on an outside touch. Its four
        // clickable ids all go to payOptionListener, which switches on the view id.
        payDialog = new CommonDialog.Builder(activity)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER) // 中间显示
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_pay_choose_tip)
                .addViewOnClick(R.id.tv_cancel, payOptionListener)
                .addViewOnClick(R.id.tv_purchase, payOptionListener)
                .addViewOnClick(R.id.ll_pay_vip, payOptionListener)
                .addViewOnClick(R.id.ll_pay_single_form, payOptionListener)
                .build();
    }

    private void initRefreshLayout() {

        // A pull restarts the whole permission, location and load chain instead of calling
        // refreshHomeData directly.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestLocationPermission();
                // finishRefresh(1000) closes the indicator after 1000 ms, whether or not the home
                // request has returned.
                refreshlayout.finishRefresh(1000);

            }
        });
    }

    private void initScrollListener() {
        // Cached only once: the scroll view's first child is its content, whose height
        // updateTopButton needs.
        if (scrollContent == null) {
            scrollContent = nsvHome.getChildAt(0);
        }

        // Scroll-stop detection is driven by touches: ScrollIdleListener starts polling when the
        // finger lifts, then reports back through updateTopButton.
        nsvHome.setOnTouchListener(new ScrollIdleListener(this));
    }

    /**
     * 初始化头部banner
     */
    private void setupTopBanner(List<String> list) {
        // Top banner, with loader radius 0 and the same timing as the bottom banner; click
        // positions index getBannerlist in the order the URL list was built.
        bannerHome.setBannerStyle(1)
                .setImageLoader(new GlideUtils2.RoundedImageLoader(0))
                .setImages(list)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        String homeBannerHerf = homeTotal.getHomeBean().getBannerlist().get(position).getHref();
                        String homeBannerScontent = homeTotal.getHomeBean().getBannerlist().get(position).getScontent();
                        String homeBannerTile = homeTotal.getHomeBean().getBannerlist().get(position).getTitle();

                        // Same link-over-rich-text rule as the bottom banner, but with in_type 1
                        // for links, 5 for rich text, and different extra keys.
                        if (!TextUtils.isEmpty(homeBannerHerf)) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            intent.putExtra("in_type", 1);
                            intent.putExtra("home_herf", homeBannerHerf);
                            startActivity(intent);
                        } else if (TextUtils.isEmpty(homeBannerHerf) && !TextUtils.isEmpty(homeBannerScontent)) {
                            // 富文本
                            Intent intentRich = new Intent(activity, RichTextWebActivity.class);
                            intentRich.putExtra("in_type", 5);
                            intentRich.putExtra("home_content", homeBannerScontent);
                            intentRich.putExtra("home_banner_title", homeBannerTile);
                            startActivity(intentRich);
                        }
                    }
                }).start();
    }

    private void initRecyclerViews() {
        // The shared waiting dialog is created here, so requests started later can show progress.
        loadingDialog = App.showCancelableWaitingDialog(activity);

        // The keyboard search key and the search button both go through startSearch. Returning
        // true only for IME_ACTION_SEARCH leaves every other editor action to default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearch();
            }
        });

        // The cursor in the search field is visible only while the soft keyboard is up.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {

            @Override
            public void onKeyboardShown(int height) {
                etSearch.setCursorVisible(true); // 虚拟键盘显示,光标显示
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });

        // A two-column vertical grid; GridLayoutManager extends LinearLayoutManager, which allows
        // the declared type.
        LinearLayoutManager projectLayoutManager = new GridLayoutManager(activity, 2);
        projectLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerProject.setLayoutManager(projectLayoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerProject.setNestedScrollingEnabled(false);
        // 4 dp converted to pixels for item spacing, shared by the project and hospital grids.
        int spacePx = DisplayUtils.dpToPx(4.0F);
        recyclerProject.addItemDecoration(new GridDividerItemDecoration(2, spacePx, true));
        // RecyclerView列表初始化
        projectAdapter = new RecommendedProjectAdapter(R.layout.item_recommended_project_1, null);
        // The adapter starts with null data and gets its list from setNewData in loadHomeData.
        projectAdapter.openLoadAnimation();

        // A header tap posts a sticky CodedPayload with payload 0 instead of launching an
        // activity; the hospital header does the same with a different code.
        header_recommended_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 推荐项目头部
                EventBusHelper.postSticky(new CodedPayload<>(0x888888, 0));
            }
        });

        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getData() returns the list last passed to setNewData, so position indexes
                // getProjectlist from the latest response.
                HomeTotalBean.HomeBeanBean.ProjectlistBean lists = (HomeTotalBean.HomeBeanBean.ProjectlistBean) adapter.getData().get(position);
                Intent intent3 = new Intent(App.getAppContext(), NewProjectDetailActivity.class);
                intent3.putExtra("project_id", lists.getId());
                startActivity(intent3);
            }
        });
        recyclerProject.setAdapter(projectAdapter);

        // 关联医院
        LinearLayoutManager hospitalManager = new GridLayoutManager(activity, 2);
        hospitalManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerHospitalAffiliation.setLayoutManager(hospitalManager);
        recyclerHospitalAffiliation.setNestedScrollingEnabled(false);
        recyclerHospitalAffiliation.addItemDecoration(new GridDividerItemDecoration(2, spacePx, true));
        // RecyclerView列表初始化
        hospitalAdapter = new HospitalAffiliationAdapter(R.layout.item_hospital_affiliation_1, null);
        hospitalAdapter.openLoadAnimation();


        header_illness_local_hospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 本地医院头部
                EventBusHelper.postSticky(new CodedPayload<>(0x555555, 0));
            }
        });

        hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped hospital's id and name go to HospitalDetailActivity.
                HomeTotalBean.HomeBeanBean.HospitalpageBean hospitalBean = (HomeTotalBean.HomeBeanBean.HospitalpageBean) adapter.getData().get(position);

                Intent intent = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                intent.putExtra("hospital_id", hospitalBean.getId());
                intent.putExtra("hospital_name", hospitalBean.getShospitalname());
                startActivity(intent);
            }
        });
        recyclerHospitalAffiliation.setAdapter(hospitalAdapter);

        // 视频
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(App.getAppContext());
        // Videos scroll sideways in a single row, unlike the vertical news and question lists.
        videoLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerVideo.setLayoutManager(videoLayoutManager);
        recyclerVideo.setNestedScrollingEnabled(false);
        // RecyclerView列表初始化
        videoAdapter = new HomeVideoAdapter(R.layout.item_home_video, null);
        videoAdapter.openLoadAnimation();
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTotalBean.HomeBeanBean.Mp4listBean mp4list = (HomeTotalBean.HomeBeanBean.Mp4listBean) adapter.getData().get(position);

                Intent intentHomeVideo = new Intent(App.getAppContext(), VideoPlayActivity.class);
                // Video and cover addresses are relative paths joined to the same image host
                // prefix the banners use.
                intentHomeVideo.putExtra("mp4_url", "http://www.health.example/sickTest-img" + mp4list.getSlinkaddress());
                intentHomeVideo.putExtra("cover_url", "http://www.health.example/sickTest-img" + mp4list.getSvideocover());
                intentHomeVideo.putExtra("title_name", mp4list.getSname());
                intentHomeVideo.putExtra("video_id", mp4list.getId());
                startActivity(intentHomeVideo);
            }
        });
        recyclerVideo.setAdapter(videoAdapter);

        // 资讯
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(App.getAppContext());
        newsLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerNews.setLayoutManager(newsLayoutManager);
        recyclerNews.setNestedScrollingEnabled(false);
        // RecyclerView列表初始化
        newsAdapter = new HomeNewsAdapter(R.layout.item_home_news_1, null);
        newsAdapter.openLoadAnimation();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A news tap goes through openArticleDetail, which records a view before the
                // detail page opens.
                HomeTotalBean.HomeBeanBean.ArticlelistBean articleBean = (HomeTotalBean.HomeBeanBean.ArticlelistBean) adapter.getData().get(position);
                // 打开文章详情
                openArticleDetail(articleBean.getId());
            }
        });
        recyclerNews.setAdapter(newsAdapter);

        // 问题
        LinearLayoutManager askLayoutManager = new LinearLayoutManager(App.getAppContext());
        askLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerAsk.setLayoutManager(askLayoutManager);
        recyclerAsk.setNestedScrollingEnabled(false);
        // RecyclerView列表初始化
        askAdapter = new HomeAskAdapter(R.layout.item_home_ask, null);
        askAdapter.openLoadAnimation();
        // The header is inflated against the RecyclerView's parent to get layout params but is not
        // attached (attachToRoot false); addHeaderView places it above the question rows.
        View headerView = getLayoutInflater(null).inflate(R.layout.header_home_ask, (ViewGroup) recyclerAsk.getParent(), false);
        askAdapter.addHeaderView(headerView);

        // A header tap opens the full hot-question list, while row taps open one question.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 热门问题
                Intent intent = new Intent(App.getAppContext(), HotAskListActivity.class);
                startActivity(intent);
            }
        });

        askAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeTotalBean.HomeBeanBean.HotquestionsBean questionBean = (HomeTotalBean.HomeBeanBean.HotquestionsBean) adapter.getData().get(position);
                Intent intentAsk = new Intent(App.getAppContext(), AskDetailActivity.class);
                // The question is passed by its questionid field, not by id.
                intentAsk.putExtra("problem_id", questionBean.getQuestionid());
                startActivity(intentAsk);
            }
        });
        recyclerAsk.setAdapter(askAdapter);
    }


    /**
     * Submits an order stamped with the current local time as yyyy-MM-dd HH:mm:ss. orderuse is
     * payType as text, "3" or "4", and must parse as an int for the launch extra.
     */
    private void submitOrder(String orderuse, String fmoney, String testid) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String releasetime = format.format(new Date());

        // Without a token, nothing is sent and 用户数据有误 is shown.
        if (!TextUtils.isEmpty(token)) {
            loadingDialog.show();
            RetrofitClient.getApiService()
                    .submitOrder(token, "", "", "", "", "102", orderuse, releasetime,
                    fmoney, testid, null)
                    .enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.d(TAG, "fail");
                    loadingDialog.dismiss();
                    ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dialog is closed before the response is inspected, so it also closes on
                    // non-2xx replies, which show nothing further.
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {

                        LogUtil.d(TAG, response.body());

                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // The server's order id is passed on to SubmitOrderActivity unchanged.
                        String orderId = JsonUtils.getStringFromJson(response.body(), "orderid");

                        if ("0".equals(status)) {
                            ToastUtils.showToast("提交成功");

                            Intent intent = new Intent(App.getAppContext(), SubmitOrderActivity.class);
                            intent.putExtra("orderuse", Integer.parseInt(orderuse));
                            intent.putExtra("orderid", orderId);
                            // Single-report orders ("4") also pass the saved test name and set
                            // is_home_vip to false; any other orderuse sets it to true.
                            if (orderuse.equals("4")) {
                                intent.putExtra("test_name", SpUtils.getString("test_name", ""));
                                SpUtils.putBoolean("is_home_vip", false);
                            } else {
                                SpUtils.putBoolean("is_home_vip", true);
                            }

                            startActivity(intent);

                            // After launching, removes the sticky event keyed by the saved test
                            // id, then sets is_from_home to true.
                            EventBusHelper.removeSticky(new CodedPayload<>(0x333333, SpUtils.getString("test_id", "")));
                            SpUtils.putBoolean("is_from_home", true);

                        } else {
                            ToastUtils.showToast("提交失败");
                        }

                    }
                }
            });
        } else {
            ToastUtils.showToast("用户数据有误");
        }

    }

    private boolean startSearch() {
        // Blank or whitespace-only input shows a prompt and returns true. Otherwise it opens
        // SearchResultActivity with the trimmed text, clears the field, hides the keyboard and
        // returns false. Neither caller here uses the return value.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }

        Intent intent = new Intent(App.getAppContext(), SearchResultActivity.class);
        intent.putExtra("search_content", etSearch.getText().toString().trim());
        startActivity(intent);
        etSearch.setText("");

        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Reads the token first, since the loads started from the permission callback send it;
     * initRecyclerViews then creates the adapters and dialog that the home response fills and
     * closes.
     */
    @Override
    protected void initData() {
        token = SpUtils.getToken();
        requestLocationPermission();
        // Kept for startSearch, which hides the keyboard through it.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        initScrollListener();
        initRecyclerViews();
        initRefreshLayout();
    }

    // 请求位置权限
    public void requestLocationPermission() {

        RxPermissions rxPermissions = new RxPermissions(HomeFragment.this);
        rxPermissions.setLogging(true);

        // Asks only for coarse location through RxPermissions; the answer arrives in accept as a
        // Boolean.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean it) throws Exception {

                        // If granted, a fresh location fix is started and its result reloads the
                        // page. If refused, the stored coordinates are cleared, a toast is shown
                        // and the page reloads at once without a position.
                        if (it) {
                            // 开启定位
                            startLocation();
                        } else {
                            // 位置定位默认值
                            SpUtils.putString("latitude", "");
                            SpUtils.putString("longitude", "");
                            // 刷新首页数据
                            ToastUtils.showToast(App.getAppContext().getString(R.string.reject_permissions));
                            refreshHomeData();
                        }
                    }
                });
    }

    /**
     * Returning true subscribes this fragment so that onEventBusCome receives CodedPayload events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Handles two event codes. A province choice is stored as the province and reloads by province
     * with an empty city. A CityItem is stored as the city, and its name also as the province, and
     * reloads by city with an empty province.
     */
    @Override
    public void onEventBusCome(CodedPayload codedPayload) {

        switch (codedPayload.getCode()) {
            case 0x00000008:
                // 选中省份后刷新数据
                SpUtils.putString("province", (String) codedPayload.getPayload());
                tvCityLoc.setText((String) codedPayload.getPayload());
                // Coordinates come from SpUtils, so they are empty when the last fix failed or
                // permission was refused.
                loadHomeData("", (String) codedPayload.getPayload(), SpUtils.getString("longitude",
                        ""), SpUtils.getString("latitude", ""), token);
                break;

            case 0x00444444:
                SpUtils.putString("city", ((CityItem) codedPayload.getPayload()).getCityName());
                tvCityLoc.setText(((CityItem) codedPayload.getPayload()).getCityName());
                // Reads back the label just set, so the city name is also saved under province.
                SpUtils.putString("province", tvCityLoc.getText().toString().trim());
                loadHomeData(((CityItem) codedPayload.getPayload()).getCityName(), "", SpUtils.getString("longitude",
                        ""), SpUtils.getString("latitude", ""), token);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHide() {

    }

    @Override
    protected void onFragmentVisible() {

    }

    /**
     * Clears the saved test id and name, which submitOrder and the purchase handler read.
     */
    @Override
    protected void onReload() {
        SpUtils.putString("test_id", "");
        SpUtils.putString("test_name", "");
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location does nothing; error code 0 means success, and any other code takes the
        // failure branch.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();// 获取当前定位结果来源
                aMapLocation.getLatitude();// 获取纬度
                aMapLocation.getLongitude();// 获取经度
                aMapLocation.getAccuracy(); // 获取精度信息
                aMapLocation.getAddress();// 地址
                aMapLocation.getCountry();// 国家信息
                aMapLocation.getProvince();// 省信息
                aMapLocation.getCity();// 城市信息
                aMapLocation.getDistrict();// 城区信息
                aMapLocation.getStreet();// 街道信息
                aMapLocation.getStreetNum();// 街道门牌号信息
                aMapLocation.getCityCode();// 城市编码
                aMapLocation.getAdCode();// 地区编码
                aMapLocation.getAoiName();// 获取当前定位点的AOI信息
                aMapLocation.getBuildingId();// 获取当前室内定位的建筑物Id
                aMapLocation.getFloor();// 获取当前室内定位的楼层

                aMapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

                // Suffixes are stripped: a city 杭州市 becomes 杭州 and a province 浙江省 becomes 浙江.
                city = aMapLocation.getCity().replace("市", "");
                province = aMapLocation.getProvince().replace("省", "");

                // Coordinates are overwritten with every fix, while city and province below are
                // written only when nothing is saved yet, so a region chosen earlier survives a
                // new fix.
                SpUtils.putString("latitude", String.valueOf(aMapLocation.getLatitude()));// 获取纬度
                SpUtils.putString("longitude", String.valueOf(aMapLocation.getLongitude()));// 获取经度

                // 如果没有保存过城市，则进行本地定位赋值
                if (SpUtils.getString("city", "").equals(""))
                    SpUtils.putString("city", String.valueOf(city));

                // The label shows the saved province, which can differ from the province just
                // located.
                if (SpUtils.getString("province", "").equals("")) {
                    SpUtils.putString("province", province);
                }

                // 显示当前省份
                tvCityLoc.setText(SpUtils.getString("province", ""));

                // 刷新首页数据
                refreshHomeData();
            } else {
                // 位置定位默认值
                SpUtils.putString("latitude", "");
                // On failure the coordinates are cleared so the reload goes out without a
                // position; the saved city and province stay.
                SpUtils.putString("longitude", "");

                //定位失败, 刷新首页数据
                LogUtil.d("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                refreshHomeData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the payment choice to the single report and rereads the token from
        // SpUtils.
        payType = 4; // 默认单独购买报告
        token = SpUtils.getToken();
        // The page reloads on every resume, on top of the load started by the permission request
        // in initData.
        refreshHomeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both banners autoplay only between onStart and onStop.
        bannerHome.startAutoPlay();//开始轮播
        bannerHomeBottom.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerHome.stopAutoPlay();//结束轮播
        bannerHomeBottom.stopAutoPlay();
    }

    /**
     * Binds clicks by the R.id entries (raw ids in the first commit, named by aapt's alphabetical id
     * order). Ids not matched by a case below are ignored.
     */
    @OnClick({R.id.ll_search, R.id.et_search, R.id.ll_location, R.id.iv_app_share, R.id.iv_store, R.id.iv_free_zone, R.id.iv_contrast_of_signs, R.id.header_home_news,
            R.id.iv_test_normal_value, R.id.iv_online_calculate, R.id.iv_good_feature, R.id.header_home_video, R.id.iv_chat, R.id.iv_top_btn, R.id.iv_doctor_consult, R.id.iv_success_share,
            R.id.iv_fail_share, R.id.iv_sex_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat:
                Intent intent = new Intent(App.getAppContext(), WebViewActivity.class);
                intent.putExtra("in_type", 4);
                startActivity(intent);

                break;
            case R.id.iv_test_normal_value:
                Intent intent5 = new Intent(App.getAppContext(), BodySignListActivity.class);
                intent5.putExtra("type", "2");
                startActivity(intent5);

                break;
            case R.id.header_home_video:
                Intent intent6 = new Intent(App.getAppContext(), VideoListActivity.class);
                startActivity(intent6);
                break;
            // The share image is fetched fresh on every tap; nothing is cached.
            case R.id.iv_app_share:
                // 分享图片
                saveShareImage();
                break;
            case R.id.iv_doctor_consult:
                // Doctor consultation needs a stored token; without one, LoginActivity opens.
                if (!SpUtils.getToken().isEmpty()) {
                    Intent intent1 = new Intent(App.getAppContext(), DoctorOnlineAskActivity.class); // 医生会诊
                    startActivity(intent1);

                } else {
                    Intent intent2 = new Intent(App.getAppContext(), LoginActivity.class);
                    startActivity(intent2);
                }
                break;

            // Both case-share entries open CaseShareActivity and differ only in the className
            // extra.
            case R.id.iv_success_share:
                Intent intent3 = new Intent(App.getAppContext(), CaseShareActivity.class);
                intent3.putExtra("className", "成功案例分享");
                startActivity(intent3);
                break;
            case R.id.iv_fail_share:
                Intent intent4 = new Intent(App.getAppContext(), CaseShareActivity.class);
                intent4.putExtra("className", "失败案例分享");
                startActivity(intent4);
                break;
            case R.id.ll_location:
                // 切换省市
                Intent intent7 = new Intent(App.getAppContext(), LatestProvinceSelectActivity.class);
                // province is set only by a successful location fix, so before one the picker
                // receives 全国.
                intent7.putExtra("current_province", TextUtils.isEmpty(province) ? "全国" : province);
                startActivity(intent7);
                break;
            case R.id.iv_top_btn:
                // Posted so it runs after pending layout; fling(0) stops any ongoing fling before
                // the smooth scroll to the top.
                nsvHome.post(new Runnable() {
                    public void run() {
                        nsvHome.fling(0);
                        nsvHome.smoothScrollTo(0, 0);
                    }
                });

                // Hidden right away rather than waiting for the scroll-stop check to run.
                ivTopBtn.setVisibility(View.INVISIBLE);

                break;
            case R.id.header_home_news:
                // 资讯头部
                Intent intent8 = new Intent(App.getAppContext(), MoreKuaizhiActivity.class);
                startActivity(intent8);
                break;
            case R.id.iv_online_calculate:
                // 在线计算
                Intent intent9 = new Intent(App.getAppContext(), OnlineCalculateActivity.class);
                startActivity(intent9);
                break;
            case R.id.iv_sex_confirm:
                // 鉴定中心
                Intent intent10 = new Intent(App.getAppContext(), SexFJudicatureActivity.class);
                startActivity(intent10);
                break;
            case R.id.iv_store:
                Intent intent11 = new Intent(App.getAppContext(), StoreActivity.class);
                startActivity(intent11);
                break;

            case R.id.iv_free_zone:
                // 免费专区
                Intent intent12 = new Intent(App.getAppContext(), GoodsCategoryActivity.class);
                // GoodsCategoryActivity receives the title through className and the filter value
                // "All" through type.
                intent12.putExtra("className", "免费专区");
                intent12.putExtra("type", "All");
                startActivity(intent12);
                break;
            case R.id.iv_good_feature:
                // 特色专区
                Intent intent13 = new Intent(App.getAppContext(), FeatureAreaActivity.class);
                startActivity(intent13);
                break;
            default:
                break;
        }
    }

    /**
     * 支付处理事件
     */
    View.OnClickListener payOptionListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // Every branch uses payDialog, so this listener works only while a dialog built by
            // initPayDialog is set.
            switch (v.getId()) {
                // The chosen option gets pay_selected_bg with white text and a white line; the
                // other gets the grey outline with #CCCCCC text and a plain dash line.
                case R.id.ll_pay_vip:

                    // vip选择
                    payDialog.findViewById(R.id.ll_pay_vip).setBackgroundResource(R.mipmap.pay_selected_bg);
                    payDialog.findViewById(R.id.ll_pay_single_form).setBackgroundResource(R.drawable.grey_stroke_radius_shape);

                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip)).setTextColor(Color.parseColor("#ffffff"));
                    payDialog.findViewById(R.id.tv_pay_vip_line).setBackgroundResource(R.drawable.dash_line_white);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).setTextColor(Color.parseColor("#ffffff"));

                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form)).setTextColor(Color.parseColor("#CCCCCC"));
                    payDialog.findViewById(R.id.tv_pay_single_form_line).setBackgroundResource(R.drawable.dash_line);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).setTextColor(Color.parseColor("#CCCCCC"));

                    // 3 marks the VIP option; 1166 sets 4 for the single report, the same value
                    // onResume resets to.
                    payType = 3;

                    break;
                case R.id.ll_pay_single_form:
                    // 单独选中
                    payDialog.findViewById(R.id.ll_pay_vip).setBackgroundResource(R.drawable.grey_stroke_radius_shape);
                    payDialog.findViewById(R.id.ll_pay_single_form).setBackgroundResource(R.mipmap.pay_selected_bg);

                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip)).setTextColor(Color.parseColor("#CCCCCC"));
                    payDialog.findViewById(R.id.tv_pay_vip_line).setBackgroundResource(R.drawable.dash_line);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).setTextColor(Color.parseColor("#CCCCCC"));

                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form)).setTextColor(Color.parseColor("#ffffff"));
                    payDialog.findViewById(R.id.tv_pay_single_form_line).setBackgroundResource(R.drawable.dash_line_white);
                    ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).setTextColor(Color.parseColor("#ffffff"));

                    // 更改状态
                    payType = 4;
                    break;
                // Reads both prices from the dialog labels, submits the order, then closes and
                // drops the dialog.
                case R.id.tv_purchase:
                    // 点击确定,提交服务器,完成下单

                    if (payDialog != null) {
                        // Each label loses its first character before being sent, so a 5-character
                        // label keeps its last 4; an empty label would make substring throw.
                        String singlePrice = ((TextView) payDialog.findViewById(R.id.tv_pay_single_form_money)).getText().toString();
                        String vipPrice = ((TextView) payDialog.findViewById(R.id.tv_pay_vip_money)).getText().toString();

                        // 截取字符串
                        String tmpSinglePrice = singlePrice.substring(1, singlePrice.length());
                        // VIP orders send the VIP price and an empty test id; single orders send
                        // the single price and the saved test_id.
                        String tmpVipPrice = vipPrice.substring(1, vipPrice.length());

                        // 提交订单
                        submitOrder(String.valueOf(payType), payType == 3 ? tmpVipPrice : tmpSinglePrice,
                                payType == 3 ? "" : SpUtils.getString("test_id", ""));

                        // 取消对话框
                        payDialog.dismiss();
                        // With the reference gone, the next purchase flow needs a new dialog from
                        // initPayDialog; cancel keeps the instance and its current selection.
                        payDialog = null;
                    }
                    break;
                case R.id.tv_cancel:
                    // 取消下单,取消对话框
                    payDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

}
