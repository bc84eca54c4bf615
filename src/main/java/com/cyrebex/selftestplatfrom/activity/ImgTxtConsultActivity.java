/*
 * Collects an image-and-text consultation for one doctor. initData reads the doctor id and price
 * from the intent, loads the doctor's details into the header, and sets up a symptom character
 * counter and a three-column image grid. Adding images goes through AddPhotoListener and
 * PermissionResultListener to openImagePicker. onActivityResult then appends the chosen paths to
 * imagePaths and the uris to the grid. Submitting compresses every path, checks the form and posts
 * a multipart order; on status "0" it opens SubmitOrderActivity with the returned order id.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nanchen.compresshelper.CompressHelper;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.NineImageAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.AllDoctorDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideImageEngine;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgTxtConsultActivity extends BaseActivity {
    private static final String TAG = "ImgTxtConsultActivity";
    @BindView(R.id.iv_expert)
    RoundedImageView ivExpert;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_like)
    TextView tvExpertLike;
    @BindView(R.id.tv_hospital_location)
    TextView tvHospitalLocation;
    @BindView(R.id.ll_wait_for_answer)
    LinearLayout llWaitForAnswer;
    @BindView(R.id.nsv_img_txt_consult)
    NestedScrollView nsvImgTxtConsult;
    @BindView(R.id.tv_consult_now)
    TextView tvConsultNow;
    @BindView(R.id.et_consultant)
    EditText etConsultant;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_symptom_description)
    EditText etSymptomDescription;
    @BindView(R.id.tv_need_text)
    TextView tvNeedText;
    @BindView(R.id.tv_remain_text)
    TextView tvRemainText;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.rv_nine_images)
    RecyclerView rvNineImages;
    @BindView(R.id.tv_image_text_number)
    TextView tvImageTextNumber;
    @BindView(R.id.ll_edit_info)
    LinearLayout llEditInfo;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_consult_money)
    TextView tvConsultMoney;
    @BindView(R.id.ll_img_tip)
    LinearLayout llImgTip;
    /**
     * Created on the first showImages call and then reused, so appended images accumulate across
     * picks.
     */
    private NineImageAdapter imageAdapter;

    private String doctorId;
    private AllDoctorDetailBean doctorDetail;
    /**
     * Paths of every picked image in pick order. This list, not the adapter, is what submitConsult
     * uploads.
     */
    private List<String> imagePaths;
    /**
     * Overwritten for each image in submitConsult, so afterwards it holds only the last compressed
     * file.
     */
    private File compressedFile;
    /**
     * Shown before the order request, and dismissed in both callbacks and when form validation
     * fails.
     */
    private Dialog loadingDialog;
    private String userToken;
    /**
     * Price string from the intent, forwarded unchanged with the order.
     */
    private String payMoney;

    @Override
    public String getDefaultTitle() {
        return getString(R.string.img_txt_consult);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        imagePaths = new ArrayList<>();
        userToken = SpUtils.getToken();
        payMoney = getIntent().getStringExtra("pay_money");
        doctorId = getIntent().getStringExtra("doctor_id");

        loadingDialog = App.showWaitingDialog(this);
        loadDoctorDetail();
        bindSymptomWatcher();
        // Passing null sets up the empty grid; the first picker then allows nine images.
        showImages(null);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_img_txt_consult, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The header is filled only on HTTP success with status "0". Until then doctorDetail stays
     * null, which onViewClicked checks before opening the map.
     */
    private void loadDoctorDetail() {
        RetrofitClient.getApiService()
                .getDoctorDetail(SpUtils.getToken(), doctorId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtil.d(TAG, response.body());
                            String status = JsonUtils.getStringFromJson(response.body(), "status");
                            if ("0".equals(status)) {
                                doctorDetail = JsonUtils.fromJson(response.body(), AllDoctorDetailBean.class);
                                tvExpertName.setText(doctorDetail.getDoctorDetail().getSname());
                                // When either price is present, the image-chat price is the one
                                // written to both views.
                                if (doctorDetail.getDoctorDetail().getSimgchatprice() != null
                                || doctorDetail.getDoctorDetail().getStelprice() != null) {
                                    tvImageTextNumber.setText(doctorDetail.getDoctorDetail().getSimgchatprice());
                                    tvConsultMoney.setText(doctorDetail.getDoctorDetail().getSimgchatprice());
                                }

                                GlideUtils2.loadImageWithPlaceholder(doctorDetail.getDoctorDetail().getSdoctorimg(), ivExpert, R.drawable.default_1_1);

                                SpannableStringBuilder expert = new SpannableStringBuilder();
                                expert.append("擅长：");
                                if (doctorDetail.getDoctorDetail().getSexpertproject() != null) {
                                    expert.append(doctorDetail.getDoctorDetail().getSexpertproject());
                                }
                                // The span from 0 to 3 colours the three-character label "擅长："
                                // white; the expertise text after it keeps the view's own colour.
                                expert.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")),
                                        0, 3,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tvExpertLike.setText(expert);

                                SpannableStringBuilder address = new SpannableStringBuilder();
                                address.append("地址信息：");
                                // The seven trailing spaces leave room for the location icon,
                                // which replaces the last two of them below.
                                address.append(doctorDetail.getDoctorDetail().getSaddress() + "       ");
                                // The span from 0 to 5 covers the five-character label "地址信息：".
                                address.setSpan(
                                        new ForegroundColorSpan(Color.parseColor("#ffffff")),
                                        0, 5,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Rebuilds the same text as a plain string only to measure it. For
                                // an address "X" the length is 5 + 1 + 7 = 13, so the icon covers
                                // 11 to 13.
                                String strAddress = "地址信息：" + doctorDetail.getDoctorDetail().getSaddress() + "       ";

                                // 获得图片资源
                                Drawable locationDrawable = getResources().getDrawable(R.mipmap.location);
                                // ImageSpan draws the drawable at these bounds, so they set the
                                // icon's size and offset.
                                locationDrawable.setBounds(-5, -5, 53, 65);
                                address.setSpan(new ImageSpan(locationDrawable), strAddress.length() - 2, strAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                tvHospitalLocation.setText(address);
                            }
                        }
                    }
                });
    }

    private void bindSymptomWatcher() {
        etSymptomDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For a length of 5 the labels read 15 needed and 995 remaining. Past 20 the
                // needed label keeps its last value, and past 1000 the remaining label does; the
                // watcher does not limit input.
                if (etSymptomDescription.getText().length() <= 20) {
                    tvNeedText.setText(String.valueOf(NUM_MIN_TEXT - etSymptomDescription.getText().length()));
                }

                if (etSymptomDescription.getText().length() <= 1000) {
                    tvRemainText.setText(String.valueOf(NUM_MAX_TEXT - etSymptomDescription.getText().length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each call builds a new layout manager and reattaches the same adapter. The add listener is
     * replaced with one holding this call's list, which openImagePicker only tests for null. After
     * a first pick of 4 images, the next picker allows 9 − 4 = 5. The tip is hidden once the grid
     * holds any item.
     */
    private void showImages(List<Uri> mSelected) {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(this, 3);
        if (imageAdapter == null) {
            imageAdapter = new NineImageAdapter<>(this);
        }
        imageAdapter.setOnAddMoreListener(new AddPhotoListener(this, mSelected));
        rvNineImages.setLayoutManager(gridLayoutManager);
        rvNineImages.setAdapter(imageAdapter);
        rvNineImages.setNestedScrollingEnabled(false);
        if (mSelected != null) {
            imageAdapter.appendItems(mSelected);
        }
        if (imageAdapter.getItems().size() > 0) {
            llImgTip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_consult_now, R.id.tv_hospital_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consult_now:
                submitConsult(doctorId, payMoney);
                break;
            case R.id.tv_hospital_location:
                // Ignored until the doctor details have loaded.
                if (doctorDetail == null) {
                    break;
                }
                Intent intent = new Intent(App.getAppContext(), CityMapActivity.class);
                intent.putExtra("hospital_address", doctorDetail.getDoctorDetail().getSaddress());
                intent.putExtra("hospital_name", doctorDetail.getDoctorDetail().getSaddress());
                startActivity(intent);
                break;
        }
    }

    /**
     * NUM_MIN is the upload loop start and the minimum image count; the two TEXT values drive the
     * counters; REQUEST_CODE_CHOOSE links the picker to onActivityResult.
     */
    private static final int NUM_MIN = 0;
    private static final int NUM_MIN_TEXT = 20;
    private static final int NUM_MAX_TEXT = 1000;
    private static final int REQUEST_CODE_CHOOSE = 200;

    /**
     * Every image is compressed before the form is checked, so a failed check still pays for
     * compression. Each part uses the form name "picfiles[]", the original file name and the
     * compressed bytes.
     */
    private void submitConsult(String doctorId, String payMoney) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = NUM_MIN; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            compressedFile = CompressHelper.getDefault(this)
                    .compressToFile(file);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("picfiles[]", file.getName(), body);//添加到集合

            parts.add(part);
        }

        String name = etConsultant.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String symptom = etSymptomDescription.getText().toString().trim();
        // The check needs a trimmed symptom, name and phone, plus at least one image.
        if (!TextUtils.isEmpty(symptom)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                && parts.size() > NUM_MIN
        ) {
            // The token is checked only after the form passes; an empty token shows a toast
            // without opening the dialog.
            if (!TextUtils.isEmpty(userToken)) {
                loadingDialog.show();

                // Arguments follow submitOrder's parameter order: token, doctor id, symptom, phone
                // and name, then fixed values with the price, then the image parts.
                RetrofitClient.getApiService()
                        .submitOrder(userToken,
                                doctorId,
                                symptom,
                                phone,
                                name,
                                "102",
                                "2",
                                "",
                                payMoney,
                                "",
                                parts)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                LogUtil.d(TAG, "fail");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.isSuccessful()) {
                                    LogUtil.d(TAG, response.body());
                                    String status = JsonUtils.getStringFromJson(response.body(), "status");
                                    // The order id is read before the status is checked. On status
                                    // "0" it is passed to SubmitOrderActivity, and this screen
                                    // stays open beneath it.
                                    String order_id = JsonUtils.getStringFromJson(response.body(), "orderid");
                                    if ("0".equals(status)) {
                                        ToastUtils.showToast("提交成功");
                                        Intent intent = new Intent(App.getAppContext(), SubmitOrderActivity.class);
                                        intent.putExtra("orderuse", 2);
                                        intent.putExtra("orderid", order_id);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showToast("提交失败");
                                    }
                                }
                                // Dismissed after any response, including non-2xx ones.
                                loadingDialog.dismiss();
                            }
                        });
            } else {
                ToastUtils.showToast("用户数据有误");
            }
        } else {
            ToastUtils.showToast("请填写完所有信息");
            loadingDialog.dismiss();
        }
    }

    /**
     * Called by PermissionResultListener once permissions are granted. With a null list nine
     * images may be chosen; otherwise nine minus the grid's current count. Camera captures are
     * shared through the content provider with the authority given here.
     */
    final void openImagePicker(List<Uri> mSelected) {
        int mSelectedCount = 9;
        if (mSelected != null) {
            mSelectedCount = 9 - imageAdapter.getItems().size();
        }

        Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage())
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,
                        "com.cyrebex.selftestplatfrom.provider"))
                .maxSelectable(mSelectedCount)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the picker's own request code with an OK result and data; a cancelled pick
        // leaves both lists unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> imagePathList = Matisse.obtainPathResult(data);
            // Paths and uris are appended in the same call, so imagePaths and the grid grow by the
            // same picks in the same order.
            imagePaths.addAll(imagePathList);


            showImages(mSelected);
        }
    }
}
