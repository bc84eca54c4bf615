/*
 * Shows one question, picked by the "problem_id" extra, with its like count, doctor answers and
 * related questions, and lets the user like it, share it or go on to ask a doctor. initData reads
 * the extras, builds both lists and then fetches the detail; the adapters must exist before that
 * request's callback fills them. A like sends the toggle request and then reloads the whole
 * detail, so the count and icon always come from the server. Sharing first asks for storage
 * permissions, then fetches a base64 image and passes the decoded bitmap to the share helper. When
 * opened with "isFromMyPage", the screen also sends a record request on start and posts a sticky
 * event when destroyed.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.AskListInDetailAdapter;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.DoctorAnswerListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.AskDetailBean;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 问题详情
public class AskDetailActivity extends BaseActivity {

    /**
     * Log tag for each response body logged below.
     */
    private static final String TAG = "AskDetailActivity";
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_ask_title)
    TextView tvAskTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.recycler_doctor_answer)
    RecyclerView recyclerDoctorAnswer;
    @BindView(R.id.recycler_ask)
    RecyclerView recyclerAsk;
    @BindView(R.id.nsv_home)
    NestedScrollView nsvHome;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_ask_now)
    TextView tvAskNow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Both adapters start with a null list and are filled only from the detail response. Their raw
     * type is why the item click handler casts each entry itself.
     */
    private BaseQuickAdapter doctorAnswerAdapter;
    private BaseQuickAdapter relatedAskAdapter;
    /**
     * Question id taken from the "problem_id" extra and sent with the token in the detail, like
     * and record requests.
     */
    private String problemId;
    /**
     * Latest parsed detail response; it is replaced on each reload, including the reload that
     * follows a like toggle.
     */
    private AskDetailBean askDetail;
    /**
     * Set from the share response's "fxresult" field and decoded as base64 into a bitmap before
     * sharing.
     */
    private String shareImageUrl;// 分享图片链接
    // 是否从我的页面跳转过来（页面销毁时需要发送通知）
    private boolean isFromMyPage = false;

    /*
    *   从我的页面进入时调用的接口
    */
    private void loadMyPageRecord() {
        // Sends the token and the problem id. On a 2xx response the body is only logged, and
        // nothing on screen changes.
        RetrofitClient.getApiService().sendMyPageRecord(SpUtils.getToken(), problemId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Every request in this class shows the same generic network toast when it
                        // fails.
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());
                            JsonUtils.getStringFromJson(response.body(), "status");
                        }
                    }
                });
    }

    /*
     *   获取分享结果图片
     */
    private void loadShareImage() {
        // The only argument is the encoded fixed string "1". Neither the token nor the problem id
        // is sent.
        RetrofitClient.getApiService().getShareImage(ParamEncoder.encode("1"))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());

                            final String status = JsonUtils.getStringFromJson(response.body(), "status");
                            final String fxresult = JsonUtils.getStringFromJson(response.body(), "fxresult");
                            // A status of "0" counts as success here, as it does in the other
                            // calls. Any other status shows the data-failure toast, and a non-2xx
                            // response shows nothing.
                            if ("0".equals(status)) {
                                // An empty "fxresult" leaves shareImageUrl empty, which leads to
                                // the image-failure toast below.
                                shareImageUrl = fxresult.isEmpty() ? "" : fxresult;
                                if (!shareImageUrl.isEmpty()) {
                                    // The decoded bitmap goes to ShareUtils together with this
                                    // activity, which serves as the share context.
                                    Bitmap bitmap = BitmapUtil.base64ToBitmap(shareImageUrl);
                                    ShareUtils.shareImageWithPermission(AskDetailActivity.this, bitmap);
                                } else {
                                    ToastUtils.showToast("图片获取失败");
                                }
                            } else {
                                ToastUtils.showToast("获取数据失败");
                            }
                        }
                    }
                });
    }

    /*
    *   获取问题详情
    */
    private void loadAskDetail() {
        // The token is sent as stored, so a logged-out user still gets the detail with an empty
        // token.
        RetrofitClient.getApiService().getAskDetail(SpUtils.getToken(), problemId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());
                            final String status = JsonUtils.getStringFromJson(response.body(), "status");
                            // "helpid" is read from the top level of the body, apart from the bean
                            // parse. "0" shows the grey like icon, and any other value shows the
                            // red one.
                            String helpid = JsonUtils.getStringFromJson(response.body(), "helpid");

                            if ("0".equals(status)) {

                                // The views are set directly in this callback because Retrofit on
                                // Android delivers enqueue callbacks on the main thread.
                                askDetail = JsonUtils.fromJson(response.body(), AskDetailBean.class);

                                tvLikeNum.setText(askDetail.getQuestion().getIpoints());// 点赞人数
                                if (helpid.equals("0")) {// 未点赞
                                    ivLike.setImageResource(R.drawable.like_normal);
                                } else {// 已点赞
                                    ivLike.setImageResource(R.drawable.like_red);
                                }

                                // Example: a username "X" is shown as "X患者"; a null username shows
                                // "患者" alone.
                                tvUserName.setText(
                                        askDetail.getQuestion().getUsername() == null ? "患者" :
                                                askDetail.getQuestion().getUsername() + "患者"
                                );// 提问人

                                tvAskTitle.setText(
                                        askDetail.getQuestion().getQuestion() == null ? "" :
                                                askDetail.getQuestion().getQuestion()
                                );// 问题标题
                                tvTime.setText(askDetail.getQuestion().getDdate());// 提问时间

                                // A null answers list leaves the heading and the list as they
                                // were. An empty list hides the tvDoctor heading, and nothing in
                                // this class makes it visible again. A non-empty list replaces the
                                // adapter's data.
                                if (askDetail.getQuestion().getDoctoranswers() != null) {
                                    if (askDetail.getQuestion().getDoctoranswers().size() != 0) {
                                        doctorAnswerAdapter.setNewData(
                                                askDetail.getQuestion().getDoctoranswers()
                                        );// 医生回答
                                    } else {
                                        tvDoctor.setVisibility(View.GONE);
                                    }
                                }
                                // Related questions replace the adapter's data only when the list
                                // is non-empty. An empty or missing list keeps whatever was shown
                                // before, for example after a like reload.
                                if (askDetail.getRelatedQuestions() != null &&
                                        askDetail.getRelatedQuestions().size() != 0) {
                                    relatedAskAdapter.setNewData(
                                            askDetail.getRelatedQuestions()
                                    );// 相关问题
                                }
                            }
                        }
                    }
                });
    }

    /*
    * 申请分享所需权限
    */
    private void requestSharePermission() {

        // RxPermissions is bound to this activity, and its logging is turned on.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        // Both storage permissions are requested together. RxPermissions emits a single Boolean
        // that is true only when every requested permission is granted.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The share image is fetched only after the permissions are granted. A
                        // denial shows a toast and ends the flow.
                        if (aBoolean) {
                            loadShareImage();
                        } else {
                            ToastUtils.showToast(getString(R.string.reject_permissions));
                        }
                    }
                });
    }

    private void initRecyclerViews() {

        // Both lists use vertical linear layouts with nested scrolling off, so they move with the
        // NestedScrollView instead of scrolling on their own.
        LinearLayoutManager manager1 = new LinearLayoutManager(App.getAppContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDoctorAnswer.setLayoutManager(manager1);
        recyclerDoctorAnswer.setNestedScrollingEnabled(false);
        doctorAnswerAdapter = new DoctorAnswerListAdapter(R.layout.item_doctor_answer, null);
        doctorAnswerAdapter.openLoadAnimation();
        doctorAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Tapping an answer item does nothing.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerDoctorAnswer.setAdapter(doctorAnswerAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(App.getAppContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAsk.setLayoutManager(manager2);
        recyclerAsk.setNestedScrollingEnabled(false);
        relatedAskAdapter = new AskListInDetailAdapter(R.layout.item_hot_ask, null);
        relatedAskAdapter.openLoadAnimation();
        relatedAskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a related question starts another instance of this same activity for
                // that question's id.
                AskDetailBean.RelatedQuestionsBean bean = (AskDetailBean.RelatedQuestionsBean) adapter.getData().get(position);
                Intent intent = new Intent(App.getAppContext(), AskDetailActivity.class);
                intent.putExtra("problem_id", bean.getQuestionid());
                startActivity(intent);
            }
        });
        recyclerAsk.setAdapter(relatedAskAdapter);
    }

    /*
    *   切换点赞状态
    */
    private void toggleLike() {
        // The server decides the new like state; the client sends only the token and the problem
        // id.
        RetrofitClient.getApiService().toggleLike(SpUtils.getToken(), problemId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {

                            LogUtil.d(TAG, response.body());

                            JsonUtils.getStringFromJson(response.body(), "status");
                            JsonUtils.getStringFromJson(response.body(), "msg");

                            // On any 2xx response the detail is fetched again instead of flipping
                            // the icon locally. The count and the icon are then updated from the
                            // server's "ipoints" and "helpid".
                            loadAskDetail();
                        }
                    }
                });
    }

    /**
     * A single handler serves all four clickable ids wired by the binding class, and the view id
     * picks the action.
     */
    @OnClick({R.id.iv_back, R.id.ll_like, R.id.ll_share, R.id.tv_ask_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like:
                // An empty token counts as logged out. Both the like action and the ask action
                // open LoginActivity instead.
                if (!SpUtils.getToken().isEmpty()) {
                    toggleLike();
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
            case R.id.ll_share:
                // Sharing does not check the login token.
                requestSharePermission();
                break;
            case R.id.tv_ask_now:
                if (!SpUtils.getToken().isEmpty()) {
                    startActivity(new Intent(App.getAppContext(), DoctorOnlineAskActivity.class));
                } else {
                    startActivity(new Intent(App.getAppContext(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void initData() {

        problemId = getIntent().getStringExtra("problem_id");
        // The flag stays false when the extra is absent.
        isFromMyPage = getIntent().getBooleanExtra("isFromMyPage", isFromMyPage);

        // This must run before loadAskDetail, because that request's callback calls setNewData on
        // both adapters.
        initRecyclerViews();

        loadAskDetail();

        // 从我的页面进入时调用
        if (isFromMyPage) {
            // The record request runs alongside the detail request, and nothing orders their
            // callbacks.
            loadMyPageRecord();
        }
    }

    @Override
    public View createContentView() {
        // ButterKnife binds the annotated fields against this inflated view, so they are set once
        // this method returns.
        View view = View.inflate(App.getAppContext(), R.layout.activity_ask_detail, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so the share library receives the outcome of screens
        // it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFromMyPage) {
            // The event is posted only when the screen was opened from the My page, and it is sent
            // sticky through EventBusHelper.
            EventBusHelper.postSticky(new CodedPayload<>(6, 0));
        }
    }
}
