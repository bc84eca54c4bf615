/*
 * Renders spinner condition rows through a base adapter that tracks the selection and calls one of
 * two bind methods. Selected rows show the condition in orange and unselected rows in light black.
 * In both cases the divider is hidden only on the last row.
 */
package com.cyrebex.selftestplatfrom.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.SpinnerConditionBean;
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter;

import java.util.List;

public class SpinnerConditionAdapter extends BaseItemSelectableAdapter<SpinnerConditionBean, BaseViewHolder> {
    public SpinnerConditionAdapter(List<SpinnerConditionBean> list) {
        // The layout is fixed to widget_item_trans_condition; the first argument is passed
        // straight to BaseItemSelectableAdapter.
        super(false, R.layout.widget_item_trans_condition, list);
    }

    @Override
    protected void convertSelectedItem(BaseViewHolder holder, SpinnerConditionBean bean) {
        holder.itemView.findViewById(R.id.mCvRoot);
        TextView mTvCondition = holder.itemView.findViewById(R.id.mTvCondition);
        mTvCondition.setText(bean.getCondition());
        // The orange colour marks this row as the current choice.
        mTvCondition.setTextColor(ContextCompat.getColor(mContext, R.color.text_orange));
        // setGone shows the divider when it is given true. The last position gets false, so with
        // four items only position 3 loses its line.
        holder.setGone(R.id.mIvBottomLine, holder.getAdapterPosition() == getData().size() - 1 ? false : true);

    }

    @Override
    protected void convertUnselectedItem(BaseViewHolder holder, SpinnerConditionBean bean) {
        holder.itemView.findViewById(R.id.mCvRoot);
        TextView mTvCondition = holder.itemView.findViewById(R.id.mTvCondition);
        mTvCondition.setText(bean.getCondition());
        // An unselected row differs from a selected one only in this colour; the divider rule is
        // the same.
        mTvCondition.setTextColor(ContextCompat.getColor(mContext, R.color.text_light_black_2));
        holder.setGone(R.id.mIvBottomLine, holder.getAdapterPosition() == getData().size() - 1 ? false : true);
    }
}
