/*
 * Finds the activity's WebView by id and stores it in the activity's webView field, then clears
 * that field on unbind.
 */
package com.cyrebex.selftestplatfrom.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

/**
 * Binds RichTextWebActivity's WebView (the binding butterknife-compiler would generate).
 */
public class RichTextWebActivity_ViewBinding implements Unbinder {
  private RichTextWebActivity target;

  @UiThread
  public RichTextWebActivity_ViewBinding(RichTextWebActivity target) {
    // With no view given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextWebActivity_ViewBinding(RichTextWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichTextWebActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
