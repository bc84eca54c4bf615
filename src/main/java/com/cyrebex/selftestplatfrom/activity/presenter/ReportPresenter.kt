/*
 * Pairs the spare contracts with DefaultPresenter and adds no members beyond the base class.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.SpareContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter

class ReportPresenter : DefaultPresenter<SpareContract.SpareViewContract>(), SpareContract.SparePresenterContract
