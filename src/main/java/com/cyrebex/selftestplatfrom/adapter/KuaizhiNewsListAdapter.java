/*
 * Binds news articles into rows with the title, the publication date, the reader count followed by
 * the "阅读" suffix, and an optional picture. The picture is loaded from the fixed URL prefix plus
 * the article image path.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class KuaizhiNewsListAdapter extends BaseQuickAdapter<KuaizhiNewsBean.NewsBean, BaseViewHolder> {

    public KuaizhiNewsListAdapter(int layoutResId, @Nullable List<KuaizhiNewsBean.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaizhiNewsBean.NewsBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_hour, item.getPubDate());
        // String concatenation puts the count's text form in front of the suffix, so a count of
        // 120 shows as 120阅读.
        helper.setText(R.id.tv_read, item.getReadingman() + "阅读");
        // The picture shows only for a non-empty path. An empty or null path hides it.
        if (item.getSarticleimg() != null) {
            if (!item.getSarticleimg().isEmpty()) {
                // Visibility is set back to VISIBLE here because a recycled holder may come from a
                // row whose picture was hidden.
                helper.getView(R.id.iv_news_pic).setVisibility(View.VISIBLE);
                GlideUtils2.loadImageWithPlaceholder("http://www.health-platform.example/sickTest-img" + item.getSarticleimg(), (ImageView) helper.getView(R.id.iv_news_pic), R.drawable.default_3_2);
            }else {
                helper.getView(R.id.iv_news_pic).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.iv_news_pic).setVisibility(View.GONE);
        }
    }
}
