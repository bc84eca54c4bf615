/*
 * Shows one project's detail page and lets the user book a visit from it. createContentView binds
 * the views and reads the project id and cached member state. initData then builds the dialogs,
 * lists and web view before loadProjectDetail fetches the project, since the response handler
 * fills those adapters and views. Tapping the pay button opens a calendar popup; picking a slot
 * stores it in the selected* fields and opens a confirm dialog, whose confirm button calls
 * submitReservation with those fields. Most click handlers read detailBean, so they do nothing
 * until a successful response has set it.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.my_function.NewOpenVipActivity;
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity;
import com.cyrebex.selftestplatfrom.adapter.ProjectLabelListAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectNewsAdapter;
import com.cyrebex.selftestplatfrom.adapter.ProjectVideoAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.NewProjectDetailBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.PasswordValidator;
import com.cyrebex.selftestplatfrom.util.DateFormatter;
import com.cyrebex.selftestplatfrom.view.RichTextWebView;
import com.cyrebex.selftestplatfrom.view.CommonDialog;
import com.cyrebex.selftestplatfrom.view.calendar.ReservationCalendarPopup;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the calendar popup's dismiss listener, so onDismiss can undo the window dimming
 * that showCalendarPopup applies.
 */
public class NewProjectDetailActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    private static final String TAG = "NewProjectDetailActivity";
    @BindView(R.id.iv_top_btn)
    ImageView ivTopBtn;
    @BindView(R.id.tv_satisfied_rate)
    TextView tvSatisfiedRate;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_outpatient_time)
    TextView tvOutpatientTime;
    @BindView(R.id.tv_hospital_location)
    TextView tvHospitalLocation;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_subscribed_num)
    TextView tvSubscribedNum;
    @BindView(R.id.banner_project)
    Banner bannerProject;
    @BindView(R.id.nsv_project)
    NestedScrollView nsvProject;
    @BindView(R.id.header_home_project)
    RelativeLayout headerHomeProject;
    @BindView(R.id.iv_hospital_pic)
    RoundedImageView ivHospitalPic;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_single_name)
    TextView tvSingleName;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_price1_name)
    TextView tvPrice1Name;
    @BindView(R.id.tv_day_money)
    TextView tvDayMoney;
    @BindView(R.id.tv_price2_name)
    TextView tvPrice2Name;
    @BindView(R.id.tv_night_money)
    TextView tvNightMoney;
    @BindView(R.id.ll_double_price)
    LinearLayout llDoublePrice;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.recycler_text)
    RecyclerView recyclerText;
    @BindView(R.id.ll_hospital)
    LinearLayout llHospital;
    @BindView(R.id.tv_no_vip)
    TextView tvNoVip;
    @BindView(R.id.ll_hospital_1)
    LinearLayout llHospital1;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_open_vip_hint)
    TextView tvOpenVipHint;
    @BindView(R.id.rlText)
            RelativeLayout rlText;

    private CommonDialog confirmDialog;
    /**
     * Read from the "project_id" intent extra in createContentView; it is used both to load the
     * detail and to submit a booking.
     */
    private String projectId;
    /**
     * Stays null until a response with status "0" arrives; onViewClicked checks it before any
     * handler that reads it.
     */
    private NewProjectDetailBean detailBean;
    /**
     * Raw BaseQuickAdapter references, created in initRecyclerViews; loadProjectDetail's callback
     * calls setNewData on them, so they must exist before that response arrives.
     */
    private BaseQuickAdapter videoAdapter, newsAdapter, labelAdapter;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_single_price)
    LinearLayout llSinglePrice;
    @BindView(R.id.tv_vip_show)
    TextView tvVipShow;
    private Dialog loadingDialog;
    /**
     * Cached "is_vip" value read in createContentView; -1 means no stored value, and only 1
     * switches the page to the member layout.
     */
    private int vipState = -1;
    private CommonDialog voucherDialog;
    /**
     * Member text from the last successful load, passed into the calendar popup; it stays "" if no
     * load has succeeded before the user books.
     */
    private String memberConfig = "";
    /**
     * Set by the calendar's date callback, then read by the confirm dialog's button; the three
     * selected* fields always change together.
     */
    public String selectedDate;
    public String selectedTime;
    public String selectedPeriod;
    /**
     * A new popup is built on each pay click; the confirm button dismisses the latest one, so it
     * must be shown before confirmDialog can be confirmed.
     */
    private ReservationCalendarPopup calendarPopup;
    /**
     * Refreshed in onResume, so a login done in another screen is picked up on return;
     * submitReservation only submits when it is non-empty.
     */
    private String userToken;
    private CommonDialog voucherTipDialog;


    /**
     * Fetches the project with the stored token and, when the body's "status" is "0", parses it
     * into detailBean and fills every section. A non-2xx reply or any other status leaves the page
     * unchanged and shows no message; only a transport failure shows a toast.
     */
    private void loadProjectDetail(String projectId) {
        String token = SpUtils.getToken();
        RetrofitClient.getApiService().getProjectDetail(token, projectId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The raw body is a JSON string; status is read first so that an error body is
                // never parsed as a NewProjectDetailBean.
                if (response.isSuccessful()) {
                    LogUtil.d("NewProjectDetailActivity", response.body());
                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                    if ("0".equals(status)) {
                        detailBean = JsonUtils.fromJson(response.body(), NewProjectDetailBean.class);
                        //vip
                        String memberConfigText = detailBean.getMemberconfig();
                        // Member state comes from the cached preference and not from this
                        // response, so the page reflects the value stored when the screen was
                        // created.
                        if (vipState == 1) {
                            btnOpenVip.setVisibility(View.GONE);
                            tvOpenVipHint.setVisibility(View.GONE);
                            tvVipShow.setVisibility(View.VISIBLE);
                            tvVipShow.setText(detailBean.vipname);
                        } else {
                            btnOpenVip.setVisibility(View.VISIBLE);
                            tvOpenVipHint.setVisibility(View.VISIBLE);
                            tvVipShow.setVisibility(View.GONE);
                        }
                        tvNoVip.setText(memberConfigText);
                        memberConfig = memberConfigText;

                        //推荐项目
                        if ((detailBean.getVideos() == null || detailBean.getVideos().size() == 0)
                                && (detailBean.getNews() == null || detailBean.getNews().size() == 0)) {
                            // The related-content header is hidden only when both the video and
                            // news lists are null or empty; if either has items it stays visible.
                            headerHomeProject.setVisibility(View.GONE);
                        }
                        // A null list and an empty list are handled alike: the matching
                        // RecyclerView is hidden, and the news title row is hidden with it.
                        if (detailBean.getVideos() != null) {
                            if (detailBean.getVideos().size() == 0) {
                                recyclerVideo.setVisibility(View.GONE);
                            } else {
                                videoAdapter.setNewData(detailBean.getVideos());
                            }
                        }else {
                            recyclerVideo.setVisibility(View.GONE);
                        }
                        if (detailBean.getNews() != null) {
                            if (detailBean.getNews().size() == 0) {
                                recyclerText.setVisibility(View.GONE);
                                rlText.setVisibility(View.GONE);
                            } else {
                                newsAdapter.setNewData(detailBean.getNews());
                            }
                        }else {
                            recyclerText.setVisibility(View.GONE);
                            rlText.setVisibility(View.GONE);
                        }

                        // splatform is a comma-separated label string; for example "a,b" gives the
                        // labels ["a","b"], and String.split drops trailing empty pieces, so
                        // "a,b," gives the same two.
                        if (detailBean.getProject().getSplatform() != null && !detailBean.getProject().getSplatform().isEmpty()) {
                            String[] strs = detailBean.getProject().getSplatform().split(",");
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < strs.length; i++) {
                                list.add(i, strs[i]);
                            }
                            labelAdapter.setNewData(list);
                        } else {
                            recyclerLabel.setVisibility(View.GONE);
                        }

                        //图片
                        List<String> imgUrls = new ArrayList<>();
                        // Each picture address is prefixed with the same base address used for
                        // every image on this page, and the list order becomes the banner order.
                        for (int i = 0; i < detailBean.getPictures().size(); i++) {
                            imgUrls.add(i, "http://www.imagehost.example/sickTest-img" + detailBean.getPictures().get(i).getSpictureaddress());
                        }

                        //初始化banner
                        initBanner(imgUrls);
                        //项目
                        tvProjectName.setText(detailBean.getProject().getSprojectname());
                        //设备
                        tvDevice.setText(detailBean.getProject().getSremark1());
                        //订阅量
                        tvSubscribedNum.setText(detailBean.getProject().getBuycount() != null ? detailBean.getProject().getBuycount() : "0");
                        //满意率
                        DecimalFormat format = new DecimalFormat(".0");
                        // DecimalFormat(".0") rounds to one decimal and prints no leading zero:
                        // "4.56" shows "4.6", "5" shows "5.0" and "0.8" shows ".8". A value that
                        // is not a number makes Float.parseFloat throw.
                        if (detailBean.getProject().getSsatisfiedconfig() != null ) {
                            tvSatisfiedRate.setText(format.format(Float.parseFloat(detailBean.getProject().getSsatisfiedconfig())));
                        }else {
                            tvSatisfiedRate.setText("暂无");
                        }
                        //医院名称
                        tvHospitalName.setText(detailBean.getHospital().getShospitalname());
                        GlideUtils2.loadImageWithPlaceholder("http://www.imagehost.example/sickTest-img" + detailBean.getHospital().getShosimg(), ivHospitalPic, R.drawable.default_1_1);
                        //门诊时间
                        String outpatientTime = "";
                        String ending = "（无假日）";
                        // sholiday "0" appends the no-holiday suffix; null or any other value
                        // shows only the start and end times.
                        if (detailBean.getHospital().getSholiday() != null) {
                            outpatientTime = detailBean.getHospital().getDstartoutpatient() + " - " + detailBean.getHospital().getDendoutpatient() + (detailBean.getHospital().getSholiday().equals("0") ? ending : "");
                        }else {
                            outpatientTime = detailBean.getHospital().getDstartoutpatient() + " - " + detailBean.getHospital().getDendoutpatient();
                        }
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        String start = "门诊时间：";
                        spannableStringBuilder.append(start);
                        spannableStringBuilder.append(outpatientTime);
                        // Greys only the first five characters, the label prefix, so the time
                        // after it keeps the view's own colour.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvOutpatientTime.setText(spannableStringBuilder);
                        //联系电话
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder();
                        String start1 = "联系电话：";
                        spannableStringBuilder1.append(start1);
                        spannableStringBuilder1.append(detailBean.getHospital().getScontacttel());
                        // Same five-character grey label as the outpatient time; only the phone
                        // number keeps the default colour.
                        spannableStringBuilder1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvContactNumber.setText(spannableStringBuilder1);
                        //地址
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                        String start2 = "地址：";
                        spannableStringBuilder2.append(start2);
                        spannableStringBuilder2.append(detailBean.getHospital().getSaddress());
                        // This label is three characters long, so the span ends at 3 and not 5.
                        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvHospitalLocation.setText(spannableStringBuilder2);
                        //价格
                        if (detailBean.getPricelist() != null) {
                            // Both spans use 14 in dip units (the second argument is true), so the
                            // sized parts scale with screen density.
                            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
                            AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(14, true);
                            // Only lists of exactly one or two prices are shown; any other size
                            // leaves both price areas in their layout defaults.
                            if (detailBean.getPricelist().size() == 1) {
                                String money0 = detailBean.getPricelist().get(0).getFamount();
                                String time0 = detailBean.getPricelist().get(0).getSunit();
                                SpannableStringBuilder spannableStringBuilderPrice = new SpannableStringBuilder();
                                spannableStringBuilderPrice.append(money0);
                                spannableStringBuilderPrice.append(time0);
                                // The first span sizes only the first character. For amount "¥99"
                                // and unit "/次", the text "¥99/次" gets "¥" and "/次" at 14dp, while
                                // "99" keeps the view's size.
                                spannableStringBuilderPrice.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                // The second span runs from the first "/" to the end, so it needs
                                // a "/" in the joined text; indexOf returns -1 without one.
                                spannableStringBuilderPrice.setSpan(span1, spannableStringBuilderPrice.toString().indexOf("/"), spannableStringBuilderPrice.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvSingleName.setText(detailBean.getPricelist().get(0).getSpricename());
                                tvSinglePrice.setText(spannableStringBuilderPrice);

                            } else if (detailBean.getPricelist().size() == 2) {
                                // The two-price row is made visible only in this branch; the first
                                // entry fills the day fields and the second the night fields.
                                llDoublePrice.setVisibility(View.VISIBLE);
                                String money1 = detailBean.getPricelist().get(0).getFamount();
                                String time1 = detailBean.getPricelist().get(0).getSunit();
                                tvPrice1Name.setText(detailBean.getPricelist().get(0).getSpricename());
                                SpannableStringBuilder spannableStringBuilderPrice1 = new SpannableStringBuilder();
                                spannableStringBuilderPrice1.append(money1);
                                spannableStringBuilderPrice1.append(time1);
                                spannableStringBuilderPrice1.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilderPrice1.setSpan(span1, spannableStringBuilderPrice1.toString().indexOf("/"), spannableStringBuilderPrice1.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvDayMoney.setText(spannableStringBuilderPrice1);
                                String money2 = detailBean.getPricelist().get(1).getFamount();
                                String time2 = detailBean.getPricelist().get(1).getSunit();
                                tvPrice2Name.setText(detailBean.getPricelist().get(1).getSpricename());
                                SpannableStringBuilder spannableStringBuilderPrice2 = new SpannableStringBuilder();
                                spannableStringBuilderPrice2.append(money2);
                                spannableStringBuilderPrice2.append(time2);
                                spannableStringBuilderPrice2.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilderPrice2.setSpan(span1, spannableStringBuilderPrice2.toString().indexOf("/"), spannableStringBuilderPrice2.toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvNightMoney.setText(spannableStringBuilderPrice2);
                            }
                        }
                        //项目详情
                        String data = detailBean.getProject().getCprojectcontent();
                        // Project content is HTML held in a string, so it is loaded with a null
                        // base URL instead of a page address.
                        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                        // Visibility is decided after loading, so empty content hides the web view
                        // while any non-empty HTML shows it.
                        if (TextUtils.isEmpty(data)) {
                            webView.setVisibility(View.GONE);

                        }else {
                            webView.setVisibility(View.VISIBLE);
                        }

                        // The divider appears only when the news header, the video list and the
                        // web view are all hidden, so something still separates the sections above
                        // from those below.
                        if (rlText.getVisibility() == View.GONE
                                && recyclerVideo.getVisibility() == View.GONE && webView.getVisibility() == View.GONE) {
                            line1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only transport failures reach here; HTTP error codes are handled in onResponse.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

     //轮播图
    private void initBanner(List<String> list) {
        //设置图片加载器
        bannerProject.setBannerStyle(1)
                .setImageLoader(new GlideUtils2.GlideImageLoader())
                .setImages(list)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    // The banner click callback is left empty, so tapping a banner image does
                    // nothing.
                    @Override
                    public void OnBannerClick(int position) {
                    }
                }).start();
    }

    /**
     * The date, time and period parameters are unused; the confirm button reads the selected*
     * fields instead. The dialog is built once and reused, and onDateChosen sets its message text
     * on each pick.
     */
    private void showConfirmDialog(String date, String time, String period) {
        if (confirmDialog != null) return;
        confirmDialog = new CommonDialog.Builder(this).build();
        // cancelTouchOutside(false) means the dialog closes only through its two buttons.
        confirmDialog = new CommonDialog.Builder(NewProjectDetailActivity.this)
                .style(R.style.Dialog).gravity(Gravity.CENTER).wrapHeight().widthDimenRes(R.dimen.dialog_bind_bank_width).cancelTouchOutside(false).view(R.layout.dialog_sub_confirm)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                })
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The calendar popup is closed as well, which fires onDismiss and restores
                        // the window alpha before the request starts.
                        confirmDialog.dismiss();
                        calendarPopup.dismiss();
                        submitReservation(selectedTime, selectedPeriod, selectedDate);
                    }
                }).build();
    }

    /**
     * Uses the same layout as voucherTipDialog; the dialog closes on its confirm button or,
     * because cancelTouchOutside is true, on a tap outside.
     */
    private void initVoucherDialog() {
        voucherDialog = new CommonDialog.Builder(NewProjectDetailActivity.this)
                .style(R.style.Dialog).gravity(Gravity.CENTER).wrapHeight().widthDimenRes(R.dimen.dialog_bind_bank_width).cancelTouchOutside(true).view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherDialog.dismiss();
                    }
                }).build();
    }

    /**
     * This dialog is reused for the member explanation; the tv_vip_info click retitles it and
     * swaps its text for a rich-text web view each time.
     */
    private void initVoucherTipDialog() {
        voucherTipDialog = new CommonDialog.Builder(NewProjectDetailActivity.this)
                .style(R.style.Dialog).gravity(Gravity.CENTER).wrapHeight().widthDimenRes(R.dimen.dialog_bind_bank_width).cancelTouchOutside(true).view(R.layout.dialog_voucher_tip)
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        voucherTipDialog.dismiss();
                    }
                }).build();
    }

    /**
     * Builds the three lists with empty data; loadProjectDetail later fills them with setNewData.
     */
    private void initRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Videos and labels scroll horizontally and news vertically; nested scrolling is turned
        // off so the outer NestedScrollView handles vertical scrolling.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerVideo.setLayoutManager(linearLayoutManager);
        recyclerVideo.setNestedScrollingEnabled(false);
        videoAdapter = new ProjectVideoAdapter(R.layout.item_project_video, null);
        videoAdapter.openLoadAnimation();
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because videoAdapter is only given detailBean.getVideos(); the
                // tapped item's stored paths are prefixed with the shared base address to form the
                // play and cover URLs.
                NewProjectDetailBean.VideosBean videoBean = (NewProjectDetailBean.VideosBean)adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), VideoPlayActivity.class);
                intent.putExtra("mp4_url", "http://www.imagehost.example/sickTest-img"+videoBean.getSvideocontent());
                intent.putExtra("cover_url", "http://www.imagehost.example/sickTest-img"+videoBean.getSvideocover());
                intent.putExtra("title_name", videoBean.getSprojecttitle());
                startActivity(intent);
            }
        });
        recyclerVideo.setAdapter(videoAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerText.setLayoutManager(linearLayoutManager2);
        recyclerText.setNestedScrollingEnabled(false);
        newsAdapter = new ProjectNewsAdapter(R.layout.item_hospital_news, null);
        newsAdapter.openLoadAnimation();
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The news content is passed as an extra, so the next screen needs no second
                // request.
                NewProjectDetailBean.NewsBean newsBean = (NewProjectDetailBean.NewsBean)adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), RichTextWebActivity.class);
                intent.putExtra("project_news_content", newsBean.getCcontent());
                // in_type 7 is the value this screen sends to RichTextWebActivity for project news
                // content.
                intent.putExtra("in_type", 7);
                startActivity(intent);
            }
        });
        recyclerText.setAdapter(newsAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerLabel.setLayoutManager(linearLayoutManager3);
        recyclerLabel.setNestedScrollingEnabled(false);
        // Labels have no click listener; they are display only.
        labelAdapter = new ProjectLabelListAdapter(R.layout.grid_item_project_label, null);
        labelAdapter.openLoadAnimation();
        recyclerLabel.setAdapter(labelAdapter);
    }

    /**
     * JavaScript is on, and zoom and wide viewport are off, so the project HTML lays out at the
     * view's width.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets the page load some mixed HTTP content.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so that resource does not load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });

    }

    /**
     * Booking request: the three slot strings are encoded with ParamEncoder before being sent.
     * Status "0" closes this screen and opens the reservations list; any other status shows the
     * server's errorMsg.
     */
    private void submitReservation(String stime, String timePeriod, String date) {
        // An empty or null token sends the user to login and makes no request.
        if (!TextUtils.isEmpty(userToken)) {
            loadingDialog.show();
            RetrofitClient.getApiService().submitReservation(projectId, userToken, ParamEncoder.encode(stime), ParamEncoder.encode(timePeriod),
                    ParamEncoder.encode(date)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The waiting dialog is closed on every outcome, success, error or failure, so
                    // it cannot stay on screen.
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        String error = JsonUtils.getStringFromJson(response.body(), "errorMsg");
                        if ("0".equals(status)) {
                            ToastUtils.showToast("提交成功");
                            // finish comes before startActivity, so back from the reservations
                            // list does not return to this page.
                            finish();
                            Intent intent = new Intent(App.getAppContext(), MyReservationActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(error);
                        }
                    } else {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.d(TAG, "fail");
                    loadingDialog.dismiss();
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }
            });
        } else {
            //前去登录
            startActivity(new Intent(App.getAppContext(), LoginActivity.class));
        }
    }

    /**
     * Order matters: the adapters, web view and dialogs must exist before loadProjectDetail's
     * callback writes to them.
     */
    @Override
    public void initData() {
        // The waiting dialog is created here and shown only by submitReservation; the detail load
        // runs without it.
        loadingDialog = App.showWaitingDialog(this);

        initRecyclerViews();

        initWebView();

        initVoucherDialog();

        initVoucherTipDialog();

        // projectId comes from createContentView, which has to run before this method for the id
        // to be set.
        loadProjectDetail(projectId);
    }

    @Override
    public View createContentView() {
        // The layout is inflated with no parent, and ButterKnife binds all @BindView fields to
        // this view tree.
        View view = View.inflate(App.getAppContext(), R.layout.activity_new_project_detail, null);

        ButterKnife.bind(this, view);

        // Read once here, so a member change made elsewhere is not seen until the screen is
        // created again.
        vipState = SpUtils.getInt("is_vip", -1);

        // A missing extra leaves projectId null, and it is sent to the server that way.
        projectId = getIntent().getStringExtra("project_id");

        return view;
    }

    @Override
    public void onDismiss() {
        // Restores full opacity after the calendar popup closes by any path.
        setWindowAlpha(1f);
    }

    /**
     * Opens the booking calendar from the bottom of the window and dims the screen behind it. The
     * two ints are the project's parsed bsatdate and bsundate values, passed straight into the
     * popup.
     */
    private void showCalendarPopup(int satDate, int sunDate, String hospitalName, String programName, String moningTime, String afternoonTime) {
        // Today's date in "yyyy-MM-dd" is the popup's start date; memberConfig is whatever the
        // last successful load stored.
        calendarPopup = new ReservationCalendarPopup("", NewProjectDetailActivity.this, DateFormatter.getCurrentDate("yyyy-MM-dd"),
                satDate, sunDate, hospitalName, programName, moningTime, afternoonTime, memberConfig);
        calendarPopup.setFocusable(true);
        calendarPopup.setOutsideTouchable(true);
        // Setting a background drawable, together with outside-touchable, is what lets a tap
        // outside close the popup.
        calendarPopup.setBackgroundDrawable(new BitmapDrawable());
        calendarPopup.setAnimationStyle(R.style.PopupWindow);
        calendarPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Registering this activity means every dismissal, including a tap outside, calls
        // onDismiss and restores the alpha.
        calendarPopup.setOnDismissListener(this); //解决恢复背景透明度问题
        // Half alpha on the activity window dims the page while the popup is open.
        setWindowAlpha(0.5f);
        calendarPopup.setOnDateChosenListener(new ReservationCalendarPopup.OnDateChosenListener() {
            @Override
            public void onDateChosen(String date, String timeStr, String timePeriod) {
                // The chosen slot is stored in fields because the confirm button reads them later,
                // not these callback arguments.
                selectedPeriod = timePeriod;
                selectedDate = date;
                selectedTime = timeStr;
                // showConfirmDialog builds the dialog only the first time, so confirmDialog is
                // non-null before show().
                showConfirmDialog(date, timeStr, timePeriod);
                confirmDialog.show();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("是否确认" + "  ")
                        .append(date + "【" + timeStr + " - " + timePeriod + "】")
                        .append("到达该院");

                // "是否确认" plus two spaces is six characters, so the colour starts at the date. The
                // end, length - 4, leaves the four-character suffix uncoloured; for date D, time T
                // and period P, "D【T - P】" is coloured.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E9A45B")), 6, spannableStringBuilder.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView tvMono3 = confirmDialog.findViewById(R.id.tv_subscribed_tip);
                tvMono3.setText(spannableStringBuilder);
            }
        });

    }
    /**
     * Changes the whole activity window's alpha, where 1 is opaque and 0.5 is the dimmed state
     * used under the popup.
     */
    public void setWindowAlpha(float alpha) {
        Window window = getWindow(); //获取窗口实例
        WindowManager.LayoutParams params = window.getAttributes(); //获取参数
        params.alpha = alpha;
        window.setAttributes(params); //更新参数
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from LoginActivity makes the next booking use the
        // new token.
        userToken = SpUtils.getToken();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay runs only while the activity is visible; onStop stops it.
        bannerProject.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerProject.stopAutoPlay();
    }

    /**
     * One handler for all bound views, which dispatches on the clicked view's id.
     */
    @OnClick({2131230838, 2131231124, 2131231037, 2131231228, 2131232021, 2131231207, 2131231226, 2131231229,
            2131232165})
    public void onViewClicked(View view) {
        // Before detailBean loads, only home, open-member and pay clicks pass; pay checks again
        // for null below. Every other case reads detailBean and would need it to be set.
        if (detailBean == null && view.getId() != R.id.ll_home && view.getId() != R.id.btn_open_vip
                && view.getId() != R.id.tv_pay_now) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_home:
                // A sticky event is still delivered to a subscriber that registers after it is
                // posted, such as the main screen once it resumes.
                EventBusHelper.postSticky(new CodedPayload<Integer>(1118481, 0));
                finish();
                // Finishes every tracked activity except MainActivity instances, which leaves the
                // main screen on top.
                ArrayList<Activity> activities = ((App) App.getAppContext()).getActivities();
                for (int i = 0; i < activities.size(); i++) {
                    Activity activity = activities.get(i);
                    if (activity instanceof MainActivity) {
                        continue;
                    }else {
                        activity.finish();
                    }
                }
                break;
            case R.id.btn_open_vip:
                String token = SpUtils.getToken();
                // This calls isEmpty directly on the stored token, so it expects SpUtils.getToken
                // to return a non-null string; an empty token goes to login.
                if (!token.isEmpty()) {
                    Intent intent = new Intent(App.getAppContext(), NewOpenVipActivity.class);
                    startActivity(intent);
                }else {
                    //前去登录
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }

                break;
            case R.id.tv_vip_info:
                // The dialog is shown before findViewById, so its content view exists when the
                // title and web view are looked up.
                voucherTipDialog.show();
                ((TextView)voucherTipDialog.findViewById(R.id.tv_tip_type)).setText("平台会员说明");
                (voucherTipDialog.findViewById(R.id.tv_voucher_tip)).setVisibility(View.GONE);
                RichTextWebView webView = voucherTipDialog.findViewById(R.id.voucher_tip);
                // memberremark is passed to the rich-text view, and the plain voucher text is
                // hidden in its place.
                webView.setLoadUrl(detailBean.getMemberremark());
                webView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay_now:
                String token1 = SpUtils.getToken();
                if (!token1.isEmpty()) {
                    // The pay button can be tapped before loading ends; this check makes it do
                    // nothing until detailBean is set.
                    if (detailBean == null) break;
                    //预订
                    String todayTime = detailBean.getProject().getSprojectmorstarttime() + " - " + detailBean.getProject().getSprojectmorendtime();
                    String nightTime = detailBean.getProject().getSprojectaftstarttime() + " - " + detailBean.getProject().getSprojectaftendtime();
                    // bsatdate and bsundate must be integer strings, since Integer.parseInt throws
                    // otherwise. The morning and afternoon ranges are built as "start - end".
                    showCalendarPopup(Integer.parseInt(detailBean.getProject().getBsatdate()), Integer.parseInt(detailBean.getProject().getBsundate()),
                            detailBean.getHospital().getShospitalname(),
                            detailBean.getProject().getSprojectname(),
                            todayTime, nightTime);

                }else {
                    //前去登录
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }


                break;
            // Both hospital areas open the same detail screen with the hospital id and name.
            case R.id.ll_hospital:
                Intent hospitalIntent = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                hospitalIntent.putExtra("hospital_id", detailBean.getHospital().getId());
                hospitalIntent.putExtra("hospital_name", detailBean.getHospital().getShospitalname());
                startActivity(hospitalIntent);
                break;
            case R.id.ll_hospital_1:
                Intent hospitalIntent1 = new Intent(App.getAppContext(), HospitalDetailActivity.class);
                hospitalIntent1.putExtra("hospital_id", detailBean.getHospital().getId());
                hospitalIntent1.putExtra("hospital_name", detailBean.getHospital().getShospitalname());
                startActivity(hospitalIntent1);
                break;
            // Opens the related-content screen, sending the project id from the loaded bean and
            // not the intent's projectId.
            case R.id.header_home_project:
                //项目关联信息
                Intent projectIntent = new Intent(this, ProjectRelatedActivity.class);
                projectIntent.putExtra("project_id", detailBean.getProject().getId());
                startActivity(projectIntent);
                break;
            case R.id.iv_phone:
                //拨打电话
                PasswordValidator.callPhone(detailBean.getHospital().getScontacttel());
                break;
        }
    }

    @Override
    public boolean hasTitleBar() {
        // Asks the base activity to show a title bar, titled by getDefaultTitle.
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "项目详情";
    }
}
