/*
 * Public fields pair a status and error message with a CouponsRequest list.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class CouponsListRequest
{

    public String errorMsg;
    public int status;
    public List<CouponsRequest> myComCouponPage;
}
