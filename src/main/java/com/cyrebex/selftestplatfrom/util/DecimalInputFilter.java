package com.cyrebex.selftestplatfrom.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money field to digits with at most one point and two decimals: an edit that would leave
 * anything else is dropped.
 */
public class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This is the text as it would read after the edit, e.g. "12.3" plus "4" gives "12.34".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the edit and "" drops it. An empty field passes.
        return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
    }
}
