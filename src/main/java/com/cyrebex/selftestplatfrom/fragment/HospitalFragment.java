/*
 * Shows a two-column, paged list of hospitals from the server, filtered by an optional name
 * keyword, a province picked in a dropdown popup and a sort choice picked in a second popup.
 * Location and region values are read from SpUtils into fields. Each hospital fetch passes them
 * either to loadHospitals, which replaces the list, or to loadMoreHospitals, which appends the
 * next page and advances pageNumber. When a region other than 全国 returns no hospitals, tvCityNull
 * is shown and the query is repeated for 全国; later paging and re-sorting check that label's
 * visibility to stay in the nationwide scope. Tapping a hospital opens HospitalDetailActivity with
 * its id and name.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.HospitalDetailActivity;
import com.cyrebex.selftestplatfrom.adapter.CityPopListAdapter;
import com.cyrebex.selftestplatfrom.adapter.HospitalListAdapter;
import com.cyrebex.selftestplatfrom.adapter.SortPopListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;
import com.cyrebex.selftestplatfrom.bean.LocalHospitalBean;
import com.cyrebex.selftestplatfrom.bean.SearchParamsBean;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.DisplayUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration;
import com.cyrebex.selftestplatfrom.view.popup.PopupHelper;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HospitalFragment extends BaseLazyFragment {
  /**
   * Log tag for the raw response bodies written by LogUtil.d in the three request callbacks.
   */
  private static final String TAG = "HospitalFragment";

  @BindView(R.id.iv_city_arrow)
  ImageView ivCityArrow;
  @BindView(R.id.iv_sort_arrow)
  ImageView ivSortArrow;
  @BindView(R.id.ll_sort)
  LinearLayout llSort;
  @BindView(R.id.ll_category_filter)
  LinearLayout llCategoryFilter;
  @BindView(R.id.tv_city_name)
  TextView tvCityName;
  @BindView(R.id.tv_sort_name)
  TextView tvSortName;

  Unbinder unbinder;

  /**
   * Index of the last page appended by loadMoreHospitals. loadHospitals, resetPage and onReload
   * set it to 0, so the next load-more asks for page 1.
   */
  private int pageNumber = 0;
  @BindView(R.id.recycler_hospital)
  RecyclerView recyclerHospital;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.ll_select_city)
  LinearLayout llSelectCity;
  /**
   * Filled from the SpUtils "city" key. It is passed as the county argument, which is not sent to
   * the server.
   */
  private String city;// 市
  /**
   * Region filter sent with each hospital request. It starts from the SpUtils "province" key and
   * is replaced by a pick in the city popup.
   */
  private String province;// 省
  private EasyPopup cityPopup;
  private BaseQuickAdapter cityAdapter;
  private RecyclerView cityRecycler;
  /**
   * Last province list parsed by loadProvinces, with a 全国 entry inserted at index 0.
   */
  private SearchParamsBean searchParams;
  @BindView(R.id.tv_city_null)
  TextView tvCityNull;
  //搜索框部分
  @BindView(R.id.ll_top_title)
  LinearLayout llTopTitle;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;//标题

  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.btn_search)
  Button btnSearch;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;

  /**
   * Footer of the host activity; both popups' dismiss listeners pass it to
   * PopupHelper.clearGroupOverlay.
   */
  private ViewGroup homeFooter;
  private EasyPopup sortPopup;
  private BaseQuickAdapter sortAdapter;
  private RecyclerView sortRecycler; // 排序列表
  private String latitude;
  private String longitude;
  /**
   * Sort code sent with every hospital request. The sort popup sets it to "" for 智能排序, "2" for
   * 离我最近 and "3" for 评分最高; onReload sets it to null.
   */
  private String sortType = "";  // 排序条件
  private BaseQuickAdapter hospitalAdapter;
  /**
   * Last response parsed by loadHospitals. loadMoreHospitals parses into a local variable instead.
   */
  private LocalHospitalBean hospitalData;
  private InputMethodManager inputMethodManager;

  /**
   * Left empty; the first request is sent from initData through loadInitialData.
   */
  @Override
  protected void onLazyLoad () {
  }

  @Override
  protected void resetPage () {
    pageNumber = 0;
  }

  /**
   * Returns the screen to its default state. It clears the keyword and the nationwide notice,
   * re-reads location from SpUtils, resets the sort label and requests page 0 again.
   * resetNoMoreData turns load-more back on after an earlier finishLoadMoreWithNoMoreData.
   */
  @Override
  protected void onReload () {
    pageNumber = 0;
    refreshLayout.resetNoMoreData();
    recyclerHospital.scrollToPosition(0);
    //清除文本
    etSearch.setText("");
    tvCityNull.setVisibility(View.GONE);
    //刷新定位城市
    city = SpUtils.getString("city", "");
    province = SpUtils.getString("province", "");
    latitude = SpUtils.getString("latitude", "");
    longitude = SpUtils.getString("longitude", "");
    tvSortName.setText("智能排序");
    // Unlike initData, which labels the filter 全国, this shows the stored province.
    tvCityName.setText(province);
    sortType = null;
    loadHospitals("", longitude, latitude, SpUtils.getString("city", ""), province, 0,
            sortType);
  }


  @Override
  protected void initView (View view) {

  }

  @Override
  protected int getLayoutId () {
    return R.layout.fragment_hospital;
  }

  /**
   * Order matters. The location fields and inputMethodManager must be set before
   * initViewsAndListeners registers callbacks that read them, and the adapter created there must
   * exist before loadInitialData's response calls setNewData on it.
   */
  @Override
  protected void initData () {
    homeFooter = (ViewGroup) getHostActivity().findViewById(R.id.rl_home_footer);
    latitude = SpUtils.getString("latitude", "");
    longitude = SpUtils.getString("longitude", "");
    city = SpUtils.getString("city", "");
    province = SpUtils.getString("province", "");
    // The label starts at 全国, while the first request still sends the stored province.
    tvCityName.setText("全国");
    inputMethodManager =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    initViewsAndListeners();
    loadInitialData();
  }

  private void loadInitialData () {
    //获取数据
    loadHospitals("", longitude, latitude, city, province, 0, sortType);
  }

  private void initViewsAndListeners () {
    initPopups();
    initRecyclerAndSearch();
    initRefresh();
  }

  /**
   * Builds both dropdowns once: full width, with the hospital list dimmed to 0.4 while one is
   * open. Their lists are rebuilt on every open in onViewClicked. Each dismiss listener undoes the
   * highlight colour and arrow icon that onViewClicked set.
   */
  private void initPopups () {
    cityPopup =
            EasyPopup.create().setContentView(context, R.layout.layout_popup_city).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.PopupDownWindow).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).setDimView(recyclerHospital).apply();
    cityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss () {
        PopupHelper.clearGroupOverlay(homeFooter);
       tvCityName.setTextColor(Color.parseColor("#333333"));
        ivCityArrow.setImageResource(R.mipmap.to_bottom_arrow);
      }
    });
    sortPopup =
            EasyPopup.create().setContentView(context, R.layout.layout_popup_sort).setWidth(ViewGroup.LayoutParams.MATCH_PARENT).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.PopupDownWindow).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.4f).setDimView(recyclerHospital).apply();
    sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss () {
        PopupHelper.clearGroupOverlay(homeFooter);
        tvSortName.setTextColor(Color.parseColor("#333333"));
        ivSortArrow.setImageResource(R.mipmap.to_bottom_arrow);
      }
    });
  }

  /**
   * Wires the two search triggers, then sets up the grid. The hospital adapter starts with no
   * data, one footer view and the empty view, and loadHospitals fills it.
   */
  private void initRecyclerAndSearch () {
    // 点击搜索按钮
    btnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick (View v) {
        onSearch();
      }
    });
    // 键盘行为
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search; onSearch always returns true, so that
        // action counts as handled. Other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          return onSearch();
        }
        return false;
      }
    });
    // 键盘弹出时显示光标，收起时隐藏光标
    new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
      @Override
      public void onKeyboardShown (int keyBoardHeight) {
        etSearch.setCursorVisible(true);
      }

      @Override
      public void onKeyboardHidden () {
        etSearch.setCursorVisible(false);
      }
    });
    // GridLayoutManager extends LinearLayoutManager, so the two-column grid fits this type. Its
    // span count of 2 matches the decoration below.
    final LinearLayoutManager manager = new GridLayoutManager(context, 2);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerHospital.setLayoutManager(manager);
    // 4 dp, converted to pixels, is the gap used by the two-column divider decoration.
    int space = DisplayUtils.dpToPx(4.0F);
    recyclerHospital.addItemDecoration(new GridDividerItemDecoration(2, space, true));
    hospitalAdapter = new HospitalListAdapter(R.layout.item_hospital_affiliation, null);
    View view = getLayoutInflater(null).inflate(R.layout.recycler_footer, (ViewGroup) recyclerHospital.getParent(), false);
    hospitalAdapter.addFooterView(view);
    EmptyViewHelper.showEmptyView(context, recyclerHospital, hospitalAdapter);
    hospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter data being the HospitalsBean lists set by loadHospitals
        // or added by loadMoreHospitals.
        LocalHospitalBean.HospitalsBean hospitalsBean =
                (LocalHospitalBean.HospitalsBean) adapter.getData().get(position);
        Intent intent =
                new Intent(App.getAppContext(), HospitalDetailActivity.class);
        intent.putExtra("hospital_id", hospitalsBean.getId());
        intent.putExtra("hospital_name", hospitalsBean.getShospitalname());
        startActivity(intent);
      }
    });
    recyclerHospital.setAdapter(hospitalAdapter);
  }

  /**
   * Pull-to-refresh reloads page 0 with the current location, region and sort but no keyword, then
   * clears the search box. finishRefresh(1000) ends the spinner after a fixed delay, not when the
   * response arrives. Load-more reuses the box's trimmed keyword and sends 全国 while tvCityNull is
   * visible, so further pages follow the nationwide fallback.
   */
  private void initRefresh () {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh (@NonNull RefreshLayout refreshlayout) {
        loadHospitals("", longitude, latitude, city, province, 0, sortType);
        etSearch.setText("");
        refreshlayout.finishRefresh(1000);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore (@NonNull RefreshLayout refreshLayout) {
        loadMoreHospitals(etSearch.getText().toString().trim(), longitude,
                latitude, city, tvCityNull.getVisibility() == View.VISIBLE ? "全国" : province,
                sortType);
      }
    });
  }

  /**
   * Both branches return true. An empty or whitespace-only keyword only shows a toast and sends no
   * request. setNoMoreData(false) turns load-more back on before the new page-0 search, and the
   * keyboard is hidden after the request is queued.
   */
  private boolean onSearch () {
    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
      ToastUtils.showToast("请输入您想要搜索的内容");
      return true;
    }
    String name = "";
    name = etSearch.getText().toString().trim();
    refreshLayout.setNoMoreData(false);
    loadHospitals(name, longitude, latitude, city, province, 0, sortType);
    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    return true;
  }

  /**
   * Requests page pageNo and replaces the list with the result. The region sent is the parameter
   * named city; callers pass the province or 全国 there, and 全国 is sent as an empty string instead
   * of an encoded value. The county parameter is only forwarded to the nationwide retry, and the
   * fifth request field is always empty. pageNumber is reset to 0, so a following load-more asks
   * for page 1. A network failure only shows a toast.
   */
  private void loadHospitals (final String hospitalName, final String longitude,
                              final String latitude, final String county, final String city,
                              int pageNo, final String sortType) {
    pageNumber = 0;
    RetrofitClient.getApiService().getLocalHospitals(SpUtils.getToken(),
            ParamEncoder.encode(hospitalName),
            ParamEncoder.encode(longitude),
            ParamEncoder.encode(latitude),
            "",
            city.equals("全国") ? "" : ParamEncoder.encode(city),
            ParamEncoder.encode(String.valueOf(pageNo)),
            ParamEncoder.encode(sortType)).enqueue(new Callback<String>() {
      @Override
      public void onFailure (Call < String > call, Throwable t) {
        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
      }

      @Override
      public void onResponse (Call < String > call, Response < String > response) {
        // A non-success HTTP code, a status other than "0" or a null hospital list leaves the
        // current list as it is, with no message.
        if (!response.isSuccessful()) {
          return;
        }
        LogUtil.d(TAG, response.body());
        if (!"0".equals(JsonUtils.getStringFromJson(response.body(),
                "status"))) {
          return;
        }
        hospitalData = JsonUtils.fromJson(response.body(),
                LocalHospitalBean.class);
        if (hospitalData.getHospitals() == null) {
          return;
        }
        // Example: a search in a picked province returns an empty list, so tvCityNull is shown,
        // the list is cleared and the same query runs again with 全国. If that is also empty, the
        // second call takes the else branch, which hides tvCityNull and shows the empty view, so
        // the retry happens at most once.
        if (hospitalData.getHospitals().size() != 0) {
          hospitalAdapter.setNewData(hospitalData.getHospitals());
        } else {
          // This check reads the stored province and the city argument. The nationwide retry
          // keeps the same keyword and sort, and tvCityNull stays visible to show that the results
          // are national.
          if (!city.equals("全国") && !SpUtils.getString("province", "").equals("全国")){
            //如果在一个城市，且该城市没有医院，自动切换到全国
            tvCityNull.setVisibility(View.VISIBLE);
            hospitalAdapter.setNewData(null);
            loadHospitals(etSearch.getText().toString().trim(), longitude, latitude, county, "全国", 0, sortType);
          }else {
            tvCityNull.setVisibility(View.GONE);
            hospitalAdapter.setNewData(null);
            EmptyViewHelper.showEmptyView(context, recyclerHospital, hospitalAdapter);
          }
        }
      }
    });
  }

  /**
   * Handles the two filter headers bound by HospitalFragment_ViewBinding. Each open highlights the
   * header and shows its popup below llCategoryFilter. If the popup is showing, a new layout
   * manager and adapter are built inside it, so the previous adapter is dropped.
   */
  @OnClick({R.id.ll_select_city, R.id.ll_sort})
  public void onViewClicked (View view) {
    switch (view.getId()) {
      case R.id.ll_select_city:
        tvCityName.setTextColor(Color.parseColor("#E9A45B"));
        ivCityArrow.setImageResource(R.mipmap.to_top_yellow);
        cityPopup.showAsDropDown(llCategoryFilter);
        if (cityPopup.isShowing()) {
          cityRecycler = (RecyclerView) cityPopup.findViewById(R.id.recycler_city);
          final LinearLayoutManager manager =
                  new LinearLayoutManager(App.getAppContext());
          manager.setOrientation(LinearLayoutManager.VERTICAL);
          cityRecycler.setLayoutManager(manager);
          // Assigned before loadProvinces is called, because that request's response calls
          // cityAdapter.setNewData.
          cityAdapter = new CityPopListAdapter(R.layout.item_popup_city, null);
          //点击筛选条目监听
          cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
              SearchParamsBean.ProvincesBean provinceData =
                      (SearchParamsBean.ProvincesBean) adapter.getData().get(position);
              // An explicit pick replaces the nationwide fallback, so tvCityNull is hidden and
              // page 0 is reloaded with the current keyword and sort. Picking the 全国 entry makes
              // loadHospitals send an empty region.
              tvCityName.setText(provinceData.getSprovincename());
              province = provinceData.getSprovincename();
              tvCityNull.setVisibility(View.GONE);
              loadHospitals(etSearch.getText().toString().trim(), longitude,
                      latitude, city, province, 0, sortType);
              cityPopup.dismiss();  // 收起弹窗
            }
          });
          cityRecycler.setAdapter(cityAdapter);
          loadProvinces("");
        }
        break;
      case R.id.ll_sort:
        // The click listener below matches these labels by text. It has no default case, so a
        // label changed here and not there leaves sortType at its previous value.
        final List < String > sortData = new ArrayList < > ();
        sortData.add(0, "智能排序");
        sortData.add(1, "离我最近");
        sortData.add(2, "评分最高");
        tvSortName.setTextColor(Color.parseColor("#E9A45B"));
        ivSortArrow.setImageResource(R.mipmap.to_top_yellow);
        sortPopup.showAsDropDown(llCategoryFilter);
        if (sortPopup.isShowing()) {
          sortRecycler = (RecyclerView) sortPopup.findViewById(R.id.recycler_sort);
          final LinearLayoutManager manager =
                  new LinearLayoutManager(App.getAppContext());
          manager.setOrientation(LinearLayoutManager.VERTICAL);
          sortRecycler.setLayoutManager(manager);
          sortAdapter = new SortPopListAdapter(R.layout.item_popup_city,
                  sortData);
          //点击筛选条目监听
          sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
              String sortName = (String) adapter.getData().get(position);
              switch (sortName) {
                case "智能排序":
                  sortType = "";
                  break;
                case "离我最近":
                  sortType = "2";
                  break;
                case "评分最高":
                  sortType = "3";
                  break;
              }
              tvSortName.setText(sortName);
              // While the nationwide fallback is shown, re-sorting keeps the 全国 scope instead of
              // going back to the province that had no results.
              if (tvCityNull.getVisibility() == View.VISIBLE) {
                loadHospitals(etSearch.getText().toString().trim(),
                        longitude, latitude, city, "全国", 0, sortType);
              } else {
                loadHospitals(etSearch.getText().toString().trim(),
                        longitude, latitude, city, province, 0, sortType);
              }
              sortPopup.dismiss();
            }
          });
          sortRecycler.setAdapter(sortAdapter);
        }
        break;
    }
  }

  /**
   * Appends the next page; 全国 is handled as in loadHospitals. Example: after a page-0 load
   * pageNumber is 0, so this call requests page 1. On success it stays 1 and the next call asks
   * for 2; on failure it drops back to 0.
   */
  private void loadMoreHospitals (String hospitalName, String longitude,
                                  String latitude, String county, String city,
                                  String sort) {
    // The page index is advanced before the request, and a failed or rejected call steps it back.
    // An empty page resets the index to 0.
    pageNumber++;
    RetrofitClient.getApiService().getLocalHospitals(SpUtils.getToken(),
            ParamEncoder.encode(hospitalName),
            ParamEncoder.encode(longitude),
            ParamEncoder.encode(latitude),
            "",
            city.equals("全国") ? "" : ParamEncoder.encode(city),
            ParamEncoder.encode(String.valueOf(pageNumber)),
            ParamEncoder.encode(sort)).enqueue(new Callback<String>() {
      @Override
      public void onFailure (Call < String > call, Throwable t) {
        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
        pageNumber--;
        refreshLayout.finishLoadMore(false);
      }

      @Override
      public void onResponse (Call < String > call, Response < String > response) {
        if (!response.isSuccessful()) {
          pageNumber--;
          refreshLayout.finishLoadMore(false);
          return;
        }
        LogUtil.d(TAG, response.body());
        if (!"0".equals(JsonUtils.getStringFromJson(response.body(),
                "status"))) {
          pageNumber--;
          refreshLayout.finishLoadMore(false);
          return;
        }
        // Parsed into a local variable, so hospitalData keeps the last page-0 response.
        LocalHospitalBean localHospitalData =
                JsonUtils.fromJson(response.body(),
                        LocalHospitalBean.class);
        // A non-empty page is appended and the footer finishes after 500 ms. A null or empty page
        // sets the no-more-data state, which blocks load-more until onReload or onSearch clears
        // it.
        if (localHospitalData.getHospitals() != null
                && localHospitalData.getHospitals().size() != 0) {
          hospitalAdapter.addData(localHospitalData.getHospitals());
          refreshLayout.finishLoadMore(500);
        } else {
          pageNumber = 0;
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
      }
    });
  }

  /**
   * Fetches the province options for the given name (onViewClicked passes ""), puts a 全国 entry
   * first so the user can return to the nationwide scope, and fills cityAdapter. On any failure
   * the new popup list stays empty; only a network failure shows a toast.
   */
  private void loadProvinces (String name) {
    RetrofitClient.getApiService().getSearchParams(SpUtils.getToken(), name).enqueue(new Callback<String>() {
      @Override
      public void onFailure (Call < String > call, Throwable t) {
        ToastUtils.showToast(App.getAppContext().getString(R.string.network_access_failed));
      }

      @Override
      public void onResponse (Call < String > call, Response < String > response) {
        if (!response.isSuccessful()) {
          return;
        }
        LogUtil.d(TAG, response.body());
        if (!"0".equals(JsonUtils.getStringFromJson(response.body(),
                "status"))) {
          return;
        }
        searchParams = JsonUtils.fromJson(response.body(),
                SearchParamsBean.class);
        searchParams.getProvinces().add(0,
                new SearchParamsBean.ProvincesBean("", "全国"));
        cityAdapter.setNewData(searchParams.getProvinces());
      }
    });
  }
}
