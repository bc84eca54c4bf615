/*
 * Draws a one-pixel-style grey bottom border under grid cells after the GridView has drawn its
 * children, so the grid shows horizontal row separators. It works out the column count from the
 * grid width and the first child's width, then walks the laid-out children and decides for each
 * one whether to draw its bottom line.
 */
package com.cyrebex.selftestplatfrom.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.cyrebex.selftestplatfrom.util.DisplayUtils;

public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 获取列数
        View localView = getChildAt(0);
        // With no child or a zero-width child the column count below cannot be computed, since it
        // divides by the child width, so nothing extra is drawn.
        if (localView == null || localView.getWidth() == 0) {
            return;
        }
        // Column count, e.g. a 700px grid with 100px cells gives 7.
        int width = getWidth() / localView.getWidth();
        //获得GridView中的item的总数
        int count = getChildCount();
        Paint localPaint;
        localPaint = new Paint();

        localPaint.setStyle(Paint.Style.STROKE);// 使空心矩形
        localPaint.setStrokeWidth(DisplayUtils.dpToPx(1.0f)); // 线的宽度
        localPaint.setColor(Color.parseColor("#eeeeee"));

        // Example with 10 children and 3 columns: children 3, 6 and 9 end a row and get a line,
        // children 1, 2, 4, 5, 7 and 8 fall in full rows and get a line, and child 10 alone in the
        // last row gets none, because 10 > 10 - 10 % 3 = 9.
        for(int index = 0; index < count; index++){
            View localView1 = getChildAt(index);
            // 每行最后一项的下边线
            if((index + 1) % width == 0){
                canvas.drawLine(localView1.getLeft(), localView1.getBottom(), localView1.getRight(), localView1.getBottom(), localPaint);
            }else if((index + 1) > (count - (count % width))){
                // 最后一行未排满时不画下边线
            }else{
                // 中间部分的下边线
                canvas.drawLine(localView1.getLeft(), localView1.getBottom(), localView1.getRight(), localView1.getBottom(), localPaint);
            }
        }
    }
}
