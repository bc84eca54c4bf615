/*
 * Drives each fragment through a fixed order of hooks and uses two flags to decide which
 * visibility hooks a show triggers. viewReady holds back visibility changes that arrive before the
 * view exists. shownBefore tells a first show from later ones. Both flags are reset when the view
 * is destroyed, so a rebuilt view starts over with a first show.
 */
package com.cyrebex.selftestplatfrom.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view comes from getLayoutId(), then initPresenter, initView,
 * initListeners and initData run. Visibility follows setUserVisibleHint (a ViewPager, or the main
 * screen's tabs): the first time the fragment is seen onLazyLoad runs, each later time resetPage
 * and onReload; onFragmentVisible follows every show and onHide every hide. A fragment whose
 * isLazyLoadEnabled() is true runs initData only when it is first seen.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context context;
    protected Activity activity;

    private Unbinder unbinder;
    private boolean viewReady;
    private boolean shownBefore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Captures the host activity here, so getHostActivity returns it from attach onward.
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreated();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sticky event is delivered during registration, so onEventBusCome can run before
        // initPresenter and initView.
        if (useEventBus()) {
            EventBusHelper.register(this);
        }
        initPresenter();
        initView(view);
        initListeners();
        if (!isLazyLoadEnabled()) {
            initData();
        }
        viewReady = true;
        // A fragment outside a ViewPager keeps the default visible hint of true, so it counts as
        // shown as soon as its view is ready. A pager page set invisible earlier waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            dispatchShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated are only stored by super, and are picked up there
        // through getUserVisibleHint.
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            dispatchShown();
        } else {
            onHide();
        }
    }

    private void dispatchShown() {
        if (!shownBefore) {
            shownBefore = true;
            // With lazy loading, initData runs here once per view instead of in onViewCreated.
            if (isLazyLoadEnabled()) {
                initData();
            }
            onLazyLoad();
        } else {
            // Later shows reset and reload instead: e.g. returning to a tab calls resetPage, then
            // onReload, then onFragmentVisible.
            resetPage();
            onReload();
        }
        onFragmentVisible();
    }

    @Override
    public void onDestroyView() {
        onFragmentDestroy();
        viewReady = false;
        // Clearing shownBefore makes the next view count as a first show, so initData and
        // onLazyLoad run again.
        shownBefore = false;
        if (useEventBus()) {
            EventBusHelper.unregister(this);
        }
        // Unbinding after onFragmentDestroy lets that hook still use the bound views.
        unbinder.unbind();
        super.onDestroyView();
    }

    public Activity getHostActivity() {
        return activity;
    }

    protected abstract int getLayoutId();

    protected void onFragmentCreated() {
    }

    protected void initPresenter() {
    }

    protected void initView(View view) {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    protected void onLazyLoad() {
    }

    protected void resetPage() {
    }

    protected void onReload() {
    }

    protected void onFragmentVisible() {
    }

    protected void onHide() {
    }

    protected void onFragmentDestroy() {
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Receives posted and sticky events alike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(CodedPayload payload) {
    }
}
