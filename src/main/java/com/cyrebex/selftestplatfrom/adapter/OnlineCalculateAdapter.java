/*
 * Binds each body-sign entry's property name and total count into one list row through
 * BaseQuickAdapter's convert callback.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.OnlineCalculateBean;

import java.util.List;

/**
 * 在线计算列表adapter
 */

public class OnlineCalculateAdapter extends BaseQuickAdapter<OnlineCalculateBean.TallbmilistBean, BaseViewHolder> {

    public OnlineCalculateAdapter(int layoutResId, @Nullable List<OnlineCalculateBean.TallbmilistBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every visible row as rows are recycled, so both texts are set on each bind and none
     * is left over from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, OnlineCalculateBean.TallbmilistBean item) {
        helper.setText(R.id.tv_body_sign_type, item.getSpropertyname());
        helper.setText(R.id.tv_body_sign_num, item.getTotalcount());
    }
}
