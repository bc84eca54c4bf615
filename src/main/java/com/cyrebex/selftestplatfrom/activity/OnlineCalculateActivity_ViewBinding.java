/*
 * Finds the RecyclerView in the activity's view tree, assigns it to OnlineCalculateActivity's
 * recyclerOnlineCalculate field, and clears that field again on unbind.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class OnlineCalculateActivity_ViewBinding implements Unbinder {
  private OnlineCalculateActivity target;

  @UiThread
  public OnlineCalculateActivity_ViewBinding(OnlineCalculateActivity target) {
    // With no explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineCalculateActivity_ViewBinding(OnlineCalculateActivity target, View source) {
    this.target = target;

    target.recyclerOnlineCalculate = Utils.findRequiredViewAsType(source, R.id.recycler_online_calculate, "field 'recyclerOnlineCalculate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineCalculateActivity target = this.target;
    // unbind may succeed only once. Clearing target makes a second call throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOnlineCalculate = null;
  }
}
