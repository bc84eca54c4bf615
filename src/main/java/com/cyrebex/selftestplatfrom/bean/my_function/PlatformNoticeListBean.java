/*
 * Holds a status string and a list of notice records, each made of six string fields with no
 * parsing or validation. The list is stored and returned by reference and is null until setNotice
 * runs, so callers iterating it should check for null.
 */
package com.cyrebex.selftestplatfrom.bean.my_function;

import java.util.List;

public class PlatformNoticeListBean {

    private String status;
    private List<NoticeBean> notice;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public static class NoticeBean {

        private String abs;
        private String content;
        private String id;
        /**
         * pubDate is kept as text, so sorting notices by it follows string order unless the caller
         * parses it.
         */
        private String pubDate;
        /**
         * sarticletitle and title are separate fields, and nothing here fills one from the other,
         * so either can be null while the other is set.
         */
        private String sarticletitle;
        private String title;

        public String getAbs() {
            return abs;
        }

        public void setAbs(String abs) {
            this.abs = abs;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getSarticletitle() {
            return sarticletitle;
        }

        public void setSarticletitle(String sarticletitle) {
            this.sarticletitle = sarticletitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
