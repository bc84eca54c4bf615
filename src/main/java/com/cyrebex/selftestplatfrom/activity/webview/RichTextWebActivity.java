/*
 * Shows one piece of rich HTML text in a WebView, choosing both the screen title and where the
 * content comes from by an integer page type passed in the intent. createContentView stores that
 * type in inType, and getDefaultTitle and initData both switch on it, so it must be read before
 * either runs. initData shows a waiting dialog and configures the WebView. It then either wraps an
 * HTML string taken straight from the intent, or starts a Retrofit request whose handler pulls an
 * HTML fragment out of the JSON reply. Each content path ends in wrapHtml and loadDataWithBaseURL,
 * and the WebViewClient closes the waiting dialog when the page finishes.
 */
package com.cyrebex.selftestplatfrom.activity.webview;

import android.app.Dialog;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsDetailBean;
import com.cyrebex.selftestplatfrom.bean.my_function.HospitalInBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 展示富文本信息的WebView页面
 */
public class RichTextWebActivity extends BaseActivity {
    /**
     * Log tag used when each raw response body is written out before it is parsed.
     */
    private static final String TAG = "RichTextWebActivity";

    /**
     * Key of the int extra holding one of the type codes below; a missing extra reads as 100,
     * which no case matches, so the title stays empty and nothing is loaded.
     */
    public static final String IN_TYPE_KEY = "in_type";  // intent 传入的页面类型

    /**
     * Codes 1 to 9 are given directly; each one selects a title in getDefaultTitle and a content
     * source in initData.
     */
    public static final int HOSPITAL_TYPE = 1;
    public static final int HOSPITAL_NEWS_TYPE = 2;
    public static final int NOTICE_TYPE = 3;
    public static final int ABOUT_HOSPITAL_TYPE = 4;
    public static final int HOME_TYPE = 5;
    public static final int HOME_AD_TYPE = 6;
    public static final int PROJECT_NEWS_TYPE = 7;
    public static final int DEVICE_TYPE = 8;
    public static final int NEWS_DETAIL_TYPE = 9;

    /**
     * Codes from PROJECT_CHECK_TYPE on are offsets from 11, e.g. PROJECT_SICK_INTRO_TYPE = 11 + 1
     * = 12 and PLATFORM_NOTICE_TYPE = 11 + 9 = 20, so all codes form the unbroken range 1 to 20; a
     * new code must avoid both that range and the fallback 100.
     */
    public static final int PROJECT_ASK_TYPE = 10;
    public static final int PROJECT_CHECK_TYPE = 11;
    public static final int PROJECT_SICK_INTRO_TYPE = PROJECT_CHECK_TYPE + 1;
    public static final int PROJECT_SUCCESS_TYPE = PROJECT_CHECK_TYPE + 2;
    public static final int PROJECT_CARE_TYPE = PROJECT_CHECK_TYPE + 3;
    public static final int PROJECT_ANALYSIS_TYPE = PROJECT_CHECK_TYPE + 4;
    public static final int PROJECT_SECOND_INTRO_TYPE = PROJECT_CHECK_TYPE + 5;
    public static final int PROJECT_SECOND_EXPERIENCE_TYPE = PROJECT_CHECK_TYPE + 6;
    public static final int HOSPITAL_IN_TYPE = PROJECT_CHECK_TYPE + 7;
    public static final int CASE_DETAIL_TYPE = PROJECT_CHECK_TYPE + 8;
    public static final int PLATFORM_NOTICE_TYPE = PROJECT_CHECK_TYPE + 9;

    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Created and shown in initData; it is dismissed in onPageFinished, and in loadNewsDetail as
     * soon as the reply arrives.
     */
    private Dialog progressDialog;
    /**
     * Page type read once from the intent; getDefaultTitle and initData both branch on it.
     */
    private int inType;

    @Override
    public View createContentView() {
        View root = View.inflate(App.getAppContext(), R.layout.activity_rich_text_web, null);
        ButterKnife.bind(this, root);
        // Read here, during view creation, so the title and the load switch can use it later.
        inType = getIntent().getIntExtra(IN_TYPE_KEY, 100);
        return root;
    }

    @Override
    public void onBackPressed() {
        // The result code is set before super finishes the activity, so a caller that started this
        // screen for a result receives 1 when the user leaves with back.
        setResult(1);
        super.onBackPressed();
    }

