// Synthetic accessors of activity_feature_area, as kotlin-android-extensions would generate them.
package kotlinx.android.synthetic.main.activity_feature_area

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import com.cyrebex.selftestplatfrom.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * Every read searches again, while the plugin caches found views.
 */
val Activity.ivFilter: View get() = findViewById(R.id.ivFilter)
val Activity.mSlidingTabLayout: SlidingTabLayout get() = findViewById(R.id.mSlidingTabLayout) as SlidingTabLayout
val Activity.mViewPager: ViewPager get() = findViewById(R.id.mViewPager) as ViewPager
