/*
 * Shows body sign comparison entries as rows that pair a property name with its total count.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.BodySignListBean;

import java.util.List;

public class BodySignListAdapter extends BaseQuickAdapter<BodySignListBean.ContrastlistBean, BaseViewHolder> {
    public BodySignListAdapter(int layoutResId, @Nullable List<BodySignListBean.ContrastlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodySignListBean.ContrastlistBean item) {
        // The row layout must contain tv_body_sign_type and tv_body_sign_num, because both are
        // rewritten on each bind.
        helper.setText(R.id.tv_body_sign_type, item.getSpropertyname());
        helper.setText(R.id.tv_body_sign_num, item.getTotalnumber());
    }
}
