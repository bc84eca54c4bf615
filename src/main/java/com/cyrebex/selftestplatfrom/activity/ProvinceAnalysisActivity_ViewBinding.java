/*
 * Fills the two @BindView fields of ProvinceAnalysisActivity, the list and its scroll container,
 * by id lookup under a root view, and throws if either view is missing. unbind nulls both fields
 * and may be called only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class ProvinceAnalysisActivity_ViewBinding implements Unbinder {
  private ProvinceAnalysisActivity target;

  @UiThread
  public ProvinceAnalysisActivity_ViewBinding(ProvinceAnalysisActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceAnalysisActivity_ViewBinding(ProvinceAnalysisActivity target, View source) {
    this.target = target;

    target.recyclerProvinceAnalysis = Utils.findRequiredViewAsType(source, R.id.recycler_province_analysis, "field 'recyclerProvinceAnalysis'", RecyclerView.class);
    target.nsvProvinceAnalysis = Utils.findRequiredViewAsType(source, R.id.nsv_province_analysis, "field 'nsvProvinceAnalysis'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceAnalysisActivity target = this.target;
    // The first unbind sets target to null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProvinceAnalysis = null;
    target.nsvProvinceAnalysis = null;
  }
}
