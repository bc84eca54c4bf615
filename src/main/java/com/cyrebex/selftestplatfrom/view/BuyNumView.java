/*
 * The constructor builds the three TextViews itself, so a layout only has to declare the
 * BuyNumView. num starts at 1, the minus button never takes it below 1, and the plus button has no
 * upper bound. Taps go through change(), which updates the text and then tells the listener.
 * setNum called from code updates the text without telling the listener.
 */
package com.cyrebex.selftestplatfrom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Quantity stepper of a cart row: "-", the count, "+"; a change reports the new count. */
public class BuyNumView extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int num, String type);
    }

    private final TextView minus;
    private final TextView count;
    private final TextView plus;
    /**
     * Kept in step with the count text by setNum; the text starts as "1" to match.
     */
    private int num = 1;
    private OnChangeListener listener;

    public BuyNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        minus = addText("-");
        count = addText("1");
        plus = addText("+");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 a minus tap still calls change(1), so the listener hears 1 again although
                // the count did not change.
                change(Math.max(1, num - 1));
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(num + 1);
            }
        });
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // setMinWidth takes pixels, so 80 is not scaled by screen density.
        view.setMinWidth(80);
        addView(view);
        return view;
    }

    private void change(int newNum) {
        setNum(newNum);
        if (listener != null) {
            // The second argument is always "1", whichever button was tapped.
            listener.onChange(num, "1");
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Does not call the listener, so a row can be given its count from data without reporting a
     * change.
     */
    public void setNum(int num) {
        this.num = num;
        count.setText(String.valueOf(num));
    }

    /**
     * A disabled TextView gets no clicks, so taps cannot change the count, while setNum still can.
     */
    public void setIsEnabled(boolean enabled) {
        minus.setEnabled(enabled);
        plus.setEnabled(enabled);
    }

    public void setOnChange(OnChangeListener listener) {
        this.listener = listener;
    }
}
