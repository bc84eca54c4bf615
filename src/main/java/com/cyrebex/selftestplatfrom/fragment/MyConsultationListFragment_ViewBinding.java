/*
 * Wires a MyConsultationListFragment to its layout. The constructor finds the list and
 * pull-to-refresh views in the given root view and stores them in the fragment's fields. unbind
 * later clears those fields so the fragment no longer holds the views.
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

public class MyConsultationListFragment_ViewBinding implements Unbinder {
  private MyConsultationListFragment target;

  @UiThread
  public MyConsultationListFragment_ViewBinding(MyConsultationListFragment target, View source) {
    this.target = target;

    target.recyclerMyConsultation = Utils.findRequiredViewAsType(source, R.id.recycler_my_consultation, "field 'recyclerMyConsultation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultationListFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyConsultation = null;
    target.refreshLayout = null;
  }
}
