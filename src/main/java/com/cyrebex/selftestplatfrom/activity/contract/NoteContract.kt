/*
 * Declares a presenter that saves a note from a title and content and clears a draft; the view
 * adds nothing.
 */
package com.cyrebex.selftestplatfrom.activity.contract

import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter

class NoteContract  {

    interface LoginContract : Presenter<LoginView> {
        fun saveNote(title: String, content: String)

        fun clearDraft()
    }

    interface LoginView : BaseView

}
