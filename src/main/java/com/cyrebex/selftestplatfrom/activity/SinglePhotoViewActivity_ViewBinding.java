/*
 * Connects SinglePhotoViewActivity's ivClose and photoView fields to the views with ids iv_close
 * and photo_view. A close tap is routed to target.onViewClicked. Both views are required:
 * findRequiredView and findRequiredViewAsType throw if an id is missing from the source view.
 * unbind clears the fields and the click listener, and it may run only once.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds SinglePhotoViewActivity's close button and photo (the binding butterknife-compiler would
 * generate).
 */
public class SinglePhotoViewActivity_ViewBinding implements Unbinder {
  private SinglePhotoViewActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View viewIvClose;

  @UiThread
  public SinglePhotoViewActivity_ViewBinding(SinglePhotoViewActivity target) {
    // Looks the views up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePhotoViewActivity_ViewBinding(final SinglePhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'"), R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs at most once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePhotoViewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.photoView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
