/*
 * Connects SelfTestFormActivity to its layout: the constructor looks up six views by id and stores
 * them in the activity's fields. Clicks on the go-back row and the test-record label go to the
 * activity's onViewClicked. The two clickable views are also kept here, so that unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.cyrebex.selftestplatfrom.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class SelfTestFormActivity_ViewBinding implements Unbinder {
  private SelfTestFormActivity target;

  /**
   * Kept only so unbind can detach the click listener that the constructor set.
   */
  private View viewLlGoBack;

  private View viewTvTestRecord;

  @UiThread
  public SelfTestFormActivity_ViewBinding(SelfTestFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestFormActivity_ViewBinding(final SelfTestFormActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    // A lookup that finds no view with the id fails, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    viewLlGoBack = view;
    // Both clicks go to the same onViewClicked, which gets the clicked view to tell them apart;
    // the debouncing listener drops taps that follow another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_test_record, "field 'tvTestRecord' and method 'onViewClicked'");
    target.tvTestRecord = Utils.castView(view, R.id.tv_test_record, "field 'tvTestRecord'", TextView.class);
    viewTvTestRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above.
    this.target = null;

    target.webView = null;
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.tvTestRecord = null;

    viewLlGoBack.setOnClickListener(null);
    viewLlGoBack = null;
    viewTvTestRecord.setOnClickListener(null);
    viewTvTestRecord = null;
  }
}
