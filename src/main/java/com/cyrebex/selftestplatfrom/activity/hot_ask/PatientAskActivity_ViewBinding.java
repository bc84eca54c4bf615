/*
 * Assigns the patient question screen's views to the activity's fields and routes back-button
 * clicks to its onViewClicked handler; unbind undoes every assignment. The one-argument
 * constructor searches the whole window decor, so the activity must already have set its content.
 * unbind may run only once, and after it the activity's view fields are null.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class PatientAskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private PatientAskActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View backView;

  @UiThread
  public PatientAskActivity_ViewBinding(PatientAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAskActivity_ViewBinding(final PatientAskActivity target, View source) {
    this.target = target;

    View view;
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back button goes into no target field; if the layout has no view with this id, the bind
    // fails here instead of leaving a button that does nothing.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvJobName = null;
    target.tvCityName = null;
    target.tvContent = null;
    target.etAnswer = null;
    target.tvSubmit = null;
    target.recyclerAsk = null;
    target.tvTopTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
