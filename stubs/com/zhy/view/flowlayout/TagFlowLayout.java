/*
 * Stand-in for hongyang flowlayout's TagFlowLayout: a FlowLayout of the tags of a TagAdapter. A tap
 * on a tag toggles its selection (shown with View.setSelected, and setChecked on a Checkable tag),
 * reports the tap to the OnTagClickListener and the new selection to the OnSelectListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    /**
     * attrs reach only FlowLayout, so no max_select is read and each tap toggles its tag freely,
     * while the library's TagFlowLayout caps the selection by that attribute, with 1 moving the
     * single selection to the tapped tag.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        showTags();
    }

    /** Rebuilds the tag views, selecting the adapter's selected tags. */
    @SuppressWarnings("unchecked")
    void showTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            select(tag, adapter.selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tag, !selected.contains(position));
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                    if (onSelectListener != null) {
                        onSelectListener.onSelected(new HashSet<>(selected));
                    }
                }
            });
        }
    }

    private void select(View tag, boolean select) {
        int position = indexOfChild(tag);
        if (select) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        tag.setSelected(select);
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(select);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
