// Stand-in for the kotlinx.android.synthetic accessors of layout activity_order_detail.
package kotlinx.android.synthetic.main.activity_order_detail

import com.cyrebex.selftestplatfrom.R

/**
 * Each property here repeats findViewById on every read, while the accessors that
 * kotlin-android-extensions generates cache each view per activity after the first lookup.
 */
val android.app.Activity.tvNoSelectAddress: android.view.View get() = findViewById<android.view.View>(R.id.tvNoSelectAddress) as android.view.View
val android.app.Activity.rlAddress: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlAddress) as android.view.ViewGroup
val android.app.Activity.tvAddressImg: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvAddressImg) as android.widget.TextView
val android.app.Activity.tvUserName: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvUserName) as android.widget.TextView
val android.app.Activity.tvUserPhone: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvUserPhone) as android.widget.TextView
val android.app.Activity.tvUserAddress: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvUserAddress) as android.widget.TextView
val android.app.Activity.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
val android.app.Activity.tvGoodsPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsPrice) as android.widget.TextView
val android.app.Activity.llFreight: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llFreight) as android.view.ViewGroup
val android.app.Activity.tvFreight: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvFreight) as android.widget.TextView
val android.app.Activity.tvOrderFreight: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderFreight) as android.widget.TextView
val android.app.Activity.rlCoupon: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlCoupon) as android.view.ViewGroup
val android.app.Activity.tvCouponPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvCouponPrice) as android.widget.TextView
val android.app.Activity.tvCouponRemark: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvCouponRemark) as android.widget.TextView
val android.app.Activity.tvRichText: android.view.View get() = findViewById<android.view.View>(R.id.tvRichText) as android.view.View
val android.app.Activity.rlOderPrice: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlOderPrice) as android.view.ViewGroup
val android.app.Activity.tvOrderPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderPrice) as android.widget.TextView
val android.app.Activity.rlPayPrice: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlPayPrice) as android.view.ViewGroup
val android.app.Activity.tvPayPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvPayPrice) as android.widget.TextView
val android.app.Activity.rlOrderIdOrTime: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlOrderIdOrTime) as android.view.ViewGroup
val android.app.Activity.tvOrderId: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderId) as android.widget.TextView
val android.app.Activity.tvOrderTime: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderTime) as android.widget.TextView
val android.app.Activity.llConfirmOrderBottom: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llConfirmOrderBottom) as android.view.ViewGroup
val android.app.Activity.tvOrderTextPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvOrderTextPrice) as android.widget.TextView
val android.app.Activity.tvPay: android.view.View get() = findViewById<android.view.View>(R.id.tvPay) as android.view.View
val android.app.Activity.llAddShoppingCartBottom: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.llAddShoppingCartBottom) as android.view.ViewGroup
/**
 * With an id absent from the layout, the as cast throws on read, while the plugin's accessor
 * yields null and the failure comes only where that null is used.
 */
val android.app.Activity.tvAddShoppingCart: android.view.View get() = findViewById<android.view.View>(R.id.tvAddShoppingCart) as android.view.View
