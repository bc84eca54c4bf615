/*
 * Fills six text views from one serialized MyCouponBean passed by the caller, putting a fixed
 * label before each value; nothing is fetched.
 */
package com.cyrebex.selftestplatfrom.activity.view;

import android.view.View;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.bean.MyCouponBean;

/**
 * 优惠券详情: the coupon passed as "classData" (project, number, price, validity, range, how to use).
 */
public class MyCouponDetailActivity extends BaseActivity {

    @Override
    public View createContentView() {
        return View.inflate(App.getAppContext(), R.layout.activity_my_coupon_detail, null);
    }

    @Override
    public void initData() {
        // The extra must be present; without it coupon is null and the first getter call throws.
        MyCouponBean coupon = (MyCouponBean) getIntent().getSerializableExtra("classData");
        setText(R.id.tvItemName, coupon.getSprojectname());
        setText(R.id.tvItemId, "项目编号:  " + coupon.getScouponno());
        setText(R.id.mTvDoctorPrice, "医院价格约：" + coupon.getSprojectprice() + "元/次");
        // Values are joined with plain string concatenation, so a null field prints as "null"
        // after its label.
        setText(R.id.tvTime, "有效期:  " + coupon.getDeffdate() + "  至  " + coupon.getDexpdate());
        setText(R.id.tvRange, "适用范围：" + coupon.getSrange());
        setText(R.id.tvRemark, "使用说明：" + coupon.getSflowremark());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public String getDefaultTitle() {
        return "优惠券详情";
    }
}
