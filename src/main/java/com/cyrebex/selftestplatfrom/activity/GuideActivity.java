/*
 * Runs the first-run guide, with a row of dots and one moving dot that slides along as the user
 * swipes. initData builds one dot per page and an ImageView pager over PAGES, then moves the
 * indicator in onPageScrolled. The start button is shown only on the last page. onViewClicked
 * stores "isGuideShowed" as true, opens MainActivity and finishes the guide.
 */
package com.cyrebex.selftestplatfrom.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrebex.selftestplatfrom.R;
import com.cyrebex.selftestplatfrom.base.App;
import com.cyrebex.selftestplatfrom.base.BaseActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import butterknife.ButterKnife;

/**
 * First-run guide: swipes through the guide pages, with a dot that follows the page. The start
 * button on the last page records that the guide was seen and opens the main screen.
 */
public class GuideActivity extends BaseActivity {

    /**
     * One entry per guide page. Its length sets the number of pages and dots, and which page
     * counts as last.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2,
            R.drawable.guide_page_3};

    /**
     * Package-visible with no initializer here. initData dereferences all four, so they must be
     * set by the time it runs.
     */
    ViewPager viewPager;
    Button btnStart;
    LinearLayout llPointGroup;
    View viewPoint;

    @Override
    public View createContentView() {
        View view = View.inflate(App.getAppContext(), R.layout.activity_guide, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // 8 dp in pixels, e.g. 16 px at density 2.0. It is used for the dot size, the gap and the
        // indicator step.
        final int pointSize = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PAGES.length; i++) {
            View point = new View(this);
            point.setBackgroundResource(R.drawable.point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointSize, pointSize);
            // Each dot after the first has a gap one dot wide before it, so dot centres are 2 *
            // pointSize apart.
            params.leftMargin = i == 0 ? 0 : pointSize;
            llPointGroup.addView(point, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object returned by instantiateItem is the page view itself, so identity is
                // enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // The page must be added to the container here. destroyItem removes the same view
                // when the pager drops it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // The indicator shifts by one dot step for each page swiped. At density 2
                // (pointSize 16), page 1 at offset 0.5 gives 1.5 * 32 = 48 px.
                viewPoint.setTranslationX((position + offset) * 2 * pointSize);
            }

            @Override
            public void onPageSelected(int position) {
                // Visible only on the last index, 2 for three pages. It hides again if the user
                // swipes back.
                btnStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Sets the flag before leaving, and finish removes the guide from the back stack.
     */
    public void onViewClicked() {
        SpUtils.putBoolean("isGuideShowed", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
