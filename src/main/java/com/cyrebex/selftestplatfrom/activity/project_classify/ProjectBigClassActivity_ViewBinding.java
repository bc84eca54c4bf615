/*
 * Finds the views of a ProjectBigClassActivity under one root view, stores each in the activity's
 * matching field, and gives fourteen of them a click listener that forwards to the activity's
 * onViewClicked. The constructor does all lookups and listener setup in one pass. unbind reverses
 * it by nulling the activity's fields, detaching every listener it attached and dropping its own
 * references. Construction must come before unbind, and unbind may run only once for each
 * instance.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.StickyScrollView;

/**
 * Implements Butter Knife's Unbinder so the activity can release everything bound here through a
 * single unbind call.
 */
public class ProjectBigClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null to mean the bindings are already
   * cleared.
   */
  private ProjectBigClassActivity target;

  /**
   * These fourteen fields keep the raw views that received click listeners, so unbind can detach
   * exactly those listeners without looking anything up again.
   */
  private View goBackView;
  private View hospitalView;
  private View doctorView;
  private View answerView;
  private View checkView;
  private View sickIntroduceView;
  private View medicalEquipmentHeader;
  private View homeVideoHeader;
  private View selectCityView;
  private View sortView;
  private View filterView;
  private View successShareView;
  private View analysisView;
  private View topSelectView;

  @UiThread
  public ProjectBigClassActivity_ViewBinding(ProjectBigClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectBigClassActivity_ViewBinding(final ProjectBigClassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it, failing with the quoted
    // field description when the id is absent or the view has another type.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    View view;
    // Views that also take a click are found once as plain View, then cast for the field, kept in
    // a local field for unbind, and given the listener, so field and listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    goBackView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // debounced, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked, so the activity has to
        // branch on v's id to tell the fourteen views apart.
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'ivProject'", ImageView.class);
    target.ivSick = Utils.findRequiredViewAsType(source, R.id.iv_sick, "field 'ivSick'", ImageView.class);
    target.tvSickName = Utils.findRequiredViewAsType(source, R.id.tv_sick_name, "field 'tvSickName'", TextView.class);
    // The pager and the points container are bound as separate fields, so any link between page
    // changes and the points comes from the activity's own code.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor, "field 'llDoctor' and method 'onViewClicked'");
    target.llDoctor = Utils.castView(view, R.id.ll_doctor, "field 'llDoctor'", LinearLayout.class);
    doctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = Utils.castView(view, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sick_introduce, "field 'llSickIntroduce' and method 'onViewClicked'");
    target.llSickIntroduce = Utils.castView(view, R.id.ll_sick_introduce, "field 'llSickIntroduce'", LinearLayout.class);
    sickIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two headers are cast to RelativeLayout for the activity's fields but are kept here only
    // as View, which is all that detaching a listener needs.
    view = Utils.findRequiredView(source, R.id.header_medical_equipment, "field 'headerMedicalEquipment' and method 'onViewClicked'");
    target.headerMedicalEquipment = Utils.castView(view, R.id.header_medical_equipment, "field 'headerMedicalEquipment'", RelativeLayout.class);
    medicalEquipmentHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each section list is a RecyclerView bound right after its clickable header, in the same
    // order the constructor walks the layout.
    target.recyclerMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_medical_equipment, "field 'recyclerMedicalEquipment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_home_video, "field 'headerHomeVideo' and method 'onViewClicked'");
    target.headerHomeVideo = Utils.castView(view, R.id.header_home_video, "field 'headerHomeVideo'", RelativeLayout.class);
    homeVideoHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.ivCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'ivCityArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_city, "field 'llSelectCity' and method 'onViewClicked'");
    target.llSelectCity = Utils.castView(view, R.id.ll_select_city, "field 'llSelectCity'", LinearLayout.class);
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_filter_name, "field 'tvFilterName'", TextView.class);
    target.ivFilterPic = Utils.findRequiredViewAsType(source, R.id.iv_filter_pic, "field 'ivFilterPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCategoryFilter = Utils.findRequiredViewAsType(source, R.id.ll_category_filter, "field 'llCategoryFilter'", LinearLayout.class);
    target.recyclerProject = Utils.findRequiredViewAsType(source, R.id.recycler_project, "field 'recyclerProject'", RecyclerView.class);
    // StickyScrollView is the project's own view class, so the cast only succeeds if the layout
    // declares that exact type for this id.
    target.stickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'stickyView'", StickyScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_success_share, "field 'ivSuccessShare' and method 'onViewClicked'");
    target.ivSuccessShare = Utils.castView(view, R.id.iv_success_share, "field 'ivSuccessShare'", ImageView.class);
    successShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analysis, "field 'ivAnalysis' and method 'onViewClicked'");
    target.ivAnalysis = Utils.castView(view, R.id.iv_analysis, "field 'ivAnalysis'", ImageView.class);
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_select, "field 'llTopSelect' and method 'onViewClicked'");
    target.llTopSelect = Utils.castView(view, R.id.ll_top_select, "field 'llTopSelect'", LinearLayout.class);
    topSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound last, and nothing in this binding sets listeners on it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectBigClassActivity target = this.target;
    // A second call throws because target is already null, which shows a repeated unbind instead
    // of hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even a failure further down leaves this instance marked as
    // unbound.
    this.target = null;

    // Nulling the activity's view fields stops it from holding views after unbind, and any later
    // use of them throws NullPointerException.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.ivProject = null;
    target.ivSick = null;
    target.tvSickName = null;
    target.viewPager = null;
    target.points = null;
    target.llHospital = null;
    target.llDoctor = null;
    target.llAnswer = null;
    target.llCheck = null;
    target.llSickIntroduce = null;
    target.headerMedicalEquipment = null;
    target.recyclerMedicalEquipment = null;
    target.headerHomeVideo = null;
    target.recyclerVideo = null;
    target.tvCityName = null;
    target.ivCityArrow = null;
    target.llSelectCity = null;
    target.tvSortName = null;
    target.ivSortArrow = null;
    target.llSort = null;
    target.tvFilterName = null;
    target.ivFilterPic = null;
    target.llFilter = null;
    target.llCategoryFilter = null;
    target.recyclerProject = null;
    target.stickyView = null;
    target.ivSuccessShare = null;
    target.ivAnalysis = null;
    target.llTopSelect = null;
    target.refreshLayout = null;

    // Each listener captures the final target, so a listener left on a view would keep the
    // activity reachable; removing it before dropping the reference breaks that chain.
    goBackView.setOnClickListener(null);
    goBackView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    sickIntroduceView.setOnClickListener(null);
    sickIntroduceView = null;
    medicalEquipmentHeader.setOnClickListener(null);
    medicalEquipmentHeader = null;
    homeVideoHeader.setOnClickListener(null);
    homeVideoHeader = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    successShareView.setOnClickListener(null);
    successShareView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    topSelectView.setOnClickListener(null);
    topSelectView = null;
  }
}
