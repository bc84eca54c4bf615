/*
 * Stand-in for youth Banner's ImageLoader: makes the view of each banner page (a plain ImageView
 * unless overridden) and loads an image path into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
