/*
 * Loads a page of doctor comments into the view and sends an update for a single comment, then
 * uses the remembered page number to reload the list once the update succeeds. Both requests use
 * the loading transformer, are registered through addDisposable and send stream errors to
 * ActivityErrorObserver, while a non-zero status shows a toast.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.CommentContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class CommentPresenter : DefaultPresenter<CommentContract.CommentView>(), CommentContract.CommentPresenterContract {
    // last requested page, reloaded after a successful update
    var page = 0
    /**
     * Sends id and score through deleteDoctorComments; on status 0 it calls
     * fetchCommentPage(page), so the last requested page is reloaded, or page 0 if none was
     * fetched yet.
     */
    override fun updateComment(id: String, score: Boolean) {
        addDisposable(createApiService().deleteDoctorComments(id, score)
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer<BaseNetworkBean<Any>> {
                    if (it.status == 0) {
                        fetchCommentPage(page)
                    } else {
                        // The toast shows the status code followed by errorMsg, or a fixed
                        // fallback text when errorMsg is null.
                        ToastUtils.showToast("错误码:" + it.status + if (it.errorMsg != null) it.errorMsg else "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

    override fun fetchCommentPage(pageNum: Int) {
        // The page is stored before the request runs, so it changes even if this fetch later
        // fails.
        page = pageNum
        addDisposable(createApiService().fetchComments(pageNum)
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer {
                    if (it.status == 0) {
                        view.showComments(it.doctorCommentList)
                    } else {
                        ToastUtils.showToast("错误码:" + it.status + if (it.errorMsg != null) it.errorMsg else "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

}
