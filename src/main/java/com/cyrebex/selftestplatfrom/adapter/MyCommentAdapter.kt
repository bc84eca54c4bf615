/*
 * Lists the user's comments. Each row shows the commenter's avatar, name, time and text, plus the
 * commented case with its title, date and participant count. Tapping the case block opens its
 * detail screen. BaseItemSelectableAdapter decides the selection state and calls one of two bind
 * methods. Both paint the ivStatus box image for that state, then share setViewData for the
 * content.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.CaseShareDetailActivity
import com.cyrebex.selftestplatfrom.bean.CommentBean
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter
import com.cyrebex.selftestplatfrom.util.GlideUtils2

class MyCommentAdapter : BaseItemSelectableAdapter<CommentBean, BaseViewHolder>(true, false, R.layout.item_my_comment) {

    @SuppressLint("SetTextI18n")
    private fun setViewData(view: View, bean: CommentBean) {
        // The avatar URL is the fixed server prefix with sheadimg appended unchanged, so sheadimg
        // must start with its own path separator. If the load fails, the default comment image is
        // shown instead.
        val picUrl = "http://www.health-platform.example/sickTest-img" + bean.sheadimg
        GlideUtils2.loadImageWithError(picUrl, view.findViewById<RoundedImageView>(R.id.ivPic) as ImageView, R.mipmap.ic_my_comment_defult)
        view.findViewById<TextView>(R.id.tvUserName).text = bean.susername
        view.findViewById<TextView>(R.id.tvUserTime).text = bean.doperatedate
        view.findViewById<TextView>(R.id.tvComment).text = bean.scomment
        view.findViewById<TextView>(R.id.tvTitle).text = bean.scasetitle
        // For example, a smancount of 5 is shown as 5人参与评论.
        view.findViewById<TextView>(R.id.tvCount).text = "${bean.smancount}人参与评论"
        view.findViewById<TextView>(R.id.tvCaseDate).text = bean.casedate
        // The status box is visible only for items with isCancel set. The bind methods change its
        // image, not its visibility.
        view.findViewById<ImageView>(R.id.ivStatus).visibility = if (bean.isCancel) View.VISIBLE else View.GONE

        // The listener is set again on every bind and captures this bean, so a recycled row opens
        // the case of the item it now shows.
        view.findViewById<RelativeLayout>(R.id.llCase).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val scaseid = bean.scaseid
                // The detail screen receives the fixed title 案例详情 as className and the case id as
                // classIntentId.
                mContext.startActivity(Intent(mContext, CaseShareDetailActivity::class.java)
                        .putExtra("className","案例详情")
                        .putExtra("classIntentId",scaseid))
            }

        })
    }

    override fun convertSelectedItem(helper: BaseViewHolder, item: CommentBean) {
        val view = helper.itemView
        // Checked box image for a selected row, set before setViewData decides whether the box is
        // visible.
        view.findViewById<ImageView>(R.id.ivStatus).setBackgroundResource(R.mipmap.box_checked)
        setViewData(view, item)
    }

    override fun convertUnselectedItem(helper: BaseViewHolder, item: CommentBean) {
        val view = helper.itemView
        // Unchecked box image for an unselected row; the rest of the binding is the same as for a
        // selected one.
        view.findViewById<ImageView>(R.id.ivStatus).setBackgroundResource(R.mipmap.box_normal)
        setViewData(view, item)
    }
}
