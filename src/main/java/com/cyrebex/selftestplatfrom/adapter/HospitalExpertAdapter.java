/*
 * Binds a hospital's doctors into rows: name, job title, a field-of-expertise line and a photo.
 * The four-character label "擅长领域：" plus its colon is grayed by a span over positions 0 to 5. The
 * photo is loaded from the fixed URL prefix plus the doctor's image path. The divider line1 is
 * hidden only on the row whose layout position is the last index of getData().
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllHospitalDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class HospitalExpertAdapter extends BaseQuickAdapter<AllHospitalDetailBean.DoctorsBean, BaseViewHolder> {

    public HospitalExpertAdapter(int layoutResId, @Nullable List<AllHospitalDetailBean.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHospitalDetailBean.DoctorsBean item) {
        helper.setText(R.id.tv_hospital_expert_name, item.getSname());
        helper.setText(R.id.tv_hospital_expert_role, item.getSdoctorjob());

        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        builder2.append("擅长领域：");
        String sexpertcure = "";
        // A null expertise field is replaced by an empty string, so the label still renders and
        // its span range stays valid.
        if (item.getSexpertproject()!=null){
            sexpertcure = item.getSexpertproject();
        }
        builder2.append(sexpertcure);
        ForegroundColorSpan textColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        builder2.setSpan(textColorSpan2, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_doctor_like, builder2);
        GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + item.getSdoctorimg(), (ImageView) helper.getView(R.id.iv_hospital_expert), R.drawable.default_1_1);
        // Both branches set visibility because holders are reused. With four doctors, position 3
        // hides the divider and positions 0 to 2 show it, even if that view was hidden for an
        // earlier last row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.line1).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line1).setVisibility(View.VISIBLE);
        }
    }
}
