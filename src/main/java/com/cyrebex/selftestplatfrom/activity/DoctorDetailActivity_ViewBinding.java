/*
 * Looks up the views a DoctorDetailActivity needs inside a root view, stores them in the
 * activity's fields, and attaches click handlers that all forward to the activity's single
 * onViewClicked method. The constructor needs the activity's layout to be in place already,
 * because each lookup fails at once when an id is absent or the view has an unexpected type. The
 * eight clickable views are also kept in this object's own fields so unbind can later detach their
 * listeners. unbind clears both sets of references and works only once per binding.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private DoctorDetailActivity target;

  /**
   * These eight fields hold every view that received a click listener, including three that have
   * no matching activity field, so unbind can reach them to remove the listeners.
   */
  private View viewHospitalLocation;

  private View viewPhone;

  private View viewHospital;

  private View viewThanks;

  private View viewAskNow;

  private View viewBack;

  private View viewTitleMore;

  private View viewReservation;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is missing from the layout or the view is not of the requested
    // class.
    target.ivDoctorPic = Utils.findRequiredViewAsType(source, R.id.iv_doctor_pic, "field 'ivDoctorPic'", RoundedImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDoctorRole = Utils.findRequiredViewAsType(source, R.id.tv_doctor_role, "field 'tvDoctorRole'", TextView.class);
    target.tvDoctorLike = Utils.findRequiredViewAsType(source, R.id.tv_doctor_like, "field 'tvDoctorLike'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched untyped first. The
    // same instance can then be cast into the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_hospital_location, "field 'tvHospitalLocation' and method 'onViewClicked'");
    target.tvHospitalLocation = Utils.castView(view, R.id.tv_hospital_location, "field 'tvHospitalLocation'", TextView.class);
    viewHospitalLocation = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap calls onViewClicked once. Every handler here passes the clicked view,
    // leaving the activity to branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerDoctorCertificate = Utils.findRequiredViewAsType(source, R.id.recycler_doctor_certificate, "field 'recyclerDoctorCertificate'", RecyclerView.class);
    target.llCertified = Utils.findRequiredViewAsType(source, R.id.ll_certified, "field 'llCertified'", LinearLayout.class);
    target.tvDoctorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduction, "field 'tvDoctorIntroduction'", TextView.class);
    target.recyclerDoctorCase = Utils.findRequiredViewAsType(source, R.id.recycler_doctor_case, "field 'recyclerDoctorCase'", RecyclerView.class);
    target.recyclerDoctorMien = Utils.findRequiredViewAsType(source, R.id.recycler_doctor_mien, "field 'recyclerDoctorMien'", RecyclerView.class);
    target.tvHospitalName1 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_1, "field 'tvHospitalName1'", TextView.class);
    target.tvHospitalLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_hospital_location_1, "field 'tvHospitalLocation1'", TextView.class);
    target.ivHospitalPic = Utils.findRequiredViewAsType(source, R.id.iv_hospital_pic, "field 'ivHospitalPic'", RoundedImageView.class);
    target.tvOutpatientTime = Utils.findRequiredViewAsType(source, R.id.tv_outpatient_time, "field 'tvOutpatientTime'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "field 'llHospital' and method 'onViewClicked'");
    target.llHospital = Utils.castView(view, R.id.ll_hospital, "field 'llHospital'", LinearLayout.class);
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_thanks, "field 'tvThanks' and method 'onViewClicked'");
    target.tvThanks = Utils.castView(view, R.id.tv_thanks, "field 'tvThanks'", TextView.class);
    viewThanks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_now, "field 'tvAskNow' and method 'onViewClicked'");
    target.tvAskNow = Utils.castView(view, R.id.tv_ask_now, "field 'tvAskNow'", TextView.class);
    viewAskNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCaseCount = Utils.findRequiredViewAsType(source, R.id.tv_case_count, "field 'tvCaseCount'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tvAnswerCount'", TextView.class);
    // The back, title-menu and reservation views only get click handling. The activity has no
    // field for them, so these lookups exist just to attach listeners.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTitleMoreLay, "method 'onViewClicked'");
    viewTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'onViewClicked'");
    viewReservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout, so they are not used
    // after unbinding.
    target.ivDoctorPic = null;
    target.tvDoctorName = null;
    target.tvHospitalName = null;
    target.tvDoctorRole = null;
    target.tvDoctorLike = null;
    target.tvHospitalLocation = null;
    target.recyclerDoctorCertificate = null;
    target.llCertified = null;
    target.tvDoctorIntroduction = null;
    target.recyclerDoctorCase = null;
    target.recyclerDoctorMien = null;
    target.tvHospitalName1 = null;
    target.tvHospitalLocation1 = null;
    target.ivHospitalPic = null;
    target.tvOutpatientTime = null;
    target.tvContactNumber = null;
    target.ivPhone = null;
    target.llHospital = null;
    target.recyclerAsk = null;
    target.tvThanks = null;
    target.tvAskNow = null;
    target.llBottom = null;
    target.tvCaseCount = null;
    target.tvAnswerCount = null;

    // Each stored clickable view has its listener removed, which also releases the anonymous
    // listener's reference to the activity.
    viewHospitalLocation.setOnClickListener(null);
    viewHospitalLocation = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewHospital.setOnClickListener(null);
    viewHospital = null;
    viewThanks.setOnClickListener(null);
    viewThanks = null;
    viewAskNow.setOnClickListener(null);
    viewAskNow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    viewReservation.setOnClickListener(null);
    viewReservation = null;
  }
}
