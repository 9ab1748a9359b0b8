/*
 * The transform travels a callback chain: controller change, then onTransformChanged, then
 * invalidate(), then onDraw. onDraw reads getTransform() afresh, so the view holds no transform of
 * its own. Bounds are pushed from a single helper, updateZoomableControllerBounds, which also runs
 * when a zoomable controller is swapped in. setController moves one listener between drawee
 * controllers, so only the current drawee controller can reset the zoom or refresh the bounds.
 */
package com.calbelor.frescozoomable.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.calbelor.frescozoomable.gesture.MultiPointerGestureDetector;
import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

/**
 * A drawee view whose image can be pinched and dragged: touch events go to the zoomable
 * controller, and the image is drawn with the controller's transform. The controller learns the
 * image bounds once the final image is set and the view bounds at each layout.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> implements ZoomableController.Listener {

    /**
     * Both rectangles are reused and filled in place for every bounds update.
     */
    private final RectF mImageBounds = new RectF();
    private final RectF mViewBounds = new RectF();
    private ZoomableController mZoomableController;
    private boolean mAllowTouchInterceptionWhileZoomed = true;

    private final ControllerListener<Object> mControllerListener = new BaseControllerListener<Object>() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, android.graphics.drawable.Animatable animatable) {
            updateZoomableControllerBounds();
        }

        @Override
        public void onRelease(String id) {
            mZoomableController.reset();
        }
    };

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hierarchy must exist before the zoomable controller is set, because
        // setZoomableController pushes bounds and the helper skips when there is no hierarchy.
        // During construction the view is 0 × 0, so the first view bounds are (0, 0, 0, 0) until
        // onLayout.
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build());
        setZoomableController(new DefaultZoomableController(new TransformGestureDetector(new MultiPointerGestureDetector())));
    }

    public ZoomableController getZoomableController() {
        return mZoomableController;
    }

    public void setZoomableController(ZoomableController zoomableController) {
        // Unhooks this view from the old controller so that controller's later changes no longer
        // invalidate it.
        if (mZoomableController != null) {
            mZoomableController.setListener(null);
        }
        mZoomableController = zoomableController;
        mZoomableController.setListener(this);
        // The new controller gets the current bounds now rather than at the next layout or final
        // image.
        updateZoomableControllerBounds();
    }

    /**
     * With false, a parent (a pager) can't take the touch stream while the image is zoomed in.
     */
    public void setAllowTouchInterceptionWhileZoomed(boolean allowTouchInterceptionWhileZoomed) {
        mAllowTouchInterceptionWhileZoomed = allowTouchInterceptionWhileZoomed;
    }

    @Override
    public void setController(DraweeController controller) {
        DraweeController oldController = getController();
        // Only AbstractDraweeController accepts listeners. With any other DraweeController, image
        // bounds update only at layout and nothing resets the zoom on release.
        if (oldController instanceof AbstractDraweeController) {
            ((AbstractDraweeController) oldController).removeControllerListener(mControllerListener);
        }
        if (controller instanceof AbstractDraweeController) {
            ((AbstractDraweeController) controller).addControllerListener(mControllerListener);
        }
        super.setController(controller);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to this count keeps the zoom transform out of any drawing done on the canvas
        // after this view.
        int saveCount = canvas.save();
        canvas.concat(mZoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the controller does not consume the event, DraweeView's own handling runs instead.
        if (mZoomableController.onTouchEvent(event)) {
            ViewParent parent = getParent();
            // Example: with interception disallowed and the image scaled to 2×, the transform is
            // not the identity, so the parent is asked not to intercept. At 1× with no pan, the
            // parent still can. The request repeats for each consumed event while the image is
            // zoomed.
            if (!mAllowTouchInterceptionWhileZoomed && !mZoomableController.isIdentity() && parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateZoomableControllerBounds();
    }

    @Override
    public void onTransformChanged(Matrix transform) {
        // onDraw reads the controller's transform again, so a redraw is all that is needed and the
        // Matrix argument goes unused.
        invalidate();
    }

    private void updateZoomableControllerBounds() {
        if (!hasHierarchy() || mZoomableController == null) {
            return;
        }
        // Fills mImageBounds in place with where the hierarchy draws the actual image.
        getHierarchy().getActualImageBounds(mImageBounds);
        // View bounds use local coordinates from the origin: a 1080 × 1920 view gives (0, 0, 1080,
        // 1920).
        mViewBounds.set(0, 0, getWidth(), getHeight());
        mZoomableController.setImageBounds(mImageBounds);
        mZoomableController.setViewBounds(mViewBounds);
    }
}
