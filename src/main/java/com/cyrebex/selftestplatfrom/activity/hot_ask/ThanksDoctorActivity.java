/*
 * Shows a screen where the user picks a reward amount for a doctor, adds an optional message and
 * creates an order, then passes that order to PayOrderActivity for payment. initData reads the
 * user id from stored preferences and the doctor id and name from the launching intent. It then
 * builds the waiting dialog, the custom-amount dialog, the radio listener and the record list, and
 * finally fetches the doctor's avatar and past reward records. The field money links the amount
 * choices to submission: the radio presets and the custom dialog write it, and both submit paths
 * read it. submitThanks shows and dismisses loadingDialog, so initData must have run before any
 * submit.
 */
package com.cyrebex.selftestplatfrom.activity.hot_ask;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.PayOrderActivity;
import com.cyrebex.selftestplatfrom.adapter.hot_ask.ThanksRecordListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.hot_ask.DocThanksRecordBean;
import com.cyrebex.selftestplatfrom.util.DecimalInputFilter;
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThanksDoctorActivity extends BaseActivity {
    private static final String TAG = "ThanksDoctorActivity";
    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_five)
    RadioButton rbFive;
    @BindView(R.id.rb_ten)
    RadioButton rbTen;
    @BindView(R.id.rb_hundred)
    RadioButton rbHundred;
    @BindView(R.id.rb_more)
    RadioButton rbMore;
    @BindView(R.id.rg_thanks)
    RadioGroup rgThanks;
    @BindView(R.id.et_talk)
    EditText etTalk;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.recycler_thanks)
    RecyclerView recyclerThanks;
    private String doctorId;
    private String doctorName;
    private String userId;
    private CommonDialog moneyDialog;
    /**
     * An empty string means no amount has been chosen yet; otherwise it holds the amount text sent
     * in the order, e.g. "8" after the second preset.
     */
    private String money = "";
    private Dialog loadingDialog;
    /**
     * Null until a record load returns status "0"; it is then replaced by each later successful
     * load.
     */
    private DocThanksRecordBean doctorRecord;
    private BaseQuickAdapter adapter;

    @Override
    public View createContentView() {
        // ButterKnife.bind fills every @BindView field and the submit click handler from this
        // inflated view; until it runs those fields are null.
        View view = View.inflate(App.getAppContext(), R.layout.activity_thanks_doctor, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Submission is blocked until a preset or a confirmed custom amount has set money.
        if (money.isEmpty()) {
            ToastUtils.showToast("请选择打赏金额");
        } else {
            String talk = "";
            // A blank or whitespace-only message is replaced by the field's hint text, so this
            // path never sends the empty text the user left.
            if (etTalk.getText().toString().trim().isEmpty()) {
                talk = etTalk.getHint().toString();
            } else {
                talk = etTalk.getText().toString().trim();
            }
            submitThanks(talk, money);
        }
    }

    /**
     * 提交打赏
     */
    private void submitThanks(String talk, String payMoney) {
        // Without a stored user id no request is made and only a toast is shown.
        if (!TextUtils.isEmpty(userId)) {
            loadingDialog.show();
            // The amount, the two fixed codes and the message are encoded, while userId and
            // doctorId are sent as they are and the second argument is an empty string.
            RetrofitClient.getApiService().createOrder(userId, "",
                    ParamEncoder.encode(payMoney),
                    ParamEncoder.encode("11"),
                    ParamEncoder.encode(talk),
                    doctorId,
                    ParamEncoder.encode("102")).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The dismiss below runs for any reply, so a non-successful HTTP status clears
                    // the spinner without showing a message.
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        String orderid = JsonUtils.getStringFromJson(response.body(), "orderid");
                        // Only status "0" counts as success; the order id and amount go to
                        // PayOrderActivity with orderuse 11, the same value sent as the encoded
                        // code above.
                        if ("0".equals(status)) {
                            Intent intent = new Intent(App.getAppContext(), PayOrderActivity.class);
                            intent.putExtra("orderuse", 11);
                            intent.putExtra("fpaymoney", payMoney);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("提交失败");
                        }
                    }

                    // 关闭dialog
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LogUtil.d(TAG, "fail");
                    loadingDialog.dismiss();
                }
            });
        } else {
            ToastUtils.showToast("用户数据有误");
        }
    }

    @Override
    public void initData() {
        tvTopTitle.setText("答谢医生");

        llGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // userId must be loaded before loadDoctorRecord and any submit, because both skip the
        // network call when it is empty.
        userId = SpUtils.getUserId();
        doctorId = getIntent().getStringExtra("doctor_id");
        doctorName = getIntent().getStringExtra("doctor_name");
        tvDoctorName.setText(doctorName);

        // Created once here and reused by every submitThanks call.
        loadingDialog = App.showWaitingDialog(this);

        // dialog 初始化
        initMoneyDialog();

        // 选择价格监听
        initRadioListeners();

        initRecyclerView();

        // 加载医生打赏记录
        loadDoctorRecord();
    }

    /**
     * Does nothing when userId is empty. On a status "0" reply it parses the whole body into
     * doctorRecord, loads the avatar by appending the doctor's image path to a fixed base address,
     * and then updates the list.
     */
    private void loadDoctorRecord() {
        if (!TextUtils.isEmpty(userId)) {
            RetrofitClient.getApiService().getDocThanksRecord(
                    userId,
                    doctorId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        LogUtil.d(TAG, response.body());
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        if ("0".equals(status)) {
                            doctorRecord = JsonUtils.fromJson(response.body(), DocThanksRecordBean.class);
                            GlideUtils2.loadImageSimple("http://www.healthapp.example/sickTest-img"
                                            + doctorRecord.getSdoctor().getSdoctorimg(),
                                    circleIvAvatar);
                            // A null list leaves the adapter unchanged, while an empty list is
                            // passed on as null, which clears any records shown before.
                            if (doctorRecord.getAnswerPrizeList() != null) {
                                if (doctorRecord.getAnswerPrizeList().size() != 0) {
                                    adapter.setNewData(doctorRecord.getAnswerPrizeList());
                                } else {
                                    adapter.setNewData(null);
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Failure only shows a toast; the avatar and list keep their previous state.
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }
            });
        }
    }

    /**
     * Builds the custom-amount dialog once, and each click on rb_more reuses it. Cancel resets
     * money to empty. Confirm with non-empty input stores the typed text in money and submits at
     * once, without going through the submit button.
     */
    private void initMoneyDialog() {
        moneyDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_subscribe_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_more_money)
                .addViewOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        money = "";
                        moneyDialog.dismiss();
                    }
                })
                .addViewOnClick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText et = (EditText) moneyDialog.findViewById(R.id.et_money);
                        if (et.getText().toString().isEmpty()) {
                            ToastUtils.showToast("请输入打赏金额");
                        } else {
                            money = et.getText().toString();
                            moneyDialog.dismiss();
                            // This path sends the trimmed message as typed, without the hint
                            // fallback used by onViewClicked, so a blank message is sent as an
                            // empty string.
                            submitThanks(etTalk.getText().toString().trim(), money);
                        }
                    }
                })
                .build();
    }

    private void initRadioListeners() {
        rgThanks.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each preset writes its amount into money; for example, checking rb_ten sets
                // "15". Checking rb_more leaves money unchanged, because its click listener opens
                // the dialog that sets the amount.
                switch (i) {
                    case R.id.rb_one:
                        money = "3";
                        break;
                    case R.id.rb_five:
                        money = "8";
                        break;
                    case R.id.rb_ten:
                        money = "15";
                        break;
                    case R.id.rb_hundred:
                        money = "20";
                        break;
                    case R.id.rb_more:
                        break;
                }
            }
        });

        rbMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyDialog.show();
                EditText editText = (EditText) moneyDialog.findViewById(R.id.et_money);
                // setFilters replaces any earlier filters, so reapplying it each time the dialog
                // opens leaves exactly one DecimalInputFilter on the field.
                editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
            }
        });
    }

    /**
     * Sets up a vertical list of past rewards with nested scrolling turned off.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerThanks.setLayoutManager(layoutManager);
        recyclerThanks.setNestedScrollingEnabled(false);
        // Starts with no data; loadDoctorRecord supplies the records later. The item click
        // listener is empty, so tapping a row does nothing.
        adapter = new ThanksRecordListAdapter(R.layout.item_thanks_record, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerThanks.setAdapter(adapter);
        EmptyViewHelper.showEmptyView(this, recyclerThanks, adapter);
    }
}
