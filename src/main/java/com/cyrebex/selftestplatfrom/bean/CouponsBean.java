/*
 * Three public strings on a BaseSelectableItem, marked Serializable for passing whole instances.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;

public class CouponsBean extends BaseSelectableItem implements Serializable
{

    public String useTime;
    public String typeName;
    public String scouponremark;
}
