/*
 * Shows a search box above a two-tab pager that holds an article list and a video list. initData
 * gets the input method service, attaches the listeners, builds both fragments, hands each the
 * same EditText and passes them to the tab layout. A search from the button or from the keyboard's
 * search key trims the text. Empty input only shows a toast; other text is posted as a sticky
 * coded event and the keyboard is hidden. The cursor is shown only while the soft keyboard is
 * visible.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Context;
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
import com.cyrebex.selftestplatfrom.fragment.ProjectArticleFragment;
import com.cyrebex.selftestplatfrom.fragment.ProjectVideoFragment;
import com.cyrebex.selftestplatfrom.util.KeyboardVisibilityListener;
import com.cyrebex.selftestplatfrom.util.ToastUtils;

import java.util.ArrayList;

/**
 * 项目相关页面
 */
public class ProjectRelatedActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.vp_project_related)
    ViewPager vpProjectRelated;
    @BindView(R.id.tl_project_related)
    SlidingTabLayout tlProjectRelated;
    /**
     * Holds the pages in tab order: index 0 is the article fragment and index 1 the video
     * fragment, matching the titles given to the tab layout.
     */
    private ArrayList<Fragment> fragments;
    private ProjectArticleFragment articleFragment;
    private ProjectVideoFragment videoFragment;
    private InputMethodManager inputMethodManager;


    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_project_related, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public String getDefaultTitle() {
        return getString(R.string.project_related);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
        // Fetched before the listeners are attached because search() hides the keyboard through
        // it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initListeners();
        fragments = new ArrayList<>();
        articleFragment = new ProjectArticleFragment();
        // Both fragments get a reference to this one shared search EditText.
        articleFragment.setSearchInput(etSearch);
        videoFragment = new ProjectVideoFragment();
        videoFragment.setSearchInput(etSearch);
        fragments.add(articleFragment);
        fragments.add(videoFragment);
        // Titles pair with the list by position, so adding a page means adding a title at the same
        // index.
        tlProjectRelated.setViewPager(vpProjectRelated, new String[]{"文章", "视频"}, this, fragments);

    }



    private void initListeners() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for the key still runs after search().
                return false;
            }
        });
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

    private boolean search() {
        // Trimming first means input of only spaces, such as "   ", counts as empty and stops here
        // with a toast.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtils.showToast("请输入您想要搜索的内容");
            return true;
        }
        String searchContent = etSearch.getText().toString().trim();
        // 10066329: 搜索内容的事件码
        EventBusHelper.postSticky(new CodedPayload<>(10066329, searchContent));
        // Flag 0 passes no hide options; the keyboard is hidden only after a non-empty search has
        // been posted.
        inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        return true;
    }
}
