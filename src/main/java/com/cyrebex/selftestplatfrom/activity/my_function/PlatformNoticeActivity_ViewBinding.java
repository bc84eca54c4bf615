/*
 * Connects PlatformNoticeActivity's annotated RecyclerView field to its view and clears it again.
 * The one-argument constructor searches the window's decor view, and the two-argument one accepts
 * any root. findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView.
 * unbind works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class PlatformNoticeActivity_ViewBinding implements Unbinder {
  private PlatformNoticeActivity target;

  @UiThread
  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformNoticeActivity_ViewBinding(PlatformNoticeActivity target, View source) {
    this.target = target;

    target.recyclerPlatformNotice = Utils.findRequiredViewAsType(source, R.id.recycler_platform_notice, "field 'recyclerPlatformNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPlatformNotice = null;
  }
}
