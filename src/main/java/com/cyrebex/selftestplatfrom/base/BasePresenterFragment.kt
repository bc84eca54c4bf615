/*
 * Links a fragment's view lifetime to a presenter and maps the platform's lifecycle and ViewPager
 * visibility callbacks onto the FragmentMode and LoadMode hooks. viewReady blocks visibility
 * callbacks until onViewCreated has attached the presenter, and shownBefore picks FIRST or AGAIN.
 * onDestroyView clears both flags, so a rebuilt view starts again with FIRST.
 */
package com.cyrebex.selftestplatfrom.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.dialog.LoadingDialogManager
import com.cyrebex.selftestplatfrom.util.ToastUtils

/**
 * Base of the Kotlin MVP fragments: the fragment is its presenter's view. The view comes from
 * getLayoutId(); once it exists the presenter (initPresenter() or createPresenter(), a fragment
 * overrides one) is attached, then init(savedInstanceState) and initArguments(arguments) run.
 * onLazyResume runs each time the fragment is shown (its page in a ViewPager, or resumed while
 * shown); onStart/onStop(FragmentMode) follow its start and stop and its page being shown or left.
 */
abstract class BasePresenterFragment<V : BaseView, P : Presenter<V>> : Fragment(), BaseView {

    private lateinit var attached: P
    lateinit var mActivity: Activity
    private var viewReady = false
    private var shownBefore = false

    /**
     * JvmName renames this getter to presenterOf so it doesn't clash with getPresenter() on the
     * JVM. All three accessors return the same presenter, and each throws until onViewCreated sets
     * it.
     */
    @get:JvmName("presenterOf")
    val presenter: P
        get() = attached

    val mPresenter: P
        get() = attached

    fun getPresenter(): P = attached

    abstract fun getLayoutId(): Int

    /**
     * Each default calls the other, so a subclass overrides at least one of them to supply the
     * presenter.
     */
    open fun initPresenter(): P = createPresenter()

    open fun createPresenter(): P = initPresenter()

    open fun init(savedInstanceState: Bundle?) {}

    open fun initArguments(bundle: Bundle?) {}

    open fun onLazyResume(loadMode: LoadMode?) {}

    open fun onStart(fragmentMode: FragmentMode?) {}

    open fun onStop(fragmentMode: FragmentMode?) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context isn't an Activity. mActivity later becomes the
        // presenter's context and the loading dialog's owner.
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayoutId(), container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before init and initArguments run, so both can already use it.
        attached = initPresenter()
        attached.setContext(mActivity)
        attached.attachView(this as V)
        init(savedInstanceState)
        initArguments(arguments)
        viewReady = true
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume while shown gives onLazyResume(FIRST); leaving the page and
        // coming back through setUserVisibleHint gives AGAIN.
        if (userVisibleHint) shown()
    }

    override fun onStart() {
        super.onStart()
        if (userVisibleHint) onStart(FragmentMode.LIFECYCLE)
    }

    override fun onStop() {
        super.onStop()
        // Runs whether or not the fragment is visible, unlike onStart above.
        onStop(FragmentMode.LIFECYCLE)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can change before the view exists; without this return the hooks would run with
        // no presenter attached.
        if (!viewReady) return
        if (isVisibleToUser) {
            onStart(FragmentMode.VISIBILITY)
            shown()
        } else {
            onStop(FragmentMode.VISIBILITY)
        }
    }

    private fun shown() {
        onLazyResume(if (shownBefore) LoadMode.AGAIN else LoadMode.FIRST)
        shownBefore = true
    }

    override fun onDestroyView() {
        viewReady = false
        shownBefore = false
        // Detaches only if onViewCreated got as far as setting the presenter.
        if (::attached.isInitialized) attached.detachView()
        super.onDestroyView()
    }

    override fun dispatchMessage(message: Message) {}

    override fun showLoading() = LoadingDialogManager.showLoading(mActivity)

    override fun hideLoading() = LoadingDialogManager.dismissLoading()

    override fun showError(errorCode: Int, errorMsg: String) = ToastUtils.showToast(errorMsg)
}
