/*
 * Turns pinch and drag touches into a zoom-and-pan matrix for an image. onTouchEvent records up to
 * two pointers' start and current positions in the detector's pointer state, and on each move
 * dispatches through the detector's listener to onGestureUpdate. onGestureUpdate rebuilds
 * mActiveTransform from mPreviousTransform, which onGestureBegin copies from the active matrix. It
 * then scales by the change in pointer distance, translates by pointer movement, and clamps both
 * against the view and image bounds. onTransformChanged refreshes the mapped image bounds that the
 * scroll methods read, and notifies the listener only while enabled.
 */
package com.calbelor.frescozoomable.zoomable;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.facebook.common.logging.FLog;
import com.calbelor.frescozoomable.gesture.MultiPointerGestureDetector;
import com.calbelor.frescozoomable.gesture.TransformGestureDetector;

public class DefaultZoomableController implements ZoomableController, TransformGestureDetector.Listener {
  private static final RectF IDENTITY_RECT     = new RectF(0, 0, 1, 1);
  public final        Matrix mActiveTransform = new Matrix();
  public ZoomableController.Listener mListener                 = null;
  public TransformGestureDetector mGestureDetector;
  /**
   * Bounds that limitScale applies to matrix entry 0, the x scale.
   */
  public float                   mMaxScaleFactor    = 10.0f;
  public float                   mMinScaleFactor    = 1.0F;
  /**
   * Snapshot of the transform at gesture start; each update rebuilds from it, so moves apply the
   * total change since the start instead of compounding per event.
   */
  public final Matrix            mPreviousTransform = new Matrix();
  /**
   * Scratch buffer overwritten by limitScale, getScaleFactor and isIdentity, so its values must be
   * read before another of them runs.
   */
  public final float[] mTempValues = new float[9];
  /**
   * Image bounds mapped through mActiveTransform, refreshed only by onTransformChanged.
   */
  public final RectF mTransformedImageBounds = new RectF();
  public final RectF mViewBounds = new RectF();
  public final RectF mImageBounds = new RectF();
  /**
   * Starts false: touches are ignored and the listener is not notified until setEnabled(true).
   */
  public boolean     mIsEnabled = false;
  public boolean mIsScaleEnabled       = true;
  public boolean mIsTranslationEnabled = true;
  public final RectF mTempRect     = new RectF();

    /**
     * Registers this controller as the detector's listener, replacing any listener it had.
     */
    public DefaultZoomableController(TransformGestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
        mGestureDetector.mListener = this;
    }

    /**
     * True when any bit of mask is set; the callers use 1 for horizontal translation, 2 for
     * vertical, 3 for either, 4 for scale, so 7 enables every limit.
     */
    public static boolean shouldLimit(int flags, int mask) {
        boolean isSet = true;
        if ((flags & mask) == 0) {
            isSet = false;
        }
        return isSet;
    }

    // Offset that keeps the transformed image within (or centered in) the view along one axis
    public final float getOffset(float transformedStart, float transformedEnd, float viewStart, float viewEnd, float imageEdge) {
        float transformedSize = transformedEnd - transformedStart;
        float viewSize = viewEnd - viewStart;
        // Small enough to fit around imageEdge: centre on it. Example: view 0..100, imageEdge 50,
        // transformed 10..40 gives 30 < min(50,50)*2 = 100, so the offset is 50 - 25 = 25, moving
        // the image to 35..65.
        if (transformedSize < Math.min(imageEdge - viewStart, viewEnd - imageEdge) * 2.0F) {
            return imageEdge - (transformedEnd + transformedStart) / 2.0F;
        } else if (transformedSize < viewSize) {
            if (imageEdge < (viewStart + viewEnd) / 2.0F) {
                return viewStart - transformedStart;
            }
            return viewEnd - transformedEnd;
        } else if (transformedStart > viewStart) {
            return viewStart - transformedStart;
        } else {
            if (transformedEnd >= viewEnd) {
                return 0.0f;
            }
            return viewEnd - transformedEnd;
        }
    }

