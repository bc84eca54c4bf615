/*
 * Fetches one page of coupons for a status and routes the response: on success to the view, and on
 * a nonzero status to a toast. Stream errors go to an ActivityErrorObserver for the same view, and
 * the subscription is registered through addDisposable.
 */
package com.cyrebex.selftestplatfrom.fragment.presenter

import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import com.cyrebex.selftestplatfrom.fragment.contract.CouponsContract
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer
import java.util.ArrayList

class CouponsPresenter : DefaultPresenter<CouponsContract.View>(), CouponsContract.Presenter {
    override fun loadCoupons(page: Int, status: String) {
        addDisposable(
                createApiService().fetchCoupons(page, status)
                        .compose(RxTransformers.withLoading(context))
                        .subscribe(object : Consumer<BaseNetworkBean<List<CouponsBean>>> {
            override fun accept(bean: BaseNetworkBean<List<CouponsBean>>) {
                if (bean.status == 0) {
                    view.showCoupons(bean.data as ArrayList<CouponsBean>)
                } else {
                    // The status is followed directly by errorMsg, with no separator between them;
                    // when errorMsg is null the fixed fallback text is appended instead, so status
                    // 3 gives the prefix, then 3, then the fallback.
                    ToastUtils.showToast("错误码:" + bean.status + (bean.errorMsg ?: "  接口请求出错!"))
                }
            }
        }, ActivityErrorObserver(view)))
    }
}
