/*
 * Connects the views of the online calculation result screen to OnlineCalculateResultActivity's
 * fields. These cover the inputs for height, weight, waistline, age, group, sex, sport and sport
 * time, and the BMI, body fat and calorie result sections. Six views route taps to the activity's
 * single onViewClicked method: the calculate button, both warning icons, and the group, sex and
 * sport fields. Each of the six is also held in a field of its own, so unbind can detach its
 * listener after nulling every activity field.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class OnlineCalculateResultActivity_ViewBinding implements Unbinder {
  private OnlineCalculateResultActivity target;

  /**
   * A separate reference to the clickable view. Unbind nulls the activity's btnCalculate field
   * first and then still needs this one to remove the click listener.
   */
  private View btnCalculateView;

  private View ivWarningView;

  private View etGroupView;

  private View etSexView;

  private View etSportView;

  private View ivBodyFatWarningView;

  @UiThread
  public OnlineCalculateResultActivity_ViewBinding(OnlineCalculateResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id in source throws instead of leaving a field null,
   * and the quoted text names the field in the error.
   */
  @UiThread
  public OnlineCalculateResultActivity_ViewBinding(final OnlineCalculateResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the typed field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession, so a rapid
    // double tap on calculate reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvHealthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'tvHealthValue'", TextView.class);
    // The warning icon shares onViewClicked with the button. The handler receives the clicked view
    // so it can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.iv_warning, "field 'ivWarning' and method 'onViewClicked'");
    target.ivWarning = Utils.castView(view, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    ivWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The RelativeLayout rows for height, waistline, weight, age, group, sex, sport and sport time
    // are bound as whole containers, next to their input fields.
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.etWaistline = Utils.findRequiredViewAsType(source, R.id.et_waistline, "field 'etWaistline'", EditText.class);
    target.tvWaistline = Utils.findRequiredViewAsType(source, R.id.tv_waistline, "field 'tvWaistline'", TextView.class);
    target.rlWaistline = Utils.findRequiredViewAsType(source, R.id.rl_waistline, "field 'rlWaistline'", RelativeLayout.class);
    target.rlWeight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rlWeight'", RelativeLayout.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    // Group, sex and sport are EditText fields that also react to taps, so each is bound both as a
    // typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.et_group, "field 'etGroup' and method 'onViewClicked'");
    target.etGroup = Utils.castView(view, R.id.et_group, "field 'etGroup'", EditText.class);
    etGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onViewClicked'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", EditText.class);
    etSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    // The sport field follows the same pattern as group and sex: find it as a View, cast it, keep
    // the reference, attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.et_sport, "field 'etSport' and method 'onViewClicked'");
    target.etSport = Utils.castView(view, R.id.et_sport, "field 'etSport'", EditText.class);
    etSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSport = Utils.findRequiredViewAsType(source, R.id.rl_sport, "field 'rlSport'", RelativeLayout.class);
    target.etSportTime = Utils.findRequiredViewAsType(source, R.id.et_sport_time, "field 'etSportTime'", EditText.class);
    target.tvSportTime = Utils.findRequiredViewAsType(source, R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
    target.rlSportTime = Utils.findRequiredViewAsType(source, R.id.rl_sport_time, "field 'rlSportTime'", RelativeLayout.class);
    target.tvBodyFatEval = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_eval, "field 'tvBodyFatEval'", TextView.class);
    // The last of the six click sources. Its listener is removed in unbind like the others.
    view = Utils.findRequiredView(source, R.id.iv_body_fat_warning, "field 'ivBodyFatWarning' and method 'onViewClicked'");
    target.ivBodyFatWarning = Utils.castView(view, R.id.iv_body_fat_warning, "field 'ivBodyFatWarning'", ImageView.class);
    ivBodyFatWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The base and sport calorie text views are plain display fields with no click handling.
    target.tvBaseCalorie = Utils.findRequiredViewAsType(source, R.id.tv_base_calorie, "field 'tvBaseCalorie'", TextView.class);
    target.tvSportCalorie = Utils.findRequiredViewAsType(source, R.id.tv_sport_calorie, "field 'tvSportCalorie'", TextView.class);
    // The four result layouts are bound as containers for the BMI, body fat, base calorie and
    // sport calorie sections.
    target.layoutBmiResult = Utils.findRequiredViewAsType(source, R.id.layout_bmi_result, "field 'layoutBmiResult'", LinearLayout.class);
    target.layoutBodyFat = Utils.findRequiredViewAsType(source, R.id.layout_body_fat, "field 'layoutBodyFat'", LinearLayout.class);
    target.layoutBaseCalorie = Utils.findRequiredViewAsType(source, R.id.layout_base_calorie, "field 'layoutBaseCalorie'", LinearLayout.class);
    target.layoutSportCalorie = Utils.findRequiredViewAsType(source, R.id.layout_sport_calorie, "field 'layoutSportCalorie'", LinearLayout.class);
    target.tvBodyFatRate = Utils.findRequiredViewAsType(source, R.id.tv_body_fat_rate, "field 'tvBodyFatRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCalculateResultActivity target = this.target;
    // Clearing target first means a repeated unbind fails here, before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field bound in the constructor, so the activity no longer holds the
    // views through them.
    target.etHeight = null;
    target.tvCm = null;
    target.etWeight = null;
    target.tvKg = null;
    target.btnCalculate = null;
    target.tvEvaluation = null;
    target.tvHealthValue = null;
    target.ivWarning = null;
    target.rlHeight = null;
    target.etWaistline = null;
    target.tvWaistline = null;
    target.rlWaistline = null;
    target.rlWeight = null;
    target.etAge = null;
    target.tvAge = null;
    target.rlAge = null;
    target.etGroup = null;
    target.rlGroup = null;
    target.etSex = null;
    target.rlSex = null;
    target.etSport = null;
    target.rlSport = null;
    target.etSportTime = null;
    target.tvSportTime = null;
    target.rlSportTime = null;
    target.tvBodyFatEval = null;
    target.ivBodyFatWarning = null;
    target.tvBaseCalorie = null;
    target.tvSportCalorie = null;
    target.layoutBmiResult = null;
    target.layoutBodyFat = null;
    target.layoutBaseCalorie = null;
    target.layoutSportCalorie = null;
    target.tvBodyFatRate = null;

    // Each anonymous listener captured the activity as target. Removing the listeners stops these
    // views from keeping the activity reachable through them.
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
    etGroupView.setOnClickListener(null);
    etGroupView = null;
    etSexView.setOnClickListener(null);
    etSexView = null;
    etSportView.setOnClickListener(null);
    etSportView = null;
    ivBodyFatWarningView.setOnClickListener(null);
    ivBodyFatWarningView = null;
  }
}
