/*
 * Stand-in for flexbox's FlexboxLayoutManager: lays a RecyclerView's items out in rows, left to
 * right, starting a new row when the next item doesn't fit (flexDirection 0, ROW, the direction
 * the callers use); the RecyclerView can wrap its height around the rows.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection;

    public FlexboxLayoutManager(Context context) {
        setAutoMeasureEnabled(true);
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    /**
     * Only stored: layout stays left-to-right rows, unlike flexbox, which honours every direction.
     */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View item = recycler.getViewForPosition(i);
            addView(item);
            measureChildWithMargins(item, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) item.getLayoutParams();
            int width = getDecoratedMeasuredWidth(item) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(item) + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + width > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(item, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
