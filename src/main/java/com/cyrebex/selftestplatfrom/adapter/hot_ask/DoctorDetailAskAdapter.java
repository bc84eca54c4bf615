/*
 * Binds the question rows of a doctor detail list from AllDoctorDetailBean.DocanswersBean. Each
 * row shows the question, a helpful-count line and a preview of the first doctor answer. With a
 * null or empty answer list, the doctor views are cleared and the head image reset to default_1_1.
 * Otherwise they are filled from element 0, and the head image is loaded from a base URL joined
 * with that answer's image path.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AllDoctorDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class DoctorDetailAskAdapter extends BaseQuickAdapter<AllDoctorDetailBean.DocanswersBean,BaseViewHolder> {

    public DoctorDetailAskAdapter(int layoutResId, @Nullable List<AllDoctorDetailBean.DocanswersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDoctorDetailBean.DocanswersBean item) {
        helper.setText(R.id.tv_ask_title,item.getQuestion());
        // The count comes before the fixed suffix, so an ipoints of 7 shows "7人有帮助".
        helper.setText(R.id.tv_like_num,item.getIpoints()+"人有帮助");

        // An empty answer list clears the doctor views, so recycled rows show no stale
        // doctor text or image.
        if(item.getDoctoranswers()==null||item.getDoctoranswers().size()==0){
            helper.setText(R.id.tv_doctor_name,"");
            helper.setText(R.id.tv_doctor_role,"");
            helper.setText(R.id.tv_hospital_name,"");
            helper.setText(R.id.tv_answer,"");
            helper.setText(R.id.tv_time,"");
            helper.setImageResource(R.id.iv_head,R.drawable.default_1_1);
            return;
        }else{
            // Only element 0 feeds the preview; later answers in the list are not shown in this
            // row.
            helper.setText(R.id.tv_doctor_name,item.getDoctoranswers().get(0).getSname());
            helper.setText(R.id.tv_doctor_role,item.getDoctoranswers().get(0).getSdoctorjob());
            helper.setText(R.id.tv_hospital_name,item.getDoctoranswers().get(0).getHospitalname());
            helper.setText(R.id.tv_answer,item.getDoctoranswers().get(0).getAnswer());
            helper.setText(R.id.tv_time,item.getDoctoranswers().get(0).getAnswerdate());
            // The image path is appended to the base URL with no separator, and default_1_1 is
            // passed as the third argument.
            GlideUtils2.loadImageWithError("http://www.health-platform.example/sickTest-img"+item.getDoctoranswers().get(0).getSdoctorimg(),
                    (ImageView) helper.getView(R.id.iv_head),R.drawable.default_1_1);
        }
    }
}
