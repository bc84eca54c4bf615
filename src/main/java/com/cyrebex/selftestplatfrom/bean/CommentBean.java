/*
 * Holds one comment record as fifteen private string fields plus a public isCancel flag, and each
 * string is reachable only through a getter and setter pair that stores and returns the reference
 * unchanged. No accessor validates, trims or converts its value, so dates, counts and ids stay in
 * whatever text form the caller supplied. Any field that was never set reads as null. The class
 * extends BaseSelectableItem, so instances also carry whatever state that type adds.
 */
package com.cyrebex.selftestplatfrom.bean;

public class CommentBean extends BaseSelectableItem
{

    /**
     * Public and outside the accessor pairs, so callers read and write it directly; it starts
     * false on every new instance and nothing in this class changes it.
     */
    public boolean isCancel = false;
    /**
     * Kept as text rather than a date type, so parsing or ordering by date is left to the caller.
     */
    private String casedate;
    private String doperatedate;
    /**
     * headimg and sheadimg are separate fields with separate accessors, and setting one leaves the
     * other untouched; the same holds for username and susername.
     */
    private String headimg;
    private String id;
    private String scaseid;
    private String scasetitle;
    private String scomment;
    private String sdelete;
    private String sdoctorid;
    private String sheadimg;
    private String smancount;
    private String smemberid;
    private String soperatorname;
    private String susername;
    private String username;

    public String getCasedate()
    {
        return casedate;
    }

    public String getDoperatedate()
    {
        return doperatedate;
    }

    public String getHeadimg()
    {
        return headimg;
    }

    public String getId()
    {
        return id;
    }

    public String getScaseid()
    {
        return scaseid;
    }

    public String getScasetitle()
    {
        return scasetitle;
    }

    public String getScomment()
    {
        return scomment;
    }

    public String getSdelete()
    {
        return sdelete;
    }

    public String getSdoctorid()
    {
        return sdoctorid;
    }

    public String getSheadimg()
    {
        return sheadimg;
    }

    /**
     * Returns text, so numeric use means parsing in the caller, where a null or non-numeric value
     * fails rather than here.
     */
    public String getSmancount()
    {
        return smancount;
    }

    public String getSmemberid()
    {
        return smemberid;
    }

    public String getSoperatorname()
    {
        return soperatorname;
    }

    public String getSusername()
    {
        return susername;
    }

    public String getUsername()
    {
        return username;
    }

    /**
     * Setters accept null and store it as given.
     */
    public void setCasedate(String casedate)
    {
        this.casedate = casedate;
    }

    public void setDoperatedate(String doperatedate)
    {
        this.doperatedate = doperatedate;
    }

    public void setHeadimg(String headimg)
    {
        this.headimg = headimg;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setScaseid(String scaseid)
    {
        this.scaseid = scaseid;
    }

    public void setScasetitle(String scasetitle)
    {
        this.scasetitle = scasetitle;
    }

    public void setScomment(String scomment)
    {
        this.scomment = scomment;
    }

    public void setSdelete(String sdelete)
    {
        this.sdelete = sdelete;
    }

    public void setSdoctorid(String sdoctorid)
    {
        this.sdoctorid = sdoctorid;
    }

    public void setSheadimg(String sheadimg)
    {
        this.sheadimg = sheadimg;
    }

    public void setSmancount(String smancount)
    {
        this.smancount = smancount;
    }

    public void setSmemberid(String smemberid)
    {
        this.smemberid = smemberid;
    }

    public void setSoperatorname(String soperatorname)
    {
        this.soperatorname = soperatorname;
    }

    public void setSusername(String susername)
    {
        this.susername = susername;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
