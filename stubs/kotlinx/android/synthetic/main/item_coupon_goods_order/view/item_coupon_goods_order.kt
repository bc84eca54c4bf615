// Stand-in for the Kotlin Android Extensions accessors of layout item_coupon_goods_order (View receiver).
package kotlinx.android.synthetic.main.item_coupon_goods_order.view

import android.view.View
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * Throws if the view is absent; kotlinx.android.synthetic returns null.
 */
val View.tvUseTime: TextView get() = findViewById(R.id.tvUseTime) as TextView
val View.tvTypeName: TextView get() = findViewById(R.id.tvTypeName) as TextView
