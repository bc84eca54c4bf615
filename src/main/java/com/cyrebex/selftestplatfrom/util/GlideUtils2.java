/*
 * Loads images into ImageViews through Glide, building each request from App.getAppContext() and a
 * set of RequestOptions, and also downloads a bitmap synchronously over HTTP. Requests started
 * with the application context follow the application's lifecycle rather than a screen's. The two
 * nested ImageLoader classes let a banner view load its pages through Glide, and one of them
 * rounds the corners through the view it creates.
 */
package com.cyrebex.selftestplatfrom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cyrebex.selftestplatfrom.base.App;
import com.youth.banner.loader.ImageLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * glide库相关方法集合类
 */
public class GlideUtils2 {
    private GlideUtils2() {
    }

    /**
     * Blocks the calling thread on the network and returns null on any failure. That covers a URL
     * that isn't HTTP, an error while reading, and data BitmapFactory can't decode. On Android's
     * main thread the network call throws, and that is caught here as well.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL mUrl = new URL(url);
            URLConnection connection = mUrl.openConnection();
            final HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            // Holds the length that getContentLength reports; for example, 50000 sizes the buffer
            // below to 50000 bytes.
            final int responseCode = httpURLConnection.getContentLength();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            //长度未知时使用默认缓冲区大小
            BufferedInputStream bufferedInputStream = responseCode > 0
                    ? new BufferedInputStream(inputStream, responseCode)
                    : new BufferedInputStream(inputStream);
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 加载图片
     *
     * @param url       需要加载的图片地址
     * @param imageView 加载图片的imageView
     */
    public static void loadImage(String url, ImageView imageView) {
        Glide.with(App.getAppContext()).load(url).into(imageView);
    }

    /**
     * 使用Glide的centerCrop加载图片
     */
    public static void loadImageCenterCrop(String url, ImageView imageView) {
        // centerCrop fills the view and trims the overflow; dontAnimate turns off Glide's
        // transition when the image arrives.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .dontAnimate();
        Glide.with(App.getAppContext()).load(url).apply(options).into(imageView);
    }

    /**
     * 使用加载中的图片
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        // One resource covers three cases: the placeholder while loading, the error image when the
        // load fails, and the fallback when url is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .dontAnimate();
        Glide.with(App.getAppContext()).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Glide加载圆角
     */
    public static void loadRoundedImage(String url, ImageView imageView, int placeholderRes, int radius) {
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholderRes);

        // The applied request rounds the corners by radius pixels as a bitmap transform and shows
        // placeholderRes on error or for a null url.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners(radius))
                .error(placeholderRes)
                .fallback(placeholderRes)
                .dontAnimate();
        Glide.with(App.getAppContext()).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 加载图片URI
     */
    public static void loadUriImage(Uri uri, ImageView imageView) {
        // Takes a Uri instead of a url string and crops it to fill the view.
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(App.getAppContext()).load(uri).apply(options).into(imageView);
    }

    public static void loadFileImage(File file, ImageView imageView) {
        Glide.with(App.getAppContext()).load(file).into(imageView);
    }


    /**
     * 默认加载图片
     */
    public static void loadImageSimple(String url, ImageView imageView) {
        Glide.with(App.getAppContext()).load(url).into(imageView);
    }


    /**
     * 使用默认的占位图
     *
     * @param url            需要加载的图片地址
     * @param imageView      加载图片的imageView
     * @param placeholderRes 占位图
     */
    public static void loadImageWithError(String url, ImageView imageView, int placeholderRes) {
        // Same placeholder, error and fallback as loadImageWithPlaceholder but without centerCrop,
        // so the view's own scaleType applies.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .dontAnimate();
        Glide.with(App.getAppContext()).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * 从Resource中加载图片
     */
    public static void loadResourceIntoView(int src, int defaultSrc, ImageView view) {
        // Copied to a final local so the anonymous target below can use it.
        final ImageView viewWrapper = view;
        // RESOURCE caches the decoded, transformed image on disk rather than the source data.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(src)
                .error(defaultSrc)
                .dontAnimate();
        // It loads src, which also serves as the placeholder; defaultSrc is the error image.
        Glide.with(App.getAppContext())
                .load(src)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    // Loading into a SimpleTarget leaves it to this callback to put the drawable
                    // on the view; a null drawable leaves the view unchanged.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if(resource != null){
                            viewWrapper.setImageDrawable(resource);
                        }
                    }
                });
    }

    /**
     * Glide加载轮播图圆角
     */
    public static class RoundedImageLoader extends ImageLoader{

        /**
         * Corner radius in dp, converted to pixels when each view is created.
         */
        int cornerRadius;

        public RoundedImageLoader(int radius){
            cornerRadius = radius;
        }
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path goes straight to Glide, so it may be any model Glide accepts, such as a url
            // String, Uri, File or resource id.
            Glide.with(context).load(path).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Rounding comes from this RoundedImageView; displayImage loads path with no
            // transform.
            RoundedImageView roundedImageView = new RoundedImageView(context);
            roundedImageView.setCornerRadius(DisplayUtils.dpToPx(cornerRadius));
            return roundedImageView;
        }
    }

    /**
     * 轮播图Glide加载默认样式
     */
    public static class GlideImageLoader extends ImageLoader{
        /**
         * Loads each banner path as given into the banner's own ImageView, using the context the
         * banner passes in.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
