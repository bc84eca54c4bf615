package com.cyrebex.selftestplatfrom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows an HTML snippet from the server, such as a notice or a VIP description.
 */
public class RichTextWebView extends WebView {

    public RichTextWebView(Context context) {
        super(context);
    }

    public RichTextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Despite the name, takes the HTML content itself, not an address.
     */
    public void setLoadUrl(String html) {
        // The HTML is taken unescaped, so "#" and "%" in it need no encoding. With a null base,
        // relative links in it have nothing to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * Frees the view once its screen is gone.
     */
    public void release() {
        // The view cannot be used again after destroy.
        stopLoading();
        removeAllViews();
        destroy();
    }
}
