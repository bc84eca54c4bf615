package com.cyrebex.selftestplatfrom.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Span builders for labels and prices. Ranges are character indexes, end exclusive.
 */
public class SpanTextHelper {
    private static final SpanTextHelper INSTANCE = new SpanTextHelper();

    private SpanTextHelper() {
    }

    public static SpanTextHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Draws the range at 70% of the text size, e.g. the yuan sign in front of a price.
     */
    public CharSequence createSmallSpannable(String text, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within the text, with start no greater than end, or setSpan
        // throws. For "¥12.50", 0 to 1 shrinks only the sign.
        spannable.setSpan(new RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setColoredText(String text, int color, int start, int end, TextView textView) {
        SpannableString spannable = new SpannableString(text);
        // The same range rule applies; the view gets the whole text with only that range coloured.
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Shows an 11-digit phone number with its middle four digits hidden: "138****0000". Other
     * lengths are shown as they are.
     */
    public void setMaskedPhone(TextView textView, String phone) {
        // The length is checked but not whether the characters are digits. The first 3 and the
        // last 4 are kept: "13812345678" becomes "138****5678".
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        textView.setText(phone);
    }

    /**
     * The text cut with an ellipsis to what fits the view's width on the given number of lines;
     * the whole text while the view has no width yet.
     */
    public CharSequence buildText(TextView textView, String text, int lines) {
        // Padding is taken off so only the area the text is drawn in counts.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return text;
        }
        // The lines are measured as one run. For example, 300px on 2 lines allows 600px of text
        // before the ellipsis, and line breaks are not measured.
        return TextUtils.ellipsize(text, textView.getPaint(), width * lines, TextUtils.TruncateAt.END);
    }
}
