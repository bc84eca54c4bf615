// Synthetic accessors of item_feature_filter_pop (view receiver), as kotlin-android-extensions would generate them.
package kotlinx.android.synthetic.main.item_feature_filter_pop.view

import android.view.View
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R

/**
 * Throws if absent; kotlinx.android.synthetic returns null.
 */
val View.mTvName: TextView get() = findViewById(R.id.mTvName) as TextView
