/*
 * Binds the self-test record screen's views into the activity's fields and routes clicks on the
 * back row and the data-record label to the activity's onViewClicked. The constructor looks up
 * each view once; unbind nulls the activity's fields, detaches both listeners and clears the
 * target, so a second call fails.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.view.StickyScrollView;

public class SelfTestRecordActivity_ViewBinding implements Unbinder {
  private SelfTestRecordActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same applies to viewTvDataRecord.
   */
  private View viewLlGoBack;

  private View viewTvDataRecord;

  @UiThread
  public SelfTestRecordActivity_ViewBinding(SelfTestRecordActivity target) {
    // Searches from the window's decor view, so the activity's content has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfTestRecordActivity_ViewBinding(final SelfTestRecordActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    // If this id is missing from the layout, the lookup throws and names the field and the method
    // it was meant for.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    viewLlGoBack = view;
    // Debounced so that a rapid double tap triggers only one click; both clickable views share
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data_record, "field 'tvDataRecord' and method 'onViewClicked'");
    target.tvDataRecord = Utils.castView(view, R.id.tv_data_record, "field 'tvDataRecord'", TextView.class);
    viewTvDataRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.recyclerRecord1 = Utils.findRequiredViewAsType(source, R.id.recycler_record_1, "field 'recyclerRecord1'", RecyclerView.class);
    target.recyclerRecord2 = Utils.findRequiredViewAsType(source, R.id.recycler_record_2, "field 'recyclerRecord2'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The cast requires the view with this id to be a StickyScrollView, or the lookup throws.
    target.ssvData = Utils.findRequiredViewAsType(source, R.id.ssv_data, "field 'ssvData'", StickyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfTestRecordActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.tvDataRecord = null;
    target.llTopTitle = null;
    target.recyclerRecord1 = null;
    target.recyclerRecord2 = null;
    target.llEmpty = null;
    target.ssvData = null;

    // Removing the listeners means later taps cannot reach the activity; the stored View
    // references are then released.
    viewLlGoBack.setOnClickListener(null);
    viewLlGoBack = null;
    viewTvDataRecord.setOnClickListener(null);
    viewTvDataRecord = null;
  }
}
