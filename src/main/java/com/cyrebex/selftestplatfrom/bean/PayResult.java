/*
 * Copies two entries of Alipay's result map into fields, once, at construction.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.Map;

/**
 * Alipay's payV2 answer: resultStatus ("9000" = paid) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Map.get returns null for an absent key, so either getter may return null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