    @Override
    public String getDefaultTitle() {
        // Stays empty for unknown types and for an unknown casetype. Types that read a string
        // extra return null when that extra is absent.
        String title = "";
        switch (inType) {
            case HOSPITAL_TYPE:
                title = getIntent().getStringExtra("hospital_name");
                break;
            case HOSPITAL_NEWS_TYPE:
                title = "详情";
                break;
            case NOTICE_TYPE:
                title = getIntent().getStringExtra("notice_name");
                break;
            case ABOUT_HOSPITAL_TYPE:
                title = getIntent().getStringExtra("abouthos_property");
                break;
            case HOME_TYPE:
                title = getIntent().getStringExtra("home_banner_title");
                break;
            case HOME_AD_TYPE:
                title = getIntent().getStringExtra("home_ad_title");
                break;
            case PROJECT_NEWS_TYPE:
                title = "详情";
                break;
            case DEVICE_TYPE:
                title = getIntent().getStringExtra("device_name");
                break;
            case NEWS_DETAIL_TYPE:
                title = "详情";
                break;
            case PROJECT_ASK_TYPE:
                title = "问答";
                break;
            case PROJECT_CHECK_TYPE:
                title = "检查";
                break;
            case PROJECT_SICK_INTRO_TYPE:
                title = "经验分享";
                break;
            case PROJECT_SUCCESS_TYPE:
                title = "成功案例分享";
                break;
            case PROJECT_CARE_TYPE:
                title = "保养保健";
                break;
            case PROJECT_ANALYSIS_TYPE:
                title = "失败案例分享";
                break;
            case PROJECT_SECOND_INTRO_TYPE:
                title = "项目介绍";
                break;
            case PROJECT_SECOND_EXPERIENCE_TYPE:
                title = "检查";
                break;
            case HOSPITAL_IN_TYPE:
                title = "医院入驻";
                break;
            case CASE_DETAIL_TYPE:
                // casetype 1 picks the success title and 2 the failure title. The -1 fallback for
                // a missing extra falls to default, leaving the title empty.
                switch (getIntent().getIntExtra("casetype", -1)) {
                    case 1:
                        title = "成功案例分享详情页";
                        break;
                    case 2:
                        title = "失败案例分享详情页";
                        break;
                    default:
                        break;
                }
                break;
            case PLATFORM_NOTICE_TYPE:
                title = getIntent().getStringExtra("notice_name");
                break;
            default:
                break;
        }
        return title;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Shown before any content is requested. If a request fails or returns a non-zero status
        // nothing is loaded, so onPageFinished is not reached for that request.
        progressDialog = App.showCancelableWaitingDialog(this);
        progressDialog.show();
        WebSettings webSettings = webView.getSettings();
        // Wide viewport mode makes the WebView honour the viewport meta tag that wrapHtml puts in
        // every page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons are
        // hidden.
        webSettings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http sub-resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Intent-supplied types load their HTML synchronously via loadHtml. HOSPITAL_TYPE,
        // HOSPITAL_NEWS_TYPE, NEWS_DETAIL_TYPE, HOSPITAL_IN_TYPE and CASE_DETAIL_TYPE fetch it
        // asynchronously and load it from the Retrofit callback.
        switch (inType) {
            case HOSPITAL_TYPE:
                loadHospitalDetail(getIntent().getStringExtra("hospital_id"));
                break;
            case HOSPITAL_NEWS_TYPE:
                loadHospitalNews(getIntent().getStringExtra("hosNews_id"));
                break;
            case NOTICE_TYPE:
                loadHtml(getIntent().getStringExtra("notice_content"));
                break;
            case ABOUT_HOSPITAL_TYPE:
                loadHtml(getIntent().getStringExtra("abouthos_content"));
                break;
            case HOME_TYPE:
                loadHtml(getIntent().getStringExtra("home_content"));
                break;
            case HOME_AD_TYPE:
                loadHtml(getIntent().getStringExtra("home_ad_content"));
                break;
            case PROJECT_NEWS_TYPE:
                loadHtml(getIntent().getStringExtra("project_news_content"));
                break;
            case DEVICE_TYPE:
                loadHtml(getIntent().getStringExtra("device_content"));
                break;
            case NEWS_DETAIL_TYPE:
                loadNewsDetail(getIntent().getStringExtra("kuaizhi_id"));
                break;
            case PROJECT_ASK_TYPE:
                loadHtml(getIntent().getStringExtra("project_ask"));
                break;
            case PROJECT_CHECK_TYPE:
                loadHtml(getIntent().getStringExtra("project_check"));
                break;
            case PROJECT_SICK_INTRO_TYPE:
                loadHtml(getIntent().getStringExtra("project_sick_intro"));
                break;
            case PROJECT_SUCCESS_TYPE:
                loadHtml(getIntent().getStringExtra("project_success"));
                break;
            case PROJECT_CARE_TYPE:
                loadHtml(getIntent().getStringExtra("project_care"));
                break;
            case PROJECT_ANALYSIS_TYPE:
                loadHtml(getIntent().getStringExtra("project_analysis"));
                break;
            case PROJECT_SECOND_INTRO_TYPE:
                loadHtml(getIntent().getStringExtra("project_second_intro"));
                break;
            case PROJECT_SECOND_EXPERIENCE_TYPE:
                loadHtml(getIntent().getStringExtra("project_second_experience"));
                break;
            case HOSPITAL_IN_TYPE:
                loadHospitalIntro();
                break;
            case CASE_DETAIL_TYPE:
                // The same casetype extra that chose the title is sent to the server, so the title
                // and the fetched case agree.
                loadCaseDetail(getIntent().getStringExtra("case_id"),
                        getIntent().getIntExtra("casetype", -1));
                break;
            case PLATFORM_NOTICE_TYPE:
                loadHtml(getIntent().getStringExtra("platform_notice"));
                break;
            default:
                break;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, whether the HTML came from the intent or from a
                // network reply.
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so content with a certificate error is never
                // shown.
                handler.cancel();
            }
        });
    }

    /**
     * 加载入住医院详情页面
     */
    private void loadHospitalIntro() {
        // Only an HTTP-successful reply whose JSON status is "0" is shown, using
        // hospitalInInfo.scontent from the parsed HospitalInBean. Other statuses are ignored
        // silently, and only a transport failure shows a toast.
        RetrofitClient.getApiService()
                .getHospitalInInfo(SpUtils.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            // Comparing from the literal side also handles a missing status, which
                            // would make status null.
                            if ("0".equals(status)) {
                                HospitalInBean hospitalInBean = JsonUtils.fromJson(response.body(), HospitalInBean.class);
                                String content = wrapHtml(hospitalInBean.getHospitalInInfo().getScontent());
                                // A null base URL makes the WebView use about:blank as the base,
                                // so relative links or images in the fragment have no host to
                                // resolve against.
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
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
     * 加载成功/失败案例分享详情
     */
    private void loadCaseDetail(String caseId, int caseType) {
        // The case type is sent through ParamEncoder while caseId goes as is. The HTML comes from
        // the reply's "casedetail" field.
        RetrofitClient.getApiService()
                .getCaseDetail(SpUtils.getToken(), caseId, ParamEncoder.encode(String.valueOf(caseType)))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                String caseDetail = JsonUtils.getStringFromJson(response.body(), "casedetail");
                                String content = wrapHtml(caseDetail);
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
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
     * 从本地加载WebView，内容为html
     */
    private void loadHtml(String content) {
        // Wraps the string as given; a missing intent extra arrives here as null.
        String html = wrapHtml(content);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * 请求医院详情，并显示
     */
    private void loadHospitalDetail(String id) {
        // Same status check as the other requests; the hospital description HTML is read from the
        // reply's "describe" field.
        RetrofitClient
                .getApiService()
                .getHospitalDetail(SpUtils.getToken(), id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                String description = JsonUtils.getStringFromJson(response.body(), "describe");
                                String html = wrapHtml(description);
                                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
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
     * 请求医院新闻详情，并显示
     */
    private void loadHospitalNews(String id) {
        // The news body is read from the reply's "content" field and reuses the same variable once
        // wrapped.
        RetrofitClient.getApiService()
                .getHospitalNews(SpUtils.getToken(), id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                String content = JsonUtils.getStringFromJson(response.body(), "content");
                                content = wrapHtml(content);
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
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
     * 加载资讯详情页面，并显示
     */
    private void loadNewsDetail(String id) {
        // Shows the first entry of the parsed KuaizhiNewsDetailBean's content list. Unlike the
        // other requests, it closes the waiting dialog as soon as any reply arrives, before the
        // status check.
        RetrofitClient
                .getApiService()
                .getNewsDetail(SpUtils.getToken(), id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                KuaizhiNewsDetailBean detailBean = JsonUtils.fromJson(response.body(), KuaizhiNewsDetailBean.class);
                                // The empty-list guard comes before get(0), so a reply with no
                                // entries shows a toast instead of throwing
                                // IndexOutOfBoundsException.
                                if (detailBean.getContentList().size() < 1) {
                                    ToastUtils.showToast("暂无数据");
                                    return;
                                }
                                String content = detailBean.getContentList().get(0).getContent();
                                content = wrapHtml(content);
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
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
     * 用HTML包裹内容，设置视口并限制图片宽度
     */
    public static String wrapHtml(String content) {
        // The viewport fits the page to device width and allows zoom up to 2x. The style caps
        // images at the screen width, and auto height keeps their aspect ratio.
        StringBuilder ret = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, maximum-scale=2.0,user-scalable=yes" +
                "\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>");
        // Content is inserted raw as HTML; StringBuilder.append(null) adds the text "null".
        // Example: "<p>a</p>" gives "<html><head>…</head><body><p>a</p></body></html>".
        ret.append(content);
        ret.append("</body></html>");
        return ret.toString();
    }

}
