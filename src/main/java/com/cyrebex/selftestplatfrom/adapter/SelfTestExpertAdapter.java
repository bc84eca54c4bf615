/*
 * Adapter for the expert entries of a self-test result. Its convert binds nothing, so every row
 * shows the layout exactly as it was inflated.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.bean.SelfTestResultBean;

import java.util.List;

public class SelfTestExpertAdapter extends BaseQuickAdapter<SelfTestResultBean.DataBean, BaseViewHolder> {
    public SelfTestExpertAdapter(@LayoutRes int layoutResId, @Nullable List<SelfTestResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Nothing is written to the row, so whatever the layout defines is what appears for every
     * item.
     */
    @Override
    protected void convert(BaseViewHolder helper, SelfTestResultBean.DataBean item) {

    }
}
