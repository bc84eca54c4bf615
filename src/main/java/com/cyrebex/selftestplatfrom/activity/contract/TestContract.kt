package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView

/** Pairs the fixed case page (TestActivity) with its presenter; neither side calls the other. */
class TestContract {
    /**
     * Parameterized with this contract's View rather than the base view.
     */
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View>

    interface View : BaseView
}
