/*
 * Connects DeviceInfoScopeFragment's tvDeviceInfoScope field to the view with id
 * tv_device_info_scope, and unbind drops that reference.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class DeviceInfoScopeFragment_ViewBinding implements Unbinder {
  private DeviceInfoScopeFragment target;

  @UiThread
  public DeviceInfoScopeFragment_ViewBinding(DeviceInfoScopeFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.tvDeviceInfoScope = Utils.findRequiredViewAsType(source, R.id.tv_device_info_scope, "field 'tvDeviceInfoScope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoScopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw rather than run again.
    this.target = null;

    target.tvDeviceInfoScope = null;
  }
}
