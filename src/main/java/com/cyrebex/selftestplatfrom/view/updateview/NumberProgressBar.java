/*
 * Draws a horizontal progress track whose orange left part and grey right part meet at a round
 * knob, with the percentage text drawn above the knob. Sizes are turned from dp and sp into pixels
 * once, in the constructor, and the paints are set up there too. onDraw works out every position
 * again from the measured size and the current progress. setProgress stores the value and asks for
 * a redraw.
 */
package com.cyrebex.selftestplatfrom.view.updateview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The pixel sizes and paints are fixed at construction, and no attribute from the layout changes
 * them.
 */
public class NumberProgressBar extends View {
    private Paint unreachedPaint = new Paint();
    private int unreachedColor = 0xFFE5E5E5;
    private Paint reachedPaint = new Paint();

    private Paint outerCirclePaint = new Paint();
    private Paint innerCirclePaint = new Paint();
    private Paint textPaint = new Paint();
    private float textHeight;
    private int textWidth;


    /**
     * Vertical centre of the bar and knob, which onDraw sets to the view height minus outerRadius
     * so that the knob's bottom touches the view's bottom edge.
     */
    private int baseY;


    private Context context;

    private RectF outerCircleRect;
    private RectF innerCircleRect;


    private int outerRadius;
    private int innerRadius;


    /**
     * Half of the 10dp bar height. In the constructor dp2px(...) / 2 is integer division, so with
     * density 1.5 the 15px result gives 7, not 7.5.
     */
    private float barRadius;
    /**
     * Track length in pixels, worked out again on each draw as width minus four horizontalPadding,
     * which leaves two paddings on each side.
     */
    private int trackWidth;

    private int horizontalPadding;

    /**
     * Percentage value, read as progress / 100 when drawing.
     */
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        innerRadius = dp2px(context, 4);
        outerRadius = dp2px(context, 8);
        barRadius = dp2px(context, 10) / 2;
        horizontalPadding = dp2px(context, 6);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 4dp at density 2.0 gives
     * 8.5, which becomes 8.
     */
    public static int dp2px(Context context, float values) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (values * density + 0.5f);
    }

    private void initPaints() {
        unreachedPaint.setColor(unreachedColor);
        unreachedPaint.setStrokeWidth(dp2px(context, 1));
        unreachedPaint.setDither(true);
        unreachedPaint.setAntiAlias(true);
        unreachedPaint.setStyle(Paint.Style.FILL);

        reachedPaint.setColor(Color.parseColor("#F18200"));
        reachedPaint.setStrokeWidth(dp2px(context, 1));
        reachedPaint.setAntiAlias(true);
        reachedPaint.setDither(true);
        reachedPaint.setStyle(Paint.Style.FILL);


        innerCirclePaint.setColor(Color.WHITE);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStyle(Paint.Style.FILL);


        outerCirclePaint.setColor(Color.parseColor("#F18200"));
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setStyle(Paint.Style.FILL);


        int textSize = sp2px(context, (float) 11);

        textPaint.setColor(Color.parseColor("#F18200"));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Unlike dp2px this truncates without rounding, and it also applies the user's font scale
     * through TypedValue.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ratio = (float) progress / 100;
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Track runs from 2*padding to width - 2*padding; with width 300 and padding 12,
        // trackWidth is 252.
        trackWidth = width - horizontalPadding * 4;
        baseY = height - outerRadius;
        // X of the knob centre. At progress 50 with the numbers above, 0.5*252 + 24 = 150, which
        // is the middle of the view.
        float reachedEndX = ratio * trackWidth + horizontalPadding * 2;
        String txt = progress + "%";
        final Rect range = new Rect();
        textPaint.getTextBounds(txt, 0, txt.length(), range);
        textWidth = range.width();
        textHeight = range.height();
        // Centres the text on the knob's x and lifts it above the knob by half the radii plus two
        // paddings, so the label follows the knob along the track.
        canvas.drawText(txt, reachedEndX - textWidth / 2, baseY - innerRadius / 2 - (float) (outerRadius / 2) - (horizontalPadding * 2) + textHeight / 2, textPaint);
        RectF leftRect = new RectF(horizontalPadding * 2, baseY - barRadius, reachedEndX, baseY + barRadius);
        // The two bars are drawn before the circles so the knob covers the seam where they meet.
        canvas.drawRoundRect(leftRect, barRadius, barRadius, reachedPaint);
        RectF rightRect = new RectF(reachedEndX, baseY - barRadius, trackWidth + horizontalPadding * 2, baseY + barRadius);
        canvas.drawRoundRect(rightRect, barRadius, barRadius, unreachedPaint);
        outerCircleRect = new RectF(reachedEndX - outerRadius, baseY - outerRadius, outerRadius + reachedEndX, baseY + outerRadius);
        innerCircleRect = new RectF(reachedEndX - innerRadius, baseY - innerRadius, reachedEndX + innerRadius, baseY + innerRadius);
        canvas.drawArc(outerCircleRect, 0, 360, true, outerCirclePaint);
        // The white inner circle is drawn last, over the orange outer one, which leaves an orange
        // ring.
        canvas.drawArc(innerCircleRect, 0, 360, true, innerCirclePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate() only schedules a redraw; the new value shows on the next onDraw.
        invalidate();
    }
}
