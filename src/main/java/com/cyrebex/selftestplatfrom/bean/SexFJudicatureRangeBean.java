/*
 * Describes a node with a title, an integer width, a list of strings and a list of child nodes of
 * its own type, so instances can nest into a tree of any depth.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class SexFJudicatureRangeBean {
    private String title;
    private int width;
    private List<String> linIsShow;

    public List<String> getLinIsShow() {
        return linIsShow;
    }

    public void setLinIsShow(List<String> linIsShow) {
        this.linIsShow = linIsShow;
    }

    public List<SexFJudicatureRangeBean> getList() {
        return list;
    }

    public void setList(List<SexFJudicatureRangeBean> list) {
        this.list = list;
    }

    /**
     * Children of this node; null until setList is called, so code walking the tree must check for
     * null as well as for an empty list.
     */
    private List<SexFJudicatureRangeBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
