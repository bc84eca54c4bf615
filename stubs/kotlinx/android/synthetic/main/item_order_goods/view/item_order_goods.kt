// Stand-in for the kotlinx.android.synthetic view accessors of layout item_order_goods.
package kotlinx.android.synthetic.main.item_order_goods.view

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws at the cast, where the plugin's accessor returns null.
 */
val android.view.View.ivGoodsImg: android.widget.ImageView get() = findViewById<android.view.View>(R.id.ivGoodsImg) as android.widget.ImageView
val android.view.View.tvGoodsName: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsName) as android.widget.TextView
val android.view.View.tvGoodsPrice: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsPrice) as android.widget.TextView
val android.view.View.tvGoodsNum: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvGoodsNum) as android.widget.TextView
val android.view.View.mRecyclerView: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.mRecyclerView) as android.support.v7.widget.RecyclerView
