/*
 * Lists shared cases in a BaseQuickAdapter, and each row shows one case's sickness type name.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.CaseShareBean;

import java.util.List;

public class CaseShareListAdapter extends BaseQuickAdapter<CaseShareBean.CasesBean, BaseViewHolder> {
    public CaseShareListAdapter(int layoutResId, @Nullable List<CaseShareBean.CasesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseShareBean.CasesBean item) {
        // Only one text view is bound per row, so the item layout needs tv_case_share and nothing
        // else from this adapter.
        helper.setText(R.id.tv_case_share, item.getSsicktypename());
    }
}
