/*
 * Looks up the fragment's list and refresh layout in the inflated view by id and stores them in
 * its fields, checking each against the field's type. If either view is missing from the layout,
 * the constructor throws. unbind nulls both fields and clears its fragment reference, which is how
 * it detects a repeated call.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

/**
 * Binds the video fragment's list and refresh layout. unbind() may run only once.
 */
public class ProjectVideoFragment_ViewBinding implements Unbinder {
  private ProjectVideoFragment fragment;

  @UiThread
  public ProjectVideoFragment_ViewBinding(ProjectVideoFragment fragment, View view) {
    this.fragment = fragment;
    fragment.recyclerProjectVideo = Utils.findRequiredViewAsType(view, R.id.recycler_project_video, "field 'recyclerProjectVideo'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectVideoFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.recyclerProjectVideo = null;
    target.refreshLayout = null;
  }
}
