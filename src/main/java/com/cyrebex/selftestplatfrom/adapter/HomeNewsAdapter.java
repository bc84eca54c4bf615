/*
 * Binds article previews with the title, abstract, date and read count. It hides the thumbnail
 * when there is no image path and draws a divider under every row except the last.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean;
import com.cyrebex.selftestplatfrom.util.GlideUtils2;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeTotalBean.HomeBeanBean.ArticlelistBean, BaseViewHolder> {
    public HomeNewsAdapter(int layoutResId, @Nullable List<HomeTotalBean.HomeBeanBean.ArticlelistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTotalBean.HomeBeanBean.ArticlelistBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        helper.setText(R.id.tv_news_info, item.getAbs());
        helper.setText(R.id.tv_hour, item.getPubDate());
        helper.setText(R.id.tv_read, item.getReadingman() + "阅读");
        // A null or empty image path sets the picture GONE, which collapses its space. Otherwise
        // the picture is made visible again, as a recycled row needs, and then loaded.
        if (item.getSarticleimg() != null) {
            if (item.getSarticleimg().isEmpty()) {
                helper.getView(R.id.iv_news_pic).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_news_pic).setVisibility(View.VISIBLE);
                GlideUtils2.loadImageWithPlaceholder("http://www.health-images.example/sickTest-img" + item.getSarticleimg(),
                        (ImageView) helper.getView(R.id.iv_news_pic), R.drawable.default_3_2);
            }
        } else {
            helper.getView(R.id.iv_news_pic).setVisibility(View.GONE);
        }
        // The divider shows when the position is at most size minus 2, which is every row but the
        // last: with 5 items, positions 0 to 3 show it and position 4 hides it. INVISIBLE keeps
        // the divider's space, so row heights stay equal.
        if (helper.getAdapterPosition() <= mData.size() - 2) {
            helper.getView(R.id.view_dividing).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_dividing).setVisibility(View.INVISIBLE);
        }
    }
}
