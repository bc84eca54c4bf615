/*
 * Shows shopping-cart goods rows, each with a checkbox image, picture, price, name and quantity
 * control. BaseItemSelectableAdapter decides whether a row goes to the selected or the unselected
 * binder. Both binders then call bindGoodsView. That method writes quantity changes back into the
 * GoodsBean and reports them through the callback given to the constructor.
 */
package com.cyrebex.selftestplatfrom.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseViewHolder
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.util.BaseItemSelectableAdapter
import com.cyrebex.selftestplatfrom.util.GlideUtils2
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import com.cyrebex.selftestplatfrom.view.BuyNumView
import kotlinx.android.synthetic.main.item_shoping_cart_goods.view.*

class ShoppingCartGoodsAdapter(result: (GoodsBean, Boolean, String) -> Unit) : BaseItemSelectableAdapter<GoodsBean, BaseViewHolder>(true, false, R.layout.item_shoping_cart_goods) {
    // The callback is kept in a var so that setResult can replace it. Listeners call getResult()
    // at change time, so a replacement also reaches rows that are already bound.
    private var result: (GoodsBean, Boolean, String) -> Unit = result

    fun getResult():(GoodsBean, Boolean, String) -> Unit{
        return result
    }

    fun setResult(result: (GoodsBean, Boolean, String) -> Unit){
        this.result = result
    }

    private fun bindGoodsView(holder: BaseViewHolder, goods: GoodsBean) {
        GlideUtils2.loadImageWithPlaceholder(goods.goodsImg, holder.itemView.ivGoodsImg, R.drawable.default_1_1)
        // The range 0 to 1 passed with the formatted price covers only its first character.
        holder.itemView.tvGoodsPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(goods.goodsPrice), 0, 1)
        holder.itemView.tvGoodsName.text = goods.goodsName
        holder.itemView.mBuyNumView.num = goods.goodsCount
        // The quantity control is enabled only for goods whose action is ACTION.
        holder.itemView.mBuyNumView.setIsEnabled(goods.goodsAction == GoodsBean.GoodsAction.ACTION)
        holder.itemView.mBuyNumView.setOnChange(object : BuyNumView.OnChangeListener {
            override fun onChange(num: Int, type: String) {
                // bl is true only when the count was 1 before this change and the view still shows
                // 1, for example a press that cannot go below 1. Any other starting count gives
                // false.
                var bl = if (goods.goodsCount == 1) holder.itemView.mBuyNumView.num == 1 else false
                // The bean is updated before the callback runs, so the handler sees the new count.
                goods.goodsCount = holder.itemView.mBuyNumView.num
                getResult()(goods,bl, type)
            }
        })
    }

    @SuppressLint("LongLogTag")
    override fun convertSelectedItem(helper: BaseViewHolder, item: GoodsBean) {
        // Goods marked UN_ACTION show the empty box even in the selected state, so they never
        // appear checked.
        if (item.goodsAction == GoodsBean.GoodsAction.UN_ACTION) {
            helper.itemView.ivStatus.setBackgroundResource(R.mipmap.box_normal)
        } else {
            helper.itemView.ivStatus.setBackgroundResource(R.mipmap.box_checked)
        }
        bindGoodsView(helper,item)
    }

    @SuppressLint("LongLogTag")
    override fun convertUnselectedItem(helper: BaseViewHolder, item: GoodsBean) {
        // Unselected rows always show the empty box, whatever their goodsAction.
        helper.itemView.ivStatus.setBackgroundResource(R.mipmap.box_normal)
        bindGoodsView(helper,item)
    }
}
