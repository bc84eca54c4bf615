/*
 * Holds a string status and a list of nested DoctordutyBean entries, and each entry carries eight
 * private string fields behind plain getter and setter pairs. Accessors store and return
 * references without copying or checking, so getDoctorduty() hands out the same list the setter
 * received and returns null until it is set. Reading the schedule means walking that list and
 * calling each entry's getters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class DoctorDutyBean
{

    private String status;
    private List<DoctordutyBean> doctorduty;

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public List<DoctordutyBean> getDoctorduty()
    {
        return doctorduty;
    }

    /**
     * The list is kept by reference, so adding to it afterwards changes what getDoctorduty()
     * returns.
     */
    public void setDoctorduty(List<DoctordutyBean> doctorduty)
    {
        this.doctorduty = doctorduty;
    }

    public static class DoctordutyBean
    {

        /**
         * bisallday is a String, so it is tested by string comparison, not as a boolean.
         */
        private String bisallday;
        private String doperatedate;
        private String id;
        /**
         * iweekday is a String as well, so any numeric comparison or range check needs parsing by
         * the caller.
         */
        private String iweekday;
        private String sdatetime;
        private String sdoctorid;
        private String smondayduty;
        private String soperatorname;

        public String getBisallday()
        {
            return bisallday;
        }

        public void setBisallday(String bisallday)
        {
            this.bisallday = bisallday;
        }

        public String getDoperatedate()
        {
            return doperatedate;
        }

        public void setDoperatedate(String doperatedate)
        {
            this.doperatedate = doperatedate;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getIweekday()
        {
            return iweekday;
        }

        public void setIweekday(String iweekday)
        {
            this.iweekday = iweekday;
        }

        public String getSdatetime()
        {
            return sdatetime;
        }

        public void setSdatetime(String sdatetime)
        {
            this.sdatetime = sdatetime;
        }

        public String getSdoctorid()
        {
            return sdoctorid;
        }

        public void setSdoctorid(String sdoctorid)
        {
            this.sdoctorid = sdoctorid;
        }

        public String getSmondayduty()
        {
            return smondayduty;
        }

        public void setSmondayduty(String smondayduty)
        {
            this.smondayduty = smondayduty;
        }

        public String getSoperatorname()
        {
            return soperatorname;
        }

        public void setSoperatorname(String soperatorname)
        {
            this.soperatorname = soperatorname;
        }
    }
}
