/*
 * Binds platform notice rows, each showing the notice title and its publication date.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.my_function.PlatformNoticeListBean;

import java.util.List;

public class NewPlatformNoticeAdapter extends BaseQuickAdapter<PlatformNoticeListBean.NoticeBean, BaseViewHolder> {
    public NewPlatformNoticeAdapter(int layoutResId, @Nullable List<PlatformNoticeListBean.NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformNoticeListBean.NoticeBean bean) {
        // Both values go to their views exactly as the bean holds them, with no formatting.
        helper.setText(R.id.tv_news_title, bean.getTitle());
        helper.setText(R.id.tv_news_time, bean.getPubDate());
    }
}
