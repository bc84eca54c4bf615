/*
 * Binds PlatformSelfTestHistoryDetailActivity's result and time text views by id, from the
 * window's decor view by default or from a given root, and nulls both on unbind. A second unbind
 * throws IllegalStateException because the target is already cleared.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class PlatformSelfTestHistoryDetailActivity_ViewBinding implements Unbinder {
  private PlatformSelfTestHistoryDetailActivity target;

  @UiThread
  public PlatformSelfTestHistoryDetailActivity_ViewBinding(PlatformSelfTestHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSelfTestHistoryDetailActivity_ViewBinding(PlatformSelfTestHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Either lookup throws an exception naming its field when the id is missing or the view is not
    // a TextView.
    target.tvSelfTestResult = Utils.findRequiredViewAsType(source, R.id.tv_self_test_result, "field 'tvSelfTestResult'", TextView.class);
    target.tvSelfTestTime = Utils.findRequiredViewAsType(source, R.id.tv_self_test_time, "field 'tvSelfTestTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformSelfTestHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelfTestResult = null;
    target.tvSelfTestTime = null;
  }
}
