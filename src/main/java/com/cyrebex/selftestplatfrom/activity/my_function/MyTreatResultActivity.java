/*
 * Shows one test type's monthly self-test results: three month buttons, a line chart of totals,
 * the month's total score and a list of entries. initData reads the user id and the test_name and
 * sicktypeid extras, labels the buttons with the previous, current and next month, highlights the
 * middle one and loads the current month. Tapping a month button highlights it and calls
 * loadTreatResult, which fetches that month and refills the list, score and chart. The arrow
 * images move all three labels by three months without loading anything, and monthLabels keeps the
 * texts that later shifts start from.
 */
package com.cyrebex.selftestplatfrom.activity.my_function;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.adapter.my_function.MyTreatListAdapter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.api.SelfTreatChart;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.my_function.MySelfTreatBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.ToastUtils;
import com.cyrebex.selftestplatfrom.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的自测结果入口
 */
public class MyTreatResultActivity extends BaseActivity {

    @BindView(R.id.tv_chart_name)
    TextView tvChartName;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_middle)
    Button btnMiddle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.mBarChart)
    LineChart mBarChart;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.recycler_treat)
    RecyclerView recyclerTreat;
    @BindView(R.id.tv_online_consult)
    TextView tvOnlineConsult;

    // 测评类型名
    private String testName;
    /**
     * Created with null data; loadTreatResult always replaces its rows with setNewData.
     */
    private BaseQuickAdapter treatAdapter;
    /**
     * Current date in yyyy-MM-dd form; used only in initData to derive the first three month
     * labels.
     */
    private String today;
    // 三个月份标签
    private String[] monthLabels = new String[3];
    // 选中的月份
    private String selectedMonth;

    // 用户Id
    private String userId = "";
    /**
     * From the sicktypeid extra and sent as is, unlike the month and the fixed "2", which are
     * encoded.
     */
    private String sicktypeId;

    /**
     * params is a month label in yyyy-MM form; nothing is sent while userId is empty, which is
     * also its initial value.
     */
    private void loadTreatResult(final String params) {
        if (!TextUtils.isEmpty(userId)) {
            // Arguments in order: user id, sicktypeId, the encoded month, an empty string and an
            // encoded "2".
            RetrofitClient.getApiService().getSelfTestRecord(userId, sicktypeId, ParamEncoder.encode(params), "", ParamEncoder.encode("2")).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        String status = JsonUtils.getStringFromJson(response.body(), "status");
                        // A non-"0" status or an unsuccessful HTTP reply leaves the previous
                        // month's list, score and chart on screen; only a network failure shows a
                        // toast.
                        if ("0".equals(status)) {
                            MySelfTreatBean treatBean = JsonUtils.fromJson(response.body(), MySelfTreatBean.class);
                            // An empty list clears the previous month's rows from the adapter.
                            if (treatBean.getMsickSortList().size() != 0) {
                                treatAdapter.setNewData(treatBean.getMsickSortList());
                            } else {
                                treatAdapter.setNewData(new ArrayList<>());
                            }

                            // For a yyyy-MM label, split[1] is the MM part, so the label reads
                            // "MM月总分：" and the same value goes to showChart.
                            String[] split = params.split("-");

                            tvMonth.setText(split[1] + "月总分：");
                            tvScore.setText(treatBean.getMTotalScore());
                            List datum = new ArrayList<>();
                            // The totals are copied into a raw List before going to the shared
                            // SelfTreatChart instance with a parsed color, the label "123" and the
                            // month; the fill drawable is set on that instance after showChart.
                            if (treatBean.getMTotalSickList().size() != 0) {
                                for (int i = 0; i < treatBean.getMTotalSickList().size(); i++) {
                                    datum.add(treatBean.getMTotalSickList().get(i));
                                }
                                SelfTreatChart.getInstance().showChart(MyTreatResultActivity.this, mBarChart, datum,
                                        Color.parseColor("#E9A45B"), "123", split[1]);
                                Drawable drawable = getResources().getDrawable(R.drawable.chart_fade_blue);
                                SelfTreatChart.getInstance().setDataSetDrawable(drawable);
                            } else {
                                // With no totals the old data is cleared so the chart draws the
                                // no-data text instead; invalidate forces that redraw.
                                mBarChart.clear();
                                mBarChart.setNoDataText("暂无数据");
                                mBarChart.setNoDataTextColor(Color.parseColor("#333333"));
                                mBarChart.invalidate();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtils.showToast(getString(R.string.network_access_failed));
                }
            });
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTreat.setLayoutManager(manager);
        recyclerTreat.setNestedScrollingEnabled(false);
        treatAdapter = new MyTreatListAdapter(R.layout.item_treat_list, null);
        treatAdapter.openLoadAnimation();
        treatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerTreat.setAdapter(treatAdapter);
    }

    @Override
    public void initData() {
        userId = SpUtils.getUserId();
        testName = getIntent().getStringExtra("test_name");
        sicktypeId = getIntent().getStringExtra("sicktypeid");

        // 获取当前日期
        today = DateFormatter.getCurrentDate("yyyy-MM-dd");

        tvChartName.setText(testName + "总分曲线图");

        // Example: if the current month is M, the labels become M-1, M and M+1, and the middle one
        // is loaded below.
        monthLabels[0] = DateFormatter.formatDate(DateFormatter.shiftMonth(today, -1), "yyyy-MM");
        monthLabels[1] = DateFormatter.formatDate(today, "yyyy-MM");
        monthLabels[2] = DateFormatter.formatDate(DateFormatter.shiftMonth(today, 1), "yyyy-MM");

        btnLeft.setText(monthLabels[0]);
        btnMiddle.setText(monthLabels[1]);
        btnRight.setText(monthLabels[2]);

        // 初始化选中第二个月份
        btnMiddle.setBackgroundResource(R.drawable.yellow_big_corner_shape);
        btnMiddle.setTextColor(Color.parseColor("#FFFFFF"));

        initRecyclerView();

        // Loads the current month to match the highlighted middle button; selectedMonth stays
        // unset until a button is tapped.
        loadTreatResult(monthLabels[1]);

    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_my_treat_result, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.btn_left, R.id.btn_middle, R.id.btn_right, R.id.tv_online_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Moves all three labels back three months from monthLabels, so M-1, M, M+1 become
                // M-4, M-3, M-2; monthLabels is then reread from the buttons so the next press
                // shifts from these values.
                btnLeft.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[0], -3), "yyyy-MM"));
                btnMiddle.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[1], -3), "yyyy-MM"));
                btnRight.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[2], -3), "yyyy-MM"));

                monthLabels[0] = btnLeft.getText().toString();
                monthLabels[1] = btnMiddle.getText().toString();
                monthLabels[2] = btnRight.getText().toString();

                // 刷新选中的button
                btnLeft.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnMiddle.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnRight.setBackgroundResource(R.drawable.white_big_corner_shape_3);

                btnLeft.setTextColor(Color.parseColor("#999999"));
                btnMiddle.setTextColor(Color.parseColor("#999999"));
                btnRight.setTextColor(Color.parseColor("#999999"));

                // No request is sent here, so the list and chart keep the last loaded month, now
                // unhighlighted, until a month button is tapped.
                break;
            case R.id.iv_right:
                // Same as the left arrow but three months forward: M-1, M, M+1 become M+2, M+3,
                // M+4.
                btnLeft.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[0],3), "yyyy-MM"));
                btnMiddle.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[1],3), "yyyy-MM"));
                btnRight.setText(DateFormatter.formatDate(DateFormatter.shiftMonth(monthLabels[2],3), "yyyy-MM"));

                monthLabels[0] = btnLeft.getText().toString();
                monthLabels[1] = btnMiddle.getText().toString();
                monthLabels[2] = btnRight.getText().toString();

                // 刷新选中的button
                btnLeft.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnMiddle.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnRight.setBackgroundResource(R.drawable.white_big_corner_shape_3);

                btnLeft.setTextColor(Color.parseColor("#999999"));
                btnMiddle.setTextColor(Color.parseColor("#999999"));
                btnRight.setTextColor(Color.parseColor("#999999"));

                break;
            case R.id.btn_left:
                // Each month button repeats the same steps: highlight itself, reset the other two,
                // then load the month shown on its own text.
                btnLeft.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                btnMiddle.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnRight.setBackgroundResource(R.drawable.white_big_corner_shape_3);

                btnLeft.setTextColor(Color.parseColor("#FFFFFF"));
                btnMiddle.setTextColor(Color.parseColor("#999999"));
                btnRight.setTextColor(Color.parseColor("#999999"));

                // The button text, not monthLabels, is the month requested; the two agree because
                // every shift writes both.
                selectedMonth = btnLeft.getText().toString();
                loadTreatResult(selectedMonth);
                break;
            case R.id.btn_middle:
                btnLeft.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnMiddle.setBackgroundResource(R.drawable.yellow_big_corner_shape);
                btnRight.setBackgroundResource(R.drawable.white_big_corner_shape_3);

                btnLeft.setTextColor(Color.parseColor("#999999"));
                btnMiddle.setTextColor(Color.parseColor("#FFFFFF"));
                btnRight.setTextColor(Color.parseColor("#999999"));

                selectedMonth = btnMiddle.getText().toString();
                loadTreatResult(selectedMonth);
                break;
            case R.id.btn_right:
                btnLeft.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnMiddle.setBackgroundResource(R.drawable.white_big_corner_shape_3);
                btnRight.setBackgroundResource(R.drawable.yellow_big_corner_shape);

                btnLeft.setTextColor(Color.parseColor("#999999"));
                btnMiddle.setTextColor(Color.parseColor("#999999"));
                btnRight.setTextColor(Color.parseColor("#FFFFFF"));
                selectedMonth = btnRight.getText().toString();
                loadTreatResult(selectedMonth);
                break;
            case R.id.tv_online_consult:
                // Opens DoctorOnlineAskActivity with the application context.
                Intent intent = new Intent(App.getAppContext(), DoctorOnlineAskActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }


    }

    @Override
    public String getDefaultTitle() {
        // Reads the same extra as testName, so the title bar and the chart heading name the same
        // test.
        return getIntent().getStringExtra("test_name");
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }
}
