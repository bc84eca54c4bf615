/*
 * Extends BaseBean with only a hospital object and a JoinGroupListBean list.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class ProjectDetailTypeBean1  extends BaseBean{
    public HospitalBean hospital;
    public List<JoinGroupListBean> grouplist;
}
