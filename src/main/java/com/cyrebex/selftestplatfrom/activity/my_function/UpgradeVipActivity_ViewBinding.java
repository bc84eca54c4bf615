/*
 * Wires UpgradeVipActivity's three view fields and sends the upgrade button's clicks to
 * onViewClicked, then undoes both in unbind. The button view is kept in upgradeVipButton so unbind
 * can remove its listener after the fields are cleared. DebouncingOnClickListener ignores clicks
 * that follow too closely, so a rapid double tap calls onViewClicked only once. A missing or
 * wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class UpgradeVipActivity_ViewBinding implements Unbinder {
  private UpgradeVipActivity target;

  private View upgradeVipButton;

  @UiThread
  public UpgradeVipActivity_ViewBinding(UpgradeVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeVipActivity_ViewBinding(final UpgradeVipActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade_vip, "field 'btnUpgradeVip' and method 'onViewClicked'");
    target.btnUpgradeVip = Utils.castView(view, R.id.btn_upgrade_vip, "field 'btnUpgradeVip'", Button.class);
    upgradeVipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.webVip = Utils.findRequiredViewAsType(source, R.id.web_vip, "field 'webVip'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVip = null;
    target.btnUpgradeVip = null;
    target.webVip = null;

    // Removing the listener stops the button from calling into an activity whose bindings are
    // already cleared.
    upgradeVipButton.setOnClickListener(null);
    upgradeVipButton = null;
  }
}
