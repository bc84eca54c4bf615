/*
 * Fills VideoListActivity's recyclerVideo and refreshLayout fields by id from a root view, and
 * nulls them again on unbind.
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

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Without an explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong view type.
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVideo = null;
    target.refreshLayout = null;
  }
}
