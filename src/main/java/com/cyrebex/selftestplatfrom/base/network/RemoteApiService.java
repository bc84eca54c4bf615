/*
 * Wraps the SelfTestApi network interface for the rest of the app and turns most raw server
 * responses into the beans the screens use. One lazily created instance registers with
 * ServiceManager under SERVER_NAME, and onRegistered then fetches the api proxy from it; every
 * request method dereferences that proxy, so registration must finish first. Most calls attach
 * SpUtils.getToken(), pass each argument through ParamEncoder.encode, and either return the api
 * Flowable unchanged or map it. The mapping path runs through shared converters: toGoodsBean,
 * toAddressBean, toCouponsBean, toOrderBean and toPendingOrderBean. The converters build image
 * links by prefixing relative server paths with a fixed image host path.
 */
package com.cyrebex.selftestplatfrom.base.network;

import android.text.TextUtils;

import com.cyrebex.selftestplatfrom.api.RetrofitClient;
import com.cyrebex.selftestplatfrom.base.SelfTestApi;
import com.cyrebex.selftestplatfrom.bean.AddressBean;
import com.cyrebex.selftestplatfrom.bean.AddressRequest;
import com.cyrebex.selftestplatfrom.bean.BannerBean;
import com.cyrebex.selftestplatfrom.bean.BaseCategoryBean;
import com.cyrebex.selftestplatfrom.bean.BaseNetworkBean;
import com.cyrebex.selftestplatfrom.bean.CaseBean;
import com.cyrebex.selftestplatfrom.bean.CashShareDetailBean;
import com.cyrebex.selftestplatfrom.bean.CategoryBean;
import com.cyrebex.selftestplatfrom.bean.CategoryRequest;
import com.cyrebex.selftestplatfrom.bean.CommentListBean;
import com.cyrebex.selftestplatfrom.bean.CouponsBean;
import com.cyrebex.selftestplatfrom.bean.CouponsListRequest;
import com.cyrebex.selftestplatfrom.bean.CouponsRequest;
import com.cyrebex.selftestplatfrom.bean.FeatureAreaBean;
import com.cyrebex.selftestplatfrom.bean.GoodsBean;
import com.cyrebex.selftestplatfrom.bean.GoodsDetailRequest;
import com.cyrebex.selftestplatfrom.bean.GoodsRequest;
import com.cyrebex.selftestplatfrom.bean.ImagesRequest;
import com.cyrebex.selftestplatfrom.bean.MoreSelfTestBean;
import com.cyrebex.selftestplatfrom.bean.MyCouponBean;
import com.cyrebex.selftestplatfrom.bean.MyPageInitBean;
import com.cyrebex.selftestplatfrom.bean.OnlineVideoBean;
import com.cyrebex.selftestplatfrom.bean.OrderBean;
import com.cyrebex.selftestplatfrom.bean.OrderIdRequest;
import com.cyrebex.selftestplatfrom.bean.OrderListRequest;
import com.cyrebex.selftestplatfrom.bean.OrderPriceBean;
import com.cyrebex.selftestplatfrom.bean.OrderRequest;
import com.cyrebex.selftestplatfrom.bean.ProvinceCityRequest;
import com.cyrebex.selftestplatfrom.bean.ReservationDoctorBean;
import com.cyrebex.selftestplatfrom.bean.SelectVipItem;
import com.cyrebex.selftestplatfrom.bean.SexFJudicatureBean;
import com.cyrebex.selftestplatfrom.bean.ShareCaseLabelListBean;
import com.cyrebex.selftestplatfrom.bean.ShareImgBean;
import com.cyrebex.selftestplatfrom.bean.ShoppingBean;
import com.cyrebex.selftestplatfrom.bean.ShoppingRequest;
import com.cyrebex.selftestplatfrom.bean.StoreBean;
import com.cyrebex.selftestplatfrom.bean.StoreRequest;
import com.cyrebex.selftestplatfrom.bean.UserLoginBean;
import com.cyrebex.selftestplatfrom.bean.my_function.MyVipInfoBean;
import com.cyrebex.selftestplatfrom.util.ParamEncoder;
import com.cyrebex.selftestplatfrom.util.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered service that supplies ServiceConfig with a base URL, a service name and the
 * SelfTestApi class, and exposes typed request methods over the proxy that the registry creates.
 */
public class RemoteApiService extends ServiceConfig {
    /**
     * Returned by getServiceName and also used as the lookup key in onRegistered, so both sides
     * always use the same name.
     */
    public static final String SERVER_NAME = "NetworkServer";

    /**
     * Static, so the value read here from the system property (with a fallback) is shared by every
     * caller of getBaseUrl and changed for all of them by setBaseUrl.
     */
    public static String baseUrl = System.getProperty(RetrofitClient.BASE_URL_PROPERTY, "http://www.health-api.example:8083/sickTest-mobile/");

