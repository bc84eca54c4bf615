/*
 * Fills the five view fields of a HospitalDeviceListActivity with views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root, such as a separately inflated content
 * view. unbind nulls every field it set and can run only once; a second call throws
 * IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class HospitalDeviceListActivity_ViewBinding implements Unbinder {
  private HospitalDeviceListActivity target;

  @UiThread
  public HospitalDeviceListActivity_ViewBinding(HospitalDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalDeviceListActivity_ViewBinding(HospitalDeviceListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerMedicalEquipment = Utils.findRequiredViewAsType(source, R.id.recycler_medical_equipment, "field 'recyclerMedicalEquipment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.recyclerMedicalEquipment = null;
    target.refreshLayout = null;
  }
}
