/*
 * Holds a category whose name starts as a fixed label until reassigned; img and id start null.
 */
package com.cyrebex.selftestplatfrom.bean;

public class CategoryBean {

    public String name = "免费专区";

    public String img;

    public String id;

}
