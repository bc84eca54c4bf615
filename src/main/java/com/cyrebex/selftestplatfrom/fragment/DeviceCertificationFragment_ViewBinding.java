/*
 * Assigns the fragment's single WebView from the layout when bound, and clears that field again on
 * unbind.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

/**
 * ButterKnife's binding for DeviceCertificationFragment's @BindView, which the tree lacked.
 */
public class DeviceCertificationFragment_ViewBinding implements Unbinder {
  private DeviceCertificationFragment target;

  @UiThread
  public DeviceCertificationFragment_ViewBinding(DeviceCertificationFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no web_view id or if the view there is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCertificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a second unbind throws instead of running
    // again.
    this.target = null;

    target.webView = null;
  }
}
