/*
 * Fills the four @BindView fields of ExperienceCenterActivity by looking up each id in a source
 * view and casting it to the field's type. The activity's ButterKnife.bind(this, view) call
 * reaches the two-argument constructor with its inflated layout; the one-argument form searches
 * the window's decor view instead. unbind clears the fields and the stored target, so it can run
 * only once.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrebex.selftestplatfrom.R;

public class ExperienceCenterActivity_ViewBinding implements Unbinder {
    private ExperienceCenterActivity target;

    @UiThread
    public ExperienceCenterActivity_ViewBinding(ExperienceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceCenterActivity_ViewBinding(ExperienceCenterActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.recyclerDevice = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'recyclerDevice'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExperienceCenterActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.llSearch = null;
        target.recyclerDevice = null;
        target.refreshLayout = null;
    }
}
