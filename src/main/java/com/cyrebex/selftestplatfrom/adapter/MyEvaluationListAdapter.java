/*
 * Binds each of the user's evaluations to a row: hospital, remark, project name and an assembled
 * appointment line, then three service scores and a hospital image loaded over a placeholder. Each
 * score arrives as a string and is parsed to float twice, once for its one-decimal text and once
 * for its star RatingBar.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MyEvaluationBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.view.RatingBar;

import java.text.DecimalFormat;
import java.util.List;

public class MyEvaluationListAdapter extends BaseQuickAdapter<MyEvaluationBean.EvaluatorPageBean,BaseViewHolder> {



    public MyEvaluationListAdapter(int layoutResId, @Nullable List<MyEvaluationBean.EvaluatorPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationBean.EvaluatorPageBean item) {
        // The appointment text is the date, a space, the getA_pm value joined directly to the
        // start time, a dash, then the end time; the remark is read from the public sremark1
        // field, not through a getter.
        helper.setText(R.id.tv_hospital_name,item.getShospitalname())
        .setText(R.id.tv_sremark,item.sremark1)
        .setText(R.id.tv_evaluation_name,item.getSprojectname())
        .setText(R.id.tv_subscribed_time,"预约时间:  "+item.getSpredatetime()+" "+item.getA_pm()+item.getSprestarttime()+"-"+item.getSpreendtime());
        // The pattern ".0" keeps exactly one decimal and drops a leading zero: "4" is shown as 4.0
        // and "0.5" as .5. Float.parseFloat throws on a null or non-numeric score, which stops the
        // row from binding.
        DecimalFormat df = new DecimalFormat(".0");
        helper.setText(R.id.tv_doctor_service_rate,df.format(Float.parseFloat(item.getSdoctorservice())))
        .setText(R.id.tv_care_service_rate,df.format(Float.parseFloat(item.getSnurseservice())))
        .setText(R.id.tv_hospital_environment_rate,df.format(Float.parseFloat(item.getShospitalenviorn())));
        ((RatingBar)helper.getView(R.id.rb_doctor_service)).setStar(Float.parseFloat(item.getSdoctorservice()));
        ((RatingBar)helper.getView(R.id.rb_care_service)).setStar(Float.parseFloat(item.getSnurseservice()));
        ((RatingBar)helper.getView(R.id.rb_hospital_environment)).setStar(Float.parseFloat(item.getShospitalenviorn()));
        GlideUtils2.loadImageWithPlaceholder("http://www.selftest-platform.example/sickTest-img"+item.getShospitalimg(), (ImageView) helper.getView(R.id.iv_hospital_pic), R.drawable.default_1_1);

    }
}
