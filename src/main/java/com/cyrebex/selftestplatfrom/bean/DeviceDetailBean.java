/*
 * Wraps one nested DeviceBean together with a string status, each behind a plain getter and
 * setter. DeviceBean in turn holds nine private string fields with matching accessor pairs that
 * store and return references unchanged. None of these accessors validates anything, so unset
 * fields read as null. A caller reaches a device value in two steps, getDevice() and then a
 * DeviceBean getter. It must check getDevice() for null first, since nothing here creates the
 * nested object.
 */
package com.cyrebex.selftestplatfrom.bean;

public class DeviceDetailBean
{

    private DeviceBean device;
    /**
     * Status is a string here, unlike the int status in CommentListBean, so checks against it need
     * string equality rather than ==.
     */
    private String status;

    public DeviceBean getDevice()
    {
        return device;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Stores the given reference, not a copy, so later changes to that DeviceBean show through
     * getDevice().
     */
    public void setDevice(DeviceBean device)
    {
        this.device = device;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without a DeviceDetailBean instance and then attached
     * through setDevice.
     */
    public static class DeviceBean
    {

        private String id;
        private String sdepartfile;
        private String sdevicebrand;
        private String sequipname;
        private String sequitmentcontent;
        private String sinstrumentdesc;
        private String sinstrumentspecial;
        private String sproducefamily;
        private String sregidno;

        public String getId()
        {
            return id;
        }

        public String getSdepartfile()
        {
            return sdepartfile;
        }

        public String getSdevicebrand()
        {
            return sdevicebrand;
        }

        public String getSequipname()
        {
            return sequipname;
        }

        public String getSequitmentcontent()
        {
            return sequitmentcontent;
        }

        public String getSinstrumentdesc()
        {
            return sinstrumentdesc;
        }

        public String getSinstrumentspecial()
        {
            return sinstrumentspecial;
        }

        public String getSproducefamily()
        {
            return sproducefamily;
        }

        /**
         * Like every getter in this class, it returns the stored string as is, null if it was
         * never set.
         */
        public String getSregidno()
        {
            return sregidno;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public void setSdepartfile(String sdepartfile)
        {
            this.sdepartfile = sdepartfile;
        }

        public void setSdevicebrand(String sdevicebrand)
        {
            this.sdevicebrand = sdevicebrand;
        }

        public void setSequipname(String sequipname)
        {
            this.sequipname = sequipname;
        }

        public void setSequitmentcontent(String sequitmentcontent)
        {
            this.sequitmentcontent = sequitmentcontent;
        }

        public void setSinstrumentdesc(String sinstrumentdesc)
        {
            this.sinstrumentdesc = sinstrumentdesc;
        }

        public void setSinstrumentspecial(String sinstrumentspecial)
        {
            this.sinstrumentspecial = sinstrumentspecial;
        }

        public void setSproducefamily(String sproducefamily)
        {
            this.sproducefamily = sproducefamily;
        }

        public void setSregidno(String sregidno)
        {
            this.sregidno = sregidno;
        }
    }
}
