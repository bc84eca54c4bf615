/*
 * Shows diagnosis records as rows with the hospital, the result and the diagnosis time. Each row
 * hosts its own nested list of that record's self-input entries, built by SelfInputRecordAdapter.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.bean.SelfTestRecordBean;

import java.util.List;

public class DeviceDiagnosisIllnessManageAdapter extends BaseQuickAdapter<SelfTestRecordBean.SickPutinDataListBean, BaseViewHolder> {
    public DeviceDiagnosisIllnessManageAdapter(int layoutResId, @Nullable List<SelfTestRecordBean.SickPutinDataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfTestRecordBean.SickPutinDataListBean item) {
        helper.setText(R.id.tv_hospital_name, item.getShospitalname());
        helper.setText(R.id.tv_sick_name, item.getScureresult());
        helper.setText(R.id.tv_diagnosis_time, "诊断时间：" + item.getScuretime());
        RecyclerView recyclerSelfInput = helper.getView(R.id.recycler_self_input);
        // A new vertical layout manager and a new adapter are created on each bind, so a recycled
        // row's inner list is fully replaced with this record's entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSelfInput.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the inner list does not scroll on its own and the outer list
        // handles the gesture.
        recyclerSelfInput.setNestedScrollingEnabled(false);
        SelfInputRecordAdapter adapter = new SelfInputRecordAdapter(R.layout.item_self_input_record, item.getSelfProList());
        recyclerSelfInput.setAdapter(adapter);
    }
}
