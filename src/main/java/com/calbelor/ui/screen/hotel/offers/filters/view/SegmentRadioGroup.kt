/*
 * Shows segments as a horizontal row of radio buttons and emits the segment of each newly checked
 * button on togglesStream. setItems rebuilds the buttons and the map from generated view ids to
 * segments, which the checked-change listener uses to turn an id back into a segment.
 */
package com.calbelor.ui.screen.hotel.offers.filters.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.calbelor.R
import com.jakewharton.rxrelay2.PublishRelay

class SegmentRadioGroup(context: Context, attrs: AttributeSet) : RadioGroup(context, attrs) {
    private val items = mutableMapOf<Int, Segment>()
    val togglesStream = PublishRelay.create<Segment>()
    private val radioButtons: Sequence<RadioButton>
        get() = children.filterIsInstance<RadioButton>()

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { _, checkedId ->
            findViewById<RadioButton>(checkedId)?.let {
                togglesStream.accept(items.getValue(checkedId))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // While any label is ellipsized, shrink all labels by one pixel and measure again
        if (radioButtons.count { radioButton ->
                radioButton.layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } == true
            } > 0) {
            // The size comes from the first button, which exists because an ellipsized one was
            // counted. measure re-enters onMeasure, so this repeats until nothing is ellipsized or
            // the size would drop to zero.
            val sp = radioButtons.first().textSize - 1
            if (sp > 0) {
                radioButtons.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp) }
                measure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setItems(segments: List<Segment>) {
        removeAllViews()
        items.clear()
        segments.forEachIndexed { index, segment ->
            val button =
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.hl_view_radio_button, this, false) as RadioButton
            button.text = segment.title
            val id = View.generateViewId()
            // The id is mapped before addView, so a checked-change callback for this button can
            // already find its segment.
            items[id] = segment
            button.id = id
            button.setBackgroundResource(
                when (index) {
                    0 -> R.drawable.hl_segment_start
                    segments.lastIndex -> R.drawable.hl_segment_end
                    else -> R.drawable.hl_segment_middle
                }
            )
            button.isChecked = segment.checked
            addView(button)
        }
    }

    data class Segment(val key: String, val title: String, val checked: Boolean)
}
