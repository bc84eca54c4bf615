// Stand-in for the kotlinx.android.synthetic accessors of layout activity_case_share.
package kotlinx.android.synthetic.main.activity_case_share

import com.cyrebex.selftestplatfrom.R

/**
 * Each read calls findViewById again, while the plugin's accessors cache views.
 */
val android.app.Activity.etSearch: android.widget.EditText get() = findViewById<android.view.View>(R.id.etSearch) as android.widget.EditText
val android.app.Activity.tvSearch: android.widget.TextView get() = findViewById<android.view.View>(R.id.tvSearch) as android.widget.TextView
val android.app.Activity.mSlidingTabLayout: com.flyco.tablayout.SlidingTabLayout get() = findViewById<android.view.View>(R.id.mSlidingTabLayout) as com.flyco.tablayout.SlidingTabLayout
val android.app.Activity.mViewPager: android.support.v4.view.ViewPager get() = findViewById<android.view.View>(R.id.mViewPager) as android.support.v4.view.ViewPager
