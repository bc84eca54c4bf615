/*
 * Holds an int status and a list that reuses VideoListBean.Mp4listBean entries.
 */
package com.cyrebex.selftestplatfrom.bean;

import java.util.List;

public class OnlineVideoBean {

    public int status;
    public List<VideoListBean.Mp4listBean> vedios;
}