    /**
     * Null until onRegistered runs; every request method calls through it, so calling one earlier
     * throws NullPointerException.
     */
    private SelfTestApi api;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private RemoteApiService() {

    }

    /**
     * Created on first getInstance call and reused afterwards.
     */
    private static RemoteApiService instance;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each building an
     * instance.
     */
    public static RemoteApiService getInstance() {
        if (instance == null) {
            synchronized (RemoteApiService.class) {
                if (instance == null) {
                    instance = new RemoteApiService();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Writes the shared static field, so the next getBaseUrl call returns the new value.
     */
    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    @Override
    public String getServiceName() {
        return SERVER_NAME;
    }

    @Override
    public Class<SelfTestApi> getServiceClass() {
        return SelfTestApi.class;
    }

    @Override
    public void onRegistered() {
        // Cast relies on the registry holding, under SERVER_NAME, an object of the class that
        // getServiceClass returns.
        api = (SelfTestApi) ServiceManager.getInstance().getService(SERVER_NAME);
    }

    /**
     * Copies only id and name; the child list stays unset, and callers that need children fill it
     * themselves.
     */
    private BaseCategoryBean toBaseCategory(CategoryRequest.TypelistBean requestBean) {
        BaseCategoryBean bean = new BaseCategoryBean();
        bean.id = requestBean.getId();
        bean.name = requestBean.getStypename();

        return bean;
    }

    /**
     * An empty or null iparent is sent as null instead of being encoded; rows is turned into a
     * string before encoding. The mapped StoreBean always has non-null goods and category lists,
     * which are empty when the server omits them.
     */
    public Flowable<StoreBean> getStoreWithCategories(String type, String sessionid, String iparent, String page, int rows) {
        return api.getCommodityList(SpUtils.getToken(), ParamEncoder.encode(type), ParamEncoder.encode(sessionid), TextUtils.isEmpty(iparent) ? null : iparent,
                ParamEncoder.encode(page), ParamEncoder.encode(String.valueOf(rows)))
                .map(new Function<GoodsRequest, StoreBean>() {
                    @Override
                    public StoreBean apply(GoodsRequest goodsRequest) {
                        StoreBean storeBean = new StoreBean();
                        // Status arrives as a string; a non-numeric value makes parseInt throw,
                        // and RxJava delivers that as an error to the subscriber.
                        storeBean.status = Integer.parseInt(goodsRequest.getStatus());

                        storeBean.goodsList = new ArrayList<>();
                        if (goodsRequest.getCommoditylist() != null) {
                            for (GoodsRequest.CommoditylistBean goodsBean : goodsRequest.getCommoditylist()) {
                                storeBean.goodsList.add(toGoodsBean(goodsBean));
                            }
                        }

                        storeBean.baseCategoryList = new ArrayList<>();
                        if (goodsRequest.getTypelist() != null) {
                            for (CategoryRequest.TypelistBean categoryBean : goodsRequest.getTypelist()) {
                                storeBean.baseCategoryList.add(toBaseCategory(categoryBean));
                            }
                        }

                        return storeBean;
                    }
                });
    }

    /**
     * Same goods mapping as getStoreWithCategories but without categories, so baseCategoryList is
     * left untouched on the returned bean.
     */
    public Flowable<StoreBean> getStoreGoods(String id) {
        return api.searchCommodities(SpUtils.getToken(), ParamEncoder.encode(id))
                .map(new Function<GoodsRequest, StoreBean>() {
                    @Override
                    public StoreBean apply(GoodsRequest goodsRequest) {
                        StoreBean storeBean = new StoreBean();
                        storeBean.status = Integer.parseInt(goodsRequest.getStatus());

                        storeBean.goodsList = new ArrayList<>();
                        if (goodsRequest.getCommoditylist() != null) {
                            for (GoodsRequest.CommoditylistBean goodsBean : goodsRequest.getCommoditylist()) {
                                storeBean.goodsList.add(toGoodsBean(goodsBean));
                            }
                        }

                        return storeBean;
                    }
                });
    }

    /**
     * Builds the home screen bean in four parts: top banners, at most eight categories, free-area
     * banners and goods. Each list is created even when the server omits that part.
     */
    public Flowable<StoreBean> getHomeStore(int rows) {
        return api.getStoreIndex(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(rows))).map(new Function<StoreRequest, StoreBean>() {
            @Override
            public StoreBean apply(StoreRequest storeRequest) {
                StoreBean storeBean = new StoreBean();
                storeBean.status = Integer.parseInt(storeRequest.getStatus());


                //轮播
                storeBean.bannerList = new ArrayList<>();
                if (storeRequest.getAdvertiselist() != null) {
                    for (StoreRequest.AdvertiselistBean advertiselistBean : storeRequest.getAdvertiselist()) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.title = advertiselistBean.getTitle();
                        bannerBean.url = advertiselistBean.getHref();
                        bannerBean.richText = advertiselistBean.getScontent();
                        bannerBean.imgAddress = "http://www.health-api.example/sickTest-img" + advertiselistBean.getAddress();
                        storeBean.bannerList.add(bannerBean);
                    }
                }

                //分类
                storeBean.categoryList = new ArrayList<>();
                if (storeRequest.getTypelist() != null) {
                    for (StoreRequest.TypelistBean typelistBean : storeRequest.getTypelist()) {
                        // Keeps only the entries at positions 0 through 7 of the server list, so
                        // categoryList never holds more than eight real entries.
                        if (storeRequest.getTypelist().indexOf(typelistBean) < 8) {
                            CategoryBean categoryBean = new CategoryBean();
                            categoryBean.id = typelistBean.getId();
                            // The image getter depends on the full server list size, not on how
                            // many entries are kept. For example, with 10 entries all eight kept
                            // items use getBsickeightimg; with 5 entries all use getBsickimg.
                            categoryBean.img = "http://www.health-api.example/sickTest-img" + (storeRequest.getTypelist().size() > 6 ? typelistBean.getBsickeightimg() : typelistBean.getBsickimg());
                            categoryBean.name = typelistBean.getStypename();
                            storeBean.categoryList.add(categoryBean);
                        }
                    }

                    // When exactly seven entries were kept, an extra entry named "全部分类" with no id
                    // or image fills the eighth slot. With eight or more entries no filler is
                    // added, and with six or fewer none is added either.
                    if (storeBean.categoryList.size() == 7) {
                        CategoryBean categoryBean = new CategoryBean();
                        categoryBean.name = "全部分类";
                        storeBean.categoryList.add(categoryBean);
                    }
                }

                //免费轮播
                storeBean.bannerFreeList = new ArrayList<>();
                // Free-area banners come from getMfzq and use the same field mapping and image
                // prefix as the top banners.
                if (storeRequest.getMfzq() != null) {
                    for (StoreRequest.MfzqBean mfzqBean : storeRequest.getMfzq()) {
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.title = mfzqBean.getTitle();
                        bannerBean.url = mfzqBean.getHref();
                        bannerBean.richText = mfzqBean.getScontent();
                        bannerBean.imgAddress = "http://www.health-api.example/sickTest-img" + mfzqBean.getAddress();
                        storeBean.bannerFreeList.add(bannerBean);
                    }
                }

                //商品列表
                storeBean.goodsList = new ArrayList<>();
                if (storeRequest.getCommoditylist() != null) {
                    for (GoodsRequest.CommoditylistBean goodsBean : storeRequest.getCommoditylist()) {
                        storeBean.goodsList.add(toGoodsBean(goodsBean));
                    }
                }

                return storeBean;
            }
        });
    }

    /**
     * 获取商品详情
     *
     * @param goodsId
     * @return
     */
    public Flowable<BaseNetworkBean<GoodsBean>> getGoodsDetail(String goodsId) {
        // goodsId is passed without ParamEncoder, unlike most other parameters here. data is
        // filled only when status is 0; otherwise the caller gets status and errorMsg with null
        // data.
        return api.getCommodityDetail(SpUtils.getToken(), goodsId).map(new Function<GoodsDetailRequest, BaseNetworkBean<GoodsBean>>() {
            @Override
            public BaseNetworkBean<GoodsBean> apply(GoodsDetailRequest goodsDetailRequest) throws Exception {
                BaseNetworkBean<GoodsBean> responseBean = new BaseNetworkBean<>();
                responseBean.status = goodsDetailRequest.getStatus();
                responseBean.errorMsg = goodsDetailRequest.errorMsg;

                if (goodsDetailRequest.getStatus() == 0) {
                    responseBean.data = toGoodsBean(goodsDetailRequest.commodity);
                }
                return responseBean;
            }
        });
    }

    /**
     * Shared converter for goods entries from store, cart, order and detail responses; images
     * become full links by prefixing the image host path.
     */
    public GoodsBean toGoodsBean(GoodsRequest.CommoditylistBean goodsBean) {
        GoodsBean bean = new GoodsBean();
        // Uses scommodityid when it is non-empty and falls back to getId when it is null or empty.
        bean.goodsId = TextUtils.isEmpty(goodsBean.scommodityid) ? goodsBean.getId() : goodsBean.scommodityid;
        bean.goodsImg = "http://www.health-api.example/sickTest-img" + goodsBean.getScommoditylbimg();
        bean.goodsDetailImg = "http://www.health-api.example/sickTest-img" + goodsBean.getScommodityimg();
        // A null bisdelete or "0" gives ACTION; any other value gives UN_ACTION.
        bean.goodsAction = (goodsBean.getBisdelete() != null && !goodsBean.getBisdelete().equals("0")) ? GoodsBean.GoodsAction.UN_ACTION : GoodsBean.GoodsAction.ACTION;

        bean.bannerList = new ArrayList<>();
        if (goodsBean.getImgs() != null) {
            for (ImagesRequest imagesBean : goodsBean.getImgs()) {
                // Only images whose ifiletype is "1" go into the banner list; other file types are
                // skipped.
                if (imagesBean.ifiletype.equals("1")) {
                    bean.bannerList.add("http://www.health-api.example/sickTest-img" + imagesBean.sdepartfile);
                }
            }
        }

        bean.goodsName = goodsBean.getScommodityname();
        bean.goodsPrice = goodsBean.getSprice();
        bean.richText = goodsBean.getSremark();
        bean.buyNum = goodsBean.getIbuymantimes();
        // Prefers iquantity and uses commoditycount only when iquantity is null.
        bean.goodsCount = goodsBean.iquantity == null ? goodsBean.commoditycount : goodsBean.iquantity;

        // With a null scommoditytype goodsType keeps its default; "1" maps to STANDARD and every
        // other value to FREE.
        if (goodsBean.getScommoditytype() != null) {
            bean.goodsType = goodsBean.getScommoditytype().equals("1") ? GoodsBean.GoodsType.STANDARD : GoodsBean.GoodsType.FREE;
        }

        // Entries in the UN_ACTION state start out selected, so isSelected follows bisdelete
        // through goodsAction.
        bean.isSelected = bean.goodsAction == GoodsBean.GoodsAction.UN_ACTION;

        return bean;
    }

    /**
     * The int id is turned into a string before encoding; the response type is returned as the api
     * produces it.
     */
    public Flowable<SexFJudicatureBean> getSexJudicature(int platdoctorid) {
        return api.getSexCaseList(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(platdoctorid)));
    }

    public Flowable<SexFJudicatureBean> getUserJudicature() {
        return api.getSexInit(SpUtils.getToken());
    }

    /**
     * Same pattern as getSexJudicature: the id is stringified and encoded, with no response
     * mapping.
     */
    public Flowable<SexFJudicatureBean> getSexJudicatureById(int patTypeid) {
        return api.getSexProblemList(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(patTypeid)));
    }

