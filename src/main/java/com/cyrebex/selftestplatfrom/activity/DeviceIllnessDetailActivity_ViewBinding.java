/*
 * Fills the five @BindView fields of DeviceIllnessDetailActivity by looking up each id under a
 * root view, and clears them again in unbind. No click listeners are attached, so unbind only
 * drops the activity reference and the view fields.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class DeviceIllnessDetailActivity_ViewBinding implements Unbinder {
  private DeviceIllnessDetailActivity target;

  @UiThread
  public DeviceIllnessDetailActivity_ViewBinding(DeviceIllnessDetailActivity target) {
    // Searches the window's decor view, so the ids can sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceIllnessDetailActivity_ViewBinding(DeviceIllnessDetailActivity target, View source) {
    this.target = target;

    // Throws if an id is absent under source or its view is not the declared type, and names the
    // field in the message.
    target.recyclerInputData = Utils.findRequiredViewAsType(source, R.id.recycler_input_data, "field 'recyclerInputData'", RecyclerView.class);
    target.tvSelfTestResult = Utils.findRequiredViewAsType(source, R.id.tv_self_test_result, "field 'tvSelfTestResult'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_result, "field 'tvDiagnosisResult'", TextView.class);
    target.tvDiagnosisTime = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_time, "field 'tvDiagnosisTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceIllnessDetailActivity target = this.target;
    // A cleared target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerInputData = null;
    target.tvSelfTestResult = null;
    target.tvHospitalName = null;
    target.tvDiagnosisResult = null;
    target.tvDiagnosisTime = null;
  }
}
