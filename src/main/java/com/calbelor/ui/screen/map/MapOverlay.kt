/*
 * Shows popup views over a map, each anchored to a map marker whose screen position comes from
 * projectionProvider. Both attach methods first detach instantly, so only one popup is added at a
 * time. They add the popup, post an AttachMarkerInstantlyRunnable that hides the map marker, and
 * record the popup in attachedMarker. The detach methods set the marker's alpha back to 1 and
 * remove the popup. attachAnimator and detachAnimator track running scale animations, and
 * equalsToAttached reads them to skip repeated attaches.
 */
package com.calbelor.ui.screen.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import com.calbelor.ui.dialog.isRtl
import com.ixdelia.maps.Projection
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.ixdelia.maps.model.Marker

/**
 * Overlay with marker popups placed above the map. Geo positions of the attached markers
 * are translated to screen coordinates through [projectionProvider].
 */
class MapOverlay : FrameLayout {

    /**
     * item is the identity used by equalsToAttached, compared with equals; view is the popup added
     * to this layout while attached.
     */
    data class OverlayMarker(val marker: Marker, val item: Any, val view: View)

    /**
     * Queried on every reposition; if it or its result is null, the popup keeps its current
     * margins.
     */
    var projectionProvider: (() -> Projection?)? = null
    /**
     * Called by the gesture detector on scroll, double tap and pinch.
     */
    var cameraMoveListener: (() -> Unit)? = null

    /**
     * The running scale-up animation and the marker it attaches; null when no attach animation is
     * in progress.
     */
    private var attachAnimator: Pair<ValueAnimator, OverlayMarker?>? = null
    /**
     * Stays set during a detach animation and is cleared only when that animation ends or on an
     * instant detach.
     */
    var attachedMarker: OverlayMarker? = null
        private set
    /**
     * The running scale-down animation and the marker it detaches; while set, detachMarker does
     * nothing more.
     */
    private var detachAnimator: Pair<ValueAnimator, OverlayMarker?>? = null

    private val gestureDetector = GestureDetector(context) { cameraMoveListener?.invoke() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Passes every event to the parent's first child, then to both detectors. `or` is used instead
     * of `||` so the scale detector sees each event even when the gesture detector consumed it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        (parent as? ViewGroup).let { parent ->
            parent?.getChildAt(0)?.dispatchTouchEvent(event)
        }
        return gestureDetector.gestureDetector.onTouchEvent(event) or
            gestureDetector.scaleGestureDetector.onTouchEvent(event)
    }

