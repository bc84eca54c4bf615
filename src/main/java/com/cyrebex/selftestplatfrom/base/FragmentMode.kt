package com.cyrebex.selftestplatfrom.base

/**
 * Why BasePresenterFragment.onStart/onStop(FragmentMode) run: the fragment's own start and stop, or
 * its page in a ViewPager being shown or left.
 */
enum class FragmentMode { LIFECYCLE, VISIBILITY }
