/*
 * Sets DoctorAskListActivity's recycler and refresh-layout fields from the views found by id under
 * a root view. unbind sets both fields back to null, and calling it again throws.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class DoctorAskListActivity_ViewBinding implements Unbinder {
  private DoctorAskListActivity target;

  @UiThread
  public DoctorAskListActivity_ViewBinding(DoctorAskListActivity target) {
    // With no root given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAskListActivity_ViewBinding(DoctorAskListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.recyclerAsk = Utils.findRequiredViewAsType(source, R.id.recycler_ask, "field 'recyclerAsk'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAskListActivity target = this.target;
    // The target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAsk = null;
    target.refreshLayout = null;
  }
}
