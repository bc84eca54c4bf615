/*
 * Stand-in for FlycoTabLayout's SegmentTabLayout: a row of text segments; a tap selects the
 * segment and reports it to the OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty titles give no tabs; FlycoTabLayout throws.
     */
    public void setTabData(String[] titles) {
        setTabs(titles, null, null);
    }
}
