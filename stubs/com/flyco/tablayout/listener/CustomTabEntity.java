/* Stand-in for FlycoTabLayout's CustomTabEntity: one tab of a CommonTabLayout (title, and icons when not 0). */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
