/*
 * Binds MySelfTestActivity's gvSelfTest field to the gv_self_test GridView under the given root;
 * unbind nulls it once and throws if called again.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MySelfTestActivity_ViewBinding implements Unbinder {
  private MySelfTestActivity target;

  @UiThread
  public MySelfTestActivity_ViewBinding(MySelfTestActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySelfTestActivity_ViewBinding(MySelfTestActivity target, View source) {
    this.target = target;

    // Throws here if the layout lacks that id or the view is not a GridView.
    target.gvSelfTest = Utils.findRequiredViewAsType(source, R.id.gv_self_test, "field 'gvSelfTest'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelfTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvSelfTest = null;
  }
}
