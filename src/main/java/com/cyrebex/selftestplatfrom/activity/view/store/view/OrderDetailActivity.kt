/*
 * Shows either an order being confirmed or an existing order's details, both built from one
 * OrderBean that the presenter delivers. initView starts a presenter request, and the presenter
 * answers through showOrder, which stores the order and rebuilds every view in updateOrderView.
 * Click listeners are registered before any order arrives and read `order` only when clicked.
 * Whether an address exists is recorded in tvNoSelectAddress's visibility, which updateOrderView
 * sets and both price display and the pay button read later. Returning from EditAddressActivity
 * with result code 2 asks the presenter to confirm the order again.
 */
package com.cyrebex.selftestplatfrom.activity.view.store.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.activity.view.contract.OrderContract
import com.cyrebex.selftestplatfrom.activity.view.presenter.OrderPresenter
import com.cyrebex.selftestplatfrom.adapter.OrderDetailGoodsAdapter
import com.cyrebex.selftestplatfrom.base.App
import com.cyrebex.selftestplatfrom.base.BasePresenterActivity
import com.cyrebex.selftestplatfrom.bean.CouponsBean
import com.cyrebex.selftestplatfrom.bean.GoodsBean
import com.cyrebex.selftestplatfrom.bean.OrderBean
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager
import com.cyrebex.selftestplatfrom.pop.CouponConfirmOrderPop
import com.cyrebex.selftestplatfrom.util.PriceConverter
import com.cyrebex.selftestplatfrom.util.SpanTextHelper
import com.cyrebex.selftestplatfrom.util.ToastUtils

import kotlinx.android.synthetic.main.activity_order_detail.*
import org.jetbrains.anko.textColor

/**
 * 订单详情
 */
class OrderDetailActivity : BasePresenterActivity<OrderContract.View, OrderContract.Presenter>(), OrderContract.View {
    private lateinit var goodsAdapter: OrderDetailGoodsAdapter
    /**
     * Assigned only in showOrder, so any handler that runs before the first presenter response
     * throws UninitializedPropertyAccessException.
     */
    lateinit var order: OrderBean
    /**
     * Rebuilt from the order's coupon list on every updateOrderView; the coupon row shows it.
     */
    private lateinit var couponConfirmPop: CouponConfirmOrderPop
    /**
     * May hold several ids joined by commas, as built by the add-to-cart handler; empty means
     * onActivityResult will not re-request confirmation.
     */
    var goodsId = ""
    var goodsNum = ""
    /**
     * Used only as the last argument of createOrder; the "jstype" extra replaces the default.
     */
    var jsType = "2"

    override fun createPresenter(): OrderContract.Presenter {
        return OrderPresenter()
    }

    override fun showOrder(order: OrderBean) {
        this.order = order
        updateOrderView()
    }


    override fun initView() {
        if (intent.hasExtra("classIntentId")) {/*直接进入确认页面已经生成了一份订单*/
            goodsId = ""
            goodsNum = ""
            // Ids are cleared so a later address change does not call confirmOrder for this
            // already generated order.
            presenter.cancelOrder(intent.getStringExtra("classIntentId"))
        } else { /*进入页面还没有生成订单*/
            goodsId = intent.getStringExtra("goodsId")
            goodsNum = intent.getStringExtra("goodsNum")
            presenter.confirmOrder(goodsId, goodsNum)
        }
        // Reading this after the presenter call is harmless because jsType is only used when pay
        // is clicked.
        if (intent.hasExtra("jstype")) {
            jsType = intent.getStringExtra("jstype")
        }

        initPageData()
        initOnClick()
    }