    public final boolean limitScale(Matrix transform, float pivotX, float pivotY, int limitTypes) {
        if (!shouldLimit(limitTypes, 4)) {
            return false;
        }
        transform.getValues(this.mTempValues);
        // Reads only the x scale, so the clamp treats scale as uniform. Example: min 1, max 10,
        // current 12 gives target 10 and a post-scale of 10/12 about the pivot.
        float currentScale = this.mTempValues[0];
        float targetScale = Math.min(Math.max(this.mMinScaleFactor, currentScale), this.mMaxScaleFactor);
        if (targetScale == currentScale) {
            return false;
        }
        float scale = targetScale / currentScale;
        transform.postScale(scale, scale, pivotX, pivotY);
        return true;
    }

    public final boolean limitTranslation(Matrix transform, int limitTypes) {
        float offsetX;
        float offsetY;
        if (!shouldLimit(limitTypes, 3)) {
            return false;
        }
        // mTempRect is reused as scratch: the image bounds are copied in and mapped through the
        // candidate transform.
        RectF transformedBounds = this.mTempRect;
        transformedBounds.set(this.mImageBounds);
        transform.mapRect(transformedBounds);
        if (shouldLimit(limitTypes, 1)) {
            offsetX = getOffset(transformedBounds.left, transformedBounds.right, this.mViewBounds.left, this.mViewBounds.right, this.mImageBounds.centerX());
        } else {
            offsetX = 0.0f;
        }
        if (shouldLimit(limitTypes, 2)) {
            offsetY = getOffset(transformedBounds.top, transformedBounds.bottom, this.mViewBounds.top, this.mViewBounds.bottom, this.mImageBounds.centerY());
        } else {
            offsetY = 0.0f;
        }
        // False means no correction was needed, which lets onGestureUpdate tell whether the
        // gesture was clamped.
        if (offsetX == 0.0f && offsetY == 0.0f) {
            return false;
        }
        transform.postTranslate(offsetX, offsetY);
        return true;
    }

    public int computeHorizontalScrollExtent() {
        return (int) this.mViewBounds.width();
    }

    public int computeHorizontalScrollOffset() {
        // How far the view's left edge sits past the transformed image's left edge. Example:
        // transformed left -200 and view left 0 give 200; the int cast truncates toward zero.
        return (int) (this.mViewBounds.left - this.mTransformedImageBounds.left);
    }

    public int computeHorizontalScrollRange() {
        return (int) this.mTransformedImageBounds.width();
    }

    public int computeVerticalScrollExtent() {
        return (int) this.mViewBounds.height();
    }

    public int computeVerticalScrollOffset() {
        return (int) (this.mViewBounds.top - this.mTransformedImageBounds.top);
    }

    public int computeVerticalScrollRange() {
        return (int) this.mTransformedImageBounds.height();
    }

    public float getScaleFactor() {
        // Entry 0 is the x scale, which equals the zoom while the matrix holds only scale and
        // translation, as onGestureUpdate builds it.
        this.mActiveTransform.getValues(this.mTempValues);
        return this.mTempValues[0];
    }

    public Matrix getTransform() {
        // Returns the live matrix; changing it alters controller state without refreshing the
        // mapped bounds or notifying the listener.
        return this.mActiveTransform;
    }

    public boolean isEnabled() {
        return this.mIsEnabled;
    }

    public boolean isIdentity() {
        boolean identity = false;
        this.mActiveTransform.getValues(this.mTempValues);
        float[] values = this.mTempValues;
        int i = 0;
        // Subtracting 1 from the three diagonal entries turns an identity matrix into all zeros,
        // so the loop only has to check that each of the nine entries is within 0.001 of zero.
        values[0] = values[0] - 1.0f;
        values = this.mTempValues;
        values[4] = values[4] - 1.0f;
        values = this.mTempValues;
        values[8] = values[8] - 1.0f;
        while (i < 9) {
            if (Math.abs(this.mTempValues[i]) > 0.001f) {
                return identity;
            }
            i++;
        }
        identity = true;
        return identity;
    }

