/*
 * Robolectric tests drive the store screens (home, categories, goods lists, cart, order
 * confirmation, addresses and orders) and the case and forensic screens against an in-process
 * StandInServer. Before each test the login token is set, and mark records the log's size so
 * requests() sees only this test's lines. await polls a condition while idling the main looper;
 * sent waits for one request line holding every given part, then lets its answer reach the views;
 * next waits for a started activity and takes it. click advances the looper by 1001 ms, so
 * throttled views take the next click. After each test the cached tip dialog is dismissed, so no
 * confirm dialog carries over to other tests.
 */
package com.cyrebex.selftestplatfrom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrebex.selftestplatfrom.activity.SuccessOrFailShareActivity;
import com.cyrebex.selftestplatfrom.activity.view.*;
import com.cyrebex.selftestplatfrom.activity.view.store.view.*;
import com.cyrebex.selftestplatfrom.bean.AddressBean;
import com.cyrebex.selftestplatfrom.dialog.TipDialogManager;
import com.cyrebex.selftestplatfrom.fragment.ShareCaseFragment;
import com.cyrebex.selftestplatfrom.util.SpUtils;
import com.cyrebex.selftestplatfrom.view.CommonIssueActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Store and cases: each job from the screen that opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Some screens are checked by class name string, and this prefix builds those names, e.g. APP
     * + "LoginActivity" compared with an intent's component name.
     */
    private static final String APP = "com.cyrebex.selftestplatfrom.activity.";
    private static StandInServer server;
    /**
     * Log size when the current test began; requests() and count() read only the lines after it.
     */
    private static int mark;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.startInProcess();
    }

    @Before
    public void logIn() throws Exception {
        NetworkTest.noLoadingLeft();
        // A non-empty token makes the screens act as logged in; tests that check the login
        // redirect clear it with setToken("").
        SpUtils.setToken("tk-store");
        mark = server.log().size();
    }

    /** TipDialogManager keeps one dialog for every later tip until dismiss(): the cart's confirm dialog must not serve other classes' tips. */
    @After
    public void dropCachedTip() {
        TipDialogManager.Companion.getInstance().dismiss();
    }

    private static List<String> requests() {
        List<String> log = server.log();
        // subList is a view of the log from mark onward: with mark 12 and 15 lines, it holds the
        // last three.
        return log.subList(mark, log.size());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each 25 ms sleep and idle, for at most 200 rounds (about
        // 5 s); a condition already true ends the loop at once.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs any tasks the last round queued, then the test fails with this test's
        // request lines if the condition is still false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; requests: " + requests(), done.getAsBoolean());
    }

    /** Waits for a request holding all the parts, then lets its answer reach the screen. */
    private static void sent(String... parts) throws InterruptedException {
        // All parts must appear in the same log line, and they match as substrings anywhere in it.
        await(() -> requests().stream().anyMatch(l -> {
            for (String p : parts) if (!l.contains(p)) return false;
            return true;
        }));
        // Seeing the request is not seeing its answer; about 150 ms of sleep and idle lets the
        // reply be delivered to the screen.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long count(String path) {
        // The space after the path makes the prefix match that exact path only.
        return requests().stream().filter(l -> l.startsWith("POST " + path + " ")).count();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass overrides any component in the intent, so intents caught from next() can be
        // started again.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    private static Intent next(Activity from) throws InterruptedException {
        // peekNextStartedActivity leaves the intent in the queue while waiting;
        // getNextStartedActivity then removes it, so the next call sees the following start.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String nextName(Activity from) throws InterruptedException {
        return name(next(from));
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static RecyclerView rows(View list) {
        // The list is laid out 4000 px tall so more rows get bound; row(categories, 7) needs eight
        // bound rows, and unbound positions return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return (RecyclerView) list;
    }

    private static View row(View list, int position) {
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<?> data(View list) {
        // Works only for lists whose adapter is a BaseQuickAdapter; getData is the list of items
        // the adapter shows.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    /** Clicks, then lets a second pass (throttled views take one click a second). */
    private static void click(View v) {
        v.performClick();
        // idleFor moves the looper clock on by 1001 ms and runs what falls due, so a view that
        // takes one click a second accepts the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Searches the whole decor view, so views outside the content area are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View inDialog(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, so the latest shown dialog that holds the id wins;
        // none at all throws AssertionError.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Scrolls the list to its end and pulls its refresh layout up, which turns that into a load of the next page. */
    private static void more(View layout) {
        ((ViewGroup) layout).getChildAt(0).scrollBy(0, 100000);
        // The child is first scrolled far past its end; the touch then goes down at y 900 and
        // lifts at y 100, an 800 px upward pull with no move in between.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 900, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void storeShowsBannersCategoriesGoodsSearchAndCartLoginFirst() throws Exception {
        // The store home loads commodity/indexpage.html starting at pagesize=0, and the banners,
        // categories and goods come from that reply.
        StoreActivity store = start(StoreActivity.class);
        sent("commodity/indexpage.html", "pagesize=0");
        View categories = store.findViewById(R.id.mCategoryRV);
        // Eight categories arrive, and the last one is the all-categories entry, which opens
        // AllCategoryActivity instead of a goods list.
        await(() -> data(categories).size() == 8);
        assertEquals("全部分类", text(row(categories, 7), R.id.tvName));
        click(row(categories, 7));
        assertEquals(AllCategoryActivity.class.getName(), nextName(store));
        // Any other category opens the goods list with its name as className and its id as
        // classIntentId.
        click(row(categories, 1));
        Intent goods = next(store);
        assertEquals("营养保健", goods.getStringExtra("className"));
        assertEquals("2", goods.getStringExtra("classIntentId"));
        assertEquals(2, data(store.findViewById(R.id.mWaterfallFlowView)).size());

        // The banner's first child holds its pages; a click on the first page opens its link in
        // WebViewActivity as home_herf.
        click(((ViewGroup) ((ViewGroup) store.findViewById(R.id.bannerStore)).getChildAt(0)).getChildAt(0));
        Intent link = next(store);
        assertEquals(APP + "webview.WebViewActivity", name(link));
        assertEquals("https://www.health-shop.example/festival", link.getStringExtra("home_herf"));
        click(((ViewGroup) ((ViewGroup) store.findViewById(R.id.bannerFree)).getChildAt(0)).getChildAt(0));
        assertEquals("免费专区", next(store).getStringExtra("className"));

        // An empty search only shows a toast; a typed one passes the text as the "search" extra.
        click(store, R.id.btn_search);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());
        type(store, R.id.et_search, "血压计");
        click(store, R.id.btn_search);
        assertEquals("血压计", next(store).getStringExtra("search"));
        click(store, R.id.btnShoppingCart1);
        assertEquals(ShoppingCartActivity.class.getName(), nextName(store));
        // With the token cleared, the same cart button opens LoginActivity instead of the cart.
        SpUtils.setToken("");
        click(store, R.id.btnShoppingCart1);
        assertEquals(APP + "LoginActivity", nextName(store));
    }

    @Test
    public void allCategoriesListSubCategoriesThatOpenTheirGoods() throws Exception {
        AllCategoryActivity all = start(AllCategoryActivity.class);
        // The top-level category list is the first child of fl_content.
        View top = ((ViewGroup) all.findViewById(R.id.fl_content)).getChildAt(0);
        await(() -> data(top).size() == 2);
        assertEquals("家用器械", text(row(top, 0), R.id.tvName));
        // Each top row holds its own inner list; tapping row 1 inside row 1 sends the
        // sub-category's id as classIntentTwoId, not classIntentId.
        click(row(row(top, 1).findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tvName));
        Intent goods = next(all);
        assertEquals("蛋白粉", goods.getStringExtra("className"));
        assertEquals("22", goods.getStringExtra("classIntentTwoId"));
    }

    @Test
    public void goodsOfACategorySortFilterAndOpenTheCart() throws Exception {
        GoodsCategoryActivity goods = start(GoodsCategoryActivity.class, new Intent()
                .putExtra("className", "营养保健").putExtra("classIntentId", "2").putExtra("type", "One"));
        // Opening the list asks for goods with protypeid=2 and also loads the cart.
        sent("commodity/commodityList.html", "protypeid=2");
        sent("commodity/shoppingCart.html");
        await(() -> data(goods.findViewById(R.id.mWaterfallFlowView)).size() == 2);
        // The third sort item changes the request to sorttype=2; the filter picked next keeps that
        // sort and widens protypeid to 1,2.
        click(goods, R.id.mFISort);
        click(row(goods.findViewById(R.id.mRvItems), 2));
        sent("commodity/commodityList.html", "sorttype=2", "protypeid=2");
        click(goods, R.id.mFIFilter);
        click(row(goods.findViewById(R.id.mRvItems), 0));
        sent("commodity/commodityList.html", "sorttype=2", "protypeid=1,2");
        click(goods, R.id.btnShoppingCart1);
        assertEquals(ShoppingCartActivity.class.getName(), nextName(goods));
    }

    @Test
    public void cartSelectsSettlesAndRemoves() throws Exception {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        // Right after start, the latest dialog is the loading one; the wait ends only when both
        // cart requests are logged and that dialog is hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> count("commodity/shoppingCart.html") == 2 && !loading.isShowing());
        // Settling with nothing selected only shows a toast.
        click(cart, R.id.btnSettlement);
        assertEquals("您还没有选择宝贝哦", ShadowToast.getTextOfLatestToast());
        // Select-all prices the whole cart with commoditySettle, with ids and counts in the same
        // order, and the total then shows 1328.
        click(cart, R.id.cbAll);
        sent("commodity/commoditySettle.html", "commodityids=9201,9202", "commoditycount=1,2");
        await(() -> text(cart, R.id.tvOrderPrice).contains("1328"));
        click(cart, R.id.btnSettlement);
        // Settling opens the order screen with the same ids as goodsId and jstype "1".
        Intent order = next(cart);
        assertEquals(OrderDetailActivity.class.getName(), name(order));
        assertEquals("9201,9202", order.getStringExtra("goodsId"));
        assertEquals("1", order.getStringExtra("jstype"));

        // The right title text switches the cart to edit mode and reads 完成; the cart is fetched a
        // third time, and the wait holds until select-all is checked again.
        click(cart.rightTextView);
        assertEquals("完成", cart.rightTextView.getText().toString());
        await(() -> count("commodity/shoppingCart.html") == 3 && !ShadowDialog.getLatestDialog().isShowing()
                && ((CheckBox) cart.findViewById(R.id.cbAll)).isChecked());
        // Delete asks in a dialog first; confirming sends every selected item with count 0 and
        // addtype=2, and the list then empties.
        click(cart, R.id.btnDelete);
        click(inDialog(R.id.tvConfirm));
        sent("commodity/cartmodify.html", "commodityids=9201,9202", "commoditycount=0,0", "addtype=2");
        await(() -> data(cart.findViewById(R.id.mRecyclerView)).isEmpty());
    }

    @Test
    public void aCartChangeTheServerRefusesShowsItsMessage() throws Exception {
        // The @After here does not reset answers, so this test sets the refusal and restores the
        // default in finally, even when an assertion fails.
        server.answer("commodity/cartmodify.html", "{\"status\":2,\"errorMsg\":\"库存不足\"}");
        try {
            OrderGoodsActivity orders = start(OrderGoodsActivity.class);
            await(() -> data(orders.findViewById(R.id.mRecyclerView)).size() == 2);
            // Row 1's add-goods button sends a cart change; the refusal's errorMsg comes back as a
            // toast.
            click(row(orders.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.tvAddGoods));
            await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.answer("commodity/cartmodify.html", null);
        }
    }

    @Test
    public void confirmingAnOrderShowsAddressPostageAndCouponsThenGoesToPaymentUnpaid() throws Exception {
        // goodsId and goodsNum carry parallel comma-separated lists, "9201,9202" with "1,2".
        OrderDetailActivity order = start(OrderDetailActivity.class, new Intent()
                .putExtra("goodsId", "9201,9202").putExtra("goodsNum", "1,2").putExtra("jstype", "1"));
        sent("commodity/commoditySettle.html", "commodityids=9201,9202");
        // The settle reply fills in the address, the postage and the coupon remark.
        await(() -> "张明".equals(text(order, R.id.tvUserName)));
        assertEquals("江苏省南京市鼓楼区中山路100号", text(order, R.id.tvUserAddress));
        assertTrue(text(order, R.id.tvFreight).contains("10"));
        assertEquals("满500减20", text(order, R.id.tvCouponRemark));

        click(order, R.id.rlCoupon);
        ViewGroup decor = (ViewGroup) order.getWindow().getDecorView();
        // The coupon popup is added as the last child of the decor view; Confirm removes it, so
        // its parent becomes null.
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(2, data(popup.findViewById(R.id.mRecyclerView)).size());
        click(popup.findViewById(R.id.tvConfirm));
        assertEquals(null, popup.getParent());

        // Tapping the address opens the editor with the current AddressBean as classData.
        click(order, R.id.rlAddress);
        Intent edit = next(order);
        assertEquals("编辑收货地址", edit.getStringExtra("className"));
        assertEquals("张明", ((AddressBean) edit.getSerializableExtra("classData")).userName);

        // Paying sends commodityOrder with jstype=1; the screen finishes and starts
        // PayOrderActivity with orderuse 11 and the new order id.
        click(order, R.id.tvPay);
        sent("commodity/commodityOrder.html", "jstype=1");
        await(order::isFinishing);
        Intent pay = next(order);
        assertEquals(APP + "PayOrderActivity", name(pay));
        assertEquals(11, pay.getIntExtra("orderuse", 0));
        assertEquals("5001", pay.getStringExtra("orderid"));
    }

    @Test
    public void anAddressNeedsEveryFieldAndASavedOneReturnsResultTwo() throws Exception {
        EditAddressActivity edit = start(EditAddressActivity.class, new Intent().putExtra("className", "添加收货地址"));
        sent("search/provinceCity.html");
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the provinces are in when the loading ends
        assertEquals("添加收货地址", edit.titleView.getText().toString());
        // Saving before every field is filled only shows a toast.
        click(edit, R.id.tvSave);
        assertEquals("请填写完整的收货地址", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.etUserName, "李雷");
        type(edit, R.id.etUserPhone, "13900001111");
        type(edit, R.id.etAddress, "西湖区文三路1号");
        click(edit, R.id.tvArea);
        // The area dialog's content holds a row of buttons (child 0) and a row of NumberPickers
        // (child 1); setting the first picker to 1 and tapping the third button sets the area
        // text.
        ViewGroup picker = (ViewGroup) ((ViewGroup) inDialog(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("浙江省杭州市", text(edit, R.id.tvArea));
        click(edit, R.id.tvSave);
        // The save sends the name together with the province and city ids of the chosen area.
        sent("commodity/receiveaddress.html", "name=李雷", "provinceid=330000", "cityid=330100");
        await(edit::isFinishing);
        // A saved address ends the screen with result code 2.
        assertEquals(2, shadowOf(edit).getResultCode());
    }

    @Test
    public void storeOrdersPageUntilTheEndAndOpenTheirDetail() throws Exception {
        OrderGoodsActivity orders = start(OrderGoodsActivity.class);
        View list = orders.findViewById(R.id.mRecyclerView);
        // This list starts at pagesize=1 and asks only for orders with istatus 1 or 2.
        sent("merchantBuyOrder/myBuyOrderPage.html", "pagesize=1, istatus=1,2");
        await(() -> data(list).size() == 2);
        assertEquals("共2件", text(row(list, 1), R.id.tvGoodsNum));
        // Row 0's action button opens the order screen with the order's id as classIntentId; that
        // screen then fetches the order by orderid and shows its number.
        click(row(list, 0).findViewById(R.id.mOrderActionButton));
        Intent detail = next(orders);
        assertEquals(OrderDetailActivity.class.getName(), name(detail));
        assertEquals("4001", detail.getStringExtra("classIntentId"));
        OrderDetailActivity paid = start(OrderDetailActivity.class, detail);
        sent("merchantBuyOrder/myBuyOrderInfo.html", "orderid=4001");
        await(() -> "SC202612100001".equals(text(paid, R.id.tvOrderId)));
        assertEquals("订单详情", paid.titleView.getText().toString());

        // Loading more asks for pagesize=2, and the list stays at two rows, so that page added
        // nothing.
        more(orders.findViewById(R.id.mSmartRefreshLayout));
        sent("merchantBuyOrder/myBuyOrderPage.html", "pagesize=2");
        assertEquals(2, data(list).size());
        // Row 1's add-goods button puts its goods back in the cart with their counts and then
        // opens the cart.
        click(row(list, 1).findViewById(R.id.tvAddGoods));
        sent("commodity/cartmodify.html", "commodityids=9201,9202", "commoditycount=1,2");
        assertEquals(ShoppingCartActivity.class.getName(), nextName(orders));
    }

    @Test
    public void forensicHubShowsItsListsAndOpensEachPart() throws Exception {
        SexFJudicatureActivity hub = start(SexFJudicatureActivity.class);
        // One sexlayal/init.html reply fills all three lists on the hub.
        sent("sexlayal/init.html");
        await(() -> data(hub.findViewById(R.id.mHotCaseRecyclerView)).size() == 2);
        assertEquals(2, data(hub.findViewById(R.id.mCommonIssueRecyclerView)).size());
        assertEquals(2, data(hub.findViewById(R.id.mNewsRecyclerView)).size());
        String[] opened = {SexFJudicatureRangeActivity.class.getName(), OnlineVideoActivity.class.getName(),
                HotCaseActivity.class.getName(), APP + "MoreKuaizhiActivity"};
        int[] ids = {R.id.llSexFRange, R.id.header_home_video, R.id.hot, R.id.news};
        // opened and ids are parallel arrays: each header click must start the screen at the same
        // index.
        for (int i = 0; i < ids.length; i++) {
            click(hub, ids[i]);
            assertEquals(opened[i], nextName(hub));
        }
        // The click listener sits on the parent of mTvLeftMsg, not on the text view or the row.
        click((View) row(hub.findViewById(R.id.mCommonIssueRecyclerView), 0).findViewById(R.id.mTvLeftMsg).getParent());
        assertEquals(CommonIssueActivity.class.getName(), nextName(hub));
        click(row(hub.findViewById(R.id.mHotCaseRecyclerView), 1));
        assertEquals("702", next(hub).getStringExtra("classIntentId"));
        // A news row first reports the view with its articleId, then opens RichTextWebActivity
        // with the same id.
        click(row(hub.findViewById(R.id.mNewsRecyclerView), 0));
        sent("article/timesadd.html", "articleId=601");
        Intent news = next(hub);
        assertEquals(APP + "webview.RichTextWebActivity", name(news));
        assertEquals("601", news.getStringExtra("kuaizhi_id"));
    }

    @Test
    public void forensicRangesFaqsVideosAndHotCasesListUntilTheEnd() throws Exception {
        SexFJudicatureRangeActivity range = start(SexFJudicatureRangeActivity.class);
        // The five ranges are present right after setup, with no request awaited.
        assertEquals(5, data(((ViewGroup) range.findViewById(R.id.fl_content)).getChildAt(0)).size());

        CommonIssueActivity faq = start(CommonIssueActivity.class);
        await(() -> data(faq.findViewById(R.id.mRecyclerView)).size() == 2);
        // Loading more asks for pagesize=2, and the list stays at two rows.
        more(faq.findViewById(R.id.mSmartRefreshLayout));
        sent("sexlayal/moreCases.html", "pagesize=2");
        assertEquals(2, data(faq.findViewById(R.id.mRecyclerView)).size());

        OnlineVideoActivity videos = start(OnlineVideoActivity.class);
        await(() -> data(videos.findViewById(R.id.recyclerVideo)).size() == 2);
        click(row(videos.findViewById(R.id.recyclerVideo), 1));
        // The tapped row's video is handed over as mp4_url.
        assertTrue(next(videos).getStringExtra("mp4_url").endsWith("/video/902.mp4"));

        HotCaseActivity hot = start(HotCaseActivity.class);
        await(() -> data(hot.findViewById(R.id.mRecyclerView)).size() == 2);
        more(hot.findViewById(R.id.mSmartRefreshLayout));
        // Hot cases load more with pagesize=1, and the list stays at two rows.
        sent("case/caselist.html", "pagesize=1");
        assertEquals(2, data(hot.findViewById(R.id.mRecyclerView)).size());
        click(row(hot.findViewById(R.id.mRecyclerView), 0));
        assertEquals("701", next(hot).getStringExtra("classIntentId"));
    }

    @Test
    public void aCasePageShowsContentCommentsAndSimilarCasesAndOnlyMembersComment() throws Exception {
        CaseShareDetailActivity page = start(CaseShareDetailActivity.class,
                new Intent().putExtra("className", "案例详情").putExtra("classIntentId", "701"));
        // The detail is fetched by id, while the top title comes from the className extra.
        sent("case/casedetail.html", "id=701");
        await(() -> "车祸后性功能障碍鉴定获赔".equals(text(page, R.id.mTvTitle)));
        assertEquals("案例详情", text(page, R.id.tv_top_title));
        assertEquals(2, data(page.findViewById(R.id.mCommentRecyclerView)).size());
        assertEquals(2, data(page.findViewById(R.id.mCaseRecyclerView)).size());

        // A help tap sends helpid=0 with the case id and then fetches the detail again.
        click(page, R.id.tvAddHelp);
        sent("case/addHelp.html", "helpid=0", "id=701");
        await(() -> count("case/casedetail.html") >= 2);
        // With this test's login, writing a comment is refused with a toast; an empty send shows
        // another toast and is not sent.
        click(page, R.id.rlCaseShareWrite);
        assertEquals("只限银卡会员及以上会员可以评论", ShadowToast.getTextOfLatestToast());
        click(page, R.id.mTvSend);
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        type(page, R.id.mEtSend, "讲得很清楚");
        click(page, R.id.mTvSend);
        sent("case/addComment.html", "id=701", "comment=讲得很清楚");
        // After a comment is sent, the input field is cleared.
        await(() -> ((EditText) page.findViewById(R.id.mEtSend)).getText().length() == 0);

        // Without a token, a help tap opens LoginActivity instead.
        SpUtils.setToken("");
        click(page, R.id.tvAddHelp);
        assertEquals(APP + "LoginActivity", nextName(page));
    }

    @Test
    public void successCasesHaveATabPerLabelSearchedAndPagedEachOpeningItsPage() throws Exception {
        CaseShareActivity cases = start(CaseShareActivity.class, new Intent().putExtra("className", "成功案例分享"));
        // Opening the screen asks for the first label's cases at pagesize=0 with type=1; the two
        // labels become two tabs, and the first tab's fragment holds the list.
        sent("case/caselist.html", "pagesize=0", "labelid=1", "type=1");
        assertEquals("成功案例分享", cases.titleView.getText().toString());
        assertEquals(2, ((ViewPager) cases.findViewById(R.id.mViewPager)).getAdapter().getCount());
        ShareCaseFragment tab = (ShareCaseFragment) cases.getSupportFragmentManager().getFragments().get(0);
        View list = tab.getView().findViewById(R.id.mRecyclerView);
        await(() -> data(list).size() == 2);

        // A search keeps the tab's labelid and restarts the list; loading more then asks for
        // pagesize=1 with the same searchName, and the list stays at one row.
        type(cases, R.id.etSearch, "工伤");
        click(cases, R.id.tvSearch);
        sent("case/caselist.html", "searchName=工伤", "labelid=1");
        await(() -> data(list).size() == 1);
        more(tab.getView().findViewById(R.id.mSmartRefreshLayout));
        sent("case/caselist.html", "pagesize=1", "searchName=工伤");
        assertEquals(1, data(list).size());
        // Tapping a case opens its detail, with the case's own className and id.
        click(row(list, 0));
        Intent page = next(cases);
        assertEquals(CaseShareDetailActivity.class.getName(), name(page));
        assertEquals("交通事故", page.getStringExtra("className"));
        assertEquals("702", page.getStringExtra("classIntentId"));
    }

    @Test
    public void failureCasesAskForTypeZeroAndTheShareListOpensItsCases() throws Exception {
        // The controller is kept so that recreate() can rebuild the screen, as after a rotation.
        ActivityController<CaseShareActivity> failures = Robolectric.buildActivity(CaseShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaseShareActivity.class).putExtra("className", "失败案例分享")).setup();
        sent("case/caselist.html", "labelid=1", "type=0");
        // Counted before recreation, so the check below looks only at requests made after the
        // rebuild, and each of them must still carry labelid=1.
        long before = count("case/caselist.html");
        failures.recreate(); // as after a rotation: the tab the system rebuilds keeps its label
        await(() -> count("case/caselist.html") > before);
        assertTrue(requests().stream().filter(l -> l.startsWith("POST case/caselist.html ")).skip(before).allMatch(l -> l.contains("labelid=1")));

        // casetype 2 picks mancure/caseshare.html and its title; a tapped row opens the page with
        // in_type 19 and the case id.
        SuccessOrFailShareActivity share = start(SuccessOrFailShareActivity.class, new Intent().putExtra("casetype", 2));
        View list = share.findViewById(R.id.recycler_share);
        sent("mancure/caseshare.html", "casetype=2");
        assertEquals("失败案例分享", text(share, R.id.tv_title));
        await(() -> data(list).size() == 2);
        assertEquals("勃起功能障碍康复", text(row(list, 1), R.id.tv_case_share));
        click(row(list, 0));
        Intent open = next(share);
        assertEquals(19, open.getIntExtra("in_type", 0));
        assertEquals("501", open.getStringExtra("case_id"));
    }

    @Test
    public void theFixedCasePageFoldsAndUnfolds() {
        TestActivity page = start(TestActivity.class);
        ViewGroup article = (ViewGroup) page.findViewById(R.id.llLay);
        // Folded, the article's first child has a fixed positive height; checking the box sets it
        // to WRAP_CONTENT, and unchecking brings the same height back.
        int folded = article.getChildAt(0).getLayoutParams().height;
        click(page, R.id.mCheckBox);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, article.getChildAt(0).getLayoutParams().height);
        assertTrue("folded, the article has a fixed height: " + folded, folded > 0);
        click(page, R.id.mCheckBox);
        assertEquals(folded, article.getChildAt(0).getLayoutParams().height);
    }
}
