/*
 * Tracks a checked flag for an image button and shows it both in the drawable state, so selectors
 * can match state_checked, and to accessibility services. toggle and the Checkable setter both go
 * through setChecked. A real change refreshes drawable state and sends a content-changed event,
 * and the delegate installed at construction then reports the view as checkable with its current
 * value.
 */
package com.calbelor.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    private companion object {
        val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private var checked: Boolean = false

    init {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                event.isChecked = isChecked()
            }

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = isChecked()
            }
        })
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again does nothing, so no redundant drawable refresh or
        // accessibility event is sent.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    override fun isChecked() = checked

    override fun toggle() {
        isChecked = !checked
    }

    /**
     * When checked, this asks the parent for one more slot than requested (extraSpace 0 becomes 1)
     * and fills it with state_checked. When unchecked, the base state is returned unchanged.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = if (checked) {
        View.mergeDrawableStates(
            super.onCreateDrawableState(extraSpace + DRAWABLE_STATE_CHECKED.size),
            DRAWABLE_STATE_CHECKED
        )
    } else {
        super.onCreateDrawableState(extraSpace)
    }
}
