/*
 * Single-choice drop-down that lists SpinnerConditionBean items in a vertical RecyclerView inside
 * the popup. Any row tap reports the condition list to the listener and closes the popup.
 */
package com.cyrebex.selftestplatfrom.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.SpinnerConditionAdapter;
import com.cyrebex.selftestplatfrom.bean.SpinnerConditionBean;
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter;

public class FlowItemSpinner extends CustomSpinner<SpinnerConditionBean> {

    public FlowItemSpinner(Context context) {
        super(context);
    }

    public FlowItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowItemSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onPopupCreated(View rootView) {
        // A new adapter is built over conditions each time the popup is created. setConditions
        // must have been called before the spinner is opened.
        BaseItemSelectableAdapter<SpinnerConditionBean, BaseViewHolder> adapter = new SpinnerConditionAdapter(conditions);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRvItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener gets the whole conditions list, not the clicked position.
                notifySelectionChanged();
                dismiss();
            }
        });
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain a RecyclerView with id mRvItems, which onPopupCreated looks up.
        return R.layout.app_spinner_flow_item;
    }
}
