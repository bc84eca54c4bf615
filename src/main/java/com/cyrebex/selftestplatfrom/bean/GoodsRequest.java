/*
 * Holds a string status, a list of CommoditylistBean entries and a list of
 * CategoryRequest.TypelistBean entries, each behind plain accessors. CommoditylistBean mixes
 * public fields that callers may touch directly with private fields reached through getters and
 * setters. commoditycount is public yet also has accessors, so both routes read and write the same
 * value. No accessor copies or validates anything, so lists are shared by reference and unset
 * references read as null.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class GoodsRequest
{

    private String status;

    private List<CommoditylistBean> commoditylist;

    private List<CategoryRequest.TypelistBean> typelist;

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public List<CommoditylistBean> getCommoditylist()
    {
        return commoditylist;
    }

    public void setCommoditylist(List<CommoditylistBean> commoditylist)
    {
        this.commoditylist = commoditylist;
    }

    public List<CategoryRequest.TypelistBean> getTypelist()
    {
        return typelist;
    }

    public void setTypelist(List<CategoryRequest.TypelistBean> typelist)
    {
        this.typelist = typelist;
    }

    public static class CommoditylistBean
    {

        /**
         * Boxed Integer, so it can be null, and unboxing a null value into an int throws
         * NullPointerException; count and commoditycount instead start at zero.
         */
        public Integer iquantity;
        public String scommodityid;
        /**
         * Public int with no accessors, starting at zero; it is a separate field from
         * commoditycount and iquantity, and nothing here keeps the three in step.
         */
        public int count;
        private String bisdelete;
        /**
         * Typed Object, as are scommoditylbimg, scommoditysyimg and soperatorname, so callers must
         * check the runtime type and cast before use.
         */
        private Object dadddate;
        private String ffirstdiscount;
        private String fseconddiscount;
        private String ibuymantimes;
        private String id;
        private String iplatsort;
        private String isort;
        private String scommodityimg;
        private Object scommoditylbimg;
        private String scommodityname;
        /**
         * sprice is a double while ffirstdiscount and fseconddiscount are strings, so combining
         * them requires parsing the strings first. The double also carries binary rounding; for
         * example, 0.1 + 0.2 gives 0.30000000000000004, so exact price display needs formatting.
         */
        private double sprice;
        private Object scommoditysyimg;
        private String scommoditytype;
        private String scommotypeid;
        private Object soperatorname;
        private String sremark;
        public int commoditycount;
        /**
         * Holds ImagesRequest entries and stays null until setImgs is called.
         */
        private List<ImagesRequest> imgs;

        public String getBisdelete()
        {
            return bisdelete;
        }

        public void setBisdelete(String bisdelete)
        {
            this.bisdelete = bisdelete;
        }

        public int getCommoditycount()
        {
            return commoditycount;
        }

        /**
         * Writes the same public field that callers can also assign directly, so neither route
         * takes precedence.
         */
        public void setCommoditycount(int commoditycount)
        {
            this.commoditycount = commoditycount;
        }

        public Object getDadddate()
        {
            return dadddate;
        }

        public void setDadddate(Object dadddate)
        {
            this.dadddate = dadddate;
        }

        public String getFfirstdiscount()
        {
            return ffirstdiscount;
        }

        public void setFfirstdiscount(String ffirstdiscount)
        {
            this.ffirstdiscount = ffirstdiscount;
        }

        public String getFseconddiscount()
        {
            return fseconddiscount;
        }

        public void setFseconddiscount(String fseconddiscount)
        {
            this.fseconddiscount = fseconddiscount;
        }

        public String getIbuymantimes()
        {
            return ibuymantimes;
        }

        public void setIbuymantimes(String ibuymantimes)
        {
            this.ibuymantimes = ibuymantimes;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getIplatsort()
        {
            return iplatsort;
        }

        public void setIplatsort(String iplatsort)
        {
            this.iplatsort = iplatsort;
        }

        public String getIsort()
        {
            return isort;
        }

        public void setIsort(String isort)
        {
            this.isort = isort;
        }

        public String getScommodityimg()
        {
            return scommodityimg;
        }

        public void setScommodityimg(String scommodityimg)
        {
            this.scommodityimg = scommodityimg;
        }

        public Object getScommoditylbimg()
        {
            return scommoditylbimg;
        }

        public void setScommoditylbimg(Object scommoditylbimg)
        {
            this.scommoditylbimg = scommoditylbimg;
        }

        public String getScommodityname()
        {
            return scommodityname;
        }

        public void setScommodityname(String scommodityname)
        {
            this.scommodityname = scommodityname;
        }

        public double getSprice()
        {
            return sprice;
        }

        public void setSprice(double sprice)
        {
            this.sprice = sprice;
        }

        public Object getScommoditysyimg()
        {
            return scommoditysyimg;
        }

        public void setScommoditysyimg(Object scommoditysyimg)
        {
            this.scommoditysyimg = scommoditysyimg;
        }

        public String getScommoditytype()
        {
            return scommoditytype;
        }

        public void setScommoditytype(String scommoditytype)
        {
            this.scommoditytype = scommoditytype;
        }

        public String getScommotypeid()
        {
            return scommotypeid;
        }

        public void setScommotypeid(String scommotypeid)
        {
            this.scommotypeid = scommotypeid;
        }

        public Object getSoperatorname()
        {
            return soperatorname;
        }

        public void setSoperatorname(Object soperatorname)
        {
            this.soperatorname = soperatorname;
        }

        public String getSremark()
        {
            return sremark;
        }

        public void setSremark(String sremark)
        {
            this.sremark = sremark;
        }

        public List<ImagesRequest> getImgs()
        {
            return imgs;
        }

        /**
         * Stores the list by reference, so the caller's later changes to it show through
         * getImgs().
         */
        public void setImgs(List<ImagesRequest> imgs)
        {
            this.imgs = imgs;
        }


    }
}
