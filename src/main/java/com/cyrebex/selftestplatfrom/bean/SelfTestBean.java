package com.cyrebex.selftestplatfrom.bean;

/** One cell of the static self-test result grid: a sick type (name) with a local icon. */
public class SelfTestBean extends HomeTotalBean.HomeBeanBean.SicktypelistBean {

    private int img_ids;

    /**
     * Writes through to the parent's sick-type name. This class keeps no copy of it.
     */
    public void setTest_name(String test_name) {
        setSsicktypename(test_name);
    }

    public void setImg_ids(int img_ids) {
        this.img_ids = img_ids;
    }
}
