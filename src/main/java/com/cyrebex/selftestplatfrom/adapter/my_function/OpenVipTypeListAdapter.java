/*
 * Binds a list of integer tier codes to rows that each show one image, with a selected image and a
 * normal image for every tier from 0 to 4. The host picks the highlighted row through
 * setSelectedPosition, which stores the index and rebinds every row. convert then compares each
 * row's adapter position with that index to choose between the two images.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

//会员种类适配器
public class OpenVipTypeListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int selectedPosition = -1; // 当前选中的位置

    public OpenVipTypeListAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer vipType) {
        int adapterPosition = helper.getAdapterPosition();
        // Each tier code picks its own image pair. A code outside 0 to 4 matches no case, so the
        // row keeps whatever image it had before.
        switch (vipType) {
            case 0:
                if (adapterPosition == selectedPosition) {
                    helper.setImageResource(R.id.iv_vip, R.drawable.silver_selected);
                } else {
                    helper.setImageResource(R.id.iv_vip, R.drawable.silver_normal);
                }
                break;
            case 1:
                if (adapterPosition == selectedPosition) {
                    helper.setImageResource(R.id.iv_vip, R.drawable.gold_selected);
                } else {
                    helper.setImageResource(R.id.iv_vip, R.drawable.gold_normal);
                }
                break;
            case 2:
                if (adapterPosition == selectedPosition) {
                    helper.setImageResource(R.id.iv_vip, R.drawable.platinum_selected);
                } else {
                    helper.setImageResource(R.id.iv_vip, R.drawable.platinum_normal);
                }
                break;
            case 3:
                if (adapterPosition == selectedPosition) {
                    helper.setImageResource(R.id.iv_vip, R.drawable.diamond_selected);
                } else {
                    helper.setImageResource(R.id.iv_vip, R.drawable.diamond_normal);
                }
                break;
            case 4:
                if (adapterPosition == selectedPosition) {
                    helper.setImageResource(R.id.iv_vip, R.drawable.black_diamond_selected);
                } else {
                    helper.setImageResource(R.id.iv_vip, R.drawable.black_diamond_normal);
                }
                break;
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound, not just the two that change, so the old highlight is cleared in
        // the same pass that draws the new one.
        notifyDataSetChanged();
    }
}
