/*
 * Binds BmiResultActivity's fields to views under a given root and routes clicks, as ButterKnife
 * does when ButterKnife.bind(this, view) runs. The constructor looks up each required view,
 * failing if one is missing or of the wrong type, and gives the calculate button and the warning
 * icon debounced listeners that both call onViewClicked. unbind later clears the same fields and
 * listeners, and may run only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class BmiResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BmiResultActivity target;

  /**
   * Kept so unbind can detach this view's click listener after the activity fields are cleared.
   */
  private View btnCalculateView;

  private View ivWarningView;

  @UiThread
  public BmiResultActivity_ViewBinding(BmiResultActivity target) {
    // Uses the window's decor view as the search root, so the content must already be attached to
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmiResultActivity_ViewBinding(final BmiResultActivity target, View source) {
    this.target = target;

    View view;
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.tvKg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tvKg'", TextView.class);
    // Fetched as a plain View first so one reference serves the typed field, the listener and the
    // kept field.
    view = Utils.findRequiredView(source, R.id.btn_calculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btn_calculate, "field 'btnCalculate'", Button.class);
    btnCalculateView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not send two BMI requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvHealthValue = Utils.findRequiredViewAsType(source, R.id.tv_health_value, "field 'tvHealthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_warning, "field 'ivWarning' and method 'onViewClicked'");
    target.ivWarning = Utils.castView(view, R.id.iv_warning, "field 'ivWarning'", ImageView.class);
    ivWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BmiResultActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHeight = null;
    target.tvCm = null;
    target.etWeight = null;
    target.tvKg = null;
    target.btnCalculate = null;
    target.tvEvaluation = null;
    target.tvHealthValue = null;
    target.ivWarning = null;
    target.cardview = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    btnCalculateView.setOnClickListener(null);
    btnCalculateView = null;
    ivWarningView.setOnClickListener(null);
    ivWarningView = null;
  }
}
