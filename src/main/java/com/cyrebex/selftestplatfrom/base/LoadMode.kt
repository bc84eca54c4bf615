package com.cyrebex.selftestplatfrom.base

/** Why BasePresenterFragment.onLazyResume runs: the first time the fragment is seen, or a later time. */
enum class LoadMode { FIRST, AGAIN }
