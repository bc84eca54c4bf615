/*
 * Member remarks kept as public status, remarks and error message strings that are read directly,
 * plus a nested RemarkBeanBean reached through a getter and setter. The nested object groups three
 * text fields and an id. None of these values is checked or transformed, so each stays null until
 * it is set.
 */
package com.cyrebex.selftestplatfrom.bean;

/**
 * 会员备注
 */

public class ReMemRemarksBean {

    private RemarkBeanBean remarkBean;
    /**
     * These three fields are public with no accessors, unlike remarkBean, so they are assigned and
     * read directly; status is text, not an int.
     */
    public String status;
    public String remarks;
    public String errorMsg;

    public RemarkBeanBean getRemarkBean() {
        return remarkBean;
    }

    public void setRemarkBean(RemarkBeanBean remarkBean) {
        this.remarkBean = remarkBean;
    }

    public static class RemarkBeanBean {

        private String spayagreement;
        private String sopenvipremark;
        private String sprivatepolicy;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSopenvipremark() {
            return sopenvipremark;
        }

        public void setSopenvipremark(String sopenvipremark) {
            this.sopenvipremark = sopenvipremark;
        }

        public String getSpayagreement() {
            return spayagreement;
        }

        public void setSpayagreement(String spayagreement) {
            this.spayagreement = spayagreement;
        }

        public String getSprivatepolicy() {
            return sprivatepolicy;
        }

        public void setSprivatepolicy(String sprivatepolicy) {
            this.sprivatepolicy = sprivatepolicy;
        }
    }
}
