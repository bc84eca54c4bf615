/*
 * Robolectric tests that drive the app's network layer against a StandInServer started once for
 * the whole class. Before each test the current log size is saved, so requests() returns only what
 * that test sent. One test types into a search screen and polls that log for the decoded request.
 * The other calls ApiServiceImpl directly and checks how the reply is mapped into StoreBean and
 * GoodsBean fields.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cyrebex.selftestplatfrom.activity.HospitalDeviceListActivity;
import com.cyrebex.selftestplatfrom.base.network.ApiServiceImpl;
import com.cyrebex.selftestplatfrom.bean.GoodsBean;
import com.cyrebex.selftestplatfrom.bean.StoreBean;
import com.cyrebex.selftestplatfrom.dialog.LoadingDialogManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/**
 * The network layer against the stand-in server (stubs/server), through the app's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static StandInServer server;
    /** Requests logged before this test, which requests() leaves out. */
    private static int mark;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once per class, so its log grows across tests; mark is what keeps each test's
        // view of it separate.
        server = StandInServer.startInProcess();
    }

    @Before
    public void markLog() {
        // Recorded before any test code runs, so requests made while an activity is being set up
        // are counted as this test's own.
        mark = server.log().size();
    }

    /** Requests an earlier test left in flight (the main looper's queue is dropped between tests) never closed their loading: start from none. */
    static void noLoadingLeft() throws Exception {
        // Both fields are static, so the reflective get and set calls below take null as the
        // target instance.
        Field count = LoadingDialogManager.class.getDeclaredField("refCount"), dialog = LoadingDialogManager.class.getDeclaredField("loadingDialog");
        count.setAccessible(true);
        dialog.setAccessible(true);
        // A zero count and no dialog is the state a fresh process starts in, so the next loading
        // dialog opens as the first one.
        count.setInt(null, 0);
        dialog.set(null, null);
    }

    /** The requests this test has sent. */
    private static List<String> requests() {
        List<String> log = server.log();
        // Entries at indexes below mark belong to earlier tests; the view covers everything logged
        // from mark on, up to the current size.
        return log.subList(mark, log.size());
    }

    @Test
    public void aSearchKeepsItsPlusAndSpaceThroughParamEncoder() throws Exception {
        // The backend (and the stand-in) decode values twice: a '+' reaches it only if ParamEncoder encoded the value.
        HospitalDeviceListActivity page = Robolectric.buildActivity(HospitalDeviceListActivity.class,
                new Intent().putExtra("hospital_id", "7")).setup().get();
        ((EditText) page.findViewById(R.id.et_search)).setText("彩超+多普勒 机");
        // Runs the tasks that setup and setText posted to the main looper, so the click acts on a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_search).performClick();
        // The server logs values after its decoding, so this line matches only if the '+' and the
        // space both arrive as typed, with pagesize sent as 0.
        String searched = "POST device/deviceList.html {hospitalId=7, searchparam=彩超+多普勒 机, pagesize=0}";
        // Polls at most 200 times at 25 ms, about 5 seconds. Idling the main looper after each
        // sleep delivers results that the network thread posted back to it.
        for (int i = 0; !requests().contains(searched); i++) {
            if (i == 200) fail("timed out; requests: " + requests());
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storeRequestThroughRemoteApiServiceIsMappedToStoreBean() {
        // blockingFirst holds the test thread until the Observable emits its first StoreBean, so
        // no looper idling is needed here.
        StoreBean store = new ApiServiceImpl().fetchStore("", "1", "", "0", 0).blockingFirst();

        assertEquals(0, store.status);
        assertEquals(2, store.goodsList.size());
        GoodsBean listed = store.goodsList.get(0);
        assertEquals("9101", listed.goodsId);
        assertEquals("http://www.health-api.example/sickTest-img/goods/9101.png", listed.goodsImg);
        assertEquals(Arrays.asList("http://www.health-api.example/sickTest-img/goods/9101-a.png"), listed.bannerList);
        assertEquals(GoodsBean.GoodsAction.ACTION, listed.goodsAction);
        assertEquals(GoodsBean.GoodsType.STANDARD, listed.goodsType);
        assertEquals(2, listed.goodsCount);
        assertFalse(listed.isSelected);
        // The second item differs from the first in action, type, count and selected flag, so this
        // checks the mapping of the other enum values and of isSelected set to true.
        GoodsBean withdrawn = store.goodsList.get(1);
        assertEquals("102", withdrawn.goodsId);
        assertEquals(GoodsBean.GoodsAction.UN_ACTION, withdrawn.goodsAction);
        assertEquals(GoodsBean.GoodsType.FREE, withdrawn.goodsType);
        assertEquals(1, withdrawn.goodsCount);
        assertTrue(withdrawn.isSelected);
        assertEquals("营养保健", store.baseCategoryList.get(1).name);
    }
}
