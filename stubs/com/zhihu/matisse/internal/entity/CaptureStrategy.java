/*
 * Stand-in for Matisse's CaptureStrategy: where photos taken in Matisse's camera tile would go
 * (public or not, FileProvider authority). The stand-in's picker has no camera tile.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
