/*
 * Shows a horizontal row of radio buttons, one per Segment, and publishes the Segment the user
 * checks on togglesStream. setItems rebuilds the buttons and records each generated view id
 * against its Segment in the items map. The checked-change listener looks the checked id up in
 * that map and pushes the Segment to the relay.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calbelor.core.R
import com.jakewharton.rxrelay2.PublishRelay

class SegmentRadioGroup(context: Context, attrs: AttributeSet) : RadioGroup(context, attrs) {

    /**
     * Keyed by generated view id; the listener uses getValue, so a checked id missing from this
     * map would throw.
     */
    private val items = mutableMapOf<Int, Segment>()

    val togglesStream = PublishRelay.create<Segment>()

    data class Segment(val key: String, val title: String, val checked: Boolean)

    init {
        orientation = HORIZONTAL

        // When the check is cleared, checkedId is View.NO_ID, findViewById returns null and
        // nothing is emitted.
        setOnCheckedChangeListener { group, checkedId ->
            findViewById<RadioButton>(checkedId)?.let { togglesStream.accept(items.getValue(checkedId)) }
        }
    }

    fun setItems(segments: List<Segment>) {
        // Views and map are cleared together so no old id keeps pointing at a removed segment.
        removeAllViews()
        items.clear()
        segments.forEachIndexed { index, segment ->
            ((context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.hl_segment_radio_button, this, false) as RadioButton)
                .apply {
                    text = segment.title
                    // A fresh generated id keeps ids unique within the group, which RadioGroup
                    // needs for its single-selection logic.
                    val newId = View.generateViewId()
                    items[newId] = segment
                    id = newId

                    // With three segments, index 0 gets start, index 2 gets end and index 1 gets
                    // middle; a single segment matches index 0 first and gets start.
                    setBackgroundResource(
                        when (index) {
                            0 -> R.drawable.hl_segment_start
                            segments.size - 1 -> R.drawable.hl_segment_end
                            else -> R.drawable.hl_segment_middle
                        }
                    )

                    isChecked = segment.checked
                }
                .also { addView(it) }
        }
    }
}
