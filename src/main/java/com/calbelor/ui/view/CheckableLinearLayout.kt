/*
 * Keeps a checked flag for a LinearLayout and adds state_checked to its drawable state while set,
 * so drawables keyed on that state can follow it. A change refreshes drawable state but sends no
 * accessibility event.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private companion object {
        val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One slot is always reserved, even when unchecked, so mergeDrawableStates can write
        // state_checked into this same array in place.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, DRAWABLE_STATE_CHECKED)
        }
        return drawableState
    }
}
