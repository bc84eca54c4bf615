/*
 * Finds the input-data screen's list, three text inputs and time label under a root view, and
 * stores them in the activity's fields. It also routes clicks on the time row and the submit
 * button to onViewClicked. Missing ids make Utils throw with the quoted description. unbind nulls
 * the fields and detaches both listeners, and it may be called only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class InputDataActivity_ViewBinding implements Unbinder {
  private InputDataActivity target;

  private View selectTimeView;

  private View submitView;

  @UiThread
  public InputDataActivity_ViewBinding(InputDataActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDataActivity_ViewBinding(final InputDataActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerInputData = Utils.findRequiredViewAsType(source, R.id.recycler_input_data, "field 'recyclerInputData'", RecyclerView.class);
    target.etCheckInfo = Utils.findRequiredViewAsType(source, R.id.et_check_info, "field 'etCheckInfo'", EditText.class);
    target.etHospitalName = Utils.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'etHospitalName'", EditText.class);
    target.etDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.et_diagnosis_result, "field 'etDiagnosisResult'", EditText.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // This view is both stored in a field and given a listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    selectTimeView = view;
    // Debouncing drops a second click that arrives before the first is dispatched. onViewClicked
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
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
    InputDataActivity target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerInputData = null;
    target.etCheckInfo = null;
    target.etHospitalName = null;
    target.etDiagnosisResult = null;
    target.tvSelectTime = null;
    target.llSelectTime = null;
    target.tvSubmit = null;

    // Detaching the listeners releases the callbacks, which capture the activity.
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
