/*
 * Binds each doctor row: name, hospital, job, a two-colour expertise line and an avatar loaded
 * from a fixed base URL plus the item's image path. The consult button opens the online-ask screen
 * with the doctor id when a stored token is non-empty, and opens login otherwise. Clicks on the
 * reservation view are only registered here and reach whatever item-child click listener the host
 * sets on the adapter.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.DoctorOnlineAskActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import java.util.List;

/**
 * 新版医生列表adapter
 */

public class NewDoctorListAdapter extends BaseQuickAdapter<DoctorListBean.DoctorsBean, BaseViewHolder> {

    public NewDoctorListAdapter(int layoutResId, @Nullable List<DoctorListBean.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DoctorListBean.DoctorsBean item) {
        helper.setText(R.id.tv_doctor_name, item.getSname());
        // A null hospital name is shown as empty text instead of being passed as null.
        helper.setText(R.id.tv_hospital_name, item.getHospitalname()==null?"":item.getHospitalname());
        helper.setText(R.id.tv_doctor_branch, item.getSdoctorjob());
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("擅长领域：");
        style.append(item.getSexpertproject()==null?"":item.getSexpertproject());
        // The span covers positions 0 to 5, exactly the five characters of "擅长领域：", so only the
        // label is grey and the expertise text keeps the default colour.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_doctor_like, style);
        // The item's image path is appended as-is to the base URL; default_1_1 is shown while the
        // image loads.
        GlideUtils2.loadImageWithPlaceholder("http://www.clinic-images.example/sickTest-img" + item.getSdoctorimg(),
                (ImageView) helper.getView(R.id.iv_doctor_img),R.drawable.default_1_1);
        helper.getView(R.id.tv_consult_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty is called on the token, so getToken must not return null. The
                // application context is used, so FLAG_ACTIVITY_NEW_TASK is needed to start an
                // activity from outside an Activity.
                if (!SpUtils.getToken().isEmpty()) {
                    Intent intent = new Intent(App.getAppContext(),
                            DoctorOnlineAskActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("doctor_id",item.getId());
                    App.getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
        // Routes tv_reservation taps to the adapter's OnItemChildClickListener instead of handling
        // them here.
        helper.addOnClickListener(R.id.tv_reservation);

    }


}
