/*
 * Shows one device's details. initData reads the "device_id" extra, configures the WebView, then
 * requests the detail through getDeviceDetail using the stored token. When a successful response
 * has a JSON "status" of "0", the body is parsed into DeviceDetailBean. It then fills the name,
 * the feature rich text, the labelled manufacturer line, the description, the image and an HTML
 * body in the WebView. A network failure shows a toast. Any other status or an HTTP error leaves
 * the views as inflated. The screen title comes from the "device_name" extra.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.DeviceDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.RichTextWebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewDeviceDetailActivity extends BaseActivity {


    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.mEquipmentFeatureWeb)
    RichTextWebView mEquipmentFeatureWeb;
    @BindView(R.id.tv_equipment_loc)
    TextView tvEquipmentLoc;
    @BindView(R.id.tv_equipment_tip)
    TextView tvEquipmentTip;
    @BindView(R.id.webview)
    WebView webview;
    private String deviceName;
    private String deviceId;
    /**
     * Holds the most recent parsed response, set only when the status check passes.
     */
    private DeviceDetailBean deviceDetail;
    private static final String EMPTY = "";

    private void loadDeviceDetail(final String deviceId) {
        RetrofitClient.getApiService().getDeviceDetail(SpUtils.getToken(), deviceId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit treats only 2xx codes as successful. Other codes skip all view updates
                // and do not show a toast.
                if (response.isSuccessful()) {
                    LogUtil.d(EMPTY, response.body());
                    // The status is compared as a string, so a numeric 0 must come back as the
                    // text "0" for the check to pass.
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        deviceDetail = JsonUtils.fromJson(response.body(), DeviceDetailBean.class);

            tvEquipmentName.setText(deviceDetail.getDevice().getSequipname());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            SpannableStringBuilder ssb2 = new SpannableStringBuilder();
            ssb2.append("仪器特色：");
            ssb2.append(deviceDetail.getDevice().getSinstrumentspecial() != null ? deviceDetail.getDevice().getSinstrumentspecial() : EMPTY);
            ssb2.setSpan(colorSpan, 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // A null feature text is replaced with an empty string before it is handed to the
            // RichTextWebView.
            mEquipmentFeatureWeb.setLoadUrl(deviceDetail.getDevice().getSinstrumentspecial() != null ? deviceDetail.getDevice().getSinstrumentspecial() : EMPTY);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("生产厂家：");
            ssb.append(deviceDetail.getDevice().getSproducefamily() != null ? deviceDetail.getDevice().getSproducefamily() : "");
            // The range 0 to 5 covers the five-character label and its colon, so only the label is
            // grey and the appended value keeps the default color.
            ssb.setSpan(colorSpan, 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvEquipmentLoc.setText(ssb);
            SpannableStringBuilder ssb1 = new SpannableStringBuilder();
            ssb1.append("仪器简介：");
            ssb1.append(deviceDetail.getDevice().getSinstrumentdesc() != null ? deviceDetail.getDevice().getSinstrumentdesc() : "");
            ssb1.setSpan(colorSpan, 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The description is set as plain text, null becoming empty.
            tvEquipmentTip.setText(deviceDetail.getDevice().getSinstrumentdesc() != null ? deviceDetail.getDevice().getSinstrumentdesc() : EMPTY);
            // The image path is appended directly to the fixed prefix without a separator.
            // default_1_1 is passed as the placeholder.
            GlideUtils2.loadImageWithPlaceholder("http://health-images.example/sickTest-img" + deviceDetail.getDevice().getSdepartfile(), ivDevice, R.drawable.default_1_1);
            // The content is wrapped by RichTextWebActivity.wrapHtml before loading, and can
            // contain scripts, since JavaScript is enabled in initWebView.
            String data = RichTextWebActivity.wrapHtml(deviceDetail.getDevice().getSequitmentcontent());
            // The HTML is passed as plain UTF-8 text with a null base URL.
            webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls onFailure for network or conversion errors, not for HTTP error
                // codes.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    private void initWebView() {
        //设置支持javascript脚本
        WebSettings webSettings = webview.getSettings();
        // Enables JavaScript. Zoom works by gesture, with the on-screen zoom buttons hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so pages with certificate problems are not
                // shown.
                handler.cancel();
            }


        });

    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        deviceId = getIntent().getStringExtra("device_id");
        // The WebView is configured before the request starts, so its settings apply when the
        // response HTML is loaded.
        initWebView();
        loadDeviceDetail(deviceId);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_new_device_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra("device_name");
    }

}
