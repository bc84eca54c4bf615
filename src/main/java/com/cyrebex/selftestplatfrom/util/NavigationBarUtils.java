package com.cyrebex.selftestplatfrom.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;

/**
 * The system bars as they affect a panel at the bottom of the window.
 */
public class NavigationBarUtils {
    /**
     * Only static helpers, so no instances are made.
     */
    private NavigationBarUtils() {
    }

    /**
     * Whether the device draws an on-screen navigation bar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Resources resources = activity.getResources();
        // The resource is looked up by name in the framework's "android" package. getIdentifier
        // returns 0 when no such resource exists.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // A device without that resource counts as having no navigation bar.
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Whether the window is laid out under the status bar (translucent status or full screen).
     */
    public static boolean isOverlapStatusBar(Activity activity) {
        int flags = activity.getWindow().getAttributes().flags;
        // Either flag on its own is enough.
        return (flags & (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN)) != 0;
    }

    /**
     * Whether the navigation bar is there and not hidden by the window.
     */
    public static boolean isNavigationShowing(Activity activity) {
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the decor view's HIDE_NAVIGATION flag is checked, on top of the device having a bar
        // at all.
        return hasNavigationBar(activity) && (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    /**
     * In pixels; 0 where the system names no such size.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getDimensionPixelSize rounds the dimension to whole pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
