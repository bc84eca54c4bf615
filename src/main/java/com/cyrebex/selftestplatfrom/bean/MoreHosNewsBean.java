/*
 * Holds one page of news items, each with an id, a topic and a date, all strings exposed through
 * getters only.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * A page of a hospital's news (getMoreHosNews).
 */
public class MoreHosNewsBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<NewslistBean> newslist;

    public List<NewslistBean> getNewslist() {
        return newslist;
    }

    public static class NewslistBean {

        private String id;
        private String stopic;
        private String doperatedate;

        public String getId() {
            return id;
        }

        public String getStopic() {
            return stopic;
        }

        public String getDoperatedate() {
            return doperatedate;
        }
    }
}
