/*
 * Connects the single RecyclerView in MoreSelfTestActivity's layout to its field, failing if the
 * id is missing, and clears it again in unbind.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MoreSelfTestActivity_ViewBinding implements Unbinder {
  private MoreSelfTestActivity target;

  @UiThread
  public MoreSelfTestActivity_ViewBinding(MoreSelfTestActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSelfTestActivity_ViewBinding(MoreSelfTestActivity target, View source) {
    this.target = target;

    target.recyclerAllSelfTest = Utils.findRequiredViewAsType(source, R.id.recycler_all_self_test, "field 'recyclerAllSelfTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSelfTestActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAllSelfTest = null;
  }
}
