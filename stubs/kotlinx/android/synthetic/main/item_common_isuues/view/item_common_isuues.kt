// Stand-in for the kotlinx.android.synthetic view accessors of layout item_common_isuues.
package kotlinx.android.synthetic.main.item_common_isuues.view

import com.cyrebex.selftestplatfrom.R

/**
 * A missing id throws here; the plugin returns null.
 */
val android.view.View.mTvTitle: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvTitle) as android.widget.TextView
val android.view.View.mTvMsg: android.widget.TextView get() = findViewById<android.view.View>(R.id.mTvMsg) as android.widget.TextView
val android.view.View.mTvLin: android.view.View get() = findViewById<android.view.View>(R.id.mTvLin) as android.view.View
