/*
 * Shows an HTML snippet in a WebView: a caller stores the markup with setContent, and initData
 * wraps it with RichTextWebActivity.wrapHtml and loads it. Only the content present when initData
 * runs is shown; a later setContent call does not reload the page.
 */
package com.cyrebex.selftestplatfrom.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.base.BaseLazyFragment;

public class DeviceCertificationFragment extends BaseLazyFragment {


    /**
     * Filled by the ButterKnife binding from R.id.web_view, which must happen before initData uses
     * it.
     */
    @BindView(R.id.web_view)
    WebView webView;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_certification;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * The lazy-load, visibility and destroy hooks do nothing here; all setup happens in initData.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentDestroy() {

    }

    @Override
    protected void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with setUseWideViewPort this fits wide pages to the screen width, and the
        // built-in controls allow pinch zoom.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        String htmlData = RichTextWebActivity.wrapHtml(content);
        // loadDataWithBaseURL takes the data as plain text, so '#' and '%' keep their meaning; the
        // UTF-8 encoding covers non-ASCII text.
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        // A WebViewClient keeps link clicks inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    public void setContent(String content) {
        this.content = content;
    }
}
