/*
 * Stand-in for PhotoView's PhotoView: an ImageView showing its whole image that the user can zoom
 * (pinch, 1x to 3x; a double tap toggles 1x and 2x) and, while zoomed, drag around.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap here only toggles between 1x and 2x, whereas PhotoView steps
                // through its minimum, medium (1.75x) and maximum (3x) scales.
                zoom(getScaleX() > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() > 1f) {
                    float limitX = getWidth() * (getScaleX() - 1) / 2;
                    float limitY = getHeight() * (getScaleY() - 1) / 2;
                    setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() - distanceX * getScaleX())));
                    setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() - distanceY * getScaleY())));
                }
                return true;
            }
        });
    }

    /** Scales the view (within 1x to 3x) about the point; at 1x it goes back to its place. */
    private void zoom(float scale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (getScaleX() == 1f) {
            setPivotX(focusX);
            setPivotY(focusY);
        }
        // Scales the whole view rather than the image matrix that PhotoView uses, so the view
        // itself grows past its bounds.
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
