// Stand-in for the kotlinx.android.synthetic view accessors of layout item_coupon_confirm_order_pop.
package kotlinx.android.synthetic.main.item_coupon_confirm_order_pop.view

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws at the cast; the plugin returns null.
 */
val android.view.View.rlLay: android.view.ViewGroup get() = findViewById<android.view.View>(R.id.rlLay) as android.view.ViewGroup
val android.view.View.ivDuiHao: android.widget.ImageView get() = findViewById<android.view.View>(R.id.ivDuiHao) as android.widget.ImageView
val android.view.View.tvTime: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvTime) as android.widget.TextView
val android.view.View.line: android.view.View get() = findViewById<android.view.View>(R.id.line) as android.view.View
