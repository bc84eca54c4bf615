package com.cyrebex.selftestplatfrom.util;

import com.cyrebex.selftestplatfrom.base.App;

/**
 * Unit conversion with the app's display density.
 */
public class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5 and gives 17.
     */
    public static int dpToPx(float dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds halves up for positive values.
        return (int) (dp * density + 0.5f);
    }
}
