/*
 * Holds one page of items related to a project. Each item has a title, an add date, a video cover,
 * video content and text content, all strings read through getters.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

/**
 * 某一项目下相关的文章和视频 (one page of them)
 */
public class ProjectRelatedBean {

    /**
     * Null until filled, so callers check it before iterating.
     */
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    public static class NewsBean {
        private String sprojecttitle;
        private String dadddate;
        private String svideocover;
        private String svideocontent;
        private String ccontent;

        public String getSprojecttitle() {
            return sprojecttitle;
        }

        public String getDadddate() {
            return dadddate;
        }

        public String getSvideocover() {
            return svideocover;
        }

        public String getSvideocontent() {
            return svideocontent;
        }

        public String getCcontent() {
            return ccontent;
        }
    }
}
