/*
 * Extends BaseBean with a project's detail as public fields with no logic: project data, lists of
 * videos, pictures, JoinGroupListBean entries and news, and hospital and contents objects. The
 * four inner classes are non-static, so creating one needs an enclosing ProjectDetailBean
 * instance, as in outer.new VideoBean().
 */
package com.cyrebex.selftestplatfrom.bean;

import java.io.Serializable;
import java.util.List;

public class ProjectDetailBean extends BaseBean{
    public ProjectBean project;
    public List<VideoBean> videos;
    public List<PictureBean> pictures;
    public HospitalBean hospital;
    public List<JoinGroupListBean> grouplist;
    public List<NewsBean> news;
    public ContentsBean contents;

    /**
     * Inside this class, this inner ProjectBean hides the package-level ProjectBean, so the
     * project field has this type. All fourteen of its values are Strings.
     */
    public class ProjectBean implements Serializable {
        public String id;
        public String sprojectname;
        public String fprice;
        public String buycount;
        public String foncebuyprice;
        public String igroupeff;
        public String freferprice;
        public String fteambuyprice;
        public String fsixbuyprice;
        public String foncepriviewprice;
        public String fteampriviewprice;
        public String ssixpriviewprice;
        public String ipersonnum;
        public String bisopen;
    }

    public class VideoBean implements Serializable {
        public String id;
        public String sprojectid;
        public String sprojecttitle;
        public String dadddate;
        public String ccontent;
        public String itype;
        public String svideocontent;
        public String svideocover;
    }

    public class NewsBean implements Serializable {
        public String id;
        public String sprojectid;
        public String sprojecttitle;
        public String dadddate;
        public String ccontent;
        public String itype;
    }

    public class PictureBean implements Serializable {
        public String id;
        public String sprojectid;
        public String dadddate;
        public String spictureaddress;
    }

}
