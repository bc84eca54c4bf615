/*
 * Binds the RecyclerView and SmartRefreshLayout of a MyEvaluationActivity to its fields by ID and
 * clears them on unbind(). A second unbind() throws, because clearing the target reference is what
 * marks the bindings as released.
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

public class MyEvaluationActivity_ViewBinding implements Unbinder {
    private MyEvaluationActivity target;

    @UiThread
    public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
        // Uses the decor view as the search root, so both views must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target, View source) {
        this.target = target;

        // The required lookup throws if the ID is missing or the view is not a RecyclerView.
        target.recyclerMyEvaluation = Utils.findRequiredViewAsType(source, R.id.recycler_my_evaluation, "field 'recyclerMyEvaluation'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEvaluationActivity target = this.target;
        // The nulled target is the only record that unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMyEvaluation = null;
        target.refreshLayout = null;
    }
}
