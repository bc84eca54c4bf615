/*
 * Binds one searched doctor per row: the name with the search keyword highlighted, the image-text
 * and phone prices, a specialty line with a bold label, and an avatar. It also wires two consult
 * buttons that open the matching consult screen when a login token is stored, or the login screen
 * when it is not. The keyword comes from setKeyword and is read on each bind, so it should be set
 * before the list is refreshed.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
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
import com.cyrebex.selftestplatfrom.bean.SearchResultBean;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.util.HighlightUtil;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

/**
 * 搜索结果——专家咨询列表item
 */

public class SearchExpertConsultAdapter extends BaseQuickAdapter<SearchResultBean.DoctorsBean, BaseViewHolder> {
    /**
     * Search text passed to HighlightUtil when each name is bound; null until setKeyword is
     * called.
     */
    private String keyword;

    public SearchExpertConsultAdapter(@LayoutRes int layoutResId, @Nullable List<SearchResultBean.DoctorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchResultBean.DoctorsBean item) {
        // The name is coloured blue where it matches the keyword, so each refresh shows the
        // current keyword's matches.
        helper.setText(R.id.tv_platform_expert_name, HighlightUtil.highlight(Color.parseColor("#3E86FF"),
                item.getSname(), keyword));
        // A null image-text price clears the view, so a recycled row does not keep the
        // previous row's price.
        if (item.getSimgchatprice() != null) {
            helper.setText(R.id.tv_image_text_number, item.getSimgchatprice());
        } else {
            helper.setText(R.id.tv_image_text_number, "");
        }
        helper.setText(R.id.tv_tel_consult_number, item.getStelprice());
        // The label is always appended first, so the span range below stays correct even when the
        // specialty is null.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("擅长：");
        if (item.getSexpertproject() != null) {
            builder.append(item.getSexpertproject());
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // The range 0 to 3 covers exactly the three characters of the label "擅长：". Only the label
        // turns dark and bold; the specialty text after it keeps the view's default style.
        builder.setSpan(colorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(boldSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_platform_expert_like, builder);
        // The avatar field holds a path that is appended to a fixed image-host prefix, so a null
        // path still produces a URL string rather than an exception here.
        GlideUtils2.loadImage("http://img.example/sickTest-img" + item.getSdoctorimg(), ((ImageView) helper.getView(R.id.iv_platform_expert)));
        // Listeners are set again on every bind, so a recycled row's button acts on the item it
        // now shows, not on the row it showed before.
        helper.getView(R.id.btn_image_text_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing token means the user is not logged in, and the click goes to
                // login instead of the consult flow.
                if (!TextUtils.isEmpty(SpUtils.getToken())) {
                    Intent intent = new Intent(App.getAppContext(), ImgTxtConsultActivity.class);
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The consult screen receives the image-text price as the amount to pay,
                    // together with the doctor id.
                    intent.putExtra("pay_money", item.getSimgchatprice());
                    intent.putExtra("doctor_id", item.getId());
                    App.getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
        helper.getView(R.id.btn_tel_consult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(SpUtils.getToken())) {
                    Intent intent = new Intent(App.getAppContext(), TelConsultActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The phone consult receives the phone price instead, under the same extra
                    // names used for the image-text consult.
                    intent.putExtra("pay_money", item.getStelprice());
                    intent.putExtra("doctor_id", item.getId());
                    App.getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    App.getAppContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Changing the keyword does not rebind rows by itself. Rows already on screen keep their old
     * highlighting until the adapter is notified.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
