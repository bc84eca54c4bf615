/*
 * Shows the cart list, keeps the row selection in step with a bottom price summary, and lets the
 * user either check out or remove items. The presenter feeds showShopping and showOrder. Every
 * selection change goes through updateSummary, which rebuilds the comma-joined goodsIds and
 * goodsNums strings and, in normal mode, asks the presenter to price them. The delete and
 * settlement handlers read those shared strings, so both act on the last summary pass. The
 * visibility of llDelete serves as the mode flag: visible means manage (delete) mode, gone means
 * normal checkout mode.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.cyrebex.selftestplatfrom.util.SpUtils
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.contract.CheckoutContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.CartPresenter
import com.cyrebex.selftestplatfrom.adapter.ShoppingCartGoodsAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.bean.ShoppingBean
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager
import com.cyrebex.selftestplatfrom.util.EmptyViewHelper
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_shopping_cart.*

class ShoppingCartActivity : BasePresenterActivity<CheckoutContract.View, CheckoutContract.Presenter>(),
    CheckoutContract.View {

    private lateinit var goodsAdapter: ShoppingCartGoodsAdapter


    // Last priced order from showOrder. It is cleared when the selection becomes empty, and
    // settlement refuses to go on while it is null.
    private var order: OrderBean? = null

    // Counts selected rows, unavailable ones included, so it can be compared with the list size
    // for the select-all box.
    private var selectedCount = 0

    // Comma-joined ids of the selected, available items, rebuilt by updateSummary. For example,
    // item 12 with count 2 and item 15 with count 1 give "12,15" here and "2,1" in goodsNums.
    private var goodsIds = ""
    private var goodsNums = ""


    override fun createPresenter(): CheckoutContract.Presenter {
        return CartPresenter()
    }

    /**
     * 显示购物车数据
     * @param shopping 购物车数据实体
     */
    override fun showShopping(shopping: ShoppingBean) {
        for (goods in shopping.goods) {
            // Normal mode keeps each action as it is. Manage mode turns unavailable items into
            // ENABLED so they can be picked for deletion, and turns every other item into ACTION.
            goods.goodsAction =
                    if (llDelete.visibility == View.GONE) goods.goodsAction
                    else if (goods.goodsAction == GoodsBean.GoodsAction.UN_ACTION) GoodsBean.GoodsAction.ENABLED
                    else GoodsBean.GoodsAction.ACTION
            var isSelected = false

            // A row stays checked across reloads when its id was in the previous selection.
            for (id in goodsIds.split(",")) {
                if (goods.goodsId == id) {
                    isSelected = true
                }
            }
            // In normal mode every unavailable row is marked selected, whatever the previous
            // selection held.
            if (llDelete.visibility == View.GONE && goods.goodsAction == GoodsBean.GoodsAction.UN_ACTION) {
                isSelected = true
            }
            goods.isSelected = isSelected
        }

        goodsAdapter.setNewData(shopping.goods)
        goodsAdapter.notifyDataSetChanged()
        // Recomputes ids, counts and price for the newly loaded list.
        updateSummary()

    }

    /**
     * 显示订单
     * @param order 订单实体
     */
    override fun showOrder(order: OrderBean) {
        this.order = order
        if (order.priceBean.discountPrice > 0) {
            tvDiscountPrice.visibility = View.VISIBLE
            // Characters 0 to 5, the label prefix, get the colour; the formatted discount follows
            // uncoloured.
            SpanTextHelper.getInstance().setColoredText(
                "平台优惠:" + PriceConverter.getInstance()!!.formatPrice(order.priceBean.discountPrice),
                ContextCompat.getColor(this, R.color.text_light_black_0), 0, 5, tvDiscountPrice
            )
        } else {
            tvDiscountPrice.visibility = View.GONE
        }

        // Span 0 to 1 renders the first character of the formatted total in the small style.
        tvOrderPrice.text = SpanTextHelper.getInstance().createSmallSpannable(
            PriceConverter.getInstance()!!.formatPrice(
                order.priceBean.orderNoPostageTotal
            ), 0, 1
        )
        if (order.priceBean.discountPrice > 0) {
            tvDiscountPrice.visibility = View.VISIBLE
        } else {
            tvDiscountPrice.visibility = View.GONE
        }
    }

    override fun initView() {
        setupRecyclerView()
        // Runs once at setup; it flips the mode according to the label text at that moment and
        // loads the cart.
        switchManageMode()
        bindClickListeners()
    }

    override fun createContentView(): View {
        return View.inflate(App.getAppContext(), R.layout.activity_shopping_cart, null)
    }


    override fun onResume() {
        super.onResume()

        // Reloads the cart each time the screen comes back to the foreground, for example on
        // return from the order screen.
        presenter.loadShopping()
    }

    override fun getDefaultTitle(): String? {
        return "购物车"
    }


    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getRightTitle(): String? {
        return "完成"
    }


    /**
     * 初始化绑定各个控件的监听
     */
    private fun bindClickListeners() {
        // The right title label toggles between normal and manage mode.
        setThrottledClickListener(rightTextView, View.OnClickListener { switchManageMode() })



        // Uses a plain click listener rather than the throttled one used for the buttons.
        cbAll.setOnClickListener { setAllGoodsCheckedState(cbAll.isChecked()) }

        setThrottledClickListener(btnDelete, DeleteClickListener())
        setThrottledClickListener(btnSettlement, View.OnClickListener {
            //  生成订单
            if (order == null) {
                ToastUtils.showToast("您还没有选择宝贝哦")
                return@OnClickListener
            }
            if (order != null && order!!.listGoods != null) {
                // Blocks checkout when any item in the priced order is unavailable.
                for (goods in order!!.listGoods!!) {
                    if (goods.goodsAction == GoodsBean.GoodsAction.UN_ACTION) {
                        ToastUtils.showToast("部分商品已经进行下架无法进行购买")
                        return@OnClickListener
                    }
                }
            }
            // Passes the trimmed id and count strings from the last summary pass.
            startActivity(
                Intent(this@ShoppingCartActivity, OrderDetailActivity::class.java)
                    .putExtra("goodsId", goodsIds)
                    .putExtra("goodsNum", goodsNums)
                    .putExtra("jstype", "1")
            )
        })
    }

    private inner class DeleteClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A quick non-empty check on goodsIds from the last summary pass, made before asking
            // for confirmation.
            if (TextUtils.isEmpty(goodsIds)) {
                ToastUtils.showToast("您还没有选择宝贝哦")
                return
            }
            TipDialogManager.getInstance()!!
                .showConfirmCancel(this@ShoppingCartActivity, "是否将该商品在购物车中移除") {
                    // After confirmation the ids are rebuilt from the adapter's current selection,
                    // unavailable rows included, with a count of 0 for each.
                    goodsIds = ""
                    goodsNums = ""
                    for (bean in goodsAdapter.data!!) {
                        if (bean.isSelected) {
                            goodsIds += bean.goodsId + ","
                            goodsNums += "0,"
                        }
                    }
                    if (TextUtils.isEmpty(goodsIds)) {
                        return@showConfirmCancel
                    }
                    // Drops the trailing comma, so "12,15," becomes "12,15".
                    goodsIds = goodsIds.substring(0, goodsIds!!.length - 1)
                    goodsNums = goodsNums.substring(0, goodsNums!!.length - 1)


                    // Sends the zero counts with type "2". Rows leave the list only inside the
                    // callback, after the presenter calls it.
                    presenter.addToCartWithCallback(goodsIds, goodsNums, "2", true) {
                        val split = goodsIds.split(",")

                        // Both lists are walked backwards, so a removal does not shift indices
                        // that are still to be visited.
                        for (i in split.indices.reversed()) {
                            val goodId = split[i]
                            val data = goodsAdapter.data!!
                            for (j in data.indices.reversed()) {
                                val goodsBean = data[j]
                                if (goodId == goodsBean.goodsId) {
                                    goodsAdapter.remove(goodsAdapter.data!!.indexOf(goodsBean))
                                }
                            }
                        }
                        goodsAdapter.notifyDataSetChanged()
                        updateSummary()
                    }
                }
        }
    }

    /**
     * 初始化 RecycleView
     */
    private fun setupRecyclerView() {

        setContentPadding(intArrayOf(0, 0, 24, 0))

        goodsAdapter =
                ShoppingCartGoodsAdapter(this::goodsSelect)
        goodsAdapter.bindToRecyclerView(mRecyclerView)
        goodsAdapter.openLoadAnimation()

        goodsAdapter.setOnItemClickListener { _, _, position ->
            if (goodsAdapter.data!![position].goodsAction == GoodsBean.GoodsAction.UN_ACTION) {
                goodsAdapter.data!![position].isSelected = true
                ToastUtils.showToast("商品已经下架无法进行购买")
            } else {
                updateSummary()
            }

        }

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        EmptyViewHelper.showEmptyView(this, mRecyclerView, goodsAdapter)

    }

    /**
     *  各个控件选中后的效果。使用 数量递增 控件后效果
     * @param goodsBean 购物车内商品
     * @param isAdd 是否为增加商品
     * @param type 提交给购物车接口的操作类型
     */
    private fun goodsSelect(goodsBean: GoodsBean, isAdd: Boolean, type: String) {
        // An increase, or a count below 1, only refreshes the summary locally. Only a decrease
        // that leaves a count of at least 1 is sent to the cart at once.
        if (goodsBean.goodsCount < 1 || isAdd) {
            updateSummary()
            return
        }
        // The row is removed in the callback only if its count reads zero when the callback runs.
        presenter.addToCartWithCallback(goodsBean.goodsId, goodsBean.goodsCount.toString(), type, false) {
            if (goodsBean.goodsCount == 0) {
                goodsAdapter.data!!.remove(goodsBean)
                goodsAdapter.notifyDataSetChanged()
            }
            updateSummary()
        }
    }

    /**
     * 控制勾选全部按钮状态
     * @param checked 是否全选
     */
    private fun setAllGoodsCheckedState(checked: Boolean) {
        // fromArray with the list emits it once, and map runs setAllSelected on the calling
        // thread. The redraw and the summary then run on the main thread.
        addDisposable(Observable.fromArray(goodsAdapter.data!!).map { goodsAdapter.setAllSelected(checked) }.observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                goodsAdapter.notifyDataSetChanged()
                updateSummary()
            })
        )
    }


    /**
     * 更改管理状态
     */
    private fun switchManageMode() {

        // A label of "管理" means normal mode is active, so this enters manage mode: it hides
        // rlManage, shows llDelete and sets the label to "完成". Any other label switches back.
        if (rightTextView.text.toString().trim() == "管理") {
            rightTextView.text = "完成"
            rlManage.visibility = View.GONE
            llDelete.visibility = View.VISIBLE
        } else {
            rightTextView.text = "管理"
            rlManage.visibility = View.VISIBLE
            llDelete.visibility = View.GONE
        }

        // Reloading makes showShopping apply the action and selection rules of the new mode.
        presenter.loadShopping()
    }




    /**
     * 根据购物车数据更改底部总价显示
     */
    private fun updateSummary() {
        goodsIds = ""
        goodsNums = ""
        var count = 0
        selectedCount = 0
        // With no subscribeOn, the map body runs synchronously on the calling thread.
        // selectedCount and count are therefore ready for the lines after the chain, while the
        // trimming and pricing in subscribe run later on the main thread.
        addDisposable(Observable.fromArray(goodsAdapter.data!!).map {
            for (bean in goodsAdapter.data!!) {
                if (bean.isSelected) {
                    selectedCount++
                    if (bean.goodsAction != GoodsBean.GoodsAction.UN_ACTION) {
                        goodsIds += bean.goodsId + ","
                        goodsNums += bean.goodsCount.toString() + ","
                        count += bean.goodsCount
                    }
                }
            }
            Pair(goodsIds, goodsNums)
        }.observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ snapshot ->
                goodsIds = snapshot.first
                goodsNums = snapshot.second
                // Saved before trimming, so the stored value keeps its trailing comma.
                SpUtils.putString("isAllGoods", goodsIds)
                if (!TextUtils.isEmpty(goodsIds)) {
                    goodsIds = goodsIds!!.substring(0, goodsIds!!.length - 1)
                    goodsNums = goodsNums!!.substring(0, goodsNums!!.length - 1)
                    // Pricing is requested only in normal mode; manage mode needs the ids only for
                    // deletion.
                    if (llDelete.visibility == View.GONE) {
                        presenter.confirmOrder(goodsIds, goodsNums)
                    }
                } else {
                    // An empty selection drops the order and shows a total of 0.0.
                    order = null
                    tvDiscountPrice.visibility = View.GONE
                    tvOrderPrice.text = SpanTextHelper.getInstance().createSmallSpannable(
                        PriceConverter.getInstance()!!.formatPrice(0.0), 0,
                        1
                    )
                }
            })
        )

        // Shows the summed quantity; selected counts of 2 and 1 give 3 in the formatted settlement
        // text.
        btnSettlement.text = if (count == 0) "结算" else String.format(getString(R.string.settlement), count)
        if (goodsAdapter.data!!.size > 0) {
            // The box is checked only when every row is selected, and it is left as it is when the
            // list is empty.
            cbAll.isChecked = selectedCount == goodsAdapter.data!!.size
        }
        if (count > 0) {
            tvFreight.visibility = View.GONE
        } else {
            tvFreight.visibility = View.GONE
        }
    }

}
