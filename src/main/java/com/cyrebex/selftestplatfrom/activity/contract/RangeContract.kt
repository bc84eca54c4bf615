/*
 * Declares a presenter that loads ranges with no arguments and a view that receives them as an
 * ArrayList of range beans.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureRangeBean

class RangeContract {

    interface JudicatureRangeContract : Presenter<JudicatureRangeView> {

        fun loadRanges()

    }

    interface JudicatureRangeView : BaseView {

        fun showRanges(ranges: ArrayList<SexFJudicatureRangeBean>)

    }

}
