/*
 * Declares a presenter with two home loads, one taking no arguments and one taking a string user
 * id, and a view with separate callbacks for a message, problems, cases, articles and videos.
 * Problems and cases arrive as SexFJudicatureBean items, while articles and videos arrive as
 * HomeTotalBean items.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.bean.HomeTotalBean
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean

class HomeContract {

    interface JudicatureContract : Presenter<JudicatureView> {

        fun loadHomeData()

        fun loadHome(userId: String)

    }

    interface JudicatureView : BaseView {

        fun showMessage(msg: String)

        fun showProblems(problems: ArrayList<SexFJudicatureBean.PorblemsBean>)

        fun showCases(cases: ArrayList<SexFJudicatureBean.CasesBean>)

        fun showArticles(articles: ArrayList<HomeTotalBean.HomeBeanBean.ArticlelistBean>)

        fun showVideos(videos: ArrayList<HomeTotalBean.HomeBeanBean.Mp4listBean>)

    }

}
