/*
 * Backs the member page with three independent requests. The first fetches the member's VIP name,
 * the second submits a coupon id and reports success, and the third loads the VIP coupon list.
 * Each one follows the same pattern: an API call, the loading transformer, registration through
 * addDisposable, a status check that picks either a view callback or an error toast, and
 * ActivityErrorObserver for stream errors. The class keeps no state between calls.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.VipContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class MyPagePresenter : DefaultPresenter<VipContract.MyPageView>(), VipContract.MyPageContract {
    override fun loadVipItems() {
        addDisposable(createApiService().fetchMyPageInit()
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    // This response's status is compared with the string "0", while the other two
                    // responses compare with the number 0.
                    if (it.status == "0") {
                        // The VIP name from it.member is passed to showPayResult. If member is
                        // null, the access throws and the error reaches ActivityErrorObserver.
                        view.showPayResult(it.member.memvipname)
                    } else {
                        ToastUtils.showToast("错误码:" + it.status + if (it.errorMsg != null) it.errorMsg else "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

    /**
     * Uses selectVipCoupon with the given id; only status 0 counts as a successful payment.
     */
    override fun purchaseVip(id: String) {
        addDisposable(createApiService().selectVipCoupon(id)
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    if (it.status == 0) {
                        // The response carries no data for the view; only the status is checked.
                        view.onPaySuccess()
                    } else {
                        ToastUtils.showToast("错误码:" + it.status + if (it.errorMsg != null) it.errorMsg else "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

    override fun loadVipInfo() {
        // Calls fetchVipItems and passes vipProCouponList to showVipItems unchanged, with no cast
        // or null check.
        addDisposable(createApiService().fetchVipItems()
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status==0){
                    view.showVipItems(it.vipProCouponList)
                }else {
                    ToastUtils.showToast("错误码:" + it.status + if (it.errorMsg != null) it.errorMsg else "  接口请求出错!")
                }
            },ActivityErrorObserver(view)))
    }


}
