// Stand-in for the kotlinx.android.synthetic accessors of layout activity_onlin_video.
package kotlinx.android.synthetic.main.activity_onlin_video

import com.cyrebex.selftestplatfrom.R

/**
 * Throws if absent, unlike generated accessors.
 */
val android.app.Activity.recyclerVideo: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.recyclerVideo) as android.support.v7.widget.RecyclerView