    public Flowable<OnlineVideoBean> getOnlineVideo() {
        return api.getSexVideoList(SpUtils.getToken());
    }

    /**
     * Sent without the token, unlike the neighbouring calls.
     */
    public Flowable<MoreSelfTestBean> getMoreSelfTest() {
        return api.getMoreSelfTests();
    }

    /**
     * Builds a two-level tree in which each province bean holds its cities in list. data is set
     * only on status 0; in that case the loops require getProvinces and each getCitys to be
     * non-null.
     */
    public Flowable<BaseNetworkBean<List<BaseCategoryBean>>> getProvinceCities() {
        return api.getProvinceCityList(SpUtils.getToken()).map(new Function<ProvinceCityRequest, BaseNetworkBean<List<BaseCategoryBean>>>() {
            @Override
            public BaseNetworkBean<List<BaseCategoryBean>> apply(ProvinceCityRequest provinceCityRequest) throws Exception {
                BaseNetworkBean<List<BaseCategoryBean>> responseBean = new BaseNetworkBean<>();
                responseBean.status = provinceCityRequest.getStatus();
                responseBean.errorMsg = provinceCityRequest.errorMsg;

                List<BaseCategoryBean> listData = new ArrayList<>();
                if (provinceCityRequest.getStatus() == 0) {
                    for (ProvinceCityRequest.ProvincesBean province : provinceCityRequest.getProvinces()) {
                        BaseCategoryBean provinceBean = new BaseCategoryBean();
                        provinceBean.id = province.getId();
                        provinceBean.name = province.getSprovincename();
                        List<BaseCategoryBean> cities = new ArrayList<>();

                        for (ProvinceCityRequest.ProvincesBean.CitysBean city : province.getCitys()) {
                            BaseCategoryBean cityBean = new BaseCategoryBean();
                            cityBean.id = city.getId();
                            cityBean.name = city.getScityname();
                            cities.add(cityBean);
                        }
                        provinceBean.list = cities;
                        listData.add(provinceBean);
                    }

                    responseBean.data = listData;
                }

                return responseBean;
            }
        });
    }