    override fun createContentView(): View {
        return View.inflate(App.getAppContext(), R.layout.activity_order_detail, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, and every EditAddressActivity launch here uses request
        // code 2.
        if (resultCode == 2) { //选择收货地址返回来验证
            if (!TextUtils.isEmpty(goodsId)) {
                presenter.confirmOrder(goodsId, goodsNum)
            }
        }
    }

    private fun initPageData() {

    }


    override fun getDefaultTitle(): String? {
        return "确认订单"
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /*转换地址*/
    @SuppressLint("SetTextI18n")
    private fun convertCalculationAddress() {
        // Depends on updateOrderView having set tvNoSelectAddress first. With no address, freight
        // and total show a placeholder and the price fields are left unchanged.
        if (tvNoSelectAddress.visibility == View.VISIBLE) {
            tvFreight.text = "计算中…"
            tvFreight.textColor = ContextCompat.getColor(this, R.color.cp_color_gray)
            // Colors characters 0 to 3, which covers the three-character label at the start.
            SpanTextHelper.getInstance().setColoredText("实付款  计算中…", ContextCompat.getColor(this, R.color.text_light_black_2), 0, 3, tvOrderTextPrice)
            rlAddress.visibility = View.GONE
        } else {
            tvFreight.textColor = ContextCompat.getColor(this, R.color.text_light_black_8)
            rlAddress.visibility = View.VISIBLE
            tvUserName.text = order.addressBean.userName
            SpanTextHelper.getInstance().setMaskedPhone(tvUserPhone, order.addressBean.userPhone)
            tvUserAddress.text = order.addressBean.area + order.addressBean.address
            SpanTextHelper.getInstance().setColoredText("实付款", ContextCompat.getColor(this, R.color.text_light_black_2), 0, 3, tvOrderTextPrice)
            convertCalculationOrderPrice()
        }
    }

    /*计算金额*/
    private fun convertCalculationOrderPrice() {
        // Each price is formatted, then characters 0 to 1 are made small. Postage fills two views
        // and the payment price fills two more.
        tvGoodsPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(order.priceBean.orderTotal), 0, 1)
        tvOrderFreight.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(order.priceBean.postage), 0, 1)
        tvFreight.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(order.priceBean.postage), 0, 1)
        tvPayPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(order.priceBean.paymentPrice), 0, 1)
        tvOrderPrice.text = SpanTextHelper.getInstance().createSmallSpannable(PriceConverter.getInstance()!!.formatPrice(order.priceBean.paymentPrice), 0, 1)
    }

    /*事件处理*/
    private fun initOnClick() {
        // The current address is passed as a serializable "classData" extra so the editor opens
        // pre-filled; the result comes back through onActivityResult.
        setThrottledClickListener(rlAddress, View.OnClickListener {
            var bundle = Bundle()
            bundle.putSerializable("classData", order.addressBean)
            startActivityForResult(Intent(this, EditAddressActivity::class.java).putExtra("className", "编辑收货地址")
                    .putExtras(bundle), 2)
        })

        setThrottledClickListener(tvNoSelectAddress, View.OnClickListener {
            startActivityForResult(Intent(this, EditAddressActivity::class.java).putExtra("className", "添加收货地址"), 2)
        })

        setThrottledClickListener(tvRichText, View.OnClickListener {
            TipDialogManager.getInstance()!!.dismiss()
            // A missing platform remark is shown as an empty string, and the dialog callback does
            // nothing.
            TipDialogManager.getInstance()!!.showVoucherTip(this@OrderDetailActivity, "平台优惠说明", order.platformRemark ?: "", { })
        })

        setThrottledClickListener(rlCoupon, View.OnClickListener {
            // An empty coupon list shows a toast instead of opening the popup built in
            // updateOrderView.
            if (order.listCoupons.size < 1) {
                ToastUtils.showToast("没有可以使用的平台商品券!")
            } else {
                XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(couponConfirmPop).show()
            }
        })

        setThrottledClickListener(tvPay, View.OnClickListener {
            // Paying is blocked until an address exists, and the prompt leads straight to adding
            // one.
            if (tvNoSelectAddress.visibility == View.VISIBLE) {
                TipDialogManager.getInstance()!!.dismiss()
                TipDialogManager.getInstance()!!.showMessage(this@OrderDetailActivity, "请添加收货地址") {
                    startActivityForResult(Intent(this, EditAddressActivity::class.java).putExtra("className", "添加收货地址"), 2)
                }
            } else {
                // In the classIntentId path goodsId and goodsNum are empty strings when passed
                // here.
                presenter.createOrder(goodsId, goodsNum, order.priceBean.paymentPrice.toString(), jsType)
            }
        })
    }

    /*初始化recyclerView*/
    private fun initRecyclerView() {
        // Runs on every showOrder, so each response creates a new adapter, tied to the current
        // orderState, and registers these listeners again.
        goodsAdapter = OrderDetailGoodsAdapter(order.orderState)
        goodsAdapter.bindToRecyclerView(mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        goodsAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // An unavailable item only shows a toast. Any other item replaces goodsId and
                // goodsNum with that single item and reloads through loadOrders with true and "1".
                when (goodsAdapter.data[position].goodsAction) {
                    GoodsBean.GoodsAction.UN_ACTION -> {
                        ToastUtils.showToast("商品已经下架无法进行购买")
                    }
                    else -> {
                        goodsId = goodsAdapter.data[position].goodsId
                        goodsNum = goodsAdapter.data[position].goodsCount.toString()
                        presenter.loadOrders(goodsId, goodsNum, true, "1")
                    }
                }
            }
        }
        // Builds comma lists from every available item, then strips the trailing comma. For
        // example, items A×2 and B×1 give "A,B" and "2,1". Each unavailable item is skipped with a
        // toast. If none remain, goodsId stays empty and the handler returns. Otherwise a new
        // OrderDetailActivity opens in confirm mode with these extras.
        setThrottledClickListener(tvAddShoppingCart, View.OnClickListener {
            goodsId = ""
            goodsNum = ""
            for (i in goodsAdapter.data) {
                if (i.goodsAction == GoodsBean.GoodsAction.UN_ACTION) {
                    // With more than one item the toast says only some goods are unavailable; with
                    // a single item it says that item is.
                    when (goodsAdapter.data.size > 1) {
                        true -> {
                            ToastUtils.showToast("部分商品已经进行下架无法进行购买")
                        }
                        else -> {
                            ToastUtils.showToast("商品已经下架无法进行购买")
                        }
                    }
                } else {
                    goodsId += i.goodsId + ","
                    goodsNum += i.goodsCount.toString() + ","
                }
            }
            when (goodsId) {
                "" -> {
                    return@OnClickListener
                }
                else -> {
                    goodsId = goodsId.substring(0, goodsId.length - 1)
                    goodsNum = goodsNum.substring(0, goodsNum.length - 1)
                    startActivity(Intent(this, OrderDetailActivity::class.java).putExtra("goodsId", goodsId).putExtra("goodsNum", goodsNum))
                }
            }
        })
    }

    /*初始化订单信息*/
    private fun updateOrderView() {
        initRecyclerView()
        // A null address shows the "select address" prompt. Later code reads this visibility as
        // the address state.
        if (order.addressBean != null) {
            rlAddress.visibility = View.VISIBLE
            tvNoSelectAddress.visibility = View.GONE
        } else {
            rlAddress.visibility = View.GONE
            tvNoSelectAddress.visibility = View.VISIBLE
        }
        // Must follow the visibility change above, because convertCalculationAddress branches on
        // it.
        convertCalculationAddress()
        goodsAdapter.setNewData(order.listGoods)
        if (order.discountRemark != null) {
            tvCouponRemark.text = order.discountRemark
        }
        // The list is cast to ArrayList for the popup, and its selection callback is empty.
        couponConfirmPop = CouponConfirmOrderPop(this, order.listCoupons as ArrayList<CouponsBean>) { }
        tvOrderId.text = order.id
        tvOrderTime.text = order.paymentTime
        // Shows "无可用" when there are no coupons; otherwise it shows the formatted discount price.
        tvCouponPrice.text = if (order.listCoupons.size < 1) "无可用" else PriceConverter.getInstance()!!.formatPrice(order.priceBean.discountPrice)
        /*不同状态下的页面变化*/
        if (order.orderState == OrderBean.OrderState.PENDING) {
            // PENDING gets the confirm layout: pay bar, freight, coupon and remark rows, and a
            // clickable address row with an arrow. Every other state gets the detail layout with
            // order id and time plus the add-to-cart bar.
            titleView.text = "确认订单"
            rlOderPrice.visibility = View.GONE
            rlPayPrice.visibility = View.GONE
            llConfirmOrderBottom.visibility = View.VISIBLE
            llAddShoppingCartBottom.visibility = View.GONE
            llFreight.visibility = View.VISIBLE
            rlOrderIdOrTime.visibility = View.GONE
            tvRichText.visibility = View.VISIBLE
            rlCoupon.visibility = View.VISIBLE
            tvCouponPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.to_right_grey), null)
            tvAddressImg.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.location_yellow), null, ContextCompat.getDrawable(this, R.mipmap.to_right_grey), null) //此为位置图标
            rlAddress.isEnabled = true
        } else {
            titleView.text = "订单详情"
            rlOderPrice.visibility = View.VISIBLE
            rlPayPrice.visibility = View.VISIBLE
            llConfirmOrderBottom.visibility = View.GONE
            llAddShoppingCartBottom.visibility = View.VISIBLE
            rlOrderIdOrTime.visibility = View.VISIBLE
            llFreight.visibility = View.GONE
            tvCouponPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            tvAddressImg.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.location_yellow), null, null, null) //此为位置图标
            // Disabled rows ignore clicks, so a finished order's coupon and address cannot be
            // changed.
            rlCoupon.isEnabled = false
            rlAddress.isEnabled = false
        }
    }

}
