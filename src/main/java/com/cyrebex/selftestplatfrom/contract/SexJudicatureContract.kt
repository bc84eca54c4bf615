/*
 * Pairs a view that receives a list of problem beans with a presenter that loads them for a given
 * test id.
 */
package com.cyrebex.selftestplatfrom.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean

class SexJudicatureContract {
    interface View : BaseView {
        fun showProblems(data: java.util.ArrayList<SexFJudicatureBean.PorblemsBean>)
    }

    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadProblems(testId: Int)
    }

}
