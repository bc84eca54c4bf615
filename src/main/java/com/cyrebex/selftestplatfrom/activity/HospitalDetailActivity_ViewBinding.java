/*
 * Binds the hospital detail screen's views into fields of a HospitalDetailActivity and wires
 * eleven clickable views to the activity's single onViewClicked(View) handler, then undoes all of
 * it in unbind(). The constructor must run once the layout is in place, because each lookup
 * searches the given source view and fails when an id is missing. The binding keeps its own
 * reference to every clicked view, so unbind() can detach listeners even from the two rows that
 * have no field on the activity. After unbind() the activity's bound fields are null and this
 * binding cannot be reused.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.MyViewPager;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind(), which clears it and
   * then treats null as the already-unbound marker.
   */
  private HospitalDetailActivity target;

  /**
   * Each clicked view gets one field here because unbind() must remove its listener, and the
   * activity does not hold ll_phone_num or ll_address at all.
   */
  private View viewLlGoBack;

  private View viewTvAboutHospital;

  private View viewIvTopBtn;

  private View viewHeaderHospitalExpert;

  private View viewHeaderMedicalEquipment;

  private View viewHeaderHospitalProject;

  private View viewHeaderAcademicColumn;

  private View viewHeaderHospitalNews;

  private View viewTvIntroductionDetail;

  private View viewLlPhoneNum;

  private View viewLlAddress;

  @UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // With no explicit source, the window's decor view is the search root, so every id in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view: the view is looked up once, cast into the
    // activity field, remembered in a view* field, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not the stated
    // class; the quoted string names the field in that error.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    viewLlGoBack = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity has to
    // tell the eleven views apart by id. Because the listener captures target, unbind() removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about_hospital, "field 'tvAboutHospital' and method 'onViewClicked'");
    target.tvAboutHospital = Utils.castView(view, R.id.tv_about_hospital, "field 'tvAboutHospital'", TextView.class);
    viewTvAboutHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.ivHospitalPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_pic, "field 'ivHospitalPic'", RoundedImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvOutpatientTime = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_time, "field 'tvOutpatientTime'", TextView.class);
    target.tvHospitalLocation = Utils.findRequiredViewAsType(source, R.id.tv_hospital_location, "field 'tvHospitalLocation'", TextView.class);
    target.tvHospitalIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_hospital_introduction, "field 'tvHospitalIntroduction'", TextView.class);
    target.nsvHospital = Utils.findRequiredViewAsType(source, R.id.nsv_hospital, "field 'nsvHospital'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_btn, "field 'ivTopBtn' and method 'onViewClicked'");
    target.ivTopBtn = Utils.castView(view, R.id.iv_top_btn, "field 'ivTopBtn'", ImageView.class);
    viewIvTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTreatmentScope = Utils.findRequiredViewAsType(source, R.id.tv_treatment_scope, "field 'tvTreatmentScope'", TextView.class);
    // Each section header (expert, equipment, project, academic column, news) follows the same
    // pattern: a RelativeLayout field that is also a click target routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.header_hospital_expert, "field 'headerHospitalExpert' and method 'onViewClicked'");
    target.headerHospitalExpert = Utils.castView(view, R.id.header_hospital_expert, "field 'headerHospitalExpert'", RelativeLayout.class);
    viewHeaderHospitalExpert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerHospitalExpert = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_expert, "field 'recyclerHospitalExpert'", RecyclerView.class);
    target.recyclerHospitalHoner = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_honer, "field 'recyclerHospitalHoner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_medical_equipment, "field 'headerMedicalEquipment' and method 'onViewClicked'");
    target.headerMedicalEquipment = Utils.castView(view, R.id.header_medical_equipment, "field 'headerMedicalEquipment'", RelativeLayout.class);
    viewHeaderMedicalEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_medical_equipment, "field 'recyclerMedicalEquipment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_hospital_project, "field 'headerHospitalProject' and method 'onViewClicked'");
    target.headerHospitalProject = Utils.castView(view, R.id.header_hospital_project, "field 'headerHospitalProject'", RelativeLayout.class);
    viewHeaderHospitalProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerHospitalProject = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_project, "field 'recyclerHospitalProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_academic_column, "field 'headerAcademicColumn' and method 'onViewClicked'");
    target.headerAcademicColumn = Utils.castView(view, R.id.header_academic_column, "field 'headerAcademicColumn'", RelativeLayout.class);
    viewHeaderAcademicColumn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerAcademicColumn = Utils.findRequiredViewAsType(source, R.id.recycler_academic_column, "field 'recyclerAcademicColumn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_hospital_news, "field 'headerHospitalNews' and method 'onViewClicked'");
    target.headerHospitalNews = Utils.castView(view, R.id.header_hospital_news, "field 'headerHospitalNews'", RelativeLayout.class);
    viewHeaderHospitalNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The news tab strip and its pager are only bound here; this binding does not connect the two.
    target.tlHospitalNews = Utils.findRequiredViewAsType(source, R.id.tl_hospital_news, "field 'tlHospitalNews'", SlidingTabLayout.class);
    target.vpHospitalNews = Utils.findRequiredViewAsType(source, R.id.vp_hospital_news, "field 'vpHospitalNews'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_introduction_detail, "field 'tvIntroductionDetail' and method 'onViewClicked'");
    target.tvIntroductionDetail = Utils.castView(view, R.id.tv_introduction_detail, "field 'tvIntroductionDetail'", TextView.class);
    viewTvIntroductionDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSatisfiedRate = Utils.findRequiredViewAsType(source, R.id.tv_satisfied_rate, "field 'tvSatisfiedRate'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateDoctor = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_doctor, "field 'tvEvaluateDoctor'", TextView.class);
    target.tvCareService = Utils.findRequiredViewAsType(source, R.id.tv_care_service, "field 'tvCareService'", TextView.class);
    target.tvHospitalEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_hospital_environment, "field 'tvHospitalEnvironment'", TextView.class);
    target.tvCureNum = Utils.findRequiredViewAsType(source, R.id.tv_cure_num, "field 'tvCureNum'", TextView.class);
    target.tvTreatmentLike = Utils.findRequiredViewAsType(source, R.id.tv_treatment_like, "field 'tvTreatmentLike'", TextView.class);
    // The description names only the method because ll_phone_num has no activity field. The view
    // is found but not cast, and the binding's own field is its only reference for unbind().
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "method 'onViewClicked'");
    viewLlPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_address uses the same method-only binding as the phone row: it has a listener and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDetailActivity target = this.target;
    // A second call finds target null and throws, because the first call clears it before doing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, any use of a bound field in the activity fails with a NullPointerException
    // instead of reaching a released view.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.tvAboutHospital = null;
    target.llTopTitle = null;
    target.ivHospitalPic = null;
    target.tvHospitalName = null;
    target.tvContactNumber = null;
    target.tvOutpatientTime = null;
    target.tvHospitalLocation = null;
    target.tvHospitalIntroduction = null;
    target.nsvHospital = null;
    target.ivTopBtn = null;
    target.tvTreatmentScope = null;
    target.headerHospitalExpert = null;
    target.recyclerHospitalExpert = null;
    target.recyclerHospitalHoner = null;
    target.headerMedicalEquipment = null;
    target.recyclerMedicalEquipment = null;
    target.headerHospitalProject = null;
    target.recyclerHospitalProject = null;
    target.headerAcademicColumn = null;
    target.recyclerAcademicColumn = null;
    target.headerHospitalNews = null;
    target.tlHospitalNews = null;
    target.vpHospitalNews = null;
    target.tvIntroductionDetail = null;
    target.tvSatisfiedRate = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateDoctor = null;
    target.tvCareService = null;
    target.tvHospitalEnvironment = null;
    target.tvCureNum = null;
    target.tvTreatmentLike = null;

    // Listeners are removed through the binding's own view fields rather than the activity's,
    // because those were nulled above and two of the clicked views never had activity fields.
    viewLlGoBack.setOnClickListener(null);
    viewLlGoBack = null;
    viewTvAboutHospital.setOnClickListener(null);
    viewTvAboutHospital = null;
    viewIvTopBtn.setOnClickListener(null);
    viewIvTopBtn = null;
    viewHeaderHospitalExpert.setOnClickListener(null);
    viewHeaderHospitalExpert = null;
    viewHeaderMedicalEquipment.setOnClickListener(null);
    viewHeaderMedicalEquipment = null;
    viewHeaderHospitalProject.setOnClickListener(null);
    viewHeaderHospitalProject = null;
    viewHeaderAcademicColumn.setOnClickListener(null);
    viewHeaderAcademicColumn = null;
    viewHeaderHospitalNews.setOnClickListener(null);
    viewHeaderHospitalNews = null;
    viewTvIntroductionDetail.setOnClickListener(null);
    viewTvIntroductionDetail = null;
    // The phone and address rows are released only here, since nothing on the activity refers to
    // them.
    viewLlPhoneNum.setOnClickListener(null);
    viewLlPhoneNum = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
  }
}
