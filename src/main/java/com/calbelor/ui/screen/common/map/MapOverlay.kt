/*
 * Shows a popup view in place of a map marker, pinned to the marker's screen point through the map
 * projection, and animates it in and out. At most one popup is held at a time: attachedMarker
 * records it, while attachAnimator and detachAnimator track the grow and shrink animations, each
 * paired with its marker. Attaching first clears any earlier popup at once, and detaching stops an
 * attach mid-way before shrinking. Touches on the overlay go to the parent's first child and also
 * to gesture detectors that report camera moves through cameraMoveListener.
 */
package com.calbelor.ui.screen.common.map

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import com.ixdelia.maps.Projection
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ixdelia.maps.model.Marker
import com.calbelor.ui.screen.search.map.rendering.annotation.base.ScalableView
import com.calbelor.utils.kotlin.isRtl

class MapOverlay(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Scrolls, double taps and pinch scaling on the overlay all invoke cameraMoveListener.
     */
    private val gestureDetector = GestureDetector(context) { cameraMoveListener?.invoke() }

    /**
     * When this is unset or returns null, the popup keeps its previous margins.
     */
    var projectionProvider: (() -> Projection?)? = null
    var cameraMoveListener: (() -> Unit)? = null

    var attachedMarker: OverlayMarker? = null
        private set
    /**
     * Keeping the marker with its animator lets equalsToAttached match an item that is still
     * growing.
     */
    private var attachAnimator: Pair<ValueAnimator, OverlayMarker>? = null
    private var detachAnimator: Pair<ValueAnimator, OverlayMarker>? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Forward the touch to the map view lying beneath the overlay
        (parent as? ViewGroup)?.getChildAt(0)?.dispatchTouchEvent(event)
        // The detector claims onDown, so the overlay keeps receiving the rest of each gesture.
        return gestureDetector.onTouchEvent(event)
    }

    fun attachMarker(marker: OverlayMarker) {
        // Attaching the same item again is ignored unless that item is being detached, in which
        // case it is attached anew.
        if (marker.equalsToAttached()) return
        // Clearing first means only one popup view is ever added.
        detachMarkerInstantly()
        attachAnimator = createAttachAnimator(marker)
    }

    fun attachMarkerInstantly(marker: OverlayMarker) {
        if (marker.equalsToAttached()) return
        detachMarkerInstantly()

        val mapMarker = marker.marker
        val popupView = marker.view
        // The view stays invisible until the posted block runs after layout, so the first
        // placement uses its measured width and height.
        popupView.visibility = View.INVISIBLE
        // This matches the scale the animated attach ends at.
        popupView.setScale(1.5f)
        popupView.post {
            updateAttachedMarkerLayoutParams()
            mapMarker.setAlpha(0f)
            popupView.visibility = View.VISIBLE
        }
        addView(popupView)
        attachedMarker = marker
    }

    fun detachMarker() {
        // Pausing rather than cancelling skips the cancel handler, which would remove the view;
        // the shrink then starts from the paused scale.
        attachAnimator?.apply {
            this.first.pause()
            attachAnimator = null
        }
        // A second call while a shrink is running does nothing.
        if (detachAnimator == null) {
            val attachedMarker = this.attachedMarker ?: return
            detachAnimator = createDetachAnimator(attachedMarker)
        }
    }

    private fun OverlayMarker.equalsToAttached(): Boolean {
        // With A attached and idle, A returns true; once A's detach starts, A returns false, so it
        // can grow again.
        return (this.item == attachedMarker?.item && detachAnimator == null) || this.item == attachAnimator?.second?.item
    }

    private fun detachMarkerInstantly() {
        attachAnimator?.apply {
            // Cancelling runs the attach animator's cancel handler, which repeats this cleanup.
            this.first.cancel()
            attachAnimator = null
        }
        detachAnimator?.apply {
            this.first.cancel()
            detachAnimator = null
        }
        attachedMarker?.apply {
            // The map marker was hidden while the popup covered it, so it is shown again.
            this.marker.setAlpha(1f)
            this@MapOverlay.removeView(this.view)
        }
    }

    private fun createAttachAnimator(attachedMarker: OverlayMarker): Pair<ValueAnimator, OverlayMarker> {
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        // Grows from 1 to 1.5 over the system short animation time; the overshoot briefly passes
        // 1.5.
        val animator = ValueAnimator.ofFloat(1f, 1.5f).setDuration(duration.toLong())

        val marker = attachedMarker.marker
        val popupView = attachedMarker.view
        animator.interpolator = OvershootInterpolator()
        animator.addUpdateListener {
            // Each frame re-pins the popup to the marker's current screen point.
            updateAttachedMarkerLayoutParams()
            popupView.setScale(it.animatedValue as Float)
        }
        animator.doOnCancel {
            // Animator.cancel also fires the end callback; removing listeners first stops doOnEnd
            // from running after cancel.
            it.removeAllListeners()
            detachMarkerInstantly()
            attachAnimator = null
        }
        animator.doOnEnd {
            (popupView as? ScalableView)?.updateIconWithCurrentScale()
            attachAnimator = null
        }
        popupView.visibility = View.INVISIBLE
        popupView.post {
            updateAttachedMarkerLayoutParams()
            marker.setAlpha(0f)
            popupView.visibility = View.VISIBLE
        }
        addView(popupView)
        this.attachedMarker = attachedMarker
        animator.start()
        return animator to attachedMarker
    }

    private fun createDetachAnimator(marker: OverlayMarker): Pair<ValueAnimator, OverlayMarker>? {
        val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
        // Starts at the view's current scale, so an attach paused at 1.3 shrinks from 1.3 to 1.
        val animator = ValueAnimator.ofFloat(marker.view.getScale(), 1f).setDuration(duration.toLong())
        val attachedMarker = this.attachedMarker ?: return null
        val mapMarker = attachedMarker.marker
        val popupView = attachedMarker.view
        animator.interpolator = FastOutSlowInInterpolator()
        animator.addUpdateListener {
            updateAttachedMarkerLayoutParams()
            popupView.setScale(it.animatedValue as Float)
        }
        animator.doOnCancel {
            // Listeners are dropped so doOnEnd cannot run, leaving the view for
            // detachMarkerInstantly to remove.
            it.removeAllListeners()
            detachAnimator = null
        }
        animator.doOnEnd {
            removeView(popupView)
            this.attachedMarker = null
            detachAnimator = null
        }
        // The map marker reappears at once while the popup shrinks over it.
        mapMarker.setAlpha(1f)
        animator.start()
        return animator to marker
    }

    /**
     * Puts the popup's bottom center on the marker point: point (200, 400) with a 100x60 popup
     * gives left margin 150 and top 340; in RTL the right margin is width minus 200 minus 50.
     */
    private fun updateAttachedMarkerLayoutParams() {
        val attachedMarker = attachedMarker ?: return
        val marker = attachedMarker.marker
        val popupView = attachedMarker.view
        val projection = projectionProvider?.invoke() ?: return
        val point = projection.toScreenLocation(marker.position) ?: return
        // The cast holds because views added to this FrameLayout get FrameLayout params, which
        // extend MarginLayoutParams.
        val layoutParams = popupView.layoutParams as ViewGroup.MarginLayoutParams
        if (isRtl()) {
            layoutParams.setMargins(
                0,
                point.y - popupView.height,
                width - point.x - popupView.width / 2,
                layoutParams.bottomMargin,
            )
        } else {
            layoutParams.setMargins(
                point.x - popupView.width / 2,
                point.y - popupView.height,
                0,
                layoutParams.bottomMargin,
            )
        }
        popupView.layoutParams = layoutParams
    }

    private fun View.getScale(): Float {
        // scaleX alone is read because setScale always sets both axes to the same value.
        return this.scaleX
    }

    private fun View.setScale(scale: Float) {
        this.scaleX = scale
        this.scaleY = scale
    }

    /**
     * Runs a tap detector and a scale detector side by side, firing onMove on double taps, scrolls
     * and scaling.
     */
    private class GestureDetector(context: Context, private val onMove: () -> Unit) {
        private val gestureDetector = GestureDetectorCompat(
            context,
            object : android.view.GestureDetector.SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    onMove()
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    onMove()
                    return false
                }

                override fun onDown(e: MotionEvent): Boolean {
                    // Without true here, GestureDetector would report no scroll or double tap for
                    // the gesture.
                    return true
                }
            },
        )
        private val scaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    onMove()
                    // Returning false leaves the detector's scale factor accumulating rather than
                    // resetting.
                    return false
                }
            },
        )

        fun onTouchEvent(event: MotionEvent): Boolean {
            // Both detectors see every event.
            return gestureDetector.onTouchEvent(event) or scaleGestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Being a data class, OverlayMarker compares by value; equalsToAttached uses item to decide
     * whether two markers are the same.
     */
    data class OverlayMarker(val marker: Marker, val item: Any, val view: View)
}
