/*
 * Binds MoreHosNewsFragment's recycler and SmartRefreshLayout fields to the views with ids
 * recycler_hospital_news and refresh_layout under the given root, failing at once if either is
 * missing or of the wrong type. unbind nulls both fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MoreHosNewsFragment_ViewBinding implements Unbinder {
  private MoreHosNewsFragment target;

  @UiThread
  public MoreHosNewsFragment_ViewBinding(MoreHosNewsFragment target, View source) {
    this.target = target;

    target.recyclerHospitalNews = Utils.findRequiredViewAsType(source, R.id.recycler_hospital_news, "field 'recyclerHospitalNews'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHosNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHospitalNews = null;
    target.refreshLayout = null;
  }
}
