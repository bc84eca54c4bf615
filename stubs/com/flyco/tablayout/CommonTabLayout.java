/*
 * Stand-in for FlycoTabLayout's CommonTabLayout: a row of tabs built from CustomTabEntity items;
 * a tap selects the tab and reports it to the OnTabSelectListener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list gives no tabs here, while FlycoTabLayout throws IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        int count = tabEntities.size();
        String[] titles = new String[count];
        int[] selectedIcons = new int[count];
        int[] unselectedIcons = new int[count];
        for (int i = 0; i < count; i++) {
            titles[i] = tabEntities.get(i).getTabTitle();
            selectedIcons[i] = tabEntities.get(i).getTabSelectedIcon();
            unselectedIcons[i] = tabEntities.get(i).getTabUnselectedIcon();
        }
        setTabs(titles, selectedIcons, unselectedIcons);
    }
}
