/*
 * Shows CheckBean rows as a name and a checkbox, and a tap on the row container toggles the bean's
 * checked flag. The bean holds the state. convert copies isChecked into the box. The click handler
 * flips the bean, mirrors the new value into the box, reports it to the listener if one was given,
 * and then redraws the whole list.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.hot_ask.CheckBean;

import java.util.List;

public class CheckTypeListAdapter extends BaseQuickAdapter<CheckBean,BaseViewHolder> {

    private OnCheckChangedListener listener;

    public CheckTypeListAdapter(int layoutResId, @Nullable List<CheckBean> data,OnCheckChangedListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBean item) {
        helper.setText(R.id.tv_check_name,item.getType_name());
        CheckBox checkBox = ((CheckBox)helper.getView(R.id.cb_type));
        checkBox.setChecked(item.isChecked());
        // The listener is replaced on every bind and captures this row's item and checkBox, so a
        // recycled row view toggles only the bean it currently shows.
        helper.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is flipped first, so the box and the listener both see the new value.
                item.setChecked(!item.isChecked());
                checkBox.setChecked(item.isChecked());
                if (listener != null) {
                    listener.onCheckChanged(item, checkBox.isChecked());
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the toggled bean and its new checked state.
     */
    public interface OnCheckChangedListener {
        void onCheckChanged(CheckBean bean, boolean isChecked);
    }
}
