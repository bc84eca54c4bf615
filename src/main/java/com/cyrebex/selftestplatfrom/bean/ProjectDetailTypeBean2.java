/*
 * Extends BaseBean with a single public field of the package-level ContentsBean type.
 */
package com.cyrebex.selftestplatfrom.bean;

public class ProjectDetailTypeBean2 extends BaseBean {
    public ContentsBean contents;
}
