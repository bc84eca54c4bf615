/*
 * Fills comment rows from CommentBean: it loads the avatar with a placeholder, sets the user, text
 * and time, and hides the row divider on the last item only.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.CommentBean
import com.cyrebex.selftestplatfrom.util.GlideUtils2

class UserCommentAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_user_comment, null) {

    override fun convert(helper: BaseViewHolder, item: CommentBean) {
        // headimg is appended to the fixed image host prefix as it is, with no separator added
        // between them.
        val url = "http://images.example/sickTest-img" + item.headimg
        GlideUtils2.loadImageWithPlaceholder(url, helper.itemView.findViewById<RoundedImageView>(R.id.ivUserPic), R.mipmap.ic_comment_defalt)
        helper.itemView.findViewById<TextView>(R.id.mTvUser).text = item.username
        helper.itemView.findViewById<TextView>(R.id.mTvContent).text = item.scomment
        helper.itemView.findViewById<TextView>(R.id.mTvTime).text = item.doperatedate
        // Recycled rows keep their previous visibility, so both branches set it. With 3 items,
        // only position 2 hides the line, and INVISIBLE keeps the line's space.
        if (helper.adapterPosition == data.size - 1) {
            helper.itemView.findViewById<View>(R.id.lin).visibility = View.INVISIBLE
        } else {
            helper.itemView.findViewById<View>(R.id.lin).visibility = View.VISIBLE
        }
    }
}