    public Flowable<ShareCaseLabelListBean> getShareCaseLabels() {
        return api.getSpecialList(SpUtils.getToken());
    }

    /**
     * Sends a fixed encoded "1" and no token.
     */
    public Flowable<ShareImgBean> getShareImage() {
        return api.getShareImg(ParamEncoder.encode("1"));
    }

    /**
     * On status 0 goodsCount is copied from the server's count rather than counted from the list,
     * and each cart entry goes through toGoodsBean. For other statuses goods is left unset.
     */
    public Flowable<ShoppingBean> getShoppingCart() {
        return api.getShoppingCart(SpUtils.getToken()).map(new Function<ShoppingRequest, ShoppingBean>() {
            @Override
            public ShoppingBean apply(ShoppingRequest shoppingRequest) throws Exception {
                ShoppingBean shoppingBean = new ShoppingBean();
                shoppingBean.status = shoppingRequest.getStatus();
                shoppingBean.errorMsg = shoppingRequest.errorMsg;

                if (shoppingRequest.getStatus() == 0) {
                    shoppingBean.goodsCount = shoppingRequest.getCount();
                    shoppingBean.goods = new ArrayList<>();
                    for (GoodsRequest.CommoditylistBean goodsBean : shoppingRequest.getCart()) {
                        shoppingBean.goods.add(toGoodsBean(goodsBean));
                    }
                }

                return shoppingBean;
            }
        });
    }

