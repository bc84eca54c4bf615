/*
 * Declares a presenter that loads videos with no arguments and a view that receives them as an
 * ArrayList of video beans.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.VideoListBean

class VideoListContract {

    interface OnlineVideoPresenterContract : Presenter<OnlineVideoViewContract> {

        fun loadVideos()

    }

    interface OnlineVideoViewContract : BaseView {

        fun showVideoList(videos: ArrayList<VideoListBean.Mp4listBean>)

    }

}
