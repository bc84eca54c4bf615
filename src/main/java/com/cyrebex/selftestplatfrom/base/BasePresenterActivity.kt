package com.cyrebex.selftestplatfrom.base

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import com.cyrebex.selftestplatfrom.R
import com.cyrebex.selftestplatfrom.base.network.BaseView
import com.cyrebex.selftestplatfrom.base.presenter.Presenter
import com.cyrebex.selftestplatfrom.dialog.LoadingDialogManager
import com.cyrebex.selftestplatfrom.util.DebouncedClickListener
import com.cyrebex.selftestplatfrom.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the Kotlin MVP screens: the screen is its presenter's view. The presenter comes from
 * createPresenter() or initPresenter() (a screen overrides one) and is attached before the content
 * is made; then BaseActivity builds the title bar and the content (createContentView()), and
 * initData() runs initView() and initViews(). setTopTitle()/isNormalTitle() are the title bar under
 * the other names some screens use.
 */
abstract class BasePresenterActivity<V : BaseView, P : Presenter<V>> : BaseActivity(), BaseView {

    lateinit var presenter: P
    lateinit var titleView: TextView
    lateinit var rightTextView: TextView
    private val disposables = CompositeDisposable()

    /**
     * createPresenter and initPresenter each call the other by default. A subclass must override
     * at least one, or the first call recurses until StackOverflowError.
     */
    open fun createPresenter(): P = initPresenter()

    open fun initPresenter(): P = createPresenter()

    open fun initView() {}

    open fun initViews() {}

    open fun setTopTitle(): String? = ""

    open fun isNormalTitle(): Boolean = false

    open fun getRightTitle(): String? = null

    override fun getDefaultTitle(): String? = setTopTitle()

    override fun hasTitleBar(): Boolean = isNormalTitle()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is attached before super.onCreate, so it exists when createContentView and
        // initData run.
        presenter = createPresenter()
        presenter.setContext(this)
        // The cast is unchecked, so the subclass must implement V itself.
        presenter.attachView(this as V)
        super.onCreate(savedInstanceState)
    }

    /** The title bar is there from BaseActivity's setContentView on, before the screen's initData. */
    override fun onContentChanged() {
        super.onContentChanged()
        // This runs from BaseActivity's setContentView, so both fields are set before
        // createContentView.
        titleView = findViewById(R.id.tv_title) as TextView
        rightTextView = findViewById(R.id.tv_right) as TextView
        // A null right title leaves tv_right as the layout has it.
        getRightTitle()?.let {
            rightTextView.text = it
            rightTextView.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        initView()
        initViews()
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the presenter detaches. A disposed CompositeDisposable
        // disposes anything added later right away.
        disposables.dispose()
        presenter.detachView()
        super.onDestroy()
    }

    /** Passes on one click a second. */
    fun setThrottledClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onValidClick() = listener.onClick(view)

            override fun onRapidClick() {}
        })
    }

    /**
     * Without the JvmName, this extension would compile to the same JVM signature as
     * setThrottledClickListener(View, OnClickListener) and clash with it.
     */
    @JvmName("setThrottledClickListenerOn")
    fun View.setThrottledClickListener(listener: View.OnClickListener) =
            setThrottledClickListener(this, listener)

    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    /** Pads the content below the title bar: left, top, right, bottom in pixels. */
    fun setContentPadding(padding: IntArray) =
            findViewById(R.id.fl_content).setPadding(padding[0], padding[1], padding[2], padding[3])

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Messages are ignored here unless a screen overrides this.
     */
    override fun dispatchMessage(message: Message) {}

    override fun showLoading() = LoadingDialogManager.showLoading(this)

    override fun hideLoading() = LoadingDialogManager.dismissLoading()

    override fun showError(errorCode: Int, errorMsg: String) = ToastUtils.showToast(errorMsg)
}
