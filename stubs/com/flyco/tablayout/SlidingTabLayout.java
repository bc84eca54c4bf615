/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout: a scrollable row of tabs that drives a
 * ViewPager. setViewPager gives the pager its fragments and the row its titles; a tap on a tab
 * turns the pager to that page, and turning the pager selects its tab.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip tabs;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabs = new TabStrip(context, null);
        tabs.setSpaceEqual(false);
        addView(tabs);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Empty titles give no tabs here, while FlycoTabLayout throws IllegalStateException.
     */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa,
                             final ArrayList<Fragment> fragments) {
        viewPager = vp;
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs.setCurrentTab(position);
            }
        });
        tabs.setTabs(titles, null, null);
        tabs.setCurrentTab(vp.getCurrentItem());
    }

    /** With true the tabs share the width equally; with false each keeps its own width. */
    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        tabs.setSpaceEqual(tabSpaceEqual);
    }

    public int getCurrentTab() {
        return tabs.getCurrentTab();
    }

    /** Selects the tab and turns the pager to its page. */
    public void setCurrentTab(int currentTab) {
        tabs.setCurrentTab(currentTab);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
    }
}
