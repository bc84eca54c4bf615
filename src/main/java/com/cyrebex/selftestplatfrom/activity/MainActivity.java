/*
 * Hosts five tab fragments under a RadioGroup. Only one is visible at a time; the others are
 * hidden, not removed. initData creates the fragments and listens for tab checks, then checks the
 * home tab. That check runs showTab(0), which adds the first fragment. Sticky CodedPayload events
 * switch tabs by checking the mapped radio button. That goes through the same listener, and the
 * event is removed once it is handled.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.fragment.DoctorFragment;
import com.cyrebex.selftestplatfrom.fragment.HomeFragment;
import com.cyrebex.selftestplatfrom.fragment.HospitalFragment;
import com.cyrebex.selftestplatfrom.fragment.MyNewFragment;
import com.cyrebex.selftestplatfrom.fragment.NewProjectFragment;

/**
 * The main screen: a bottom tab bar (home, projects, doctors, hospitals, my) over the tab's
 * fragment. Other screens post a sticky CodedPayload to come back to a tab.
 */
public class MainActivity extends BaseActivity {

    /**
     * Radio-button ids in the same order as fragments, so index i links button i to fragment i.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_project, R.id.rb_doctor,
            R.id.rb_hospital, R.id.rb_my};

    /**
     * The tabs' fragments in tab-bar order; a tab whose fragment is null shows nothing yet.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup rgMainTabs;
    /**
     * -1 means no tab shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_main, null);
        rgMainTabs = (RadioGroup) view.findViewById(R.id.rg_main_tabs);
        return view;
    }

    @Override
    public void initData() {
        // All five fragments are created once and reused. They are only added to the container the
        // first time their tab is shown.
        fragments[0] = new HomeFragment();
        fragments[1] = new NewProjectFragment();
        fragments[2] = new DoctorFragment();
        fragments[3] = new HospitalFragment();
        fragments[4] = new MyNewFragment();
        rgMainTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id back to its index. Ids not in TAB_IDS are ignored.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // Triggers the listener, so the home fragment is added here and currentTab becomes 0.
        rgMainTabs.check(R.id.rb_home);
    }

    private void showTab(int index) {
        // Re-checking the current tab does nothing, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
            fragments[currentTab].setUserVisibleHint(false);
        }
        Fragment target = fragments[index];
        // A fragment already added is shown again and gets a visible hint of true. One being added
        // for the first time gets no hint call here.
        if (target != null && target.isAdded()) {
            transaction.show(target);
            target.setUserVisibleHint(true);
        } else if (target != null) {
            transaction.add(R.id.fl_main_content, target);
        }
        // Allows the commit even after the activity state is saved, which can lose this tab change
        // if the activity is later restored.
        transaction.commitAllowingStateLoss();
        // Updated after the commit, so the next call hides this fragment.
        currentTab = index;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Each group of codes picks a tab, e.g. code 5 gives tab 2, which checks rb_doctor. No code
     * leads to tab 4.
     */
    @Override
    public void onEventBusCome(CodedPayload payload) {
        int tab;
        switch (payload.getCode()) {
            case 0x111111:
            case 4:
            case 0x666666:
                tab = 0;
                break;
            case 0x888888:
                tab = 1;
                break;
            case 5:
            case 0x222222:
                tab = 2;
                break;
            case 7:
            case 0x555555:
            case 0x777777:
                tab = 3;
                break;
            default:
                // Unknown codes return before removeSticky, so their sticky events stay for other
                // receivers.
                return;
        }
        // Removed before switching, so the same sticky event is not handled again when it is
        // delivered later.
        EventBusHelper.removeSticky(payload);
        rgMainTabs.check(TAB_IDS[tab]);
    }
}
