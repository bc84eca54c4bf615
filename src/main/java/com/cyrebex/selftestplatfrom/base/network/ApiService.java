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
 * Client-side request surface; each method returns an l of the response bean, and ApiServiceImpl
 * maps each one to a call on RemoteApiService.
 */
public interface ApiService {
    /**
     * flag is passed through unchanged; the same bean type is also returned by the list and by-id
     * variants below.
     */
    l<SexFJudicatureBean> fetchSexFJudicature(int flag);

    l<OnlineVideoBean> fetchOnlineVideos();

    l<MyPageInitBean> fetchMyPageInit();

    /**
     * Despite the name, the implementation forwards orderNo to the delegate's deleteItem.
     */
    l<BaseNetworkBean> requestBaseData(String orderNo);

    l<StoreBean> fetchStore(String provCode, String cityCode, String areaCode, String title, int flag);

    /**
     * The implementation forwards openId to the delegate's clearCart.
     */
    l<BaseNetworkBean> requestBaseInfo(String openId);

    /**
     * pageNo is passed through as given; no paging base is fixed here.
     */
    l<MyCouponBean> fetchMyCoupons(int pageNo, String openId);

    l<MyVipInfoBean> fetchMyVipInfo();

    /**
     * All three arguments are strings, including flag; the result wraps a single OrderBean.
     */
    l<BaseNetworkBean<OrderBean>> submitOrder(String flag, String addressNo, String userVipId);

    /**
     * The implementation forwards orderNo to the delegate's cancelOrder.
     */
    l<BaseNetworkBean> requestBaseAction(String orderNo);

    /**
     * The implementation forwards these to the delegate's payOrder in the same order.
     */
    l<BaseNetworkBean> submitBaseForm(String openId, String orderNo, String payCode);

    l<UserLoginBean> loginUser(String mobile, String code);

    l<SexFJudicatureBean> fetchSexFJudicatureList();

    /**
     * requestBasePair and requestBaseTwo take the same arguments but reach different delegate
     * methods; quantity is a string.
     */
    l<BaseNetworkBean> requestBasePair(String skuNo, String quantity);

    /**
     * The implementation forwards to the delegate's updateItem.
     */
    l<BaseNetworkBean> requestBaseTwo(String skuNo, String quantity);

    l<FeatureAreaBean> fetchFeatureAreas(int pageNo, String provinceCode);

    l<StoreBean> fetchStoreByCode(String storeCode);

    l<ShoppingBean> fetchShopping();

    l<MoreSelfTestBean> fetchMoreSelfTests();

    /**
     * The implementation forwards to the delegate's finishOrder; argument order matters because
     * two are strings.
     */
    l<BaseNetworkBean> requestWithFlag(String orderNo, String openId, boolean flag, String saleRemark);

    l<ShareImgBean> fetchShareImage();

    l<StoreBean> fetchStoreById(int id);

    l<CaseBean> fetchCases(int pageNo, String sex, String disease, String careTime);

    l<BaseNetworkBean<List<OrderBean>>> fetchOrderList(int orderStatus);

    l<CaseBean> fetchCaseDetail(int pageNo, String careId);

    l<BaseNetworkBean> saveAddress(AddressBean addressBean);

    l<BaseNetworkBean<List<BaseCategoryBean>>> fetchCategories();

    l<SexFJudicatureBean> fetchSexFJudicatureById(int id);

    /**
     * The implementation forwards to the delegate's setCartItemSelected.
     */
    l<BaseNetworkBean> requestWithSwitch(String id, boolean isSelected);

    l<ShareCaseLabelListBean> fetchShareCaseLabels();

    l<CashShareDetailBean> fetchCashShareDetail(String id);

    l<BaseNetworkBean> requestByToken(String openId);

    l<BaseNetworkBean<List<BaseCategoryBean>>> fetchAllCategories();

    l<BaseNetworkBean<GoodsBean>> fetchGoods(String goodsId);

    /**
     * goodsId is an int here but a String in fetchGoods and fetchCoupons.
     */
    l<CommentListBean> fetchComments(int goodsId);

    l<ShareCaseLabelListBean> fetchShareCaseLabelList();

    l<ReservationDoctorBean> fetchReservationDoctor(int id, String storeCode);

    l<SelectVipItem> fetchVipItems();

    l<BaseNetworkBean<List<CouponsBean>>> fetchCoupons(int pageNo, String goodsId);
}
