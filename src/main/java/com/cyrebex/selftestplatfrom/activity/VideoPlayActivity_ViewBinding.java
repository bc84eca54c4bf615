/*
 * Binds VideoPlayActivity's jzVideo field by id from a root view, defaulting to the window decor
 * view, and nulls it on unbind. The view must exist with the JzvdStd type, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cyrebex.selftestplatfrom.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
