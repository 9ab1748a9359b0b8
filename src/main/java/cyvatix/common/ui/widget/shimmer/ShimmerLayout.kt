/*
 * Overlays a sliding, translucent white gradient on the children of a ConstraintLayout, using
 * DST_IN so that the gradient's alpha scales content that is already drawn. onLayout builds a
 * horizontal gradient shader sized to the view. An outside ValueAnimator triggers redraws through
 * updateListener, and dispatchDraw rotates and shifts the shader by the animator's fraction on
 * each frame. updateListener is added on attach, or on assignment while attached, and removed on
 * detach or when the animator is replaced. Nothing here starts the animator, so the shimmer shows
 * only while the caller keeps it started and isActive is true.
 */
package cyvatix.common.ui.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import cyvatix.common.ui.R

/**
 * Shimmering view, using [R.styleable.ShimmerLayout] for configuration.
 *
 * Reads, in order: the shimmer angle in degrees, the alpha at the beginning and end of the gradient,
 * the alpha at the middle of the gradient and the width of the gradient center color.
 */
open class ShimmerLayout(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Angle in degrees; currentShimmerAngle negates it for right-to-left layouts.
     */
    private val shimmerAngle: Double
    private val highlightAlpha: Float
    private val edgeAlpha: Float
    /**
     * Fraction of the gradient length given to the center color, centered on 0.5; for 0.1 the
     * stops are 0, 0.45, 0.55 and 1.
     */
    private val highlightColorWidth: Float

    private val maskRect = Rect()
    private val shaderMatrix = Matrix()

    private val shimmerPaint =
        Paint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            // DST_IN keeps the children's pixels scaled by the paint's alpha, so an edge alpha of
            // 1 leaves content unchanged and a highlight alpha of 0.1 dims it to a tenth.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }

    private val currentShimmerAngle: Double
        get() = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) -shimmerAngle else shimmerAngle

    private val updateListener =
        ValueAnimator.AnimatorUpdateListener {
            // Redraws only while active, so animator ticks do nothing to an inactive view.
            if (isActive) invalidate()
        }

    var valueAnimator: ValueAnimator? = null
        set(value) {
            // Stops the previous animator from invalidating this view before the new one takes
            // over.
            field?.removeUpdateListener(updateListener)
            // Once attached, onAttachedToWindow() has already run, so the listener is registered here
            if (isAttachedToWindow && isListenerNotAdded(value)) {
                value?.addUpdateListener(updateListener)
            }

            field = value
        }

    /**
     * If shimmer animation is active
     */
    var isActive: Boolean = true
        set(value) {
            field = value

            setLayerType(
                if (value) LAYER_TYPE_SOFTWARE else LAYER_TYPE_HARDWARE,
                null
            )
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // The array must be recycled after reading.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ShimmerLayout)
        shimmerAngle =
            array.getFloat(R.styleable.ShimmerLayout_shimmer_angle, DEFAULT_SHIMMER_ANGLE).toDouble()
        edgeAlpha =
            array.getFloat(R.styleable.ShimmerLayout_shimmer_edge_alpha, DEFAULT_EDGE_ALPHA)
        highlightAlpha =
            array.getFloat(R.styleable.ShimmerLayout_shimmer_highlight_alpha, DEFAULT_HIGHLIGHT_ALPHA)
        highlightColorWidth =
            array.getFloat(R.styleable.ShimmerLayout_shimmer_highlight_color_width, DEFAULT_HIGHLIGHT_WIDTH)
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The shimmer needs a started animator, a non-empty size and isActive; otherwise the
        // children draw as usual.
        val shouldDrawShimmer = valueAnimator?.isStarted == true && width > 0 && height > 0 && isActive
        if (!shouldDrawShimmer) {
            super.dispatchDraw(canvas)
            return
        }

        super.dispatchDraw(canvas)
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // Half the travel distance: the width plus the horizontal offset the tilt adds over the
        // height. At 20°, height 100 and width 300, tan ≈ 0.364 gives about 336.
        val translateX: Float =
            Math.tan(Math.toRadians(currentShimmerAngle)).toFloat() *
                maskRect.height() + maskRect.width()
        // Reversed in right-to-left layouts. With the numbers above, fraction 0 maps to -336, 0.5
        // to 0 and 1 to +336, so the band starts and ends fully outside the view.
        val translationProgress =
            valueAnimator?.animatedFraction?.let { if (isRtl) 1 - it else it }
                ?: 0f

        // map to -dx .. dx range and move rect
        val localTranslateX: Float = (translationProgress * 2 - 1) * translateX

        shaderMatrix.run {
            reset()

            // anchor rotation to rect center
            setRotate(currentShimmerAngle.toFloat(), maskRect.width() / 2f, maskRect.height() / 2f)
            postTranslate(localTranslateX, 0f)
        }

        // The shader is only created in onLayout, so this path relies on layout having run.
        shimmerPaint.shader.setLocalMatrix(shaderMatrix)

        canvas.drawRect(maskRect, shimmerPaint)
    }

    /**
     * Returns true for a null animator; otherwise it is true when updateListener is not in the
     * animator's listeners list.
     */
    fun isListenerNotAdded(animator: ValueAnimator?): Boolean =
        animator?.listeners?.filter { it is ValueAnimator.AnimatorUpdateListener }
            ?.contains<Any>(updateListener)
            ?.not() ?: true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isListenerNotAdded(valueAnimator)) valueAnimator?.addUpdateListener(updateListener)
    }

    override fun onDetachedFromWindow() {
        valueAnimator?.removeUpdateListener(updateListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The gradient spans the view's width along x, so it is rebuilt on every layout to match
        // the current size.
        maskRect.set(0, 0, width, height)
        val white: Int = 255
        // Alpha fractions are scaled to 0..255 and truncated, so 0.1 becomes 25.
        val gradientCenterColor = Color.argb(
            (highlightAlpha * 255).toInt(),
            white,
            white,
            white
        )
        val edgeColor = Color.argb(
            (edgeAlpha * 255).toInt(),
            white,
            white,
            white
        )
        shimmerPaint.shader = LinearGradient(
            0f,
            0f,
            maskRect.width().toFloat(),
            0f,
            intArrayOf(
                edgeColor,
                gradientCenterColor,
                gradientCenterColor,
                edgeColor
            ),
            floatArrayOf(0f, .5f - (highlightColorWidth / 2), .5f + (highlightColorWidth / 2), 1f),
            Shader.TileMode.CLAMP
        )
    }

    companion object {
        private const val DEFAULT_SHIMMER_ANGLE = 20.0f
        private const val DEFAULT_EDGE_ALPHA = 1.0f
        private const val DEFAULT_HIGHLIGHT_ALPHA = 0.1f
        private const val DEFAULT_HIGHLIGHT_WIDTH = 0.1f
    }
}
