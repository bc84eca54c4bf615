/*
 * Pairs the placeholder contracts with DefaultPresenter and adds no members, so only inherited
 * behaviour applies.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.PlaceholderContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter

class ConsultPresenter : DefaultPresenter<PlaceholderContract.PlaceholderViewContract>(), PlaceholderContract.PlaceholderPresenterContract
