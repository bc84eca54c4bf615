/*
 * Binds each news entry of a project detail to a row that shows its date text and title, with the
 * row layout chosen by the caller. Both values are set exactly as the getters return them, with no
 * formatting.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.NewProjectDetailBean;

import java.util.List;

public class ProjectNewsAdapter extends BaseQuickAdapter<NewProjectDetailBean.NewsBean, BaseViewHolder> {
    public ProjectNewsAdapter(int layoutResId, @Nullable List<NewProjectDetailBean.NewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProjectDetailBean.NewsBean item) {
        helper.setText(R.id.tv_news_time, item.getDadddate());
        helper.setText(R.id.tv_news_title, item.getSprojecttitle());
    }
}
