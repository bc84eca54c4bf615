package com.cyrebex.selftestplatfrom.bean.chatbean;

/**
 * An image message: thumbUrl is the server's path, thumbPath a local file just sent.
 */
public class ImageMsgBody extends MsgBody {
    /**
     * Nothing here requires either field to be set, so readers must handle both being null.
     */
    private String thumbUrl;
    private String thumbPath;

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
