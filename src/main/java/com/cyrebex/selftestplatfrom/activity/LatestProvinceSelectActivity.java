/*
 * Province picker that shows the names from AppConfig.PROVINCE_NAMES, with the current province at
 * the top. Tapping a row makes that province the selection. Tapping the current-province label
 * keeps the current one. In both cases it posts a sticky CodedPayload with code 8 and the province
 * name through EventBusHelper, then closes. initData sets the header from the "current_province"
 * intent extra before the list is filled.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.ProvinceSelectAdapter;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.config.AppConfig;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新的省份选择页面
 */
public class LatestProvinceSelectActivity extends BaseActivity {

    /**
     * 控件
     */
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.recycler_province)
    RecyclerView recyclerProvince;
    /**
     * 数据
     */
    private BaseQuickAdapter adapter;
    private List<String> provinceList;
    /**
     * Starts as "", but initData replaces it with the intent extra, which is null if the extra is
     * absent.
     */
    private String selectedProvince ="";

    /**
     * 初始化ProvinceList
     */
    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProvince.setLayoutManager(linearLayoutManager);
        adapter = new ProvinceSelectAdapter(R.layout.item_province_list,null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The adapter holds plain province name strings, so the row's data is the name
                // itself.
                selectedProvince = (String) baseQuickAdapter.getData().get(i);
                tvCurrentCity.setText(selectedProvince);

                // Uses the same code as the current-city tap, so receivers handle a new choice and
                // a kept choice the same way.
                EventBusHelper.postSticky(new CodedPayload<>(8,selectedProvince));
                finish();

            }
        });
        recyclerProvince.setAdapter(adapter);
    }
    @Override
    public String getDefaultTitle() {
        return "切换省份";
    }

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_latest_province_select,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        selectedProvince = getIntent().getStringExtra("current_province");
        tvCurrentCity.setText(selectedProvince);
        // Must run before setNewData, because the adapter is created here.
        initRecyclerView();
        provinceList =new ArrayList<>();
        // Copies the province names into a new list, so the adapter works on a separate list
        // rather than the config array.
        for (int i=0;i<AppConfig.PROVINCE_NAMES.length;i++){
            provinceList.add(AppConfig.PROVINCE_NAMES[i]);
        }
        adapter.setNewData(provinceList);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @OnClick(R.id.tv_current_city)
    public void onViewClicked() {
        // Reposts the current selection unchanged, whether it came from the intent extra or from
        // no choice at all.
        EventBusHelper.postSticky(new CodedPayload<>(8,selectedProvince));
        finish();
    }
}
