/*
 * Five public String fields with no methods; callers set and read them directly.
 */
package com.cyrebex.selftestplatfrom.bean;

public class ImagesRequest {
   public   String svideoaddress;
    public   String ifiletype;
    public   String sdepartfile;
    public   String sname;
    public   String id;

}
