/*
 * Binds consultable doctors to rows that show the name, the image-text and phone consultation
 * prices, a styled expertise line and a photo. Each bind also attaches click handlers to the two
 * consult buttons. A handler reads the saved login token at click time. With a token it opens the
 * matching consult screen and passes that row's price and doctor id; without one it opens the
 * login screen.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.activity.ImgTxtConsultActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.TelConsultActivity;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.DoctorListBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import java.util.List;

public class ConsultExpertListAdapter extends BaseQuickAdapter<DoctorListBean.DoctorsBean, BaseViewHolder> {
    public ConsultExpertListAdapter(int layoutResId, @Nullable List<DoctorListBean.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListBean.DoctorsBean item) {
        helper.setText(R.id.tv_platform_expert_name, item.getSname());
        // The image-text price is cleared when absent, so a recycled row does not keep the previous
        // doctor's price.
        if (item.getSimgchatprice() != null) {
            helper.setText(R.id.tv_image_text_number, item.getSimgchatprice());
        } else {
            helper.setText(R.id.tv_image_text_number, "");
        }
        helper.setText(R.id.tv_tel_consult_number, item.getStelprice());
        // The expertise text always starts with the three-character label, and the specialty text
        // is appended only when present, so a missing specialty leaves just the label.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("擅长：");
        if (item.getSexpertproject() != null) {
            builder.append(item.getSexpertproject());
        }
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Both spans cover characters 0 to 3, which is exactly the label, so only the label is
        // dark and bold while the appended specialty keeps the view's default style.
        builder.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_platform_expert_like, builder);
        GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSdoctorimg(),
                (ImageView) helper.getView(R.id.iv_platform_expert), R.drawable.default_1_1);
        // Listeners are set again on every bind and capture this row's item, so a recycled button
        // acts on the doctor currently shown.
        helper.getView(R.id.btn_image_text_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time and not at bind time, so logging in after the
                // list appears takes effect without rebinding.
                String token = SpUtils.getToken();
                if(!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(App.getAppContext(), ImgTxtConsultActivity.class);
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK, and excluding it from recents keeps the launched
                    // task out of the recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("pay_money", item.getSimgchatprice());
                    intent.putExtra("doctor_id", item.getId());
                    App.getAppContext().startActivity(intent);
                }else{
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
        helper.getView(R.id.btn_tel_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtils.getToken();
                if(!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(App.getAppContext(), TelConsultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The phone flow passes the phone price under the same "pay_money" key that
                    // the image-text flow uses for its own price.
                    intent.putExtra("pay_money", item.getStelprice());
                    intent.putExtra("doctor_id", item.getId());
                    App.getAppContext().startActivity(intent);
                }else{
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
    }
}
