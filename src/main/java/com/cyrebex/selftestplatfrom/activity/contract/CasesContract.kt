/*
 * Declares a presenter that loads cases for an integer user id and a view that receives them as an
 * ArrayList of case beans.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean

class CasesContract {
    interface CasesPresenterContract : Presenter<CasesViewContract> {
        fun loadCaseList(userId: Int)
    }

    interface CasesViewContract : BaseView {
        fun showCaseList(cases: ArrayList<SexFJudicatureBean.CasesBean>)
    }
}
