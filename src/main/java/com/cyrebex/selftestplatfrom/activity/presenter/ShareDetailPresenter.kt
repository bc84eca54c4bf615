/*
 * Drives one share's detail screen. The id passed to loadShareDetail or refreshShareDetail is
 * stored in shareId, which submitShare and postComment reuse, so one of those loads should run
 * before either of them. loadShareDetail merges the detail fetch with a read-record request under
 * one loading transformer, and submitShare reloads the detail after it succeeds. Every request is
 * registered with addDisposable and sends stream errors to ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.cyrebex.selftestplatfrom.activity.contract.ShareDetailContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean
import com.cyrebex.selftestplatfrom.bean.ShareImgBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.BitmapUtil
import com.cyrebex.selftestplatfrom.util.ParamEncoder
import com.cyrebex.selftestplatfrom.util.ShareUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class ShareDetailPresenter :
    DefaultPresenter<ShareDetailContract.CaseShareDetailView>(),
    ShareDetailContract.CaseShareDetailPresenter {

    /**
     * This is empty until a detail load sets it; submitShare and postComment send whatever it
     * holds at the moment they are called.
     */
    var shareId = ""

    /**
     * On status 0 the detail is fetched again so the view shows the new state. A failed request is
     * routed to the view.
     */
    override fun submitShare(id: String?) {
        // The argument id and the stored shareId are sent together; only shareId decides which
        // detail is refreshed afterwards.
        addDisposable(createApiService().addCaseHelp(id, shareId)
            .compose<BaseNetworkBean<Any>>(RxTransformers.withLoading(context))
            .subscribe({
                if (it.status == 0) {
                    refreshShareDetail(shareId)
                } else {
                    val errorMsg = "错误码:${it.status}" + (if (it.errorMsg == null) "  接口请求出错!" else it.errorMsg)
                    ToastUtils.showToast(errorMsg)
                }
            }, ActivityErrorObserver(view)))
    }

    @SuppressLint("CheckResult")
    override fun refreshShareDetail(id: String) {
        // Stored before the request, so later submit and comment calls target this share even if
        // the fetch fails.
        shareId = id
        addDisposable(createApiService().fetchCashShareDetail(id)
            .compose<CashShareDetailBean>(RxTransformers.withLoading(context))
            .subscribe({
                       if (it.status == 0) {
                           view.showShareDetail(it)
                       } else {
                           ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                       }
            }, ActivityErrorObserver(view)))
    }

    override fun loadShareDetail(id: String) {
        // Unlike refreshShareDetail, this also records a read through addCaseRead, and both
        // requests share one loading transformer.
        shareId = id
        val provider = createApiService()
        // The view is updated inside doOnNext after observeOn has moved delivery to the main
        // thread, because the final subscriber discards items.
        val single1 = provider.fetchCashShareDetail(id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(Consumer {
                if (it.status == 0) {
                    view.showShareDetail(it)
                } else {
                    ToastUtils.showToast("错误码:" + it.status + "  接口请求出错!")
                }
            })
        // The read-record response is only checked for status; a non-zero status produces a toast
        // but leaves the detail stream running.
        val single2 = provider.addCaseRead(id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(StatusErrorConsumer)

        // merge subscribes to both sources and emits items as they arrive, so the detail may show
        // before or after the read result; an error from either source ends the merged stream.
        addDisposable(Flowable.merge(single2, single1)
            .compose(RxTransformers.withLoading<Any>(context))
            .subscribe(NoopConsumer, ActivityErrorObserver(view)))
    }

    override fun postComment(comment: String) {
        // The comment text is passed through ParamEncoder, and the target is the stored shareId
        // rather than an argument.
        addDisposable(createApiService().addCaseComment(shareId, ParamEncoder.encode(comment))
                .compose<BaseNetworkBean<Any>>(RxTransformers.withLoading(context))
                .subscribe({
                    if (it.status == 0) {
                        // Only the view callback fires; the detail is not reloaded here.
                        view.onCommentPosted()
                    } else {
                        val errorMsg = "错误码:${it.status}" + (if (it.errorMsg == null) "  接口请求出错!" else it.errorMsg)
                        ToastUtils.showToast(errorMsg)
                    }
                }, ActivityErrorObserver(view)))
    }

    override fun loadShareImage() {
        addDisposable(createApiService().fetchShareImage()
            .compose<ShareImgBean>(RxTransformers.withLoading(context))
            .subscribe({
                if (it.status == 0) {
                    val shareImg =
                        if (it.fxresult.isEmpty()) "" else it.fxresult
                    if (shareImg.isNotEmpty()) {
                        // fxresult is decoded as base64 image data, and the bitmap is handed to
                        // ShareUtils together with the view's activity.
                        val bitmap: Bitmap = BitmapUtil.base64ToBitmap(shareImg)
                        ShareUtils.shareImageWithPermission(view.activity, bitmap)
                    } else {
                        // An empty fxresult gets its own toast, separate from the status-code
                        // message.
                        ToastUtils.showToast("图片获取失败")
                    }
                } else {
                    val errorMsg = "错误码:${it.status}" + (if (it.errorMsg == null) "  接口请求出错!" else it.errorMsg)
                    ToastUtils.showToast(errorMsg)
                }
            }, ActivityErrorObserver(view)))

    }

}
