/*
 * Fetches store listings and the cart for the goods screen. Both requests follow the same shape:
 * call the API service, compose with RxTransformers.withLoading, pass the result to the view on
 * status 0, toast the status otherwise, and send errors to ActivityErrorObserver. Only
 * loadShopping checks for a saved token first.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.text.TextUtils
import com.cyrebex.selftestplatfrom.activity.view.contract.GoodsContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils

class StorePresenter : DefaultPresenter<GoodsContract.View>(), GoodsContract.Presenter {

    override fun loadStore(search: String, sortType: String, typeId: String, commoditytype: String, page: Int) {
        addDisposable(createApiService()
                .fetchStore(search, sortType, typeId, commoditytype, page)
                .compose(RxTransformers.withLoading(context))
                .subscribe({ storeBean ->

                    if (storeBean.status == 0) {
                        // The goods list must be an ArrayList at runtime for this cast, while the
                        // category list is passed through as a List.
                        view.showStoreGoods(storeBean.goodsList as ArrayList<GoodsBean>, storeBean.baseCategoryList)
                    }else{
                        ToastUtils.showToast("错误码:${storeBean.status}  接口请求出错!")
                    }

                }, ActivityErrorObserver( view)))
    }

    override fun loadShopping() {
        // With a null or empty token the method returns before any request, so the view gets
        // neither a showShopping call nor a toast.
        if (TextUtils.isEmpty(SpUtils.getToken())) {
            return
        }

        val dataProvider = createApiService()

        addDisposable(dataProvider
                .fetchShopping()
                .compose(RxTransformers.withLoading(context))
                .subscribe({ shoppingBean ->

                    if (shoppingBean.status == 0) {
                        view.showShopping(shoppingBean)
                    }else{
                        ToastUtils.showToast("错误码:${shoppingBean.status}  接口请求出错!")
                    }

                }, ActivityErrorObserver(view)))
    }
}
