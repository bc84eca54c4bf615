/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiTypeDelegate: chooses each row's type from its
 * item (getItemType) and the layout registered for that type.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for the type; 0 (no layout) for a type that has none. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
