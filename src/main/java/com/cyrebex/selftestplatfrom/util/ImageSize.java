package com.cyrebex.selftestplatfrom.util;

/**
 * Display width and height of a chat image, filled by BitmapUtil.getImageSize.
 */
public class ImageSize {
    /**
     * Both stay 0 until set.
     */
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
