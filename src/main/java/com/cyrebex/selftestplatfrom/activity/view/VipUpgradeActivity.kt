/*
 * Shows a membership upgrade notice that the presenter loads as HTML into a rich text web view.
 * The submit button closes this screen and opens MyNewVipActivity, and the back control only
 * closes it. The web view is released when the activity is destroyed.
 */
package com.cyrebex.selftestplatfrom.activity.view

import android.content.Intent
import android.view.View

import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.contract.NoticeContract
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewVipActivity
import com.cyrebex.selftestplatfrom.activity.presenter.VipPresenter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import kotlinx.android.synthetic.main.activity_vip_upgrade.*

class VipUpgradeActivity : BasePresenterActivity<NoticeContract.VipView, NoticeContract.VipContract>(), NoticeContract.VipView {

    override fun createPresenter(): NoticeContract.VipContract {
        return VipPresenter()
    }

    override fun showNotice(html: String) {
        // The HTML string from the presenter is passed to setLoadUrl as it is.
        mRichTextWebView.setLoadUrl(html)
    }

    override fun initView() {
        tv_top_title.text = "会员升级"
        btnSubmit.setThrottledClickListener {
            // finish is called before startActivity, so this screen is closed while the new one
            // opens.
            finish()
            startActivity(Intent(App.getAppContext(), MyNewVipActivity::class.java))
        }
        presenter.loadNotice()
        ll_go_back.setThrottledClickListener { finish() }
    }

    override fun createContentView(): View {
        return View.inflate(this@VipUpgradeActivity, R.layout.activity_vip_upgrade, null)
    }

    override fun onDestroy() {
        super.onDestroy()
            // Releases the web view after the base class has finished its own teardown.
            mRichTextWebView.release()
    }

}
