/*
 * Renders each section of the personal-centre list. A shown row has a title and a four-column grid
 * of entries from its MyBean; otherwise the whole row is collapsed. Each grid gets a fresh
 * MyItemAdapter, whose click listener maps the tapped entry's display name to a screen. Most
 * entries need a login: when SpUtils holds no token, the tap opens LoginActivity instead. The
 * token is checked at tap time, not at bind time, so a login made after binding counts on the next
 * tap. About us, platform notice and help centre open without a token.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.AboutUsActivity
import com.cyrebex.selftestplatfrom.activity.BodySignListActivity
import com.cyrebex.selftestplatfrom.activity.LoginActivity
import com.cyrebex.selftestplatfrom.activity.MyBalanceActivity
import com.cyrebex.selftestplatfrom.activity.MyEvaluationActivity
import com.cyrebex.selftestplatfrom.activity.MyNewSelfTestActivity
import com.cyrebex.selftestplatfrom.activity.MyReservationActivity
import com.cyrebex.selftestplatfrom.activity.OnlineCalculateActivity
import com.cyrebex.selftestplatfrom.activity.hot_ask.PatientAskListActivity
import com.cyrebex.selftestplatfrom.activity.my_function.MyNewConsultActivity
import com.cyrebex.selftestplatfrom.activity.my_function.MyPayActivity
import com.cyrebex.selftestplatfrom.activity.my_function.MyThanksRecordActivity
import com.cyrebex.selftestplatfrom.activity.my_function.PlatformNoticeActivity
import com.cyrebex.selftestplatfrom.activity.view.MyCommentActivity
import com.cyrebex.selftestplatfrom.activity.view.MyCouponActivity
import com.cyrebex.selftestplatfrom.activity.view.store.view.OrderGoodsActivity
import com.cyrebex.selftestplatfrom.activity.view.store.view.ShoppingCartActivity
import com.cyrebex.selftestplatfrom.activity.webview.RichTextWebActivity
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.bean.MyBean
import com.cyrebex.selftestplatfrom.util.SpUtils

/**
 * 我的列表基类
 */
