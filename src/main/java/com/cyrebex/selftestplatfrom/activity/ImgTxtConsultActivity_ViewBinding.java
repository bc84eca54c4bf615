/*
 * Finds each view of the image-and-text consultation screen under a root view, stores it in the
 * matching field of the activity, and connects the hospital-location and consult-now views to the
 * activity's onViewClicked. The constructors do all the lookups at once. If a required id is
 * missing, Utils throws and uses the quoted description in the message. unbind undoes the work: it
 * nulls every field and removes both click listeners. After that, the binder cannot be used again.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;

public class ImgTxtConsultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value here means the bindings were already
   * cleared.
   */
  private ImgTxtConsultActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View hospitalLocationView;

  private View consultNowView;

  @UiThread
  public ImgTxtConsultActivity_ViewBinding(ImgTxtConsultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgTxtConsultActivity_ViewBinding(final ImgTxtConsultActivity target, View source) {
    this.target = target;

    View view;
    target.ivExpert = Utils.findRequiredViewAsType(source, R.id.iv_expert, "field 'ivExpert'", RoundedImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvImageTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_text_number, "field 'tvImageTextNumber'", TextView.class);
    target.tvExpertLike = Utils.findRequiredViewAsType(source, R.id.tv_expert_like, "field 'tvExpertLike'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_hospital_location, "field 'tvHospitalLocation' and method 'onViewClicked'");
    target.tvHospitalLocation = Utils.castView(view, R.id.tv_hospital_location, "field 'tvHospitalLocation'", TextView.class);
    hospitalLocationView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same method, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.llEditInfo = Utils.findRequiredViewAsType(source, R.id.ll_edit_info, "field 'llEditInfo'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.llWaitForAnswer = Utils.findRequiredViewAsType(source, R.id.ll_wait_for_answer, "field 'llWaitForAnswer'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.etConsultant = Utils.findRequiredViewAsType(source, R.id.et_consultant, "field 'etConsultant'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSymptomDescription = Utils.findRequiredViewAsType(source, R.id.et_symptom_description, "field 'etSymptomDescription'", EditText.class);
    target.tvNeedText = Utils.findRequiredViewAsType(source, R.id.tv_need_text, "field 'tvNeedText'", TextView.class);
    target.tvRemainText = Utils.findRequiredViewAsType(source, R.id.tv_remain_text, "field 'tvRemainText'", TextView.class);
    target.rvNineImages = Utils.findRequiredViewAsType(source, R.id.rv_nine_images, "field 'rvNineImages'", RecyclerView.class);
    target.llImgTip = Utils.findRequiredViewAsType(source, R.id.ll_img_tip, "field 'llImgTip'", LinearLayout.class);
    target.tvConsultMoney = Utils.findRequiredViewAsType(source, R.id.tv_consult_money, "field 'tvConsultMoney'", TextView.class);
    // Same lookup-then-cast pattern as the hospital-location view, so the consult-now button can
    // have both a field and a listener.
    view = Utils.findRequiredView(source, R.id.tv_consult_now, "field 'tvConsultNow' and method 'onViewClicked'");
    target.tvConsultNow = Utils.castView(view, R.id.tv_consult_now, "field 'tvConsultNow'", TextView.class);
    consultNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsvImgTxtConsult = Utils.findRequiredViewAsType(source, R.id.nsv_img_txt_consult, "field 'nsvImgTxtConsult'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgTxtConsultActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any repeated call is rejected even if
    // the clearing below is only partly done.
    this.target = null;

    target.ivExpert = null;
    target.tvExpertName = null;
    target.tvImageTextNumber = null;
    target.tvExpertLike = null;
    target.tvHospitalLocation = null;
    target.llEditInfo = null;
    target.llPay = null;
    target.llWaitForAnswer = null;
    target.llEvaluate = null;
    target.etConsultant = null;
    target.etPhone = null;
    target.etSymptomDescription = null;
    target.tvNeedText = null;
    target.tvRemainText = null;
    target.rvNineImages = null;
    target.llImgTip = null;
    target.tvConsultMoney = null;
    target.tvConsultNow = null;
    target.nsvImgTxtConsult = null;

    // Removing the listeners drops the anonymous callbacks, which capture the activity. The views
    // then no longer keep the activity reachable.
    hospitalLocationView.setOnClickListener(null);
    hospitalLocationView = null;
    consultNowView.setOnClickListener(null);
    consultNowView = null;
  }
}
