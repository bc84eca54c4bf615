/*
 * Looks up five views by id under a given root view, casts each to its expected widget type and
 * assigns it to the matching field of the activity. unbind() later sets those fields back to null.
 * Either constructor must run before the activity uses the fields, and unbind() may be called only
 * once for each binding.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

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

public class ProjectDoctorListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null afterwards marks this binding as already
   * cleared.
   */
  private ProjectDoctorListActivity target;

  @UiThread
  public ProjectDoctorListActivity_ViewBinding(ProjectDoctorListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDoctorListActivity_ViewBinding(ProjectDoctorListActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDoctorListActivity target = this.target;
    // A second unbind() fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;
    target.llSearch = null;
    target.recyclerDoctor = null;
    target.refreshLayout = null;
  }
}
