/*
 * Fetches the member's VIP info once per loadNotice call through the loading wrapper, and passes
 * only sraiseremark to the view when status is "0".
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.NoticeContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

/**
 * Loads the upgrade notice shown after a membership upgrade: the member's sraiseremark.
 */
class VipPresenter : DefaultPresenter<NoticeContract.VipView>(), NoticeContract.VipContract {
    override fun loadNotice() {
        addDisposable(createApiService().fetchMyVipInfo()
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    if (it.status == "0") {
                        view.showNotice(it.myVipMember.sraiseremark)
                    } else {
                        // Any other status becomes a toast with the raw code and the view gets
                        // nothing; request errors go to ActivityErrorObserver instead.
                        ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }
}
