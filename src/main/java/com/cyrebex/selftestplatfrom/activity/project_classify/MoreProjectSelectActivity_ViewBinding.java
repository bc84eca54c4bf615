/*
 * Assigns MoreProjectSelectActivity's list and grid fields by id from a source view, using the
 * window's decor view when none is given, and casts each view to its field type. unbind nulls both
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package com.cyrebex.selftestplatfrom.activity.project_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.selftestplatfrom.R;

public class MoreProjectSelectActivity_ViewBinding implements Unbinder {
    private MoreProjectSelectActivity target;

    @UiThread
    public MoreProjectSelectActivity_ViewBinding(MoreProjectSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreProjectSelectActivity_ViewBinding(MoreProjectSelectActivity target, View source) {
        this.target = target;

        target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", ListView.class);
        target.gvProject = Utils.findRequiredViewAsType(source, R.id.gv_project, "field 'gvProject'", GridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MoreProjectSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProject = null;
        target.gvProject = null;
    }
}
