/*
 * Draws multi-line text as one replacement. It splits the text at system line separators, styles
 * each non-empty segment with a paint adjusted by TextAppearanceSpan styles, stacks the lines
 * vertically centered in the canvas clip bounds, and draws each line horizontally centered and
 * end-ellipsized. draw copies the incoming paint into basePaint before iterateBySegments runs,
 * because updatePaint resets workPaint from basePaint for every segment. getSize reports the
 * paint's font metrics and the width of the range.
 */
package cyvatix.common.ui.text.style

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ReplacementSpan

/**
 * A [ReplacementSpan] that draws text of several lines, centering and ellipsizing each line to the canvas width.
 */
class MultilineEllipsisSpan(val defaultSpan: android.text.style.TextAppearanceSpan?) : ReplacementSpan() {

    /**
     * Scratch objects reused across draw calls, so drawing allocates no new rects, metrics or
     * paints; their contents are valid only during one call.
     */
    private val canvasClipBounds = Rect()
    private val lineBounds = Rect()
    private val fontMetrics = Paint.FontMetrics()
    private val workPaint = TextPaint()
    private val basePaint = TextPaint()
    /**
     * Start index of each line separator in the text, in ascending order.
     */
    private val linesSeparators = mutableListOf<Int>()
    private val linesHeights = mutableListOf<Float>()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.getClipBounds(canvasClipBounds)
        linesSeparators.clear()
        // The search resumes one past each hit, so every separator occurrence is recorded once.
        var lsIndex = text.indexOf(System.lineSeparator())
        while (lsIndex != -1) {
            linesSeparators.add(lsIndex)
            lsIndex = text.indexOf(System.lineSeparator(), ++lsIndex)
        }

        // With no separator, the whole text is drawn as one line at the given baseline.
        if (linesSeparators.isEmpty()) {
            drawLine(canvas, text.toString(), canvasClipBounds, y.toFloat(), paint as TextPaint)
        } else {
            workPaint.set(paint)
            basePaint.set(paint)
            linesHeights.clear()
            // The first pass collects bottom minus top of the styled font for every non-empty
            // line.
            iterateBySegments(text, linesSeparators, -1) { _, _, _, _, paint ->
                paint.getFontMetrics(fontMetrics)
                linesHeights.add(fontMetrics.bottom - fontMetrics.top)
            }
            if (linesHeights.isEmpty()) return
            // For example, two lines of 30 give a block height of 60.
            val messageHeight = linesHeights.reduce { a, b -> a + b }

            // The second pass stops after one non-empty segment, so lineBounds holds the first
            // line's text bounds.
            iterateBySegments(text, linesSeparators, 1) { _, line, _, _, paint ->
                paint.getTextBounds(line, 0, line.length, lineBounds)
            }

            // For example, clip top 0 and height 100, block 60, bounds bottom 5 and first height
            // 30 give a baseline of 0 + 20 - 5 + 30 = 45.
            var newY = canvasClipBounds.top + (canvasClipBounds.height() - messageHeight) / 2 - lineBounds.bottom + linesHeights[0]
            var lineIndex = 0
            iterateBySegments(text, linesSeparators, -1) { _, line, spanStart, spanEnd, paint ->
                if (start == spanStart && end == spanEnd) drawLine(canvas, line, canvasClipBounds, newY, paint)
                newY += linesHeights[++lineIndex % linesHeights.size]
            }
        }
    }

    /**
     * Truncates the end of the text to the rect width, then centers the result horizontally.
     */
    private fun drawLine(canvas: Canvas, text: String, rect: Rect, y: Float, paint: TextPaint) {
        val ellipsizedText = TextUtils.ellipsize(text, paint, rect.width().toFloat(), TextUtils.TruncateAt.END)
        // For example, left 10, width 200 and text width 100 give x = 60.
        val x = rect.left + (rect.width() - paint.measureText(ellipsizedText.toString())) / 2
        canvas.drawText(ellipsizedText.toString(), 0, ellipsizedText.length, x, y, paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fmi: Paint.FontMetricsInt?): Int {
        paint.getFontMetrics(fontMetrics)
        fmi?.apply {
            top = fontMetrics.top.toInt()
            ascent = fontMetrics.ascent.toInt()
            descent = fontMetrics.descent.toInt()
            bottom = fontMetrics.bottom.toInt()
            leading = fontMetrics.leading.toInt()
        }
        // The width covers only start to end, while the metrics come from the unstyled paint.
        return paint.measureText(text, start, end).toInt()
    }

    /**
     * Runs action for each non-empty segment between separators and then for any tail. maxSegments
     * of -1 means no limit.
     */
    private fun iterateBySegments(
        sequence: CharSequence,
        list: List<Int>,
        maxSegments: Int,
        action: (index: Int, segment: String, startIndex: Int, endIndex: Int, paint: TextPaint) -> Unit
    ) {
        var segmentsCount = 0
        var startSegment = 0
        for (index in 0 until list.size) {
            val endSegment = list[index]
            val segment = sequence.subSequence(startSegment, endSegment).toString()
            if (segment.isNotEmpty()) {
                updatePaint(sequence, startSegment, endSegment, defaultSpan, workPaint)
                action(index, segment, startSegment, endSegment, workPaint)
                segmentsCount++
                if (maxSegments != -1 && segmentsCount == maxSegments) return
            }
            // The next segment starts just past the separator's first character.
            startSegment = endSegment + 1
        }

        // The text after the last separator is not counted against maxSegments.
        if (startSegment < sequence.length) {
            val segment = sequence.subSequence(startSegment, sequence.length).toString()
            if (segment.isNotEmpty()) {
                updatePaint(sequence, startSegment, sequence.length, defaultSpan, workPaint)
                action(list.size, segment, startSegment, sequence.length, workPaint)
            }
        }
    }

    /**
     * Rebuilds the paint from basePaint, then applies the text's TextAppearanceSpans over the
     * range, or the fallback span if there are none.
     */
    private fun updatePaint(sequence: CharSequence, start: Int, end: Int, span: android.text.style.TextAppearanceSpan?, paint: TextPaint) {
        paint.set(basePaint)
        if (sequence !is Spanned) {
            span?.updateMeasureState(paint)
        } else {
            val spans = sequence.getSpans(start, end, android.text.style.TextAppearanceSpan::class.java)
            if (spans.isEmpty()) {
                span?.updateMeasureState(paint)
            } else spans.forEach { it.updateMeasureState(paint) }
        }
    }
}
