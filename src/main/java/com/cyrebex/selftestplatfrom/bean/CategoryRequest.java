/*
 * Holds an int status, a public error message and a tree of TypelistBean nodes. Each node may hold
 * its own typelist of the same type, so the depth of the tree is open-ended and any walk over it
 * has to recurse.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class CategoryRequest{

    private int status;

    /**
     * Public with no accessors, while status and typelist are private with getter and setter
     * pairs.
     */
    public String errorMsg;
    private List<TypelistBean> typelist;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
    }

    public void setTypelist(List<TypelistBean> typelist) {
        this.typelist = typelist;
    }


    public static class TypelistBean {
        private String id;
        private String stypename;
        /**
         * Recursive field: a node whose typelist is null or empty has no children, so a walk needs
         * a null check at each level, and a list that contains one of its own ancestors would make
         * a naive recursion loop forever.
         */
        private List<TypelistBean> typelist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStypename() {
            return stypename;
        }

        public void setStypename(String stypename) {
            this.stypename = stypename;
        }

        public List<TypelistBean> getTypelist() {
            return typelist;
        }

        public void setTypelist(List<TypelistBean> typelist) {
            this.typelist = typelist;
        }
    }
}
