/*
 * Declares the presenter and view that CasesPresenter implements: submitCase and loadCaseDetail
 * are the requests, and the view receives labels and cases through separate callbacks.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean

class ShareCaseContract {
    interface CaseContract : Presenter<CaseView> {

        /**
         * articleTitle and articleContent may be null, while isAnony and articleImages are
         * required.
         */
        fun submitCase(isAnony: Int, articleTitle: String?, articleContent: String?, articleImages: String)

        fun loadCaseDetail()

    }

    interface CaseView : BaseView {
        fun showLabels(labels: List<ShareCaseLabelListBean.LabellistBean>)


        fun showCases(cases: List<SexFJudicatureBean.CasesBean>)
    }
}
