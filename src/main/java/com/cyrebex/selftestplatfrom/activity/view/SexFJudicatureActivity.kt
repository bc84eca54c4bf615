/*
 * Shows a screen of forensic appraisal content: a fixed horizontal row of case types, common
 * questions, online videos, hot cases and related news, each in its own RecyclerView. initView
 * builds every adapter and click handler once, and each onResume asks the presenter to load data.
 * The show methods are the view side of the contract: each swaps one adapter's data for the list
 * it is given. Clicks mostly start other activities, but a news click goes back through the
 * presenter with the article id.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.MoreKuaizhiActivity
import com.cyrebex.selftestplatfrom.activity.VideoPlayActivity
import com.cyrebex.selftestplatfrom.activity.contract.HomeContract
import com.cyrebex.selftestplatfrom.activity.presenter.JudicaturePresenter
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity
import com.cyrebex.selftestplatfrom.adapter.CommonIssueAdapter
import com.cyrebex.selftestplatfrom.adapter.HomeNewsAdapter
import com.cyrebex.selftestplatfrom.adapter.HomeVideoAdapter
import com.cyrebex.selftestplatfrom.adapter.HotCaseAdapter
import com.cyrebex.selftestplatfrom.adapter.SexFJudicatureAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.view.CommonIssueActivity
import kotlinx.android.synthetic.main.activity_sex_f_judicature.*

/**
 * 性功能司法鉴定
 */
class SexFJudicatureActivity : BasePresenterActivity<HomeContract.JudicatureView, HomeContract.JudicatureContract>(), HomeContract.JudicatureView {

    // Set in initRecyclerView; the show methods use these adapters, so they must not be called
    // before initView or lateinit throws.
    private lateinit var sexFJudicatureAdapter: SexFJudicatureAdapter       //法医鉴定的类型
    private lateinit var commonIssueAdapter: CommonIssueAdapter             //常见问题
    private lateinit var homeVideoAdapter: HomeVideoAdapter
    private lateinit var hotCaseAdapter: HotCaseAdapter
    private lateinit var homeNewsAdapter: HomeNewsAdapter
    // Labels are appended, not replaced, so each extra run of initRecyclerView adds five more
    // entries.
    private val sexFJudicatureList = ArrayList<String>()

    override fun createPresenter(): HomeContract.JudicatureContract {
        return JudicaturePresenter()
    }

    override fun showArticles(list: ArrayList<HomeTotalBean.HomeBeanBean.ArticlelistBean>) {
        homeNewsAdapter.setNewData(list)
    }

    override fun showCases(list: ArrayList<SexFJudicatureBean.CasesBean>) {
        hotCaseAdapter.setNewData(list)
    }

    override fun showVideos(list: ArrayList<HomeTotalBean.HomeBeanBean.Mp4listBean>) {
        homeVideoAdapter.setNewData(list)
    }

    // Opens the rich-text screen for the given id with screen type 9, as a request with code 1.
    override fun showMessage(id: String) {
        val intent = Intent(App.getAppContext(), RichTextWebActivity::class.java)
        intent.putExtra("kuaizhi_id", id)
        intent.putExtra("in_type", 9)                                            //界面类型
        startActivityForResult(intent, 1)
    }

    override fun initView() {
        initRecyclerView()
        initClick()
    }

    // Each listener uses setThrottledClickListener, so rapid repeat taps do not start several
    // copies of a screen.
    private fun initClick() {
        /**
         * 性功能司法鉴定范围
         */
        setThrottledClickListener(findViewById(R.id.llSexFRange), View.OnClickListener {
            startActivity(Intent(this@SexFJudicatureActivity, SexFJudicatureRangeActivity::class.java))
        })
        /**
         * 视频教程
         */
        setThrottledClickListener(findViewById(R.id.header_home_video), View.OnClickListener {
            startActivity(Intent(App.getAppContext(), OnlineVideoActivity::class.java))
        })
        /**
         * 点击了 热门案例的更多
         */
        setThrottledClickListener(findViewById(R.id.hot), View.OnClickListener {
            startActivity(Intent(App.getAppContext(), HotCaseActivity::class.java))
        })
        /**
         * 点击了 相关新闻 更多
         */
        setThrottledClickListener(findViewById(R.id.news), View.OnClickListener {
            startActivity(Intent(App.getAppContext(), MoreKuaizhiActivity::class.java).putExtra("isSexFMoreNews", true))
        })
    }

