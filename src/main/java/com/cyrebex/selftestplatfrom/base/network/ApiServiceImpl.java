/*
 * Adapts ApiService onto RemoteApiService: each method hands its arguments, in the same order, to
 * one delegate call and returns that call's Flowable unchanged. No argument is checked and no
 * error is caught here, so null arguments and failures pass straight through to or from the
 * delegate. Many delegate methods have different names from the interface methods they back, so
 * searching by the interface name alone will not find the remote request.
 */
package com.cyrebex.selftestplatfrom.base.network;

import com.cyrebex.selftestplatfrom.bean.AddressBean;
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean;
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean;
import com.cyrebex.selftestplatfrom.bean.CaseBean;
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean;
import com.cyrebex.selftestplatfrom.bean.CommentListBean;
import com.cyrebex.selftestplatfrom.bean.CouponsBean;
import com.cyrebex.selftestplatfrom.bean.FeatureAreaBean;
import com.cyrebex.selftestplatfrom.bean.GoodsBean;
import com.cyrebex.selftestplatfrom.bean.MoreSelfTestBean;
import com.cyrebex.selftestplatfrom.bean.MyCouponBean;
import com.cyrebex.selftestplatfrom.bean.MyPageInitBean;
import com.cyrebex.selftestplatfrom.bean.OnlineVideoBean;
import com.cyrebex.selftestplatfrom.bean.OrderBean;
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean;
import com.cyrebex.selftestplatfrom.bean.SelectVipItem;
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean;
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean;
import com.cyrebex.selftestplatfrom.bean.ShareImgBean;
import com.cyrebex.selftestplatfrom.bean.ShoppingBean;
import com.cyrebex.selftestplatfrom.bean.StoreBean;
import com.cyrebex.selftestplatfrom.bean.UserLoginBean;
import com.cyrebex.selftestplatfrom.bean.my_function.MyVipInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public class ApiServiceImpl implements ApiService {

    /**
     * Set once in the constructor and not reassigned anywhere in this class, so every method uses
     * the same delegate reference.
     */
    private RemoteApiService delegate;

    /**
     * Binding happens at construction, so any exception from RemoteApiService.getInstance() is
     * thrown from this constructor rather than from a later request.
     */
    public ApiServiceImpl() {
        delegate = RemoteApiService.getInstance();
    }

    @Override
    public Flowable<SexFJudicatureBean> fetchSexFJudicature(int flag) {
        // The int flag is forwarded unchanged to getSexJudicature; no range is enforced here.
        return this.delegate.getSexJudicature(flag);
    }

    @Override
    public Flowable<OnlineVideoBean> fetchOnlineVideos() {
        return this.delegate.getOnlineVideo();
    }

    @Override
    public Flowable<MyPageInitBean> fetchMyPageInit() {
        return this.delegate.getMyPageInit();
    }

    @Override
    public Flowable<BaseNetworkBean> addArticleViewCount(String articleId) {
        return this.delegate.addArticleViewCount(articleId);
    }

    @Override
    public Flowable<StoreBean> fetchStore(String provCode, String cityCode, String areaCode, String title, int flag) {
        // The five filters go to getStoreWithCategories in the same order, while fetchStoreByCode
        // and fetchStoreById reach getStoreGoods and getHomeStore instead.
        return this.delegate.getStoreWithCategories(provCode, cityCode, areaCode, title, flag);
    }

    @Override
    public Flowable<BaseNetworkBean> selectVipCoupon(String couponIds) {
        return this.delegate.selectVipCoupon(couponIds);
    }

    @Override
    public Flowable<MyCouponBean> fetchMyCoupons(int pageNo, String openId) {
        // pageNo and openId are forwarded without bounds or null checks.
        return this.delegate.getMyCoupons(pageNo, openId);
    }

    @Override
    public Flowable<MyVipInfoBean> fetchMyVipInfo() {
        return this.delegate.getMyVipInfo();
    }

    @Override
    public Flowable<BaseNetworkBean<OrderBean>> submitOrder(String flag, String addressNo, String userVipId) {
        // Order submission maps to createOrder, whose Flowable carries the OrderBean payload typed
        // by the interface.
        return this.delegate.createOrder(flag, addressNo, userVipId);
    }

    @Override
    public Flowable<BaseNetworkBean> addCaseRead(String caseId) {
        return this.delegate.addCaseRead(caseId);
    }

    @Override
    public Flowable<BaseNetworkBean> createCommodityOrder(String commodityIds, String counts, String jsType) {
        // Forwards to payOrder; the argument order is commodityIds, counts, jsType.
        return this.delegate.payOrder(commodityIds, counts, jsType);
    }

    @Override
    public Flowable<UserLoginBean> loginUser(String mobile, String code) {
        return this.delegate.login(mobile, code);
    }

    @Override
    public Flowable<SexFJudicatureBean> fetchSexFJudicatureList() {
        // The list variant maps to getUserJudicature, a different remote call from
        // getSexJudicature, though both yield SexFJudicatureBean.
        return this.delegate.getUserJudicature();
    }

    @Override
    public Flowable<BaseNetworkBean> addCaseComment(String caseId, String comment) {
        // addComment receives caseId first and comment second, matching this method's order.
        return this.delegate.addComment(caseId, comment);
    }

    @Override
    public Flowable<BaseNetworkBean> addCaseHelp(String helpId, String caseId) {
        // helpId then caseId, kept in interface order for addCaseHelp.
        return this.delegate.addCaseHelp(helpId, caseId);
    }

    @Override
    public Flowable<FeatureAreaBean> fetchFeatureAreas(int pageNo, String provinceCode) {
        return this.delegate.getFeatureAreas(pageNo, provinceCode);
    }

    @Override
    public Flowable<StoreBean> fetchStoreByCode(String storeCode) {
        return this.delegate.getStoreGoods(storeCode);
    }

    @Override
    public Flowable<ShoppingBean> fetchShopping() {
        return this.delegate.getShoppingCart();
    }

    @Override
    public Flowable<MoreSelfTestBean> fetchMoreSelfTests() {
        return this.delegate.getMoreSelfTest();
    }

    @Override
    public Flowable<BaseNetworkBean> modifyCart(String commodityIds, String counts, boolean flag, String addType) {
        // The boolean and addType are passed through as given.
        return this.delegate.modifyCart(commodityIds, counts, flag, addType);
    }

    @Override
    public Flowable<ShareImgBean> fetchShareImage() {
        return this.delegate.getShareImage();
    }

    @Override
    public Flowable<StoreBean> fetchStoreById(int id) {
        return this.delegate.getHomeStore(id);
    }

    @Override
    public Flowable<CaseBean> fetchCases(int pageNo, String sex, String disease, String careTime) {
        // searchCases receives pageNo, sex, disease and careTime in that order, with no checks on
        // empty filters.
        return this.delegate.searchCases(pageNo, sex, disease, careTime);
    }

    @Override
    public Flowable<BaseNetworkBean<List<OrderBean>>> fetchOrderList(int orderStatus) {
        return this.delegate.getOrdersByStatus(orderStatus);
    }

    @Override
    public Flowable<CaseBean> fetchCaseDetail(int pageNo, String careId) {
        // getCases, not searchCases, backs the detail lookup, keyed by pageNo and careId.
        return this.delegate.getCases(pageNo, careId);
    }

    @Override
    public Flowable<BaseNetworkBean> saveAddress(AddressBean addressBean) {
        // The AddressBean is handed over as the same object reference; this method neither copies
        // nor validates it.
        return this.delegate.saveAddress(addressBean);
    }

    @Override
    public Flowable<BaseNetworkBean<List<BaseCategoryBean>>> fetchCategories() {
        return this.delegate.getCategories();
    }

    @Override
    public Flowable<SexFJudicatureBean> fetchSexFJudicatureById(int id) {
        return this.delegate.getSexJudicatureById(id);
    }

    @Override
    public Flowable<BaseNetworkBean> deleteDoctorComments(String commentIds, boolean deleteAll) {
        // deleteAll is passed alongside commentIds as given; this layer does not reconcile the
        // two.
        return this.delegate.deleteDoctorComments(commentIds, deleteAll);
    }

    @Override
    public Flowable<ShareCaseLabelListBean> fetchShareCaseLabels() {
        // Uses getShareCaseLabels, while fetchShareCaseLabelList below uses getCaseShareLabels;
        // both return ShareCaseLabelListBean.
        return this.delegate.getShareCaseLabels();
    }

    @Override
    public Flowable<CashShareDetailBean> fetchCashShareDetail(String id) {
        return this.delegate.getCashShareDetail(id);
    }

    @Override
    public Flowable<BaseNetworkBean> fetchOrderInfo(String orderId) {
        // getOrderInfo's result is returned as a raw BaseNetworkBean with no payload type.
        return this.delegate.getOrderInfo(orderId);
    }

    @Override
    public Flowable<BaseNetworkBean<List<BaseCategoryBean>>> fetchProvinceCities() {
        // fetchCategories and fetchProvinceCities go to different delegate methods that return the
        // same type.
        return this.delegate.getProvinceCities();
    }

    @Override
    public Flowable<BaseNetworkBean<GoodsBean>> fetchGoods(String goodsId) {
        return this.delegate.getGoodsDetail(goodsId);
    }

    @Override
    public Flowable<CommentListBean> fetchComments(int goodsId) {
        // goodsId arrives as an int here and reaches getCommentList unchanged, while fetchGoods
        // passes a String id to getGoodsDetail.
        return this.delegate.getCommentList(goodsId);
    }

    @Override
    public Flowable<ShareCaseLabelListBean> fetchShareCaseLabelList() {
        return this.delegate.getCaseShareLabels();
    }

    @Override
    public Flowable<ReservationDoctorBean> fetchReservationDoctor(int id, String storeCode) {
        // Both id and storeCode go to getReservationDoctors in the same order.
        return this.delegate.getReservationDoctors(id, storeCode);
    }

    @Override
    public Flowable<SelectVipItem> fetchVipItems() {
        return this.delegate.getVipItems();
    }

    @Override
    public Flowable<BaseNetworkBean<List<CouponsBean>>> fetchCoupons(int pageNo, String goodsId) {
        // pageNo and goodsId reach getCoupons unchanged; the coupon list comes wrapped in a
        // parameterized BaseNetworkBean.
        return this.delegate.getCoupons(pageNo, goodsId);
    }
}
