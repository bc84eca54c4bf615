/*
 * Lists provinces with their test counts and alternates the row background by adapter position.
 * convert first picks the colour from the parity of the holder's position, then fills in the
 * province and count text.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.ProvinceAnalysisListBean;

import java.util.List;

/**
 * 检测省份排名
 */
public class ProvinceAnalysisListAdapter extends BaseQuickAdapter<ProvinceAnalysisListBean.SickprovincelistBean, BaseViewHolder> {
    public ProvinceAnalysisListAdapter(int layoutResId, @Nullable List<ProvinceAnalysisListBean.SickprovincelistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceAnalysisListBean.SickprovincelistBean item) {
        // Both branches set a colour because recycled rows keep their old background. The adapter
        // position counts any header views, so headers shift which rows are treated as odd.
        if (isOddPosition(helper.getAdapterPosition())) {  //下标为奇数,背景色为#F9F9F9
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#F9F9F9"));
        } else {  //下标为偶数,背景色为#FFFFFF
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#FFFFFF"));
        }

        helper.setText(R.id.tv_province, item.getSprovince());
        helper.setText(R.id.tv_test_num, item.getTotalnumber());
    }

    /**
     * 判断当前元素下标是否为奇数~~~~位运算
     *
     * @param position 该元素对应的下标
     * @return 下标为奇数返回true,否则返回false
     */
    private boolean isOddPosition(int position) {
        // Tests the lowest bit: 3 & 1 is 1, so 3 is odd; 4 & 1 is 0, so 4 is even. NO_POSITION
        // (-1) also gives 1, so it counts as odd.
        return (position & 1) == 1;
    }
}
