/*
 * Binds MyNewSelfTestActivity's recyclerMySelfTest field to the view with id
 * recycler_my_self_test, and unbind clears it again, so the activity holds that RecyclerView only
 * between construction and unbind.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MyNewSelfTestActivity_ViewBinding implements Unbinder {
  private MyNewSelfTestActivity target;

  @UiThread
  public MyNewSelfTestActivity_ViewBinding(MyNewSelfTestActivity target) {
    // With no explicit root, the lookup starts from the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewSelfTestActivity_ViewBinding(MyNewSelfTestActivity target, View source) {
    this.target = target;

    target.recyclerMySelfTest = Utils.findRequiredViewAsType(source, R.id.recycler_my_self_test, "field 'recyclerMySelfTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewSelfTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMySelfTest = null;
  }
}
