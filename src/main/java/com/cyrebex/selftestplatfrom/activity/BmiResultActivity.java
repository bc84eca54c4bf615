/*
 * Screen that takes a height and a weight, sends them with a property name from the launching
 * intent to the server, and shows the returned BMI evaluation in a card. initData reads the extra,
 * builds the tip dialog and attaches the input watchers. The calculate button then calls
 * getBMICount, whose callback fills the text views and stores the parsed result in bmiResultBean.
 * The warning icon opens the tip dialog, and its list is filled from that stored result, so the
 * list stays empty until a calculation has succeeded.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.BMIDataAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.BMIResultBean;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.LogUtil;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.view.CommonDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BmiResultActivity extends BaseActivity {

    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.btn_calculate)
    Button btnCalculate;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_health_value)
    TextView tvHealthValue;
    @BindView(R.id.iv_warning)
    ImageView ivWarning;
    @BindView(R.id.cardview)
    CardView cardview;
    /**
     * Built once in initDialog and reused; the warning icon shows it and its own close icon
     * dismisses it.
     */
    private CommonDialog bmiTipDialog;

    private static final String TAG = "BmiResultActivity";
    /**
     * Created again by initRecyclerView on every warning click, so it is null until the tip dialog
     * has been opened once.
     */
    private BaseQuickAdapter bmiDataAdapter;
    /**
     * Last successful server result; null until a response with status "0" arrives, then replaced
     * by each later one.
     */
    private BMIResultBean bmiResultBean;
    private InputMethodManager mInputManager;
    /**
     * Taken from the launching intent's "property_name" extra and sent with every calculation
     * request; null when the extra is absent.
     */
    private String property_name;

    @Override
    public View createContentView() {
        // Inflates with no parent and binds ButterKnife to the inflated view, so the @BindView
        // fields and the @OnClick handler are set when this returns.
        View view = View.inflate(App.getAppContext(), R.layout.activity_bmi_result, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        property_name = getIntent().getStringExtra("property_name");
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initDialog();
        initEditText();
    }

    //初始化dialog
    private void initDialog() {
        bmiTipDialog = new CommonDialog.Builder(this)
                .style(R.style.Dialog)//Dialog主题
                .gravity(Gravity.CENTER)
                .wrapHeight()
                .widthDimenRes(R.dimen.dialog_bind_bank_width)
                .cancelTouchOutside(true)
                .view(R.layout.dialog_bmi_tip)
                .addViewOnClick(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bmiTipDialog.dismiss();
                    }
                })
                .build();
    }

    //两个editText监听(输入完成变色)
    private void initEditText() {
        // Both watchers test both fields, so editing either one recomputes the button colour, blue
        // only when neither trimmed text is empty. The colour does not disable the button;
        // onViewClicked repeats the empty check.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_blue_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etHeight.getText().toString().trim().isEmpty() && !etWeight.getText().toString().trim().isEmpty()) {
                    btnCalculate.setBackgroundResource(R.drawable.btn_blue_corner);
                } else {
                    btnCalculate.setBackgroundResource(R.drawable.btn_grey_corner);
                }
            }
        });
    }

    //初始化recyclerview并布局
    private void initRecyclerView() {
        // The list is looked up in the dialog's own layout, not the activity's, and nested
        // scrolling is turned off for it.
        RecyclerView recyclerView = (RecyclerView) bmiTipDialog.findViewById(R.id.recycler_bmi_data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with no data; onViewClicked supplies the rows afterwards through setNewData. The
        // item click listener is empty, so tapping a row does nothing.
        bmiDataAdapter = new BMIDataAdapter(R.layout.item_bmi_data, null);
        bmiDataAdapter.openLoadAnimation();
        bmiDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(bmiDataAdapter);
    }

    //计算BMI结果
    private void getBMICount(String sheight, String sweight) {
        // Height, weight and property_name each pass through ParamEncoder.encode before the call
        // is queued; Retrofit delivers the callback on the main thread, so the views can be
        // updated directly.
        RetrofitClient.getApiService().getBmi(ParamEncoder.encode(sheight), ParamEncoder.encode(sweight),ParamEncoder.encode(property_name)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only an HTTP success whose JSON "status" equals "0" updates the screen; any
                // other status or error code leaves the earlier text and bmiResultBean unchanged
                // and shows no message.
                if (response.isSuccessful()) {
                    LogUtil.d(TAG, response.body());
                    if ("0".equals(JsonUtils.getStringFromJson(response.body(), "status"))) {
                        bmiResultBean = JsonUtils.fromJson(response.body(), BMIResultBean.class);
                        tvEvaluation.setText(bmiResultBean.getSremark());
                        // Appends the BMI label, e.g. a bmi of 22.9 shows as "22.9（ BMI ）".
                        tvHealthValue.setText(String.valueOf(bmiResultBean.getBmi()) + "（ BMI ）");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Only transport failures reach here; server-side errors are dropped silently
                // above.
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.bmi_calculate);
    }

    @OnClick({R.id.btn_calculate, R.id.iv_warning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate:
                // Hides the keyboard before validating, so it closes even when the input check
                // fails.
                mInputManager.hideSoftInputFromWindow(etWeight.getWindowToken(), 0);
                String sheight = etHeight.getText().toString().trim();
                String sweight = etWeight.getText().toString().trim();
                if (TextUtils.isEmpty(sheight) || TextUtils.isEmpty(sweight)) {
                    ToastUtils.showToast("信息未输入完整");
                    return;
                }
                // The card becomes visible before the request returns, so it shows its earlier or
                // initial text until the callback fills it.
                cardview.setVisibility(View.VISIBLE);
                getBMICount(sheight, sweight);
                break;
            case R.id.iv_warning:
                // initRecyclerView runs on every click, so each opening gets a new adapter and the
                // list is refilled from the latest bmiResultBean.
                bmiTipDialog.show();
                initRecyclerView();
                // 结果尚未返回时没有数据可显示
                if (bmiResultBean != null) {
                    bmiDataAdapter.setNewData(bmiResultBean.getTallbmilist());
                }
                break;

        }
    }

    /**
     * Divides weight by the square of height with no unit conversion, so the height must already
     * be in the unit the result expects; e.g. 70 and 1.75 give 70 / 3.0625 ≈ 22.86. A height of 0
     * yields Infinity, or NaN with a weight of 0, not an exception.
     */
    public static double getBMIValue(double weight, double height) {
        double bmi = 0, h, w;
        h = height * height;
        w = weight;
        bmi = w / h;

        return bmi;
    }

}
