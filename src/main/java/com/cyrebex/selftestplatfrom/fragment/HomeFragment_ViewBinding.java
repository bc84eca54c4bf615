/*
 * Connects the home layout to HomeFragment. Thirty-seven views go into the fragment's fields, and
 * 18 views (17 of those plus one with no field) get a click listener that forwards the tapped view
 * to the single onViewClicked handler. unbind undoes both, nulling the fields and removing the
 * listeners, and may run only once. Every lookup is required, so a layout lacking any of these ids
 * fails during binding rather than later, on first use.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cyrebex.selftestplatfrom.view.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

/**
 * Binds HomeFragment's views and clicks (the binding butterknife-compiler would generate).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; nulling it is what makes a second
   * unbind throw.
   */
  private HomeFragment target;

  /**
   * One private reference per listened-to view. These are kept here rather than read back from the
   * fragment, because unbind clears the fragment's fields first and iv_app_share has no fragment
   * field at all.
   */
  private View viewLlSearch;
  private View viewEtSearch;
  private View viewLlLocation;
  private View viewIvAppShare;
  private View viewIvStore;
  private View viewIvFreeZone;
  private View viewIvContrastOfSigns;
  private View viewHeaderHomeNews;
  private View viewIvTestNormalValue;
  private View viewIvOnlineCalculate;
  private View viewIvGoodFeature;
  private View viewHeaderHomeVideo;
  private View viewIvChat;
  private View viewIvTopBtn;
  private View viewIvDoctorConsult;
  private View viewIvSuccessShare;
  private View viewIvFailShare;
  private View viewIvSexConfirm;

  /**
   * Call on the UI thread once the view tree exists. source is the root that every id below is
   * looked up in.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, so one lookup serves both.
    View view;
    // The description string feeds only the exception message if the id is missing, naming the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.header_home_news, "field 'headerHomeNews' and method 'onViewClicked'");
    // castView checks the found view's type. If the view with this id is of another class, binding
    // throws and the message names headerHomeNews.
    target.headerHomeNews = Utils.castView(view, R.id.header_home_news, "field 'headerHomeNews'", RelativeLayout.class);
    viewHeaderHomeNews = view;
    // The debouncing listener keeps one flag shared by all its instances. After one tap it ignores
    // every debounced view until its reset runs on the next pass of the main thread, so if two
    // home buttons are tapped in the same frame, only the first tap runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. All 18 listeners call the same handler, so that view is its only
        // way to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ: this field is bound to header_home_project, and it gets no
    // listener here.
    target.header_recommended_project = Utils.findRequiredViewAsType(source, R.id.header_home_project, "field 'header_recommended_project'", RelativeLayout.class);
    // Likewise bound to header_home_local_hospital, with no listener.
    target.header_illness_local_hospital = Utils.findRequiredViewAsType(source, R.id.header_home_local_hospital, "field 'header_illness_local_hospital'", RelativeLayout.class);
    // Both banners are plain fields; this binding sets no click handling on them.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.bannerHomeBottom = Utils.findRequiredViewAsType(source, R.id.banner_home_bottom, "field 'bannerHomeBottom'", Banner.class);
    // Unless the layout makes this EditText unfocusable in touch mode, a first tap only takes
    // focus, and the click listener fires on a later tap.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NoScrollGridView is the app's own class, so the layout must declare that exact class for the
    // type check to pass.
    target.gvSelfTest = Utils.findRequiredViewAsType(source, R.id.gv_self_test, "field 'gvSelfTest'", NoScrollGridView.class);
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    // btnSearch is bound as a field only; unlike the search box and ll_search, taps on it are not
    // routed here.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recycler_news, "field 'recyclerNews'", RecyclerView.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    target.recyclerHospitalAffiliation = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_affiliation, "field 'recyclerHospitalAffiliation'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Only the container llLocation listens; tvCityLoc below is bound as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCityLoc = Utils.findRequiredViewAsType(source, R.id.tv_city_loc, "field 'tvCityLoc'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_home_video, "field 'headerHomeVideo' and method 'onViewClicked'");
    target.headerHomeVideo = Utils.castView(view, R.id.header_home_video, "field 'headerHomeVideo'", RelativeLayout.class);
    viewHeaderHomeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is a plain field; no listener of any kind is set on it here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_doctor_consult, "field 'ivDoctorConsult' and method 'onViewClicked'");
    target.ivDoctorConsult = Utils.castView(view, R.id.iv_doctor_consult, "field 'ivDoctorConsult'", ImageView.class);
    viewIvDoctorConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivTrain and ivMindShare get no click listener here, unlike the image buttons around them.
    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'ivTrain'", ImageView.class);
    target.ivMindShare = Utils.findRequiredViewAsType(source, R.id.iv_mind_share, "field 'ivMindShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_success_share, "field 'ivSuccessShare' and method 'onViewClicked'");
    target.ivSuccessShare = Utils.castView(view, R.id.iv_success_share, "field 'ivSuccessShare'", ImageView.class);
    viewIvSuccessShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fail_share, "field 'ivFailShare' and method 'onViewClicked'");
    target.ivFailShare = Utils.castView(view, R.id.iv_fail_share, "field 'ivFailShare'", ImageView.class);
    viewIvFailShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every listened-to view here, ivChat has three parts: this listener, a stored reference
    // above and a removal in unbind. A new clickable view needs all three.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contrast_of_signs, "field 'ivContrastOfSigns' and method 'onViewClicked'");
    target.ivContrastOfSigns = Utils.castView(view, R.id.iv_contrast_of_signs, "field 'ivContrastOfSigns'", ImageView.class);
    viewIvContrastOfSigns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvShareProject = Utils.findRequiredViewAsType(source, R.id.gv_share_project, "field 'gvShareProject'", NoScrollGridView.class);
    target.nsvHome = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsvHome'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_btn, "field 'ivTopBtn' and method 'onViewClicked'");
    target.ivTopBtn = Utils.castView(view, R.id.iv_top_btn, "field 'ivTopBtn'", ImageView.class);
    viewIvTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online_calculate, "field 'ivOnlineCalculate' and method 'onViewClicked'");
    target.ivOnlineCalculate = Utils.castView(view, R.id.iv_online_calculate, "field 'ivOnlineCalculate'", ImageView.class);
    viewIvOnlineCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sex_confirm, "field 'ivSexConfirm' and method 'onViewClicked'");
    target.ivSexConfirm = Utils.castView(view, R.id.iv_sex_confirm, "field 'ivSexConfirm'", ImageView.class);
    viewIvSexConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
    target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
    viewIvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gvPlatformData is, like the other two grids, a field only; this binding does not cover item
    // taps on any grid.
    target.gvPlatformData = Utils.findRequiredViewAsType(source, R.id.gv_platform_data, "field 'gvPlatformData'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_test_normal_value, "field 'ivTestNormalValue' and method 'onViewClicked'");
    target.ivTestNormalValue = Utils.castView(view, R.id.iv_test_normal_value, "field 'ivTestNormalValue'", ImageView.class);
    viewIvTestNormalValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_zone, "field 'ivFreeZone' and method 'onViewClicked'");
    target.ivFreeZone = Utils.castView(view, R.id.iv_free_zone, "field 'ivFreeZone'", ImageView.class);
    viewIvFreeZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_feature, "field 'ivGoodFeature' and method 'onViewClicked'");
    target.ivGoodFeature = Utils.castView(view, R.id.iv_good_feature, "field 'ivGoodFeature'", ImageView.class);
    viewIvGoodFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_app_share is listened to but never stored on the fragment. Its description names only the
    // method, and unbind clears nothing on the fragment for it.
    view = Utils.findRequiredView(source, R.id.iv_app_share, "method 'onViewClicked'");
    viewIvAppShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before nulling the field, so the rest of unbind can still reach
    // the fragment.
    HomeFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 37 fields are nulled, including the 20 that have no listener, so the fragment keeps no
    // reference to the unbound views.
    target.headerHomeNews = null;
    target.header_recommended_project = null;
    target.header_illness_local_hospital = null;
    target.bannerHome = null;
    target.bannerHomeBottom = null;
    target.etSearch = null;
    target.gvSelfTest = null;
    target.recyclerAsk = null;
    target.btnSearch = null;
    target.recyclerVideo = null;
    target.recyclerNews = null;
    target.recyclerProject = null;
    target.recyclerHospitalAffiliation = null;
    target.tvTopTitle = null;
    target.llLocation = null;
    target.tvCityLoc = null;
    target.llTopTitle = null;
    target.headerHomeVideo = null;
    target.llSearch = null;
    target.refreshLayout = null;
    target.ivDoctorConsult = null;
    target.ivTrain = null;
    target.ivMindShare = null;
    target.ivSuccessShare = null;
    target.ivFailShare = null;
    target.ivChat = null;
    target.ivContrastOfSigns = null;
    target.gvShareProject = null;
    target.nsvHome = null;
    target.ivTopBtn = null;
    target.ivOnlineCalculate = null;
    target.ivSexConfirm = null;
    target.ivStore = null;
    target.gvPlatformData = null;
    target.ivTestNormalValue = null;
    target.ivFreeZone = null;
    target.ivGoodFeature = null;

    // Each anonymous listener holds the fragment; if one were left in place, a tap after unbind
    // would call onViewClicked while the fragment's view fields are already null. None of the 18
    // references can be null here, because the constructor would have thrown before storing them
    // all.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    // The removal order differs from the binding order, which has no effect, since each removal is
    // independent.
    viewIvAppShare.setOnClickListener(null);
    viewIvAppShare = null;
    viewIvStore.setOnClickListener(null);
    viewIvStore = null;
    viewIvFreeZone.setOnClickListener(null);
    viewIvFreeZone = null;
    viewIvContrastOfSigns.setOnClickListener(null);
    viewIvContrastOfSigns = null;
    viewHeaderHomeNews.setOnClickListener(null);
    viewHeaderHomeNews = null;
    viewIvTestNormalValue.setOnClickListener(null);
    viewIvTestNormalValue = null;
    viewIvOnlineCalculate.setOnClickListener(null);
    viewIvOnlineCalculate = null;
    viewIvGoodFeature.setOnClickListener(null);
    viewIvGoodFeature = null;
    viewHeaderHomeVideo.setOnClickListener(null);
    viewHeaderHomeVideo = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewIvTopBtn.setOnClickListener(null);
    viewIvTopBtn = null;
    viewIvDoctorConsult.setOnClickListener(null);
    viewIvDoctorConsult = null;
    viewIvSuccessShare.setOnClickListener(null);
    viewIvSuccessShare = null;
    viewIvFailShare.setOnClickListener(null);
    viewIvFailShare = null;
    viewIvSexConfirm.setOnClickListener(null);
    viewIvSexConfirm = null;
  }
}