    /**
     * 保存地址
     *
     * @param addressBean 地址Bean
     */
    public Flowable<BaseNetworkBean> saveAddress(AddressBean addressBean) {
        // Province and city ids are sent unencoded, while names, phone and street text are
        // encoded.
        return api.saveReceiveAddress(SpUtils.getToken(), ParamEncoder.encode(addressBean.userName), ParamEncoder.encode(addressBean.userPhone),
                addressBean.provinceId, ParamEncoder.encode(addressBean.provinceName), addressBean.cityId,
                ParamEncoder.encode(addressBean.cityName), ParamEncoder.encode(addressBean.address));
    }

    public Flowable<BaseNetworkBean> deleteDoctorComments(String commentIds, boolean deleteAll) {
        // deleteAll becomes "1" or "0"; commentIds is passed through unencoded.
        return api.deleteDoctorComments(SpUtils.getToken(), commentIds, ParamEncoder.encode(deleteAll ? "1" : "0"));
    }

    public Flowable<BaseNetworkBean> selectVipCoupon(String list) {
        return api.selectVipCoupon(SpUtils.getToken(), ParamEncoder.encode(list));
    }

    public Flowable<BaseNetworkBean> addCaseRead(String caseId) {
        return api.addCaseRead(SpUtils.getToken(), caseId);
    }

    public Flowable<UserLoginBean> login(String account, String password) {
        // Account and password go out unencoded with two fixed string arguments and without the
        // stored token.
        return api.login(account, password, "102", "1");
    }

    /**
     * Always maps through toPendingOrderBean in the PENDING state, so only status 0 responses
     * carry an OrderBean in data.
     */
    public Flowable<BaseNetworkBean<OrderBean>> createOrder(String commodityIdList, String addressId, String clearTypeFlag) {
        return api.settleCommodities(SpUtils.getToken(), commodityIdList, ParamEncoder.encode(addressId), clearTypeFlag).map(new Function<OrderRequest, BaseNetworkBean<OrderBean>>() {
            @Override
            public BaseNetworkBean<OrderBean> apply(OrderRequest orderRequest) throws Exception {
                BaseNetworkBean<OrderBean> responseBean = new BaseNetworkBean<>();
                responseBean.status = orderRequest.getStatus();
                responseBean.errorMsg = orderRequest.errorMsg;

                if (orderRequest.getStatus() == 0) {
                    responseBean.data = toPendingOrderBean(orderRequest, OrderBean.OrderState.PENDING);
                }
                return responseBean;
            }
        });
    }

    /**
     * On status 0 data holds the value from getOrderid; the result is an untyped BaseNetworkBean,
     * so callers must cast data themselves.
     */
    public Flowable<BaseNetworkBean> payOrder(String commodityIds, String counts, String jsType) {
        return api.createCommodityOrder(SpUtils.getToken(), commodityIds, ParamEncoder.encode(counts), ParamEncoder.encode(jsType)).map(new Function<OrderIdRequest, BaseNetworkBean>() {
            @Override
            public BaseNetworkBean apply(OrderIdRequest orderIdRequest) throws Exception {
                BaseNetworkBean responseBean = new BaseNetworkBean();
                responseBean.status = orderIdRequest.status;
                responseBean.errorMsg = orderIdRequest.errorMsg;

                if (orderIdRequest.status == 0) {
                    responseBean.data = orderIdRequest.getOrderid();
                }
                return responseBean;
            }
        });
    }

    /**
     * Rewrites the counts string before sending. When isAllCommodity is true each value is kept;
     * otherwise each value becomes "1" when it parses to 1 or more, else "0". For example, counts
     * "3,0,2" gives "1,0,1", or "3,0,2" when isAllCommodity is true.
     */
    public Flowable<BaseNetworkBean> modifyCart(String commodityIds, String counts, boolean isAllCommodity, String addType) {
        StringBuilder commodities = new StringBuilder();
        if (!counts.contains(",")) {
            if (isAllCommodity) {
                commodities = new StringBuilder(counts);
            } else {
                // Here a non-numeric or empty counts makes parseInt throw at call time, before any
                // Flowable is returned.
                commodities = new StringBuilder(Integer.parseInt(counts) >= 1 ? "1" : "0");
            }
        } else {
            String[] ids = counts.split(",");
            for (String id : ids) {
                if (isAllCommodity) {
                    commodities.append(id).append(",");
                } else {
                    commodities.append(Integer.parseInt(id) < 1 ? "0," : "1,");
                }
            }
            // Removes the comma appended after the last element.
            commodities = new StringBuilder(commodities.substring(0, commodities.length() - 1));
        }

        return api.modifyCartCommodity(SpUtils.getToken(), commodityIds, ParamEncoder.encode(commodities.toString()), ParamEncoder.encode(addType));
    }

