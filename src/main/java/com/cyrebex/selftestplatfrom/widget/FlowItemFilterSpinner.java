/*
 * Fills the filter popup's list with the condition beans and closes the popup on each click. The
 * selection state is snapshotted when the popup is built. In multi-choice mode a click flips only
 * the clicked item relative to that snapshot and puts every other item back to its snapshot value.
 * The list is then published with notifySelectionChanged(false).
 */
package com.cyrebex.selftestplatfrom.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.adapter.SpinnerConditionAdapter;
import com.cyrebex.selftestplatfrom.bean.SpinnerConditionBean;

import java.util.ArrayList;
import java.util.List;

/** The 筛选 spinner of a goods list: its categories in a popup, one or (isMultiChoice) several. */
public class FlowItemFilterSpinner extends CustomFilterSpinner<SpinnerConditionBean> {

    public boolean isMultiChoice;
    public List<SpinnerConditionBean> selectedConditions = new ArrayList<>();

    public FlowItemFilterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPopupCreated(View rootView, boolean animated) {
        // Taken once per popup, so every click compares against the state the popup opened with.
        final boolean[] before = new boolean[conditions.size()];
        for (int i = 0; i < before.length; i++) {
            before[i] = conditions.get(i).isSelected;
        }
        SpinnerConditionAdapter adapter = new SpinnerConditionAdapter(conditions);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.mRvItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isMultiChoice) {
                    for (int i = 0; i < before.length; i++) {
                        // E.g. snapshot [true, false, false] and a click on 1 gives [true, true,
                        // false], whatever the adapter did to the other items.
                        conditions.get(i).isSelected = i == position ? !before[i] : before[i];
                    }
                }
                // In single-choice mode this method publishes the beans without changing them.
                conditionBeans = conditions;
                notifySelectionChanged(false);
                dismiss();
            }
        });
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_spinner_flow_item;
    }
}
