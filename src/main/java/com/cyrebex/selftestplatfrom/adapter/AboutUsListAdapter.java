/*
 * Shows platform notices in a list, with one notice title per row, through the BaseQuickAdapter
 * bind callback.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.my_function.PlatformNoticeListBean;

import java.util.List;

public class AboutUsListAdapter extends BaseQuickAdapter<PlatformNoticeListBean.NoticeBean, BaseViewHolder> {
    public AboutUsListAdapter(int layoutResId, @Nullable List<PlatformNoticeListBean.NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformNoticeListBean.NoticeBean item) {
        // Only the title is bound, so the row layout supplied by the caller must contain
        // tv_about_text.
        helper.setText(R.id.tv_about_text, item.getTitle());
    }
}
