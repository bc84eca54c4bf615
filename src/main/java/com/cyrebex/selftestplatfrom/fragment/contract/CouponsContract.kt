/*
 * Pairs a presenter that loads one page of coupons for a status string with a view that receives
 * the resulting coupon list.
 */
package com.cyrebex.selftestplatfrom.fragment.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import java.util.ArrayList

class CouponsContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadCoupons(page: Int, status: String)
    }

    interface View : BaseView {
        fun showCoupons(coupons: ArrayList<CouponsBean>)
    }
}
