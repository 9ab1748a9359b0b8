/*
 * Forces each line's ascent to zero and its descent to the font height minus lineHeight plus
 * spacing.
 */
package cyvatix.common.ui.text.style

import android.graphics.Paint
import android.text.style.LineHeightSpan

class ParagraphSpacingSpan(
    private val lineHeight: Int,
    private val spacing: Int
) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, top: Int, v: Int, fm: Paint.FontMetricsInt) {
        // For example, ascent -20, descent 5, lineHeight 25 and spacing 10 give descent 10.
        fm.descent = fm.descent - fm.ascent - lineHeight + spacing
        fm.ascent = 0
    }
}
