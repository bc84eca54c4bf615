/*
 * Connects the fragment's list and refresh layout fields to views found by id in the inflated
 * layout, and clears them again. The constructor fills both fields and throws if either view is
 * missing or has the wrong type. unbind nulls the stored target before the fields, so a second
 * call throws. Once the fields are null, the fragment's callbacks stop early.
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

public class MyReservationDoctorFragment_ViewBinding implements Unbinder {
  private MyReservationDoctorFragment target;

  @UiThread
  public MyReservationDoctorFragment_ViewBinding(MyReservationDoctorFragment target,
      View source) {
    this.target = target;

    target.recyclerMySubscribe = Utils.findRequiredViewAsType(source, R.id.recycler_my_subscribe, "field 'recyclerMySubscribe'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReservationDoctorFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMySubscribe = null;
    target.refreshLayout = null;
  }
}
