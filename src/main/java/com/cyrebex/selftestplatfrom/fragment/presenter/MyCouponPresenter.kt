/*
 * Requests one page of MyCouponBean records for a status and hands myCouponPage from a successful
 * response straight to the view. Emissions go to the anonymous Consumer and stream errors to
 * ActivityErrorObserver, while addDisposable receives the subscription.
 */
package com.cyrebex.selftestplatfrom.fragment.presenter

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.MyCouponBean
import com.cyrebex.selftestplatfrom.fragment.contract.MyCouponContract
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class MyCouponPresenter : DefaultPresenter<MyCouponContract.View>(), MyCouponContract.Presenter {
    override fun loadMyCoupons(page: Int, status: String) {
        addDisposable(
                createApiService().fetchMyCoupons(page, status)
                        .compose(RxTransformers.withLoading(context))
                        .subscribe(object : Consumer<MyCouponBean> {
                            override fun accept(bean: MyCouponBean) {
                                if (bean.status == 0) {
                                    view.showMyCoupons(bean.myCouponPage)
                                } else {
                                    // The toast joins the prefix, the numeric status and errorMsg;
                                    // if errorMsg is null the fixed fallback text follows the
                                    // status instead, so status 2 shows the prefix, 2, then the
                                    // fallback.
                                    ToastUtils.showToast("错误码:" + bean.status + (bean.errorMsg ?: "  接口请求出错!"))
                                }
                            }
                        }, ActivityErrorObserver(view))
        )
    }
}
