/*
 * Backs the shopping screen by changing cart quantities, refreshing the cart, fetching a goods
 * record and fetching an image to share. Each call goes through createApiService, shows loading
 * via RxTransformers.withLoading, treats status 0 as success and registers its subscription with
 * addDisposable. loadGoodsList chains into loadShopping, so a successful cart change triggers a
 * second request that updates the view through showShopping.
 */
package com.cyrebex.selftestplatfrom.activity.view.presenter

import android.text.TextUtils
import com.cyrebex.selftestplatfrom.activity.view.contract.ShoppingContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.BitmapUtil
import com.cyrebex.selftestplatfrom.util.ShareUtils
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class GoodsPresenter : DefaultPresenter<ShoppingContract.View>(), ShoppingContract.Presenter {

    /**
     * num arrives as an Int and is turned into text for modifyCart. On status 0 the view is not
     * updated directly. It is refreshed through loadShopping instead, which does nothing when no
     * token is stored.
     */
    override fun loadGoodsList(id: String, num: Int, flag: Boolean, type: String) {
        val disposable = createApiService().modifyCart(id, num.toString(), flag, type)!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0)
                    loadShopping()
                else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }


    override fun loadShopping() {
        // A missing or empty token skips the request and leaves the view untouched.
        if (TextUtils.isEmpty(SpUtils.getToken()))
            return
        val disposable = createApiService().fetchShopping()!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0)
                    view.showShopping(it)
                else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }


    /**
     * Requests the share image, decodes the Base64 text in fxresult into a Bitmap, and hands it to
     * ShareUtils.shareImageWithPermission together with the view's activity.
     */
    override fun clearCart() {
        val disposable = createApiService().fetchShareImage()!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                // On failure the toast appends errorMsg to the status and uses a fixed message
                // only when errorMsg is null.
                if (it.status == 0) {
                    // The share image arrives as a Base64 string
                    val picBase64 = if (it.fxresult.isEmpty()) "" else it.fxresult
                    // An empty image string stops here with a toast, so base64ToBitmap is never
                    // called without data; return@Consumer leaves only this lambda.
                    if (picBase64.isEmpty()) {
                        ToastUtils.showToast("图片获取失败")
                        return@Consumer
                    }
                    val qrBmp = BitmapUtil.base64ToBitmap(picBase64)
                    ShareUtils.shareImageWithPermission(view.activity, qrBmp)
                } else
                    ToastUtils.showToast("错误码:" + it.status + (it?.errorMsg ?: "  接口请求出错!"))
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

    /**
     * Fetches the goods record for id and shows its data through showGoods.
     */
    override fun removeGoods(id: String) {
        val disposable = createApiService().fetchGoods(id)!!
            .compose(RxTransformers.withLoading(context))
            .subscribe(Consumer {
                if (it.status == 0)
                    view.showGoods(it.data)
                else
                    ToastUtils.showToast("错误码:" + it?.status + "  接口请求出错!")
            }, ActivityErrorObserver(view))!!
        addDisposable(disposable)
    }

}