    private fun initRecyclerView() {
        /**
         * 法医鉴定
         */
        sexFJudicatureList.add("交通\n事故案")
        // Labels with an embedded newline show on two lines inside each item.
        sexFJudicatureList.add("伤害案")
        sexFJudicatureList.add("工伤\n矿难案")
        sexFJudicatureList.add("强奸案")
        sexFJudicatureList.add("离婚案")
        sexFJudicatureAdapter = SexFJudicatureAdapter(sexFJudicatureList)
        mSexFRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        sexFJudicatureAdapter.bindToRecyclerView(mSexFRecyclerView)
        // Position is ignored, so every case type opens the same range screen.
        sexFJudicatureAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, _ ->        //点击了鉴定类型
            startActivity(Intent(this@SexFJudicatureActivity, SexFJudicatureRangeActivity::class.java))
        }
        /**
         * 常见问题
         */
        commonIssueAdapter = CommonIssueAdapter()
        // Inflated without a parent and added as a header, so the section title scrolls with the
        // list.
        val headerView = View.inflate(this, R.layout.layout_left_right_title_more, null)
        val textView = headerView.findViewById<TextView>(R.id.mTvLeftMsg)
        textView.text = "常见问题"
        commonIssueAdapter.addHeaderView(headerView)
        // Keeps the header visible when the list shows its empty view.
        commonIssueAdapter.setHeaderAndEmpty(true)
        commonIssueAdapter.openLoadAnimation()
        mCommonIssueRecyclerView.layoutManager = LinearLayoutManager(this)
        commonIssueAdapter.bindToRecyclerView(mCommonIssueRecyclerView)
        // The whole header, not just a "more" button, opens the full question list.
        setThrottledClickListener(headerView, View.OnClickListener {
            startActivity(Intent(this@SexFJudicatureActivity, CommonIssueActivity::class.java))
        })
        EmptyViewHelper.showEmptyView(this, mCommonIssueRecyclerView, commonIssueAdapter)
        /**
         * 在线视频
         */
        mOnlineVideoRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        homeVideoAdapter = HomeVideoAdapter(R.layout.item_home_video, null)
        homeVideoAdapter.openLoadAnimation()
        // The video and cover addresses are built by joining a fixed prefix with the item's
        // relative paths. Title and id are passed through unchanged.
        homeVideoAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HomeTotalBean.HomeBeanBean.Mp4listBean
            val intent = Intent(App.getAppContext(), VideoPlayActivity::class.java)
            intent.putExtra("mp4_url", "http://www.healthapp.example/sickTest-img${item.slinkaddress}") // URL
            intent.putExtra("cover_url", "http://www.healthapp.example/sickTest-img${item.svideocover}")//封面URL
            intent.putExtra("title_name", item.sname)                       //视频标题
            intent.putExtra("video_id", item.id)                            //视频ID
            startActivity(intent)
        }
        mOnlineVideoRecyclerView.adapter = homeVideoAdapter
        // For example, right = 12 gives 0 dp left and 12 dp right. These are turned into pixels
        // inside setEmptyWrapContentView.
        setEmptyWrapContentView(homeVideoAdapter, 0, 12)                   //设置emptyView的外边距
        /**
         * 热门案例
         */
        val view = findViewById(R.id.hot)
        val hotCaseMsg = view.findViewById<TextView>(R.id.mTvLeftMsg)
        hotCaseMsg.text = "热门案例"
        hotCaseAdapter = HotCaseAdapter()
        mHotCaseRecyclerView.layoutManager = LinearLayoutManager(this)
        hotCaseAdapter.bindToRecyclerView(mHotCaseRecyclerView)
        hotCaseAdapter.openLoadAnimation()
        setEmptyWrapContentView(hotCaseAdapter, 0, 0)
        hotCaseAdapter.setOnItemClickListener { _, _, position ->
            val item = hotCaseAdapter.data[position] as SexFJudicatureBean.CasesBean
            val ID = item.id                                                //案例的ID
            // Passes a fixed title and the case id to the detail screen as a request with code 1.
            startActivityForResult(Intent(this@SexFJudicatureActivity, CaseShareDetailActivity::class.java).putExtra("className", "案例详情").putExtra("classIntentId", ID), 1)//案例详情
        }
        /**
         * 相关新闻
         */
        val news = findViewById(R.id.news)
        val newsMsg = news.findViewById<TextView>(R.id.mTvLeftMsg)
        newsMsg.text = "相关新闻"
        homeNewsAdapter = HomeNewsAdapter(R.layout.item_home_news_1, null)
        mNewsRecyclerView.layoutManager = LinearLayoutManager(this)
        homeNewsAdapter.openLoadAnimation()
        homeNewsAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as HomeTotalBean.HomeBeanBean.ArticlelistBean //文章
            val id = item.id
            // The article is not opened here. Only its id goes to the presenter.
            presenter.loadHome(id)
        }
        mNewsRecyclerView.adapter = homeNewsAdapter
        setEmptyWrapContentView(homeNewsAdapter, 0, 0)
    }

    override fun createContentView(): View {
        // Inflated with the application context and no root, so layout params from the root tag
        // are not applied against a parent.
        return View.inflate(App.getAppContext(), R.layout.activity_sex_f_judicature, null)
    }

    /**
     * 常见问题
     */
    override fun showProblems(list: ArrayList<SexFJudicatureBean.PorblemsBean>) {
        commonIssueAdapter.setNewData(list)
    }

    // Reloads on every resume, not just the first, so all five sections refresh when the user
    // comes back from a child screen.
    override fun onResume() {
        super.onResume()
        /**
         * 获取相关信息
         */
        presenter.loadHomeData()
    }

    //设置 emptyView 的左右外边距并居中
    private fun setEmptyWrapContentView(adapter: BaseQuickAdapter<out Any, out BaseViewHolder>, left: Int, right: Int) {
        // A fresh empty view is inflated on every call. A View can have only one parent, so each
        // adapter needs its own instance.
        val view = View.inflate(App.getAppContext(), R.layout.empty_view, null)
        val relativeLayout = view.findViewById<LinearLayout>(R.id.ll_empty)
        // Full width, height to content, and the margins given in dp go left and right only. The
        // gravity centres the empty content within its parent.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(DisplayUtils.dpToPx(left.toFloat()), 0, DisplayUtils.dpToPx(right.toFloat()), 0)
        layoutParams.gravity = Gravity.CENTER
        relativeLayout.layoutParams = layoutParams
        adapter.setEmptyView(view)

    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    // Shown in the title bar that hasTitleBar turns on.
    override fun getDefaultTitle(): String? {
        return "性功能司法鉴定"
    }
}
