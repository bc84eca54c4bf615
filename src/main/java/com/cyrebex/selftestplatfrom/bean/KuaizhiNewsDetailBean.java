/*
 * Holds a detail response as a status string and a list of ContentListBean entries. Both classes
 * implement Serializable, but writing them out works only if whatever sits in the Object-typed
 * fields is itself serializable; otherwise Java serialization throws NotSerializableException.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.List;

public class KuaizhiNewsDetailBean implements Serializable {

    private String status;
    private List<ContentListBean> contentList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean implements Serializable {

        /**
         * abs, sarticleimg, snavname and title are typed Object, so callers must check or cast the
         * values they get back. content, id, pubDate and sarticletitle are strings.
         */
        private Object abs;
        private String content;
        private String id;
        private String pubDate;
        private String sarticletitle;
        private Object sarticleimg;
        private Object snavname;
        private Object title;

        public Object getAbs() {
            return abs;
        }

        public void setAbs(Object abs) {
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

        /**
         * No setter is declared for sarticletitle, so no method in this class assigns it.
         */
        public String getSarticletitle() {
            return sarticletitle;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public Object getSarticleimg() {
            return sarticleimg;
        }

        public void setSarticleimg(Object sarticleimg) {
            this.sarticleimg = sarticleimg;
        }

        public Object getSnavname() {
            return snavname;
        }

        public void setSnavname(Object snavname) {
            this.snavname = snavname;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }
    }
}
