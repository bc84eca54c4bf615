/*
 * Binds doctors to list rows with the name, job, a labelled specialty line and a photo. It also
 * registers two child buttons whose clicks go to the adapter's child-click listener and are not
 * handled here.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<DoctorListBean.DoctorsBean, BaseViewHolder> {
    public DoctorListAdapter(int layoutResId, @Nullable List<DoctorListBean.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListBean.DoctorsBean item) {
        helper.setText(R.id.tv_doctor_name, item.getSname());
        helper.setText(R.id.tv_doctor_branch, item.getSdoctorjob());
        // The five-character label comes first, and the specialty follows only when it is
        // non-null.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("擅长领域：");
        if (item.getSexpertproject() != null) {
            builder.append(item.getSexpertproject());
        } else {
            builder.append("");
        }
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
        // The span covers characters 0 to 5, which is exactly the label, so only the label is
        // drawn in the lighter grey.
        builder.setSpan(span, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_doctor_like, builder);
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSdoctorimg(),
                (ImageView) helper.getView(R.id.iv_doctor_images), R.drawable.default_1_1);
        // Registering these ids lets the owning screen handle consult and reservation taps through
        // BaseQuickAdapter's item-child click callback, which receives the row position used to
        // find the doctor.
        helper.addOnClickListener(R.id.tv_consult_now);
        helper.addOnClickListener(R.id.tv_reservation);
    }
}
