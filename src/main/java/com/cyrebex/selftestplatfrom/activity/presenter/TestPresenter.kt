package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.TestContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter

/** Presenter of the fixed case page; the page loads nothing. */
class TestPresenter : DefaultPresenter<TestContract.View>(), TestContract.Presenter
