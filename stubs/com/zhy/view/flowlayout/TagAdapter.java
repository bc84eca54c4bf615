/*
 * Stand-in for hongyang flowlayout's TagAdapter: the tags of a TagFlowLayout, the view of each
 * (getView) and the tags shown selected (setSelectedList, which redraws the layout).
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    /** The layout showing these tags, redrawn when the selection is set. */
    TagFlowLayout layout;

    public TagAdapter(T[] data) {
        this(Arrays.asList(data));
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        selected.clear();
        if (set != null) {
            selected.addAll(set);
        }
        if (layout != null) {
            layout.showTags();
        }
    }
}
