/*
 * Lists BMI ranges in striped rows. Each row is coloured by the parity of its adapter position,
 * then the range's label and value are filled in.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.BMIResultBean;

import java.util.List;

public class BMIDataAdapter extends BaseQuickAdapter<BMIResultBean.TallbmilistBean, BaseViewHolder> {
    public BMIDataAdapter(int layoutResId, @Nullable List<BMIResultBean.TallbmilistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BMIResultBean.TallbmilistBean item) {
        // Even positions get the grey shade and odd positions get white, so position 0 is grey, 1
        // is white and 2 is grey. A row with no position yet (-1) counts as odd, because -1 & 1 is
        // 1.
        if (!isOddPosition(helper.getAdapterPosition())) {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#F9F9F9"));
        } else {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        }
        // Both texts are set on every bind, so a recycled row shows this range's values.
        helper.setText(R.id.tv_bmi_name, item.getSderection());
        helper.setText(R.id.tv_bmi_scope, item.getSprolowvalue());
    }

    /**
     * 判断是否为奇数
     */
    private boolean isOddPosition(int position) {
        return (position & 1) == 1;
    }
}
