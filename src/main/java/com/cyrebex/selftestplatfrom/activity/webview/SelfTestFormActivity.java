/*
 * Hosts a web self-test questionnaire, or a stored report, in a WebView and links page actions
 * back to native screens. initData builds one of two page URLs from intent extras, configures the
 * WebView, registers JsBridge under the name "WebViewFunc" and loads the page. Each page start
 * sets the top-right button to "自测记录", "我要分享" or hidden, based on the URL. A click on that button
 * is dispatched by its current text, either opening the self-test history or running permission
 * request, share-image request and share in sequence. JsBridge methods, called from page script,
 * post sticky events, finish related activities or open list and detail screens.
 */
package com.cyrebex.selftestplatfrom.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.DoctorDetailActivity;
import com.cyrebex.selftestplatfrom.activity.MedicalEquipmentListActivity;
import com.cyrebex.selftestplatfrom.activity.MyNewSelfTestActivity;
import com.cyrebex.selftestplatfrom.activity.UniversalSelfTestActivity;
import com.cyrebex.selftestplatfrom.activity.my_function.MyTreatResultActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.BitmapUtil;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.ShareUtils;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  自测问卷网页
 */
public class SelfTestFormActivity extends BaseActivity {
    private static final String TAG = "SelfTestFormActivity";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_test_record)
    TextView tvTestRecord;

    /**
     * Built once in initData; the token and ids are concatenated into the query without encoding.
     */
    private String url;
    private String testId;
    private String reportId;
    private WebSettings webSettings;
    private String token;
    /**
     * Base64 image text from the latest share-image reply; it is decoded into a Bitmap only when
     * non-empty.
     */
    private String shareImageData;

    /**
     * Reached only after checkPermissionAndShare has been granted both storage permissions. A
     * status of "0" with a non-empty "fxresult" is decoded and passed to ShareUtils. An empty
     * image or another status shows a toast; a non-successful HTTP reply does nothing.
     */
    private void requestShareImage() {
        RetrofitClient.getApiService()
                .getShareImage(ParamEncoder.encode("1"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            String fxResult = JsonUtils.getStringFromJson(response.body(), "fxresult");
                            if ("0".equals(status)) {
                                shareImageData = fxResult.isEmpty() ? "" : fxResult;
                                if (!shareImageData.isEmpty()) {
                                    Bitmap bitmap = BitmapUtil.base64ToBitmap(shareImageData);
                                    ShareUtils.shareImageWithPermission(SelfTestFormActivity.this, bitmap);
                                } else {
                                    ToastUtils.showToast("图片获取失败");
                                }
                            } else {
                                ToastUtils.showToast("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                });
    }

    /**
     * 检查文件读写权限，并分享
     */
    private void checkPermissionAndShare() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        // RxPermissions emits true only when both requested permissions are granted, so a partial
        // grant also shows the rejection toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            requestShareImage();
                        } else {
                            ToastUtils.showToast(getString(R.string.reject_permissions));
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // Read once here and used in whichever URL is built below.
        token = SpUtils.getToken();
        testId = getIntent().getStringExtra("test_id");
        reportId=getIntent().getStringExtra("report_id");
        // Final local so the WebViewClient can dismiss it when the first page finishes.
        final Dialog dialog = App.showCancelableWaitingDialog(this);
        dialog.show();
        url = "http://www.health-quiz.example:8082/sickTest-h5/testself/testProblem.action?testid=" + testId + "&token=" + token+ "&mobiletype=102";
        // Any non-null value, even an empty string, switches to the report page, which uses
        // reportId instead of testId.
        if (getIntent().getStringExtra("isform_my_treat")!=null) {
            url = "http://www.health-quiz.example:8082/sickTest-h5/testself/reportResult.action?token=" + token + "&reportid=" + reportId+ "&mobiletype=102";
        }
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
//        设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Page script reaches the JsBridge methods as window.WebViewFunc; only methods marked
        // @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new JsBridge(), "WebViewFunc");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Shows the loaded page's own document title in the native title bar.
                tvTopTitle.setText(view.getTitle());
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //根据当前页面切换右上角按钮
                if (url != null && url.contains("testself/problemChoice.action")||url.contains("testself/reportResult.action")) {
                    tvTestRecord.setVisibility(View.VISIBLE);
                    tvTestRecord.setText("自测记录");
                } else if (url != null && url.contains("testself/resultBK.action")) {
                    tvTestRecord.setVisibility(View.GONE);
                    tvTestRecord.setText("");
                } else {
                    tvTestRecord.setVisibility(View.VISIBLE);
                    tvTestRecord.setText("我要分享");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops any page with a certificate error from loading.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // Every page alert, whatever its message, shows this fixed toast; super
                        // then returns false, so the WebView also shows its default alert.
                        ToastUtils.showToast("请做完所有题目后提交");
                        return super.onJsAlert(view, url, message, result);
                    }

                    @Override
                    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                        return super.onJsConfirm(view, url, message, result);
                    }

                    @Override
                    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                        return super.onJsPrompt(view, url, message, defaultValue, result);
                    }
                }
        );
        webView.loadUrl(url);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press steps back once. Returning
                // false when there is no history lets the activity handle back normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View createContentView() {
        View root = View.inflate(App.getAppContext(), R.layout.activity_self_test_form, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI after the base class has handled it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ll_go_back, R.id.tv_test_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_test_record:
                // The trimmed text must equal one of the strings set in onPageStarted. When the
                // button is hidden with empty text, neither branch runs.
                if (tvTestRecord.getText().toString().trim().equals("自测记录")) {
                    startActivity(new Intent(App.getAppContext(), MyNewSelfTestActivity.class));
                } else if (tvTestRecord.getText().toString().trim().equals("我要分享")) {
                    checkPermissionAndShare();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Methods run on a thread owned by the WebView, not the UI thread, when page script calls them
     * through the "WebViewFunc" object.
     */
    public class JsBridge {
        @JavascriptInterface
        public void dotcorListMethod() {
            LogUtil.log("跳转医生列表页成功!");
            int num = 0;
            EventBusHelper.postSticky(new CodedPayload<>(2236962, num));
            App app = (App) App.getAppContext();
            ArrayList<Activity> activities = app.getActivities();
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity instanceof UniversalSelfTestActivity) {
                    activity.finish();
                }
            }
            finish();
        }

        @JavascriptInterface
        public void hospitalListMethod() {
            LogUtil.log("跳转医院列表页成功!");
            int num = 0;
            EventBusHelper.postSticky(new CodedPayload<>(7, num));
            finishActivities();
            finish();
        }

        @JavascriptInterface
        public void deviceListMethod(String testId) {
            LogUtil.log("跳转设备列表页成功!");
            Intent intent = new Intent(App.getAppContext(), MedicalEquipmentListActivity.class);
            intent.putExtra("test_id", testId);
            startActivity(intent);
        }

        @JavascriptInterface
        public void doctorDetailMethod(String doctorId) {
            LogUtil.log("跳转医生详情页成功!");
            Intent intent = new Intent(App.getAppContext(), DoctorDetailActivity.class);
            intent.putExtra("doctor_id", doctorId);
            startActivity(intent);
        }

        /**
         * Walks the app's activity list by index and finishes each instance of the three self-test
         * related screens. Nothing is removed from the list here.
         */
        private void finishActivities() {
            App app = (App) App.getAppContext();
            ArrayList<Activity> activities = app.getActivities();
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity instanceof UniversalSelfTestActivity || activity instanceof MyTreatResultActivity || activity instanceof MyNewSelfTestActivity) {
                    activity.finish();
                }
            }
        }
    }

}
