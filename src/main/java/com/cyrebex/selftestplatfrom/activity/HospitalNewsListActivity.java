/*
 * Shows hospital news in two swipeable tabs, each a MoreHosNewsFragment, below a search box they
 * share. initData registers the search listeners, creates both fragments, gives each the same
 * EditText and a level of 1 or 2, and hands them to the tab layout with matching titles. A search
 * does no filtering here: the trimmed keyword is posted as an event with code 9, and the soft
 * keyboard is then hidden.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.event.CodedPayload;
import com.cyrebex.selftestplatfrom.event.EventBusHelper;
import com.cyrebex.selftestplatfrom.fragment.MoreHosNewsFragment;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;

public class HospitalNewsListActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.vp_hospital_news)
    ViewPager vpHospitalNews;
    @BindView(R.id.tl_hospital_news)
    SlidingTabLayout tlHospitalNews;

    private InputMethodManager inputMethodManager;

    private MoreHosNewsFragment hotNewsFragment;
    private MoreHosNewsFragment mediaNewsFragment;
    private ArrayList<Fragment> fragments;

    /**
     * Titles are matched to the fragments list by index, so the first title labels the level 1
     * fragment and the second labels the level 2 fragment.
     */
    private String[] tabTitles = new String[]{"媒体报道", "热门文章"};

    private void initListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
        // The cursor shows only while the soft keyboard is up.
        new KeyboardVisibilityListener(etSearch).setListener(new KeyboardVisibilityListener.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                etSearch.setCursorVisible(true);
            }

            @Override
            public void onKeyboardHidden() {
                etSearch.setCursorVisible(false);
            }
        });
    }

    /**
     * Blank or whitespace-only input only shows a toast, and nothing is posted.
     */
    private boolean search() {
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String keyword = etSearch.getText().toString().trim();
        // The keyword leaves this activity only through this event, so any tab that reacts to a
        // search has to receive it from there.
        EventBusHelper.postSticky(new CodedPayload<>(9, keyword));
        // inputMethodManager is set at the start of initData, before these listeners exist.
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }

    @Override
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initListeners();

        // new Fragment
        fragments = new ArrayList<>();

        mediaNewsFragment = new MoreHosNewsFragment();
        // Both fragments get the same EditText, so they share one search text.
        mediaNewsFragment.setSearchEdit(etSearch);
        mediaNewsFragment.setHosLevel(1);

        hotNewsFragment = new MoreHosNewsFragment();
        hotNewsFragment.setSearchEdit(etSearch);
        hotNewsFragment.setHosLevel(2);

        // The order added here fixes the tab order and must stay aligned with tabTitles.
        fragments.add(mediaNewsFragment);
        fragments.add(hotNewsFragment);

        //为TabLayout设置ViewPager
        tlHospitalNews.setViewPager(vpHospitalNews, tabTitles, this, fragments);
    }

    @Override
    public View createContentView() {
        View contentView = View.inflate(App.getAppContext(), R.layout.activity_hospital_news_list, null);
        // The BindView fields stay null until this bind runs on the inflated view.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.hospital_news);
    }
    @Override
    public boolean hasTitleBar() {
        return true;
    }

}