    /**
     * attach overlay marker to the overlay, making it visible.
     * there is a smooth scale up animation on the attach and a smooth scale down animation on detach.
     * underlying Map markers are still here (hidden), but attached markers represent the state
     */
    fun attachMarker(marker: OverlayMarker) {
        // Re-attaching the same item, or an item still animating in, would restart its animation
        // and flicker the popup.
        if (equalsToAttached(marker)) return

        // Clears any popup and running animation, so the popup views of two markers are never in
        // the layout at once.
        detachMarkerInstantly()

        // The popup grows to 1.5 times its size. OvershootInterpolator briefly passes 1.5 before
        // settling there.
        val overshoot = 1.5f
        val animator = ValueAnimator
            .ofFloat(1f, overshoot)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .apply {
                val mapMarker = marker.marker
                val view = marker.view
                interpolator = OvershootInterpolator()

                // Each frame re-anchors the popup with the same margin rule as
                // AttachMarkerInstantlyRunnable. In RTL it sets the right margin, so an overlay
                // width of 1080 with x=300 and width 100 gives 1080-300-50 = 730.
                addUpdateListener {
                    attachedMarker?.let { (marker, _, view) ->
                        projectionProvider?.invoke()?.toScreenLocation(marker.position)?.let { point ->
                            val layoutParams = view.layoutParams as MarginLayoutParams
                            if (this@MapOverlay.isRtl()) {
                                val i: Int = this@MapOverlay.width - point.x - view.width/2
                                layoutParams.setMargins(0, point.y - view.height, i, layoutParams.bottomMargin)
                            } else {
                                layoutParams.setMargins(point.x - view.width/2, point.y - view.height, 0, layoutParams.bottomMargin)
                            }
                            view.layoutParams = layoutParams
                        }
                    }
                    val scale = it.animatedValue as Float
                    view.scaleX = scale
                    view.scaleY = scale
                }

                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                    }

                    // Dropping the listeners first keeps the end listener from running after a
                    // cancel. detachMarkerInstantly then removes the popup and restores the
                    // marker.
                    override fun onAnimationCancel(animation: Animator) {
                        removeAllListeners()
                        detachMarkerInstantly()
                        attachAnimator = null
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
                addListener(object: Animator.AnimatorListener {
                    // Clears the reference once the animation finishes normally, so
                    // equalsToAttached falls back to comparing attachedMarker.
                    override fun onAnimationEnd(animation: Animator) {
                        attachAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })

                // INVISIBLE rather than GONE keeps the view in layout so it gets a width and
                // height, yet hides it until the runnable has placed it.
                view.visibility = View.INVISIBLE
                // The posted runnable runs after this call returns, so addView and the
                // attachedMarker assignment below are already done when it reads them.
                view.post(AttachMarkerInstantlyRunnable(this@MapOverlay, mapMarker, view))
                addView(view)

                attachedMarker = marker
                start()
            }

        // Assigned after start(), so equalsToAttached sees the pending attach only once this
        // method returns.
        attachAnimator = animator to marker
    }

    fun detachMarker() {
        // A running attach animation is paused and dropped, so the detach animation below starts
        // from whatever scale it had reached.
        attachAnimator?.let { animator ->
            animator.first.pause()
            attachAnimator = null
        }

        if (detachAnimator != null) {
            return
        }

        if (attachedMarker != null) {
            // Scales back from the current scale to 1, so a popup at 1.5 shrinks to its normal
            // size before it is removed.
            val animator = ValueAnimator
            .ofFloat(attachedMarker!!.view.scaleX, 1f)
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .apply {
                val mapMarker = attachedMarker!!.marker
                val view = attachedMarker!!.view
                interpolator = FastOutSlowInInterpolator()

                addUpdateListener {
                    attachedMarker?.let { (marker, _, view) ->
                        projectionProvider?.invoke()?.toScreenLocation(marker.position)?.let { point ->
                            val layoutParams = view.layoutParams as MarginLayoutParams
                            if (this@MapOverlay.isRtl()) {
                                val i: Int = this@MapOverlay.width - point.x - view.width/2
                                layoutParams.setMargins(0, point.y - view.height, i, layoutParams.bottomMargin)
                            } else {
                                layoutParams.setMargins(point.x - view.width/2, point.y - view.height, 0, layoutParams.bottomMargin)
                            }
                            view.layoutParams = layoutParams
                        }
                    }
                    val scale = it.animatedValue as Float
                    view.scaleX = scale
                    view.scaleY = scale
                }

                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                    }

                    // On cancel only the tracking is cleared. The popup stays in the layout unless
                    // detachMarkerInstantly removes it, as it does after cancelling.
                    override fun onAnimationCancel(animation: Animator) {
                        removeAllListeners()
                        detachAnimator = null
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
                addListener(object: Animator.AnimatorListener {
                    // Normal completion removes the popup and clears both references, making the
                    // overlay empty.
                    override fun onAnimationEnd(animation: Animator) {
                        removeView(view)
                        attachedMarker = null
                        detachAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })

                // The map marker reappears as soon as the shrink starts, so the popup and the
                // marker overlap while the popup shrinks.
                mapMarker.alpha = 1f
                start()
            }

            // The pair keeps the marker being detached, and its presence makes further
            // detachMarker calls return early.
            detachAnimator = animator to attachedMarker
        }
    }

    /**
     * Attaches without the scale animation: the popup is placed on its marker, and the marker
     * hidden, once the popup is laid out.
     */
    fun attachMarkerInstantly(marker: OverlayMarker) {
        if (equalsToAttached(marker)) return
        detachMarkerInstantly()
        val view = marker.view
        view.visibility = View.INVISIBLE
        // Same deferred placement as the animated attach, but the popup keeps its normal scale.
        view.post(AttachMarkerInstantlyRunnable(this, marker.marker, view))
        addView(view)
        attachedMarker = marker
    }

    fun detachMarkerInstantly() {
        // Cancelling an attach animation triggers its cancel listener, which also clears the popup
        // through this method.
        attachAnimator?.let { animator ->
            animator.first.cancel()
            attachAnimator = null
        }
        detachAnimator?.let { animator ->
            animator.first.cancel()
            detachAnimator = null
        }
        // Restores the hidden map marker before dropping the popup; with nothing attached this
        // only clears the animators.
        attachedMarker?.let { (marker, _, view) ->
            marker.alpha = 1f
            removeView(view)
        }
        attachedMarker = null
    }

    /**
     * Matches the attached item only when it is not being detached, so a marker that is shrinking
     * away can be attached again. It also matches an item whose attach animation is still running.
     */
    fun equalsToAttached(marker: OverlayMarker): Boolean =
        (detachAnimator == null && marker.item == attachedMarker?.item) || (marker.item == attachAnimator?.second?.item)

    /**
     * Simple helper class for handling gestures on the MapOverlay.
     */
    class GestureDetector(context: Context, private val onMove: () -> Unit) {
        val gestureDetector = GestureDetectorCompat(context, object: android.view.GestureDetector.SimpleOnGestureListener() {
            // Returning true on down keeps the detector receiving the rest of the gesture, which
            // scroll and double-tap detection need.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                onMove()
                return false
            }

            // Reports the pan and returns false, leaving the event unconsumed by this detector.
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                onMove()
                return false
            }
        })

        val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, object: ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Returning false means the detector keeps measuring the scale factor from the
            // gesture's start instead of resetting it each event.
            override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                onMove()
                return false
            }
        })
    }
}
