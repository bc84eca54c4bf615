/*
 * Shows one shared success case and lets a logged-in user mark it helpful, comment on it or share
 * it. On every resume the presenter loads the detail for the "classIntentId" extra, and
 * showShareDetail fills in the doctor header, the rich-text body, the related-case list, the
 * comments and the help button. The bottom bar swaps between a write strip and a send strip as a
 * keyboard listener reports the soft keyboard showing or hiding. Posting a comment clears the
 * input and reloads the detail. waitingDialog is created in initPageData, so setWeb only works
 * after initViews has run.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.LoginActivity
import com.cyrebex.selftestplatfrom.activity.contract.ShareDetailContract
import com.cyrebex.selftestplatfrom.activity.presenter.ShareDetailPresenter
import com.cyrebex.selftestplatfrom.adapter.HotCaseAdapter
import com.cyrebex.selftestplatfrom.adapter.UserCommentAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean
import com.cyrebex.selftestplatfrom.util.DisplayUtils
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.KeyboardPanelUtils
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.util.ToastUtils
import com.cyrebex.selftestplatfrom.view.RichTextWebView

import kotlinx.android.synthetic.main.activity_case_share_detail.*

import org.jetbrains.anko.textColor

/**
 * 成功案例详情,案例分享详情页面
 */
