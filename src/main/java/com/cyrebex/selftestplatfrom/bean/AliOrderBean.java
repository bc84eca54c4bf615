package com.cyrebex.selftestplatfrom.bean;

/**
 * Reply of createAliPayOrder: the signed order string handed to Alipay's PayTask.
 */
public class AliOrderBean {

    /**
     * Gson fills this field by its name. It is null if the reply lacks it.
     */
    private String alipayParams;

    public String getAlipayParams() {
        return alipayParams;
    }
}
