/*
 * Connects MedicalDeviceDetailActivity's view fields to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the window's decor view as that root, while
 * the two-argument form takes any root, such as the inflated content view. Each lookup is required
 * and typed, so a missing id or a view of the wrong class fails when binding happens rather than
 * at first use. unbind may run only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.MyViewPager;

public class MedicalDeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MedicalDeviceDetailActivity target;

  @UiThread
  public MedicalDeviceDetailActivity_ViewBinding(MedicalDeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDeviceDetailActivity_ViewBinding(MedicalDeviceDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.tv_medical_equipment, "field 'tvMedicalEquipment'", TextView.class);
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_equipment_address, "field 'tvEquipmentAddress'", TextView.class);
    target.tvEquipmentModel = Utils.findRequiredViewAsType(source, R.id.tv_equipment_model, "field 'tvEquipmentModel'", TextView.class);
    target.tvEquipmentAccount = Utils.findRequiredViewAsType(source, R.id.tv_equipment_account, "field 'tvEquipmentAccount'", TextView.class);
    target.recyclerDeviceVideo = Utils.findRequiredViewAsType(source, R.id.recycler_device_video, "field 'recyclerDeviceVideo'", RecyclerView.class);
    target.tlMedicalDevice = Utils.findRequiredViewAsType(source, R.id.tl_medical_device, "field 'tlMedicalDevice'", SegmentTabLayout.class);
    target.vpMedicalDevice = Utils.findRequiredViewAsType(source, R.id.vp_medical_device, "field 'vpMedicalDevice'", MyViewPager.class);
    target.vpPhotoSwitch = Utils.findRequiredViewAsType(source, R.id.vp_photo_switch, "field 'vpPhotoSwitch'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDeviceDetailActivity target = this.target;
    // A second unbind throws instead of silently nulling fields of an activity that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.tvMedicalEquipment = null;
    target.tvEquipmentName = null;
    target.tvEquipmentAddress = null;
    target.tvEquipmentModel = null;
    target.tvEquipmentAccount = null;
    target.recyclerDeviceVideo = null;
    target.tlMedicalDevice = null;
    target.vpMedicalDevice = null;
    target.vpPhotoSwitch = null;
    target.points = null;
  }
}
