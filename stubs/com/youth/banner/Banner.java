/*
 * Stand-in for youth Banner's Banner: a pager of images, each made and loaded by the ImageLoader,
 * with a row of dots marking the current image (style 1; gravity 5 left, 7 right, else centre).
 * With auto play it turns to the next image every delay time, back to the first after the last;
 * a tap on an image reports its index to the OnBannerListener.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images in a ViewPager with one dot per image, the current one white, and turns pages
 * on a posted timer. Unlike the library, this stub does not loop: a swipe stops at the last image,
 * and only auto play wraps back to the first. Touching the banner doesn't pause auto play here.
 * Any style but 1 shows no indicator at all, where the library shows numbers or titles.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout dots;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private OnBannerListener listener;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /** 1: the images are marked by dots. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Where the dots stand: 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int type) {
        indicatorGravity = type;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the images from the first, with their dots, and starts auto play if it is on. */
    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = imageLoader.createImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageLoader.displayImage(getContext(), images.get(position), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        dots.setGravity(indicatorGravity == 5 ? Gravity.START : indicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; bannerStyle == 1 && images.size() > 1 && i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        markDot(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((GradientDrawable) dots.getChildAt(i).getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x88888888);
        }
    }

    public void startAutoPlay() {
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }
}