    /**
     * 将地址请求数据转换为地址Bean
     *
     * @param requestBean
     * @return
     */
    public AddressBean toAddressBean(AddressRequest requestBean) {
        AddressBean addressBean = new AddressBean();
        addressBean.provinceId = requestBean.getSprovinceid();
        addressBean.provinceName = requestBean.getSprovincename();
        addressBean.cityId = requestBean.getScityid();
        addressBean.cityName = requestBean.getScityname();
        addressBean.userName = requestBean.getSname();
        addressBean.userPhone = requestBean.getSmobile();
        // area joins province and city with no separator and drops the city when its name equals
        // the province name: "A" and "B" give "AB", while "A" and "A" give "A".
        addressBean.area = requestBean.getSprovincename() + (requestBean.getScityname().equals(requestBean.getSprovincename()) ? "" : requestBean.getScityname());
        addressBean.address = requestBean.getSaddress();
        return addressBean;
    }

    public CouponsBean toCouponsBean(CouponsRequest couponsRequest) {
        CouponsBean couponsBean = new CouponsBean();

        couponsBean.scouponremark = couponsRequest.scouponremark;

        // The two date strings are joined with "-" exactly as the server sent them, with no
        // reformatting.
        couponsBean.useTime = couponsRequest.deffdate + "-" + couponsRequest.dexpdate;

        // Status strings "1", "2" and "3" map to display names; any other value leaves typeName
        // unset.
        switch (couponsRequest.istatus) {
            case "1":
                couponsBean.typeName = "已使用";
                break;
            case "2":
                couponsBean.typeName = "待使用";
                break;
            case "3":
                couponsBean.typeName = "已过期";
                break;
        }

        return couponsBean;
    }

    public Flowable<MyVipInfoBean> getMyVipInfo() {
        return api.getMyVipInfo(SpUtils.getToken());
    }

