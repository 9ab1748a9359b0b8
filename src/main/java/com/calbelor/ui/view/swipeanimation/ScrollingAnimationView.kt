/*
 * A view with a rounded background that hosts the tap circle and a text label and plays the swipe
 * hint over a parent. attachTo adds it to the parent and, once measured, runs AnimationStarter
 * against the shared animatorSet. onLayout places the children from the measured size. The overlay
 * removes itself through cleanupAndDetach, which runs on the first touch, when the set ends, or on
 * detach.
 */
package com.calbelor.ui.view.swipeanimation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import cyvatix.common.navigation.getColor

import com.calbelor.R
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.dialog.isRtl
import com.calbelor.ui.view.hotel.dpToPx

import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
class ScrollingAnimationView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    val animatorSet = AnimatorSet()
    private val paint = Paint()
    private val rect = RectF()
    val circle = CircleAnimationView(context)
    private val text = TextView(context)

    val isRtl: Boolean = isRtl()

    var cornerRadius: Float = 0f
    var onAnimationEndListener: (() -> Unit)? = null
    private var isDetached: Boolean = false
    private var globalLayoutsDisposable: Disposable? = null

    private var circleRadius: Int = context.dpToPx(40)

    /**
     * Only valid for animators built with ofFloat, because any other animated value throws
     * ClassCastException.
     */
    fun ValueAnimator.floatValue(): Float {
        return animatedValue as Float
    }

    init {
        paint.isAntiAlias = true
        paint.color = getColor(R.color.black_pct_60)
        alpha = 0f
        // FrameLayout skips onDraw by default, and without this call the rounded background would
        // never be painted.
        setWillNotDraw(false)
        tag = TAG
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Geometry is recomputed only when the bounds change. For a 1000×500 px view, the circle
        // gets a 600 px leading margin (left in LTR, right in RTL) and a 150 px top margin, and
        // the text gets a 330 px top margin.
        if (changed) {
            rect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                measuredWidth.toFloat() - paddingRight,
                measuredHeight.toFloat() - paddingBottom
            )
            with(circle) {
                val params = layoutParams as LayoutParams
                val horMargin = (this@ScrollingAnimationView.measuredWidth * 0.6f).toInt()
                val topMargin = (this@ScrollingAnimationView.measuredHeight * 0.3f).toInt()
                params.setMargins(if (isRtl) 0 else horMargin, topMargin, if (isRtl) horMargin else 0, 0)
                layoutParams = params
            }
            with(text) {
                val params = layoutParams as LayoutParams
                params.setMargins(0, (this@ScrollingAnimationView.measuredHeight * 0.66f).toInt(), 0, 0)
                layoutParams = params
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until the first changed layout, rect is empty, so nothing is drawn.
        if (rect.isEmpty) {
            return
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The first touch removes the overlay. Returns false, so the touch still reaches the photos
        // and the card below.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Posting defers removal until the current touch dispatch has returned, rather than
            // doing it inside that dispatch.
            post { cleanupAndDetach() }
        }
        return false
    }

    override fun onDetachedFromWindow() {
        // Disposing the afterMeasured subscription here stops it from starting AnimationStarter
        // after the view has left the window.
        globalLayoutsDisposable?.dispose()
        globalLayoutsDisposable = null
        super.onDetachedFromWindow()
        cleanupAndDetach()
    }

    /**
     * Lays the overlay over the whole parent and starts the hint once it has been measured, when
     * the swipe distance (a share of its width) is known.
     */
    fun attachTo(parent: ViewGroup) {
        // Call this once per instance, because the children and the overlay are added with no
        // check for an earlier call.
        addView(circle, LayoutParams(circleRadius * 2, circleRadius * 2))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        parent.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        globalLayoutsDisposable = afterMeasured().subscribe({ AnimationStarter(this).invoke() }, { ErrorLogger(it) })
    }

    fun cleanupAndDetach() {
        // Cancelling ends the set, which fires CleanupOnEndListener and re-enters this method. The
        // listener null-out and isDetached make sure the callback runs once and the view is
        // removed once across both passes.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        onAnimationEndListener?.invoke()
        onAnimationEndListener = null
        val parent = parent as? ViewGroup
        if (parent != null && parent.indexOfChild(this) != -1 && !isDetached) {
            // This is set before removeView, because removal detaches the view and its
            // onDetachedFromWindow calls this method again.
            isDetached = true
            parent.removeView(this)
        }
    }

    companion object {
        @JvmField
        val TAG: String = ScrollingAnimationView::class.java.simpleName
    }
}
