/*
 * Links SuccessOrFailShareActivity's recyclerShare field to the R.id.recycler_share view, and
 * later clears that link. The one-argument constructor searches the activity's whole decor view.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SuccessOrFailShareActivity_ViewBinding implements Unbinder {
  private SuccessOrFailShareActivity target;

  @UiThread
  public SuccessOrFailShareActivity_ViewBinding(SuccessOrFailShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessOrFailShareActivity_ViewBinding(SuccessOrFailShareActivity target, View source) {
    this.target = target;

    target.recyclerShare = Utils.findRequiredViewAsType(source, R.id.recycler_share, "field 'recyclerShare'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessOrFailShareActivity target = this.target;
    // unbind works only once. A second call throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerShare = null;
  }
}
