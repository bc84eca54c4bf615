/*
 * Builds five case types, each a title plus sub-items that carry only a title, and hands them to
 * the view in one call to showRanges before loadRanges returns.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import com.cyrebex.selftestplatfrom.activity.contract.RangeContract
import com.cyrebex.selftestplatfrom.base.presenter.DefaultPresenter
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureRangeBean

/** The forensic case types and what each covers: a fixed list, no request. */
class RangePresenter : DefaultPresenter<RangeContract.JudicatureRangeView>(), RangeContract.JudicatureRangeContract {
    override fun loadRanges() {
        val ranges = ArrayList<SexFJudicatureRangeBean>()
        ranges.add(range("交通事故案", "性功能障碍鉴定", "伤残等级评定", "损伤与疾病因果关系"))
        ranges.add(range("伤害案", "性功能障碍鉴定", "损伤程度鉴定"))
        ranges.add(range("工伤矿难案", "性功能障碍鉴定", "劳动能力鉴定", "伤残等级评定"))
        ranges.add(range("强奸案", "性功能状况鉴定"))
        ranges.add(range("离婚案", "性功能状况鉴定", "生育能力鉴定"))
        view.showRanges(ranges)
    }

    private fun range(title: String, vararg items: String): SexFJudicatureRangeBean {
        val bean = SexFJudicatureRangeBean()
        bean.title = title
        bean.width = 80
        bean.list = items.map { SexFJudicatureRangeBean().apply { this.title = it } }
        // One flag per item, "1" for all but the last and "0" for the last; three items give
        // ["1","1","0"], one item gives ["0"].
        bean.linIsShow = items.indices.map { if (it < items.size - 1) "1" else "0" }
        return bean
    }
}
