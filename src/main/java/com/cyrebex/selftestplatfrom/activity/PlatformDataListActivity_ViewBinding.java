/*
 * Fills PlatformDataListActivity's recyclerPlatformData from the activity window, or from a given
 * root view, and clears it again on unbind, which throws if called a second time.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class PlatformDataListActivity_ViewBinding implements Unbinder {
  private PlatformDataListActivity target;

  @UiThread
  public PlatformDataListActivity_ViewBinding(PlatformDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformDataListActivity_ViewBinding(PlatformDataListActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or the view is not a RecyclerView.
    target.recyclerPlatformData = Utils.findRequiredViewAsType(source, R.id.recycler_platform_data, "field 'recyclerPlatformData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformDataListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPlatformData = null;
  }
}
