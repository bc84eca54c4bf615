/*
 * Pairs a presenter that requests doctors by page and status with a view that receives the doctor
 * entries nested in ReservationDoctorBean.
 */
package com.cyrebex.selftestplatfrom.fragment.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean
import java.util.ArrayList

class DoctorContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadDoctors(page: Int, status: String)
    }

    interface View : BaseView {
        fun showDoctors(doctors: ArrayList<ReservationDoctorBean.DoctorPreListBean>)
    }
}
