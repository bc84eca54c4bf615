package com.cyrebex.selftestplatfrom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The outer scroll view of the filter pages; the screens scroll it so that their filter bar sits
 * at the top.
 */
public class StickyScrollView extends ScrollView {

    /**
     * Behaves exactly as a ScrollView. The sticking is done by the screens that scroll it.
     */
    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
