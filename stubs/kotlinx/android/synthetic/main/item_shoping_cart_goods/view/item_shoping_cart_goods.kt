// Stand-in for the kotlinx.android.synthetic view accessors of layout item_shoping_cart_goods.
package kotlinx.android.synthetic.main.item_shoping_cart_goods.view

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws at the cast, where the plugin's accessor returns null.
 */
val android.view.View.ivStatus: android.widget.ImageView get() = findViewById<android.view.View>(R.id.ivStatus) as android.widget.ImageView
val android.view.View.ivGoodsImg: android.widget.ImageView get() = findViewById<android.view.View>(R.id.ivGoodsImg) as android.widget.ImageView
val android.view.View.tvGoodsName: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsName) as android.widget.TextView
val android.view.View.tvGoodsPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsPrice) as android.widget.TextView
val android.view.View.mBuyNumView: com.cyrebex.selftestplatfrom.view.BuyNumView get() = findViewById<android.view.View>(R.id.mBuyNumView) as com.cyrebex.selftestplatfrom.view.BuyNumView
