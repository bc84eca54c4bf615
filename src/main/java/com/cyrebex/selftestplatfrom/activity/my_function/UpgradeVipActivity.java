/*
 * Lets a signed-in user pick a membership level and start an order for it. initData turns the
 * vip_name extra into the owned level, builds the horizontal level list and the WebView, and then
 * requests the level config. The callback fills parallel lists of ids and prices plus the
 * adapter's item types, and shows the first level's benefit HTML. Tapping a level records its id
 * and price and shows that level's HTML. The upgrade button then posts an order and, on status
 * "0", opens PayOrderActivity with the order id and price.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.PayOrderActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.my_function.VipTypeListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MyUpgradeVipBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeVipActivity extends BaseActivity {

    @BindView(R.id.recycler_vip)
    RecyclerView recyclerVip;
    private VipTypeListAdapter vipTypeAdapter;
    /**
     * Empty until a level is tapped; onViewClicked treats emptiness as "nothing chosen" and
     * ignores presses.
     */
    private String selectedPrice = "";
    @BindView(R.id.btn_upgrade_vip)
    Button btnUpgradeVip;
    @BindView(R.id.web_vip)
    WebView webVip;
    /**
     * Read once in initData; both requests send it, and createOrder refuses to run when it is null
     * or empty.
     */
    private String userToken;
    private String selectedVipId = "";
    /**
     * Set by loadVipConfig and reused by the click handler to pick the tapped level's benefit
     * HTML.
     */
    private MyUpgradeVipBean vipConfig;
    /**
     * Created in initData; shown while an order request is in flight and dismissed in both order
     * callbacks.
     */
    private Dialog progressDialog;
    private String vipDisplayName = "";
    /**
     * Owned level taken from the vip_name extra: 0 to 4 for the five level names and -1 for an
     * empty string. It is handed to the adapter through setOwnedLevel.
     */
    private int vipLevel;
    /**
     * vipIds and vipPrices run parallel to the config list, with index i holding the i-th entry's
     * id and price.
     */
    private List<String> vipIds;
    private List<String> vipPrices;
    private String vipTypeName;
    private static final String TAG = "UpgradeVipActivity";

    private void createOrder(String vipId, final String vipPrice) {
        if (!TextUtils.isEmpty(userToken)) {
            progressDialog.show();
            // Besides the level id, the price and two fixed values go through ParamEncoder, while
            // the two empty strings are sent as they are.
            RetrofitClient.getApiService().createOrder(userToken, vipId, ParamEncoder.encode(vipPrice), ParamEncoder.encode("10"), "", "", ParamEncoder.encode("102")).enqueue(new Callback<String>() {

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    LogUtil.d(TAG, "fail");
                    // Dismissing here as well keeps the waiting dialog from staying up after a
                    // transport failure.
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // orderid is read before the status check but used only when status is
                        // "0".
                        final String orderId = JsonUtils.getStringFromJson(response.body(), "orderid");
                        if ("0".equals(status)) {
                            Intent orderIntent = new Intent(App.getAppContext(), PayOrderActivity.class);
                            orderIntent.putExtra("orderuse", 10);
                            orderIntent.putExtra("orderid", orderId);
                            // The raw price string goes to the payment screen; only the copy sent
                            // in the request was encoded.
                            orderIntent.putExtra("fpaymoney", vipPrice);
                            orderIntent.putExtra("vip_name", vipDisplayName);
                            startActivity(orderIntent);
                        } else {
                            ToastUtils.showToast("提交失败");

                        }
                    }
                    // Runs for every reply, successful or not, so the dialog also closes on HTTP
                    // error codes.
                    progressDialog.dismiss();
                }
            });

        } else {
            ToastUtils.showToast("用户数据有误");
        }

    }

    private void loadVipConfig() {
        RetrofitClient.getApiService().getUpgradeVipConfig(userToken).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable throwable) {

                ToastUtils.showToast(getString(R.string.network_access_failed));
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    String s = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(s)) {
                        vipConfig = JsonUtils.fromJson(response.body(), MyUpgradeVipBean.class);
                        // New lists are built for each response, so a repeated load does not
                        // append to old ids and prices.
                        List<Integer> data = new ArrayList<>();
                        vipIds = new ArrayList<>();
                        vipPrices = new ArrayList<>();
                        for (int i = 0; i < vipConfig.getMemConfigList().size(); i++) {
                            // add(i, ...) at the loop index appends in order, because each list
                            // holds exactly i elements at that point.
                            vipIds.add(i, vipConfig.getMemConfigList().get(i).getId());
                            vipPrices.add(i, vipConfig.getMemConfigList().get(i).getSjfprice());
                            String vipName = vipConfig.getMemConfigList().get(i).getSvipname();
                            // member level name -> adapter item type; unknown names are skipped
                            int finalType = -1;
                            // Example: a config of 金卡会员 then 钻石会员 yields data [1, 3], with vipIds
                            // and vipPrices each two long.
                            switch (vipName) {
                                case "银卡会员":
                                    finalType = 0;
                                    break;
                                case "金卡会员":
                                    finalType = 1;
                                    break;
                                case "铂金会员":
                                    finalType = 2;
                                    break;
                                case "钻石会员":
                                    finalType = 3;
                                    break;
                                case "黑钻会员":
                                    finalType = 4;
                                    break;
                            }

                            // Only finalType 0 to 4 adds an item, so -1 from an unmatched name
                            // adds nothing to data.
                            switch (finalType) {
                                case 1:
                                    data.add(1);
                                    break;
                                case 0:
                                    data.add(0);
                                    break;
                                case 2:
                                    data.add(2);
                                    break;
                                case 3:
                                    data.add(3);
                                    break;
                                case 4:
                                    data.add(4);
                                    break;
                            }
                        }
                        // The adapter's items are these level numbers, not config objects, and the
                        // click handler reads them back as Integer.
                        vipTypeAdapter.setNewData(data);

                        // The size check means an empty config list shows no HTML instead of
                        // indexing element 0.
                        if (vipConfig.getMemConfigList().size() > 0) {
                            String s1 = RichTextWebActivity.wrapHtml(vipConfig.getMemConfigList().get(0).svipadvatagedesc);
                            // The HTML is wrapped by RichTextWebActivity.wrapHtml and loaded
                            // inline with a null base URL.
                            webVip.loadDataWithBaseURL(null, s1, "text/html", "UTF-8", null);
                        }

                    }

                }
            }
        });
    }

    private void initVipList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerVip.setLayoutManager(linearLayoutManager);
        recyclerVip.setNestedScrollingEnabled(false);
        vipTypeAdapter = new VipTypeListAdapter(R.layout.item_vip_type, null);
        vipTypeAdapter.openLoadAnimation();
        vipTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((VipTypeListAdapter) adapter).setSelectedPosition(position);
                // Any tap switches the upgrade button to its active white-on-yellow style; nothing
                // here resets it.
                btnUpgradeVip.setTextColor(Color.WHITE);
                btnUpgradeVip.setBackgroundResource(R.drawable.yellow_corner_shape);


                // The item type picks the display name, while the id and price come from the same
                // position in vipIds and vipPrices. Example: with data [1, 3], a tap at position 1
                // takes vipIds.get(1) and vipPrices.get(1) and names it 钻石.
                switch ((Integer) vipTypeAdapter.getData().get(position)) {
                    case 0:
                        selectedVipId = vipIds.get(position);
                        selectedPrice = vipPrices.get(position);
                        vipTypeName = "银卡";
                        break;
                    case 1:
                        selectedVipId = vipIds.get(position);
                        selectedPrice = vipPrices.get(position);
                        vipTypeName = "金卡";
                        break;
                    case 2:
                        selectedVipId = vipIds.get(position);
                        selectedPrice = vipPrices.get(position);
                        vipTypeName = "铂金";
                        break;
                    case 3:
                        selectedVipId = vipIds.get(position);
                        selectedPrice = vipPrices.get(position);
                        vipTypeName = "钻石";
                        break;
                    case 4:
                        selectedVipId = vipIds.get(position);
                        selectedPrice = vipPrices.get(position);
                        vipTypeName = "黑钻";
                        break;
                }

                // Shows the tapped level's benefit HTML, using the tap position as the index into
                // the config list.
                if (vipConfig.getMemConfigList().size() > 0) {
                    String s = RichTextWebActivity.wrapHtml(vipConfig.getMemConfigList().get(position).svipadvatagedesc);
                    webVip.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                }
            }
        });
        // The owned level is set before the adapter is attached, so the adapter already has it
        // when the list first lays out.
        vipTypeAdapter.setOwnedLevel(vipLevel);
        recyclerVip.setAdapter(vipTypeAdapter);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webVip.getSettings();
        // JavaScript is enabled for the benefit HTML, while zoom, zoom controls and the wide
        // viewport are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE; setMixedContentMode exists only
            // from API 21, hence the version check.
            webVip.getSettings().setMixedContentMode(2);
        }

        webVip.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // reject resources whose certificate is invalid
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @Override
    public void initData() {
        // The token and dialog are set before loadVipConfig runs and before any click can start an
        // order.
        userToken = SpUtils.getToken();
        progressDialog = App.showWaitingDialog(this);
        vipTypeName = getIntent().getStringExtra("vip_name");
        // Precondition: the caller must pass vip_name, because switching on a null String throws
        // NullPointerException. A name that matches no case leaves vipLevel at its default of 0.
        switch (vipTypeName) {
            case "银卡会员":
                vipLevel = 0;
                break;
            case "":
                vipLevel = -1;
                break;
            case "金卡会员":
                vipLevel = 1;
                break;
            case "铂金会员":
                vipLevel = 2;
                break;
            case "钻石会员":
                vipLevel = 3;
                break;
            case "黑钻会员":
                vipLevel = 4;
                break;
        }
        // Order matters here: vipLevel must be set before initVipList hands it to the adapter, and
        // the adapter must exist before loadVipConfig's callback fills it.
        initVipList();
        initWebView();
        loadVipConfig();
    }

    @Override
    public View createContentView() {
        // ButterKnife binds recyclerVip, btnUpgradeVip and webVip and routes button clicks to
        // onViewClicked.
        View view = View.inflate(App.getAppContext(), R.layout.activity_upgrade_vip, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "会员升级";
    }

    @OnClick(R.id.btn_upgrade_vip)
    public void onViewClicked() {
        // Nothing happens until a level has been tapped; after that, each press starts a new order
        // request.
        if (!selectedPrice.isEmpty()) {
            createOrder(selectedVipId, selectedPrice);
        }

    }
}
