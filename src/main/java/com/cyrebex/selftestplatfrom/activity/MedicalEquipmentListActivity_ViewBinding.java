/*
 * Binds MedicalEquipmentListActivity's list and refresh layout to views found by id under a root
 * view, which is the window's decor view unless another root is given. unbind clears them and
 * throws if called a second time.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class MedicalEquipmentListActivity_ViewBinding implements Unbinder {
  private MedicalEquipmentListActivity target;

  @UiThread
  public MedicalEquipmentListActivity_ViewBinding(MedicalEquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalEquipmentListActivity_ViewBinding(MedicalEquipmentListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted text
    // names the field in the error.
    target.recyclerMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_medical_equipment, "field 'recyclerMedicalEquipment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalEquipmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any repeated unbind fail at the check above.
    this.target = null;

    target.recyclerMedicalEquipment = null;
    target.refreshLayout = null;
  }
}
