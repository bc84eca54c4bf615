/*
 * Shows the hospital_name and hospital_address extras as plain text under the title 医院地址.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.view.View;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;

/**
 * A hospital's name and address (hospital_name, hospital_address); no map is drawn.
 */
public class CityMapActivity extends BaseActivity {

    @Override
    public View createContentView() {
        // The text is set during inflation, so initData has nothing left to do. A missing extra
        // leaves its TextView showing null text.
        View view = View.inflate(App.getAppContext(), R.layout.activity_city_map, null);
        ((TextView) view.findViewById(R.id.tv_hospital_name)).setText(getIntent().getStringExtra("hospital_name"));
        ((TextView) view.findViewById(R.id.tv_hospital_address)).setText(getIntent().getStringExtra("hospital_address"));
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "医院地址";
    }
}
