/*
 * Binds a presenter type to a view type; neither adds anything beyond Presenter and BaseView.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter

class PendingContract {

    interface PendingPresenterContract : Presenter<PendingViewContract>

    interface PendingViewContract : BaseView

}
