package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.activity.SuccessOrFailShareActivity;
import com.cyrebex.selftestplatfrom.activity.view.CaseShareActivity;
import com.cyrebex.selftestplatfrom.activity.view.CaseShareDetailActivity;
import com.cyrebex.selftestplatfrom.activity.view.HotCaseActivity;
import com.cyrebex.selftestplatfrom.activity.view.OnlineVideoActivity;
import com.cyrebex.selftestplatfrom.activity.view.SexFJudicatureActivity;
import com.cyrebex.selftestplatfrom.activity.view.SexFJudicatureRangeActivity;
import com.cyrebex.selftestplatfrom.activity.view.TestActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.AllCategoryActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.EditAddressActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.GoodsCategoryActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.OrderDetailActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.OrderGoodsActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.ShoppingCartActivity;
import com.cyrebex.selftestplatfrom.activity.view.store.view.StoreActivity;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.view.CommonIssueActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Store and cases (issue 14): each job from the screen that opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void logIn() {
        SpUtils.setToken("tk-store");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; stand-in log: " + server.log(), done.getAsBoolean());
    }

    /** Waits for a request whose log line holds every part. */
    private static void awaitRequest(String... parts) throws InterruptedException {
        await(() -> server.log().stream().anyMatch(l -> {
            for (String p : parts) if (!l.contains(p)) return false;
            return true;
        }));
    }

    private static long count(String path) {
        return server.log().stream().filter(l -> l.startsWith("POST " + path + " ")).count();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    private static String nextName(Activity from) {
        return next(from).getComponent().getClassName();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks, then lets a second pass so that the next click on a throttled view counts. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The view of that id in the latest shown dialog that has one. */
    private static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no dialog with that view");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Runs with the path answering json, then gives the path its data file back. */
    private static void withAnswer(String path, String json, ThrowingRunnable run) throws Exception {
        server.answer(path, json);
        try {
            run.run();
        } finally {
            server.answer(path, new String(Files.readAllBytes(new File("stubs/server/data/" + path + ".json").toPath()), "UTF-8"));
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void storeShowsBannersCategoriesAndGoodsAndEachOpensItsScreen() throws Exception {
        StoreActivity store = start(StoreActivity.class);
        awaitRequest("commodity/indexpage.html", "pagesize=0");
        RecyclerView categories = list(store, R.id.mCategoryRV);
        await(() -> categories.getAdapter().getItemCount() == 8);
        assertEquals("全部分类", text(row(categories, 7), R.id.tvName));
        click(row(categories, 7));
        assertEquals(AllCategoryActivity.class.getName(), nextName(store));
        row(categories, 1).performClick();
        Intent goods = next(store);
        assertEquals("营养保健", goods.getStringExtra("className"));
        assertEquals("2", goods.getStringExtra("classIntentId"));
        assertEquals(2, list(store, R.id.mWaterfallFlowView).getAdapter().getItemCount());

        ViewPager banner = (ViewPager) ((ViewGroup) store.findViewById(R.id.bannerStore)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent link = next(store);
        assertEquals("com.cyrebex.selftestplatfrom.activity.webview.WebViewActivity", link.getComponent().getClassName());
        assertEquals("https://www.health-shop.example/festival", link.getStringExtra("home_herf"));
        ((ViewPager) ((ViewGroup) store.findViewById(R.id.bannerFree)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("免费专区", next(store).getStringExtra("className"));

        click(store, R.id.btn_search);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        ((EditText) store.findViewById(R.id.et_search)).setText("血压计");
        click(store, R.id.btn_search);
        Intent search = next(store);
        assertEquals("血压计", search.getStringExtra("search"));
        assertEquals("All", search.getStringExtra("type"));
        click(store, R.id.btnShoppingCart1);
        assertEquals(ShoppingCartActivity.class.getName(), nextName(store));
    }

    @Test
    public void loggedOutTheStoreCartOpensLogin() {
        SpUtils.setToken("");
        StoreActivity store = start(StoreActivity.class);
        click(store, R.id.btnShoppingCart1);
        assertEquals("com.cyrebex.selftestplatfrom.activity.LoginActivity", nextName(store));
    }

    @Test
    public void allCategoriesListSubCategoriesThatOpenTheirGoods() throws Exception {
        AllCategoryActivity all = start(AllCategoryActivity.class);
        awaitRequest("commodity/typelist.html");
        RecyclerView top = (RecyclerView) ((ViewGroup) all.findViewById(R.id.fl_content)).getChildAt(0);
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, 1080, 4000);
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals("家用器械", text(row(top, 0), R.id.tvName));
        RecyclerView subs = (RecyclerView) row(top, 1).findViewById(R.id.mRecyclerView);
        subs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        subs.layout(0, 0, 1080, 400);
        row(subs, 1).findViewById(R.id.tvName).performClick();
        Intent goods = next(all);
        assertEquals(GoodsCategoryActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("蛋白粉", goods.getStringExtra("className"));
        assertEquals("22", goods.getStringExtra("classIntentTwoId"));
    }

    @Test
    public void goodsOfACategorySortAndShowTheCartCount() throws Exception {
        GoodsCategoryActivity goods = start(GoodsCategoryActivity.class, new Intent()
                .putExtra("className", "营养保健").putExtra("classIntentId", "2").putExtra("type", "One"));
        awaitRequest("commodity/commodityList.html", "protypeid=2");
        awaitRequest("commodity/shoppingCart.html");
        assertEquals(2, list(goods, R.id.mWaterfallFlowView).getAdapter().getItemCount());

        click(goods, R.id.mFISort);
        RecyclerView sorts = list(goods, R.id.mRvItems);
        row(sorts, 2).performClick();
        awaitRequest("commodity/commodityList.html", "sorttype=2", "protypeid=2");
        click(goods, R.id.btnShoppingCart1);
        assertEquals(ShoppingCartActivity.class.getName(), nextName(goods));
    }

    @Test
    public void cartSelectsSettlesAndRemoves() throws Exception {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        awaitRequest("commodity/shoppingCart.html");
        click(cart, R.id.btnSettlement);
        assertEquals("您还没有选择宝贝哦", ShadowToast.getTextOfLatestToast());

        click(cart, R.id.cbAll);
        awaitRequest("commodity/commoditySettle.html", "commodityids=9201,9202", "commoditycount=1,2");
        click(cart, R.id.btnSettlement);
        Intent order = next(cart);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("9201,9202", order.getStringExtra("goodsId"));
        assertEquals("1", order.getStringExtra("jstype"));

        click(cart.rightTextView);
        assertEquals("完成", cart.rightTextView.getText().toString());
        await(() -> count("commodity/shoppingCart.html") >= 2 && ((CheckBox) cart.findViewById(R.id.cbAll)).isChecked());
        click(cart, R.id.btnDelete);
        click(inDialog(R.id.tvConfirm));
        awaitRequest("commodity/cartmodify.html", "commodityids=9201,9202", "commoditycount=0,0", "addtype=2");
        await(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) cart.findViewById(R.id.mRecyclerView)).getAdapter()).getData().isEmpty());
    }

    @Test
    public void aCartChangeTheServerRefusesShowsItsMessage() throws Exception {
        withAnswer("commodity/cartmodify.html", "{\"status\":2,\"errorMsg\":\"库存不足\"}", () -> {
            OrderGoodsActivity orders = start(OrderGoodsActivity.class);
            awaitRequest("merchantBuyOrder/myBuyOrderPage.html");
            RecyclerView rows = list(orders, R.id.mRecyclerView);
            await(() -> rows.getAdapter().getItemCount() == 2);
            row(list(orders, R.id.mRecyclerView), 1).findViewById(R.id.tvAddGoods).performClick();
            await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    @Test
    public void confirmingAnOrderShowsAddressPostageAndCouponsThenGoesToPaymentUnpaid() throws Exception {
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent()
                .putExtra("goodsId", "9201,9202").putExtra("goodsNum", "1,2").putExtra("jstype", "1"));
        awaitRequest("commodity/commoditySettle.html", "commodityids=9201,9202");
        await(() -> "张明".equals(text(order.getWindow().getDecorView(), R.id.tvUserName)));
        assertEquals("江苏省南京市鼓楼区中山路100号", text(order.getWindow().getDecorView(), R.id.tvUserAddress));
        assertTrue(text(order.getWindow().getDecorView(), R.id.tvFreight).contains("10"));
        assertEquals("满500减20", text(order.getWindow().getDecorView(), R.id.tvCouponRemark));

        click(order, R.id.rlCoupon);
        ViewGroup decor = (ViewGroup) order.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(2, ((RecyclerView) popup.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        click(popup.findViewById(R.id.tvConfirm));
        assertEquals(null, popup.getParent());

        click(order, R.id.rlAddress);
        Intent edit = next(order);
        assertEquals(EditAddressActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("编辑收货地址", edit.getStringExtra("className"));
        assertEquals("张明", ((com.cyrebex.selftestplatfrom.bean.AddressBean) edit.getSerializableExtra("classData")).userName);

        click(order, R.id.tvPay);
        awaitRequest("commodity/commodityOrder.html", "jstype=1");
        await(order::isFinishing);
        Intent pay = next(order);
        assertEquals("com.cyrebex.selftestplatfrom.activity.PayOrderActivity", pay.getComponent().getClassName());
        assertEquals(11, pay.getIntExtra("orderuse", 0));
        assertEquals("5001", pay.getStringExtra("orderid"));
    }

    @Test
    public void anAddressNeedsEveryFieldAndASavedOneReturnsResultTwo() throws Exception {
        EditAddressActivity edit = start(EditAddressActivity.class, new Intent().putExtra("className", "添加收货地址"));
        awaitRequest("search/provinceCity.html");
        assertEquals("添加收货地址", edit.titleView.getText().toString());
        click(edit, R.id.tvSave);
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.etUserName)).setText("李雷");
        ((EditText) edit.findViewById(R.id.etUserPhone)).setText("13900001111");
        ((EditText) edit.findViewById(R.id.etAddress)).setText("西湖区文三路1号");
        click(edit, R.id.tvArea);
        ViewGroup picker = (ViewGroup) ((ViewGroup) inDialog(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("浙江省杭州市", text(edit.getWindow().getDecorView(), R.id.tvArea));
        click(edit, R.id.tvSave);
        awaitRequest("commodity/receiveaddress.html", "name=李雷", "provinceid=330000", "cityid=330100");
        await(edit::isFinishing);
        assertEquals(2, shadowOf(edit).getResultCode());
    }

    @Test
    public void storeOrdersPageUntilTheEndAndOpenTheirDetail() throws Exception {
        OrderGoodsActivity orders = start(OrderGoodsActivity.class);
        awaitRequest("merchantBuyOrder/myBuyOrderPage.html", "pagesize=1");
        await(() -> list(orders, R.id.mRecyclerView).getAdapter().getItemCount() == 2);
        assertEquals("共2件", text(row(list(orders, R.id.mRecyclerView), 1), R.id.tvGoodsNum));
        row(list(orders, R.id.mRecyclerView), 0).findViewById(R.id.mOrderActionButton).performClick();
        Intent detail = next(orders);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4001", detail.getStringExtra("classIntentId"));

        orders.onLoadMore((RefreshLayout) orders.findViewById(R.id.mSmartRefreshLayout));
        awaitRequest("merchantBuyOrder/myBuyOrderPage.html", "pagesize=2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list(orders, R.id.mRecyclerView).getAdapter().getItemCount());

        row(list(orders, R.id.mRecyclerView), 1).findViewById(R.id.tvAddGoods).performClick();
        awaitRequest("commodity/cartmodify.html", "commodityids=9201,9202", "commoditycount=1,2");
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), nextName(orders));
    }
}
