/*
 * Binds tier codes 0 to 4 to rows like the purchase list does, but also marks the tiers the user
 * already holds. ownedLevel decides for each tier whether its row shows an owned image and is
 * disabled. Rows that are not owned fall back to the selected or normal image, chosen by comparing
 * the row's adapter position with selectedPosition. setSelectedPosition rebinds all rows, while
 * setOwnedLevel only stores the value, so a new level shows after the next rebind.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;

import java.util.List;

//会员种类适配器
public class VipTypeListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int selectedPosition = -1; // 当前选中的位置
    /**
     * With 2, for example, the silver, gold and platinum rows are disabled and show owned images,
     * while diamond and black diamond stay selectable. A value of 4 falls in no owned range, so
     * every row stays selectable.
     */
    private int ownedLevel = -1; // 当前拥有的会员等级

    public VipTypeListAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer vipType) {
        int adapterPosition = helper.getAdapterPosition();
        helper.getView(R.id.ll_vip).setEnabled(true);

        switch (vipType) {
            case 0:  // SILVER
                // Silver counts as owned for levels 0 to 3. With the default -1, silver is
                // selectable.
                if (ownedLevel >= 0 && ownedLevel <= 3) {
                    // ll_vip is re-enabled before the switch, so a recycled view that was once
                    // disabled does not stay disabled.
                    helper.getView(R.id.ll_vip).setEnabled(false);
                    helper.setImageResource(R.id.iv_vip, R.mipmap.silver_own);
                } else {
                    if (adapterPosition == selectedPosition) {
                        helper.setImageResource(R.id.iv_vip, R.drawable.silver_selected);
                    } else {
                        helper.setImageResource(R.id.iv_vip, R.drawable.silver_normal);
                    }
                }
                break;
            case 1:  // GOLD
                // Gold counts as owned for levels 1 to 3, so a user at level 0 (silver) can still
                // pick gold.
                if (ownedLevel <= 3 && ownedLevel >= 1) {
                    helper.getView(R.id.ll_vip).setEnabled(false);
                    helper.setImageResource(R.id.iv_vip, R.mipmap.gold_own);
                } else {
                    if (adapterPosition == selectedPosition) {
                        helper.setImageResource(R.id.iv_vip, R.drawable.gold_selected);
                    } else {
                        helper.setImageResource(R.id.iv_vip, R.drawable.gold_normal);
                    }
                }
                break;
            case 2:  // PLATINUM
                if (ownedLevel == 2 || ownedLevel == 3) {
                    helper.getView(R.id.ll_vip).setEnabled(false);
                    helper.setImageResource(R.id.iv_vip, R.mipmap.platinum_own);
                } else {
                    if (adapterPosition == selectedPosition) {
                        helper.setImageResource(R.id.iv_vip, R.drawable.platinum_selected);
                    } else {
                        helper.setImageResource(R.id.iv_vip, R.drawable.platinum_normal);
                    }
                }
                break;
            case 3:  // DIAMOND
                // Diamond counts as owned only at level 3.
                if (ownedLevel == 3) {
                    helper.getView(R.id.ll_vip).setEnabled(false);
                    helper.setImageResource(R.id.iv_vip, R.drawable.diamond_own);
                } else {
                    if (adapterPosition == selectedPosition) {
                        helper.setImageResource(R.id.iv_vip, R.drawable.diamond_selected);
                    } else {
                        helper.setImageResource(R.id.iv_vip, R.drawable.diamond_normal);
                    }
                }
                break;
            case 4:  // BLACK_DIAMOND
                // Black diamond has no owned state, so it stays enabled for every ownedLevel and
                // only switches between its selected and normal image.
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
        notifyDataSetChanged();
    }

    public int getOwnedLevel() {
        return ownedLevel;
    }

    public void setOwnedLevel(int ownedLevel) {
        // Does not call notifyDataSetChanged. Rows keep their old enabled state and image until
        // the adapter is refreshed, for example by setSelectedPosition.
        this.ownedLevel = ownedLevel;
    }
}
