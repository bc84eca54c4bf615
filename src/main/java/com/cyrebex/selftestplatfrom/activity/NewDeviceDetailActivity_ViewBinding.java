/*
 * Binds the device detail screen's image, text views, rich-text view and WebView into
 * NewDeviceDetailActivity, and nulls them on unbind. Without an explicit source, the views are
 * looked up from the window's decor view. Only one unbind is allowed; a second one throws because
 * the target reference is already cleared.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.RichTextWebView;

public class NewDeviceDetailActivity_ViewBinding implements Unbinder {
  private NewDeviceDetailActivity target;

  @UiThread
  public NewDeviceDetailActivity_ViewBinding(NewDeviceDetailActivity target) {
    // The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDeviceDetailActivity_ViewBinding(NewDeviceDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife throw, naming the quoted field.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.mEquipmentFeatureWeb = Utils.findRequiredViewAsType(source, R.id.mEquipmentFeatureWeb, "field 'mEquipmentFeatureWeb'", RichTextWebView.class);
    target.tvEquipmentLoc = Utils.findRequiredViewAsType(source, R.id.tv_equipment_loc, "field 'tvEquipmentLoc'", TextView.class);
    target.tvEquipmentTip = Utils.findRequiredViewAsType(source, R.id.tv_equipment_tip, "field 'tvEquipmentTip'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDeviceDetailActivity target = this.target;
    // Guards against a repeated unbind after this.target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDevice = null;
    target.tvEquipmentName = null;
    target.mEquipmentFeatureWeb = null;
    target.tvEquipmentLoc = null;
    target.tvEquipmentTip = null;
    target.webview = null;
  }
}
