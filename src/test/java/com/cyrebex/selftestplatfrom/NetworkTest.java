package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.cyrebex.selftestplatfrom.activity.MainActivity;
import com.cyrebex.selftestplatfrom.activity.view.contract.CategoryContract;
import com.cyrebex.selftestplatfrom.activity.view.presenter.CategoryPresenter;
import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.SelfTestApi;
import com.cyrebex.selftestplatfrom.base.network.ApiServiceImpl;
import com.cyrebex.selftestplatfrom.base.network.RemoteApiService;
import com.cyrebex.selftestplatfrom.base.network.ServiceManager;
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean;
import com.cyrebex.selftestplatfrom.bean.GoodsBean;
import com.cyrebex.selftestplatfrom.bean.MedicalEquipmentBean;
import com.cyrebex.selftestplatfrom.bean.StoreBean;
import com.cyrebex.selftestplatfrom.dialog.LoadingDialogManager;
import com.cyrebex.selftestplatfrom.util.JsonUtils;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.StandInServer;

/**
 * The network layer against the stand-in server (stubs/server), through the app's own classes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    /** Requests an earlier test left in flight (the main looper's queue is dropped between tests) never closed their loading: start from none. */
    static void noLoadingLeft() throws Exception {
        Field count = LoadingDialogManager.class.getDeclaredField("refCount"), dialog = LoadingDialogManager.class.getDeclaredField("loadingDialog");
        count.setAccessible(true);
        dialog.setAccessible(true);
        count.setInt(null, 0);
        dialog.set(null, null);
    }

    /**
     * Enqueues the call as the screens do and waits for its callback on the main looper.
     */
    private static String fetch(Call<String> call) throws InterruptedException {
        final String[] body = {null};
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                body[0] = response.isSuccessful() ? response.body() : "HTTP " + response.code();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                body[0] = "failed: " + t;
            }
        });
        for (int i = 0; i < 200 && body[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return body[0];
    }

    @Test
    public void deviceListRequestReachesTheStandInAndParsesIntoTheScreensBeanUntilThePagesEnd() throws Exception {
        // HospitalDeviceListActivity's request and parse; the keyword goes through ParamEncoder.
        String body = fetch(RetrofitClient.getApiService().getHospitalDeviceList("7",
                ParamEncoder.encode("彩超+多普勒 机"), ParamEncoder.encode(String.valueOf(0))));
        assertEquals("0", JsonUtils.getStringFromJson(body, "status"));
        MedicalEquipmentBean page0 = JsonUtils.fromJson2(body, MedicalEquipmentBean.class);
        assertEquals(2, page0.getDevices().size());
        assertEquals("彩色多普勒超声诊断仪", page0.getDevices().get(0).getSequipname());
        assertTrue(server.log().toString(), server.log().contains(
                "POST device/deviceList.html {hospitalId=7, searchparam=彩超+多普勒 机, pagesize=0}"));

        // Load-more asks for the next page: its list comes back empty, which ends loading.
        body = fetch(RetrofitClient.getApiService().getHospitalDeviceList("7", null,
                ParamEncoder.encode(String.valueOf(1))));
        assertEquals("0", JsonUtils.getStringFromJson(body, "status"));
        assertTrue(JsonUtils.fromJson2(body, MedicalEquipmentBean.class).getDevices().isEmpty());
    }

    @Test
    public void storeRequestThroughRemoteApiServiceIsMappedToStoreBean() {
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
        GoodsBean withdrawn = store.goodsList.get(1);
        assertEquals("102", withdrawn.goodsId);
        assertEquals(GoodsBean.GoodsAction.UN_ACTION, withdrawn.goodsAction);
        assertEquals(GoodsBean.GoodsType.FREE, withdrawn.goodsType);
        assertEquals(1, withdrawn.goodsCount);
        assertTrue(withdrawn.isSelected);
        assertEquals("营养保健", store.baseCategoryList.get(1).name);
    }

    @Test
    public void appRegistersRemoteApiServiceAndAnUnknownNameIsRefused() {
        assertTrue(ServiceManager.getInstance().getService(RemoteApiService.SERVER_NAME) instanceof SelfTestApi);
        RuntimeException refused = assertThrows(RuntimeException.class,
                () -> ServiceManager.getInstance().getService("NoSuchServer"));
        assertEquals("未找到该服务器", refused.getMessage());
    }

    @Test
    public void aFailedPresenterRequestClosesTheLoadingDialogAndTellsTheUser() throws Exception {
        // The category list answers a document the presenter cannot read (its data file comes back after).
        server.answer("commodity/typelist.html", "[]");
        noLoadingLeft();
        final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final int[] hidden = {0};
        CategoryPresenter presenter = new CategoryPresenter();
        presenter.setContext(activity);
        presenter.attachView(new CategoryContract.View() {
            public void showCategories(ArrayList<BaseCategoryBean> list) {
            }

            public Activity getActivity() {
                return activity;
            }

            public void dispatchMessage(Message message) {
            }

            public void hideLoading() {
                hidden[0]++;
            }

            public void showLoading() {
            }

            public void showError(int errorCode, String errorMsg) {
            }

            public Context getContext() {
                return activity;
            }
        });

        presenter.loadCategories();
        Dialog loading = ShadowDialog.getLatestDialog();
        boolean shown = loading != null && loading.isShowing();
        for (int i = 0; i < 200 && hidden[0] == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.answer("commodity/typelist.html", null);
        assertTrue(shown);
        assertEquals(1, hidden[0]);
        assertFalse(loading.isShowing());
        assertEquals("网络访问失败", ShadowToast.getTextOfLatestToast());
    }
}
