/*
 * Binds popular questions to rows that show the question and its helpful count. When an answer is
 * available, the row also shows the first doctor answer with that doctor's name, role, hospital,
 * answer text, date and photo.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class HomeAskAdapter extends BaseQuickAdapter<HomeTotalBean.HomeBeanBean.HotquestionsBean, BaseViewHolder> {
    public HomeAskAdapter(int layoutResId, @Nullable List<HomeTotalBean.HomeBeanBean.HotquestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTotalBean.HomeBeanBean.HotquestionsBean item) {
        helper.setText(R.id.tv_ask_title, item.getQuestion());
        // The helpful count is shown as the number followed by a fixed suffix.
        helper.setText(R.id.tv_like_num, item.getIpoints() + "人有帮助");
        // All answer fields are cleared and the photo is reset to the default first, because rows
        // are recycled and a question without an answer must not show the previous row's doctor.
        helper.setText(R.id.tv_doctor_name, "");
        helper.setText(R.id.tv_doctor_role, "");
        helper.setText(R.id.tv_hospital_name, "");
        helper.setText(R.id.tv_answer, "");
        helper.setText(R.id.tv_time, "");
        helper.setImageResource(R.id.iv_doctor_images, R.drawable.default_1_1);
        // A null answer list leaves the cleared state in place, the same as an empty one.
        if (item.getDoctoranswers() != null) {
            // With an empty answer list the method returns early, leaving the answer views cleared.
            if (item.getDoctoranswers().size() == 0) {
                return;
            }
            // Only the first answer is shown, even when the list holds several.
            helper.setText(R.id.tv_doctor_name, item.getDoctoranswers().get(0).getSname());
            helper.setText(R.id.tv_doctor_role, item.getDoctoranswers().get(0).getSdoctorjob());
            helper.setText(R.id.tv_hospital_name, item.getDoctoranswers().get(0).getHospitalname());
            helper.setText(R.id.tv_answer, item.getDoctoranswers().get(0).getAnswer());
            helper.setText(R.id.tv_time, item.getDoctoranswers().get(0).getAnswerdate());
            GlideUtils2.loadImageWithError("http://www.health-images.example/sickTest-img" + item.getDoctoranswers().get(0).getSdoctorimg(),
                    (ImageView) helper.getView(R.id.iv_doctor_images), R.drawable.default_1_1);
        }
    }
}
