/*
 * Binds MyPayActivity's list and refresh layout by id from a source view into its fields, and
 * clears both fields when unbound.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MyPayActivity_ViewBinding implements Unbinder {
  private MyPayActivity target;

  @UiThread
  public MyPayActivity_ViewBinding(MyPayActivity target) {
    // Searches from the window's decor view, so the activity's content has to be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPayActivity_ViewBinding(MyPayActivity target, View source) {
    this.target = target;

    target.recyclerMyPay = Utils.findRequiredViewAsType(source, R.id.recycler_my_pay, "field 'recyclerMyPay'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPayActivity target = this.target;
    // Unbinding twice fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyPay = null;
    target.refreshLayout = null;
  }
}
