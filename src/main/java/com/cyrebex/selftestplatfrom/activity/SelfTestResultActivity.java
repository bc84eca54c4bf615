/*
 * Builds the self-test result screen: createContentView inflates the layout and binds its views,
 * and initData fills an image banner, an eight-item category grid and a horizontal expert list.
 * initData dereferences the bound view fields, so binding must already have happened when it runs.
 * The grid comes from two parallel static arrays matched by index. Inside initData, initExpertList
 * must run before loadResultData, because expertAdapter is only assigned there and loadResultData
 * calls setNewData on it. Clicks on the back, record and expert-header views all reach
 * onViewClicked.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.SelfTestExpertAdapter;
import com.cyrebex.selftestplatfrom.adapter.SickTypeAdapter;
import com.cyrebex.selftestplatfrom.adapter.banner.WebBannerAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.SelfTestBean;
import com.cyrebex.selftestplatfrom.bean.SelfTestResultBean;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.view.NoScrollGridView;
import com.cyrebex.selftestplatfrom.view.recyclerbanner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自测结果页面
 */
public class SelfTestResultActivity extends BaseActivity {

    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_test_record)
    TextView tvTestRecord;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_test_result)
    TextView tvTestResult;
    @BindView(R.id.tv_test_reference)
    TextView tvTestReference;
    @BindView(R.id.tv_test_tip)
    TextView tvTestTip;
    @BindView(R.id.gv_self_test)
    NoScrollGridView gvSelfTest;
    @BindView(R.id.header_expert)
    RelativeLayout headerExpert;
    @BindView(R.id.recycler_expert)
    RecyclerView recyclerExpert;
    @BindView(R.id.banner_self_test)
    BannerLayout bannerSelfTest;
    @BindView(R.id.tv_self_test_tip)
    TextView tvSelfTestTip;
    /**
     * 疾病类型适配器
     */
    private SickTypeAdapter gridAdapter;
    /**
     * 检测项目实体bean
     */
    private List<SelfTestBean> testItems = new ArrayList<>();
    /**
     * Parallel to itemIconIds: index i of each array makes one grid item, so both need the same
     * length. initData loops to diseaseNames.length and would throw ArrayIndexOutOfBoundsException
     * if itemIconIds were shorter. The grid click handler's positions 1 and 2 also depend on this
     * order.
     */
    private static final String[] diseaseNames = new String[]{"疾病百科", "检查与体检", "权威诊疗设备", "治疗与保养", "保健调理", "药品吸收检测", "家庭治疗仪", "名医名院"};
    private static final int[] itemIconIds = new int[]{R.drawable.illness_baike, R.drawable.examination_checks, R.drawable.authority_care_device, R.drawable.treatment_maintenance, R.drawable.health_care_conditioning, R.drawable.drug_absorption_test, R.drawable.home_therapy_instrument, R.drawable.good_doctor_hospital};
    /**
     * 专家列表适配器
     */
    private BaseQuickAdapter expertAdapter;
    /**
     * 自测结果数据
     */
    private SelfTestResultBean resultBean;

    /**
     * 设置顶部轮播图片
     */
    private void setupBanner() {
        // When the banner is already auto-playing, the whole setup is skipped, so a repeated call
        // keeps the running banner and its adapter instead of replacing them.
        if (!bannerSelfTest.isPlaying()) {
            List<String> images = new ArrayList<>();
            images.add("http://images.example/sickTest-img/tmp/uploads/20190112/62b6755c4b0c5c98c06f48da0656413d.png");
            images.add("http://images.example/sickTest-img/tmp/uploads/20190112/622a47ca1bdb56e69078e3f2d648458c.jpg");
            images.add("http://images.example/sickTest-img/tmp/uploads/20190112/1b84f923452652e98869a7540807442c.jpg");
            images.add("http://images.example/sickTest-img/tmp/uploads/20190112/b815a158acc5088ea3b6189576459d9c.jpg");
            WebBannerAdapter bannerAdapter = new WebBannerAdapter(this, R.layout.item_banner_image_small, R.drawable.default_7_2, images);
            bannerAdapter.setOnItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position is the index the banner reports for the tapped image, shown as-is
                    // in the toast.
                    Toast.makeText(SelfTestResultActivity.this, "点击了第  " + position + "  项", Toast.LENGTH_SHORT).show();
                }
            });
            bannerSelfTest.setAdapter(bannerAdapter);
            // Auto-play is switched on only after the adapter is set, and 1500 is the duration
            // value handed to BannerLayout.
            bannerSelfTest.setAutoPlaying(true);
            bannerSelfTest.setAutoPlayDuration(1500);
            //设置底部图标位居位置
            bannerSelfTest.setIndicatorPosition(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, 0, 0);
        }
    }

    /**
     * 解析本地示例数据并填充专家列表
     */
    private void loadResultData() {
        String testResultJson = "{\"code\":200,\"data\":[{\"code\":\"GSY20181219002\",\"id\":26,\"unique_sn\":\"1TFB201902150001\",\"g_station_id\":22,\"copy_day\":\"07\",\"name\":\"南京南站光伏电站\",\"type\":1,\"img\":\"\\/tofobao\\/public\\/tmp\\/uploads\\/gs\\/20190102\\/b8328e3430ee6d583bfcd6c5a4e498d6.jpg\"},{\"code\":\"GSY20181219004\",\"id\":28,\"unique_sn\":\"1TFB201902150002\",\"g_station_id\":23,\"copy_day\":\"07\",\"name\":\"江阴市中鼎光伏电站\",\"type\":1,\"img\":\"\\/tofobao\\/public\\/tmp\\/uploads\\/gs\\/20190109\\/db62df8f6e4b5b871a87a4f9ca546688.jpeg\"},{\"code\":\"GSY20181219005\",\"id\":28,\"unique_sn\":\"1TFB201902150002\",\"g_station_id\":23,\"copy_day\":\"07\",\"name\":\"江阴市中鼎光伏电站\",\"type\":1,\"img\":\"\\/tofobao\\/public\\/tmp\\/uploads\\/gs\\/20190109\\/db62df8f6e4b5b871a87a4f9ca546688.jpeg\"},{\"code\":\"GSY201901151548\",\"id\":33,\"unique_sn\":\"HT201901020013123456\",\"g_station_id\":26,\"copy_day\":\"13\",\"name\":\"发财电站\",\"type\":1,\"img\":\"\\/public\\/tmp\\/uploads\\/20181215\\/369cf0219ae5030f0a832fb00127d2d1.png\"},{\"code\":\"YD-JS-201902120001\",\"id\":42,\"unique_sn\":\"1TFB201902120001\",\"g_station_id\":30,\"copy_day\":\"25\",\"name\":\"金豹喷雾光伏电站\",\"type\":1,\"img\":\"\"}]}";
        // JsonUtils maps the hard-coded JSON onto SelfTestResultBean, and its data list becomes
        // the expert list's items. The result is also kept in resultBean. This call needs
        // expertAdapter to be non-null, which initExpertList ensures.
        resultBean = JsonUtils.fromJson(testResultJson, SelfTestResultBean.class);
        expertAdapter.setNewData(resultBean.getData());
    }

    private void initExpertList() {
        // The layout manager is built with the application context from App rather than the
        // activity.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getAppContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerExpert.setLayoutManager(mLayoutManager);
        // Nested scrolling is disabled on the horizontal list.
        recyclerExpert.setNestedScrollingEnabled(false);
        // The adapter starts with null data and is filled later by loadResultData through
        // setNewData.
        expertAdapter = new SelfTestExpertAdapter(R.layout.item_self_test_expert, null);
        expertAdapter.openLoadAnimation();
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerExpert.setAdapter(expertAdapter);
    }

    @Override
    public void initData() {
        setupBanner();
        // The list is re-created on each call, so a second initData call builds the grid from a
        // fresh list instead of appending another eight items.
        testItems = new ArrayList<>();
        for (int i = 0; i < diseaseNames.length; i++) {
            SelfTestBean bean = new SelfTestBean();
            bean.setTest_name(diseaseNames[i]);
            bean.setImg_ids(itemIconIds[i]);
            testItems.add(bean);
        }
        gridAdapter = new SickTypeAdapter(this, R.layout.grid_item_self_test, testItems);
        gvSelfTest.setAdapter(gridAdapter);
        gvSelfTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow diseaseNames order: 1 is 检查与体检 and 2 is 权威诊疗设备. Every other
                // position falls through with no action.
                if (position == 1) {//检查与体检
                    Intent intent = new Intent(App.getAppContext(), CheckBodyTestActivity.class);
                    startActivity(intent);
                } else if (position == 2) {//权威诊疗设备
                    Intent intent = new Intent(App.getAppContext(), MedicalEquipmentListActivity.class);
                    startActivity(intent);
                }
            }
        });

        initExpertList();

        // Must stay after initExpertList, otherwise expertAdapter is still null here.
        loadResultData();
    }

    @Override
    public View createContentView() {
        // Inflated with a null root, so the returned view is the layout's own top-level view.
        View view = View.inflate(App.getAppContext(), R.layout.activity_self_test_result, null);
        // Binding fills every @BindView field and wires the @OnClick handler from this inflated
        // view. initData relies on those fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.ll_go_back, R.id.tv_test_record, R.id.header_expert})
    public void onViewClicked(View view) {
        // Only the record branch creates an Intent; the back branch just finishes the activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_test_record:
                intent = new Intent(App.getAppContext(), SelfTestRecordActivity.class);
                startActivity(intent);
                break;
            // The expert header is clickable, but this case ends with no action.
            case R.id.header_expert:
                break;
        }
    }
}
