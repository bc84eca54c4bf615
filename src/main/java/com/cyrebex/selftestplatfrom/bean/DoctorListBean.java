/*
 * Holds a string status and a list of nested DoctorsBean entries, each with plain getter and
 * setter pairs over its fields. DoctorsBean mixes String fields, three Object-typed fields and a
 * boolean isChecked. Its accessors copy nothing and check nothing, so unset references read as
 * null and isChecked starts false. A caller reads getDoctors(), which is null until set, and then
 * each entry's getters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class DoctorListBean
{

    private String status;
    private List<DoctorsBean> doctors;

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public List<DoctorsBean> getDoctors()
    {
        return doctors;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through getDoctors().
     */
    public void setDoctors(List<DoctorsBean> doctors)
    {
        this.doctors = doctors;
    }

    public static class DoctorsBean
    {

        /**
         * Its accessor pair is named isChecked() and setChecked() under bean naming rather than
         * after the field, and it starts false for each new entry.
         */
        private boolean isChecked;

        private String hospitalname;
        private String id;
        /**
         * Declared as Object, so callers get no compile-time type and must check with instanceof
         * or cast before use; a wrong cast fails with ClassCastException at that point. sdoctordes
         * and sdoctorimg below are typed the same way.
         */
        private Object saddress;
        private Object sdoctordes;
        private Object sdoctorimg;
        private String sdoctorjob;
        private String sexpertproject;
        /**
         * Prices are strings, so any arithmetic or comparison needs parsing first, which fails on
         * null or non-numeric text.
         */
        private String simgchatprice;
        private String sname;
        private String stelprice;

        public boolean isChecked()
        {
            return isChecked;
        }

        /**
         * Writes the field directly and notifies nothing, so any view showing the checked state
         * must be refreshed by the caller.
         */
        public void setChecked(boolean checked)
        {
            isChecked = checked;
        }

        public String getHospitalname()
        {
            return hospitalname;
        }

        public void setHospitalname(String hospitalname)
        {
            this.hospitalname = hospitalname;
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public Object getSaddress()
        {
            return saddress;
        }

        public void setSaddress(Object saddress)
        {
            this.saddress = saddress;
        }

        public Object getSdoctordes()
        {
            return sdoctordes;
        }

        public void setSdoctordes(Object sdoctordes)
        {
            this.sdoctordes = sdoctordes;
        }

        public Object getSdoctorimg()
        {
            return sdoctorimg;
        }

        public void setSdoctorimg(Object sdoctorimg)
        {
            this.sdoctorimg = sdoctorimg;
        }

        public String getSdoctorjob()
        {
            return sdoctorjob;
        }

        public void setSdoctorjob(String sdoctorjob)
        {
            this.sdoctorjob = sdoctorjob;
        }

        public String getSexpertproject()
        {
            return sexpertproject;
        }

        public void setSexpertproject(String sexpertproject)
        {
            this.sexpertproject = sexpertproject;
        }

        public String getSimgchatprice()
        {
            return simgchatprice;
        }

        public void setSimgchatprice(String simgchatprice)
        {
            this.simgchatprice = simgchatprice;
        }

        public String getSname()
        {
            return sname;
        }

        public void setSname(String sname)
        {
            this.sname = sname;
        }

        public String getStelprice()
        {
            return stelprice;
        }

        public void setStelprice(String stelprice)
        {
            this.stelprice = stelprice;
        }
    }
}
