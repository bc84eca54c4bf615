/*
 * Binds consultation question rows, each with a checkbox that appears only in edit mode for
 * picking items. Toggling a box flips the bean's checked flag and moves a running total held by
 * the adapter. It then reports the total, the item id and the new state to the listener given at
 * construction, and rebinds every row. Callers switch edit mode and reset the total through the
 * setters. convert reads editMode only when a row is bound, so a mode change shows only after the
 * list is refreshed.
 */
package com.cyrebex.selftestplatfrom.adapter.my_function;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.my_function.MyConsultListBean;

import java.util.List;

public class MyNewConsultListAdapter extends BaseQuickAdapter<MyConsultListBean.SickProblemListBean, BaseViewHolder> {

    private OnItemCheckListener listener;
    /**
     * Running total kept only by the click handler's increments and decrements. It is never
     * recomputed from the beans, so callers must reset it through setSelectedCount whenever the
     * checked flags are cleared or the data is replaced.
     */
    private int selectedCount = 0;
    private boolean editMode;

    public MyNewConsultListAdapter(int layoutResId, @Nullable List<MyConsultListBean.SickProblemListBean> data, OnItemCheckListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyConsultListBean.SickProblemListBean bean) {

        CheckBox checkBox = helper.getView(R.id.cb_type);

        // In edit mode the row container stops taking clicks so taps reach the checkbox. Outside
        // it the box is GONE and the row is clickable again. Both branches set both values because
        // recycled views keep whatever the last row left.
        if (editMode){
            helper.getView(R.id.ll_check).setClickable(false);
            checkBox.setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.ll_check).setClickable(true);
            checkBox.setVisibility(View.GONE);
        }

        // The recycled box would otherwise keep the checked state of the row it last showed, so it
        // is restored from the bean.
        checkBox.setChecked(bean.isChecked());

        checkBox.setOnClickListener(new View.OnClickListener() {
            boolean checked=false;
            @Override
            public void onClick(View v) {
                // The bean is the source of truth: it is flipped first and then copied onto the
                // box, so the box matches the bean whatever state the click left it in.
                bean.setChecked(!bean.isChecked());

                checkBox.setChecked(bean.isChecked());
                // The total and the callback change only when a listener exists. With a null
                // listener only the bean flag flips. Example: with two rows checked (total 2),
                // unchecking one gives total 1 and onItemChecked(1, id, false).
                if (listener != null) {
                    if (checkBox.isChecked()){
                        selectedCount++;
                        checked = true;
                    }else {
                        selectedCount--;
                        checked = false;
                    }
                        listener.onItemChecked(selectedCount, bean.getId(), checked);
                }
                // Rebinds all rows, not just this one.
                notifyDataSetChanged();
            }
        });

        //是否已查看
        if (bean.getBisanswer().equals("1")) {
            helper.getView(R.id.iv_isSee).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_isSee).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_user_name, bean.getSusername() + "患者提问");
        helper.setText(R.id.tv_ask, bean.getScontent());
        helper.setText(R.id.tv_time, bean.getDadddate());
        if (bean.getInames() != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("已有");
            spannableStringBuilder.append(bean.getInames());
            spannableStringBuilder.append("名医生回答");
            // The colour covers only the inserted count, starting after the two-character prefix.
            // For a count of "3" the text is 已有3名医生回答, and the range 2 to 3 colours just the
            // digit.
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#FE6301")),
                    2, bean.getInames().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            helper.setText(R.id.tv_answer_num, spannableStringBuilder);
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * 检查按钮的监听
     */
    public interface OnItemCheckListener {
        /**
         * Receives the adapter's updated total, the toggled item's id, and whether that item is
         * now checked.
         */
        void onItemChecked(int selectedCount,String id, boolean check);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
