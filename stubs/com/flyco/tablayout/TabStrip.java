/*
 * Part of the FlycoTabLayout stand-in (no class of the library): the row of tab texts that
 * CommonTabLayout, SegmentTabLayout and SlidingTabLayout show. It marks the selected tab (bold,
 * dark) apart from the others (grey), and a tap on a tab selects it and tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabStrip extends LinearLayout {

    private int currentTab;
    private boolean spaceEqual = true;
    private OnTabSelectListener listener;

    TabStrip(Context context, AttributeSet attrs) {
        // Only the orientation is set here, so the tl_ attributes that FlycoTabLayout reads from
        // XML (indicator, text colours and size) have no effect.
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows one tab per title, each with its icons (0: none) for the selected and other states. */
    void setTabs(String[] titles, int[] selectedIcons, int[] unselectedIcons) {
        removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setTag(new int[]{selectedIcons == null ? 0 : selectedIcons[i], unselectedIcons == null ? 0 : unselectedIcons[i]});
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, tabParams());
        }
        setCurrentTab(currentTab < titles.length ? currentTab : 0);
    }

    private LayoutParams tabParams() {
        return spaceEqual ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    void setSpaceEqual(boolean spaceEqual) {
        this.spaceEqual = spaceEqual;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            // The colours are fixed, and no indicator is drawn under the selected tab, unlike
            // FlycoTabLayout, which takes both from its attributes.
            tab.setTextColor(selected ? 0xFF333333 : 0xFF999999);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            int icon = ((int[]) tab.getTag())[selected ? 0 : 1];
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
