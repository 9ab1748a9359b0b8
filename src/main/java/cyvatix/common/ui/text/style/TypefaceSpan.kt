/*
 * Sets its typeface on the paint for both measuring and drawing, so measured widths match drawn
 * text.
 */
package cyvatix.common.ui.text.style

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

@SuppressLint("ParcelCreator")
class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: TextPaint) {
        // Styles requested by the paint that the typeface itself does not provide are faked
        val oldStyle = (paint.typeface?.style ?: 0) and typeface.style.inv()
        if (oldStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (oldStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.flags = paint.flags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG
        paint.typeface = typeface
    }
}
