/*
 * Shows one self-entered project record per row as a project name next to the value the user
 * entered, with no other formatting or click handling.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SelfTestRecordBean;

import java.util.List;

public class SelfInputRecordAdapter extends BaseQuickAdapter<SelfTestRecordBean.SickPutinDataListBean.SelfProListBean, BaseViewHolder> {

    public SelfInputRecordAdapter(@LayoutRes int layoutResId, @Nullable List<SelfTestRecordBean.SickPutinDataListBean.SelfProListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTestRecordBean.SickPutinDataListBean.SelfProListBean item) {
        // Both fields are set straight from the item, with no null fallback.
        helper.setText(R.id.tv_project_name, item.getSprojectname());
        helper.setText(R.id.tv_project_value,item.getSselfinfo());
    }
}
