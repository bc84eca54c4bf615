/*
 * Seven public string fields with no methods, so every value, dates included, stays as text.
 */
package com.cyrebex.selftestplatfrom.bean;

public class CouponsRequest
{

    public String deffdate;
    public String dexpdate;
    public String doperatedate;
    public String istatus;
    public String scouponremark;
    public String splatremark;
    public String spreferentialremark;
}
