/*
 * Pairs the pending contracts with DefaultPresenter; all of its behaviour is inherited from the
 * base class.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.PendingContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter

class ProfilePresenter : DefaultPresenter<PendingContract.PendingViewContract>(), PendingContract.PendingPresenterContract
