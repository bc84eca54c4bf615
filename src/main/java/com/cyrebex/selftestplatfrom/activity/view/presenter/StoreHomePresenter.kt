/*
 * Loads the store home screen, made up of the cart summary for users with a stored token and a
 * page of store content. That content holds banners, categories, free banners and goods. Both
 * requests use the loading transformer, treat status 0 as success, send stream errors to
 * ActivityErrorObserver and register their subscription with addDisposable.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.text.TextUtils
import com.cyrebex.selftestplatfrom.activity.view.contract.HomeContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BannerBean
import com.cyrebex.selftestplatfrom.bean.CategoryBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class StoreHomePresenter : DefaultPresenter<HomeContract.View>(), HomeContract.Presenter {

    override fun loadHome() {
        // With no stored token the cart request is skipped, so the screen gets no cart data and no
        // toast.
        if (TextUtils.isEmpty(SpUtils.getToken()))
            return
        val disposable = createApiService().fetchShopping()!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                // A failed cart reply shows the server's errorMsg, while a failed page reply shows
                // the status code.
                if (it.status == 0)
                    view.showShopping(it)
                else
                    ToastUtils.showToast(it.errorMsg)
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    override fun loadPage(page: Int) {
        // page is the only argument to fetchStoreById, and one reply carries all four lists.
        val disposable = createApiService().fetchStoreById(page)
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0) {
                    // The lists are cast to ArrayList in the order showHome takes them. Swapping
                    // bannerList and bannerFreeList would still compile, since both hold
                    // BannerBean.
                    view.showHome(
                        it.bannerList as ArrayList<BannerBean>,
                        it.categoryList as ArrayList<CategoryBean>,
                        it.bannerFreeList as ArrayList<BannerBean>,
                        it.goodsList as ArrayList<GoodsBean>
                    )
                } else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

}
