/*
 * Shows each self-test record's comment as the result text and its add date behind the
 * self-test-time label, in a BaseQuickAdapter list.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SelfTestRecordBean;

import java.util.List;

/**
 * 平台自测历史记录adapter
 */

public class PlatformSelfTestHistoryAdapter extends BaseQuickAdapter<SelfTestRecordBean.SickTestListBean, BaseViewHolder> {

    public PlatformSelfTestHistoryAdapter(int layoutResId, @Nullable List<SelfTestRecordBean.SickTestListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTestRecordBean.SickTestListBean item) {
        helper.setText(R.id.tv_self_test_result,item.getScomment());
        // The date string is shown exactly as received; it is not parsed or reformatted.
        helper.setText(R.id.tv_self_test_time,"自测时间："+item.getDadddate());
    }
}
