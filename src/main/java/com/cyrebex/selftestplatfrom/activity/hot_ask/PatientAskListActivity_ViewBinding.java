/*
 * Assigns the search, tab, list and refresh views of the question list layout to the activity's
 * fields and sets them back to null in unbind. No click listeners are attached here, because the
 * activity installs its own after binding. ButterKnife.bind(this, view) in createContentView
 * reaches the two-argument constructor, with the inflated layout as source.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class PatientAskListActivity_ViewBinding implements Unbinder {
  private PatientAskListActivity target;

  @UiThread
  public PatientAskListActivity_ViewBinding(PatientAskListActivity target) {
    // Searching the decor view means the activity's layout must already be attached when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAskListActivity_ViewBinding(PatientAskListActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different type, so a layout
    // change surfaces at bind time and not as a later null.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tlAskList = Utils.findRequiredViewAsType(source, R.id.tl_ask_list, "field 'tlAskList'", CommonTabLayout.class);
    target.recyclerPatientAsk = Utils.findRequiredViewAsType(source, R.id.recycler_patient_ask, "field 'recyclerPatientAsk'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAskListActivity target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tlAskList = null;
    target.recyclerPatientAsk = null;
    target.refreshLayout = null;
  }
}
