/*
 * Pairs a presenter that requests MyCouponBean records by page and status with a view that
 * receives them as one ArrayList.
 */
package com.cyrebex.selftestplatfrom.fragment.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.MyCouponBean
import java.util.ArrayList

class MyCouponContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadMyCoupons(page: Int, status: String)
    }

    interface View : BaseView {
        fun showMyCoupons(myCoupons: ArrayList<MyCouponBean>)
    }
}
