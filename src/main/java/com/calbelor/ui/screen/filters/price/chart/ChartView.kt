/*
 * Draws a price distribution either as a plain line or as a smoothed curve with a filled area, and
 * tints a horizontal selection band in a second color. Raw points from setData or setDataAnimated
 * are stored and turned into pixel coordinates, which onDraw builds into a Path. onSizeChanged
 * repeats that conversion because the scale depends on the view size. Colors come from bitmap
 * shaders that onDraw builds lazily; they are thrown away whenever the size or the selection
 * changes. In right-to-left layouts the whole view is mirrored.
 */
package com.calbelor.ui.screen.filters.price.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.calbelor.core.R
import com.calbelor.ui.dialog.isRtl
import java.util.Arrays
import java.util.LinkedList
import kotlin.math.max

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    companion object {

        /**
         * Stroke-only polyline through the points, with no fill.
         */
        private const val SMOOTHING_NONE = 0
        /**
         * Quadratic curves through the midpoints of neighbouring points, stroked and then filled
         * down to the bottom edge; this is the default.
         */
        private const val SMOOTHING_MAXIMUM = 1
    }

    @ColorInt
    private val bgColor: Int
    /**
     * Pixels by which every non-zero point is raised above its scaled position.
     */
    private val bottomValueOffset: Int

    @ColorInt
    private val lineColor: Int
    /**
     * Set to the line's stroke width, so a point at the maximum stays that far below the top edge
     * and its stroke is not cut off.
     */
    private val chartTopPadding: Int

    /**
     * Alpha is set to 26 of 255 here and to 77 for selectionLineColor, so the selected fill is
     * fainter than the selected line.
     */
    @ColorInt
    private val selectionColor: Int

    @ColorInt
    private val selectionLineColor: Int

    /**
     * Left and right edges of the highlighted band as fractions of the view width, each in [0, 1].
     */
    private var selectionLeft: Double
    private var selectionRight: Double
    private val smoothingType: Int

    /**
     * Fills the area under the curve; it is only drawn with SMOOTHING_MAXIMUM.
     */
    private val backPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Reused on every draw and reset before each rebuild.
     */
    private val chartPath: Path = Path()

    /**
     * Raw points from the last setData or setDataAnimated call, kept so onSizeChanged can rescale
     * them and so the next animation has a start state.
     */
    private var dataSet: List<PointF> = emptyList()
    /**
     * Drives setDataAnimated from 0 to 1 at constant speed over the platform's short animation
     * time.
     */
    private val dataSetAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        interpolator = LinearInterpolator()
    }

    /**
     * Pixel coordinates that onDraw renders; on each animation frame the whole list is replaced.
     */
    private var normalizedDataSet: List<PointF> = emptyList()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChartView)
        bgColor = a.getColor(R.styleable.ChartView_chartBackgroundColor, Color.GRAY)
        bottomValueOffset = a.getDimensionPixelSize(R.styleable.ChartView_bottomValueOffset, 2)
        lineColor = a.getColor(R.styleable.ChartView_lineColor, Color.GREEN)
        linePaint.strokeWidth = a.getDimensionPixelSize(R.styleable.ChartView_lineWidth, 2).toFloat()
        chartTopPadding = linePaint.strokeWidth.toInt()
        selectionColor = ColorUtils.setAlphaComponent(a.getColor(R.styleable.ChartView_chartSelectionColor, Color.GREEN), 26)
        selectionLineColor = ColorUtils.setAlphaComponent(a.getColor(R.styleable.ChartView_chartSelectionColor, Color.GREEN), 77)
        selectionLeft = a.getFloat(R.styleable.ChartView_leftSelection, 0f).toDouble()
        selectionRight = a.getFloat(R.styleable.ChartView_rightSelection, 1f).toDouble()
        smoothingType = a.getInt(R.styleable.ChartView_smoothingType, SMOOTHING_MAXIMUM)
        a.recycle()

        // Sample data for the layout preview; the size is still zero here, so the real coordinates
        // come later from onSizeChanged.
        if (isInEditMode) {
            setData(
                listOf(
                    PointF(0f, 0f),
                    PointF(1f, 5f),
                    PointF(2f, 3f),
                    PointF(3f, 3f),
                    PointF(4f, 7f),
                    PointF(5f, 2f),
                    PointF(6f, 1f),
                    PointF(7f, 0f),
                )
            )
        }

        // Flips the view around its vertical axis, so the chart and the selection read from right
        // to left.
        if(isRtl()) {
            rotationY = 180f
        }
    }

    /**
     * Builds a bitmap as wide as the view with three vertical bands: outerColor, then
     * selectedColor, then outerColor. E.g. width 400 and selection 0.25..0.75 give l = 100 and r =
     * 300, so columns 0-99 and 300-399 are outer and 100-299 are selected. CLAMP repeats the last
     * row over the bottom chartTopPadding pixels the bitmap does not cover.
     */
    private fun createShader(@ColorInt outerColor: Int, @ColorInt selectedColor: Int): Shader {
        val h = height - chartTopPadding
        val l = (width * selectionLeft).toInt()
        val r = (width * selectionRight).toInt()

        val bm = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888)
        drawRect(bm, 0, 0, l, outerColor)
        drawRect(bm, l, 0, r - l, selectedColor)
        drawRect(bm, r, 0, width - r, outerColor)

        return BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Fills a band w pixels wide, starting at column x, over the bitmap's full height; the stride
     * is w because the array holds exactly that band.
     */
    private fun drawRect(bm: Bitmap, x: Int, y: Int, w: Int, @ColorInt color: Int) {
        val pixels = IntArray(w * (height - chartTopPadding))
        Arrays.fill(pixels, color)
        bm.setPixels(pixels, 0, w, x, y, w, height - chartTopPadding)
    }

    // Scales the points to view coordinates; an empty data set becomes a flat line of valuePointCount points.
    private fun normalizeDataSet(dataSet: List<PointF>, valuePointCount: Int): List<PointF> {
        var minFieldValue = Float.MAX_VALUE
        var maxArgValue = Float.MIN_VALUE
        var maxFieldValue = Float.MIN_VALUE

        var points = dataSet
        // An empty set becomes valuePointCount points of value 0, which lie along the bottom edge;
        // with a count of 0 the result stays empty and onDraw draws nothing.
        if (points.isEmpty()) {
            points = List(valuePointCount) { PointF(it.toFloat(), 0f) }
        }

        // The largest x is mapped to the right edge, and y is scaled between the smallest and the
        // largest value.
        for (point in points) {
            if (maxArgValue < point.x) maxArgValue = point.x
            if (maxFieldValue < point.y) maxFieldValue = point.y
            if (minFieldValue > point.y) minFieldValue = point.y
        }

        val result = ArrayList<PointF>(points.size)

        for (point in points) {
            val x = point.x * width / maxArgValue
            // Zero values are pinned to the bottom edge. Other values map the maximum to the top
            // and the minimum to height - bottomValueOffset, and never go above chartTopPadding.
            // E.g. height 100, padding 2, offset 2 and values 0, 5, 10: 10 gives 2 + 0 - 2 = 0,
            // raised to 2; 5 gives 2 + 0.5 * 98 - 2 = 49; 0 gives 100.
            val y = when (point.y) {
                0f -> height.toFloat()
                else -> max(
                    chartTopPadding + (if (maxFieldValue == minFieldValue) 0f else (maxFieldValue - point.y) / (maxFieldValue - minFieldValue)) * (height - chartTopPadding) - bottomValueOffset,
                    chartTopPadding.toFloat()
                )
            }
            result.add(PointF(x, y))
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until data has been set.
        if (normalizedDataSet.isEmpty()) return

        // Shaders depend on the size and the selection, so they are rebuilt here after
        // onSizeChanged or setSelection has cleared them.
        if (backPaint.shader == null) {
            backPaint.shader = createShader(bgColor, selectionColor)
        }

        if (linePaint.shader == null) {
            linePaint.shader = createShader(lineColor, selectionLineColor)
        }

        when (smoothingType) {
            SMOOTHING_NONE -> {
                val firstPoint = normalizedDataSet.first()

                chartPath.reset()
                chartPath.moveTo(firstPoint.x, firstPoint.y)

                for (i in 1 until normalizedDataSet.size) {
                    val endPoint = normalizedDataSet[i]
                    chartPath.lineTo(endPoint.x, endPoint.y)
                }

                canvas.drawPath(chartPath, linePaint)
            }
            SMOOTHING_MAXIMUM -> {
                chartPath.reset()
                // Starts at the left edge, at the bottom of the shader bitmap, and then goes
                // straight to the first point.
                chartPath.moveTo(0f, (height - chartTopPadding).toFloat())
                chartPath.lineTo(normalizedDataSet.first().x, normalizedDataSet.first().y)

                for (i in 1 until normalizedDataSet.size) {
                    val prev = normalizedDataSet[i - 1]
                    val cur = normalizedDataSet[i]
                    // Each step curves toward the midpoint of the previous and current point,
                    // using the previous point as the control. E.g. points (0,100), (50,40),
                    // (100,80) give curves ending at (25,70) and (75,60).
                    chartPath.quadTo(prev.x, prev.y, (cur.x + prev.x) / 2, (cur.y + prev.y) / 2)
                }

                val lastPoint = normalizedDataSet[normalizedDataSet.size - 1]
                // The loop stops at the last midpoint, so this line adds the remaining half
                // segment.
                chartPath.lineTo(lastPoint.x, lastPoint.y)

                // The stroke is drawn before the path is extended, so the line does not run down
                // the right edge or along the bottom.
                canvas.drawPath(chartPath, linePaint)

                val startY = height.toFloat()
                chartPath.lineTo(lastPoint.x, startY)
                chartPath.lineTo(0f, startY)

                // Filling closes the path back to its start point on the left edge.
                canvas.drawPath(chartPath, backPaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Shaders built for the old size are dropped, and the raw data is rescaled to the new
        // size.
        backPaint.shader = null
        linePaint.shader = null
        normalizedDataSet = normalizeDataSet(dataSet, dataSet.size)
        invalidate()
    }

    fun setData(dataSet: List<PointF>) {
        // Finishes any running animation and removes its listeners, so that no later frame
        // overwrites the data set here.
        dataSetAnimator.end()
        dataSetAnimator.removeAllListeners()
        dataSetAnimator.removeAllUpdateListeners()

        normalizedDataSet = normalizeDataSet(dataSet, dataSet.size)
        this.dataSet = dataSet
        invalidate()
    }

    fun setDataAnimated(dataSet: List<PointF>) {
        // Animation pairs old and new points one to one, so a different count falls back to an
        // immediate setData.
        if (dataSet.size != this.dataSet.size) {
            setData(dataSet)
            return
        }

        dataSetAnimator.end()
        dataSetAnimator.removeAllListeners()
        dataSetAnimator.removeAllUpdateListeners()

        val valuePointCount = max(this.dataSet.size, dataSet.size)
        // The animation starts from the previous target data, not from a mid-animation frame.
        val oldDataSet = normalizeDataSet(this.dataSet, valuePointCount)
        val newDataSet = normalizeDataSet(dataSet, valuePointCount)

        dataSetAnimator.addUpdateListener { animation ->
            val progress = animation.animatedFraction
            val lerpedDataSet = LinkedList<PointF>()
            // Only y is interpolated; x is taken from the new set. E.g. an old y of 80 and a new y
            // of 20 at progress 0.25 give 80 + 0.25 * (20 - 80) = 65.
            for (i in newDataSet.indices) {
                val startY = oldDataSet[i].y
                val endY = newDataSet[i].y
                lerpedDataSet.add(
                    PointF(
                        newDataSet[i].x,
                        startY + progress * (endY - startY)
                    )
                )
            }
            normalizedDataSet = lerpedDataSet
            invalidate()
        }
        dataSetAnimator.start()

        // Stored so the next call uses it as its start state and onSizeChanged can rescale it.
        this.dataSet = dataSet
    }

    fun setSelection(range: ClosedFloatingPointRange<Double>) {
        // Both ends must lie in [0, 1] and be in order; otherwise an IllegalArgumentException is
        // thrown.
        require(
            range.start >= 0
                    && range.start <= 1
                    && range.endInclusive >= 0
                    && range.endInclusive <= 1
                    && range.start <= range.endInclusive
        ) { "value must fall within the range [0, 1]" }

        // Shaders are rebuilt only when a bound actually changes.
        if (selectionLeft != range.start || selectionRight != range.endInclusive) {
            selectionLeft = range.start
            selectionRight = range.endInclusive

            backPaint.shader = null
            linePaint.shader = null
            invalidate()
        }
    }
}