    public Flowable<MyCouponBean> getMyCoupons(int index, String couponsType) {
        // Page size is fixed at "10"; index is stringified and encoded.
        return api.getMyCouponPage(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(index)), ParamEncoder.encode("10"));
    }

    public Flowable<BaseNetworkBean<List<OrderBean>>> getOrdersByStatus(int orderType) {
        // orderType is sent with a fixed encoded "1,2", and the response goes through
        // toOrderListResponse.
        return api.getMyBuyOrderPage(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(orderType)), ParamEncoder.encode("1,2"))
                .map(new Function<OrderListRequest, BaseNetworkBean<List<OrderBean>>>() {
                    @Override
                    public BaseNetworkBean<List<OrderBean>> apply(OrderListRequest requestBean) throws Exception {
                        return toOrderListResponse(requestBean);
                    }
                });
    }

    public Flowable<BaseNetworkBean> getOrderInfo(String orderId) {
        // The single-order response is also mapped through toOrderListResponse, so on success data
        // is a list holding one OrderBean.
        return api.getMyBuyOrderInfo(SpUtils.getToken(), orderId).map(new Function<OrderListRequest, BaseNetworkBean<List<OrderBean>>>() {
            @Override
            public BaseNetworkBean<List<OrderBean>> apply(OrderListRequest requestBean) throws Exception {
                return toOrderListResponse(requestBean);
            }
        });
    }

    /**
     * A response without getMyBuyOrderPage is treated as a single-order reply and yields a
     * one-element list from myBuyOrderInfo. A page reply keeps only entries whose istatus is not
     * "0". data is set only on status 0.
     */
    public BaseNetworkBean toOrderListResponse(OrderListRequest request) {
        BaseNetworkBean<List<OrderBean>> listResponseBean = new BaseNetworkBean<>();
        listResponseBean.status = request.getStatus();
        listResponseBean.errorMsg = request.errorMsg;

        List<OrderBean> listOrders = new ArrayList<>();
        if (request.getStatus() == 0) {
            if (request.getMyBuyOrderPage() == null) {
                listOrders.add(toOrderBean(request.myBuyOrderInfo));
            } else {
                for (OrderListRequest.MyBuyOrderPageBean orderBean : request.getMyBuyOrderPage()) {
                    if (!orderBean.getIstatus().equals("0")) {
                        listOrders.add(toOrderBean(orderBean));
                    }
                }
            }
            listResponseBean.data = listOrders;
        }

        return listResponseBean;
    }

    /**
     * Always marks the order PAID, whatever its istatus. orderId holds the server id, while id
     * holds the order number from getSorderno.
     */
    public OrderBean toOrderBean(OrderListRequest.MyBuyOrderPageBean requestBean) {

        OrderBean bean = new OrderBean();
        bean.orderId = requestBean.getId();
        bean.id = requestBean.getSorderno();
        bean.orderState = OrderBean.OrderState.PAID;
        bean.paymentTime = requestBean.getDadddate();

        if (requestBean.getAddressbean() != null) {
            bean.addressBean = toAddressBean(requestBean.getAddressbean());
        }

        bean.listGoods = new ArrayList<>();
        if (requestBean.getCommoditylist() != null) {
            for (GoodsRequest.CommoditylistBean goodsBean : requestBean.getCommoditylist()) {
                bean.listGoods.add(toGoodsBean(goodsBean));
            }

            // Sum of the mapped goods counts, for example items with counts 2 and 3 give 5; it is
            // computed only when the server sent a goods list.
            bean.goodsCount = 0;
            for (GoodsBean goodsBean : bean.listGoods) {
                bean.goodsCount += goodsBean.goodsCount;
            }
        }

        // The remarks are taken in a fixed order, and each later source wins: commoditycoupon
        // first, then config, then the order's own non-empty splatremark and scouponremark. For
        // example, a coupon remark "X", a config remark "Y" and an empty order remark give
        // discountRemark "Y". Only commoditycoupon adds to listCoupons.
        bean.listCoupons = new ArrayList<>();
        CouponsRequest commoditycoupon = requestBean.commoditycoupon;
        if (commoditycoupon != null) {
            bean.platformRemark = commoditycoupon.splatremark;
            bean.discountRemark = commoditycoupon.scouponremark;
            bean.listCoupons.add(toCouponsBean(commoditycoupon));
        }
        CouponsRequest config = requestBean.config;
        if (config != null) {
            bean.platformRemark = config.splatremark;
            bean.discountRemark = config.spreferentialremark;

        }
        if (!TextUtils.isEmpty(requestBean.splatremark)) {
            bean.platformRemark = requestBean.splatremark;
        }

        if (!TextUtils.isEmpty(requestBean.scouponremark)) {
            bean.discountRemark = requestBean.scouponremark;
        }


        // Prices are copied as sent, with no arithmetic; discountPrice comes from ffreecommodity.
        bean.priceBean = new OrderPriceBean();
        bean.priceBean.orderTotal = requestBean.totalprice;
        bean.priceBean.paymentPrice = requestBean.getFprice();
        bean.priceBean.postage = requestBean.getFtransportprice();
        bean.priceBean.discountPrice = requestBean.ffreecommodity;

        return bean;
    }

    /**
     * Builds an order from a settlement response in the given state; createOrder passes PENDING.
     */
    public OrderBean toPendingOrderBean(OrderRequest requestBean, OrderBean.OrderState orderState) {
        OrderBean bean = new OrderBean();
        bean.orderState = orderState;
        bean.orderId = requestBean.id;

        switch (orderState) {
            case PAID:
                bean.addressBean.id = requestBean.getAddress().getId();
                break;
        }

        // The mapped address replaces any address object set above whenever the server sends one.
        if (requestBean.getAddress() != null) {
            bean.addressBean = toAddressBean(requestBean.getAddress());
        }

        // listGoods, and listCoupons below, are created only when the server list is non-null;
        // otherwise they keep their defaults.
        if (requestBean.getCommoditylist() != null) {
            bean.listGoods = new ArrayList<>();
            for (GoodsRequest.CommoditylistBean goodsBean : requestBean.getCommoditylist()) {
                bean.listGoods.add(toGoodsBean(goodsBean));
            }
        }

        // Each coupon overwrites both remarks, so the last coupon's remarks win until config
        // overrides them below.
        if (requestBean.getCoupons() != null) {
            bean.listCoupons = new ArrayList<>();
            for (CouponsRequest couponsRequest : requestBean.getCoupons()) {
                bean.platformRemark = couponsRequest.splatremark;
                bean.discountRemark = couponsRequest.scouponremark;
                bean.listCoupons.add(toCouponsBean(couponsRequest));
            }

        }

        CouponsRequest config = requestBean.config;
        if (config != null) {
            bean.platformRemark = config.splatremark;
            bean.discountRemark = config.spreferentialremark;

        }

        // orderNoPostageTotal is filled only on this path and is not set by toOrderBean.
        bean.priceBean = new OrderPriceBean();
        bean.priceBean.orderTotal = requestBean.getTotalmoney();
        bean.priceBean.discountPrice = requestBean.yhprice;
        bean.priceBean.postage = requestBean.getPostage();
        bean.priceBean.paymentPrice = requestBean.getTotalpaymoney();
        bean.priceBean.orderNoPostageTotal = requestBean.getSytotalmoney();

        return bean;
    }

    public Flowable<CommentListBean> getCommentList(int index) {
        // Page size is fixed at "10".
        return api.getDoctorCommentPage(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(index)), ParamEncoder.encode("10"));
    }

    public Flowable<BaseNetworkBean<List<CouponsBean>>> getCoupons(int commodityId, String couponId) {

        // An empty couponId is sent as null instead of being encoded. Unlike most mappers here,
        // data is always a list, which is empty when the status is not 0 or the page is absent.
        return api.getMyComCouponPage(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(commodityId)), couponId.equals("") ? null : ParamEncoder.encode(String.valueOf(couponId))).map(new Function<CouponsListRequest, BaseNetworkBean<List<CouponsBean>>>() {
            @Override
            public BaseNetworkBean<List<CouponsBean>> apply(CouponsListRequest couponsRequest) throws Exception {
                BaseNetworkBean<List<CouponsBean>> responseBean = new BaseNetworkBean<>();
                responseBean.status = couponsRequest.status;
                responseBean.errorMsg = couponsRequest.errorMsg;

                List<CouponsBean> dataList = new ArrayList<>();
                if (couponsRequest.status == 0) {
                    List<CouponsRequest> myComCouponPage = couponsRequest.myComCouponPage;
                    if (myComCouponPage != null) {
                        for (CouponsRequest request : myComCouponPage) {
                            dataList.add(toCouponsBean(request));
                        }
                    }
                }

                responseBean.data = dataList;
                return responseBean;
            }
        });
    }

    public Flowable<MyPageInitBean> getMyPageInit() {
        return api.getMyPageInit(SpUtils.getToken());
    }

    public Flowable<SelectVipItem> getVipItems() {
        return api.getVipProCouponItems(SpUtils.getToken());
    }

    public Flowable<ShareCaseLabelListBean> getCaseShareLabels() {
        return api.getCaseLabelList(SpUtils.getToken());
    }

    public Flowable<CaseBean> getCases(int index, String label) {
        // label is passed unencoded, while the page index is encoded.
        return api.getDoctorCaseList(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(index)), label);
    }

    public Flowable<CaseBean> searchCases(int doctorId, String key, String rows, String page) {
        // rows is passed unencoded, while the other three values are encoded.
        return api.getCaseList(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(doctorId)), ParamEncoder.encode(key), rows, ParamEncoder.encode(page));
    }

    public Flowable<BaseNetworkBean> addCaseHelp(String helpId, String caseId) {
        // The token is the last argument to this api call, not the first as in most calls here.
        return api.addCaseHelp(helpId, caseId, SpUtils.getToken());
    }

    public Flowable<BaseNetworkBean> addArticleViewCount(String id) {
        return api.addArticleViewCountRx(id, SpUtils.getToken());
    }

    public Flowable<BaseNetworkBean> addComment(String id, String content) {
        return api.addCaseComment(id, content, SpUtils.getToken());
    }

    public Flowable<CashShareDetailBean> getCashShareDetail(String id) {
        return api.getCaseDetail(id, SpUtils.getToken());
    }

    public Flowable<BaseNetworkBean<List<BaseCategoryBean>>> getCategories() {
        // Builds a two-level category tree; data is always a non-null list. item.list is assigned
        // only inside the child loop, so a first-level entry with no children keeps the unset list
        // from toBaseCategory.
        return api.getCommodityTypeList(SpUtils.getToken()).map(new Function<CategoryRequest, BaseNetworkBean<List<BaseCategoryBean>>>() {
            @Override
            public BaseNetworkBean<List<BaseCategoryBean>> apply(CategoryRequest categoryRequest) throws Exception {
                BaseNetworkBean<List<BaseCategoryBean>> responseBean = new BaseNetworkBean<>();

                responseBean.status = categoryRequest.getStatus();
                responseBean.errorMsg = categoryRequest.errorMsg;

                List<BaseCategoryBean> listData = new ArrayList<>();
                if (categoryRequest.getStatus() == 0) {
                    for (CategoryRequest.TypelistBean oneLvItem : categoryRequest.getTypelist()) {
                        BaseCategoryBean item = toBaseCategory(oneLvItem);

                        List<BaseCategoryBean> list = new ArrayList<>();

                        for (CategoryRequest.TypelistBean twoLvItem : oneLvItem.getTypelist()) {
                            list.add(toBaseCategory(twoLvItem));
                            item.list = list;
                        }

                        listData.add(item);
                    }

                }
                responseBean.data = listData;
                return responseBean;
            }
        });
    }

    public Flowable<FeatureAreaBean> getFeatureAreas(int index, String couponsId) {
        // Coordinates come from values stored under "longitude" and "latitude", with "" when
        // absent; couponsId is passed unencoded.
        return api.getProjectList(SpUtils.getToken(), couponsId, ParamEncoder.encode(String.valueOf(index)), SpUtils.getString("longitude", ""), SpUtils.getString("latitude", ""));
    }

    public Flowable<ReservationDoctorBean> getReservationDoctors(int index, String projectId) {
        // Page size is fixed at "10", and a fixed encoded "1" is sent as the last argument.
        return api.getDoctorProjectBuyPage(SpUtils.getToken(), ParamEncoder.encode(String.valueOf(index)), ParamEncoder.encode("10"), ParamEncoder.encode(projectId), ParamEncoder.encode("1"));
    }
}
