/*
 * Draws a grey band with the section name above row 0 and above every row whose section differs
 * from the row before it. getItemOffsets reserves the band's height over such rows, and onDraw
 * paints into that gap. Positions index straight into cities, so the list must match the adapter's
 * rows by position, and setCities replaces it when they change.
 */
package com.cyrebex.selftestplatfrom.view.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A header with the section's name above the first city of each section.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private List<CityItem> cities;
    private final int height;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(Context context, List<CityItem> cities) {
        this.cities = cities;
        float density = context.getResources().getDisplayMetrics().density;
        // Band height of 28dp; e.g. density 2 gives 56px.
        height = (int) (28 * density);
        background.setColor(Color.parseColor("#F5F5F5"));
        text.setColor(Color.parseColor("#999999"));
        text.setTextSize(13 * density);
    }

    public void setCities(List<CityItem> cities) {
        this.cities = cities;
    }

    private boolean startsSection(int position) {
        // Callers check position against cities.size(), which also keeps position 0 of an empty
        // list from getting a header.
        return position == 0 || position > 0 && position < cities.size()
                && !cities.get(position).getSection().equals(cities.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, -1, for a child being removed fails the guard and gets no space.
        outRect.set(0, position >= 0 && position < cities.size() && startsSection(position) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < cities.size() && startsSection(position)) {
                int top = child.getTop() - height;
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), background);
                // Text starts half a band in from the left padding, with its baseline a third of
                // the band above the row; at 56px that is 28px in and about 18.7px up.
                canvas.drawText(cities.get(position).getSection(), parent.getPaddingLeft() + height / 2f,
                        child.getTop() - height / 3f, text);
            }
        }
    }
}
