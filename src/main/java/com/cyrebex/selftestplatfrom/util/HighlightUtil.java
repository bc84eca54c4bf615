package com.cyrebex.selftestplatfrom.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search keyword in a result text.
 */
public class HighlightUtil {
    private HighlightUtil() {
    }

    /**
     * The text unchanged when it or the keyword is empty.
     */
    public static CharSequence highlight(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // The search resumes after each match, so matches never overlap: "aa" in "aaa" colours
        // only the first two letters.
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            // Each match needs its own span, since setting one span object again moves it instead
            // of adding another.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