class MyBaseAdapter : BaseQuickAdapter<MyBean, BaseViewHolder>(R.layout.item_my_base, null) {
    /**
     * BaseQuickAdapter calls this on every bind, including rebinds of recycled holders. Visibility
     * is therefore set in both branches; a recycled row that was once hidden would otherwise stay
     * hidden.
     */
    override fun convert(helper: BaseViewHolder, item: MyBean) {
        val view = helper.itemView
        // Rows whose isEnabled is false are the ones shown. A true value collapses the row to GONE
        // in the else branch.
        if (!item.isEnabled) {
            view.visibility = View.VISIBLE
            //标题
            view.findViewById<TextView>(R.id.tvName).text = item.name
            //具体的Name列表
            val myItemAdapter = MyItemAdapter()
            // A new child adapter is created and bound on every convert call, replacing whatever
            // adapter the recycled RecyclerView held. Click listeners from an earlier item
            // therefore never act on this one.
            myItemAdapter.bindToRecyclerView(view.findViewById(R.id.mRecyclerView))
            // Four columns: a section of seven entries, for example, lays out as a row of four and
            // then a row of three.
            view.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                    GridLayoutManager(mContext, 4)   //设置四列
            // Turns on BaseQuickAdapter's item entry animation before the data arrives, so the
            // cells added by setNewData animate in.
            myItemAdapter.openLoadAnimation()
            // Replaces the child adapter's list with this section's entries. The click listener
            // below reads that same data by position, so the two must stay in step.
            myItemAdapter.setNewData(item.list)
            //子列点击事件，未登录时跳转登录页
            myItemAdapter.setOnItemClickListener { _, _, position ->
                when (myItemAdapter.data[position].name) {
                    //我的检测
                    mContext.getString(R.string.my_list_1_1) -> {
                        // The when above compares the tapped entry's name text with each string
                        // resource in order. The first equal branch runs, and a name equal to none
                        // of them does nothing. Here, a non-empty token counts as logged in.
                        if (SpUtils.getToken().isNotEmpty()) {
                            val intent = Intent(App.getAppContext(), MyNewSelfTestActivity::class.java)
                            // The component is resolved with the application context, but the
                            // launch itself goes through the adapter's mContext.
                            mContext.startActivity(intent)
                        } else {
                            // Without a token the user is sent to login. The intended target is
                            // not passed along, so after logging in the user has to tap the entry
                            // again.
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的预约
                    mContext.getString(R.string.my_list_1_2) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Same token gate as above; only the target activity differs.
                            val intent = Intent(App.getAppContext(), MyReservationActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的会诊
                    mContext.getString(R.string.my_list_1_3) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Consultation records follow the same login-or-target pattern.
                            val intent = Intent(App.getAppContext(), MyNewConsultActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的评估
                    mContext.getString(R.string.my_list_1_4) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Evaluation records, gated on the token like the rest of the first
                            // section.
                            val intent = Intent(App.getAppContext(), MyEvaluationActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的评论
                    mContext.getString(R.string.my_list_1_5) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Comment records; with a token this opens the screen whose list
                            // MyCommentAdapter renders.
                            val intent = Intent(App.getAppContext(), MyCommentActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的监测
                    mContext.getString(R.string.my_list_1_6) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            val intent = Intent(App.getAppContext(), BodySignListActivity::class.java)
                            // The extra is passed as the String "2", not as an Int, so the
                            // receiver has to read it as a string extra.
                            intent.putExtra("type", "2")
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //在线计算
                    mContext.getString(R.string.my_list_1_7) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Online calculation is gated on the token too, even though it is a
                            // calculation tool.
                            val intent = Intent(App.getAppContext(), OnlineCalculateActivity ::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的缴费
                    mContext.getString(R.string.my_list_2_1) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // The second section (payment, cart, orders, coupons) uses the same
                            // login gate.
                            val intent = Intent(App.getAppContext(), MyPayActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //购物车
                    mContext.getString(R.string.my_list_2_2) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Shopping cart, only with a non-empty token.
                            val intent = Intent(App.getAppContext(), ShoppingCartActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的订单
                    mContext.getString(R.string.my_list_2_3) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // The order list opens OrderGoodsActivity, again only with a token.
                            val intent = Intent(App.getAppContext(), OrderGoodsActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的优惠券
                    mContext.getString(R.string.my_list_2_4) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Coupons, gated the same way.
                            val intent = Intent(App.getAppContext(), MyCouponActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //关于我们
                    mContext.getString(R.string.my_list_3_1) -> {
                        // About us needs no token and opens directly.
                        val intent = Intent(App.getAppContext(), AboutUsActivity::class.java)
                        mContext.startActivity(intent)
                    }
                    //平台公告
                    mContext.getString(R.string.my_list_3_2) -> {
                        // Platform notice also opens without a login check.
                        val intent = Intent(App.getAppContext(), PlatformNoticeActivity::class.java)
                        mContext.startActivity(intent)
                    }
                    //帮助中心
                    mContext.getString(R.string.my_list_3_3) -> {
                        val intent = Intent(App.getAppContext(), RichTextWebActivity::class.java)
                        // Help centre reuses RichTextWebActivity, which is selected by the in_type
                        // extra. Unlike the type extra above, this one is an Int with value 18.
                        intent.putExtra("in_type", 18)
                        mContext.startActivity(intent)
                    }
                    //我的钱包
                    mContext.getString(R.string.my_list_4_1) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Wallet: the fourth section returns to the login gate.
                            val intent = Intent(App.getAppContext(), MyBalanceActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //我的问诊
                    mContext.getString(R.string.my_list_4_2) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Patient questions are listed by PatientAskListActivity and need a
                            // token.
                            val intent = Intent(App.getAppContext(), PatientAskListActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                    //感恩通道
                    mContext.getString(R.string.my_list_4_3) -> {
                        if (SpUtils.getToken().isNotEmpty()) {
                            // Thanks records are the last entry; any name after this one matches
                            // no branch and is ignored.
                            val intent = Intent(App.getAppContext(), MyThanksRecordActivity::class.java)
                            mContext.startActivity(intent)
                        } else {
                            val intent = Intent(App.getAppContext(), LoginActivity::class.java)
                            mContext.startActivity(intent)
                        }
                    }
                }
            }
        } else {
            //隐藏整项
            view.visibility = View.GONE
        }
    }
}
