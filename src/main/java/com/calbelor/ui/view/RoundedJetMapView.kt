/*
 * A map view that clips everything it draws to a rectangle with rounded corners. onLayout stores
 * the view's size as a rectangle in local coordinates. dispatchDraw clips the canvas to a rounded
 * path around that rectangle, draws the children, then restores the canvas.
 */
package com.calbelor.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.ixdelia.maps.JetMapView
import com.ixdelia.maps.MapOptions
import com.calbelor.utils.AndroidUtils

/**
 * The constructor needs MapOptions, so this view cannot be inflated from XML; the lint check for
 * that is suppressed.
 */
@SuppressLint("ViewConstructor")
class RoundedJetMapView(
    context: Context,
    options: MapOptions
) : JetMapView(context, options) {

    private var rectF = RectF()
    /**
     * Both corner radii are 6 dp, converted to pixels.
     */
    private val cornerRadiusX = AndroidUtils.dpToPx(context, 6).toFloat()
    private val cornerRadiusY = AndroidUtils.dpToPx(context, 6).toFloat()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The canvas is in the view's own coordinates
        rectF.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()

        // Before the first layout rectF is empty, so nothing is visible. The save and restore keep
        // the clip from affecting drawing after the children.
        val saveCount = canvas.save()
        path.addRoundRect(rectF, cornerRadiusX, cornerRadiusY, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

}
