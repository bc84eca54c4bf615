/*
 * Public error message and list of ProjectsListBean.ProlistBean entries, with an int status and an
 * Object typedesc reached only through accessors.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.ArrayList;

public class FeatureAreaBean
{
    public String errorMsg;
    public ArrayList<ProjectsListBean.ProlistBean> prolist;

    private int status;
    private Object typedesc;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public Object getTypedesc()
    {
        return typedesc;
    }

    public void setTypedesc(Object typedesc)
    {
        this.typedesc = typedesc;
    }


}
