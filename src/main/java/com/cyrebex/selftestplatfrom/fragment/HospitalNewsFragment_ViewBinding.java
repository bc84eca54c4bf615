/*
 * Binds HospitalNewsFragment's recyclerHospitalNews to the view with id recycler_hospital_news
 * inside the given root, failing at once if that view is missing or of another type, and clears
 * the field again on unbind. A second unbind throws, because the first one nulls target.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class HospitalNewsFragment_ViewBinding implements Unbinder {
  private HospitalNewsFragment target;

  @UiThread
  public HospitalNewsFragment_ViewBinding(HospitalNewsFragment target, View source) {
    this.target = target;

    target.recyclerHospitalNews = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_news, "field 'recyclerHospitalNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHospitalNews = null;
  }
}
