/*
 * Binds doctor answer rows: name, job, hospital, answer text and date, plus a head image loaded
 * from a base URL joined with the answer's image path. A tap on the thanks view opens
 * ThanksDoctorActivity with the answer's id and doctor name when a token is stored, and
 * LoginActivity otherwise. Both activities are started from the application context rather than an
 * Activity, which is why each intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.hot_ask.ThanksDoctorActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.hot_ask.AskDetailBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import java.util.List;

public class DoctorAnswerListAdapter extends BaseQuickAdapter<AskDetailBean.QuestionBean.DoctoranswersBean,BaseViewHolder> {
    public DoctorAnswerListAdapter(int layoutResId, @Nullable List<AskDetailBean.QuestionBean.DoctoranswersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailBean.QuestionBean.DoctoranswersBean item) {
        helper.setText(R.id.tv_doctor_name,item.getSname());
        helper.setText(R.id.tv_doctor_role,item.getSdoctorjob());
        helper.setText(R.id.tv_hospital_name,item.getHospitalname());
        helper.setText(R.id.tv_answer,item.getAnswer());
        helper.setText(R.id.tv_time,item.getAnswerdate());
        // The image path is appended to the base URL with no separator added. The image view and
        // R.drawable.default_1_1 are passed as the other two arguments.
        GlideUtils2.loadImageWithError("http://www.health-platform.example/sickTest-img"+item.getSdoctorimg(),
                (ImageView) helper.getView(R.id.iv_head),R.drawable.default_1_1);

        // A new listener replaces the old one on each bind, so a recycled row opens the screen for
        // the item it currently shows.
        helper.getView(R.id.tv_thanks).setOnClickListener(new View.OnClickListener() {
            // The intent is kept on the listener object and rebuilt on every click.
            Intent intent=null;
            @Override
            public void onClick(View view) {
                // a non-empty token means the user is logged in
                if(!SpUtils.getToken().isEmpty()){
                    intent = new Intent(App.getAppContext(), ThanksDoctorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // Both extras are read from the item captured at bind time, under the keys
                    // doctor_id and doctor_name.
                    intent.putExtra("doctor_id", item.getId());
                    intent.putExtra("doctor_name", item.getSname());
                    App.getAppContext().startActivity(intent);
                }else {
                    // Without a token only the login screen opens; no doctor extras are sent.
                    intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
    }
}
