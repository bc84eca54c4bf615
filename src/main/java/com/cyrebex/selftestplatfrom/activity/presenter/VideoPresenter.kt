/*
 * Fetches the online video list and hands it to the view. The request uses the loading
 * transformer, is registered through addDisposable and sends stream errors to
 * ActivityErrorObserver.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.VideoListContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.OnlineVideoBean
import com.cyrebex.selftestplatfrom.bean.VideoListBean
import com.cyrebex.selftestplatfrom.rx.ActivityErrorObserver
import com.cyrebex.selftestplatfrom.rx.RxTransformers
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.functions.Consumer

class VideoPresenter : DefaultPresenter<VideoListContract.OnlineVideoViewContract>(), VideoListContract.OnlineVideoPresenterContract {
    override fun loadVideos() {
        addDisposable(createApiService().fetchOnlineVideos()
                .compose(RxTransformers.withLoading(context))
                .subscribe(Consumer { onlineVideoBean: OnlineVideoBean ->
                    if (onlineVideoBean.status == 0) {
                        // When the status is 0 but vedios is null, nothing is shown and no toast
                        // appears, so the view keeps its current list.
                        if (onlineVideoBean.vedios != null) {
                            // The cast needs the list to be an ArrayList at runtime. Any other
                            // type throws, and the error goes to ActivityErrorObserver.
                            view.showVideoList(onlineVideoBean.vedios as ArrayList<VideoListBean.Mp4listBean>)
                        }
                    } else {
                        // The toast includes only the status code; errorMsg is not read.
                        ToastUtils.showToast("错误码:" + onlineVideoBean.status + "  接口请求出错!")
                    }
                }, ActivityErrorObserver(view)))
    }

}
