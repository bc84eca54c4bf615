/*
 * Declares a presenter that loads a notice with no arguments and a view that receives it as one
 * string.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter

class NoticeContract  {

    interface VipContract : Presenter<VipView> {

        fun loadNotice()

    }

    interface VipView : BaseView {

        fun showNotice(notice: String)

    }

}
