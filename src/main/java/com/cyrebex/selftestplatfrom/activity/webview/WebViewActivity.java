/*
 * Shows a single web page chosen by the in_type extra, with JavaScript on and links kept inside
 * the WebView. The title bar shows the className extra, or the page's own title once it arrives if
 * className is empty.
 */
package com.cyrebex.selftestplatfrom.activity.webview;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.BuildConfig;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.BaseActivity;

/**
 * A web page by in_type: 1 home_herf (titled by className), 2 home_ad_herf, 3 the user agreement
 * and 4 the online service, both pages of the backend.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public View createContentView() {
        View view = View.inflate(this, R.layout.activity_web_view, null);
        webView = (WebView) view.findViewById(R.id.web_view);
        return view;
    }

    @Override
    public void initData() {
        final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
                    tvTitle.setText(title);
                }
            }
        });
        // Runs after BaseActivity has set its default empty title, so className wins; the title
        // callback above overwrites it only when className is empty.
        tvTitle.setText(getIntent().getStringExtra("className"));
        // The server root comes from the system property when it is set, else from the build's
        // base URL. The paths below are appended directly, so the root has to end with a slash.
        String server = System.getProperty(RetrofitClient.BASE_URL_PROPERTY, BuildConfig.BASE_URL);
        switch (getIntent().getIntExtra("in_type", 0)) {
            case 1:
                webView.loadUrl(getIntent().getStringExtra("home_herf"));
                break;
            case 2:
                webView.loadUrl(getIntent().getStringExtra("home_ad_herf"));
                break;
            case 3:
                webView.loadUrl(server + "register/agreement.html");
                break;
            case 4:
                webView.loadUrl(server + "chatOrder/onlineService.html");
                break;
            // A missing or unknown in_type loads nothing and leaves the page blank.
            default:
                break;
        }
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
