/*
 * A SwitchMaterial, themed through a Material overlay built from the switch style, that fades
 * itself while disabled. When built, it reads the disabled alpha and then the enabled state from
 * styled attributes. setEnabled turns the flag into view alpha, and changing disabledAlpha reruns
 * setEnabled.
 */
package cyvatix.common.ui.switchmaterial

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.ui.R.styleable

import com.calbelor.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.theme.overlay.MaterialThemeOverlay

open class CyvatixSwitch(
    context: Context,
    attrs: AttributeSet?,
) : SwitchMaterial(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.switchStyle, com.calbelor.R.style.Widget_Cyvatix_Switch),
    attrs,
    R.attr.switchStyle,
) {

    open var disabledAlpha: Float = 0.4f
        set(value) {
            field = value
            // Reassigning the flag applies the new alpha at once.
            isEnabled = isEnabled
        }

    init {
        context
            .obtainStyledAttributes(attrs, styleable.CyvatixSwitch, R.attr.switchStyle, com.calbelor.R.style.Widget_Cyvatix_Switch)
            .apply {
                disabledAlpha = getFloat(styleable.CyvatixSwitch_disabledAlpha, disabledAlpha)
                isEnabled = getBoolean(styleable.CyvatixSwitch_android_enabled, isEnabled)
                recycle()
            }
    }

    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else disabledAlpha
        super.setEnabled(enabled)
    }
}
