/*
 * Public-field entry of four Strings plus an int leftsecond that each new instance starts at
 * 177584.
 */
package com.cyrebex.selftestplatfrom.bean;

public class JoinGroupListBean  extends BaseBean{
    public String smobile;
    public String sheadimg;
    public String leftnum;
    public  String id;
    public int leftsecond=177584;
}
