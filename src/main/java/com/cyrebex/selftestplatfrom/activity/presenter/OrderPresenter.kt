/*
 * Pairs the empty contracts with DefaultPresenter; the class declares no members of its own.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.EmptyContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter

class OrderPresenter : DefaultPresenter<EmptyContract.EmptyViewContract>(),EmptyContract.EmptyPresenterContract
