// Stand-in for the Kotlin Android Extensions accessors of layout item_my_coupon (View receiver).
package kotlinx.android.synthetic.main.item_my_coupon.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * Throws if the view is absent; kotlinx.android.synthetic returns null.
 */
val View.tvItemId: TextView get() = findViewById(R.id.tvItemId) as TextView
val View.tvStatus: TextView get() = findViewById(R.id.tvStatus) as TextView
val View.ivPic: ImageView get() = findViewById(R.id.ivPic) as ImageView
val View.tvItemName: TextView get() = findViewById(R.id.tvItemName) as TextView
