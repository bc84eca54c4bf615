/*
 * Binds a list of AboutHosBean.AbouthosListBean entries to rows of a BaseQuickAdapter list, and
 * each row shows one text field.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.AboutHosBean;

import java.util.List;

public class AboutHosListAdapter extends BaseQuickAdapter<AboutHosBean.AbouthosListBean, BaseViewHolder> {
    public AboutHosListAdapter(int layoutResId, @Nullable List<AboutHosBean.AbouthosListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutHosBean.AbouthosListBean item) {
        // Each row shows only the item's property name, so the row layout passed to the
        // constructor must contain tv_about_text.
        helper.setText(R.id.tv_about_text, item.getSpropertyname());
    }
}
