/*
 * Groups a list of ListBean entries, each holding only a name, under one initial string. No method
 * ties the names to the initial or orders them.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class LocationBean {

    private String initial;
    private List<ListBean> list;

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
