/*
 * Drives the app the way a finger would: touch events are sent to a window's root view, and the
 * looper is advanced past delays, so overlapping views, popups and pagers behave as on a phone. At
 * each screen, checkControls walks the shown view tree, with check carrying down whether a
 * sideways or vertical scroller encloses the view. hit and within then decide whether a tap at a
 * control's centre would reach it. The server, its log and mark are SharedPagesTest's static
 * fields, so that class's await and count see this walk's requests. The base URL property is saved
 * before the server starts and put back after the class, so later classes see it unchanged.
 */
package com.cyrebex.selftestplatfrom;

import static com.cyrebex.selftestplatfrom.SharedPagesTest.await;
import static com.cyrebex.selftestplatfrom.SharedPagesTest.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrebex.selftestplatfrom.activity.GuideActivity;
import com.cyrebex.selftestplatfrom.activity.HospitalDetailActivity;
import com.cyrebex.selftestplatfrom.activity.LoginActivity;
import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.SplashActivity;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

/**
 * The app on a phone of 360 x 740 dp, drawn with native graphics, walked by touch from the
 * launcher: splash, guide, each main tab, a tab's filter popup, a hospital from its list and the
 * sign-in page.
 * On each screen every shown control with an id (clickable, or a text the code fills) has a size,
 * lies within the screen and, where clickable, takes a tap at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /**
     * The base URL property as it was before this class ran; null when it was unset.
     */
    private static String sharedUrl;

    /**
     * Native graphics run in a sandbox of their own, with its own copy of the stand-in's class: that
     * copy serves on a free port while this class runs, and the other classes keep the build's one.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        sharedUrl = System.getProperty(RetrofitClient.BASE_URL_PROPERTY);
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        SharedPagesTest.startStandIn();
    }

    @AfterClass
    public static void giveThePortBack() {
        if (sharedUrl == null) {
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
        } else {
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, sharedUrl);
        }
    }

    @Before
    public void markLog() {
        // Every request logged before the test is left out of what await and count see through
        // mark.
        SharedPagesTest.mark = SharedPagesTest.server.log().size();
    }

    @After
    public void endClickDebounce() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyControlFromTheStartHasASizeStaysOnTheScreenAndTakesATouch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1.5 s of main-looper time pass before the activity that the splash screen started is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        GuideActivity guide = (GuideActivity) open(shadowOf(splash).getNextStartedActivity(), GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_pager);
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            View root = guide.getWindow().getDecorView();
            // Each swipe goes from 90 % to 10 % of the width at mid height and must move the guide
            // forward by exactly one page. A guide of 3 pages takes swipes to pages 1 and 2.
            drag(root, root.getWidth() * 0.9f, root.getWidth() * 0.1f, root.getHeight() / 2f);
            assertEquals("a swipe turns the guide's page", page, pager.getCurrentItem());
        }
        checkControls(guide.getWindow().getDecorView());
        touch(guide.findViewById(R.id.btn_start));

        // Counting first means await waits for one more home request than existed before. For
        // example, 2 earlier ones mean waiting until there are 3.
        int homes = count("home/init.html");
        MainActivity main = (MainActivity) open(shadowOf(guide).getNextStartedActivity(), MainActivity.class);
        await("home/init.html", homes + 1);
        shadowOf(main).getNextStartedActivity(); // the location permission request
        checkControls(main.getWindow().getDecorView());
        // The two arrays run in parallel. A null means that tab sends no list request to wait for,
        // so only its controls are checked.
        String[] lists = {"project/projectList.html", "doctor/doctorList.html", "hospital/hospitalList.html", null};
        int[] tabs = {R.id.rb_project, R.id.rb_doctor, R.id.rb_hospital, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            int before = lists[i] == null ? 0 : count(lists[i]);
            touch(main.findViewById(tabs[i]));
            if (lists[i] != null) await(lists[i], before + 1);
            checkControls(main.getWindow().getDecorView());
            if (tabs[i] == R.id.rb_hospital) {
                touch(shown(main.getWindow().getDecorView(), R.id.ll_select_city));
                // The popup is a window of its own, so it is the last root view in the window
                // manager, not a child of the activity's decor view.
                List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
                View cities = windows.get(windows.size() - 1);
                assertTrue("the city filter opens its popup", cities.findViewById(R.id.recycler_city) != null);
                checkControls(cities);
                // A back key pressed and released on the popup's root closes it before the
                // hospital list underneath is touched.
                cities.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                cities.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                RecyclerView hospitals = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.recycler_hospital);
                touch(hospitals.getChildAt(0));
                // The count is taken before the detail screen is built, since building it sends
                // the detail request.
                int details = count("hospital/hospitalDetail.html");
                Activity hospital = open(shadowOf(main).getNextStartedActivity(), HospitalDetailActivity.class);
                await("hospital/hospitalDetail.html", details + 1);
                checkControls(hospital.getWindow().getDecorView());
            }
        }
        // The user name on the last tab, rb_my, must open the sign-in page.
        touch(shown(main.getWindow().getDecorView(), R.id.tv_user_name));
        Activity login = open(shadowOf(main).getNextStartedActivity(), LoginActivity.class);
        checkControls(login.getWindow().getDecorView());
    }

    private static Activity open(Intent intent, Class<? extends Activity> screen) {
        // Fails when the touch started nothing or started another screen. Otherwise the screen is
        // built from that same intent, so the extras it was given are kept.
        assertTrue("a touch opens " + screen.getSimpleName(),
                intent != null && intent.getComponent().getClassName().equals(screen.getName()));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger's tap at the view's centre, sent to its window, so a view lying over it takes it instead. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Equal start and end positions make drag send only a press and a release, that is, a tap.
        drag(view.getRootView(), x, x, y);
    }

    private static void drag(View root, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Four moves, 20 ms apart, then a release at 100 ms. For example, 300 to 100 moves through
        // 250, 200, 150 and 100. The 600 ms idle afterwards lets the pager settle and posted
        // clicks run.
        for (int step = 1; step <= 4 && fromX != toX; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 4, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void checkControls(View root) {
        // Runs pending layout and posted work first, so positions and sizes are final before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        check(root, root, false, false);
    }

    private static void check(View root, View view, boolean sideways, boolean scrolls) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        // A control is a clickable view or a text view with text. Only those with an id are
        // checked.
        boolean control = view.isClickable()
                || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.getId() != View.NO_ID && control) {
            String name = view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " lies within the screen's width",
                    sideways || at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth());
            assertTrue(name + " lies above the screen's bottom", scrolls || at[1] + view.getHeight() <= root.getHeight());
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            Rect seen = new Rect();
            // The tap check runs only for clickable controls outside sideways scrollers whose
            // centre is visible. It passes when no clickable view is under the centre, or when the
            // one hit is the control, one of its children or one of its parents.
            if (view.isClickable() && !sideways && view.getGlobalVisibleRect(seen) && seen.contains(x, y)) {
                View hit = hit(root, x, y);
                assertTrue(name + " takes a tap at its centre", hit == null || within(hit, view) || within(view, hit));
            }
        }
        if (view instanceof ViewGroup) {
            // Once set, either flag stays set for every descendant. A RecyclerView counts as
            // sideways only when its layout manager scrolls horizontally, but any RecyclerView
            // counts as a vertical scroller.
            boolean side = sideways || view instanceof HorizontalScrollView || view instanceof ViewPager
                    || view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager().canScrollHorizontally();
            boolean scroll = scrolls || view instanceof ScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view.canScrollVertically(1) || view.canScrollVertically(-1);
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), side, scroll);
            }
        }
    }

    /** The shown view with the id (the hidden tabs hold views with the same ids). */
    private static View shown(View view, int id) {
        // Searches depth first in child order and returns the first shown match. Hidden subtrees
        // are skipped, so the matching views in hidden tabs are never returned.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean within(View inner, View outer) {
        // Climbs parent by parent until the parent is no longer a View, which happens at the
        // window root. A view counts as within itself.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    /** The topmost shown clickable view under the point, which a tap there reaches first. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Positions are in window coordinates, the same ones that check computes x and y in. A
        // point on the right or bottom edge falls outside.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup && !(view instanceof AbsListView)) {
            // Children are tried last to first, since later children are drawn over earlier ones.
            // A child with nothing clickable under the point gives null, so the search goes on to
            // the sibling beneath it.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        // Children of AbsListView are not searched, so the list itself is the answer there.
        return view.isClickable() ? view : null;
    }
}
