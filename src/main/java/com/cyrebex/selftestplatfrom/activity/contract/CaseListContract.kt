/*
 * Pairs a presenter that loads cases by an integer case id and a string doctor id with a view that
 * receives the resulting case list.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean

class CaseListContract {
    interface CaseListPresenterContract : Presenter<CaseListViewContract> {

        fun loadCases(caseId: Int, doctorId: String)

    }

    interface CaseListViewContract : BaseView {

        fun showCases(cases: List<SexFJudicatureBean.CasesBean>)

    }
}
