/*
 * Draws 28 index labels evenly down the view and maps a touch's y to one of them. A press or move
 * shows that label in the overlay TextView and reports it to the listener, and lifting or
 * cancelling hides the overlay. The overlay and listener must be set before the first touch, and
 * navigationBarHeight shrinks the height the labels share.
 */
package com.cyrebex.selftestplatfrom.view.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The picker's side index (定位, 热门, A-Z): touching a letter shows it in the overlay and tells the
 * listener.
 */
public class SideIndexBar extends View {

    private static final String[] INDEX = {"定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int navigationBarHeight;
    private TextView overlay;
    private SectionSelectListener listener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigationBarHeight(int height) {
        navigationBarHeight = height;
    }

    public SideIndexBar setOverlayView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public void setOnSectionSelectListener(SectionSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Slot height; e.g. a 2800px view with no navigation bar gives 100px per label. Math.max
        // keeps the slot positive when the bar is as tall as the view.
        return (float) Math.max(1, getHeight() - navigationBarHeight) / INDEX.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < INDEX.length; i++) {
            canvas.drawText(INDEX[i], getWidth() / 2f, itemHeight() * (i + 0.7f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamped, so touches above or below the labels select the first or last one; e.g. y 650
        // with 100px slots gives slot 6, E.
        int index = Math.max(0, Math.min(INDEX.length - 1, (int) (event.getY() / itemHeight())));
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            overlay.setVisibility(GONE);
            return true;
        }
        overlay.setText(INDEX[index]);
        overlay.setVisibility(VISIBLE);
        // Called on every down and move event, so the listener may get the same label again and
        // again while the finger stays in one slot.
        listener.onSectionSelected(INDEX[index], index);
        return true;
    }

    public interface SectionSelectListener {
        void onSectionSelected(String name, int position);
    }
}
