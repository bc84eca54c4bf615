/*
 * Connects the views of a NewSpecialItemActivity layout to the activity's fields and sends clicks
 * on rl_expand to the activity's no-argument onViewClicked(). The constructor looks up and casts
 * each view by id within the source view and attaches a debouncing listener to the expand row.
 * unbind nulls the fields, removes that listener through the view it kept, and throws if called a
 * second time.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class NewSpecialItemActivity_ViewBinding implements Unbinder {
  private NewSpecialItemActivity target;

  /**
   * Kept so that unbind can remove the listener after the activity's rlExpand field has been
   * nulled.
   */
  private View rlExpandView;

  @UiThread
  public NewSpecialItemActivity_ViewBinding(NewSpecialItemActivity target) {
    // Uses the decor view, so the content view must be set first. The activity itself binds
    // through ButterKnife.bind with its inflated root, which uses the two-argument constructor
    // instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSpecialItemActivity_ViewBinding(final NewSpecialItemActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.rlIntroduction = Utils.findRequiredViewAsType(source, R.id.rl_introduction, "field 'rlIntroduction'", RelativeLayout.class);
    target.tvIntroductionContent = Utils.findRequiredViewAsType(source, R.id.tv_introduction_content, "field 'tvIntroductionContent'", TextView.class);
    target.ivProjectXiangshangArrow = Utils.findRequiredViewAsType(source, R.id.iv_project_xiangshang_arrow, "field 'ivProjectXiangshangArrow'", ImageView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    // Required lookup: if the id is missing, the error names both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onViewClicked'");
    target.rlExpand = Utils.castView(view, R.id.rl_expand, "field 'rlExpand'", RelativeLayout.class);
    rlExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the expand row is the only control routed through this
        // binding.
        target.onViewClicked();
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvRoot = Utils.findRequiredViewAsType(source, R.id.rv_root, "field 'rvRoot'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSpecialItemActivity target = this.target;
    // target is cleared before the fields, so a repeated call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroduction = null;
    target.rlIntroduction = null;
    target.tvIntroductionContent = null;
    target.ivProjectXiangshangArrow = null;
    target.tvExpand = null;
    target.rlExpand = null;
    target.llTip = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rvRoot = null;
    target.refreshLayout = null;
    target.rvCity = null;
    target.llProject = null;

    rlExpandView.setOnClickListener(null);
    rlExpandView = null;
  }
}
