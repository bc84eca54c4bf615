package com.cyrebex.selftestplatfrom.util;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.bean.BaseSelectableItem;

import java.util.List;

/**
 * A list whose rows can be selected by tapping them. With multiSelect each tap toggles its row;
 * otherwise a tap selects its row and clears the others, and tapping the selected row again
 * clears it only when cancelable. The tap is applied before the item click listener runs, so the
 * listener sees the new selection.
 */
public abstract class BaseItemSelectableAdapter<T extends BaseSelectableItem, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private final boolean multiSelect;
    private final boolean cancelable;

    public BaseItemSelectableAdapter(boolean multiSelect, boolean cancelable, int layoutResId) {
        super(layoutResId, null);
        this.multiSelect = multiSelect;
        this.cancelable = cancelable;
        // The selecting wrapper is installed even with no listener, so taps select rows from the
        // start.
        setOnItemClickListener(null);
    }

    public BaseItemSelectableAdapter(boolean multiSelect, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.multiSelect = multiSelect;
        // Adapters built this way are never cancelable.
        this.cancelable = false;
        setOnItemClickListener(null);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Every listener is wrapped, so a caller's listener runs between the selection change and
        // the redraw.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(getData().get(position));
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
                // The whole list is redrawn because a single-select tap can clear another row.
                notifyDataSetChanged();
            }
        });
    }

    private void select(T item) {
        if (multiSelect) {
            item.isSelected = !item.isSelected;
        } else if (item.isSelected) {
            item.isSelected = !cancelable;
        } else {
            setAllSelected(false);
            item.isSelected = true;
        }
    }

    /**
     * This changes only the flags, so the caller must notify the adapter to redraw.
     */
    public void setAllSelected(boolean selected) {
        for (T item : getData()) {
            item.isSelected = selected;
        }
    }

    @Override
    protected void convert(VH helper, T item) {
        if (item.isSelected) {
            convertSelectedItem(helper, item);
        } else {
            convertUnselectedItem(helper, item);
        }
    }

    protected abstract void convertSelectedItem(VH helper, T item);

    protected abstract void convertUnselectedItem(VH helper, T item);
}
