/*
 * Connects the fragment's list and refresh layout fields to views found by id, and clears them
 * later. The constructor throws if either view is missing or has the wrong type. unbind clears the
 * stored target before nulling both fields, so a repeated call throws. The fragment's callbacks
 * check those fields for null before they touch the views.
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

public class MySubscribeFragment_ViewBinding implements Unbinder {
  private MySubscribeFragment target;

  @UiThread
  public MySubscribeFragment_ViewBinding(MySubscribeFragment target, View source) {
    this.target = target;

    target.recyclerMySubscribe = Utils.findRequiredViewAsType(source, R.id.recycler_my_subscribe, "field 'recyclerMySubscribe'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscribeFragment target = this.target;
    // Throws on a repeated unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMySubscribe = null;
    target.refreshLayout = null;
  }
}