    public void onGestureBegin(TransformGestureDetector detector) {
        FLog.v(DefaultZoomableController.class, "onGestureBegin");
        // Saves the current transform so updates in this gesture are measured from it.
        this.mPreviousTransform.set(this.mActiveTransform);
        if ((this.mTransformedImageBounds.left < this.mViewBounds.left - 0.001f) && (this.mTransformedImageBounds.top < this.mViewBounds.top - 0.001f) && (this.mTransformedImageBounds.right > this.mViewBounds.right + 0.001f) && (this.mTransformedImageBounds.bottom > this.mViewBounds.bottom + 0.001f)) {
        }
    }

    public void onGestureEnd(TransformGestureDetector detector) {
        FLog.v(DefaultZoomableController.class, "onGestureEnd");
    }

    public void onGestureUpdate(TransformGestureDetector detector) {
        FLog.v(DefaultZoomableController.class, "onGestureUpdate");
        Matrix matrix = this.mActiveTransform;
        TransformGestureDetector gestureDetector = this.mGestureDetector;
        // Starts from the snapshot so the scale and translation below express the change since
        // gesture start.
        matrix.set(this.mPreviousTransform);
        if (this.mIsScaleEnabled) {
            MultiPointerGestureDetector pointerDetector = gestureDetector.mDetector;
            float scaleFactor;
            // With fewer than two pointers there is no distance to compare, so only translation
            // applies.
            if (pointerDetector.mPointerCount < 2) {
                scaleFactor = 1.0f;
            } else {
                // Ratio of the current to the starting distance between the two pointers
                float startDeltaX = pointerDetector.mStartX[1] - pointerDetector.mStartX[0];
                float startDeltaY = pointerDetector.mStartY[1] - pointerDetector.mStartY[0];
                float currentDeltaX = pointerDetector.mCurrentX[1] - pointerDetector.mCurrentX[0];
                float currentDeltaY = pointerDetector.mCurrentY[1] - pointerDetector.mCurrentY[0];
                float startDistance = (float) Math.hypot(startDeltaX, startDeltaY);
                // Example: pointers that started 100 px apart and are now 150 px apart give 1.5,
                // applied about the detector's pivot.
                scaleFactor = (float) Math.hypot(currentDeltaX, currentDeltaY) / startDistance;
            }
            this.mActiveTransform.postScale(scaleFactor, scaleFactor, gestureDetector.getPivotX(), gestureDetector.getPivotY());
        }
        // Scale is clamped before translation is added, so the translation clamp sees the final
        // scale.
        boolean scaleLimit = limitScale(this.mActiveTransform, this.mGestureDetector.getPivotX(), this.mGestureDetector.getPivotY(), 7);
        if (this.mIsTranslationEnabled) {
            MultiPointerGestureDetector pointerDetector = gestureDetector.mDetector;
            // Translation is the difference between calcAverage of the current and of the start
            // positions over the active pointers.
            float translationX = gestureDetector.calcAverage(pointerDetector.mCurrentX, pointerDetector.mPointerCount)
                    - gestureDetector.calcAverage(pointerDetector.mStartX, pointerDetector.mPointerCount);
            float translationY = gestureDetector.calcAverage(pointerDetector.mCurrentY, pointerDetector.mPointerCount)
                    - gestureDetector.calcAverage(pointerDetector.mStartY, pointerDetector.mPointerCount);
            this.mActiveTransform.postTranslate(translationX, translationY);
        }
        boolean transformLimited = false;
        // limitTranslation comes first in the condition so it always runs; with scaleLimit first,
        // a scale clamp would short-circuit it.
        if (limitTranslation(this.mActiveTransform, 7) || scaleLimit) {
            transformLimited = true;
        }
        // The listener sees the clamped matrix before the detector restarts the gesture.
        onTransformChanged();
        if (transformLimited) {
            this.mGestureDetector.restartGesture();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed while disabled.
        if (!this.mIsEnabled) {
            return false;
        }
        MultiPointerGestureDetector pointerDetector = this.mGestureDetector.mDetector;
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Only the two tracked ids are updated; an id of -1 or one no longer in the event
                // gets index -1 and keeps its last position.
                for (int i = 0; i < 2; i++) {
                    int pointerIndex = event.findPointerIndex(pointerDetector.mId[i]);
                    if (pointerIndex != -1) {
                        pointerDetector.mCurrentX[i] = event.getX(pointerIndex);
                        pointerDetector.mCurrentY[i] = event.getY(pointerIndex);
                    }
                }
                if (!pointerDetector.mGestureInProgress && pointerDetector.mPointerCount > 0) {
                    pointerDetector.startGesture();
                }
                // The cast requires the pointer detector's listener to be a
                // TransformGestureDetector; its listener is this controller, set in the
                // constructor, so this reaches onGestureUpdate.
                if (pointerDetector.mGestureInProgress && pointerDetector.mListener != null) {
                    TransformGestureDetector transformDetector = (TransformGestureDetector) pointerDetector.mListener;
                    if (transformDetector.mListener != null) {
                        transformDetector.mListener.onGestureUpdate(transformDetector);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture and clears the pointer state.
                pointerDetector.stopGesture();
                pointerDetector.reset();
                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP: {
                // Restart the gesture with the first two pointers that stay down
                pointerDetector.stopGesture();
                // The count is rebuilt below from the pointers that remain.
                pointerDetector.mPointerCount = 0;
                int pointerCount = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                boolean pointerLifted = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
                for (int i = 0; i < 2; i++) {
                    // On a lift, slots at or after the lifted pointer shift up by one to skip it.
                    // Example: three pointers, POINTER_UP with actionIndex 0 makes slot 0 take
                    // index 1 and slot 1 take index 2. On DOWN with one pointer, slot 1 gets index
                    // 1 >= 1 and is marked -1.
                    int pointerIndex = pointerLifted && i >= actionIndex ? i + 1 : i;
                    if (pointerIndex >= pointerCount) {
                        pointerIndex = -1;
                    }
                    if (pointerIndex == -1) {
                        pointerDetector.mId[i] = -1;
                    } else {
                        pointerDetector.mId[i] = event.getPointerId(pointerIndex);
                        // Start equals current, so the restarted gesture begins with no scale or
                        // translation change.
                        pointerDetector.mCurrentX[i] = pointerDetector.mStartX[i] = event.getX(pointerIndex);
                        pointerDetector.mCurrentY[i] = pointerDetector.mStartY[i] = event.getY(pointerIndex);
                        pointerDetector.mPointerCount++;
                    }
                }
                // When the last finger lifts, no pointers remain and the gesture stays stopped.
                if (pointerDetector.mPointerCount > 0) {
                    pointerDetector.startGesture();
                }
                return true;
            }
            // Other actions are consumed without changing anything.
            default:
                return true;
        }
    }

    public void reset() {
        FLog.v(DefaultZoomableController.class, "reset");
        this.mGestureDetector.mDetector.reset();
        this.mPreviousTransform.reset();
        this.mActiveTransform.reset();
        // Recomputes the mapped bounds as the unchanged image bounds; the listener hears about it
        // only while enabled.
        onTransformChanged();
    }

    public void setEnabled(boolean enabled) {
        this.mIsEnabled = enabled;
        // mIsEnabled is already false when reset runs, so disabling resets the transform without
        // notifying the listener.
        if (!enabled) {
            reset();
        }
    }

    public void setImageBounds(RectF imageBounds) {
        // Equal bounds are skipped, so setting the same rectangle again triggers no notification.
        if (!imageBounds.equals(this.mImageBounds)) {
            this.mImageBounds.set(imageBounds);
            onTransformChanged();
        }
    }

    public void setListener(ZoomableController.Listener listener) {
        this.mListener = listener;
    }

    public void setViewBounds(RectF viewBounds) {
        // No recompute or notification here; new view bounds take effect at the next gesture
        // update and in the scroll values.
        this.mViewBounds.set(viewBounds);
    }

    public final void onTransformChanged() {
        // Keeps mTransformedImageBounds in step with the active matrix for the scroll methods.
        this.mActiveTransform.mapRect(this.mTransformedImageBounds, this.mImageBounds);
        if (this.mListener != null && this.mIsEnabled) {
            ZoomableController.Listener listener = this.mListener;
            listener.onTransformChanged(this.mActiveTransform);
        }
    }
}
