/*
 * A ConstraintLayout that, while an external ValueAnimator is running, draws its children and then
 * masks them with a slanted white linear gradient that sweeps across. The DST_IN paint scales the
 * children's pixels by the gradient's alpha, so content keeps the edge alpha except in a band
 * dimmed to the highlight alpha. Gradient settings are read from attributes at construction.
 * onLayout sizes the mask and rebuilds the gradient, and each animator frame invalidates the view
 * while it is active. dispatchDraw then rotates and shifts the gradient by the animated fraction.
 * The animator's update listener is added on attach and removed on detach, so the animator has to
 * be assigned before the view is attached.
 */
package com.calbelor.ui.view.shimmer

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
import com.calbelor.ui.view.R
import kotlin.math.tan

open class ShimmerLayout(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Negated in right-to-left layouts so the band slants the other way.
     */
    val shimmerAngle: Double
        get() {
            val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            return if (isRtl) -baseAngle else baseAngle
        }

    private val baseAngle: Double
    private val edgeAlpha: Float
    private val highlightAlpha: Float
    private val highlightColorWidth: Float

    var valueAnimator: ValueAnimator? = null

    private val shimmerPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private val maskRect = Rect()
    private val shaderMatrix = Matrix()

    private val updateListener = ValueAnimator.AnimatorUpdateListener {
        // Frames are ignored while inactive, so no redraws are requested.
        if (isActive) {
            invalidate()
        }
    }

    var isActive: Boolean = true
        set(value) {
            field = value
            // The software layer is kept only while shimmering; inactive views switch to a
            // hardware layer and draw plainly.
            setLayerType(if (value) LAYER_TYPE_SOFTWARE else LAYER_TYPE_HARDWARE, null)
        }

    init {
        // Set here because the initial true value of isActive does not run its setter.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        context.obtainStyledAttributes(attributeSet, R.styleable.ShimmerLayout).run {
            // The angle is in degrees and defaults to 20.
            baseAngle = getFloat(
                R.styleable.ShimmerLayout_shimmer_angle,
                DEFAULT_ANGLE
            ).toDouble()
            edgeAlpha = getFloat(
                R.styleable.ShimmerLayout_shimmer_edge_alpha,
                DEFAULT_EDGE_ALPHA
            )
            highlightAlpha = getFloat(
                R.styleable.ShimmerLayout_shimmer_highlight_alpha,
                DEFAULT_HIGHLIGHT_ALPHA
            )
            highlightColorWidth = getFloat(
                R.styleable.ShimmerLayout_shimmer_highlight_color_width,
                DEFAULT_HIGHLIGHT_COLOR_LENGTH
            )
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        valueAnimator?.addUpdateListener(updateListener)
    }

    override fun onDetachedFromWindow() {
        valueAnimator?.removeUpdateListener(updateListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The mask covers the whole view in its own coordinates.
        maskRect.run {
            set(0, 0, width, height)
        }
        // The gradient spans the mask width, so it is rebuilt after every layout.
        updateShader()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val valueAnimator = valueAnimator
        // The shimmer path needs a started animator, a non-empty size (which implies the shader
        // was built in onLayout) and the active flag.
        if (valueAnimator != null && valueAnimator.isStarted && width > 0 && height > 0 && isActive) {
            dispatchDrawShimmer(canvas)
        } else {
            super.dispatchDraw(canvas)
        }
    }

    fun dispatchDrawShimmer(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

        val translateWidth = maskRect.width()
        val translateHeight = maskRect.height()
        // Horizontal travel is the width plus the slant's horizontal reach over the height; for
        // width 300, height 100 and 20 degrees that is about 36.4 + 300 = 336.4.
        val edgePadding = tan(Math.toRadians(shimmerAngle)).toFloat() * translateHeight + translateWidth

        val dx = edgePadding

        // Runs backwards in right-to-left layouts; 0 when no animator is set.
        val animatedValue = valueAnimator?.run { if (isRtl) 1 - animatedFraction else animatedFraction } ?: 0f

        // Moves the highlight from -dx to +dx as the animation progresses
        val translationFraction = (dx * (2 * animatedValue - 1))

        shaderMatrix.run {
            reset()
            // Rotates the gradient about the mask centre to slant the band.
            setRotate(
                shimmerAngle.toFloat(),
                maskRect.width() / 2f,
                maskRect.height() / 2f
            )
            // Applied after the rotation, so the band moves horizontally on screen.
            postTranslate(translationFraction, 0f)
        }

        shimmerPaint.shader.setLocalMatrix(shaderMatrix)

        // Drawn after the children, so the DST_IN mode dims pixels that are already drawn instead
        // of painting new ones.
        canvas.drawRect(maskRect, shimmerPaint)
    }

    fun updateShader() {
        // Alpha from 0 to 1 is scaled to 0 to 255, so the default 0.1 becomes 25.
        val highlightColor = (highlightAlpha * 255).toInt().let {
            Color.argb(it, 255, 255, 255)
        }
        val edgeColor = (edgeAlpha * 255).toInt().let {
            Color.argb(it, 255, 255, 255)
        }

        // With the default width 0.1 the stops are 0, 0.45, 0.55 and 1, which puts highlight alpha
        // across the middle tenth, fading to edge alpha at both ends. CLAMP extends the edge
        // colour beyond the gradient's own span.
        val shader = LinearGradient(
            0f,
            0f,
            maskRect.width().toFloat(),
            0f,
            intArrayOf(edgeColor, highlightColor, highlightColor, edgeColor),
            floatArrayOf(
                0f,
                0.5f - highlightColorWidth / 2,
                0.5f + highlightColorWidth / 2,
                1f
            ),
            Shader.TileMode.CLAMP
        )

        shimmerPaint.shader = shader
    }

    companion object {
        private const val DEFAULT_ANGLE = 20F
        private const val DEFAULT_EDGE_ALPHA = 1F
        private const val DEFAULT_HIGHLIGHT_ALPHA = 0.1F
        private const val DEFAULT_HIGHLIGHT_COLOR_LENGTH = 0.1F
    }
}
