/*
 * Groups public lists of banners, free banners, categories, goods and base categories with a
 * status number; there are no methods.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class StoreBean {
    public List<BannerBean> bannerList;
    public List<BannerBean> bannerFreeList;
    public List<CategoryBean> categoryList;
    public List<GoodsBean> goodsList;
    public int status;
    public List<BaseCategoryBean> baseCategoryList;
}
