/*
 * When afterZoomRecovery is set, ending a pinch or pan animates the image back to the minimum
 * scale with its top-left corner at the view origin; when it is not set, gesture end does nothing.
 * The target matrix is built in mNewTransform and clamped by limitScale and limitTranslation. A
 * 250 ms value animator then runs between values snapshotted from mActiveTransform and from that
 * target.
 */
package com.calbelor.ui.screen.hotel.gallery.item

import android.graphics.PointF
import com.facebook.common.internal.Preconditions
import com.facebook.common.logging.FLog
import com.calbelor.frescozoomable.gesture.TransformGestureDetector
import com.calbelor.frescozoomable.zoomable.AnimatedZoomableController
import com.calbelor.frescozoomable.zoomable.TransformUpdateListener
import com.calbelor.frescozoomable.zoomable.TransformAnimationEndListener
import com.calbelor.frescozoomable.zoomable.DefaultZoomableController

class AdvancedZoomableController(
    transformGestureDetector: TransformGestureDetector,
) : AnimatedZoomableController(transformGestureDetector) {

    /**
     * While false, onGestureEnd leaves the transform exactly as the gesture left it;
     * ZoomableHotelPhotoView sets it to true.
     */
    var afterZoomRecovery = false

    override fun onGestureEnd(detector: TransformGestureDetector) {
        FLog.v(DefaultZoomableController::class.java, "onGestureEnd")

        if (afterZoomRecovery) {
            val currentScale = mMinScaleFactor
            val imagePoint = PointF(0f, 0f)
            val viewPoint = PointF(0f, 0f)
            val newTransform = mNewTransform
            // map the relative image point to absolute view coordinates
            val pivotPoint = mTempValues
            pivotPoint[0] = imagePoint.x
            pivotPoint[1] = imagePoint.y
            // Relative point (0, 0) maps to the image bounds' left and top. With bounds left 40
            // and top 100, the pivot is (40, 100) and the translation below is (-40, -100).
            pivotPoint[0] = pivotPoint[0] * mImageBounds.width() + mImageBounds.left
            pivotPoint[1] = pivotPoint[1] * mImageBounds.height() + mImageBounds.top
            // calculate final translation
            val tranX = viewPoint.x - pivotPoint[0]
            val tranY = viewPoint.y - pivotPoint[1]
            // Scale is set around the pivot first, and postTranslate then moves that pivot onto
            // the view point, which is (0, 0).
            newTransform.setScale(currentScale, currentScale, pivotPoint[0], pivotPoint[1])
            limitScale(newTransform, pivotPoint[0], pivotPoint[1], 7)
            newTransform.postTranslate(tranX, tranY)
            limitTranslation(newTransform, 7)

            // animate from the active transform to the new one
            stopAnimation()
            Preconditions.checkArgument(true)
            Preconditions.checkState(!mIsAnimating)
            mIsAnimating = true
            mValueAnimator.duration = 250
            // Start values come from the transform currently shown and stop values from the
            // target; both are captured before the animator starts.
            mActiveTransform.getValues(mStartValues)
            newTransform.getValues(mStopValues)
            mValueAnimator.addUpdateListener(TransformUpdateListener(this))
            mValueAnimator.addListener(TransformAnimationEndListener(this, null))
            mValueAnimator.start()
        }
    }
}
