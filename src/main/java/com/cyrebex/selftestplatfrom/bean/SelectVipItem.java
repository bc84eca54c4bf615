/*
 * Mutable item whose public fields are read and written directly, with an optional nested list of
 * items of its own type.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.ArrayList;

public class SelectVipItem extends BaseSelectableItem {

    public int status;
    public String errorMsg;
    public String sdepartfile;
    public String id;
    public String sprojectname;
    public String sprojectprice;
    public String bisselected;
    public int lastnum;
    public int iterms;

    /**
     * This is the only constructor, so every creation site must supply lastnum.
     */
    public SelectVipItem(int lastnum){
        this.lastnum=lastnum;
    }

    public ArrayList<SelectVipItem> vipProCouponList;
}
