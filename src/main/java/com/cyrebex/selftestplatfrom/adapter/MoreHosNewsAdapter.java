/*
 * Binds each hospital news entry to a row, showing its date and topic in the layout passed in by
 * whoever constructs the adapter.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.MoreHosNewsBean;

import java.util.List;

public class MoreHosNewsAdapter extends BaseQuickAdapter<MoreHosNewsBean.NewslistBean, BaseViewHolder> {



    public MoreHosNewsAdapter(int layoutResId, @Nullable List<MoreHosNewsBean.NewslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreHosNewsBean.NewslistBean item) {
        // The date and topic strings go to the views exactly as the bean supplies them, with no
        // formatting.
        helper.setText(R.id.tv_news_time,item.getDoperatedate())
        .setText(R.id.tv_news_title,item.getStopic());
        }

}
