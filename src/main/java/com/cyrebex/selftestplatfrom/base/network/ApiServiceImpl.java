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

import e.a.l;

import java.util.List;

/**
 * Adapter that forwards each ApiService call to the shared RemoteApiService. Several method names
 * here do not match the delegate call they make, so check the delegate name before reusing a
 * method.
 */
public class ApiServiceImpl implements ApiService {

    private RemoteApiService delegate;

    /**
     * The delegate is fetched once at construction; later changes to the shared instance are not
     * seen by this object.
     */
    public ApiServiceImpl() {
        delegate = RemoteApiService.getInstance();
    }

    @Override
    public l<SexFJudicatureBean> fetchSexFJudicature(int flag) {
        return this.delegate.getSexJudicature(flag);
    }

    @Override
    public l<OnlineVideoBean> fetchOnlineVideos() {
        return this.delegate.getOnlineVideo();
    }

    @Override
    public l<MyPageInitBean> fetchMyPageInit() {
        return this.delegate.getMyPageInit();
    }

    @Override
    public l<BaseNetworkBean> requestBaseData(String orderNo) {
        // Forwards to deleteItem, not a data fetch; orderNo goes through unchanged.
        return this.delegate.deleteItem(orderNo);
    }

    @Override
    public l<StoreBean> fetchStore(String provCode, String cityCode, String areaCode, String title, int flag) {
        return this.delegate.getStoreWithCategories(provCode, cityCode, areaCode, title, flag);
    }

    @Override
    public l<BaseNetworkBean> requestBaseInfo(String openId) {
        // Forwards to clearCart with the given openId.
        return this.delegate.clearCart(openId);
    }

    @Override
    public l<MyCouponBean> fetchMyCoupons(int pageNo, String openId) {
        return this.delegate.getMyCoupons(pageNo, openId);
    }

    @Override
    public l<MyVipInfoBean> fetchMyVipInfo() {
        return this.delegate.getMyVipInfo();
    }

    @Override
    public l<BaseNetworkBean<OrderBean>> submitOrder(String flag, String addressNo, String userVipId) {
        // Forwards to createOrder; the argument order is flag, addressNo, userVipId.
        return this.delegate.createOrder(flag, addressNo, userVipId);
    }

    @Override
    public l<BaseNetworkBean> requestBaseAction(String orderNo) {
        // Forwards to cancelOrder.
        return this.delegate.cancelOrder(orderNo);
    }

    @Override
    public l<BaseNetworkBean> submitBaseForm(String openId, String orderNo, String payCode) {
        // Forwards to payOrder; the argument order is openId, orderNo, payCode.
        return this.delegate.payOrder(openId, orderNo, payCode);
    }

    @Override
    public l<UserLoginBean> loginUser(String mobile, String code) {
        return this.delegate.login(mobile, code);
    }

    @Override
    public l<SexFJudicatureBean> fetchSexFJudicatureList() {
        return this.delegate.getSexJudicatureList();
    }

    @Override
    public l<BaseNetworkBean> requestBasePair(String skuNo, String quantity) {
        // This is the only Base* method whose delegate has the same name.
        return this.delegate.requestBasePair(skuNo, quantity);
    }

    @Override
    public l<BaseNetworkBean> requestBaseTwo(String skuNo, String quantity) {
        // Forwards to updateItem; compare requestBasePair, which takes the same arguments but
        // calls a different delegate.
        return this.delegate.updateItem(skuNo, quantity);
    }

    @Override
    public l<FeatureAreaBean> fetchFeatureAreas(int pageNo, String provinceCode) {
        return this.delegate.getFeatureAreas(pageNo, provinceCode);
    }

    @Override
    public l<StoreBean> fetchStoreByCode(String storeCode) {
        // Looking up by store code returns that store's goods through getStoreGoods.
        return this.delegate.getStoreGoods(storeCode);
    }

    @Override
    public l<ShoppingBean> fetchShopping() {
        return this.delegate.getShoppingCart();
    }

    @Override
    public l<MoreSelfTestBean> fetchMoreSelfTests() {
        return this.delegate.getMoreSelfTest();
    }

    @Override
    public l<BaseNetworkBean> requestWithFlag(String orderNo, String openId, boolean flag, String saleRemark) {
        // Forwards to finishOrder; the boolean and saleRemark are passed through as given.
        return this.delegate.finishOrder(orderNo, openId, flag, saleRemark);
    }

    @Override
    public l<ShareImgBean> fetchShareImage() {
        return this.delegate.getShareImage();
    }

    @Override
    public l<StoreBean> fetchStoreById(int id) {
        // The id selects the home store through getHomeStore.
        return this.delegate.getHomeStore(id);
    }

    @Override
    public l<CaseBean> fetchCases(int pageNo, String sex, String disease, String careTime) {
        // The search filters are passed as strings in the order sex, disease, careTime.
        return this.delegate.searchCases(pageNo, sex, disease, careTime);
    }

    @Override
    public l<BaseNetworkBean<List<OrderBean>>> fetchOrderList(int orderStatus) {
        return this.delegate.getOrderList(orderStatus);
    }

    @Override
    public l<CaseBean> fetchCaseDetail(int pageNo, String careId) {
        return this.delegate.getCaseDetail(pageNo, careId);
    }

    @Override
    public l<BaseNetworkBean> saveAddress(AddressBean addressBean) {
        return this.delegate.saveAddress(addressBean);
    }

    @Override
    public l<BaseNetworkBean<List<BaseCategoryBean>>> fetchCategories() {
        return this.delegate.getCategories();
    }

    @Override
    public l<SexFJudicatureBean> fetchSexFJudicatureById(int id) {
        return this.delegate.getSexJudicatureById(id);
    }

    @Override
    public l<BaseNetworkBean> requestWithSwitch(String id, boolean isSelected) {
        // Forwards to setCartItemSelected; isSelected is the new selection state.
        return this.delegate.setCartItemSelected(id, isSelected);
    }

    @Override
    public l<ShareCaseLabelListBean> fetchShareCaseLabels() {
        return this.delegate.getShareCaseLabels();
    }

    @Override
    public l<CashShareDetailBean> fetchCashShareDetail(String id) {
        return this.delegate.getCashShareDetail(id);
    }

    @Override
    public l<BaseNetworkBean> requestByToken(String openId) {
        return this.delegate.requestByToken(openId);
    }

    @Override
    public l<BaseNetworkBean<List<BaseCategoryBean>>> fetchAllCategories() {
        // fetchCategories and fetchAllCategories go to different delegate methods that return the
        // same type.
        return this.delegate.getCategorieList();
    }

    @Override
    public l<BaseNetworkBean<GoodsBean>> fetchGoods(String goodsId) {
        return this.delegate.getGoodsDetail(goodsId);
    }

    @Override
    public l<CommentListBean> fetchComments(int goodsId) {
        // goodsId stays an int on this path only.
        return this.delegate.getCommentList(goodsId);
    }

    @Override
    public l<ShareCaseLabelListBean> fetchShareCaseLabelList() {
        return this.delegate.getShareCaseLabelList();
    }

    @Override
    public l<ReservationDoctorBean> fetchReservationDoctor(int id, String storeCode) {
        return this.delegate.getReservationDoctor(id, storeCode);
    }

    @Override
    public l<SelectVipItem> fetchVipItems() {
        return this.delegate.getVipItemList();
    }

    @Override
    public l<BaseNetworkBean<List<CouponsBean>>> fetchCoupons(int pageNo, String goodsId) {
        // pageNo comes before goodsId, the reverse of fetchGoods' single argument.
        return this.delegate.getCoupons(pageNo, goodsId);
    }
}
