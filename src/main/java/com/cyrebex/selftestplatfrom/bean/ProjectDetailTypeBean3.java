/*
 * Extends BaseBean with video and news lists that reuse ProjectDetailBean's inner types.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class ProjectDetailTypeBean3 extends BaseBean{
    public List<ProjectDetailBean.VideoBean> videos;
    public List<ProjectDetailBean.NewsBean> news;
}
