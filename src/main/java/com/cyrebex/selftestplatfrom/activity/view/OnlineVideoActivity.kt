/*
 * Lists online videos in a two-column grid and opens a player for the tapped one. initData builds
 * the grid, the divider and the adapter before asking VideoPresenter for videos, so the adapter
 * exists before the load starts. The presenter delivers the result through showVideoList. A tap
 * turns the item's relative paths into full media and cover URLs and passes them, with the title,
 * to VideoPlayActivity.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity
import com.cyrebex.selftestplatfrom.activity.contract.VideoListContract
import com.cyrebex.selftestplatfrom.activity.presenter.VideoPresenter
import com.cyrebex.selftestplatfrom.adapter.VideoListAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.VideoListBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration
import kotlinx.android.synthetic.main.activity_onlin_video.*

class OnlineVideoActivity : BasePresenterActivity<VideoListContract.OnlineVideoViewContract, VideoListContract.OnlineVideoPresenterContract>(), VideoListContract.OnlineVideoViewContract {
    // Assigned in initData, before the presenter is asked to load.
    private lateinit var videoListAdapter: VideoListAdapter
    override fun initPresenter(): VideoListContract.OnlineVideoPresenterContract {
        return VideoPresenter()
    }

    // Replaces the adapter's whole data set with the new list instead of appending to it.
    override fun showVideoList(list: ArrayList<VideoListBean.Mp4listBean>) {
        videoListAdapter.setNewData(list)
    }

    override fun initData() {
        // Two columns; the divider below is given the same count so its spacing matches the grid.
        val layoutManager = GridLayoutManager(App.getAppContext(), 2)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerVideo.layoutManager = layoutManager
        val dp5 = DisplayUtils.dpToPx(5f)
        recyclerVideo.addItemDecoration(GridDividerItemDecoration(2, dp5, true))
        // Starts with no data; the rows arrive later through showVideoList.
        videoListAdapter = VideoListAdapter(R.layout.item_video_list, null)
        videoListAdapter.openLoadAnimation()
        videoListAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val video = adapter.data[position] as VideoListBean.Mp4listBean
            val intent = Intent(App.getAppContext(), VideoPlayActivity::class.java)
            // slinkaddress and svideocover are appended to the same fixed prefix, so they must be
            // paths that continue it. For example, a slinkaddress of /a.mp4 gives the prefix
            // followed by /a.mp4.
            intent.putExtra("mp4_url", "http://www.media-host.example/sickTest-img" + video.slinkaddress)
            intent.putExtra("cover_url", "http://www.media-host.example/sickTest-img" + video.svideocover)
            intent.putExtra("title_name", video.sname)
            startActivity(intent)
        }
        recyclerVideo.adapter = videoListAdapter
        // The load starts last, once the adapter is attached to the list.
        presenter.loadVideos()
    }

    override fun createContentView(): View {
        return View.inflate(App.getAppContext(), R.layout.activity_onlin_video, null)
    }

    override fun setTopTitle(): String? {
        return "在线视频"
    }

    override fun isNormalTitle(): Boolean {
        return true
    }

}
