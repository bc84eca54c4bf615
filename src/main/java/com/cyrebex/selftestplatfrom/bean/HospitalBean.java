/*
 * Public-field record of eight Strings for one hospital, including its outpatient start and end,
 * holiday, address, phone and picture address.
 */
package com.cyrebex.selftestplatfrom.bean;

public class HospitalBean extends BaseBean{
    public String  id;
    public  String  shospitalname;
    public  String  dstartoutpatient;
    public String   dendoutpatient;
    public  String sholiday;
    public String   saddress;
    public String   scontacttel;
    public String  spictureaddress;
}
