package com.cyrebex.selftestplatfrom.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a score as stars; the evaluation list sets it from the service scores.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // setRating holds values outside 0 to the star count at the ends.
        setRating(star);
    }
}
