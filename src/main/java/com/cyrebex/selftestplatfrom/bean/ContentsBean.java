/*
 * Five public string fields; extends BaseBean and declares no methods.
 */
package com.cyrebex.selftestplatfrom.bean;

public class ContentsBean extends BaseBean
{

    public String ccontent;
    public String dadddate;
    public String id;
    public String itype;
    public String sprojectid;

}
