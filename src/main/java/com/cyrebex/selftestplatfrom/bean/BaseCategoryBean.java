/*
 * Forms a category tree in which each node holds an id, a name and a list of child nodes of the
 * same type.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class BaseCategoryBean extends BaseSelectableItem {
    public String id;
    public String name;

    public List<BaseCategoryBean> list; // 二级类别
}
