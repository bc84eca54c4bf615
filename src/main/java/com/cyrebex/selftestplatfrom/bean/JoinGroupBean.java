/*
 * Adds one public list, grouplist, of JoinGroupListBean entries.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class JoinGroupBean extends BaseBean {
    public List<JoinGroupListBean> grouplist;
}