class CaseShareDetailActivity : BasePresenterActivity<ShareDetailContract.CaseShareDetailView,
        ShareDetailContract.CaseShareDetailPresenter>(), ShareDetailContract.CaseShareDetailView {

    /**
     * Taken from the last loaded detail and passed to submitShare; when it is empty or "0", the
     * help button shows its inactive icon and grey text.
     */
    private var helpId: String? = null
    private lateinit var mUserCommentAdapter: UserCommentAdapter
    private lateinit var mHotCaseAdapter: HotCaseAdapter
    /**
     * Case body kept as a field so that setWeb can rebuild the web view when the checkbox toggles,
     * not only when new data arrives.
     */
    var scontent = ""
    /**
     * lateinit and assigned in initPageData; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var waitingDialog: Dialog

    /**
     * Called from createContentView, so the fullscreen flag is set before the layout is inflated.
     */
    private fun adaptTheme() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun initClick() {
        setThrottledClickListener(ll_go_back, View.OnClickListener {
            finish()
        })
        setThrottledClickListener(tvAddHelp, View.OnClickListener {
            // A non-empty stored token counts as logged in; without one the user is sent to
            // LoginActivity instead.
            if (!TextUtils.isEmpty(SpUtils.getToken())) {
                presenter.submitShare(helpId)
            } else {
                startActivity(Intent(App.getAppContext(), LoginActivity::class.java))
            }
        })
        setThrottledClickListener(rlCaseShareWrite, View.OnClickListener {
            if (!TextUtils.isEmpty(SpUtils.getToken())) {
                // A missing "vipName" defaults to "注册会员", so users with no stored level are
                // treated as the lowest tier and blocked with a toast.
                val vipName = SpUtils.getString("vipName", "注册会员")
                if (vipName == "注册会员") {
                    ToastUtils.showToast("只限银卡会员及以上会员可以评论")
                    return@OnClickListener
                }
                KeyboardPanelUtils.hidePanel(panelRoot, mEtSend)
            } else {
                startActivity(Intent(App.getAppContext(), LoginActivity::class.java))
            }
        })
        setThrottledClickListener(mTvSend, View.OnClickListener {
            if (!TextUtils.isEmpty(SpUtils.getToken())) {
                var mStrText = mEtSend.text.toString()
                // Trimming turns whitespace-only input such as "   " into an empty string, so it
                // is rejected before reaching the presenter.
                mStrText = mStrText.trim()
                if (TextUtils.isEmpty(mStrText)) {
                    ToastUtils.showToast("请输入评论内容!")
                    return@OnClickListener
                }
                presenter.postComment(mStrText)
            } else {
                startActivity(Intent(App.getAppContext(), LoginActivity::class.java))
            }
        })
        setThrottledClickListener(tvShare, View.OnClickListener {
            // Unlike help and comment, sharing does not check for a token.
            presenter.loadShareImage()
        })
    }

    private fun initPageData() {
        // Falls back to a default title when the extra is absent; a tapped related case receives
        // this same title, so chained pages keep it.
        val className: String = if (intent.hasExtra("className")) intent.getStringExtra("className")
        else "成功案例分享详情"
        tv_top_title.text = className    //设置标题
        waitingDialog = App.showWaitingDialog(this)
        KeyboardUtil.attach(this, panelRoot)
        //绑定键盘面板
        KeyboardPanelUtils.bindKeyboardPanelWithListener(this, panelRoot, rlCaseShareWrite,
                mEtSend, KeyboardPanelUtils.OnPanelToggleListener { _, _ -> })
        // Keyboard shown means the send strip appears; keyboard hidden brings back the write
        // strip.
        val listener = object : KeyboardVisibilityListener.KeyboardListener {
            override fun onKeyboardShown(height: Int) {//软键盘弹出
                setBottomLayout(true)
            }

            override fun onKeyboardHidden() {//软键盘隐藏
                setBottomLayout(false)
            }

        }
        KeyboardVisibilityListener(mEtSend).setListener(listener)
        //相关案例
        cases.findViewById<TextView>(R.id.mTvLeftMsg).text = "类似案例"
        cases.findViewById<TextView>(R.id.mTvRightMsg).visibility = View.GONE
        EmptyViewHelper.setMargins(cases, 12, 0, 10, 12)
        setThrottledClickListener(cbWebView, View.OnClickListener {
            setWeb()
        })
        mHotCaseAdapter = HotCaseAdapter()
        mCaseRecyclerView.layoutManager = LinearLayoutManager(this)
        mHotCaseAdapter.bindToRecyclerView(mCaseRecyclerView)
        mHotCaseAdapter.openLoadAnimation()
        // Unless the keyboard is up, resets the bottom strip, then closes this page and opens a
        // new one whose "classIntentId" is the tapped case's id, which onResume uses to load it.
        mHotCaseAdapter.setOnItemClickListener { _, _, position ->
            if (!KeyboardVisibilityListener.isKeyboardShown(this@CaseShareDetailActivity)) {
                setBottomLayout(false)
            }
            finish()
            // Assumes every item in the related list is a CasesBean; any other type throws
            // ClassCastException here.
            val casesBean = mHotCaseAdapter.data[position] as SexFJudicatureBean.CasesBean
            startActivityForResult(Intent(getContext(),
                    CaseShareDetailActivity::class.java)
                    .putExtra("className", tv_top_title.text.toString().trim())
                    .putExtra("classIntentId", casesBean.id), 1)
        }
        // Both lists have nested scrolling turned off, so they move with the enclosing page
        // instead of scrolling on their own.
        setNoScrollRecyclerView(mCaseRecyclerView)
        setEmptyWrapContentView(mHotCaseAdapter, 0, 0)
        //评论
        comment.findViewById<TextView>(R.id.mTvLeftMsg).text = "用户评论"
        comment.findViewById<TextView>(R.id.mTvRightMsg).visibility = View.GONE
        mUserCommentAdapter = UserCommentAdapter()
        mCommentRecyclerView.layoutManager = LinearLayoutManager(this)
        mUserCommentAdapter.bindToRecyclerView(mCommentRecyclerView)
        mUserCommentAdapter.openLoadAnimation()
        setEmptyWrapContentView(mUserCommentAdapter, 0, 0)
        setNoScrollRecyclerView(mCommentRecyclerView)
    }

    /**
     * true shows the send strip, puts the cursor after any existing text and hides the panel;
     * false restores the write strip and hides both the panel and the keyboard.
     */
    private fun setBottomLayout(isSendLayout: Boolean) {
        if (isSendLayout) {
            llCaseShareWrite.visibility = View.GONE
            llSend.visibility = View.VISIBLE
            mEtSend.setSelection(mEtSend.text.length)
            KeyboardPanelUtils.hidePanel(panelRoot, mEtSend)
        } else {
            llCaseShareWrite.visibility = View.VISIBLE
            llSend.visibility = View.GONE
            KeyboardPanelUtils.hideViewAndKeyboard(panelRoot)
        }
    }

    /**
     * Inflates a new empty view for each call, because one view cannot be the empty view of two
     * adapters. left and right are in dp and converted to pixels; both callers pass 0.
     */
    private fun setEmptyWrapContentView(mAdapter: BaseQuickAdapter<*, *>, left: Int, right: Int) {
        val inflater = View.inflate(App.getAppContext(), R.layout.empty_view, null)
        val findViewById = inflater.findViewById<LinearLayout>(R.id.ll_empty)
        val p = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        p.setMargins(DisplayUtils.dpToPx(left.toFloat()), 0, DisplayUtils.dpToPx(right.toFloat()), 0)
        p.gravity = Gravity.CENTER
        findViewById.layoutParams = p
        mAdapter.emptyView = inflater
    }

    override fun initPresenter(): ShareDetailContract.CaseShareDetailPresenter {
        return ShareDetailPresenter()
    }

    /**
     * 设置ReycleView不能滑动
     */
    fun setNoScrollRecyclerView(mRecyclerView: RecyclerView) {
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The work is posted to llWebLay so it runs on the UI thread after the pending layout pass.
     * The old web view is removed first, so repeated calls from reloads and checkbox toggles leave
     * only one view.
     */
    fun setWeb() {
        waitingDialog.show()
        llWebLay.post(Runnable {
            llWebLay.removeAllViews()
            val richTextWebView = RichTextWebView(this@CaseShareDetailActivity)
            llWebLay.addView(richTextWebView)
            richTextWebView.setLoadUrl(scontent)
            val lp = richTextWebView.layoutParams
            richTextWebView.layoutParams = lp
            // Checked shows the whole body at its content height; unchecked clips it to 172 dp.
            if (cbWebView.isChecked) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                lp.height = DisplayUtils.dpToPx(172f)
                richTextWebView.visibility = View.VISIBLE
            }
            richTextWebView.layoutParams = lp
            waitingDialog.dismiss()
        })
    }

    @SuppressLint("SetTextI18n")
    override fun showShareDetail(data: CashShareDetailBean) {
        if (data.casetable != null) {
            val templateView = data.casetable
            // The stored image path is appended to a fixed host prefix.
            val docImg = templateView!!.docimg
            GlideUtils2.loadImageWithPlaceholder("http://www.img-host.example/sickTest-img$docImg",
                    ivDocImg, R.drawable.default_1_1)
            val mBuilder = SpannableStringBuilder()
            // Four spaces separate name and job. The colour span covers only the name, for example
            // "Li" and "Chief" give "Li    Chief" with the span on 0..2; a null name gives an
            // empty span.
            val name = templateView.docname + "    "
            mBuilder.append(name + templateView.docjob)
            val span = ForegroundColorSpan(ContextCompat.getColor(this,
                    R.color.text_light_black_2))
            mBuilder.setSpan(span, 0, templateView.docname?.length ?: 0,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mTvDoctorName.text = mBuilder
            tvHosname.text = templateView.hosname
            val str = templateView.smanquantity
            val str2 = templateView.spreviewtimes
            // For example 12 and 340 produce "12人有帮助    340人次浏览"; null fields print as "null".
            mTvSmanquantity.text = "${str}人有帮助    ${str2}人次浏览"
            mTvDoperateDate.text = templateView.doperatedate
            mTvTitle.text = templateView.stitle
            // The body is rebuilt only when content is present; otherwise the previous scontent
            // and web view stay as they are.
            if (templateView.scontent != null) {
                scontent = templateView.scontent!!
                setWeb()
            }
        }
        // A null list leaves the adapter's current items unchanged rather than clearing them.
        if (data.relatedCases != null) {
            mHotCaseAdapter.setNewData(data.relatedCases)
        }
        if (data.comments != null) {
            mUserCommentAdapter.setNewData(data.comments)
        }
        // The help button's text is the helped count, taken again from casetable, so it is null
        // when casetable is missing.
        tvAddHelp.text = data.casetable?.smanquantity
        helpId = data.helpid
        if (TextUtils.isEmpty(helpId) || helpId == "0") {
            tvAddHelp.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(App.getAppContext(), R.mipmap.ic_case_detail_fist_false),
                    null, null)
            tvAddHelp.textColor = ContextCompat.getColor(App.getAppContext(), R.color.text_light_black_3)
        } else {
            tvAddHelp.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(App.getAppContext(), R.mipmap.ic_case_detail_fist_true),
                    null, null)
            tvAddHelp.textColor = ContextCompat.getColor(App.getAppContext(), R.color.text_orange_normal)
        }
    }

    /**
     * After a successful post the input is cleared and the bar collapsed; the detail is reloaded
     * only when this page was opened with a case id.
     */
    override fun onCommentPosted() {
        mEtSend.setText("")
        setBottomLayout(false)
        if (intent.hasExtra("classIntentId")) {
            val intentId = intent.getStringExtra("classIntentId")
            presenter.refreshShareDetail(intentId)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acts only on key-up of BACK. While the panel is visible, the key is consumed to close
        // the panel and keyboard; otherwise the default handling runs.
        if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (panelRoot.visibility != View.GONE) {
                KeyboardPanelUtils.hideViewAndKeyboard(panelRoot)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initViews() {
        initPageData()
        initClick()
    }

    override fun createContentView(): View {
        adaptTheme()
        return View.inflate(App.getAppContext(), R.layout.activity_case_share_detail, null)
    }

    override fun onPause() {
        super.onPause()
        // Saves the keyboard state so the panel can restore it when the page returns.
        panelRoot.recordKeyboardStatus(window)
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so returning from login or another page refreshes the data;
        // without the extra, nothing is loaded.
        if (intent.hasExtra("classIntentId")) {
            val intentId = intent.getStringExtra("classIntentId")
            presenter.loadShareDetail(intentId)
        }
    }

}
