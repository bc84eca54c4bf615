/*
 * Fills each list row with a news content entry's article title and its publication date, using
 * the row layout given to the constructor.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.KuaizhiNewsDetailBean;

import java.util.List;

public class AboutUsDetailListAdapter extends BaseQuickAdapter<KuaizhiNewsDetailBean.ContentListBean, BaseViewHolder> {
    public AboutUsDetailListAdapter(int layoutResId, @Nullable List<KuaizhiNewsDetailBean.ContentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaizhiNewsDetailBean.ContentListBean item) {
        helper.setText(R.id.tv_about_text, item.getSarticletitle());
        // Every bind writes to both tv_about_text and tv_about_date, so the row layout must
        // provide both views.
        helper.setText(R.id.tv_about_date, item.getPubDate());
    }
}
