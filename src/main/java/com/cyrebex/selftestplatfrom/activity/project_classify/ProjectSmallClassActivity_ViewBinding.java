/*
 * Finds the views of a ProjectSmallClassActivity layout by id, stores them in the activity's
 * fields, and sends clicks on eleven of them to the single method onViewClicked. Those eleven are
 * the back button, the project intro, hospital, doctor, experience-share, share-medical and
 * equipment-header rows, the city, sort and filter selectors, and the top-select bar. The
 * constructor resolves every view and attaches every listener. unbind clears the fields and
 * removes the listeners it attached. Each clicked view is also held in its own field here, so the
 * listener can be detached after the activity's reference is gone. The constructor must run before
 * unbind, and unbind may be called only once.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class ProjectSmallClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks it to refuse a repeated call.
   */
  private ProjectSmallClassActivity target;

  /**
   * This and the ten View fields below each hold one clickable view. They exist only so unbind can
   * clear that view's listener.
   */
  private View goBackView;

  private View projectIntroduceView;

  private View hospitalView;

  private View doctorView;

  private View experienceShareView;

  private View shareMedicalView;

  private View medicalEquipmentHeaderView;

  private View selectCityView;

  private View sortView;

  private View filterView;

  private View topSelectView;

  @UiThread
  public ProjectSmallClassActivity_ViewBinding(ProjectSmallClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSmallClassActivity_ViewBinding(final ProjectSmallClassActivity target,
      View source) {
    this.target = target;

    // Every required lookup throws if its id is missing from source or has the wrong class. The
    // quoted string names the field in the error. Lookups do not depend on each other, so their
    // order makes no difference.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    View view;
    // A clickable view is looked up as a plain View first, then cast into its field, kept for
    // unbind and given a listener. The shared local view is reused for each one.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    goBackView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still pending.
    // All eleven listeners call the same onViewClicked, so that method has to branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'ivProject'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_introduce, "field 'llProjectIntroduce' and method 'onViewClicked'");
    target.llProjectIntroduce = Utils.castView(view, R.id.ll_project_introduce, "field 'llProjectIntroduce'", LinearLayout.class);
    projectIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_experience_share, "field 'llExperienceShare' and method 'onViewClicked'");
    target.llExperienceShare = Utils.castView(view, R.id.ll_experience_share, "field 'llExperienceShare'", LinearLayout.class);
    experienceShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_medical, "field 'llShareMedical' and method 'onViewClicked'");
    target.llShareMedical = Utils.castView(view, R.id.ll_share_medical, "field 'llShareMedical'", LinearLayout.class);
    shareMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This header is cast to RelativeLayout rather than LinearLayout. Changing its tag in the
    // layout without changing the field type makes this cast throw.
    view = Utils.findRequiredView(source, R.id.header_medical_equipment, "field 'headerMedicalEquipment' and method 'onViewClicked'");
    target.headerMedicalEquipment = Utils.castView(view, R.id.header_medical_equipment, "field 'headerMedicalEquipment'", RelativeLayout.class);
    medicalEquipmentHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_medical_equipment, "field 'recyclerMedicalEquipment'", RecyclerView.class);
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
    // The view is cast to the app's StickyScrollView, so the layout must declare that exact class
    // at this id.
    target.stickyView = Utils.findRequiredViewAsType(source, R.id.sticky_view, "field 'stickyView'", StickyScrollView.class);
    // The last clickable view. Its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.ll_top_select, "field 'llTopSelect' and method 'onViewClicked'");
    target.llTopSelect = Utils.castView(view, R.id.ll_top_select, "field 'llTopSelect'", LinearLayout.class);
    topSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout is bound but gets no listener here, so the activity has to set up any
    // refresh handling itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSmallClassActivity target = this.target;
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a call that somehow happens during the clearing still sees the
    // bindings as released.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds the views.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.ivProject = null;
    target.llProjectIntroduce = null;
    target.llHospital = null;
    target.llDoctor = null;
    target.llExperienceShare = null;
    target.llShareMedical = null;
    target.headerMedicalEquipment = null;
    target.recyclerMedicalEquipment = null;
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
    target.llTopSelect = null;
    target.refreshLayout = null;

    // The listeners captured target, so removing them lets the views and the activity be released
    // independently. Each stored view is then nulled.
    goBackView.setOnClickListener(null);
    goBackView = null;
    projectIntroduceView.setOnClickListener(null);
    projectIntroduceView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    doctorView.setOnClickListener(null);
    doctorView = null;
    experienceShareView.setOnClickListener(null);
    experienceShareView = null;
    shareMedicalView.setOnClickListener(null);
    shareMedicalView = null;
    medicalEquipmentHeaderView.setOnClickListener(null);
    medicalEquipmentHeaderView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    topSelectView.setOnClickListener(null);
    topSelectView = null;
  }
}
