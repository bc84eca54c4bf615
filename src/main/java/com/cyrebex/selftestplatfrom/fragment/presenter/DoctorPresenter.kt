/*
 * Requests one page of reservation doctors for a status and passes the doctorPreList of a
 * successful response to the view. The call chain is composed with
 * RxTransformers.withLoading(context), its disposable goes to addDisposable, and errors raised by
 * the stream reach ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.fragment.presenter

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean
import com.cyrebex.selftestplatfrom.fragment.contract.DoctorContract
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer
import java.util.ArrayList

class DoctorPresenter : DefaultPresenter<DoctorContract.View>(), DoctorContract.Presenter {
    override fun loadDoctors(page: Int, status: String) {
        addDisposable(
                createApiService().fetchReservationDoctor(page, status)
                        .compose(RxTransformers.withLoading(context))
                        .subscribe(object : Consumer<ReservationDoctorBean> {
            override fun accept(bean: ReservationDoctorBean) {
                // Only status 0 counts as success; any other status produces a toast and leaves
                // the view untouched, even when the response carries a list.
                if (bean.status == 0) {
                    view.showDoctors(bean.doctorPreList as ArrayList<ReservationDoctorBean.DoctorPreListBean>)
                } else {
                    ToastUtils.showToast("错误码:" + bean.status + (bean.errorMsg ?: "  接口请求出错!"))
                }
            }
        }, ActivityErrorObserver(view)))
    }
}
