/*
 * Binds question-and-answer pairs. A fixed phrase is removed from the question text and a
 * full-width colon appended before it is shown above the answer.
 */
package com.cyrebex.selftestplatfrom.adapter.hot_ask;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.bean.hot_ask.PatientAskDetailBean;

import java.util.List;

public class QuesAnsListAdapter extends BaseQuickAdapter<PatientAskDetailBean.SickProblemInfoBean.SdvListBean,BaseViewHolder> {
    public QuesAnsListAdapter(int layoutResId, @Nullable List<PatientAskDetailBean.SickProblemInfoBean.SdvListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientAskDetailBean.SickProblemInfoBean.SdvListBean item) {
        // replace removes every occurrence of the phrase wherever it appears. A question without
        // it is shown unchanged apart from the added colon.
        helper.setText(R.id.tv_question,item.getSquestioncontent().replace("请选择什么事故需要司法鉴定,","")+"：");
        helper.setText(R.id.tv_answer,item.getSanswercontent());
    }
}
