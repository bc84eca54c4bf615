/*
 * Declares the app's backend operations as RxJava Flowable streams, each yielding one parsed
 * response bean such as StoreBean, CaseBean or a BaseNetworkBean wrapper. ApiServiceImpl
 * implements every method by forwarding its arguments unchanged to RemoteApiService, so callers
 * depend on this interface and the remote layer can change behind it. Several methods share a
 * return type but reach different remote calls, so the method chosen, not the type, decides which
 * request is sent.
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

public interface ApiService {
    /**
     * fetchSexFJudicature, fetchSexFJudicatureList and fetchSexFJudicatureById all return
     * SexFJudicatureBean, yet ApiServiceImpl maps them to three distinct remote calls.
     */
    Flowable<SexFJudicatureBean> fetchSexFJudicature(int flag);

    Flowable<OnlineVideoBean> fetchOnlineVideos();

    Flowable<MyPageInitBean> fetchMyPageInit();

    /**
     * Raw BaseNetworkBean results give callers no compile-time payload type, unlike parameterized
     * ones such as submitOrder.
     */
    Flowable<BaseNetworkBean> addArticleViewCount(String articleId);

    /**
     * provCode, cityCode, areaCode and title are four adjacent strings, so a swapped argument
     * still compiles without error.
     */
    Flowable<StoreBean> fetchStore(String provCode, String cityCode, String areaCode, String title, int flag);

    Flowable<BaseNetworkBean> selectVipCoupon(String couponIds);

    /**
     * pageNo is passed through as given; no paging bounds are checked here or in ApiServiceImpl.
     */
    Flowable<MyCouponBean> fetchMyCoupons(int pageNo, String openId);

    Flowable<MyVipInfoBean> fetchMyVipInfo();

    Flowable<BaseNetworkBean<OrderBean>> submitOrder(String flag, String addressNo, String userVipId);

    Flowable<BaseNetworkBean> addCaseRead(String caseId);

    Flowable<BaseNetworkBean> createCommodityOrder(String commodityIds, String counts, String jsType);

    Flowable<UserLoginBean> loginUser(String mobile, String code);

    Flowable<SexFJudicatureBean> fetchSexFJudicatureList();

    Flowable<BaseNetworkBean> addCaseComment(String caseId, String comment);

    /**
     * helpId comes before caseId, the reverse of addCaseComment, which takes caseId first.
     */
    Flowable<BaseNetworkBean> addCaseHelp(String helpId, String caseId);

    Flowable<FeatureAreaBean> fetchFeatureAreas(int pageNo, String provinceCode);

    Flowable<StoreBean> fetchStoreByCode(String storeCode);

    Flowable<ShoppingBean> fetchShopping();

    Flowable<MoreSelfTestBean> fetchMoreSelfTests();

    /**
     * Argument order matters because commodityIds, counts and addType are all strings.
     */
    Flowable<BaseNetworkBean> modifyCart(String commodityIds, String counts, boolean flag, String addType);

    Flowable<ShareImgBean> fetchShareImage();

    Flowable<StoreBean> fetchStoreById(int id);

    Flowable<CaseBean> fetchCases(int pageNo, String sex, String disease, String careTime);

    Flowable<BaseNetworkBean<List<OrderBean>>> fetchOrderList(int orderStatus);

    /**
     * Returns the same CaseBean type as fetchCases but takes a careId instead of search filters.
     */
    Flowable<CaseBean> fetchCaseDetail(int pageNo, String careId);

    Flowable<BaseNetworkBean> saveAddress(AddressBean addressBean);

    Flowable<BaseNetworkBean<List<BaseCategoryBean>>> fetchCategories();

    Flowable<SexFJudicatureBean> fetchSexFJudicatureById(int id);

    Flowable<BaseNetworkBean> deleteDoctorComments(String commentIds, boolean deleteAll);

    Flowable<ShareCaseLabelListBean> fetchShareCaseLabels();

    Flowable<CashShareDetailBean> fetchCashShareDetail(String id);

    /**
     * Returns a raw BaseNetworkBean, unlike submitOrder and fetchOrderList, which carry OrderBean
     * payloads.
     */
    Flowable<BaseNetworkBean> fetchOrderInfo(String orderId);

    Flowable<BaseNetworkBean<List<BaseCategoryBean>>> fetchProvinceCities();

    Flowable<BaseNetworkBean<GoodsBean>> fetchGoods(String goodsId);

    /**
     * goodsId is an int here but a String in fetchGoods and fetchCoupons.
     */
    Flowable<CommentListBean> fetchComments(int goodsId);

    /**
     * fetchShareCaseLabels and fetchShareCaseLabelList return the same type, yet ApiServiceImpl
     * routes them to different remote calls.
     */
    Flowable<ShareCaseLabelListBean> fetchShareCaseLabelList();

    Flowable<ReservationDoctorBean> fetchReservationDoctor(int id, String storeCode);

    Flowable<SelectVipItem> fetchVipItems();

    Flowable<BaseNetworkBean<List<CouponsBean>>> fetchCoupons(int pageNo, String goodsId);
}
