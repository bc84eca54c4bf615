/*
 * Holds a news list response as a status string plus a list of NewsBean items, each a set of
 * string fields. No constructor sets anything, so every field is null until its setter runs. The
 * getters and setters only store and return references, with no checks.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class KuaizhiNewsBean {

    private String status;
    /**
     * The list reference is stored and returned as is, so changes made through getNews also change
     * this bean's list.
     */
    private List<NewsBean> news;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    /**
     * One news entry. All six values are plain strings, pubDate included, so no date parsing
     * happens here.
     */
    public static class NewsBean {

        private String abs;
        private String id;
        private String readingman;
        private String sarticleimg;
        private String title;
        private String pubDate;

        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReadingman() {
            return readingman;
        }

        public void setReadingman(String readingman) {
            this.readingman = readingman;
        }

        public String getSarticleimg() {
            return sarticleimg;
        }

        public void setSarticleimg(String sarticleimg) {
            this.sarticleimg = sarticleimg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPubDate() {
            return pubDate;
        }

        /**
         * Stores the text as given; no format is checked and null is kept as null.
         */
        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }
    }
}
