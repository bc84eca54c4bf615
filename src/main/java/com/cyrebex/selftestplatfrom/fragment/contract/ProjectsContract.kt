/*
 * Pairs a presenter that loads projects by an id string and page number with a view that receives
 * ProlistBean entries from ProjectsListBean.
 */
package com.cyrebex.selftestplatfrom.fragment.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.bean.ProjectsListBean
import java.util.ArrayList

class ProjectsContract {
    interface Presenter : com.cyrebex.selftestplatfrom.base.presenter.Presenter<View> {
        fun loadProjects(id: String, page: Int)
    }

    interface View : BaseView {
        fun showProjects(projects: ArrayList<ProjectsListBean.ProlistBean>)
    }
}
