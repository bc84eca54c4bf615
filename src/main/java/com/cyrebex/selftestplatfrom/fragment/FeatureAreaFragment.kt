/*
 * Shows a feature area: a one-image banner, an optional web section built from remark, and a
 * two-column grid of projects that ProjectsPresenter loads page by page. onRefresh resets pageSize
 * to 0, asks the presenter for that page and rebuilds the web section. The presenter answers
 * through showProjects, which reads pageSize to decide whether to replace the list or append to
 * it, so a refresh must zero the counter before it loads. The adapter and the waiting dialog are
 * created in initRecyclerView, so showProjects and setWeb need it to have run first. Banner
 * auto-play starts and stops with onStart and onStop.
 */
package com.cyrebex.selftestplatfrom.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.NewProjectDetailActivity
import com.cyrebex.selftestplatfrom.adapter.ProjectListAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterFragment
import com.cyrebex.selftestplatfrom.base.FragmentMode
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean
import com.cyrebex.selftestplatfrom.fragment.contract.ProjectsContract
import com.cyrebex.selftestplatfrom.fragment.presenter.ProjectsPresenter
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.view.GridDividerItemDecoration
import com.cyrebex.selftestplatfrom.view.RichTextWebView
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.fragment_feature_area.*

@SuppressLint("ValidFragment")
class FeatureAreaFragment(var id: String = "",
                          var remark: String = "",
                          var bannerImg:String = "") : BasePresenterFragment<ProjectsContract.View, ProjectsContract.Presenter>(), ProjectsContract.View, OnRefreshListener, OnLoadMoreListener {

    // The values are kept in the arguments too, so a fragment that the system recreates gets them
    // back.
    init {
        arguments = Bundle().apply { putString("id", id); putString("remark", remark); putString("bannerImg", bannerImg) }
    }

    // The `!!` reads expect the three keys that init puts into the arguments; if a key is missing,
    // this throws.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments!!.getString("id")!!
        remark = arguments!!.getString("remark")!!
        bannerImg = arguments!!.getString("bannerImg")!!
    }


    private lateinit var projectListAdapter:ProjectListAdapter//项目
    // This is the page index of the last request, not a count of items; 0 means the first page.
    private var pageSize=0
    private lateinit var waitingDialog: Dialog


    override fun getLayoutId() = R.layout.fragment_feature_area

    override fun initPresenter(): ProjectsContract.Presenter = ProjectsPresenter()





    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initRecyclerView()

        initBanner()
    }

    override fun showProjects(list: ArrayList<ProjectsListBean.ProlistBean>) {
        // Example: after a refresh, pageSize is 0, so setNewData replaces the list and the refresh
        // state ends. After one load more, pageSize is 1, so addData appends, and the load-more
        // state ends after 500 ms.
        if(pageSize<1){
            projectListAdapter.setNewData(list)
            mSmartRefreshLayout.finishRefresh()
        }
        if(pageSize>0){
            projectListAdapter.addData(list)
            mSmartRefreshLayout.finishLoadMore(500)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load happens once the view exists, so the synthetic views and lateinit fields
        // that the refresh touches are ready.
        onRefresh(mSmartRefreshLayout)
    }
    override fun onStart(fragmentMode: FragmentMode?) {
        super.onStart(fragmentMode)
        mBanner.startAutoPlay()
    }


    override fun onStop(fragmentMode: FragmentMode?) {
        super.onStop(fragmentMode)
        mBanner.stopAutoPlay()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter goes up before the request, so the first load more asks for page 1.
        pageSize++
        presenter.loadProjects(id,pageSize)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageSize = 0
        presenter.loadProjects(id, pageSize)
        setWeb()
        // This ends the refresh at once without waiting for data; showProjects calls finishRefresh
        // again when page 0 arrives.
        mSmartRefreshLayout.finishRefresh()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists, when the synthetic view is null; the null
        // check skips the refresh then.
        if(isVisibleToUser && mSmartRefreshLayout != null){
            onRefresh(mSmartRefreshLayout)
        }
    }
    private fun setWeb(){
        // An empty remark hides the web section; otherwise remark is handed to setLoadUrl as the
        // content to show.
        if(TextUtils.isEmpty(remark)){
            tvWebHint.visibility = View.GONE
            llWebLay.visibility = View.GONE
        }else{
            waitingDialog.show()
            // The web view is built in a block posted to the container, so it runs after the
            // current pass. Old children are removed first, so repeated refreshes leave a single
            // web view. The dialog shown above is dismissed at the end of this block.
            llWebLay.post {

                llWebLay.removeAllViews()

                val webView = RichTextWebView(context)

                llWebLay.addView(webView)

                webView.setLoadUrl(remark)

                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)

                layoutParams.setMargins(2,2,2,2)

                webView.setLayoutParams(layoutParams)

                waitingDialog.dismiss()
            }

            tvWebHint.visibility = View.VISIBLE
            llWebLay.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private fun initBanner(){
        val list = ArrayList<String>()

        // The banner gets a single image, whose URL is bannerImg appended to a fixed prefix.
        list.add("http://www.clinic.example/sickTest-img"+bannerImg);

        mBanner
                .setBannerStyle(1)
                .setImageLoader(GlideUtils2.RoundedImageLoader(0))
                .setImages(list)
                .setBannerAnimation(Transformer.Default)
                .isAutoPlay(true)
                .setDelayTime(4000)
                .setIndicatorGravity(6)
                .setOnBannerListener(BannerClickListener)
                .start()
    }

    private fun initRecyclerView() {
        waitingDialog = App.showWaitingDialog(activity)
        // The grid has two columns, and the divider below also uses a span of 2 with 4 dp spacing
        // to match.
        val gridLayoutManager = GridLayoutManager(activity,2)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = gridLayoutManager

        val itemDecoration = GridDividerItemDecoration(2, DisplayUtils.dpToPx(4F), true)
        mRecyclerView.addItemDecoration(itemDecoration)

        projectListAdapter = ProjectListAdapter(R.layout.item_recommended_project, null).apply {
            setHeaderAndEmpty(true)
            openLoadAnimation()
            onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { adapter, _, position ->

                        (adapter.data[position] as ProjectsListBean.ProlistBean).apply {
                            // A tap on a row opens the project detail screen and passes the value
                            // under the key "project_id".
                            startActivity(Intent(App.getAppContext(), NewProjectDetailActivity::class.java).apply {
                                putExtra("project_id", id)
                            })
                        }

                    }
        }
        mRecyclerView.adapter = projectListAdapter

        EmptyViewHelper.setEmptyViewMargins(projectListAdapter, 6, 0, 6, 0)

        mSmartRefreshLayout.setOnRefreshListener(this)

        // With load more switched off, the layout never calls onLoadMore, and pull to refresh is
        // the one way to reload.
        mSmartRefreshLayout.setEnableLoadMore(false)
    }

    companion object {

        /**
         * The three values also go into the arguments, so they are restored if the system
         * recreates the fragment.
         */
        fun newInstance(id: String, remark: String, bannerImg: String): FeatureAreaFragment {
                 return FeatureAreaFragment(id, remark, bannerImg)
             }
    }

    /**
     * banner监听回调
     */
    private object BannerClickListener : OnBannerListener {
        /**
         * Banner taps are received but do nothing.
         */
        override fun OnBannerClick(position: Int) {
        }
    }


}
