package com.calbelor.frescozoomable.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Turns touch events into a transform of the image; ZoomableDraweeView draws with it.
 */
public interface ZoomableController {

    /**
     * Told each time the transform changes while the controller is enabled.
     */
    interface Listener {
        void onTransformChanged(Matrix transform);
    }

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setListener(Listener listener);

    float getScaleFactor();

    boolean isIdentity();

    Matrix getTransform();

    void setImageBounds(RectF imageBounds);

    void setViewBounds(RectF viewBounds);

    boolean onTouchEvent(MotionEvent event);

    void reset();

    int computeHorizontalScrollRange();

    int computeHorizontalScrollOffset();

    int computeHorizontalScrollExtent();

    int computeVerticalScrollRange();

    int computeVerticalScrollOffset();

    int computeVerticalScrollExtent();
}
