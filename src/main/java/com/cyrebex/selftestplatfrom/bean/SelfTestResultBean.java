package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/** The static self-test result page's expert list ("data"); SelfTestExpertAdapter reads no field of its items. */
public class SelfTestResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no fields, so an item only marks one entry in data.
     */
    public static class DataBean {
    }
}
